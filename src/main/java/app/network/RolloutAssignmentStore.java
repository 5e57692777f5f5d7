/*
 * Holds a capped list of rollout assignments. setAssignments replaces the whole list and keeps at
 * most maxSize entries, while copyAssignments hands out a read-only snapshot. Both methods are
 * synchronized on the store.
 */
package app.network;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignmentStore {

    public final ArrayList assignments;

    public int maxSize;

    public RolloutAssignmentStore() {
        assignments = new ArrayList<>();
        maxSize = 128;
    }

    public synchronized List copyAssignments() {
        return Collections.unmodifiableList(new ArrayList<>(assignments));
    }

    public boolean hasRoom() {
        return assignments.size() < maxSize;
    }

    /**
     * Clears first, so an empty input leaves the store empty and returns false, because addAll
     * added nothing.
     */
    public synchronized boolean setAssignments(List newAssignments) {
        assignments.clear();

        // With maxSize 128, a list of 200 keeps its first 128 entries and logs a warning, while a
        // list of exactly 128 is kept whole.
        if (newAssignments.size() > this.maxSize) {
            Log.w(
                    "FirebaseCrashlytics",
                    "Ignored 0 entries when adding rollout assignments. Maximum allowable: "
                            + this.maxSize,
                    null);
            List trimmed = newAssignments.subList(0, this.maxSize);
            return assignments.addAll(trimmed);
        }

        return assignments.addAll(newAssignments);
    }

    /**
     * Uses the given list itself as the store, so the caller's later changes to that list show up
     * here.
     */
    public RolloutAssignmentStore(ArrayList assignments) {
        this.assignments = assignments;
        maxSize = 128;
    }
}
