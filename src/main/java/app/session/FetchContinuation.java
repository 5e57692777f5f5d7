package app.session;

import M7.c_2;

import m8.a_2;

public final class FetchContinuation extends c_2 {
    public final ConfigFetcher owner;
    public Object result;
    public int resumeFlags;
    public Object savedValue;
    public a_2 savedState;

    public FetchContinuation(ConfigFetcher fetcher, c_2 completion) {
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
