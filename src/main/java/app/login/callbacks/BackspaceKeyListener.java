/*
 * Handles backspace in a row of single-character code fields. A key-down delete clears the field
 * that has text; if that field is already empty, focus moves to the previous field and that field
 * is cleared instead.
 */
package app.login.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Verification code backspace handler callback
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    public final EditText fromField;
    public final EditText previousField;

    public BackspaceKeyListener(EditText fromField, EditText previousField) {
        this.fromField = fromField;
        this.previousField = previousField;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 0 is ACTION_DOWN, 67 is KEYCODE_DEL
        if (keyEvent == null || keyEvent.getAction() != 0 || keyCode != 67) {
            return false;
        }
        CharSequence text = this.fromField.getText();
        if (text.length() > 0) {
            this.fromField.getText().clear();
        } else {
            this.previousField.requestFocus();
            this.previousField.getText().clear();
        }
        // Returning true consumes the key, so the default delete does not also act on the field.
        return true;
    }
}
