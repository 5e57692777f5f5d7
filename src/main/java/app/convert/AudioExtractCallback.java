/*
 * Runs when an FFmpeg session finishes. It reads the session's return code, then switches to the
 * main thread to close the progress dialog. On success it registers the output file with the media
 * scanner and names it in a toast; otherwise it shows a failure toast.
 */
package app.convert;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;

import pvm.hd.video.player.R;

/** End of "convert to MP3": closes the progress dialog, then adds the new file to the library or tells of the failure. */
public final class AudioExtractCallback implements FFmpegSessionCompleteCallback {

    public final Context context;
    public final String outputPath;
    public final Dialog progressDialog;

    public AudioExtractCallback(Context context, String outputPath, Dialog progressDialog) {
        this.context = context;
        this.outputPath = outputPath;
        this.progressDialog = progressDialog;
    }

    @Override
    public void apply(FFmpegSession session) {
        // Read before posting, so the lambda captures only a boolean. Any return code other than
        // success, including a cancel, counts as failure.
        boolean success = ReturnCode.isSuccess(session.getReturnCode());
        // The dialog and the toasts must be touched on the main thread, and FFmpegKit runs
        // completion callbacks on its own thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The check skips dismissing a dialog that is no longer on screen.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (success) {
                // Scanning adds the new file to the media store, so media queries can find it.
                MediaScannerConnection.scanFile(context, new String[]{outputPath}, null, null);
                Toast.makeText(context, context.getString(R.string.convert_mp3_done, outputPath), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, R.string.convert_mp3_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
