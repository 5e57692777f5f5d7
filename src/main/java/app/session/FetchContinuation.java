/*
 * Keeps the state of ConfigFetcher.fetchConfigs across a suspension in savedValue and the
 * savedState Mutex. On resume it records the value, sets the sign bit of resumeFlags and calls
 * fetchConfigs again with itself.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class FetchContinuation extends ContinuationImpl {
    public final ConfigFetcher owner;
    public Object result;
    public int resumeFlags;
    public Object savedValue;
    public Mutex savedState;

    public FetchContinuation(ConfigFetcher fetcher, ContinuationImpl completion) {
        super(completion);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.fetchConfigs(this);
    }
}
