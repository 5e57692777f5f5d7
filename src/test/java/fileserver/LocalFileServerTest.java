/*
 * Starts LocalFileServer over a 5000-byte temporary file and fetches the file over loopback HTTP
 * three times: whole, by an explicit byte range and by a suffix range. Every byte holds its own
 * index cut to one byte, so an offset error shows up as a content mismatch and not just as a wrong
 * length. The server is stopped and the file deleted in a finally block, so a failed assertion
 * doesn't leave a listening socket or a stray file behind.
 */
package fileserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class LocalFileServerTest {
    /**
     * Copies the stream into a byte array until read returns -1 at end of stream.
     */
    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Test
    public void servesTheFileWholeAndByRange() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        byte[] bytes = new byte[5000];
        // The cast wraps values above 127, so the pattern repeats every 256 bytes and, for
        // example, byte 300 holds 44.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(file.toPath(), bytes);
        // Port 0 is passed and the URL is built from getListeningPort, so the test never depends
        // on a fixed port being free.
        LocalFileServer server = new LocalFileServer(file, 0);
        server.start();
        try {
            String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getListeningPort() + "/" + file.getName();
            HttpURLConnection whole = (HttpURLConnection) new URL(base).openConnection();
            assertEquals(200, whole.getResponseCode());
            assertEquals("video/mp4", whole.getContentType());
            assertArrayEquals(bytes, read(whole.getInputStream()));

            HttpURLConnection part = (HttpURLConnection) new URL(base).openConnection();
            // Both ends of an HTTP byte range are inclusive, so 100-199 is 100 bytes, which
            // matches copyOfRange(100, 200) with its exclusive end.
            part.setRequestProperty("Range", "bytes=100-199");
            assertEquals(206, part.getResponseCode());
            assertEquals("bytes 100-199/5000", part.getHeaderField("Content-Range"));
            assertArrayEquals(Arrays.copyOfRange(bytes, 100, 200), read(part.getInputStream()));

            HttpURLConnection tail = (HttpURLConnection) new URL(base).openConnection();
            // A suffix range asks for the last 100 bytes: 5000 − 100 = 4900 is the first byte and
            // 4999 the last, as the Content-Range header reports.
            tail.setRequestProperty("Range", "bytes=-100");
            assertEquals(206, tail.getResponseCode());
            assertEquals("bytes 4900-4999/5000", tail.getHeaderField("Content-Range"));
            assertArrayEquals(Arrays.copyOfRange(bytes, 4900, 5000), read(tail.getInputStream()));
        } finally {
            server.stop();
            file.delete();
        }
    }
}
