/*
 * STAND-IN for FFmpegKit (com.arthenica:ffmpeg-kit, withdrawn from the registries): only the members the app
 * calls. It hands the arguments to the ffmpeg program of the machine (Debian's ffmpeg, or the one named by the
 * system property "ffmpeg.path") on a background thread and reports the exit code to the completion callback.
 */
package com.arthenica.ffmpegkit;

/** Receives each line that ffmpeg writes. */
public interface LogCallback {
    void apply(String line);
}
