/* Stand-in for the (library) dispatcher that app.concurrent.ListUpdateRunnable cases 18 and 19 hand work to. */
package jobs;

import java.util.ArrayList;

public class Dispatcher {
    public final ArrayList<Object> dispatched = new ArrayList<>();

    public void dispatch(Job job) {
        dispatched.add(job);
    }

    public void dispatch(requests.Request request) {
        dispatched.add(request);
    }
}
