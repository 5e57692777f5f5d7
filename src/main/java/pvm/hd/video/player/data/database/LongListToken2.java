/*
 * Captures ArrayList<Long> as a runtime Type for the toJson call in Converters.
 */
package pvm.hd.video.player.data.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LongListToken2 extends TypeToken<ArrayList<Long>> {
}
