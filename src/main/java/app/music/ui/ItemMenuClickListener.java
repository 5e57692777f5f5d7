/*
 * Routes a click on a list row, a menu entry or a dialog button to one of several behaviours,
 * chosen by the action code given at construction. For each action, host, target and holder are
 * cast to the types that action expects. Actions 2 and 3 build a themed drop-down PopupWindow for
 * a song row and wire each entry to a further listener, including a new instance of this class
 * with action 5 for the favourite entry. Action 0 shows a song-info bottom sheet, action 1 opens a
 * text-input dialog, action 4 submits typed text, and any other code toggles a song's favourite
 * flag. Every field is final, so one listener object always performs the same action on the same
 * objects.
 */
package app.music.ui;

import prefs.PreferenceStore;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.util.Objects;

import app.adapter.media.ListItemViewHolder;
import app.adapter.media.MusicListAdapter;
import app.adapter.media.MusicListHolder;
import app.base.ui.ActionClickListener;
import dialog.DialogBuilder;
import app.music.presenter.PlaylistLoader;
import playlistdialog.PlaylistTextCallback;
import app.music.search.NativeAdFragment;
import app.music.dialog.MusicDetailDialog;
import app.music.dialog.PopupHolder;
import app.music.dialog.PopupViewHolder;
import app.music.dialog.PopupWindowHolder;
import popup.SongPositionActionListener;
import app.music.dialog.SongSearchDialog;
import app.base.presenter.BasePresenter;
import pvm.hd.video.player.model.music.MusicHistory;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoPlaylist;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.MediaUtil;
import pvm.hd.video.player.util.ThemeHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import textinput.TextSubmitListener;

/**
 * The Object-typed fields let one listener class serve unrelated screens. A mismatch between the
 * action code and the object types only surfaces as a ClassCastException when the click happens.
 */
public final class ItemMenuClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Codes 0 to 4 have their own branches; every other
     * value, such as the 5 used for favourite toggling, falls through to the default branch.
     */
    public final int action;
    public final Object host;
    public final Object target;
    public final Object holder;

    /**
     * The arguments are stored as given. No type check happens until onClick casts them for the
     * chosen action.
     */
    public ItemMenuClickListener(Object host, Object target, Object holder, int action) {
        this.action = action;
        this.host = host;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 4:
                // Action 4: host is the dialog builder, holder is its text field, and target is
                // the listener that receives the text.
                DialogBuilder builder = (DialogBuilder) this.host;
                // getClass() forces a NullPointerException here if the builder is null, before any
                // text is read or passed on.
                builder.getClass();
                // The text is handed to the listener before the dialog is dismissed, so the
                // callback runs while the dialog is still open. An empty field delivers an empty
                // string.
                String input = ((EditText) this.holder).getText().toString();
                ((TextSubmitListener) this.target).onClick(input);
                ((Dialog) builder.dialog).dismiss();
                break;

            // Action 3: host is the song list adapter, target is the row's view holder and holder
            // is the song. The menu belongs to the song detail dialog's static instance.
            case 3:
                MusicDetailDialog detailInstance = MusicDetailDialog.instance;
                MusicListHolder itemHolder = (MusicListHolder) this.target;
                ImageView anchorButton = itemHolder.moreButton;
                // The position is captured at click time, so a row that moved since binding gives
                // its current adapter index. A row no longer bound yields RecyclerView's
                // NO_POSITION (-1), which is passed unchanged to the edit and details listeners.
                int position = itemHolder.getAbsoluteAdapterPosition();
                detailInstance.getClass();
                // A fresh PopupHolder is made on each click. It carries the menu view, the
                // PopupWindow and the favourite entry, so each option listener can update or
                // dismiss exactly this menu.
                PopupHolder itemPopupHolder = new PopupHolder(1);
                MusicListAdapter itemAdapter = (MusicListAdapter) this.host;
                Context itemContext = itemAdapter.context;
                int menuWidth = itemContext.getResources().getDimensionPixelSize(2131166155);
                View menuView = LayoutInflater.from(itemContext).inflate(2131558585, null);
                itemPopupHolder.anchorView = menuView;
                // Width is the fixed menu dimension and height -2 is WRAP_CONTENT. Passing true
                // makes the popup focusable, so a touch outside it or the back key closes it.
                itemPopupHolder.popup = new PopupWindow(menuView, menuWidth, -2, true);
                PreferenceStore preferenceStore = new PreferenceStore(itemContext, 1);
                // Every theme color is parsed; only text, stroke and menu surface colors are applied below.
                PreferenceStore.prefs.getInt("theme_type", 0);
                Color.parseColor(preferenceStore.themeColor());
                // The stored icon tint falls back to the resource default when it is missing or
                // when isValidColor rejects it, so the following parse only sees a checked string.
                String iconTint = PreferenceStore.prefs.getString("app_icon_tint_color", preferenceStore.colorString(2131099762));
                if (!PreferenceStore.isValidColor(iconTint)) {
                    iconTint = preferenceStore.colorString(2131099762);
                }
                Color.parseColor(iconTint);
                int normalTextColor = Color.parseColor(preferenceStore.textNormalColor());
                // The stroke keeps the stored stroke color's RGB and forces alpha to 0x80. For
                // example, 0xFF112233 masked with 0x00FFFFFF gives 0x00112233, and OR-ing
                // 0x80000000 gives the half-transparent 0x80112233.
                int surfaceStrokeColor = 0x80000000 | Color.parseColor(preferenceStore.strokeColor()) & 0x00FFFFFF;
                Color.parseColor(preferenceStore.secondaryColor());
                Color.parseColor(preferenceStore.screenBackgroundColor());
                Color.parseColor(preferenceStore.topSurfaceColor());
                int optionsSurfaceColor = Color.parseColor(preferenceStore.optionsSurfaceColor());
                Color.parseColor(preferenceStore.bottomSurfaceColor());
                String adBackground = PreferenceStore.prefs.getString("ads_bg_color", preferenceStore.colorString(2131099755));
                if (!PreferenceStore.isValidColor(adBackground)) {
                    adBackground = preferenceStore.colorString(2131099755);
                }
                Color.parseColor(adBackground);
                TextView favoriteOption = menuView.findViewById(2131362864);
                itemPopupHolder.titleView = favoriteOption;
                TextView addToPlaylistOption = menuView.findViewById(2131362865);
                TextView editOption = menuView.findViewById(2131362991);
                TextView shareOption = menuView.findViewById(2131362999);
                TextView deleteOption = menuView.findViewById(2131362930);
                TextView detailsOption = menuView.findViewById(2131362897);
                View menuBackground = menuView.findViewById(2131362347);
                // The layout's background is cast to GradientDrawable, recoloured in place with
                // the menu surface color and a themed stroke width, then reassigned to the view.
                GradientDrawable menuDrawable = (GradientDrawable) menuBackground.getBackground();
                menuDrawable.setColor(ColorStateList.valueOf(optionsSurfaceColor));
                menuDrawable.setStroke(itemContext.getResources().getDimensionPixelSize(2131166156), surfaceStrokeColor);
                menuBackground.setBackground(menuDrawable);
                // These five views are painted with the text color, so they match the option
                // labels.
                menuView.findViewById(2131363066).setBackgroundColor(normalTextColor);
                menuView.findViewById(2131363067).setBackgroundColor(normalTextColor);
                menuView.findViewById(2131363068).setBackgroundColor(normalTextColor);
                menuView.findViewById(2131363069).setBackgroundColor(normalTextColor);
                menuView.findViewById(2131363070).setBackgroundColor(normalTextColor);
                favoriteOption.setTextColor(normalTextColor);
                addToPlaylistOption.setTextColor(normalTextColor);
                editOption.setTextColor(normalTextColor);
                shareOption.setTextColor(normalTextColor);
                deleteOption.setTextColor(normalTextColor);
                detailsOption.setTextColor(normalTextColor);
                MusicList menuItem = (MusicList) this.holder;
                // The favourite entry's label reflects the song's current state, one string when
                // it is already a favourite and another when it is not, so the same entry works
                // for both add and remove.
                if (MediaUtil.isMusicFavorite(menuItem.getId())) {
                    itemPopupHolder.titleView.setText(2131886585);
                } else {
                    itemPopupHolder.titleView.setText(2131886114);
                }
                // Action 5 has no case of its own and lands in the default branch, which flips the
                // favourite flag and closes this popup.
                favoriteOption.setOnClickListener(new ItemMenuClickListener(detailInstance, menuItem, itemPopupHolder, 5));
                // Kind 4 of PlaylistPickClickListener is its default branch, which offers the
                // music playlists and passes a refresh callback for the detail dialog.
                addToPlaylistOption.setOnClickListener(new PlaylistPickClickListener(detailInstance, itemContext, menuItem, itemPopupHolder, 4));
                // Edit and details both use SongPositionActionListener with the same objects, told
                // apart only by argument order. Both receive the captured position.
                editOption.setOnClickListener(new SongPositionActionListener(detailInstance, menuItem, itemContext, position, itemPopupHolder));
                // Share and delete share SongOptionsListener and differ only in kind, 1 for share
                // and 0 for delete.
                shareOption.setOnClickListener(new SongOptionsListener(itemContext, menuItem, itemPopupHolder, 1));
                deleteOption.setOnClickListener(new SongOptionsListener(itemContext, menuItem, itemPopupHolder, 0));
                detailsOption.setOnClickListener(new SongPositionActionListener(detailInstance, itemContext, menuItem, position, itemPopupHolder));
                PopupWindow itemPopup = itemPopupHolder.popup;
                // The popup drops down from the row's more button, not from the inflated menu view
                // stored as anchorView.
                itemPopup.showAsDropDown(anchorButton);
                break;

            // Action 2 mirrors action 3 for the song search dialog's rows, using a shorter layout
            // with four options and three painted separators.
            case 2:
                MusicListAdapter adapter = (MusicListAdapter) this.host;
                SongSearchDialog instance = SongSearchDialog.instance;
                ImageView anchor = ((ListItemViewHolder) this.target).moreButton;
                instance.getClass();
                // This branch passes 0 to PopupHolder where action 3 passes 1.
                PopupHolder popupHolder = new PopupHolder(0);
                Context context = adapter.context;
                int width = context.getResources().getDimensionPixelSize(2131166155);
                View menuLayout = LayoutInflater.from(context).inflate(2131558583, null);
                popupHolder.anchorView = menuLayout;

                PopupWindow popup = popupHolder.popup = new PopupWindow(menuLayout, width, -2, true);
                PreferenceStore pref = new PreferenceStore(context, 1);
                // Every theme color is parsed; only text, stroke and menu surface colors are applied below.
                PreferenceStore.prefs.getInt("theme_type", 0);
                Color.parseColor(pref.themeColor());

                String tintColor = PreferenceStore.prefs.getString("app_icon_tint_color", pref.colorString(2131099762));
                if (!PreferenceStore.isValidColor(tintColor)) {
                    tintColor = pref.colorString(2131099762);
                }
                Color.parseColor(tintColor);
                int text_normal_color = Color.parseColor(pref.textNormalColor());
                // Same alpha replacement as in action 3: the RGB comes from the stored stroke
                // color and alpha is fixed at 0x80.
                int screen_stroke_color = 0x80000000 | 0x00FFFFFF & Color.parseColor(pref.strokeColor());
                Color.parseColor(pref.secondaryColor());
                Color.parseColor(pref.screenBackgroundColor());
                Color.parseColor(pref.topSurfaceColor());
                int options_menu_surface_color1 = Color.parseColor(pref.optionsSurfaceColor());
                Color.parseColor(pref.bottomSurfaceColor());
                String ads_bg_color = PreferenceStore.prefs.getString("ads_bg_color", pref.colorString(2131099755));
                if (!PreferenceStore.isValidColor(ads_bg_color)) {
                    ads_bg_color = pref.colorString(2131099755);
                }
                Color.parseColor(ads_bg_color);
                // The first option also serves as the holder's title view, so the favourite label
                // can be set through the holder below.
                TextView title = popupHolder.titleView = menuLayout.findViewById(2131362864);
                TextView like = menuLayout.findViewById(2131362865);
                TextView playlist = menuLayout.findViewById(2131362999);
                TextView delete = menuLayout.findViewById(2131362930);
                View bg = menuLayout.findViewById(2131362347);
                GradientDrawable gradientDrawable = (GradientDrawable) bg.getBackground();
                gradientDrawable.setColor(ColorStateList.valueOf(options_menu_surface_color1));
                gradientDrawable.setStroke(context.getResources().getDimensionPixelSize(2131166156), screen_stroke_color);
                bg.setBackground(gradientDrawable);
                menuLayout.findViewById(2131363066).setBackgroundColor(text_normal_color);
                menuLayout.findViewById(2131363067).setBackgroundColor(text_normal_color);
                menuLayout.findViewById(2131363068).setBackgroundColor(text_normal_color);
                title.setTextColor(text_normal_color);
                like.setTextColor(text_normal_color);
                playlist.setTextColor(text_normal_color);
                delete.setTextColor(text_normal_color);
                MusicList songItem = (MusicList) this.holder;
                if (MediaUtil.isMusicFavorite(songItem.getId())) {
                    popupHolder.titleView.setText(2131886585);
                } else {
                    popupHolder.titleView.setText(2131886114);
                }

                // Here the favourite entry goes to ActionClickListener kind 9 rather than to this
                // class's default branch.
                title.setOnClickListener(new ActionClickListener(9, songItem, popupHolder));
                // Kind 3 of PlaylistPickClickListener casts its fragment back to SongSearchDialog
                // and gives the picker no refresh callback.
                like.setOnClickListener(new PlaylistPickClickListener(instance, context, songItem, popupHolder, 3));
                // The third and fourth options get SongOptionsListener kinds 0 and 1, in that
                // order.
                playlist.setOnClickListener(new SongOptionsListener(context, songItem, popupHolder, 0));
                delete.setOnClickListener(new SongOptionsListener(context, songItem, popupHolder, 1));
                // Shown under the row's more button, as in action 3.
                popup.showAsDropDown(anchor);
                break;

            // Action 1: host is the ad fragment, target is the video playlist, and holder is the
            // popup whose entry was tapped.
            case 1:
                NativeAdFragment adFragment = (NativeAdFragment) this.host;
                VideoPlaylist videoPlaylist = (VideoPlaylist) this.target;
                Context fragmentContext = adFragment.context;
                PlaylistTextCallback renameCallback = new PlaylistTextCallback(2, adFragment, videoPlaylist);
                // The input dialog opens with empty text. PlaylistTextCallback kind 2 holds the
                // fragment and playlist for whatever the user submits.
                DialogBuilder dialogBuilder = new DialogBuilder(fragmentContext, renameCallback, "");
                dialogBuilder.setTitleRes(2131886523);
                Dialog playlistDialog = (Dialog) dialogBuilder.dialog;
                playlistDialog.show();
                // The popup is closed after the dialog is shown, and only when it exists and is
                // showing, so a null popup or one already closed is ignored.
                PopupViewHolder popupViewHolder = (PopupViewHolder) this.holder;
                PopupWindow playlistPopup = popupViewHolder.popup;
                if (playlistPopup != null && playlistPopup.isShowing()) {
                    playlistPopup.dismiss();
                }
                break;

            // Action 0: host is a Context, target is a history entry whose song fills a details
            // bottom sheet, and holder holds the history row's popup.
            case 0:
                MusicList music = ((MusicHistory) this.target).getMusics();
                Context hostContext = (Context) this.host;
                BottomSheetDialog infoDialog = new BottomSheetDialog(hostContext);
                // Feature 1 is Window.FEATURE_NO_TITLE, requested before setContentView as the
                // platform requires.
                infoDialog.requestWindowFeature(1);
                infoDialog.setContentView(2131558488);
                Window window = infoDialog.getWindow();
                // requireNonNull makes a missing window fail here with a NullPointerException
                // rather than at a later call.
                Objects.requireNonNull(window);
                // Both dimensions are WRAP_CONTENT. The transparent ColorDrawable lets the
                // layout's own background show, and gravity 80 is Gravity.BOTTOM.
                window.setLayout(-2, -2);
                infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                infoDialog.getWindow().getAttributes().windowAnimations = 2131951926;
                infoDialog.getWindow().setGravity(80);
                TextView nameLabel = infoDialog.findViewById(2131363021);
                TextView nameValue = infoDialog.findViewById(2131362937);
                TextView artistValue = infoDialog.findViewById(2131362932);
                TextView artistLabel = infoDialog.findViewById(2131363023);
                TextView albumValue = infoDialog.findViewById(2131362931);
                TextView sizeValue = infoDialog.findViewById(2131362940);
                TextView albumLabel = infoDialog.findViewById(2131363019);
                TextView dateValue = infoDialog.findViewById(2131362933);
                TextView sizeLabel = infoDialog.findViewById(2131363020);
                TextView durationValue = infoDialog.findViewById(2131362935);
                TextView extraValue = infoDialog.findViewById(2131362939);
                TextView dateLabel = infoDialog.findViewById(2131362974);
                TextView pathValue = infoDialog.findViewById(2131362938);
                TextView durationLabel = infoDialog.findViewById(2131362874);
                TextView pathLabel = infoDialog.findViewById(2131362868);
                TextView extraLabel = infoDialog.findViewById(2131363022);
                // Labels take the secondary text color and values the normal text color. The
                // background, icon and title are themed separately.
                ThemeHelper themeHelper = new ThemeHelper(hostContext);
                View dialogBackground = infoDialog.findViewById(2131362347);
                // requireNonNull turns a layout without this view into an immediate
                // NullPointerException.
                Objects.requireNonNull(dialogBackground);
                themeHelper.applyBackground(dialogBackground);
                ImageView dialogIcon = infoDialog.findViewById(2131362231);
                Objects.requireNonNull(dialogIcon);
                themeHelper.tintImagePrimary(dialogIcon);
                TextView dialogTitle = infoDialog.findViewById(2131362941);
                Objects.requireNonNull(dialogTitle);
                dialogTitle.setTextColor(themeHelper.titleColor);
                themeHelper.setTextColorSecondary(nameLabel);
                themeHelper.setTextColorSecondary(durationLabel);
                themeHelper.setTextColorSecondary(pathLabel);
                themeHelper.setTextColorSecondary(artistLabel);
                themeHelper.setTextColorSecondary(albumLabel);
                themeHelper.setTextColorSecondary(sizeLabel);
                themeHelper.setTextColorSecondary(extraLabel);
                themeHelper.setTextColorSecondary(dateLabel);
                themeHelper.setTextColorNormal(nameValue);
                themeHelper.setTextColorNormal(artistValue);
                themeHelper.setTextColorNormal(albumValue);
                themeHelper.setTextColorNormal(sizeValue);
                themeHelper.setTextColorNormal(dateValue);
                themeHelper.setTextColorNormal(durationValue);
                themeHelper.setTextColorNormal(extraValue);
                themeHelper.setTextColorNormal(pathValue);
                // With no song attached the sheet still opens, keeping the layout's own text and
                // leaving the extra row visible.
                if (music != null) {
                    nameValue.setText(music.getDisplayName());
                    artistValue.setText(music.getArtist());
                    albumValue.setText(music.getAlbum());
                    sizeValue.setText(AppUtils.formatFileSize(music.getSize()));
                    // The stored date is in seconds and is multiplied by a long 1000 to get
                    // milliseconds, which avoids int overflow. A stored value of 60 becomes 60000
                    // ms.
                    dateValue.setText(AppUtils.formatDate(music.getDate() * 1000L, "MMM dd, yyyy hh:mm aa"));
                    durationValue.setText(AppUtils.formatDuration(music.getDuration()));
                    // Only the containing folder is shown. A path with no parent directory, such
                    // as a bare file name, makes requireNonNull throw before the sheet appears.
                    File parentFile = new File(music.getPath()).getParentFile();
                    Objects.requireNonNull(parentFile);
                    pathValue.setText(parentFile.getAbsolutePath());
                    // The extra row is hidden whenever song details are filled in.
                    extraValue.setVisibility(View.GONE);
                    extraLabel.setVisibility(View.GONE);
                }
                infoDialog.show();
                // Same conditional dismissal as in action 1, done after the sheet is shown.
                PopupWindow historyPopup = ((PopupWindowHolder) this.holder).popup;
                if (historyPopup != null && historyPopup.isShowing()) {
                    historyPopup.dismiss();
                }
                break;

            // Default branch, reached with action 5 from the item menu: host is the detail dialog,
            // target is the song and holder is the popup to close.
            default:
                MusicDetailDialog detailDialog = (MusicDetailDialog) this.host;
                detailDialog.getClass();
                MusicList item = (MusicList) this.target;
                // The flag is read once and written back negated, so each click toggles it: a
                // favourite becomes a non-favourite and vice versa.
                boolean isFavorite = MediaUtil.isMusicFavorite(item.getId());
                MediaUtil.setMusicFavorite(item.getId(), !isFavorite);
                // Only a removal triggers a reload, and only when the detail dialog's mode is 2
                // and a presenter exists. Adding a favourite never reloads; the popup is closed in
                // every case.
                if (isFavorite) {
                    if (detailDialog.mode == 2) {
                        BasePresenter detailPresenter = detailDialog.presenter;
                        if (detailPresenter != null) {
                            ((PlaylistLoader) detailPresenter).loadPlaylists();
                        }
                    }
                }
                ((PopupHolder) this.holder).dismissPopup();
        }
    }
}
