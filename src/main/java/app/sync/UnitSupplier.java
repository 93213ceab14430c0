/*
 * A zero-argument Kotlin function that only returns Unit. Its shared instance works as a no-op
 * callback.
 */
package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitSupplier instance = new UnitSupplier();

    public UnitSupplier() {
        // The 0 passed up is the function's arity.
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
