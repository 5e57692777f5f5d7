/* Stand-in for FFmpegKit's session (FFmpegKit is no longer served): its completion callback. */
package ffmpeg;

public class FFmpegSession {
    public Object callback;
}
