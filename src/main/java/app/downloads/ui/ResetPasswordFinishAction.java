/*
 * A no-argument action that finishes the ResetPasswordActivity it was given and returns Unit.
 */
package app.downloads.ui;

import com.almevik.trainnr.member.view.settings.ResetPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final ResetPasswordActivity holder;

    public ResetPasswordFinishAction(ResetPasswordActivity holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        // Calling finish closes the activity when the action is invoked.
        this.holder.finish();
        return Unit.INSTANCE;
    }
}
