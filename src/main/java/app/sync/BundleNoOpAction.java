package app.sync;

import android.os.Bundle;

import q0.o;
import q0.s.b.l;
import q0.s.c.j;
import q0.s.c.k;

public final class BundleNoOpAction extends k implements l<Bundle, o> {
    /**
     * Stateless, so one shared instance serves every caller; invoke leaves the bundle untouched.
     */
    public static final BundleNoOpAction INSTANCE = new BundleNoOpAction();

    public BundleNoOpAction() {
        super(1);
    }

    @Override
    public o invoke(Bundle bundle) {
        j.e(bundle, "$receiver");
        return o.a;
    }
}
