/*
 * Registry of Resettable objects, filled by ManagedInitializer; resetAll resets each under the
 * list's lock, then empties the list so values register again once recomputed.
 */
package app.sync;

import java.util.Iterator;
import java.util.LinkedList;

public final class ResettableRegistry {
    public final LinkedList<Resettable> resettables = new LinkedList<>();

    public final void resetAll() {
        synchronized (this.resettables) {
            Iterator<Resettable> it = this.resettables.iterator();
            while (it.hasNext()) {
                it.next().reset();
            }
            this.resettables.clear();
        }
    }
}
