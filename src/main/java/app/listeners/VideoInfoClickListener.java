/*
 * Handles two actions for one video row in PrivateVideoActivity's search list, chosen by mode.
 * Mode 0 opens a delete prompt built by AlertDialogBuilder, whose action object is a MusicCache
 * made from 7, the activity and the video. Any other mode fills a bottom sheet with the video's
 * name, size, duration and date from the model, plus its MIME type and resolution read from the
 * file through MediaMetadataRetriever. Both modes dismiss the row holder's popup window if it is
 * showing, and text colors come from the activity's themeHelper.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.FileDescriptor;
import java.util.Objects;

import music.MusicCache;
import app.search.adapter.SearchVideoViewHolder;
import androidx.core.content.ContextCompat;
import app.listener.AlertDialogBuilder;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;

public final class VideoInfoClickListener implements View.OnClickListener {

    public final SearchVideoViewHolder holder;

    // 0 = delete prompt, anything else = video info sheet
    public final int mode;

    public final PrivateVideoActivity activity;

    public final VideoList list;

    public VideoInfoClickListener(
            PrivateVideoActivity activity,
            VideoList list,
            SearchVideoViewHolder holder,
            int mode
    ) {

        this.mode = mode;

        this.activity = activity;

        this.list = list;

        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        if (mode == 0) {

            PrivateVideoActivity mContext = this.activity;

            // The MusicCache is passed as the builder's second argument together with the list
            // entry, so the prompt is tied to this video.
            AlertDialogBuilder builder =
                    new AlertDialogBuilder(
                            mContext.context,
                            new MusicCache(
                                    7,
                                    mContext,
                                    this.list
                            )
                    );

            ContextCompat.getColor(
                    mContext.context,
                    2131100546
            );

            // Title and message are set before the dialog is shown.
            builder.setTitle(2131886590);

            builder.setMessage(2131886589);

            ((Dialog) builder.dialog).show();

            PopupWindow popupWindow =
                    (PopupWindow) this.holder.popupWindow;

            // The holder's popup may be null or already closed; it is dismissed only when it is
            // showing.
            if (popupWindow != null && popupWindow.isShowing()) {

                popupWindow.dismiss();
            }

        } else {

            PrivateVideoActivity mContextVideoInfo = PrivateVideoActivity.instance;

            PrivateVideoActivity mContext = this.activity;

            VideoList mVideoModel = this.list;

            // The sheet is built on the activity's context field, the same context used for the
            // content resolver below.
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialogmVideoInfo =
                    new com.google.android.material.bottomsheet.BottomSheetDialog(
                            mContext.context
                    );

            bottomSheetDialogmVideoInfo.requestWindowFeature(
                    Window.FEATURE_NO_TITLE
            );

            bottomSheetDialogmVideoInfo.setContentView(
                    2131558490
            );

            Window window =
                    bottomSheetDialogmVideoInfo.getWindow();

            // A null window fails here with NullPointerException, before any layout or style is
            // applied.
            Objects.requireNonNull(window);

            window.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // A transparent window background lets the layout's own background, set by
            // setSurfaceBackground below, show through.
            bottomSheetDialogmVideoInfo.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT)
                    );

            bottomSheetDialogmVideoInfo.getWindow()
                    .getAttributes()
                    .windowAnimations =
                    2131951926;

            // Bottom gravity keeps the sheet at the screen's bottom edge.
            bottomSheetDialogmVideoInfo.getWindow()
                    .setGravity(Gravity.BOTTOM);

            // The sheet is not shown when the activity is finishing, but the views below are still
            // found, because the content view is already set.
            if (!mContext.isFinishing()) {

                bottomSheetDialogmVideoInfo.show();
            }

            // These six fields receive the video's values; the unnamed ids further down are only
            // recolored.
            TextView videoName =
                    bottomSheetDialogmVideoInfo.findViewById(R.id.video_name);

            TextView videoSize =
                    bottomSheetDialogmVideoInfo.findViewById(R.id.video_size);

            TextView videoLength =
                    bottomSheetDialogmVideoInfo.findViewById(R.id.video_duration);

            TextView videoFormat =
                    bottomSheetDialogmVideoInfo.findViewById(R.id.video_format);

            TextView videoDate =
                    bottomSheetDialogmVideoInfo.findViewById(R.id.video_date);

            TextView videoResolution =
                    bottomSheetDialogmVideoInfo.findViewById(R.id.video_resolution);

            // requireNonNull makes a missing view id throw NullPointerException here, before any
            // text is set.
            mContext.themeHelper.setSurfaceBackground(
                    Objects.requireNonNull(
                            bottomSheetDialogmVideoInfo.findViewById(
                                    R.id.background_container
                            )
                    )
            );

            mContext.themeHelper.tintImagePrimary(
                    (ImageView) Objects.requireNonNull(
                            bottomSheetDialogmVideoInfo.findViewById(R.id.video_info)
                    )
            );

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131362941)
            )).setTextColor(mContext.themeHelper.primaryTextColor);

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131362963)
            )).setTextColor(mContext.themeHelper.secondaryTextColor);

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131362953)
            )).setTextColor(mContext.themeHelper.secondaryTextColor);

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131363001)
            )).setTextColor(mContext.themeHelper.secondaryTextColor);

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131362892)
            )).setTextColor(mContext.themeHelper.secondaryTextColor);

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131362919)
            )).setTextColor(mContext.themeHelper.secondaryTextColor);

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131362993)
            )).setTextColor(mContext.themeHelper.secondaryTextColor);

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131362950)
            )).setTextColor(mContext.themeHelper.secondaryTextColor);

            ((TextView) Objects.requireNonNull(
                    bottomSheetDialogmVideoInfo.findViewById(2131362936)
            )).setTextColor(mContext.themeHelper.primaryTextColor);

            // Each value field is null-checked once, and the same reference is used again for its
            // text below.
            Objects.requireNonNull(videoName);
            videoName.setTextColor(mContext.themeHelper.primaryTextColor);

            Objects.requireNonNull(videoSize);
            videoSize.setTextColor(mContext.themeHelper.primaryTextColor);

            Objects.requireNonNull(videoLength);
            videoLength.setTextColor(mContext.themeHelper.primaryTextColor);

            Objects.requireNonNull(videoFormat);
            videoFormat.setTextColor(mContext.themeHelper.primaryTextColor);

            Objects.requireNonNull(videoDate);
            videoDate.setTextColor(mContext.themeHelper.primaryTextColor);

            Objects.requireNonNull(videoResolution);
            videoResolution.setTextColor(mContext.themeHelper.primaryTextColor);


            // The retriever is created outside the try, so the outer finally can always release
            // it.
            MediaMetadataRetriever mediaMetadataRetriever =
                    new MediaMetadataRetriever();

            try {

                // The model's path is parsed as a URI and opened read-only through the content
                // resolver.
                ParcelFileDescriptor mInputPFD =

                        mContext.context.getContentResolver().openFileDescriptor(

                                Uri.parse(
                                        mVideoModel.getPath()
                                ), "r"

                        );

                // With a null descriptor the metadata step is skipped, so the format and
                // resolution fields keep their layout text.
                if (mInputPFD != null) {
                    try {
                        FileDescriptor fileDescriptor = mInputPFD.getFileDescriptor();
                        mediaMetadataRetriever.setDataSource(fileDescriptor);
                        String mimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                        String videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        // Width, " x ", then height; a 1920 by 1080 video shows "1920 x 1080".
                        String resolution =
                                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) +
                                        " x " +
                                        videoHeight;
                        videoFormat.setText(mimeType);
                        videoResolution.setText(resolution);
                    } finally {
                        // The inner finally closes the descriptor even when setDataSource or
                        // extraction throws.
                        mInputPFD.close();
                    }
                }
            } catch (Exception ignored) {
            } finally {
                try {
                    // Release has its own try, so a failure there cannot stop the fields below
                    // from being filled.
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }

            // Name, size, duration and date come from the model, not the file, so they are filled
            // even when the metadata read failed.
            videoName.setText(

                    mVideoModel.getDisplayName()

            );

            videoSize.setText(

                    AppUtils.formatFileSize(
                            mVideoModel.getSize()
                    )

            );

            videoLength.setText(

                    AppUtils.formatDuration(
                            mVideoModel.getDuration()
                    )

            );

            // The date is formatted year first, with a 24-hour clock and seconds.
            videoDate.setText(

                    AppUtils.formatDate(
                            mVideoModel.getDate(),
                            "yyyy-MM-dd HH:mm:ss"
                    )
            );

            // The popup is dismissed after the sheet is filled.
            PopupWindow popupWindow =
                    (PopupWindow) this.holder.popupWindow;

            if (popupWindow != null && popupWindow.isShowing()) {

                popupWindow.dismiss();
            }
        }
    }
}
