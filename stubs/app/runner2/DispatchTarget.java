/* Stand-in for ExoPlayer's DRM EventDispatcher.ListenerAndHandler as app.runner2.ActionTask's case 0 reads it. */
package app.runner2;

public class DispatchTarget {
    public int index;
    public Object id;
}
