/*
 * Handler callback whose behaviour is fixed by kind at construction. Kind 0 treats target as a
 * Lock; any other kind treats it as an EventDispatcher. In the dispatcher branch, what 1
 * dispatches the event and reports it handled. what 2 passes the event to the dispatcher's bus but
 * still returns false, and any other code returns false untouched.
 */
package app.handler;

import events.Event;
import events.EventDispatcher;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0: {
                // Returning false leaves messages other than what 0 to the Handler's own handling.
                if (message.what != 0) {
                    return false;
                }
                Lock lock = (Lock) this.target;
                if (message.obj != null) {
                    throw new ClassCastException();
                }
                synchronized (lock.lock) {
                    // always ends in a NullPointerException
                    throw null;
                }
            }

            default: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                int what = message.what;
                boolean success = true;
                if (what == 1) {
                    eventDispatcher.dispatch((Event) message.obj);
                } else {
                    if (what == 2) {
                        eventDispatcher.bus.handleEvent((Event) message.obj);
                    }
                    success = false;
                }
                return success;
            }
        }
    }
}
