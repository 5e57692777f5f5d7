/* Stand-in for WorkManager 2.8's androidx.work.impl.model.WorkGenerationalId (the served work-runtime 2.7.1 has
 * none): the id of one generation of a work spec, as the StartStopTokens role of app.dispatch2.MultiRoleHandler
 * keys its tokens. */
package work;

import java.util.Objects;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorkGenerationalId)) return false;
        WorkGenerationalId other = (WorkGenerationalId) o;
        return generation == other.generation && workSpecId.equals(other.workSpecId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}
