/*
 * Text field for card numbers that names the card brand from the digits typed so far and shows
 * that brand's logo as the end drawable. The constructor checks any starting text first. It then
 * attaches a text watcher and an input filter, both given this field, plus a 19-character cap that
 * counts spaces.
 */
package com.almevik.trainnr.member.components;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputEditText;

import app.input.CreditCardInputFilter;
import app.main.member.common.input.CreditCardTextWatcher;

public class CreditCardEditText extends TextInputEditText {

    public String cardType= "UNKNOWN";

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateCardType();
        addTextChangedListener(new CreditCardTextWatcher(this));
        InputFilter[] filters = {new CreditCardInputFilter(this), new InputFilter.LengthFilter(19)};
        setFilters(filters);
    }

    /**
     * Spaces are stripped, then brands are tried in order and the first match wins. String.matches
     * needs the whole string to match, so patterns without a trailing range accept only exact
     * prefixes, e.g. "30" is Diners_Club. Returns false only when no brand matches and the field
     * holds text, e.g. "3"; empty input gives UNKNOWN and true.
     */
    public boolean updateCardType() {
        boolean result = true;
        String cardNumber = getText().toString().replace(" ", "").trim();
        // Any number that begins with 4 counts as Visa, however short it is.
        if(cardNumber.startsWith("4") || cardNumber.matches("4[0-9]{12}(?:[0-9]{3})?")){
            setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_visa_logo_border,0);
            cardType = "Visa";
        } else if(cardNumber.matches("^(?:5[1-5])[0-9]{0,14}") || cardNumber.matches("^(?:222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{0,12}") || cardNumber.matches("^(?:2223|5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$")){
            setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_master_card_border,0);
            cardType = "MasterCard";
        }
        else if(cardNumber.matches("^3[47][0-9]{0,13}")){
            setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_amex_logo_border,0);
            cardType = "American_Express";
        } else if(cardNumber.matches("^6(?:011|5)") || cardNumber.matches("^6(?:011|5[0-9]{1,2})[0-9]{0,12}")){
            setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_discover_card_border,0);
            cardType = "Discover";
        }
        else if(cardNumber.matches("^2131|1800") || cardNumber.matches("^(?:2131|3088|1800|35\\d{0,3})\\d{0,11}$")){
            setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_jcb_logo_border,0);
            cardType = "JCB";
        }else if(cardNumber.matches("^3800|30|38[0-5]") || cardNumber.matches("^3(?:0[0-5]|[68][0-9])[0-9]{0,11}$")){
            setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_diners_club_border,0);
            cardType = "Diners_Club";
        }else{
            setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_default_card,0);
            cardType = "UNKNOWN";
            result = getText().toString().trim().isEmpty();
        }
        return result;
    }

    public String getCardNumber(){
        return getText().toString().replace(" ", "").trim();
    }

    public String getCardType(){
        return cardType;
    }
}
