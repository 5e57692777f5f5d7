/* Stand-in for the (unidentified) library list sink that app.listener.AlertDialogBuilder's kind 15 delivers to. */
package delivery;

import java.util.List;

public interface ListSink {
    void deliver(List<?> list);
}
