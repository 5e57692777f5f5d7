package pvm.hd.video.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DigitInputFilter;
import prefs.PreferenceStore;
import pvm.hd.video.player.R;

/**
 * The private videos' PIN screen. Extra "type" 0: set a PIN (entered twice, both must match), then result OK with
 * pref is_passcode_enabled set; type 1: unlock, result OK only for the saved PIN.
 */
public class PrivateVideoLockerActivity extends AppCompatActivity {

    public static int requestCode;
    /** Set when a PIN was just set; the private list that opens next does not ask for it again. */
    public static boolean passed;

    public EditText pinInput;
    public EditText[] pinBoxes;
    public TextView titleText;
    public int type;
    /** While setting a PIN: the first entry, waiting for its confirmation. */
    public String firstPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_video_locker);
        new PreferenceStore(this, 0);
        type = getIntent().getIntExtra("type", 1);
        requestCode = type;
        titleText = findViewById(R.id.locker_title);
        pinInput = findViewById(R.id.pin_1);
        pinBoxes = new EditText[]{pinInput, findViewById(R.id.pin_2), findViewById(R.id.pin_3), findViewById(R.id.pin_4)};
        for (int i = 0; i < pinBoxes.length; i++) {
            pinBoxes[i].setFilters(new InputFilter[]{new DigitInputFilter()});
            pinBoxes[i].addTextChangedListener(new PinWatcher(i));
        }
        findViewById(R.id.locker_root).setOnClickListener(v -> handleOutsideTouch());
        titleText.setText(type == 0 ? R.string.locker_set_pin : R.string.locker_enter_pin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pinInput.post(this::handleOutsideTouch);
    }

    /** A touch outside the boxes gives the keyboard back to the first empty box. */
    public void handleOutsideTouch() {
        EditText box = pinInput;
        for (EditText b : pinBoxes) {
            if (b.getText().length() == 0) {
                box = b;
                break;
            }
        }
        box.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(box, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Handles a complete four-digit entry. */
    public void onPinEntered(String pin) {
        String saved = PreferenceStore.sharedPreferences.getString("passcode", null);
        if (type == 0) {
            if (firstPin == null) {
                firstPin = pin;
                titleText.setText(R.string.locker_confirm_pin);
            } else if (firstPin.equals(pin)) {
                PreferenceStore.editor.putString("passcode", pin);
                PreferenceStore.editor.putBoolean("is_passcode_enabled", true);
                PreferenceStore.editor.apply();
                passed = true;
                setResult(RESULT_OK);
                finish();
                return;
            } else {
                firstPin = null;
                titleText.setText(R.string.locker_set_pin);
                Toast.makeText(this, R.string.locker_pin_mismatch, Toast.LENGTH_SHORT).show();
            }
        } else if (pin.equals(saved)) {
            setResult(RESULT_OK);
            finish();
            return;
        } else {
            Toast.makeText(this, R.string.locker_wrong_pin, Toast.LENGTH_SHORT).show();
        }
        clearBoxes();
    }

    private void clearBoxes() {
        for (EditText b : pinBoxes) {
            b.setText("");
        }
        pinInput.requestFocus();
    }

    /** Moves to the next box after a digit; the fourth digit completes the entry. */
    final class PinWatcher implements TextWatcher {
        final int index;

        PinWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                return;
            }
            if (index < pinBoxes.length - 1) {
                pinBoxes[index + 1].requestFocus();
                return;
            }
            StringBuilder pin = new StringBuilder();
            for (EditText b : pinBoxes) {
                pin.append(b.getText());
            }
            if (pin.length() == pinBoxes.length) {
                onPinEntered(pin.toString());
            }
        }
    }
}
