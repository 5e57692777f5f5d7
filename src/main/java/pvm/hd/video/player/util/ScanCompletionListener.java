/*
 * Moves each media-scan completion onto the main thread by posting a ListUpdateRunnable that
 * carries this listener, the scanned path and false.
 */
package pvm.hd.video.player.util;

import app.data.repo.SettingsHolder;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SettingsHolder callback;

    public ScanCompletionListener(SettingsHolder callback) {
        this.callback = callback;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new app.concurrent.ListUpdateRunnable(29, this, path, false));
    }
}
