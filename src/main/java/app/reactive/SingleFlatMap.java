package app.reactive;

import disposable.Disposable;

import disposal.DisposableHelper;
import disposal.SequentialDisposable;

import rx.Scheduler;
import rx.Single;
import rx.SingleObserver;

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
		DisposableHelper.replace(o, task);
	}
}
