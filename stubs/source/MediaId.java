/* Stand-in for ExoPlayer's MediaPeriodId as app.runner2.ActionTask's last case passes it on. */
package source;

public class MediaId {
}
