/* Stand-in for Glide's private DefaultImageHeaderParser.Reader.EndOfFileException: thrown by a ByteReader when its
 * stream ends before the bytes asked for. */
package header;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
