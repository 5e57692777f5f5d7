package app.contract.songs;

import java.util.List;

import pvm.hd.video.player.model.music.MusicList;
import views.BaseView;

/** The songs screen: shows the device's songs; the loading hooks follow the network (the list's ads). */
public interface SongListView extends BaseView {

    void showSongs(List<MusicList> songs);

    void showLoading();

    void hideLoading();
}
