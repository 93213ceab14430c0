/*
 * Contract for objects that ResettableRegistry.resetAll can reset, as ManagedLazy does.
 */
package app.sync;

public interface Resettable {
    void reset();
}
