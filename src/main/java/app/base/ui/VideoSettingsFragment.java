/*
 * Shows the video-player settings screen and reacts to taps on its rows. onCreateView inflates the
 * layout and styles labels, icons and switches through a ThemeHelper built from the context saved
 * in onAttach. It sets nine switches from boolean keys in PreferenceStore.sharedPreferences, each
 * defaulting to true, and only then attaches a PreferenceToggleListener to each one. onClick
 * dispatches by view id: switch rows flip their switch, and other rows open an orientation-mode
 * dialog, a rating dialog, other activities, or store and web links. onActivityResult handles the
 * return from passcode setup, and onResume refreshes a label from a stored string.
 */
package app.base.ui;

import prefs.PreferenceStore;
import androidx.core.content.ContextCompat;
import app.ui.DialogWindows;
import config.AdConfig;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Objects;

import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.LanguageActivity;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.activity.PrivateVideoLockerActivity;
import pvm.hd.video.player.activity.ThemesActivity;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;
import pvm.hd.video.player.view.ratingbar.ScaleRatingBar;

/**
 * Serves as the click listener for every settings row registered in onCreateView, so all row taps
 * reach the one onClick method and are told apart by view id.
 */
public class VideoSettingsFragment extends NetworkStateFragment implements View.OnClickListener {
    public String stringOne;
    public String stringTwo;
    public ImageView iconOne;
    public ImageView iconTwo;
    public ImageView iconThree;
    public ImageView iconFour;
    public ImageView iconFive;
    public ImageView iconSix;
    public SwitchCompat autoPlayNextSwitch;
    public SwitchCompat volumeGestureSwitch;
    public SwitchCompat brightnessGestureSwitch;
    public SwitchCompat swipeToSeekSwitch;
    public SwitchCompat playPauseSwitch;
    public SwitchCompat tapToSeekSwitch;
    public SwitchCompat fingerZoomSwitch;
    public SwitchCompat playingSpeedSwitch;
    public SwitchCompat historySwitch;
    /**
     * Created in onCreateView; onResume reads its context for the fallback label text, so onResume
     * depends on onCreateView having run first.
     */
    public PreferenceStore preferences;
    public ThemeHelper viewStyler;
    public View rootView;
    /**
     * Set in onAttach, which the fragment lifecycle calls before onCreateView; the ThemeHelper and
     * every dialog built in onClick take this context.
     */
    public Context context;
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    public TextView labelFour;
    public TextView labelFive;
    public TextView labelSix;
    public TextView labelSeven;
    public TextView labelEight;
    public TextView labelNine;
    public TextView labelTen;
    public TextView labelEleven;
    public TextView labelTwelve;
    public TextView labelThirteen;
    public TextView labelFourteen;
    public TextView labelFifteen;
    public TextView labelSixteen;
    public TextView labelSeventeen;
    public TextView labelEighteen;
    public TextView labelNineteen;
    public TextView labelTwenty;
    public TextView labelTwentyOne;
    public String selectedMode;
    public String selectedLanguage;
    public TextView selectedModeText;
    /**
     * Guards scheduleAd so that at most one hideAdTask is pending at a time; hideAd clears it
     * again.
     */
    public boolean adShown = false;
    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread that
     * constructs the fragment, so tasks posted through it run on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Posted by scheduleAd with a 500 ms delay; it is created once per fragment and reused on
     * every post.
     */
    public final UiTask hideAdTask = new UiTask(this, 0);

    @Override
    public final void hideAd() {
        // Clearing the flag first lets the next scheduleAd post again. Visibility 8 is View.GONE,
        // so the ad layout stops taking space rather than only turning invisible.
        this.adShown = false;
        this.rootView.findViewById(R.id.adLayout).setVisibility(8);
    }

    @Override
    public final void scheduleAd() {
        // Only the first call after a reset posts the task; calls made while adShown is already
        // true do nothing. Any exception raised here is swallowed.
        try {
            if (!this.adShown) {
                this.adShown = true;
                this.handler.postDelayed(this.hideAdTask, 500L);
            }
        } catch (Exception unused) {
        }
    }

    public final void openUrl(String uRL) {
        // getActiveNetworkInfo returns null when no network is active; that case is treated like a
        // disconnected network and ends in the error toast below.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(uRL));
                // Any exception from starting the view intent, such as ActivityNotFoundException
                // when no app can open the URL, is swallowed, so the user sees no message in that
                // case.
                startActivity(intent);
                return;
            } catch (Exception unused) {
                return;
            }
        }
        // Duration 0 is Toast.LENGTH_SHORT; the same value is used by every toast in this class.
        Toast.makeText(this.context, getResources().getString(R.string.networkerror), 0).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request codes 0 and 2 are both accepted; the private-video row
        // in onClick starts the locker with code 0. On success the user is told the passcode is
        // set and goes straight to the private videos.
        if ((requestCode == 0 || requestCode == 2) && resultCode == -1) {
            Toast.makeText(this.context, getString(R.string.pvm_video_passcode_set), 0).show();
            startActivity(new Intent(this.context, (Class<?>) PrivateVideoActivity.class));
        }
    }

    @Override
    public final void onAttach(android.content.Context context2) {
        super.onAttach(context2);
        // Kept for use by onCreateView and the dialogs.
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        // Each switch row only flips its switch; the change then reaches the listener attached in
        // onCreateView, so a tap on the row and a tap on the switch itself follow the same path.
        if (view.getId() == R.id.autoPlayNextLayout) {
            this.autoPlayNextSwitch.setChecked(!this.autoPlayNextSwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.selectModeLayout) {
            Dialog dialog = new Dialog(this.context);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
            // setContentView, which is why it comes first.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.video_mode_dialog);
            Window window = dialog.getWindow();
            // Fails at once with a NullPointerException if the dialog has no window, before any of
            // the window settings below run.
            Objects.requireNonNull(window);
            // -2 is WRAP_CONTENT for both width and height, so the dialog sizes itself to its
            // layout.
            window.setLayout(-2, -2);
            // The object returned by DialogWindows.setBackgroundAndGetAttributes receives the
            // dialog's animation style directly.
            DialogWindows.setBackgroundAndGetAttributes(0, dialog.getWindow(), dialog).windowAnimations = R.style.PvmPlaylistNameDialog;
            // Gravity 17 is Gravity.CENTER. Touching outside cancels this dialog.
            dialog.getWindow().setGravity(17);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // These views are looked up after show(); they already exist because setContentView
            // inflated the layout.
            RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroupDialog);
            this.viewStyler.setSurfaceBackground(dialog.findViewById(R.id.dialogLayout));
            this.viewStyler.setGradientBackground(dialog.findViewById(R.id.noTextView));
            this.viewStyler.setGradientBackground(dialog.findViewById(R.id.yesTextView));
            this.viewStyler.setTextColorFromTheme((TextView) dialog.findViewById(R.id.noTextView));
            this.viewStyler.setTextColorFromTheme((TextView) dialog.findViewById(R.id.yesTextView));
            this.viewStyler.setTextColorNormal((TextView) dialog.findViewById(R.id.titleText));
            this.viewStyler.setTextColorNormal((TextView) dialog.findViewById(R.id.autoRadio));
            this.viewStyler.setTextColorNormal((TextView) dialog.findViewById(R.id.portraitRadio));
            this.viewStyler.setTextColorNormal((TextView) dialog.findViewById(R.id.landscapeRadio));
            this.viewStyler.tintRadioButton((RadioButton) dialog.findViewById(R.id.autoRadio));
            this.viewStyler.tintRadioButton((RadioButton) dialog.findViewById(R.id.portraitRadio));
            this.viewStyler.tintRadioButton((RadioButton) dialog.findViewById(R.id.landscapeRadio));
            // A missing key reads as "Sensor", so a fresh install opens the dialog with the auto
            // button checked.
            String mode = PreferenceStore.sharedPreferences.getString("selected_video_mode", "Sensor");
            // Map the stored orientation mode to its radio button
            int modeIndex;
            // For example, a stored "Landscape" yields index 1 and checks landscapeRadio. Any
            // unrecognised string yields -1, which matches no case in the next switch and leaves
            // every button unchecked.
            switch (mode) {
                case "Sensor":
                    modeIndex = 0;
                    break;
                case "Landscape":
                    modeIndex = 1;
                    break;
                case "Portrait":
                    modeIndex = 2;
                    break;
                default:
                    modeIndex = -1;
                    break;
            }
            switch (modeIndex) {
                case 0:
                    radioGroup.check(R.id.autoRadio);
                    break;
                case 1:
                    radioGroup.check(R.id.landscapeRadio);
                    break;
                case 2:
                    radioGroup.check(R.id.portraitRadio);
                    break;
            }
            // The listener is attached only after the initial check, so restoring the stored mode
            // does not fire an orientation change.
            radioGroup.setOnCheckedChangeListener(new OrientationChangeListener(this));
            // The no and yes buttons each get their own listener object holding this dialog
            // instance.
            dialog.findViewById(R.id.noTextView).setOnClickListener(new DismissClickListener(dialog, 0));
            dialog.findViewById(R.id.yesTextView).setOnClickListener(new DecodeState2(0, this, dialog));
            return;
        }
        if (view.getId() == R.id.volumeGestureLayout) {
            this.volumeGestureSwitch.setChecked(!this.volumeGestureSwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.brightnessGestureLayout) {
            this.brightnessGestureSwitch.setChecked(!this.brightnessGestureSwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.swipeToSeekLayout) {
            this.swipeToSeekSwitch.setChecked(!this.swipeToSeekSwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.playPauseLayout) {
            this.playPauseSwitch.setChecked(!this.playPauseSwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.tapToSeekLayout) {
            this.tapToSeekSwitch.setChecked(!this.tapToSeekSwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.fingerZoomLayout) {
            this.fingerZoomSwitch.setChecked(!this.fingerZoomSwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.playingSpeedLayout) {
            this.playingSpeedSwitch.setChecked(!this.playingSpeedSwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.historyLayout) {
            this.historySwitch.setChecked(!this.historySwitch.isChecked());
            return;
        }
        if (view.getId() == R.id.selectLanguageLayout) {
            // Stores a marker string in the static AppUtils.downloadDirPath before launching
            // LanguageActivity; any code that reads that field afterwards sees this value.
            AppUtils.downloadDirPath = "SettingsLanguageClick";
            startActivity(new Intent(getContext(), (Class<?>) LanguageActivity.class));
            return;
        }
        if (view.getId() == R.id.themeLayout) {
            startActivity(new Intent(getContext(), (Class<?>) ThemesActivity.class));
            return;
        }
        if (view.getId() == R.id.privatVideoLayout) {
            // A missing passcode flag reads as false. In that case the locker is opened for a
            // result with a type extra of 0 and request code 0, and onActivityResult opens the
            // private videos only on RESULT_OK.
            if (PreferenceStore.sharedPreferences.getBoolean("is_passcode_enabled", false)) {
                startActivity(new Intent(this.context, (Class<?>) PrivateVideoActivity.class));
                return;
            }
            Intent intent = new Intent(this.context, (Class<?>) PrivateVideoLockerActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, 0);
            return;
        }
        if (view.getId() == R.id.followUsLayout) {
            // When c_2.n() returns false, the error toast shows and openUrl is not called; when it
            // returns true, openUrl still checks the active network on its own.
            if (com.bumptech.glide.c_2.n()) {
                openUrl(AdConfig.settings.linkUrl);
                return;
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.networkerror), 0).show();
                return;
            }
        }
        if (view.getId() == R.id.rateUsLayout) {
            // The rating dialog uses the same window setup as the mode dialog: no title,
            // wrap-content size, centered, with the same animation style.
            Dialog dialog2 = new Dialog(this.context);
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.rate_dialog_box);
            Window window2 = dialog2.getWindow();
            Objects.requireNonNull(window2);
            window2.setLayout(-2, -2);
            DialogWindows.setBackgroundAndGetAttributes(0, dialog2.getWindow(), dialog2).windowAnimations = R.style.PvmPlaylistNameDialog;
            dialog2.getWindow().setGravity(17);
            // Unlike the mode dialog, touching outside does not cancel this one; the back key
            // still can, because cancelable is left at its default.
            dialog2.setCanceledOnTouchOutside(false);
            dialog2.show();
            ScaleRatingBar scaleRatingBar = (ScaleRatingBar) dialog2.findViewById(R.id.ratingBar);
            ThemeHelper themeHelper = this.viewStyler;
            Context context = themeHelper.context;
            // The empty star is a tinted copy of star_one. The bitmap is copied into a mutable
            // ARGB_8888 bitmap, because a Canvas needs a mutable bitmap. It is then drawn onto
            // itself through an SRC_IN filter, so its painted pixels take themeHelper.strokeColor.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.star_one);
            // Drawables of other types skip the tint and are used as loaded.
            if (drawable instanceof BitmapDrawable) {
                Bitmap copy = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(copy);
                Paint paint = new Paint();
                paint.setColorFilter(new PorterDuffColorFilter(themeHelper.strokeColor, PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(copy, 0.0f, 0.0f, paint);
                drawable = new BitmapDrawable(context.getResources(), copy);
            }
            scaleRatingBar.setEmptyDrawable(drawable);
            // The filled star comes from the theme's gradient version of the same resource, so
            // empty and filled stars share one shape.
            scaleRatingBar.setFilledDrawable(this.viewStyler.createGradientBitmapDrawable(R.drawable.star_one));
            this.viewStyler.setSurfaceBackground(dialog2.findViewById(R.id.dialogLayout));
            this.viewStyler.setGradientBackground(dialog2.findViewById(R.id.notNowTextView));
            this.viewStyler.setGradientBackground(dialog2.findViewById(R.id.rateTextView));
            this.viewStyler.setTextColorFromTheme((TextView) dialog2.findViewById(R.id.notNowTextView));
            this.viewStyler.setTextColorFromTheme((TextView) dialog2.findViewById(R.id.rateTextView));
            this.viewStyler.setTextColorNormal((TextView) dialog2.findViewById(R.id.rateTitleText));
            // The rate and not-now buttons each get a listener object holding this dialog
            // instance.
            dialog2.findViewById(R.id.rateTextView).setOnClickListener(new ActionClickListener(0, this, dialog2));
            dialog2.findViewById(R.id.notNowTextView).setOnClickListener(new ClickListener(dialog2, 0));
            return;
        }
        if (view.getId() == R.id.moreAppLayout) {
            if (com.bumptech.glide.c_2.n()) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=" + AdConfig.settings.developerId)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Used when no installed activity handles the market scheme; the same id then
                    // opens the https store page with hl=en.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + AdConfig.settings.developerId + "&hl=en")));
                    return;
                }
            }
            // Reached only when c_2.n() is false, because both store branches return.
            Toast.makeText(getActivity(), getResources().getString(R.string.networkerror), 0).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.video_settings_fragment, container, false);
        // This instance is kept for onResume, while the switch and dialog reads go through the
        // static PreferenceStore.sharedPreferences.
        this.preferences = new PreferenceStore(requireContext(), 1);
        // Relies on this.context having been set by onAttach, which the lifecycle runs before this
        // method.
        this.viewStyler = new ThemeHelper(this.context);
        this.labelOne = (TextView) this.rootView.findViewById(R.id.selectModeLabelTextView);
        this.labelTwo = (TextView) this.rootView.findViewById(R.id.playingGestureTextView);
        this.labelThree = (TextView) this.rootView.findViewById(R.id.playerGestureTextView);
        this.labelFour = (TextView) this.rootView.findViewById(R.id.autoPlayNextLabelTextView);
        this.labelFive = (TextView) this.rootView.findViewById(R.id.autoPlayNextValueTextView);
        this.labelSix = (TextView) this.rootView.findViewById(R.id.volumeGestureLabelTextView);
        this.labelSeven = (TextView) this.rootView.findViewById(R.id.volumeGestureValueTextView);
        this.labelEight = (TextView) this.rootView.findViewById(R.id.brightnessGestureLabelTextView);
        this.labelNine = (TextView) this.rootView.findViewById(R.id.brightnessGestureValueTextView);
        this.labelTen = (TextView) this.rootView.findViewById(R.id.swipeToSeekLabelTextView);
        this.labelEleven = (TextView) this.rootView.findViewById(R.id.swipeToSeekValueTextView);
        this.labelTwelve = (TextView) this.rootView.findViewById(R.id.playPauseLabelTextView);
        this.labelThirteen = (TextView) this.rootView.findViewById(R.id.playPauseValueTextView);
        this.labelFourteen = (TextView) this.rootView.findViewById(R.id.tapToSeekLabelTextView);
        this.labelFifteen = (TextView) this.rootView.findViewById(R.id.tapToSeekValueTextView);
        this.labelSixteen = (TextView) this.rootView.findViewById(R.id.fingerZoomLabelTextView);
        this.labelSeventeen = (TextView) this.rootView.findViewById(R.id.fingerZoomValueTextView);
        this.labelEighteen = (TextView) this.rootView.findViewById(R.id.playingSpeedLabelTextView);
        this.labelNineteen = (TextView) this.rootView.findViewById(R.id.playingSpeedValueTextView);
        this.labelTwenty = (TextView) this.rootView.findViewById(R.id.historyLabelTextView);
        this.labelTwentyOne = (TextView) this.rootView.findViewById(R.id.historyValueTextView);
        // selectedModeText points to the same view as labelFive, the autoPlayNextValueTextView
        // label, which onResume also writes.
        this.selectedModeText = this.labelFive;
        this.iconOne = (ImageView) this.rootView.findViewById(R.id.selectModeIconImageView);
        this.iconTwo = (ImageView) this.rootView.findViewById(R.id.selectLanguageIconImageView);
        this.iconThree = (ImageView) this.rootView.findViewById(R.id.followUsIconImageView);
        this.iconFour = (ImageView) this.rootView.findViewById(R.id.rateUsIconImageView);
        this.iconFive = (ImageView) this.rootView.findViewById(R.id.moreAppsIconImageView);
        this.iconSix = (ImageView) this.rootView.findViewById(R.id.privatVideoImageView);
        this.autoPlayNextSwitch = (SwitchCompat) this.rootView.findViewById(R.id.autoPlayNextSwitch);
        this.volumeGestureSwitch = (SwitchCompat) this.rootView.findViewById(R.id.volumeGestureSwitch);
        this.brightnessGestureSwitch = (SwitchCompat) this.rootView.findViewById(R.id.brightnessGestureSwitch);
        this.swipeToSeekSwitch = (SwitchCompat) this.rootView.findViewById(R.id.swipeToSeekSwitch);
        this.playPauseSwitch = (SwitchCompat) this.rootView.findViewById(R.id.playPauseSwitch);
        this.tapToSeekSwitch = (SwitchCompat) this.rootView.findViewById(R.id.tapToSeekSwitch);
        this.fingerZoomSwitch = (SwitchCompat) this.rootView.findViewById(R.id.fingerZoomSwitch);
        this.playingSpeedSwitch = (SwitchCompat) this.rootView.findViewById(R.id.playingSpeedSwitch);
        this.historySwitch = (SwitchCompat) this.rootView.findViewById(R.id.historySwitch);
        this.rootView.findViewById(R.id.autoPlayNextLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.selectModeLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.volumeGestureLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.brightnessGestureLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.swipeToSeekLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.playPauseLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.tapToSeekLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.fingerZoomLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.playingSpeedLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.historyLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.selectLanguageLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.themeLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.privatVideoLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.followUsLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.rateUsLayout).setOnClickListener(this);
        this.rootView.findViewById(R.id.moreAppLayout).setOnClickListener(this);
        // The three section headings get gradient text, and the other eighteen labels get the
        // normal text color.
        this.viewStyler.setGradientText(this.labelOne);
        this.viewStyler.setGradientText(this.labelTwo);
        this.viewStyler.setGradientText(this.labelThree);
        this.viewStyler.setTextColorNormal(this.labelFour);
        this.viewStyler.setTextColorNormal(this.labelFive);
        this.viewStyler.setTextColorNormal(this.labelSix);
        this.viewStyler.setTextColorNormal(this.labelSeven);
        this.viewStyler.setTextColorNormal(this.labelEight);
        this.viewStyler.setTextColorNormal(this.labelNine);
        this.viewStyler.setTextColorNormal(this.labelTen);
        this.viewStyler.setTextColorNormal(this.labelEleven);
        this.viewStyler.setTextColorNormal(this.labelTwelve);
        this.viewStyler.setTextColorNormal(this.labelThirteen);
        this.viewStyler.setTextColorNormal(this.labelFourteen);
        this.viewStyler.setTextColorNormal(this.labelFifteen);
        this.viewStyler.setTextColorNormal(this.labelSixteen);
        this.viewStyler.setTextColorNormal(this.labelSeventeen);
        this.viewStyler.setTextColorNormal(this.labelEighteen);
        this.viewStyler.setTextColorNormal(this.labelNineteen);
        this.viewStyler.setTextColorNormal(this.labelTwenty);
        this.viewStyler.setTextColorNormal(this.labelTwentyOne);
        this.viewStyler.tintImagePrimary(this.iconOne);
        this.viewStyler.tintImagePrimary(this.iconTwo);
        this.viewStyler.tintImagePrimary(this.iconThree);
        this.viewStyler.tintImagePrimary(this.iconFour);
        this.viewStyler.tintImagePrimary(this.iconFive);
        this.viewStyler.tintImagePrimary(this.iconSix);
        // Each switch is set from its key, defaulting to true, before its listener is attached, so
        // restoring saved state does not trigger the listener. The listener indices run from 1 to
        // 8 in row order, with 0 for history.
        this.autoPlayNextSwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_auto_play_next_music", true));
        this.autoPlayNextSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 1));
        this.volumeGestureSwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_video_volume_gesture", true));
        this.volumeGestureSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 2));
        this.brightnessGestureSwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_video_brightness_gesture", true));
        this.brightnessGestureSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 3));
        this.swipeToSeekSwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_video_swipe_to_seek", true));
        this.swipeToSeekSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 4));
        this.playPauseSwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_video_play_pause", true));
        this.playPauseSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 5));
        this.tapToSeekSwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_video_tap_to_seek", true));
        this.tapToSeekSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 6));
        this.fingerZoomSwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_video_finger_zoom", true));
        this.fingerZoomSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 7));
        this.playingSpeedSwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_video_playing_speed", true));
        this.playingSpeedSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 8));
        this.historySwitch.setChecked(PreferenceStore.sharedPreferences.getBoolean("is_show_video_history", true));
        this.historySwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 0));
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a value stored while the fragment was paused appears when it
        // returns. With no stored value, the label falls back to the auto string resource.
        this.labelFive.setText(PreferenceStore.sharedPreferences.getString("selected_video_mode_language", this.preferences.context.getResources().getString(R.string.auto)));
    }
}
