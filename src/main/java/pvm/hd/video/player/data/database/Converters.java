/*
 * Converts between a list of Long values and its JSON text with Gson, and passes null through
 * unchanged in both directions; for example, [1, 2] becomes "[1,2]".
 */
package pvm.hd.video.player.data.database;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public abstract class Converters {

    public static String toJson(List<Long> list) {
        if (list == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new LongListToken2().getType();
        return gson.toJson(list, type);
    }

    public static List<Long> fromJson(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        Gson gson = new Gson();
        // Reading with the ArrayList<Long> token makes Gson build an ArrayList.
        Type type = new LongListToken1().getType();
        return gson.fromJson(jsonString, type);
    }
}
