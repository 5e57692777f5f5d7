/*
 * Suspend lambda that logs a failed remote-config fetch. invoke builds a fresh instance carrying
 * the message and runs it at once, and that instance writes one error line under the tag
 * SessionConfigFetcher.
 */
package app.session;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.util.Log;

public final class RemoteConfigErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object errorDetail;

    public RemoteConfigErrorLogger(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object errorMessage, Continuation completion) {
        RemoteConfigErrorLogger logger = new RemoteConfigErrorLogger(2, completion);
        logger.errorDetail = errorMessage;
        return logger;
    }

    @Override
    public final Object invoke(Object message, Object continuation) {
        // The String cast makes a non-String message fail with ClassCastException before anything
        // is logged.
        return ((RemoteConfigErrorLogger) create((String) message, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value carries a failure.
        ResultKt.throwOnFailure(result);
        String errorMessage = (String) this.errorDetail;
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + errorMessage);
        return Unit.INSTANCE;
    }
}
