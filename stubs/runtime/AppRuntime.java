/* Stand-in for the (library) app start trace singleton that app.concurrent.ListUpdateRunnable case 15 marks. */
package runtime;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    public final AtomicBoolean initialized = new AtomicBoolean();

    public static AppRuntime getInstance() {
        return INSTANCE;
    }
}
