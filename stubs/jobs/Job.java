/* Stand-in for a (library) job that app.concurrent.ListUpdateRunnable case 18 dispatches. */
package jobs;

public class Job {
}
