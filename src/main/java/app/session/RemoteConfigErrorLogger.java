package app.session;

import G7.a_2;

import G7.B_2;

import K7.f_2;

import M7.h_2;

import S7.p_2;

import android.util.Log;

public final class RemoteConfigErrorLogger extends h_2 implements p_2 {
    public Object errorDetail;

    public RemoteConfigErrorLogger(int arity, f_2 completion) {
        super(arity, completion);
    }

    @Override
    public final f_2 create(Object errorMessage, f_2 completion) {
        RemoteConfigErrorLogger logger = new RemoteConfigErrorLogger(2, completion);
        logger.errorDetail = errorMessage;
        return logger;
    }

    @Override
    public final Object invoke(Object message, Object continuation) {
        return ((RemoteConfigErrorLogger) create((String) message, (f_2) continuation))
                .invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.f(result);
        String errorMessage = (String) this.errorDetail;
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + errorMessage);
        return B_2.a;
    }
}
