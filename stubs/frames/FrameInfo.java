/* Stand-in for the Pangle player frame info that app.concurrent.ListUpdateRunnable case 24 posts. */
package frames;

public class FrameInfo {
}
