/* Stand-in for the (library) first-draw class that app.concurrent.ListUpdateRunnable case 15 initialises. */
package views;

public final class PlaylistViewHolder {
    public static boolean initialized;

    private PlaylistViewHolder() {
    }

    public static void init() {
        initialized = true;
    }
}
