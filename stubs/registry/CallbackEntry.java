/* Stand-in for androidx.activity ActivityResultRegistry's callback entry as app.runner2.ActionTask's case 3 reads it. */
package registry;

public class CallbackEntry {
    /** Takes the parsed result. */
    public interface Callback {
        void onResult(Object result);
    }

    public Callback callback;
}
