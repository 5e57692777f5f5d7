/* Stand-in for FFmpegKit's config (no longer served): the session-complete bookkeeping that app.concurrent.ListUpdateRunnable case 3 calls. */
package com.arthenica.ffmpegkit;

import ffmpeg.FFmpegSession;

public class FFmpegKitConfig {
    /** Sessions completed so far. */
    public static int a;

    /** Marks the session complete. */
    public static void b(FFmpegSession session) {
        a++;
    }
}
