/*
 * Returns the videos ConnectionHolder currently holds in a completed Single, without scanning.
 */
package app.media.task;

import java.util.concurrent.Callable;

import cache.ConnectionHolder;

import io.reactivex.Single;

public final class VideoLoadTask implements Callable {

    public static final VideoLoadTask INSTANCE = new VideoLoadTask();

    @Override
    public final Object call() {
        return Single.just(ConnectionHolder.getInstance().getVideos());
    }

}
