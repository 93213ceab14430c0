/*
 * Wraps one of two actions on an o0.a.a.a.a.j object as a Runnable, so either can be handed to
 * whatever executes runnables. Kind 0 sets that object's field A to true, kind 1 calls its method
 * c(), and any other kind throws NullPointerException when run.
 */
package unnamed;

public final class PendingStateRunnable implements Runnable {
    // 0 sets the pending flag, 1 runs the worker
    public final int kind;
    public final Object worker;

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((o0.a.a.a.a.j) this.worker).c();
            return;
        }
        ((o0.a.a.a.a.j) this.worker).A = true;
    }

    public PendingStateRunnable(int i, Object obj) {
        this.kind = i;
        this.worker = obj;
    }
}
