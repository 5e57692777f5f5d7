/*
 * Stand-in for the Firebase Sessions coroutine that app.media.TaskHolder launches to hand queued lifecycle messages to
 * the sessions service (Firebase is not served): with no service bound, the messages are logged and dropped.
 */
package session;

import android.os.Message;
import android.util.Log;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SendMessagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Object holder;
    private final ArrayList<Message> messages;

    public SendMessagesTask(Object holder, ArrayList<Message> messages, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.messages = messages;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SendMessagesTask(holder, messages, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SendMessagesTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        for (Message message : messages) {
            Log.d("SessionLifecycleClient", "No sessions service; dropping message " + message.what);
        }
        return Unit.INSTANCE;
    }
}
