/*
 * Hides the activity's loader, then shows the message as a toast; the activity must be non-null,
 * and Toast.makeText needs a thread with a Looper.
 */
package app.sync;

import android.widget.Toast;

import app.base.ui.BaseActivity;

public final class ToastRunnable implements Runnable {
    public final BaseActivity activity;
    public final String message;

    public ToastRunnable(BaseActivity weakReference, String str) {
        this.activity = weakReference;
        this.message = str;
    }

    @Override
    public void run() {
        BaseActivity baseActivity = activity;
        baseActivity.dismissLoader();
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(baseActivity, message, 1).show();
    }
}
