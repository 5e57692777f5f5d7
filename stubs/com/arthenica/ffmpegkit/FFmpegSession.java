/*
 * STAND-IN for FFmpegKit (com.arthenica:ffmpeg-kit, withdrawn from the registries): only the members the app
 * calls. It hands the arguments to the ffmpeg program of the machine (Debian's ffmpeg, or the one named by the
 * system property "ffmpeg.path") on a background thread and reports the exit code to the completion callback.
 */
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Runs the arguments once, with -y and -nostdin put first, gathering every output line before
 * handing the exit code to the completion callback; this stub drops the statistics callback,
 * unlike FFmpegKit, which passes progress statistics to it.
 */
public final class FFmpegSession {

    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StringBuilder output = new StringBuilder();
    private ReturnCode returnCode;
    private volatile SessionState state = SessionState.CREATED;
    Future<?> future;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
                  StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
    }

    void run() {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        command.add("-y");
        command.add("-nostdin");
        for (String argument : arguments) {
            command.add(argument);
        }
        int exit;
        state = SessionState.RUNNING;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    if (logCallback != null) {
                        logCallback.apply(line);
                    }
                }
            }
            exit = process.waitFor();
            state = SessionState.COMPLETED;
        } catch (Exception e) {
            output.append(e).append('\n');
            exit = 1;
            state = SessionState.FAILED;
        }
        returnCode = new ReturnCode(exit);
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    public String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output.toString();
    }
}
