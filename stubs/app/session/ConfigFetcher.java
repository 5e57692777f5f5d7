/*
 * Stand-in for the Firebase Sessions settings class that app.session's continuations resume (Firebase is not served
 * here). With no settings service it has nothing to do and completes at once.
 */
package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class ConfigFetcher {
    /** Fetches the session settings; completes at once. */
    public Object fetchConfigs(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
