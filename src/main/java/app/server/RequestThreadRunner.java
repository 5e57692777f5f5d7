/*
 * Runs each NanoHTTPD client handler or plain Runnable on its own new daemon thread and records it
 * in a shared synchronized list. Thread names carry a running count.
 */
package app.server;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestThreadRunner {
    /**
     * Synchronized so that several threads adding work at the same time don't corrupt the list.
     */
    public final List activeRequests;
    public long requestCount;
    /**
     * Every value of i ends with the same empty synchronized list, because case 1 falls through to
     * default.
     */
    public RequestThreadRunner(int i) {
        switch (i) {
            case 1:

            default:

                List synchronizedList = Collections.synchronizedList(new ArrayList());
                this.activeRequests = synchronizedList;
        }

    }

    public void exec(NanoHTTPD.ClientHandler httpSession) {
        // The counter is incremented before the name is built, so the first thread is named
        // "NanoHttpd Request Processor (#1)" and the second "(#2)".
        this.requestCount++;
        this.activeRequests.add(httpSession);
        Thread requestThread = new Thread(httpSession);
        // Daemon threads don't keep the JVM alive once all non-daemon threads have ended.
        requestThread.setDaemon(true);
        requestThread.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
        requestThread.start();
    }

    public void execTask(Runnable runnable) {
        this.requestCount++;
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
        this.activeRequests.add(runnable);
        thread.start();
    }

}
