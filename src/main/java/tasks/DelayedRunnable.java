package tasks;

import androidx.recyclerview.widget.RecyclerView;

/** Posted from a periodic task: runs that task again (kind 20: refreshes the list adapter it holds). */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                // The private-video list after a scan.
                ((RecyclerView.Adapter<?>) target).notifyDataSetChanged();
                return;
            default:
                ((Runnable) target).run();
        }
    }
}
