package com.almevik.trainnr.member.view.loginregistration;

import android.view.View;

// Shows the given view while the observed field has focus and hides it otherwise.
public final class FocusVisibilityListener implements View.OnFocusChangeListener {
    public final View view;

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.view.setVisibility(View.VISIBLE);
        } else {
            // GONE, rather than INVISIBLE, so the hidden view gives up its layout space.
            this.view.setVisibility(View.GONE);
        }
    }

    public FocusVisibilityListener(View view) {
        this.view = view;
    }
}
