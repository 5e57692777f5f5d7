/*
 * An HTTP server that answers every request, whatever its path, with the one file it was built
 * with. A Range header such as bytes=100-199, bytes=100- or bytes=-500 gets a 206 response with
 * Content-Range. A range that cannot be served gets 416. A request with no range gets the whole
 * file with a 200. Parse errors and I/O errors become a 404.
 */
package fileserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/** Serves one video file over HTTP on the given port, with byte ranges, for a Cast device to stream. */
public class LocalFileServer extends NanoHTTPD {
    private final File file;

    public LocalFileServer(File file, int port) {
        super(port);
        this.file = file;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String mime = getMimeTypeForFile(file.getName());
        long length = file.length();
        try {
            // NanoHTTPD stores header names in lower case, so the key is "range".
            String range = session.getHeaders().get("range");
            if (range != null && range.startsWith("bytes=")) {
                // The split limit keeps at most two parts, so a multi-range such as "0-1,5-6"
                // fails to parse and gets a 404.
                String[] bounds = range.substring(6).split("-", 2);
                long start = bounds[0].isEmpty() ? 0 : Long.parseLong(bounds[0]);
                long end = bounds.length > 1 && !bounds[1].isEmpty() ? Long.parseLong(bounds[1]) : length - 1;
                // The suffix form: bytes=-500 on a 2000-byte file gives start 1500 and end 1999.
                if (bounds[0].isEmpty() && bounds.length > 1 && !bounds[1].isEmpty()) {
                    start = Math.max(0, length - end);
                    end = length - 1;
                }
                // A start at or past the end, such as bytes=3000- on a 2000-byte file, or an end
                // before the start, gets a 416 response.
                if (start >= length || end < start) {
                    Response response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                    response.addHeader("Content-Range", "bytes */" + length);
                    return response;
                }
                // An end past the file is clamped, so bytes=0-9999 on a 2000-byte file serves
                // bytes 0 to 1999.
                end = Math.min(end, length - 1);
                FileInputStream in = new FileInputStream(file);
                in.skip(start);
                // The stream is skipped to start, and the response reads end - start + 1 bytes,
                // for example 100 bytes for 100-199.
                Response response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, in, end - start + 1);
                response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
                response.addHeader("Accept-Ranges", "bytes");
                return response;
            }
            Response response = newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(file), length);
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        } catch (IOException | NumberFormatException e) {
            // A bad number or an unreadable file gets an empty 404 response.
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
        }
    }
}
