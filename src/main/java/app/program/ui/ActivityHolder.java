/*
 * Wraps a BaseActivity in a final field so that an observer can reach that screen.
 */
package app.program.ui;

import app.base.ui.BaseActivity;

/**
 * The screen whose loader and message dialog an ActivityStateObserver drives.
 */
public final class ActivityHolder {
    public final BaseActivity activity;

    public ActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
