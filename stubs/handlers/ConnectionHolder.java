/*
 * Stand-in for RxJava 2's SingleDelay.Delay observer (package-private in io.reactivex.internal.operators.single,
 * so app.reactive.SingleDelay cannot name it): it hands the source's value on after the delay, an error at once.
 */
package handlers;

import app.reactive.SingleDelay;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import java.util.concurrent.TimeUnit;

public final class ConnectionHolder implements SingleObserver {
    private final SingleDelay parent;
    private final SequentialDisposable task;
    private final SingleObserver downstream;

    public ConnectionHolder(SingleDelay parent, SequentialDisposable task, SingleObserver downstream, int kind) {
        this.parent = parent;
        this.task = task;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        task.replace(d);
    }

    @Override
    public void onSuccess(Object value) {
        task.replace(parent.scheduler.scheduleDirect(() -> downstream.onSuccess(value), parent.delay, TimeUnit.MILLISECONDS));
    }

    @Override
    public void onError(Throwable e) {
        task.replace(parent.scheduler.scheduleDirect(() -> downstream.onError(e), 0, TimeUnit.MILLISECONDS));
    }
}
