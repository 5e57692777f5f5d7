/* Stand-in for the WorkManager delay tracker entry that app.concurrent.ListUpdateRunnable case 21 builds. */
package jobs;

public class Session {
    public final Object spec;

    public Session(Object spec) {
        this.spec = spec;
    }
}
