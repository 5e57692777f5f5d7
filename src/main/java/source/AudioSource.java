package source;

import android.content.Context;

/** Where the song scan reads MediaStore from. */
public final class AudioSource {

    public final Context context;

    public AudioSource(Context context) {
        this.context = context;
    }
}
