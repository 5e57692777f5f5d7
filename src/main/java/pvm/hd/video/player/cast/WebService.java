package pvm.hd.video.player.cast;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import i8.w_2;

import j9.e_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;

import pvm.hd.video.player.activity.VideoPlayerActivity;

import r9.c_2;
import r9.d_2;

public class WebService extends IntentService {
    public WebService() {
        super("blank");
    }

    @Override
    public final void onDestroy() {
        CountDownLatch latch = q9.a_2.b;
        if (latch == null) {
            q9.a_2.a.b(Level.SEVERE, "Server not started");
        } else {
            latch.countDown();
            q9.a_2.b = null;
        }
        Log.d("WebService", "Service destroyed");
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String[] args = {"-h", VideoPlayerActivity.localIp, "-p", "8080", "-d", Environment.getExternalStorageDirectory().getAbsolutePath()};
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
                rootDirs.add(new File(args[i + 1]).getAbsoluteFile());
            } else if (args[i].startsWith("--cors")) {
                int startIndex = args[i].indexOf('=');
                if (startIndex > 0) {
                    cors = args[i].substring(startIndex + 1);
                } else {
                    cors = "*";
                }
            } else if ("--licence".equalsIgnoreCase(args[i])) {
                System.out.println(c_2.p + "\n");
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
        Iterator<d_2> plugins = ServiceLoader.load(d_2.class).iterator();
        if (plugins.hasNext()) {
            throw B.a_2.h(plugins);
        }

        e_2 httpServer = new c_2(host, port, rootDirs, quiet, cors);
        w_2 logger = q9.a_2.a;
        if (q9.a_2.b != null) {
            logger.b(Level.INFO, "Server is already started.\n");
        } else {
            try {
                q9.a_2.b = new CountDownLatch(1);
                httpServer.f();
            } catch (IOException e) {
                logger.b(Level.SEVERE, "Couldn't start server:\n" + e);
                System.exit(-1);
            }
            // Block until the latch is released by onStart or onDestroy
            try {
                logger.b(Level.INFO, "Server started.\n");
                q9.a_2.b.await();
            } catch (InterruptedException ignored) {
            } finally {
                logger.b(Level.INFO, "Server stopped.\n");
                httpServer.g();
            }
        }
        Log.d("WebService", "Service Started on " + VideoPlayerActivity.localIp + ":8080");
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        CountDownLatch latch = q9.a_2.b;
        if (latch == null) {
            q9.a_2.a.b(Level.SEVERE, "Server not started");
        } else {
            latch.countDown();
            q9.a_2.b = null;
        }
        super.onStart(intent, startId);
    }
}
