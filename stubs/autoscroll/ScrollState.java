/* Stand-in for AndroidX AutoScrollHelper's ClampedScroller (private there) as app.ads3.TimeoutRunnable's scroll step reads it. */
package autoscroll;

public class ScrollState {
    public long startTime;
    public long stopTime = -1L;
    public long lastTime;
    public float ratio;
    public int delay;
    public float scale = 1f;
    public int rampUp = 500;

    /** Ramp from 0 to 1 over rampUp milliseconds since the start. */
    public float interpolate(long now) {
        if (now < startTime) {
            return 0f;
        }
        return Math.min(1f, (now - startTime) / (float) rampUp) * ratio * 2f;
    }
}
