/*
 * Runs one button of the update dialog as a Kotlin no-argument function bound to the activity
 * state it was built with. invoke first sends kind 0 to the store, then, whatever the kind, closes
 * every activity in the task when state.flag is set.
 */
package app.discover;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.base.ui.BaseActivity;
import app.sync.ActivityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The two buttons of the app update dialog. Kind 0 (positive) opens the app's store page; kind 1
 * (negative) leaves the dialog closed. When the update is forced (state.flag), both close the app,
 * so the old version cannot be used.
 */
public final class UpdateDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final ActivityState state;

    public UpdateDialogAction(int kind, ActivityState state) {
        // Arity 0 tells the Kotlin lambda base class that this function takes no arguments.
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Unit invoke() {
        BaseActivity activity = this.state.activity;
        // Any kind other than 0 skips the store step and goes straight to the flag check.
        if (this.kind == 0) {
            String packageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // No store app: the store page opens in the browser.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        // finishAffinity runs after startActivity, so the store or browser has already been
        // launched when the app's activities close.
        if (this.state.flag) {
            activity.finishAffinity();
        }
        return Unit.INSTANCE;
    }
}
