/* Stand-in for the first-draw listener (a library piece) that app.concurrent.ListUpdateRunnable case 15 removes. */
package draw;

import android.view.View;
import android.view.ViewTreeObserver;
import java.util.ArrayList;

public class DrawListener implements ViewTreeObserver.OnDrawListener {
    /** Whether the first draw happened, and the work that waits for it. */
    public static class State {
        public boolean drawn;
        public final ArrayList<Runnable> pending = new ArrayList<>();
    }

    public final View view;
    public final State state = new State();

    public DrawListener(View view) {
        this.view = view;
    }

    @Override
    public void onDraw() {
    }
}
