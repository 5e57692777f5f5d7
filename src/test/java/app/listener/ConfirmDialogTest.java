/*
 * Builds the app's AlertDialogBuilder on the application context with a callback that counts
 * confirmations, shows its dialog, and clicks its views by id. Clicking tvStatus should run the
 * callback once and close the dialog. Clicking tvSubStatus should close it without running the
 * callback.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callback.ChoiceCallback;
import pvm.hd.video.player.R;

/** The app's confirm dialog (kind 17): the confirm button runs the callback, the other only closes. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * Bumped by the callback; JUnit makes a new instance for each test method, so each test starts
     * at zero.
     */
    private int confirmed;

    private AlertDialogBuilder open() {
        Application app = RuntimeEnvironment.getApplication();
        ChoiceCallback callback = () -> confirmed++;
        AlertDialogBuilder builder = new AlertDialogBuilder(app, callback);
        // Framework strings are used so no app text is needed; the first test expects the title,
        // the ok string, to appear in tvOptionOne.
        builder.setTitle(android.R.string.ok);
        builder.setMessage(android.R.string.cancel);
        ((Dialog) builder.dialog).show();
        return builder;
    }

    @Test
    public void confirmRunsTheCallbackAndCloses() {
        AlertDialogBuilder builder = open();
        Dialog dialog = (Dialog) builder.dialog;
        assertEquals("OK", ((TextView) dialog.findViewById(R.id.tvOptionOne)).getText().toString());
        dialog.findViewById(R.id.tvStatus).performClick();
        assertEquals(1, confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelOnlyCloses() {
        AlertDialogBuilder builder = open();
        Dialog dialog = (Dialog) builder.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvSubStatus).performClick();
        assertEquals(0, confirmed);
        assertFalse(dialog.isShowing());
    }
}
