/*
 * Singleton Kotlin one-argument function over a Bundle that does nothing and returns Unit; invoke
 * still rejects a null bundle, and super(1) records the arity of one.
 */
package app.sync;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BundleNoOpAction extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public static final BundleNoOpAction INSTANCE = new BundleNoOpAction();

    public BundleNoOpAction() {
        super(1);
    }

    @Override
    public Unit invoke(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "$receiver");
        return Unit.INSTANCE;
    }
}
