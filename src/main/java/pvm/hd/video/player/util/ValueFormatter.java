/*
 * Formats one value by mode: mode 0 wraps a String in double quotes, and any other mode prints a
 * Long in decimal.
 */
package pvm.hd.video.player.util;

import java.util.function.Function;

public final class ValueFormatter implements Function<Object, String> {
    public final int mode;

    public ValueFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String apply(Object value) {
        switch (this.mode) {
            case 0:
                return app.ui.DialogWindows.concat("\"", (String) value, "\"");
            default:
                return String.valueOf((Long) value);
        }
    }
}
