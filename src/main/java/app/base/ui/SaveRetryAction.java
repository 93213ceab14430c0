/*
 * No-argument retry callback that re-runs BaseActivity.saveAndSync$default with the retry
 * observer's activity and request, passing the remaining arguments exactly as given, then returns
 * Unit.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveRetryAction extends Lambda implements Function0<Unit> {
    public final BaseActivity.RetryObserver observer;

    public SaveRetryAction(BaseActivity.RetryObserver retryObserver) {
        super(0);
        this.observer = retryObserver;
    }

    @Override
    public Unit invoke() {
        BaseActivity.RetryObserver retryObserver = this.observer;
        BaseActivity.saveAndSync$default(retryObserver.activity, retryObserver.request, false, null, 6, null);
        return Unit.INSTANCE;
    }
}
