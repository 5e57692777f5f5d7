/* Stand-in for the WorkManager factory that app.concurrent.ListUpdateRunnable case 21 calls. */
package factory;

import jobs.Session;

public final class EntryFactory {
    private EntryFactory() {
    }

    public static Session create(Object context, Object spec, Object clock, Object loader) {
        return new Session(spec);
    }
}
