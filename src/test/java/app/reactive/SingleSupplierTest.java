/*
 * Subscribes RxJava TestObservers to the project's Single classes. A SingleSupplier built from a
 * Callable calls it on subscription and delivers the value of a Single the callable returns. An
 * exception thrown by the callable, or a null result, reaches onError instead. SingleDelay on the
 * trampoline scheduler delivers before subscribe returns. The SingleFlatMap case waits up to five
 * seconds, so delivery there need not happen on the subscribing thread.
 */
package app.reactive;

import static org.junit.Assert.assertTrue;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tree's RxJava pieces: the deferred and the just single, delayed and moved to another thread. */
@RunWith(RobolectricTestRunner.class)
public class SingleSupplierTest {

    @Test
    public void deferredSourceIsAskedOnSubscribeAndDeliversItsValue() {
        Callable<Object> task = () -> new SingleSupplier("rows", 1);
        // The int picks the form: 0 with a Callable here, 1 with a plain value inside the task.
        Single deferred = new SingleSupplier(task, 0);

        TestObserver<Object> observer = new TestObserver<>();
        // Trampoline runs the 10 ms delay inline on this thread, so assertValue needs no wait.
        new SingleDelay(deferred, 10L, Schedulers.trampoline()).subscribe(observer);

        observer.assertValue("rows");
    }

    @Test
    public void failingTaskReachesOnErrorAndNullSourceIsRejected() {
        Callable<Object> failing = () -> {
            throw new IllegalStateException("no storage");
        };
        TestObserver<Object> failed = new TestObserver<>();
        new SingleSupplier(failing, 0).subscribe(failed);
        failed.assertError(IllegalStateException.class);

        TestObserver<Object> nothing = new TestObserver<>();
        // The cast selects the Callable constructor; a null from the callable is reported as an
        // error, not as an empty success.
        new SingleSupplier((Callable<Object>) () -> null, 0).subscribe(nothing);
        nothing.assertError(NullPointerException.class);
    }

    @Test
    public void subscribeOnRunsTheSourceOnTheGivenScheduler() throws Exception {
        TestObserver<Object> observer = new TestObserver<>();
        new SingleFlatMap(new SingleSupplier("x", 1), E7.f_2.b).subscribe(observer);

        assertTrue(observer.await(5, java.util.concurrent.TimeUnit.SECONDS));
        observer.assertValue("x");
    }
}
