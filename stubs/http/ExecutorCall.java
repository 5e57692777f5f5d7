/* Stand-in for Retrofit's ExecutorCallbackCall (package-private in the served Retrofit): the call that it forwards to. */
package http;

import retrofit2.Call;

public class ExecutorCall {
    public final Call<?> delegate;

    public ExecutorCall(Call<?> delegate) {
        this.delegate = delegate;
    }
}
