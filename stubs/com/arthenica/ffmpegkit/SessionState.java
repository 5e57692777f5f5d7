/*
 * STAND-IN for FFmpegKit (com.arthenica:ffmpeg-kit, withdrawn from the registries): a session's state.
 */
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
