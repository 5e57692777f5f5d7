package pvm.hd.video.player.model.video;

import android.graphics.drawable.Drawable;

/** One icon of the player's control row and whether it is the selected one. */
public class VideoControlIconModel {
    public Drawable icon;
    public boolean selected;

    public VideoControlIconModel(Drawable icon, boolean selected) {
        this.icon = icon;
        this.selected = selected;
    }
}
