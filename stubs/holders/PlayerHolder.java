/* Stand-in for the font-request holder whose callback app.concurrent.ListUpdateRunnable case 9 calls. */
package holders;

public class PlayerHolder {
    public Object callback;
}
