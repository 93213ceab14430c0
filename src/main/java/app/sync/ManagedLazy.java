package app.sync;

import com.vimeo.stag.generated.Stag;

import q0.f_2;
import q0.s.b.a;
import q0.s.c.j;
import q0.w.h;

public final class ManagedLazy<PROPTYPE> implements Resettable {
    /**
     * Volatile, so a delegate replaced by reset is seen by getValue on other threads.
     */
    public volatile f_2<? extends PROPTYPE> delegate;
    public final ResettableRegistry manager;
    public final a<PROPTYPE> initializer;

    public ManagedLazy(ResettableRegistry resettableRegistry, a<? extends PROPTYPE> init) {
        j.e(resettableRegistry, "manager");
        j.e(init, "init");
        this.manager = resettableRegistry;
        this.initializer = (a<PROPTYPE>) init;
        this.delegate = Stag.c1(new ManagedInitializer<>(this));
    }

    public final PROPTYPE getValue(h property) {
        j.e(property, "property");
        return (PROPTYPE) this.delegate.getValue();
    }

    @Override
    public void reset() {
        // A fresh delegate wraps a new ManagedInitializer, so the initializer can run again.
        this.delegate = Stag.c1(new ManagedInitializer<>(this));
    }
}
