/* Stand-in for Glide's private DefaultImageHeaderParser.Reader (not reachable from outside Glide): the byte source
 * that the header parser reads, as app.media.ObjectAdapter implements it over an InputStream. */
package header;

import java.io.IOException;

public interface ByteReader {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
