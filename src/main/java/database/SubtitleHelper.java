package database;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's subtitle choices ("SubtitlePreferences"), kept while the player is open. */
public class SubtitleHelper {
    public final SharedPreferences prefs;

    public SubtitleHelper(Context context) {
        prefs = context.getSharedPreferences("SubtitlePreferences", Context.MODE_PRIVATE);
    }
}
