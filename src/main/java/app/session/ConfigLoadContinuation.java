/*
 * Holds the suspended state of ConfigLoader.load, and keeps fetchHelper across the suspension. On
 * resume it stores the result, sets the sign bit of resumeFlags and re-enters load with itself.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public final ConfigLoader owner;
    public Object result;
    public ConfigLoader fetchHelper;
    public int resumeFlags;

    public ConfigLoadContinuation(ConfigLoader loader, ContinuationImpl continuation) {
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
