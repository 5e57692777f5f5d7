/*
 * A File that also carries a timestamp; -1 means unset.
 */
package storage;

import java.io.File;

public final class TimedFile extends File {
    public long timestamp = -1L;

    public TimedFile(File file, String str) {
        super(file, str);
    }
}
