package app.bradeto;

import q0.Unit;
import q0.s.b.Function0;
import q0.s.c.Lambda;

public final class OuterCallAction extends Lambda implements Function0 {

    public final BradeToFragment.ActionObserver code;


    public OuterCallAction(BradeToFragment.ActionObserver code) {
        super(0);
        this.code = code;

    }

    /**
     * Calls the observer's fragment with the observer's stored argument, then returns Unit.
     */
    @Override
    public Object invoke() {
        this.code.fragment.performAction(this.code.argument);
        return Unit.a;
    }
}
