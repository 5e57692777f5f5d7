/*
 * Moves a Single's result onto a Scheduler before delivering it. onSuccess or onError stores the
 * outcome and schedules run, which then calls the downstream observer on that scheduler. The same
 * AtomicReference first holds the upstream disposable and then the scheduled task, so dispose at
 * either stage cancels what is pending.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;

import io.reactivex.Scheduler;

public final class ResultObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
	private static final long serialVersionUID = 3528003840217436037L;
	public final SingleObserver downstream;
	public final Scheduler mapper;
	public Object value;
	public Throwable error;

	public ResultObserver(SingleObserver observer, Scheduler mapper) {
		this.downstream = observer;
		this.mapper = mapper;
	}

	@Override
	public final void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public final boolean isDisposed() {
		return DisposableHelper.isDisposed((Disposable) get());
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		// Downstream is told of this observer only when the first upstream is accepted.
		if (DisposableHelper.setOnce(this, disposable)) {
			this.downstream.onSubscribe(this);
		}
	}

	@Override
	public final void onError(Throwable error) {
		this.error = error;
		// replace swaps in the scheduled task without disposing the upstream, which has already
		// finished.
		DisposableHelper.replace(this, this.mapper.scheduleDirect(this));
	}

	@Override
	public final void onSuccess(Object value) {
		this.value = value;
		DisposableHelper.replace(this, this.mapper.scheduleDirect(this));
	}

	@Override
	public final void run() {
		Throwable error = this.error;
		SingleObserver downstream = this.downstream;
		// A stored error takes precedence and is delivered instead of any value.
		if (error != null) {
			downstream.onError(error);
		} else {
			downstream.onSuccess(this.value);
		}
	}
}
