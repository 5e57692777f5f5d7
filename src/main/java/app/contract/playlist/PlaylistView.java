package app.contract.playlist;

import views.BaseView;

/** A screen of song collections (playlists, history, a playlist's songs); the hooks follow the network. */
public interface PlaylistView extends BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }
}
