/* Stand-in for ExoPlayer's MediaSourceEventListener as app.runner2.MultiTask's case 11 tells it of changed media data. */
package source;

public interface SourceListener {
    void onDataChanged(int windowIndex, MediaId mediaPeriodId, LoadData data);
}
