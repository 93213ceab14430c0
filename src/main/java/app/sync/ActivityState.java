/*
 * Holds a non-null BaseActivity together with a boolean flag; both fields are final, and the
 * constructor rejects a null activity.
 */
package app.sync;

import app.base.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityState {
    public final BaseActivity activity;
    public final boolean flag;

    public ActivityState(BaseActivity baseActivity, boolean flag) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        this.activity = baseActivity;
        this.flag = flag;
    }
}
