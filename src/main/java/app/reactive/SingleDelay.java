/*
 * Single that holds a source, a delay and a scheduler. Each subscription gives the observer a
 * SequentialDisposable, then subscribes the source through a ConnectionHolder built from this
 * operator, that disposable and the observer.
 */
package app.reactive;

import io.reactivex.internal.disposables.SequentialDisposable;

import handlers.ConnectionHolder;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SingleDelay extends Single {
	public final Scheduler scheduler;
	public final Single source;
	public final long delay;

	public SingleDelay(Single source, long delay, Scheduler scheduler) {
		TimeUnit unit = TimeUnit.MILLISECONDS;
		this.source = source;
		this.delay = delay;
		this.scheduler = scheduler;
	}

	@Override
	public final void subscribeActual(SingleObserver observer) {
		SequentialDisposable task = new SequentialDisposable();
		// The observer gets its disposable before the source is subscribed, because a Single must
		// call onSubscribe first.
		observer.onSubscribe(task);
		ConnectionHolder connection = new ConnectionHolder(this, task, observer, 1);
		source.subscribe(connection);
	}
}
