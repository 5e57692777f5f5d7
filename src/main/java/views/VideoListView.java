package views;

import java.util.List;

import pvm.hd.video.player.model.video.VideoList;

/** A screen of videos (a folder's, a playlist's): shows the list it is handed; the network hooks switch the list's ads. */
public interface VideoListView extends BaseView {

    void showVideos(List<VideoList> list);

    void onNetworkConnected();

    void onNetworkDisconnected();
}
