package autoscroll;

/**
 * The clock of one auto-scroll run (the list's edge auto-scroll): when it started and stopped, how
 * fast it ramps up, and how far each step moves.
 */
public final class ScrollState {
    public int rampUpDuration = 500;
    public int delay = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long lastTime;
    public float ratio;
    public float scale;

    /** Speed factor at the given time: ramps up from the start, then down after a stop. */
    public float interpolate(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * constrain((now - startTime) / (float) rampUpDuration);
        }
        return (1f - ratio) + ratio * constrain((now - stopTime) / (float) delay);
    }

    private static float constrain(float value) {
        return value < 0f ? 0f : Math.min(value, 1f);
    }
}
