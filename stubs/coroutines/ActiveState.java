/* Stand-in for the "not yet completed" state of the run-once completion that app.media.TaskHolder checks. */
package coroutines;

public class ActiveState {
}
