/*
 * Click handler for two actions on the video at the activity's currentIndex in the shared
 * AppUtils.videoItems list, chosen by mode; both close the equalizer controller's popup at the
 * end. Mode 0 shares the file through a FileProvider content URI in a chooser. Any other mode
 * builds and themes a details dialog, then fills it with the video's name, folder, formatted size,
 * duration, extension and pixel size read with MediaMetadataRetriever. The dialog's close view
 * dismisses it through DialogDismissListener in mode 0.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import app.dialog.EqualizerController;
import app.ui.DialogWindows;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoPlayerActivity activity;
    public final EqualizerController helper;

    public VideoActionClickListener(VideoPlayerActivity videoPlayerActivity, EqualizerController equalizerController, int i) {
        this.mode = i;
        this.activity = videoPlayerActivity;
        this.helper = equalizerController;
    }

    @Override
    public final void onClick(View view) {
        EqualizerController equalizerController = this.helper;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (this.mode) {
            case 0:
                VideoPlayerActivity current = VideoPlayerActivity.instance;
                // The authority is the package name plus ".provider"; it must match a provider
                // declared for the app, or getUriForFile throws IllegalArgumentException.
                Uri parse = FileProvider.getUriForFile(videoPlayerActivity, videoPlayerActivity.getPackageName() + ".provider",
                        new File(((VideoList) AppUtils.videoItems.get(videoPlayerActivity.currentIndex)).getPath()));
                Intent intent = new Intent("android.intent.action.SEND");
                // Grants the receiving app read access to the content URI; without this flag it
                // cannot open the stream.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", parse);
                videoPlayerActivity.startActivity(Intent.createChooser(intent, "Share Video via"));
                equalizerController.dismissPopup();
                return;
            default:
                VideoPlayerActivity current2 = VideoPlayerActivity.instance;
                Dialog dialog = new Dialog(videoPlayerActivity.hostActivity);
                // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(2131558500);
                Window window = dialog.getWindow();
                // Throws NullPointerException here if the dialog has no window, before any layout
                // is applied.
                Objects.requireNonNull(window);
                // -2 is WRAP_CONTENT for both width and height.
                window.setLayout(-2, -2);
                WindowManager.LayoutParams params = DialogWindows.setBackgroundAndGetAttributes(0, dialog.getWindow(), dialog);
                params.windowAnimations = 2131951926;
                // 17 is Gravity.CENTER.
                dialog.getWindow().setGravity(17);
                dialog.setCancelable(true);
                // Showing is skipped while the activity is finishing, but the views are still
                // looked up and filled below either way.
                if (!videoPlayerActivity.isFinishing()) {
                    dialog.show();
                }
                TextView textView = (TextView) dialog.findViewById(2131362937);
                TextView textView2 = (TextView) dialog.findViewById(2131362938);
                TextView textView3 = (TextView) dialog.findViewById(2131362940);
                TextView textView4 = (TextView) dialog.findViewById(2131362935);
                TextView textView5 = (TextView) dialog.findViewById(2131362934);
                TextView textView6 = (TextView) dialog.findViewById(2131362939);
                videoPlayerActivity.themeHelper.setSurfaceBackground(dialog.findViewById(2131362347));
                videoPlayerActivity.themeHelper.setTextColorNormal((TextView) dialog.findViewById(2131362963));
                videoPlayerActivity.themeHelper.setTextColorNormal((TextView) dialog.findViewById(2131362974));
                videoPlayerActivity.themeHelper.setTextColorNormal((TextView) dialog.findViewById(2131363001));
                videoPlayerActivity.themeHelper.setTextColorNormal((TextView) dialog.findViewById(2131362950));
                videoPlayerActivity.themeHelper.setTextColorNormal((TextView) dialog.findViewById(2131362919));
                videoPlayerActivity.themeHelper.setTextColorNormal((TextView) dialog.findViewById(2131362993));
                videoPlayerActivity.themeHelper.setTextColorFromTheme(textView);
                videoPlayerActivity.themeHelper.setTextColorFromTheme(textView2);
                videoPlayerActivity.themeHelper.setTextColorFromTheme(textView3);
                videoPlayerActivity.themeHelper.setTextColorFromTheme(textView4);
                videoPlayerActivity.themeHelper.setTextColorFromTheme(textView5);
                videoPlayerActivity.themeHelper.setTextColorFromTheme(textView6);
                videoPlayerActivity.themeHelper.setTextColorFromTheme((TextView) dialog.findViewById(2131362972));
                videoPlayerActivity.themeHelper.setGradientBackground(dialog.findViewById(2131362972));
                String displayName = ((VideoList) AppUtils.videoItems.get(videoPlayerActivity.currentIndex)).getDisplayName();
                String path = ((VideoList) AppUtils.videoItems.get(videoPlayerActivity.currentIndex)).getPath();
                // The path must contain a slash; the text before the last one is shown as the
                // folder, so /sdcard/Movies/a.mp4 gives /sdcard/Movies, while -1 would make
                // substring throw.
                int lastIndexOf = path.lastIndexOf("/");
                // The size goes through String.valueOf and Long.parseLong, so getSize must give a
                // whole number; Formatter turns it into a localized string with a unit.
                String formatFileSize = Formatter.formatFileSize(videoPlayerActivity.hostActivity, Long.parseLong(String.valueOf(((VideoList) AppUtils.videoItems.get(videoPlayerActivity.currentIndex)).getSize())));
                // The duration is parsed as a double and truncated to long before formatTime, so
                // 12345.9 becomes 12345.
                String formatTime = AppUtils.formatTime((long) Double.parseDouble(String.valueOf(((VideoList) AppUtils.videoItems.get(videoPlayerActivity.currentIndex)).getDuration())));
                // The extension is the text after the last dot, so movie.mkv gives mkv; with no
                // dot, lastIndexOf returns -1 and the whole name is used.
                String substring = displayName.substring(displayName.lastIndexOf(".") + 1);
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                String height;
                String width;
                try {
                    // If setDataSource throws for an unreadable file, the finally block still
                    // releases the retriever and the exception leaves onClick before any text is
                    // set.
                    mediaMetadataRetriever.setDataSource(path);
                    height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                } finally {
                    try {
                        // Any error from release is swallowed, so it cannot replace the result or
                        // an earlier exception.
                        mediaMetadataRetriever.release();
                    } catch (Exception ignored) {
                    }
                }
                textView.setText(displayName);
                textView2.setText(path.substring(0, lastIndexOf));
                textView3.setText(formatFileSize);
                textView4.setText(formatTime);
                textView5.setText(substring);
                // Shown as width then height, for example 1920 x 1080; extractMetadata returns
                // null for a missing key, which prints as null.
                textView6.setText(width + " x " + height);
                // Mode 0 of DialogDismissListener only dismisses the dialog, and only while the
                // activity is not finishing.
                dialog.findViewById(2131362972).setOnClickListener(new DialogDismissListener(videoPlayerActivity, dialog, 0));
                equalizerController.dismissPopup();
                return;
        }
    }
}
