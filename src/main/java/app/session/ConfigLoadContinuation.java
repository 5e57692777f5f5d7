package app.session;

import M7.c_2;

public final class ConfigLoadContinuation extends c_2 {
    public final ConfigLoader owner;
    public Object result;
    public ConfigLoader fetchHelper;
    public int resumeFlags;

    public ConfigLoadContinuation(ConfigLoader loader, c_2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
