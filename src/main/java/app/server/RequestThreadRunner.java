package app.server;

import java.util.List;

import s7.a_2;

public final class RequestThreadRunner {
    public final List activeRequests;
    public long requestCount;
    public RequestThreadRunner(int i) {
        switch (i) {
            case 1:

            default:

                List synchronizedList = com.bytedance.sdk.openadsdk.component.reward.a_2.m();
                this.activeRequests = synchronizedList;
        }

    }

    public void exec(j9.a_2 httpSession) {
        this.requestCount++;
        this.activeRequests.add(httpSession);
        Thread requestThread = new Thread(httpSession);
        requestThread.setDaemon(true);
        requestThread.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
        requestThread.start();
    }

    public void execTask(a_2 runnable) {
        this.requestCount++;
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
        this.activeRequests.add(runnable);
        thread.start();
    }

}
