package source;

import android.content.Context;

/** Where the video scan reads MediaStore from. */
public final class VideoSource {

    public final Context context;

    public VideoSource(Context context) {
        this.context = context;
    }
}
