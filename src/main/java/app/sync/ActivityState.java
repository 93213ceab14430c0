package app.sync;

import app.base.ui.BaseActivity;

import q0.s.c.j;

/**
 * Holds an activity together with a boolean flag; both fields are final.
 */
public final class ActivityState {
    public final BaseActivity activity;
    public final boolean flag;

    public ActivityState(BaseActivity baseActivity, boolean flag) {
        j.e(baseActivity, "activity");
        this.activity = baseActivity;
        this.flag = flag;
    }
}
