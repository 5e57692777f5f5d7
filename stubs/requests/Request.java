/* Stand-in for a (library) request that app.concurrent.ListUpdateRunnable case 19 dispatches. */
package requests;

public class Request {
}
