/*
 * Kotlin no-argument callback used as the retry action for a server error. It passes the
 * CompletionStatusLoader's stored notification back to the activity's onNotification.
 */
package app.program.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda implements Function0 {

    public final ProgramStateObserver2 owner;

    public RetryLoadAction(ProgramStateObserver2 o) {
        super(0);
        this.owner = o;
    }

    @Override
    public Object invoke() {
        // Reaches the loader through the observer that created this action.
        CompletionStatusLoader loader = this.owner.owner;
        loader.componentActivity.onNotification(loader.notification);
        return Unit.INSTANCE;
    }
}
