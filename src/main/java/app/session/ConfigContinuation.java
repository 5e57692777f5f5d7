/*
 * Holds the suspended state of ConfigSaver.save. On resume it stores the result, sets the sign bit
 * of resumeFlags and calls save again with itself as the continuation.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public final ConfigSaver owner;
    public Object result;
    public int resumeFlags;

    public ConfigContinuation(ConfigSaver saver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = saver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.save(null, null, this);
    }
}
