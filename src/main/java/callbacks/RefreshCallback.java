package callbacks;

import app.music.dialog.MusicDetailDialog;
import app.music.presenter.PlaylistLoader;

/** Told when a playlist changed; kind 11 reloads the songs dialog that shows it. */
public final class RefreshCallback {
    public final Object target;
    public final int kind;

    public RefreshCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void refresh() {
        if (kind == 11) {
            MusicDetailDialog dialog = (MusicDetailDialog) target;
            if (dialog.presenter != null && dialog.playlist != null) {
                ((PlaylistLoader) dialog.presenter).loadPlaylistSongs(dialog.playlist);
            }
        }
    }
}
