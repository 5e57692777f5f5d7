package app.media.task;

import java.util.concurrent.Callable;

import cache.ConnectionHolder;

import result.ResultWrapper;

public final class VideoLoadTask implements Callable {

    public static final VideoLoadTask INSTANCE = new VideoLoadTask();

    @Override
    public final Object call() {
        return ResultWrapper.wrap(ConnectionHolder.getInstance().getVideos());
    }

}
