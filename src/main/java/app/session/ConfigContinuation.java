package app.session;

import M7.c_2;

public final class ConfigContinuation extends c_2 {
    public final ConfigSaver owner;
    public Object result;
    public int resumeFlags;

    public ConfigContinuation(ConfigSaver saver, c_2 continuation) {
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
