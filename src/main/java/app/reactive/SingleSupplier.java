/*
 * Single whose type picks the source of the result. With 0, source is a Callable that builds the
 * Single to subscribe for each observer; with any other value, source itself is emitted as the
 * success value.
 */
package app.reactive;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import app.checks.NullChecks;

public final class SingleSupplier extends Single {
	public final int type;
	public final Object source;

	public SingleSupplier(Object source, int type) {
		this.type = type;
		this.source = source;
	}

	@Override
	public final void subscribeActual(SingleObserver observer) {
		switch (this.type) {
			case 0:
				Single next;
				try {
					Object value = ((Callable) this.source).call();
					// A null Single from the Callable goes through this check, with that message,
					// before the cast.
					NullChecks.checkNotNull(value, "The singleSupplier returned a null SingleSource");
					next = (Single) value;
				} catch (Throwable th) {
					// Fatal errors are rethrown. Other errors reach the observer, which first gets
					// an empty disposable because onSubscribe must come before onError.
					Exceptions.throwIfFatal(th);
					observer.onSubscribe(EmptyDisposable.INSTANCE);
					observer.onError(th);
					return;
				}
				next.subscribe(observer);
				return;
			default:
				// Emits the held value directly
				observer.onSubscribe(EmptyDisposable.INSTANCE);
				observer.onSuccess(this.source);
				return;
		}
	}
}
