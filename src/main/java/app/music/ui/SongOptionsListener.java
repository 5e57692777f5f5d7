/*
 * Handles two entries of a song's popup menu by mode: 0 shares the song through
 * AppUtils.shareMusic, and any other value opens a bottom sheet with the song's details. The sheet
 * is built from dialog_details_music, colored through ThemeHelper, filled from the MusicList
 * fields and shown. The popup is dismissed after either action.
 */
package app.music.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.Objects;

import app.music.dialog.PopupHolder;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

public final class SongOptionsListener implements View.OnClickListener {

    public final Context context;
    public final MusicList song;
    public final PopupHolder callback;
    public final int mode;

    public SongOptionsListener(Context context, MusicList song, PopupHolder callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.song = song;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppUtils.shareMusic(this.context, this.song);
                this.callback.dismissPopup();
                break;

            default:
                // A new sheet is built on each click; nothing is reused between clicks.
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.context);
                bottomSheetDialog.requestWindowFeature(1);
                bottomSheetDialog.setContentView(R.layout.dialog_details_music);
                // requireNonNull throws a NullPointerException at once if the dialog has no
                // window.
                Objects.requireNonNull(bottomSheetDialog.getWindow()).setLayout(-2, -2);
                bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetDialogAnimation;
                bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                // findViewById returns null for an id missing from the layout, and the later
                // setText or color calls on that view would then throw.
                TextView name_main = bottomSheetDialog.findViewById(R.id.name_main);
                TextView name = bottomSheetDialog.findViewById(R.id.name);
                TextView info_artist = bottomSheetDialog.findViewById(R.id.info_artist);
                TextView artist = bottomSheetDialog.findViewById(R.id.artist);
                TextView extension = bottomSheetDialog.findViewById(R.id.extension);
                TextView album = bottomSheetDialog.findViewById(R.id.album);
                TextView info_size = bottomSheetDialog.findViewById(R.id.info_size);
                TextView viewed = bottomSheetDialog.findViewById(R.id.viewed);
                TextView size = bottomSheetDialog.findViewById(R.id.size);
                TextView duration = bottomSheetDialog.findViewById(R.id.duration);
                TextView resolution = bottomSheetDialog.findViewById(R.id.resolution);
                TextView info_viewed = bottomSheetDialog.findViewById(R.id.info_viewed);
                TextView path = bottomSheetDialog.findViewById(R.id.path);
                TextView info_duration = bottomSheetDialog.findViewById(R.id.info_duration);
                TextView info_path = bottomSheetDialog.findViewById(R.id.info_path);
                TextView info_resolution = bottomSheetDialog.findViewById(R.id.info_resolution);

                //SET THEME
                ThemeHelper summaryWriter = new ThemeHelper(this.context);
                // The divider gets the surface background and the cancel icon the primary tint.
                summaryWriter.setSurfaceBackground(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.divider)));
                summaryWriter.tintImagePrimary(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.cancel_details)));
                TextView title_main = bottomSheetDialog.findViewById(R.id.title_main);
                Objects.requireNonNull(title_main);
                // The title uses the helper's primary text color directly.
                title_main.setTextColor(summaryWriter.primaryTextColor);
                // setTextColorStroke and setTextColorNormal split the sixteen text views into two
                // groups of eight.
                summaryWriter.setTextColorStroke(name_main);
                summaryWriter.setTextColorStroke(info_duration);
                summaryWriter.setTextColorStroke(info_path);
                summaryWriter.setTextColorStroke(artist);
                summaryWriter.setTextColorStroke(info_size);
                summaryWriter.setTextColorStroke(size);
                summaryWriter.setTextColorStroke(info_resolution);
                summaryWriter.setTextColorStroke(info_viewed);
                summaryWriter.setTextColorNormal(name);
                summaryWriter.setTextColorNormal(info_artist);
                summaryWriter.setTextColorNormal(extension);
                summaryWriter.setTextColorNormal(album);
                summaryWriter.setTextColorNormal(viewed);
                summaryWriter.setTextColorNormal(duration);
                summaryWriter.setTextColorNormal(resolution);
                summaryWriter.setTextColorNormal(path);

                // Values come from the song: size goes through formatFileSize and duration through
                // formatDuration.
                name.setText(this.song.getDisplayName());

                info_artist.setText(this.song.getArtist());
                extension.setText(this.song.getAlbum());
                album.setText(AppUtils.formatFileSize(this.song.getSize()));
                // getDate is multiplied by 1000 to give milliseconds, so 1000000 becomes
                // 1000000000 before formatting with the pattern shown.
                viewed.setText(AppUtils.formatDate(this.song.getDate() * 1000L, "MMM dd, yyyy hh:mm aa"));
                duration.setText(AppUtils.formatDuration(this.song.getDuration()));
                // Shows the containing folder, so "/a/b/song.mp3" becomes "/a/b"; a bare file name
                // with no parent makes requireNonNull throw.
                path.setText(Objects.requireNonNull(new File(this.song.getPath()).getParentFile()).getAbsolutePath());
                // Hides both the resolution value and its label.
                resolution.setVisibility(View.GONE);
                info_resolution.setVisibility(View.GONE);
                bottomSheetDialog.show();
                this.callback.dismissPopup();
                break;
        }
    }
}
