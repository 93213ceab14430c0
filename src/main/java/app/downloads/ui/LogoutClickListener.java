/*
 * Handles a logout click by showing the activity's confirmation popup with the logout_confirmation
 * message. When the user confirms, LogoutConfirmAction asks FcmTokenRepository to log out. The
 * result of that call goes to a LogoutObserver, which reaches back to the activity through this
 * listener.
 */
package app.downloads.ui;

import android.view.View;

import app.base.ui.BaseActivity;
import app.member.repo.FcmTokenRepository;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.settings.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LogoutClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        String string = settingActivity.getString(R.string.logout_confirmation);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.logout_confirmation)");
        // The title argument is an empty string, and the confirm action keeps a reference to this
        // listener so it can reach the activity later.
        settingActivity.showConfirmPopup(false, "", string, new LogoutConfirmAction(this), null);
    }

    /** Runs the logout request once the user confirms the popup. */
    public static final class LogoutConfirmAction extends Lambda<Unit> implements Function0<Unit> {
        public final LogoutClickListener outer;

        public LogoutConfirmAction(LogoutClickListener outer) {
            super(0);
            this.outer = outer;
        }

        @Override
        public Unit invoke() {
            // The observer holds this action, so the result can find the activity through outer.
            FcmTokenRepository.INSTANCE.logout(this.outer.activity, new LogoutObserver<>(this));
            return Unit.INSTANCE;
        }
    }
}
