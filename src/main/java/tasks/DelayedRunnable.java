package tasks;

/** Runs its target again when posted, so a periodic task can re-post itself through the handler. */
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
            default:
                ((Runnable) target).run();
        }
    }
}
