/*
 * Calls run on MultiTask built through several constructors, each with a different job. One fills
 * a CallbackToFutureAdapter completer from a producer. One calls a billing client's history query
 * by reflection and then a follow-up Runnable. One finishes tracked work in a TaskRunner. Each
 * test builds its inputs, calls run once on the test thread and checks what follows: the future's
 * value or error, the recorded calls, or the runner's handles and listener notices.
 */
package app.runner2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import concurrent.FutureHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import work.StartStopToken;
import work.WorkGenerationalId;
import worker.TaskRunner;
import worker.WorkHandle;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskTest {

    /**
     * run executes inside getFuture, so the future is already settled on return unless the task
     * leaves the completer alone; the returned string only tags the future for debugging.
     */
    private static ListenableFuture<Object> runInto(AtomicBoolean cancelled, kotlin.jvm.functions.Function0<Object> producer) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            new MultiTask(cancelled, completer, producer, 6).run();
            return "executeAsync";
        });
    }

    /** A compiled Kotlin lambda, as the two-argument constructor takes it (kind 7). */
    private static final class Answer extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
        /**
         * super(0) gives the lambda arity zero, matching Function0.
         */
        Answer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return "answer";
        }
    }

    @Test
    public void kotlinLambdaFillsTheFuture() throws Exception {
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(completer -> {
            // The three-argument form takes no kind number; the Answer instance supplies the
            // value.
            new MultiTask(new AtomicBoolean(false), completer, new Answer()).run();
            return "executeAsync";
        });
        assertEquals("answer", future.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void deferredCallFillsTheFutureOrItsErrorUnlessCancelled() throws Exception {
        assertEquals(42, runInto(new AtomicBoolean(false), () -> 42).get(1, TimeUnit.SECONDS));

        ListenableFuture<Object> failed = runInto(new AtomicBoolean(false), () -> {
            throw new IllegalStateException("boom");
        });
        try {
            failed.get(1, TimeUnit.SECONDS);
            // Reached only if get returns normally, which turns a lost error into a failure.
            throw new AssertionError("expected the producer's error");
        } catch (java.util.concurrent.ExecutionException e) {
            // ExecutionException wraps the producer's own exception, so the message is read from
            // the cause.
            assertEquals("boom", e.getCause().getMessage());
        }

        // With the flag already set the completer is never called, so the future stays pending
        // rather than completing or cancelling.
        assertFalse(runInto(new AtomicBoolean(true), () -> 42).isDone());
    }

    /** A billing client as the purchase query reaches it by reflection. */
    public interface HistoryListener {
        void onHistory(Object result);
    }

    /**
     * Records each product type it is asked for and answers at once with a null result, so the
     * follow-up runs before MultiTask.run returns.
     */
    public static final class FakeBillingClient {
        final List<String> asked = new ArrayList<>();

        public void queryHistory(String productType, HistoryListener listener) {
            asked.add(productType);
            listener.onHistory(null);
        }
    }

    @Test
    public void purchaseQueryCallsTheClientAndGoesOnWhenAnswered() throws Exception {
        FakeBillingClient client = new FakeBillingClient();
        billing.TypeQueryWrapper wrapper = new billing.TypeQueryWrapper();
        // The wrapper's fields are filled by hand with the fake's class, listener interface and
        // method, so the reflective call lands in queryHistory.
        wrapper.client = client;
        wrapper.clientClass = FakeBillingClient.class;
        wrapper.listenerClass = HistoryListener.class;
        wrapper.queryMethod = FakeBillingClient.class.getMethod("queryHistory", String.class, HistoryListener.class);
        List<String> ran = new ArrayList<>();

        new MultiTask(wrapper, billing.ProductType.SUBS, (Runnable) () -> ran.add("next"), 1).run();

        // ProductType.SUBS reaches the client as the string subs.
        assertEquals(List.of("subs"), client.asked);
        assertEquals(List.of("next"), ran);
    }

    @Test
    public void executedWorkIsDroppedAndListenersToldWhetherToReschedule() {
        TaskRunner processor = new TaskRunner();
        List<String> told = new ArrayList<>();
        // Each notice is recorded as spec id, generation and reschedule flag, e.g. spec-1/2=false.
        processor.listeners.add((id, reschedule) -> told.add(id.workSpecId + "/" + id.generation + "=" + reschedule));
        WorkGenerationalId id = new WorkGenerationalId("spec-1", 2);
        // startWork registers a handle under the spec id, which getHandle then returns.
        processor.startWork(new StartStopToken(id), null);
        WorkHandle handle = processor.getHandle("spec-1");

        // The future's false is passed to listeners as the reschedule flag, and the handle is
        // removed from the runner.
        new MultiTask(processor, new FutureHolder(CompletableFuture.completedFuture(false)), handle, 9).run();

        assertNull(processor.getHandle("spec-1"));
        assertEquals(List.of("spec-1/2=false"), told);
    }

    @Test
    public void unreadableResultMeansReschedule() {
        TaskRunner processor = new TaskRunner();
        List<Boolean> told = new ArrayList<>();
        processor.listeners.add((id, reschedule) -> told.add(reschedule));
        processor.startWork(new StartStopToken(new WorkGenerationalId("spec-2", 0)), null);
        WorkHandle handle = processor.getHandle("spec-2");
        CompletableFuture<Boolean> failed = new CompletableFuture<>();
        // A failed future gives no answer, so the listener is expected to hear true, and the
        // handle is still removed.
        failed.completeExceptionally(new RuntimeException("worker crashed"));

        new MultiTask(processor, new FutureHolder(failed), handle, 9).run();

        assertEquals(List.of(true), told);
        assertSame(null, processor.getHandle("spec-2"));
    }
}
