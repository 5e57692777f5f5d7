/*
 * Runs one of five behaviours chosen by the action code. The host, item and holder fields hold
 * different objects for each behaviour and are cast to that behaviour's types only when the view
 * is clicked. The behaviours are: opening a Check's new-app link, setting a sleep timer in minutes
 * on either player activity, showing a song search dialog for an album, building a themed popup
 * menu for one video row, and playing one audio file through MusicService. A mismatch between the
 * action and its arguments shows up as a ClassCastException at click time, not at construction.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;

import app.adapter.media.AlbumViewHolder;
import app.adapter.media.SpeedAdapter;
import app.music.dialog.PopupHolder;
import app.music.dialog.SongSearchDialog;
import app.music.search.VideoActionListener;
import app.music.search.VideoListActionListener;
import app.music.ui.PlaylistPickClickListener;
import app.search.adapter.VideoListAdapter;
import app.search.adapter.VideoViewHolder;
import app.playback.MusicServiceConnection;

import androidx.appcompat.app.AlertDialog;

import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.gradient.GradientSeekBar;
import pvm.hd.video.player.model.Check;
import pvm.hd.video.player.model.music.MusicAlbum;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.services.MusicService;
import pvm.hd.video.player.util.MediaUtil;
import pvm.hd.video.player.util.ThemeHelper;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * These are read only through casts chosen by action. For actions 1 and 2, host is the
     * GradientSeekBar, item is the timer Dialog and holder is the player activity. For action 3,
     * host is an AlbumViewHolder, item is a MusicAlbum and holder is a SpeedAdapter. For action 4,
     * host is a VideoViewHolder, item is a VideoList and holder is a VideoListAdapter.
     */
    public final Object host;
    public final Object item;
    public final Object holder;
    public final int action; // أنواع الأفعال المختلفة

    /**
     * Sets the same fields as the other constructor, but holder comes last and is typed Dialog.
     * For arguments of types (Object, Object, Dialog, int), Java picks this overload as the more
     * specific one, so a caller's argument order decides which field each value lands in.
     */
    public ActionClickListener(Object host, Object item, Dialog holder, int action) {
        this.action = action;
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    public ActionClickListener(Object holder, Object host, Object item, int action) {
        this.action = action;
        this.holder = holder;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Any action outside 0 to 4 falls to the default case, which treats host as a file path.
        switch (action) {
            case 0: {
                try {
                    // host = Activity, item = Check, holder = Dialog
                    Activity activity = (Activity) host;
                    Check check = (Check) item;

                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(check.getNewAppLink())
                    );
                    // If no app can open the link, the ActivityNotFoundException is swallowed, and
                    // the dialog is dismissed either way.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                ((AlertDialog) holder).dismiss();
                break;
            }

            case 1: {
                int playerState = DirectPlayerActivity.playerState;
                DirectPlayerActivity playerActivity = (DirectPlayerActivity) holder;
                playerActivity.resetControlIcons();

                GradientSeekBar timerSeek = (GradientSeekBar) host;
                int progress = timerSeek.getProgress(); // دقائق

                // The seek bar value is in minutes. progress * 60 is computed as an int, then *
                // 1000L widens it to long, so 30 gives 30 * 60 * 1000 = 1,800,000 ms.
                playerActivity.remainingMillis = progress * 60 * 1000L;
                // The duration field is assigned first, then startTimer() runs, then the control
                // adapter is refreshed so its rows redraw after resetControlIcons().
                playerActivity.startTimer();
                playerActivity.controlAdapter.notifyDataSetChanged();

                // The dismiss is skipped while the activity is finishing and its window may
                // already be going away.
                if (!playerActivity.isFinishing()) {
                    Dialog dialog = (Dialog) item;
                    dialog.dismiss();
                }
                break;
            }

            // Same steps as case 1, for VideoPlayerActivity, whose fields are named timerRemaining
            // and controlsAdapter.
            case 2: {
                VideoPlayerActivity instance = VideoPlayerActivity.instance;
                VideoPlayerActivity playerActivity = (VideoPlayerActivity) holder;
                playerActivity.resetControlIcons();

                GradientSeekBar timerSeek = (GradientSeekBar) host;
                int progress = timerSeek.getProgress(); // دقائق

                playerActivity.timerRemaining = progress * 60 * 1000L;
                playerActivity.startTimer();
                playerActivity.controlsAdapter.notifyDataSetChanged();

                if (!playerActivity.isFinishing()) {
                    Dialog dialog = (Dialog) item;
                    dialog.dismiss();
                }
                break;
            }

            case 3: {
                SpeedAdapter adapter = (SpeedAdapter) holder;
                Fragment fragment = adapter.fragment;
                int position = ((AlbumViewHolder) host)
                        .getAbsoluteAdapterPosition();
                // The dialog starts with an empty songs list and the clicked album. It is shown
                // through the child fragment manager of the adapter's fragment, so it belongs to
                // that fragment rather than to the activity.
                SongSearchDialog dialog = new SongSearchDialog();
                dialog.songs = new ArrayList<>();
                dialog.album = (MusicAlbum) item;
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                dialog.show(fragmentManager.beginTransaction(), "dialog_music_album");
                break;
            }

            case 4: {
                // The shared instance is kept only when it owns this very adapter, compared by
                // reference. When instance is null, VideoListFragment.of is also used.
                VideoListFragment fragment = VideoListFragment.instance;
                // A row of another list (a folder's, a playlist's, the search's) is acted on through that list's adapter
                if (fragment == null || fragment.adapter != holder) {
                    fragment = VideoListFragment.of((VideoListAdapter) holder);
                }
                Context activity = ((VideoListAdapter) holder)._context;
                VideoViewHolder videoViewHolder = (VideoViewHolder) host;
                // The row's check icon anchors the popup. The row's absolute adapter position goes
                // to the rename, subtitle and select-files listeners.
                ImageView anchor = videoViewHolder.checkIcon;
                int pos = videoViewHolder.getAbsoluteAdapterPosition();
                VideoList v = (VideoList) item;

                PopupHolder holderPopup = new PopupHolder(3);
                int width = activity.getResources().getDimensionPixelSize(2131166157);
                // The layout is inflated with a null parent, so the popup's own size applies. The
                // width comes from a dimension resource, and -2 is
                // ViewGroup.LayoutParams.WRAP_CONTENT for the height. true makes the popup
                // focusable.
                View contentView = LayoutInflater.from(activity)
                        .inflate(2131558587, null);
                holderPopup.anchorView = contentView;
                holderPopup.popup = new PopupWindow(contentView, width, -2, true);
                ThemeHelper themeHelper = new ThemeHelper(activity);

                TextView menuVideoInfo = (TextView) holderPopup.anchorView.findViewById(2131362978);
                holderPopup.titleView = (TextView) holderPopup.anchorView.findViewById(2131362864);
                TextView menuAddToPlayList = (TextView) holderPopup.anchorView.findViewById(2131362865);
                TextView menuShare = (TextView) holderPopup.anchorView.findViewById(2131362888);
                TextView menuRename = (TextView) holderPopup.anchorView.findViewById(2131362991);
                TextView menuDelete = (TextView) holderPopup.anchorView.findViewById(2131362999);
                TextView menuChaptersPV = (TextView) holderPopup.anchorView.findViewById(2131362930);
                TextView menuSubtitle = (TextView) holderPopup.anchorView.findViewById(2131362893);
                TextView menuSelectFiles = (TextView) holderPopup.anchorView.findViewById(2131362954);
                View background = holderPopup.anchorView.findViewById(2131362347);
                // The shared background shape is recoloured in place with the surface color and a
                // themed stroke, then reassigned to the view.
                GradientDrawable gradientDrawable = (GradientDrawable) background.getBackground();
                gradientDrawable.setColor(ColorStateList.valueOf(themeHelper.surfaceColor));
                gradientDrawable.setStroke(
                        themeHelper.context.getResources().getDimensionPixelSize(2131166156),
                        themeHelper.strokeColor
                );
                background.setBackground(gradientDrawable);
                themeHelper.setNormalBackground(holderPopup.anchorView.findViewById(2131363066));
                themeHelper.setNormalBackground(holderPopup.anchorView.findViewById(2131363067));
                themeHelper.setNormalBackground(holderPopup.anchorView.findViewById(2131363068));
                themeHelper.setNormalBackground(holderPopup.anchorView.findViewById(2131363069));
                themeHelper.setNormalBackground(holderPopup.anchorView.findViewById(2131363070));
                themeHelper.setNormalBackground(holderPopup.anchorView.findViewById(2131363071));
                themeHelper.setNormalBackground(holderPopup.anchorView.findViewById(2131363072));
                themeHelper.setNormalBackground(holderPopup.anchorView.findViewById(2131363073));
                themeHelper.setTextColorNormal(menuVideoInfo);
                themeHelper.setTextColorNormal(holderPopup.titleView);
                themeHelper.setTextColorNormal(menuAddToPlayList);
                themeHelper.setTextColorNormal(menuShare);
                themeHelper.setTextColorNormal(menuRename);
                themeHelper.setTextColorNormal(menuDelete);
                themeHelper.setTextColorNormal(menuChaptersPV);
                themeHelper.setTextColorNormal(menuSubtitle);
                themeHelper.setTextColorNormal(menuSelectFiles);
                long videoId = v.getId();
                // This row is a favorites toggle. Its label depends on whether the video's id is
                // already among the favorite ids.
                if (MediaUtil.getFavoriteVideoIds().contains(videoId)) {
                    holderPopup.titleView.setText(2131886585);
                } else {
                    holderPopup.titleView.setText(2131886114);
                }

                // VideoActionListener codes map to rows: 0 is info, 1 share, 2 delete and 3
                // chapters. VideoListActionListener handles rename, and its codes 0 and 1 handle
                // subtitle and select files.
                menuVideoInfo.setOnClickListener(
                        new VideoActionListener(activity, v, holderPopup, 0)
                );
                // The name is fully qualified because it shares its simple name with this class;
                // action 3 there runs when the favorites row is tapped.
                holderPopup.titleView.setOnClickListener(
                        new app.base.ui.ActionClickListener(3, v, holderPopup)
                );
                menuAddToPlayList.setOnClickListener(
                        new PlaylistPickClickListener(fragment, activity, v, holderPopup, 2)
                );
                menuShare.setOnClickListener(
                        new VideoActionListener(activity, v, holderPopup, 1)
                );
                menuRename.setOnClickListener(
                        new VideoListActionListener(fragment, v, activity, pos, holderPopup)
                );
                menuDelete.setOnClickListener(
                        new VideoActionListener(activity, v, holderPopup, 2)
                );
                menuChaptersPV.setOnClickListener(
                        new VideoActionListener(activity, v, holderPopup, 3)
                );
                menuSubtitle.setOnClickListener(
                        new VideoListActionListener(fragment, activity, v, pos, holderPopup, 0)
                );
                menuSelectFiles.setOnClickListener(
                        new VideoListActionListener(fragment, activity, v, pos, holderPopup, 1)
                );

                // The popup is shown only after every row has its listener, dropping below the
                // check icon.
                holderPopup.popup.showAsDropDown(anchor);
                break;
            }

            default: {
                // host = مسار الملف, item = Context, holder = Dialog
                String path = (String) host;
                File f = new File(path);
                // A missing file plays nothing, but the dialog is still dismissed after the if.
                if (f.exists()) {
                    MusicList track = new MusicList();
                    // The track is built from the file alone: id -1L, a file uri, the path, and
                    // the file name as its display name.
                    track.setId(-1L);
                    track.setUri(Uri.fromFile(f).toString());
                    track.setPath(path);
                    track.setDisplayName(f.getName());

                    Context context = (Context) item;
                    Intent serviceIntent = new Intent(context, MusicService.class);
                    // The service is started before binding so MusicService keeps running after
                    // this connection unbinds. bindService with BIND_AUTO_CREATE alone would tie
                    // the service's life to the binding.
                    context.startService(serviceIntent);

                    // Binding is asynchronous, so the track reaches the service only through this
                    // connection's callback, after onClick has returned.
                    MusicServiceConnection connection =
                            new MusicServiceConnection(3, this, track);
                    context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                }

                ((Dialog) holder).dismiss();
                break;
            }
        }
    }
}
