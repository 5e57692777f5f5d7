/*
 * A Runnable whose run calls execute and hands any Throwable, errors included, to onError instead
 * of rethrowing it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

abstract class Task2 implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable error) {
            onError(error);
        }
    }

    public void execute() {
    }

    public void onError(Throwable error) {
    }
}
