package database;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's audio-track choices ("AudioPreferences"), kept while the player is open. */
public class AudioHelper {
    public final SharedPreferences prefs;

    public AudioHelper(Context context) {
        prefs = context.getSharedPreferences("AudioPreferences", Context.MODE_PRIVATE);
    }
}
