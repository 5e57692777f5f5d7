/*
 * Takes the text submitted in the rename dialog for one video. It trims the text, ignores a blank
 * or unchanged name, and writes the name plus the kept extension as the media store's
 * DISPLAY_NAME. On success it updates the VideoList model and refreshes that adapter row. If the
 * update throws SecurityException, it builds a consent request and launches it through the
 * fragment's pickerLauncher: a write request on API 30 and above, or the recoverable exception's
 * own action on API 29. With no request to launch, it shows an error toast.
 */
package components;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import java.util.Collections;

import pvm.hd.video.player.R;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.model.video.VideoList;
import textinput.TextSubmitListener;

/**
 * The name dialog's answer for renaming a video of the all-videos screen (kind 1): the media store gets the new
 * display name (keeping the extension); when it wants the user's consent, the screen's write request asks for it.
 */
public final class RenameListener implements TextSubmitListener {
    public final VideoListFragment fragment;
    public final String baseName;
    public final String extension;
    public final VideoList video;
    /**
     * The adapter position that is refreshed after a successful rename.
     */
    public final int position;
    public final int kind;

    public RenameListener(VideoListFragment fragment, String baseName, String extension, VideoList video, int position, int kind) {
        this.fragment = fragment;
        this.baseName = baseName;
        this.extension = extension;
        this.video = video;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(String text) {
        String name = text.trim();
        // Text that is only spaces, such as "   ", trims to empty and ends here with a toast.
        if (name.isEmpty()) {
            Toast.makeText(fragment.context, R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared against baseName before the extension is added; a match means no write and no
        // feedback.
        if (name.equals(baseName)) {
            return;
        }
        Uri uri = Uri.parse(video.getUri());
        ContentValues values = new ContentValues();
        // The extension is appended as it stands: the name "trip" with the extension ".mp4"
        // becomes "trip.mp4".
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name + extension);
        try {
            fragment.context.getContentResolver().update(uri, values, null, null);
            // The model and row change only after update() returns, so a rejected write leaves the
            // list as it was.
            video.setDisplayName(name + extension);
            fragment.adapter.notifyItemChanged(position);
        } catch (SecurityException e) {
            PendingIntent intent = null;
            // On API 30 and above, any SecurityException leads to a system write request for this
            // one URI.
            if (Build.VERSION.SDK_INT >= 30) {
                intent = MediaStore.createWriteRequest(fragment.context.getContentResolver(), Collections.singletonList(uri));
            } else if (Build.VERSION.SDK_INT == 29 && e instanceof RecoverableSecurityException) {
                intent = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
            }
            if (intent != null) {
                fragment.pickerLauncher.launch(new IntentSenderRequest.Builder(intent.getIntentSender()).build());
            } else {
                // Below API 29, or with a plain SecurityException on API 29, there is no request
                // to make.
                Toast.makeText(fragment.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
