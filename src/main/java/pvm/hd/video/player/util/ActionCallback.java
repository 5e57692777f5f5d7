/*
 * Two no-argument callbacks: one for when an action starts and one for when it ends.
 */
package pvm.hd.video.player.util;

public interface ActionCallback {
    void onActionStart();

    void onActionEnd();
}
