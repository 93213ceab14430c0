package app.login.callbacks;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import app.binding.ViewIds;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

/**
 * Verification code text watcher callback
 */
public final class VerificationCodeTextWatcher implements TextWatcher {
    public final VerificationCodeActivity activity;
    public final EditText followingField;
    public final EditText ownField;

    public VerificationCodeTextWatcher(VerificationCodeActivity activity, EditText followingField, EditText ownField) {
        this.activity = activity;
        this.followingField = followingField;
        this.ownField = ownField;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Fires after every edit, including a deletion that empties the field.
     */
    @Override
    public void afterTextChanged(final Editable editable) {
        if (editable.length() > 0) {
            // Focus moves on to the following field.
            this.followingField.requestFocus();
            // After 100 ms the watched field switches to input type 18, numeric with password
            // variation (2 | 16). When the following field is the last one, code_6, its cursor is
            // moved to the end of its text.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VerificationCodeTextWatcher.this.ownField.setInputType(18);
                    if (VerificationCodeTextWatcher.this.followingField.equals((EditText) VerificationCodeTextWatcher.this.activity.findCachedView(ViewIds.code_6))) {
                        EditText followingField = VerificationCodeTextWatcher.this.followingField;
                        followingField.setSelection(followingField.getText().toString().length());
                    }
                }
            }, 100);
        } else {
            // An emptied field turns back to plain numeric input (type 2).
            this.ownField.setInputType(2);
        }
        // all six digits entered: enable the next arrow
        if (this.activity.getEnteredOtp().length() == 6) {
            ((ImageView) this.activity.findCachedView(ViewIds.next_arrow)).setImageResource(R.drawable.ic_green_arrow);
            ImageView next_arrow = (ImageView) this.activity.findCachedView(ViewIds.next_arrow);
            app.util.ViewUtils.enable(next_arrow);
            // The screen starts with the arrow hidden: a complete code shows it.
            app.util.ViewUtils.showView(next_arrow);
            return;
        }
        ((ImageView) this.activity.findCachedView(ViewIds.next_arrow)).setImageResource(R.drawable.ic_arrow_grey);
        ImageView next_arrow2 = (ImageView) this.activity.findCachedView(ViewIds.next_arrow);
        app.util.ViewUtils.disable(next_arrow2);
    }
}
