package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import app.base.ui.ClickListener;
import app.music.ui.ItemMenuClickListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.cast.ExpandedControlsActivity;
import pvm.hd.video.player.util.ThemeHelper;
import textinput.TextSubmitListener;

/**
 * Two roles. Kind 3: the session listener of the expanded Cast controls (when the session ends, the controls close).
 * The text constructor builds the app's name dialog: a title, an optional message, a text field filled with the
 * initial text, Cancel and OK; OK hands the text to the listener.
 */
public final class DialogBuilder implements SessionManagerListener<CastSession> {
    public final Object owner;
    public final int kind;
    /** The name dialog (a Dialog); target is the same dialog under the name the cancel button reads. */
    public Object dialog;
    public Object target;

    public DialogBuilder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DialogBuilder(Context context, TextSubmitListener listener, String initialText) {
        this.owner = listener;
        this.kind = 0;
        Dialog nameDialog = new Dialog(context);
        nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nameDialog.setContentView(R.layout.dialog_text_input);
        ThemeHelper theme = new ThemeHelper(context);
        theme.setSurfaceBackground(nameDialog.findViewById(R.id.input_dialog_root));
        theme.setTextColorNormal(nameDialog.findViewById(R.id.input_dialog_title));
        EditText input = nameDialog.findViewById(R.id.input_dialog_text);
        theme.setTextColorNormal(input);
        input.setText(initialText);
        input.setSelection(input.getText().length());
        nameDialog.findViewById(R.id.input_dialog_cancel).setOnClickListener(new ClickListener(this, 13));
        nameDialog.findViewById(R.id.input_dialog_ok).setOnClickListener(new ItemMenuClickListener(this, listener, input, 4));
        this.dialog = nameDialog;
        this.target = nameDialog;
    }

    public final void setTitle(int resId) {
        ((TextView) ((Dialog) dialog).findViewById(R.id.input_dialog_title)).setText(resId);
    }

    public final void setTitleRes(int resId) {
        setTitle(resId);
    }

    public final void setMessage(int resId) {
        TextView message = ((Dialog) dialog).findViewById(R.id.input_dialog_message);
        message.setText(resId);
        message.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        switch (kind) {
            default:
                ((ExpandedControlsActivity) owner).onLayoutReady();
        }
    }

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(CastSession session) {
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
}
