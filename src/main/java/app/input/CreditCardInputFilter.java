/*
 * Limits typed or pasted text to digits and spaces. An insertion containing any other character is
 * dropped whole, because returning "" replaces it. Returning null keeps the insertion unchanged.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import com.almevik.trainnr.member.components.CreditCardEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardInputFilter implements InputFilter {

    public CreditCardInputFilter(CreditCardEditText editText) {
    }

    @Override
    public CharSequence filter(CharSequence text, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty insertion, as in a deletion, skips the loop and is accepted.
        for (int i = start; i < end; i++) {
            // The whole inserted text is matched, not just one character. So "4111 1" passes,
            // while "41a1" fails at its first iteration and returns "".
            Matcher match_cc_number = Pattern.compile("[0-9\\ ]*").matcher(String.valueOf(text));

            if (!match_cc_number.matches()) {
                return "";
            }
        }

        return null;
    }
}
