/*
 * Subscribes a Single from inside a scheduled task and passes its result straight through to the
 * downstream observer. SingleFlatMap schedules run, and run subscribes source with this object.
 * The AtomicReference holds the upstream disposable and observer holds the scheduled task, so
 * dispose cancels both.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class DisposableObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
	private static final long serialVersionUID = 7000911171163930287L;
	public final SingleObserver downstream;
	public final Single source;
	public final SequentialDisposable observer;

	public DisposableObserver(SingleObserver observer, Single source) {
		this.downstream = observer;
		this.source = source;
		this.observer = new SequentialDisposable();
	}

	@Override
	public final void dispose() {
		// Disposes the upstream held in this reference first, then the scheduled task held in
		// observer.
		DisposableHelper.dispose(this);
		SequentialDisposable o = this.observer;
		DisposableHelper.dispose(o);
	}

	@Override
	public final boolean isDisposed() {
		return DisposableHelper.isDisposed((Disposable) get());
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		// Downstream already received this object from SingleFlatMap, so it is not called again
		// here. setOnce keeps only the first upstream.
		DisposableHelper.setOnce(this, disposable);
	}

	@Override
	public final void onError(Throwable th) {
		this.downstream.onError(th);
	}

	@Override
	public final void onSuccess(Object obj) {
		this.downstream.onSuccess(obj);
	}

	@Override
	public final void run() {
		this.source.subscribe(this);
	}
}
