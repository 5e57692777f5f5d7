/*
 * Mutable record pairing a view with its position, offsets and acceptance flag.
 */
package app.slidingpanel;

import android.view.View;

public final class ItemInfo {
    public float scrollOffset;
    public int position;
    public View view;
    public boolean accepted;
    public float offset;
}
