/*
 * Refreshes the card field's brand after every edit: afterTextChanged calls updateCardType on the
 * CreditCardEditText it was built with. The two earlier callbacks do nothing, so the brand is
 * always judged on the finished text.
 */
package app.main.member.common.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.almevik.trainnr.member.components.CreditCardEditText;

/**
 * Keeps the card field's brand (cardType and its icon) in step with the typed number.
 */
public final class CreditCardTextWatcher implements TextWatcher {
    public final CreditCardEditText editText;

    public CreditCardTextWatcher(CreditCardEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.updateCardType();
    }
}
