/*
 * Stand-in for Material's BaseTransientBottomBar main-thread handler callback (anonymous in the library), which
 * app.handler.MainHandler installs; with no bar to show or dismiss it leaves each message to the handler.
 */
package callback;

import android.os.Handler;
import android.os.Message;

public final class MainCallback implements Handler.Callback {
    public final int kind;

    public MainCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
