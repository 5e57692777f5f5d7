/*
 * Callback that receives one chosen VideoList.
 */
package app.search.adapter;

import pvm.hd.video.player.model.video.VideoList;

public interface VideoSelectionHandler {
    void onVideoSelected(VideoList video);
}
