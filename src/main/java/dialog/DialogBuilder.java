/*
 * Plays one of two roles, decided by which constructor is used. Built with an owner and a kind, it
 * is a Cast session listener whose only active callback, onSessionEnded, casts the owner to
 * ExpandedControlsActivity and calls onLayoutReady. Built with a context, a listener and a text,
 * it makes a themed dialog with no title and an edit field filled with the text. OK gets an
 * ItemMenuClickListener of kind 4 holding the listener and the field; cancel gets a ClickListener
 * of kind 13. The title setters write into the dialog's title view, so they only work in the
 * second form.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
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
 * Session listener of the expanded Cast controls: when the session ends, the controls close. Built as
 * (Context, TextSubmitListener, text) it is the app's name dialog: an edit field that starts with the text;
 * OK (ItemMenuClickListener 4) hands the typed text to the listener, cancel (ClickListener 13) closes.
 */
public final class DialogBuilder implements SessionManagerListener<CastSession> {
    public final Object owner;
    public final int kind;
    /**
     * The name dialog; it stays null in the session-listener form.
     */
    public Object dialog;

    public DialogBuilder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DialogBuilder(Context context, TextSubmitListener listener, String text) {
        this.owner = context;
        this.kind = 0;
        // The constructor's numeric style id is used as given for the dialog theme.
        Dialog nameDialog = new Dialog(context, 2131951910);
        this.dialog = nameDialog;
        nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nameDialog.setContentView(R.layout.dialog_text_input);
        Window window = nameDialog.getWindow();
        // A wrap-content window, centred, that uses the given animation style.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getAttributes().windowAnimations = 2131951926;
        window.setGravity(Gravity.CENTER);
        ThemeHelper theme = new ThemeHelper(context);
        theme.applyBackground(nameDialog.findViewById(R.id.llMain));
        theme.applyTextColor((TextView) nameDialog.findViewById(R.id.tvOptionOne));
        theme.applyButtonText((TextView) nameDialog.findViewById(R.id.tvStatus));
        theme.applyButtonText((TextView) nameDialog.findViewById(R.id.tvSubStatus));
        EditText input = nameDialog.findViewById(R.id.etInput);
        input.setText(text);
        // Puts the cursor after the filled-in text, so typing adds to the end.
        input.setSelection(input.getText().length());
        nameDialog.findViewById(R.id.tvStatus).setOnClickListener(new ItemMenuClickListener(this, listener, input, 4));
        nameDialog.findViewById(R.id.tvSubStatus).setOnClickListener(new ClickListener(this, 13));
    }

    /**
     * Casts dialog, so calling this on the session-listener form throws NullPointerException.
     */
    public void setTitleRes(int id) {
        ((TextView) ((Dialog) dialog).findViewById(R.id.tvOptionOne)).setText(id);
    }

    /**
     * setTitle and setMessage both write the same view, so whichever runs last sets the text
     * shown.
     */
    public void setTitle(int id) {
        setTitleRes(id);
    }

    public void setMessage(int id) {
        setTitleRes(id);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        // Every kind reaches default, so the owner must be an ExpandedControlsActivity or the cast
        // throws.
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
