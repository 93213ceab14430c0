/*
 * Lazy property value that can be recomputed. The first getValue runs the initializer and
 * registers this object with its ResettableRegistry. reset swaps in a fresh Lazy, so the next
 * access recomputes the value and registers again.
 */
package app.sync;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ManagedLazy<PROPTYPE> implements Resettable {
    /**
     * Volatile so a delegate replaced by reset is seen by every thread that reads the value next.
     */
    public volatile Lazy<? extends PROPTYPE> delegate;
    public final ResettableRegistry manager;
    public final Function0<PROPTYPE> initializer;

    public ManagedLazy(ResettableRegistry resettableRegistry, Function0<? extends PROPTYPE> init) {
        Intrinsics.checkNotNullParameter(resettableRegistry, "manager");
        Intrinsics.checkNotNullParameter(init, "init");
        this.manager = resettableRegistry;
        this.initializer = (Function0<PROPTYPE>) init;
        this.delegate = LazyKt.lazy(new ManagedInitializer<>(this));
    }

    public final PROPTYPE getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return (PROPTYPE) this.delegate.getValue();
    }

    @Override
    public void reset() {
        this.delegate = LazyKt.lazy(new ManagedInitializer<>(this));
    }
}
