/* Stand-in for Glide's executor thread request that app.concurrent.ListUpdateRunnable case 7 runs. */
package threads;

public class Request {
    public boolean strictMode;
    public Object callback;
}
