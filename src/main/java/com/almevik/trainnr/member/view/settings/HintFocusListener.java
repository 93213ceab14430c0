package com.almevik.trainnr.member.view.settings;

import android.view.View;

/**
 * Shows the given hint view while the watched field has focus and hides it otherwise.
 */
public final class HintFocusListener implements View.OnFocusChangeListener {
    public final View hintView;

    public HintFocusListener(View view) {
        this.hintView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            hintView.setVisibility(View.VISIBLE);
            return;
        }
        // GONE rather than INVISIBLE, so the hint gives up its layout space when focus leaves.
        hintView.setVisibility(View.GONE);
    }
}
