/* Stand-in for ExoPlayer's ListenerSet.Event as app.runner2.ActionTask's case 5 invokes it on each listener. */
package events;

public interface ListenerEvent {
    void invoke(Object listener);
}
