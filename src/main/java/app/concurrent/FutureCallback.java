/*
 * Receives a finished future's outcome, either its result or its failure.
 */
package app.concurrent;

public interface FutureCallback {
    void onSuccess(Object result);
    void onFailure(Throwable t);
}
