/*
 * Subscribes the source on the given Scheduler. The DisposableObserver is handed downstream first
 * and then scheduled, and its run subscribes the source on that scheduler.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SingleFlatMap extends Single {
	public final Single source;
	public final Scheduler mapper;

	public SingleFlatMap(Single source, Scheduler mapper) {
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public final void subscribeActual(SingleObserver observer) {
		DisposableObserver parent = new DisposableObserver(observer, this.source);
		observer.onSubscribe(parent);
		Disposable task = this.mapper.scheduleDirect(parent);
		SequentialDisposable o = parent.observer;
		// Stores the scheduled task in the parent's holder, so disposing the parent also cancels a
		// subscription that has not started yet.
		DisposableHelper.replace(o, task);
	}
}
