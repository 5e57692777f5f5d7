/*
 * Routes a click to one handler, chosen by the action code given at construction, so one listener
 * class can serve many buttons in dialogs, popups and settings screens. The target and extra
 * objects carry what that handler needs. Each handler casts them to the types it expects, so a
 * caller must pair each code with matching objects or the click throws ClassCastException. Most
 * handlers also close the dialog or popup that held the button, usually after the main work has
 * run.
 */
package app.base.ui;

import app.listener.AlertDialogBuilder;

import app.adapter.media.ArtistAdapter;
import app.compat.MultiTypeHandler;
import app.data.repo.SettingsHolder;
import app.music.dialog.MusicDetailDialog;
import app.music.dialog.PopupHolder;
import app.music.dialog.PopupWindowHolder;
import app.music.dialog.SongSearchDialog;
import app.music.search.VideoFolderFragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import callbacks.ActionListener;
import callback.ChoiceCallback;
import callbacks.ThemeSettingsListener;

import datastore.DialogHolder;

import java.util.Objects;

import prefs.PreferenceStore;

import pvm.hd.video.player.model.music.MusicArtist;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the handler in onClick. Codes 0 to 8 each have their own case; any other value goes
     * to the default music-favourite toggle.
     */
    public final int action;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0 -> rateViaPlayStore(v);
            case 1 -> favoriteMusicList(v);
            case 2 -> showFolderInfo(v);
            case 3 -> favoriteVideoList(v);
            case 4 -> openMusicDetail(v);
            case 5 -> confirmDelete(v);
            case 6 -> runDialogAction(v);
            case 7 -> applyChanges(v);
            case 8 -> searchLocalMusic(v);
            // Any code outside 0 to 8 lands here, and this handler does the same toggle as case 1.
            default -> favoriteMusicListAlt(v);
        }
    }

    /**
     * Reads the two radio groups of the settings popup and reports the chosen theme type and
     * quick-actions flag to the ThemeSettingsListener in extra.
     */
    private void applyChanges(android.view.View v) {
        var popup = (SettingsHolder)target;
        ((android.app.Dialog) popup.primary).dismiss();

        // The dialog has already been dismissed here, but its radio groups still hold their
        // checked state and can be read.
        int checkedId = ((RadioGroup) popup.tertiary).getCheckedRadioButtonId();
        // Three specific button ids map to theme types 3, 1 and 2. Any other id, including -1 when
        // no button is checked, gives 0.
        int themeType = switch (checkedId) {
            case 2131362619 -> 3;
            case 2131362620 -> 1;
            case 2131362621 -> 2;
            default -> 0;
        };
        // True only when the secondary group's checked id is that one button; with no selection
        // the result is false.
        boolean quickActions = ((RadioGroup) popup.secondary).getCheckedRadioButtonId() == 2131362616;

        ((ThemeSettingsListener) extra).onSettingsApplied(themeType, quickActions);
    }

    /**
     * The confirm callback in extra runs first, and only then is the dialog held by target
     * dismissed.
     */
    private void confirmDelete(android.view.View v) {
        var popup = (AlertDialogBuilder)target;
        ((ChoiceCallback) extra).onConfirm();
        ((android.app.Dialog) popup.dialog).dismiss();
    }

    /**
     * Takes the artist from extra and the adapter from target. The adapter's clickHandler fragment
     * is wrapped in a MultiTypeHandler with 2 and also supplies the child fragment manager, which
     * shows the dialog under the tag dialog_artist_music.
     */
    private void openMusicDetail(android.view.View v) {
        var detailDialog = new MusicDetailDialog((MusicArtist) extra, new MultiTypeHandler(((ArtistAdapter)target).clickHandler, 2));
        detailDialog.show(((ArtistAdapter)target).clickHandler.getChildFragmentManager().beginTransaction(), "dialog_artist_music");
    }

    private void favoriteVideoList(android.view.View v) {
        var list = (VideoList)target;
        // Toggles by membership: an id already in the favourite set is written back as false, and
        // any other id as true.
        boolean favorites = pvm.hd.video.player.util.MediaUtil.getFavoriteVideoIds().contains(list.getId());
        pvm.hd.video.player.util.MediaUtil.setVideoFavorite(list.getId(), !favorites);
        ((PopupHolder) extra).dismissPopup();
    }

    /**
     * Flips the music favourite flag for the list in target and then closes the popup in extra,
     * exactly as favoriteMusicList does.
     */
    private void favoriteMusicListAlt(android.view.View v) {
        var list = (MusicList)target;
        boolean favorite = pvm.hd.video.player.util.MediaUtil.isMusicFavorite(list.getId());
        pvm.hd.video.player.util.MediaUtil.setMusicFavorite(list.getId(), !favorite);

        ((PopupHolder) extra).dismissPopup();
    }

    /**
     * Shows a bottom sheet with details of the VideoFolder in target, coloured from the saved
     * theme, and then closes the popup window in extra.
     */
    private void showFolderInfo(android.view.View v) {
        // The sheet is built on the static context held by VideoFolderFragment, not on the clicked
        // view's context.
        var context = VideoFolderFragment.appContext;

        var dialog = new BottomSheetDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558482); // Set layout
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before any window setting is
        // applied.
        Objects.requireNonNull(window);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = 2131951926; // Set animation
        dialog.getWindow().setGravity(Gravity.BOTTOM); // Align to bottom

        var preferenceStore = new PreferenceStore(context, 1);
        PreferenceStore.prefs.getInt("theme_type", 0);
        Color.parseColor(preferenceStore.getAccentColor());
        String appIconTint = PreferenceStore.prefs.getString("app_icon_tint_color", preferenceStore.getColorString(2131099762));
        // A stored tint that fails isValidColor is replaced by the default colour string, so
        // parseColor always receives a valid value here.
        var appIconTintColor = Color.parseColor(!PreferenceStore.isValidColor(appIconTint) ? preferenceStore.getColorString(2131099762) : appIconTint);
        var primaryTextColor = Color.parseColor(preferenceStore.getNormalColor());
        // Secondary text at half opacity
        var secondaryTextColor = Color.parseColor(preferenceStore.getSecondaryTextColor()) & 0x00FFFFFF | 0x80000000;
        Color.parseColor(preferenceStore.getOptionBgColor());
        Color.parseColor(preferenceStore.getSecondaryTextTintColor());
        Color.parseColor(preferenceStore.getDismissButtonColor());
        var bottomSheetBgColor = Color.parseColor(preferenceStore.getBottomSheetBgColor());
        Color.parseColor(preferenceStore.getOptionIconTintColor());
        String adsBackground = PreferenceStore.prefs.getString("ads_bg_color", preferenceStore.getColorString(2131099755));
        Color.parseColor(!PreferenceStore.isValidColor(adsBackground) ? preferenceStore.getColorString(2131099755) : adsBackground);

        LinearLayout bottomSheetLayout = (LinearLayout) dialog.findViewById(2131362347);
        ImageView icon = (ImageView) dialog.findViewById(2131362231);
        TextView name = (TextView) dialog.findViewById(2131362937);
        TextView time = (TextView) dialog.findViewById(2131362940);
        TextView address = (TextView) dialog.findViewById(2131362942);
        TextView path = (TextView) dialog.findViewById(2131362938);
        TextView titleLabel = (TextView) dialog.findViewById(2131362963);
        TextView thumbnailLabel = (TextView) dialog.findViewById(2131363001);
        TextView durationLabel = (TextView) dialog.findViewById(2131363031);
        TextView pathLabel = (TextView) dialog.findViewById(2131362974);

        // Recolours the layout's existing GradientDrawable so that its shape is kept. The cast
        // fails if the background is any other drawable type.
        GradientDrawable background = (GradientDrawable) bottomSheetLayout.getBackground();
        background.setColor(ColorStateList.valueOf(bottomSheetBgColor));
        bottomSheetLayout.setBackground(background);
        icon.setImageTintList(ColorStateList.valueOf(appIconTintColor));

        // The label colour keeps its RGB but has its alpha forced to 0x80. For example, 0xFF336699
        // becomes 0x80336699.
        titleLabel.setTextColor(secondaryTextColor);
        thumbnailLabel.setTextColor(secondaryTextColor);
        durationLabel.setTextColor(secondaryTextColor);
        pathLabel.setTextColor(secondaryTextColor);

        name.setTextColor(primaryTextColor);
        time.setTextColor(primaryTextColor);
        address.setTextColor(primaryTextColor);
        path.setTextColor(primaryTextColor);

        var videoFolder = (VideoFolder)target;
        name.setText(videoFolder.getFolderName());
        // The view named time receives the folder size as formatted by AppUtils.
        time.setText(AppUtils.formatFileSize(videoFolder.getSize()));
        // The video count is passed twice: once to pick the plural wording and once as the format
        // argument. For example, 1 and 5 can select different wordings, each filled in with its
        // own number.
        address.setText(context.getResources().getQuantityString(2131755014, videoFolder.getVideoList().size(), videoFolder.getVideoList().size()));
        path.setText(videoFolder.getPath());

        // Shown only after every view has been coloured and filled.
        dialog.show();

        var popupWindow = ((PopupWindowHolder) extra).popup;
        // The popup may be absent or already closed, so it is dismissed only when it exists and is
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Same order as confirmDelete: the ActionListener in extra runs first, then the dialog in the
     * DialogHolder is dismissed.
     */
    private void runDialogAction(android.view.View v) {
        var dialog = (DialogHolder)target;
        ((ActionListener) extra).onAction();
        ((android.app.Dialog) dialog.dialog).dismiss();
    }

    private void favoriteMusicList(android.view.View v) {
        var list = (MusicList)target;
        boolean favorite = pvm.hd.video.player.util.MediaUtil.isMusicFavorite(list.getId());
        pvm.hd.video.player.util.MediaUtil.setMusicFavorite(list.getId(), !favorite);

        ((PopupHolder) extra).dismissPopup();
    }

    /**
     * target is the settings fragment and extra is the dialog that holds the button; that dialog
     * is dismissed whichever branch runs.
     */
    private void rateViaPlayStore(android.view.View v) {
        VideoSettingsFragment activity = (VideoSettingsFragment)target;
        // When this check returns true, the store page for the app's own package is opened through
        // openUrl. Otherwise a short toast with a string resource is shown.
        if(com.bumptech.glide.c_2.n()) {
            activity.openUrl("https://play.google.com/store/apps/details?id=" + activity.context.getPackageName());
        } else {
            Toast.makeText(activity.getActivity(), activity.getResources().getString(2131886629), Toast.LENGTH_SHORT).show();
        }
        ((android.app.Dialog) extra).dismiss();
    }
    /**
     * Puts the song search dialog back to its idle state and hands the full song list back to the
     * adapter.
     */
    private void searchLocalMusic(android.view.View v) {
        var dialog = (SongSearchDialog)target;

        dialog.searchButton.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the close button's space in the layout, so the row does not shift.
        dialog.closeButton.setVisibility(View.INVISIBLE);

        dialog.searchField.clearFocus();
        dialog.searchField.setText("");
        // extra must be a View; it is the view handed to AppUtils.hideKeyboard.
        pvm.hd.video.player.util.AppUtils.hideKeyboard((android.view.View) extra);
        // The adapter may not exist yet. When it does, it is given songList again.
        if(dialog.adapter != null) {
            dialog.adapter.updateList(dialog.songList);
        }
    }
}
