/*
 * After each edit to a watched field, it asks MyProfileActivity.validateFields about the whole
 * array of fields, not only the one that changed. It enables the button at full opacity when they
 * pass and disables it at half opacity when they fail. So one watcher can be attached to every
 * field in the array.
 */
package app.profile.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

/** Enables the button only while the given fields are valid. */
public final class FieldsTextWatcher implements TextWatcher {
    public final MyProfileActivity activity;
    public final EditText[] texts;
    public final Button button;

    public FieldsTextWatcher(MyProfileActivity activity, EditText[] texts, Button button) {
        this.activity = activity;
        this.texts = texts;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (MyProfileActivity.validateFields(activity, texts)) {
            app.util.ViewUtils.enable(button);
            button.setAlpha(1.0F);
        } else {
            app.util.ViewUtils.disable(button);
            button.setAlpha(0.5F);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
