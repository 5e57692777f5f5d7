package views;

import java.util.List;

import app.contract.playlist.PlaylistView;
import pvm.hd.video.player.model.video.VideoList;

/** A screen that shows a list of videos handed over by its presenter (the video list dialog, a folder's videos). */
public interface VideoListView extends PlaylistView {

    void showVideos(List<VideoList> list);
}
