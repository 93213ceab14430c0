/*
 * Zero-argument Kotlin lambda that ProgramStateObserver passes to
 * NetworkErrorHelper.showServerError. Invoking it calls refreshProgramData on that observer's
 * ProgramActivity and returns Unit.
 */
package app.program.ui;

import com.almevik.trainnr.member.view.program.ProgramActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgramRetryAction extends Lambda implements Function0 {
    public final ProgramStateObserver owner;

    public ProgramRetryAction(ProgramStateObserver owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ProgramActivity.refreshProgramData(this.owner.activity);
        return Unit.INSTANCE;
    }
}
