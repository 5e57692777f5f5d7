/*
 * Runs a NanoHTTPD SimpleWebServer that serves one directory over HTTP on port 8080, at the host
 * address held in VideoPlayerActivity.localIp. onHandleIntent builds a command-line style argument
 * array from the intent's "dir" extra and parses it. It then starts the server and blocks its
 * worker thread on serverLatch. onStart and onDestroy count that latch down, which wakes the
 * worker so it stops the server. No second server is started while serverLatch is set.
 */
package pvm.hd.video.player.cast;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.SimpleWebServer;

import pvm.hd.video.player.activity.VideoPlayerActivity;

public class WebService extends IntentService {
    /** Released to stop the running server; null while none runs. */
    public static CountDownLatch serverLatch;
    public static final Logger LOG = Logger.getLogger(WebService.class.getName());

    public WebService() {
        // The string is only the name IntentService gives its worker thread.
        super("blank");
    }

    @Override
    public final void onDestroy() {
        // Releasing the latch lets a worker blocked in onHandleIntent return from await and stop
        // the server before the service goes away.
        CountDownLatch latch = serverLatch;
        if (latch == null) {
            LOG.log(Level.SEVERE, "Server not started");
        } else {
            latch.countDown();
            serverLatch = null;
        }
        Log.d("WebService", "Service destroyed");
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // With these fixed tokens, only the -h, -p and -d branches below match, and each one reads
        // the token after its flag.
        String[] args = {"-h", VideoPlayerActivity.localIp, "-p", "8080", "-d", intent.getStringExtra("dir")};
        ArrayList<File> rootDirs = new ArrayList<>();
        String host = null;
        int port = 8080;
        boolean quiet = false;
        String cors = null;
        HashMap<String, String> parms = new HashMap<>();

        for (int i = 0; i < args.length; i++) {
            if ("-h".equalsIgnoreCase(args[i]) || "--host".equalsIgnoreCase(args[i])) {
                host = args[i + 1];
            } else if ("-p".equalsIgnoreCase(args[i]) || "--port".equalsIgnoreCase(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("-q".equalsIgnoreCase(args[i]) || "--quiet".equalsIgnoreCase(args[i])) {
                quiet = true;
            } else if ("-d".equalsIgnoreCase(args[i]) || "--dir".equalsIgnoreCase(args[i])) {
                // Each -d adds an absolute root directory; when there is none, the current working
                // directory is served instead.
                rootDirs.add(new File(args[i + 1]).getAbsoluteFile());
            } else if (args[i].startsWith("--cors")) {
                int startIndex = args[i].indexOf('=');
                if (startIndex > 0) {
                    cors = args[i].substring(startIndex + 1);
                } else {
                    cors = "*";
                }
            } else if ("--licence".equalsIgnoreCase(args[i])) {
                System.out.println("NanoHTTPD SimpleWebServer\n");
            } else if (args[i].startsWith("-X:")) {
                int dot = args[i].indexOf('=');
                if (dot > 0) {
                    String name = args[i].substring(0, dot);
                    String value = args[i].substring(dot + 1, args[i].length());
                    parms.put(name, value);
                }
            }
        }
        if (rootDirs.isEmpty()) {
            rootDirs.add(new File(".").getAbsoluteFile());
        }

        parms.put("host", host);
        parms.put("port", "" + port);
        parms.put("quiet", String.valueOf(quiet));
        StringBuilder sb = new StringBuilder();
        for (File dir : rootDirs) {
            if (sb.length() > 0) {
                sb.append(":");
            }
            try {
                sb.append(dir.getCanonicalPath());
            } catch (IOException ignored) {
            }
        }
        parms.put("home", sb.toString());
        NanoHTTPD httpServer = new SimpleWebServer(host, port, rootDirs, quiet, cors);
        Logger logger = LOG;
        // A latch left over from an earlier intent means a server is already running, so this
        // request starts nothing.
        if (serverLatch != null) {
            logger.log(Level.INFO, "Server is already started.\n");
        } else {
            CountDownLatch latch;
            try {
                latch = new CountDownLatch(1);
                serverLatch = latch;
                httpServer.start();
            } catch (IOException e) {
                logger.log(Level.SEVERE, "Couldn't start server:\n" + e);
                serverLatch = null;
                return;
            }
            // Block until the latch is released by onStart or onDestroy
            try {
                logger.log(Level.INFO, "Server started.\n");
                // Blocks the worker thread until onStart or onDestroy counts the latch down or the
                // thread is interrupted; the finally block then stops the server.
                latch.await();
            } catch (InterruptedException ignored) {
            } finally {
                logger.log(Level.INFO, "Server stopped.\n");
                httpServer.stop();
            }
        }
        Log.d("WebService", "Service Started on " + VideoPlayerActivity.localIp + ":8080");
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        // Runs before super.onStart queues the new intent. Releasing the latch first frees the
        // single worker thread, so the old server stops and the new intent can then start a fresh
        // one.
        CountDownLatch latch = serverLatch;
        if (latch == null) {
            LOG.log(Level.SEVERE, "Server not started");
        } else {
            latch.countDown();
            serverLatch = null;
        }
        super.onStart(intent, startId);
    }
}
