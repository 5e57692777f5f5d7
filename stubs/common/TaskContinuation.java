/*
 * Stand-in for the Remote Config realtime step that app.dispatch.DispatchRunnable chains after the token and id tasks
 * (a library lambda): it passes the first failure on, else opens nothing (no realtime service here).
 */
package common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class TaskContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    public final Object owner;
    public final Task<?> first;
    public final Task<?> second;
    public final int kind;

    public TaskContinuation(Object owner, Task<?> first, Task<?> second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        if (!first.isSuccessful()) {
            return Tasks.forException(first.getException());
        }
        if (!second.isSuccessful()) {
            return Tasks.forException(second.getException());
        }
        return Tasks.forResult(null);
    }
}
