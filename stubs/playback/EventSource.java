/* Stand-in for ExoPlayer MediaSourceList's forwarding listener as app.runner2.ActionTask's last case reads its handler. */
package playback;

public class EventSource {
    public Object handler;
}
