/*
 * STAND-IN for FFmpegKit's config (com.arthenica:ffmpeg-kit, withdrawn from the registries): the executor that runs
 * the machine's ffmpeg for FFmpegKit's async calls, and the session-complete bookkeeping that
 * app.concurrent.ListUpdateRunnable case 3 calls.
 */
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKitConfig {

    static final ExecutorService asyncExecutor = Executors.newFixedThreadPool(2);

    /** Sessions completed so far. */
    public static int a;

    /** Marks the session complete. */
    public static void b(FFmpegSession session) {
        a++;
    }
}
