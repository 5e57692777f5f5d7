/* Stand-in for the (unidentified) library result sink that app.runner2.ActionTask's case 1 delivers to. */
package delivery;

import java.io.Serializable;

public interface ResultSink {
    void deliver(int code, Serializable result);
}
