/*
 * Stand-in for a merged library continuation: as a Play services continuation (kind 13 in
 * app.dispatch.DispatchRunnable) it ends the realtime config chain with the chained task's result; as a Kotlin
 * continuation (app.concurrent.ListUpdateRunnable case 13) it keeps the result it is resumed with.
 */
package continuations;

import com.google.android.gms.tasks.Task;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class Continuation implements com.google.android.gms.tasks.Continuation<List<Task<?>>, Object>,
        kotlin.coroutines.Continuation<Object> {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public Object result;

    public Continuation(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public Object then(Task<List<Task<?>>> task) {
        Task<?> chained = (Task<?>) arg;
        return chained.isSuccessful() ? chained.getResult() : null;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
    }
}
