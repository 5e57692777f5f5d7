/* Stand-in for Retrofit's Callback as app.runner2.MultiTask cases 4-5 answer it through an ExecutorCall. */
package http;

import retrofit2.Response;

public interface ResponseCallback {
    void onResponse(ExecutorCall call, Response<?> response);

    void onFailure(ExecutorCall call, Throwable error);
}
