/*
 * Runs one of four actions, chosen by action, for a video picked from a popup, and each branch
 * calls doneCallback.dismissPopup once its work has been started. Action 0 plays the video through
 * MusicService as a one-off MusicList entry. Action 1 extracts its audio to an mp3 in the app's
 * music directory with FFmpegKit behind a progress dialog. Action 2 shares the file through a
 * FileProvider, and any other value shows a bottom sheet of file details. No branch waits for its
 * work to finish before dismissing.
 */
package app.music.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.services.MusicService;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;
import pvm.hd.video.player.util.ValueFormatter;

import app.convert.AudioExtractCallback;
import app.music.dialog.PopupHolder;
import app.playback.MusicServiceConnection;
import prefs.PreferenceStore;
import app.ui.DialogWindows;

public final class VideoActionListener implements View.OnClickListener {

    public final int action;
    public final Context context;
    public final VideoList video;
    public final PopupHolder doneCallback;

    public VideoActionListener(Context context, VideoList selectedVideo, PopupHolder doneCallback, int action) {
        this.action = action;
        this.context = context;
        video = selectedVideo;
        this.doneCallback = doneCallback;
    }

    @Override
    public void onClick(View view) {
        PopupHolder doneCallback = this.doneCallback;
        VideoList video = this.video;
        Context context = this.context;

        switch (action) {
            case 0: {
                // The entry gets id -1 instead of the video's id and carries only the URI, path
                // and display name.
                MusicList musicItem = new MusicList();
                musicItem.setId(-1);
                musicItem.setUri(video.getUri());
                musicItem.setPath(video.getPath());
                musicItem.setDisplayName(video.getDisplayName());
                Intent serviceIntent = new Intent(context, MusicService.class);
                // Starting the service before binding keeps it running after the connection is
                // unbound; BIND_AUTO_CREATE would also create it if it were not yet running.
                context.startService(serviceIntent);
                context.bindService(serviceIntent, new MusicServiceConnection(context, musicItem), Context.BIND_AUTO_CREATE);
                doneCallback.dismissPopup();
                break;
            }
            case 1: {
                // Extract the audio track of the video into an mp3 file with FFmpeg
                String videoPath = video.getPath();
                String displayName = video.getDisplayName();
                ArrayList sharedList = AppUtils.videoItems;
                // The mp3 takes the display name with its extension removed by
                // AppUtils.removeExtension, e.g. clip.mp4 gives musicDirPath/clip.mp3 if that call
                // strips .mp4. Two videos with the same base name map to the same output file.
                String outputPath = AppUtils.musicDirPath + "/" + AppUtils.removeExtension(displayName)
                        + ".mp3";
                Dialog progressDialog = new Dialog(context);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(2131558487);
                Window window = progressDialog.getWindow();
                Objects.requireNonNull(window);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                DialogWindows.layoutParams(0, progressDialog.getWindow(), progressDialog).windowAnimations = 2131951926;
                progressDialog.getWindow().setGravity(Gravity.CENTER);
                // Neither an outside touch nor back closes this dialog, so it stays until code
                // dismisses it; AudioExtractCallback is given the dialog.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                PreferenceStore themeStore = new PreferenceStore(context, 1);
                PreferenceStore.prefs.getInt("theme_type", 0);
                Color.parseColor(themeStore.primaryColor());
                // A stored colour that fails isValidColor is replaced by the resource default
                // before parseColor, which throws IllegalArgumentException on a bad string.
                String iconTint = PreferenceStore.prefs.getString("app_icon_tint_color", themeStore.colorHex(2131099762));
                Color.parseColor(!PreferenceStore.isValidColor(iconTint) ? themeStore.colorHex(2131099762) : iconTint);
                int textColor = Color.parseColor(themeStore.textNormalColor());
                Color.parseColor(themeStore.subTextColor());
                Color.parseColor(themeStore.accentColor());
                Color.parseColor(themeStore.dividerColor());
                int iconColor = Color.parseColor(themeStore.iconColor());
                int dialogColor = Color.parseColor(themeStore.dialogColor());
                Color.parseColor(themeStore.toolbarColor());
                String adsBackground = PreferenceStore.prefs.getString("ads_bg_color", themeStore.colorHex(2131099755));
                Color.parseColor(!PreferenceStore.isValidColor(adsBackground) ? themeStore.colorHex(2131099755) : adsBackground);
                ((TextView) progressDialog.findViewById(2131362941)).setText(2131886247);
                progressDialog.show();
                View loader = (ImageView) progressDialog.findViewById(2131362232);
                // Pivots at half the view's own width and height, so the loader spins in place:
                // one full turn per 1500 ms, repeating forever, at constant speed from the linear
                // interpolator.
                Animation rotation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F);
                rotation.setDuration(1500L);
                rotation.setRepeatCount(Animation.INFINITE);
                rotation.setInterpolator(context, android.R.anim.linear_interpolator);
                loader.startAnimation(rotation);
                ((ImageView) progressDialog.findViewById(2131362232)).setImageTintList(ColorStateList.valueOf(iconColor));
                View container = progressDialog.findViewById(2131362347);
                // The container's background must be a GradientDrawable, or this cast throws;
                // setColor keeps its shape and changes only the fill.
                GradientDrawable background = (GradientDrawable) container.getBackground();
                background.setColor(ColorStateList.valueOf(dialogColor));
                container.setBackground(background);
                ((TextView) progressDialog.findViewById(2131362941)).setTextColor(textColor);
                File outputFile = new File(outputPath);
                // An earlier output is removed first because the command has no -y flag, and
                // without it FFmpeg does not silently overwrite an existing file.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                // Each of the four parts is mapped by ValueFormatter and joined with single
                // spaces, and the string is split back into arguments below.
                String command = Arrays.stream(new String[]{"-i", videoPath, "-vn", outputPath})
                        .map(new ValueFormatter(0)).collect(Collectors.joining(" "));
                AudioExtractCallback completeCallback = new AudioExtractCallback(context, outputPath, progressDialog);
                // Log lines and statistics are ignored; only completion is handled.
                LogCallback logCallback = line -> { };
                StatisticsCallback statisticsCallback = statistics -> { };
                // Split the command into arguments, honouring single and double quotes
                ArrayList<String> arguments = new ArrayList<>();
                StringBuilder argument = new StringBuilder();
                boolean inSingleQuote = false;
                boolean inDoubleQuote = false;
                // A space outside quotes ends the current argument, and a run of spaces adds no
                // empty ones; inside quotes the space is kept. For example, -i "/a b.mp4" -vn
                // out.mp3 yields -i, /a b.mp4, -vn and out.mp3.
                for (int index = 0; index < command.length(); index++) {
                    Character previous;
                    if (index > 0) {
                        previous = command.charAt(index - 1);
                    } else {
                        previous = null;
                    }
                    char current = command.charAt(index);
                    if (current == ' ') {
                        if (!inSingleQuote && !inDoubleQuote) {
                            if (argument.length() > 0) {
                                arguments.add(argument.toString());
                                argument = new StringBuilder();
                            }
                        } else {
                            argument.append(current);
                        }
                    } else if (current == '\'' && (previous == null || previous.charValue() != '\\')) {
                        // A single quote inside double quotes is kept literally, and so is a
                        // double quote inside single quotes. Quote marks that open or close a
                        // quoted part are never added to an argument.
                        if (inSingleQuote) {
                            inSingleQuote = false;
                        } else if (inDoubleQuote) {
                            argument.append(current);
                        } else {
                            inSingleQuote = true;
                        }
                    } else if (current == '"' && (previous == null || previous.charValue() != '\\')) {
                        if (inDoubleQuote) {
                            inDoubleQuote = false;
                        } else if (inSingleQuote) {
                            argument.append(current);
                        } else {
                            inDoubleQuote = true;
                        }
                    } else {
                        argument.append(current);
                    }
                }
                // Flushes the last argument, since inside the loop only a space adds one. An
                // unclosed quote makes the rest of the string one argument, and an empty quoted
                // pair adds nothing.
                if (argument.length() > 0) {
                    arguments.add(argument.toString());
                }
                String[] argumentArray = arguments.toArray(new String[0]);
                // Returns at once and runs FFmpeg on a background thread. Completion goes to
                // AudioExtractCallback, so the popup is dismissed while extraction is still
                // running.
                FFmpegKit.executeWithArgumentsAsync(argumentArray, completeCallback, logCallback, statisticsCallback);
                doneCallback.dismissPopup();
                break;
            }
            case 2: {
                ArrayList sharedList = AppUtils.videoItems;
                try {
                    Intent[] intents = new Intent[1];
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    // The authority is the package name plus .provider and must match a
                    // FileProvider declared for the app. getUriForFile throws
                    // IllegalArgumentException for a file outside its configured paths, which the
                    // catch turns into a toast.
                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                                    new File(video.getPath())));
                    // Lets the app picked in the chooser read the content URI through this grant.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intents[0] = Intent.createChooser(shareIntent, "Share via");
                    context.startActivities(intents);
                } catch (Exception ignored) {
                    Toast.makeText(context, pvm.hd.video.player.R.string.somethings_went_wrong, Toast.LENGTH_SHORT).show();
                }
                // The popup is dismissed whether sharing started or failed.
                doneCallback.dismissPopup();
                break;
            }
            default: {
                com.google.android.material.bottomsheet.BottomSheetDialog detailsDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
                detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                detailsDialog.setContentView(2131558488);
                Window window = detailsDialog.getWindow();
                Objects.requireNonNull(window);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A colour value of 0 is fully transparent, so only the sheet layout's own tinted
                // background shows.
                detailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                detailsDialog.getWindow().getAttributes().windowAnimations = 2131951926;
                detailsDialog.getWindow().setGravity(Gravity.BOTTOM);
                TextView pathLabel = (TextView) detailsDialog.findViewById(2131363021);
                TextView nameValue = (TextView) detailsDialog.findViewById(2131362937);
                TextView extraValue = (TextView) detailsDialog.findViewById(2131362932);
                TextView sizeLabel = (TextView) detailsDialog.findViewById(2131363023);
                TextView optionalValue = (TextView) detailsDialog.findViewById(2131362931);
                TextView sizeValue = (TextView) detailsDialog.findViewById(2131362940);
                TextView durationLabel = (TextView) detailsDialog.findViewById(2131363019);
                TextView dateValue = (TextView) detailsDialog.findViewById(2131362933);
                TextView nameLabel = (TextView) detailsDialog.findViewById(2131363020);
                TextView durationValue = (TextView) detailsDialog.findViewById(2131362935);
                TextView resolutionValue = (TextView) detailsDialog.findViewById(2131362939);
                TextView dateLabel = (TextView) detailsDialog.findViewById(2131362974);
                TextView locationValue = (TextView) detailsDialog.findViewById(2131362938);
                TextView extraLabel = (TextView) detailsDialog.findViewById(2131362874);
                TextView optionalLabel = (TextView) detailsDialog.findViewById(2131362868);
                TextView resolutionLabel = (TextView) detailsDialog.findViewById(2131363022);
                ThemeHelper themeHelper = new ThemeHelper(context);
                View sheetBackground = detailsDialog.findViewById(2131362347);
                Objects.requireNonNull(sheetBackground);
                themeHelper.tintBackground(sheetBackground);
                ImageView headerIcon = (ImageView) detailsDialog.findViewById(2131362231);
                Objects.requireNonNull(headerIcon);
                themeHelper.tintIcon(headerIcon);
                TextView titleView = (TextView) detailsDialog.findViewById(2131362941);
                Objects.requireNonNull(titleView);
                titleView.setTextColor(themeHelper.textColor);
                // Only the sheet, header icon and title were null-checked; every other view looked
                // up above must exist in this layout for the calls below.
                themeHelper.styleLabel(pathLabel);
                themeHelper.styleLabel(extraLabel);
                themeHelper.styleLabel(optionalLabel);
                themeHelper.styleLabel(sizeLabel);
                themeHelper.styleLabel(durationLabel);
                themeHelper.styleLabel(nameLabel);
                themeHelper.styleLabel(resolutionLabel);
                themeHelper.styleLabel(dateLabel);
                themeHelper.styleValue(nameValue);
                themeHelper.styleValue(extraValue);
                themeHelper.styleValue(optionalValue);
                themeHelper.styleValue(sizeValue);
                themeHelper.styleValue(dateValue);
                themeHelper.styleValue(durationValue);
                themeHelper.styleValue(resolutionValue);
                themeHelper.styleValue(locationValue);
                nameValue.setText(video.getDisplayName());
                sizeValue.setText(AppUtils.formatFileSize(video.getSize()));
                // If formatDate applies this as a SimpleDateFormat pattern, the result shows an
                // abbreviated month, day, year and a 12-hour time with an AM/PM marker.
                dateValue.setText(AppUtils.formatDate(video.getDate(), "MMM dd, yyyy hh:mm aa"));
                durationValue.setText(AppUtils.formatDuration(video.getDuration()));
                resolutionValue.setText(video.getResolution());
                // Location shows the folder that holds the file, e.g. /storage/emulated/0/Movies
                // for /storage/emulated/0/Movies/a.mp4. A path with no parent makes requireNonNull
                // throw.
                File parentFile = new File(video.getPath()).getParentFile();
                Objects.requireNonNull(parentFile);
                locationValue.setText(parentFile.getAbsolutePath());
                // The extra and optional rows, both label and value, are always hidden here.
                extraValue.setVisibility(View.GONE);
                extraLabel.setVisibility(View.GONE);
                optionalValue.setVisibility(View.GONE);
                optionalLabel.setVisibility(View.GONE);
                detailsDialog.show();
                doneCallback.dismissPopup();
                break;
            }
        }
    }
}
