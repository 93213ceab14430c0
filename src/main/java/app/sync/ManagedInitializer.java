/*
 * Zero-argument function used as the initializer of a ManagedLazy's Lazy delegate; on first access
 * it registers that ManagedLazy with its registry and returns the user initializer's result.
 */
package app.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManagedInitializer<PROPTYPE> extends Lambda<PROPTYPE> implements Function0<PROPTYPE> {
    public final ManagedLazy<PROPTYPE> property;

    public ManagedInitializer(ManagedLazy<PROPTYPE> managedLazy) {
        super(0);
        this.property = managedLazy;
    }

    // Registers the lazy property with its manager, then computes the value.
    @Override
    public final PROPTYPE invoke() {
        ManagedLazy<PROPTYPE> managedLazy = this.property;
        ResettableRegistry resettableRegistry = managedLazy.manager;
        if (resettableRegistry != null) {
            Intrinsics.checkNotNullParameter(managedLazy, "managed");
            // Locks the same list that ResettableRegistry.resetAll locks, so registering never
            // interleaves with a reset pass.
            synchronized (resettableRegistry.resettables) {
                resettableRegistry.resettables.add(managedLazy);
            }
            return this.property.initializer.invoke();
        }
        throw null;
    }
}
