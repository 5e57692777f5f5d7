/*
 * Opens the name dialog through DialogBuilder on the Robolectric application and clicks its views
 * by id. A method reference serves as the TextSubmitListener and collects every submitted text
 * into names, so the tests can count submissions. The assertions show the roles of the views:
 * tvOptionOne shows the title, etInput holds the editable text, tvStatus confirms and tvSubStatus
 * dismisses.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pvm.hd.video.player.R;
import textinput.TextSubmitListener;

/** The app's name dialog: OK hands the typed text to the listener and closes, cancel only closes. */
@RunWith(RobolectricTestRunner.class)
public class NameDialogTest {
    /**
     * JUnit creates a new test object for each test method, so this list starts empty in each
     * test.
     */
    private final List<String> names = new ArrayList<>();

    private Dialog open() {
        Application app = RuntimeEnvironment.getApplication();
        TextSubmitListener listener = names::add;
        // The third argument is the text that the input field starts with.
        DialogBuilder builder = new DialogBuilder(app, listener, "Old name");
        // A framework string is used as the title so that its text is known; under the default
        // English resources it reads "OK".
        builder.setTitleRes(android.R.string.ok);
        // The builder's dialog field is cast to Dialog and shown, because a Dialog creates its
        // content views when shown and findViewById could not reach them before that.
        Dialog dialog = (Dialog) builder.dialog;
        dialog.show();
        return dialog;
    }

    @Test
    public void okHandsTheTypedTextOnAndCloses() {
        Dialog dialog = open();
        assertEquals("OK", ((TextView) dialog.findViewById(R.id.tvOptionOne)).getText().toString());
        EditText input = dialog.findViewById(R.id.etInput);
        assertEquals("Old name", input.getText().toString());
        input.setText("New name");
        // Clicking tvStatus passes the text currently in the field, not the starting text, to the
        // listener exactly once, and then dismisses the dialog.
        dialog.findViewById(R.id.tvStatus).performClick();
        assertEquals(1, names.size());
        assertEquals("New name", names.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelOnlyCloses() {
        Dialog dialog = open();
        assertTrue(dialog.isShowing());
        // Clicking tvSubStatus closes the dialog without calling the listener.
        dialog.findViewById(R.id.tvSubStatus).performClick();
        assertTrue(names.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
