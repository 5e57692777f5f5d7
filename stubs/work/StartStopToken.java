/* Stand-in for WorkManager 2.8's androidx.work.impl.StartStopToken (the served work-runtime 2.7.1 has none): the
 * token handed out per started WorkGenerationalId by the StartStopTokens role of app.dispatch2.MultiRoleHandler. */
package work;

public final class StartStopToken {
    public final WorkGenerationalId id;

    public StartStopToken(WorkGenerationalId id) {
        this.id = id;
    }
}
