/*
 * Keeps a submit button in step with a Stripe multiline card widget. After every edit it asks the
 * widget for a card and turns the button on at full opacity when one comes back, or off and dimmed
 * otherwise.
 */
package app.base.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.stripe.android.view.CardMultilineWidget;

import app.util.ViewUtils;

public final class CardInputWatcherB implements TextWatcher {
    public final CardMultilineWidget widget;
    public final Button button;

    public CardInputWatcherB(CardMultilineWidget cardMultilineWidget, Button button) {
        this.widget = cardMultilineWidget;
        this.button = button;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The widget returns null here while the entered card details are incomplete or invalid,
        // so the button stays disabled until they are.
        if (this.widget.getPaymentMethodCard() != null) {
            ViewUtils.enable(this.button);
            this.button.setAlpha(1.0F);
        } else {
            ViewUtils.disable(this.button);
            this.button.setAlpha(0.5F);
        }
    }
}
