package views;

import app.contract.playlist.PlaylistView;

/** A screen that shows a list of videos handed over by its presenter (the video list dialog). */
public interface VideoListView extends PlaylistView {
}
