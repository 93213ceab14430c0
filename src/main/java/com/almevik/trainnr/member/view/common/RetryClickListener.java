/*
 * Dispatches the clicks of NetworkErrorActivity's two buttons: the type chosen at construction
 * selects the action, and target is cast to NetworkErrorActivity when clicked.
 */
package com.almevik.trainnr.member.view.common;

import android.view.View;

import com.almevik.trainnr.member.view.discover.LandingScreenActivity;

import app.util.ViewUtils;

// Type 0 retries once the network is back, type 1 opens the landing screen.
public final class RetryClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    @Override
    public final void onClick(final View v) {
        final int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ViewUtils.openActivity((NetworkErrorActivity) this.target, LandingScreenActivity.class, true, false, null);
            return;
        }
        NetworkErrorActivity.finishIfConnected((NetworkErrorActivity) this.target);
    }

    /**
     * type must be 0 or 1, and target must be a NetworkErrorActivity, or the cast in onClick
     * fails.
     */
    public RetryClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
}
