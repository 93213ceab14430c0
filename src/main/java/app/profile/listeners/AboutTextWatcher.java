/*
 * Updates the about-text character counter after each edit. afterTextChanged finds the counter
 * view inside the stored view and passes the text length to MyProfileActivity.updateCharCount; the
 * other two TextWatcher callbacks do nothing.
 */
package app.profile.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

import app.binding.ViewIds;

/** Updates the character counter of the about text. */
public final class AboutTextWatcher implements TextWatcher {
    public final MyProfileActivity activity;
    public final View view;

    public AboutTextWatcher(MyProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        MyProfileActivity activity = this.activity;
        View view = this.view;
        TextView aboutCount = (TextView) view.findViewById(ViewIds.about_count);
        // String.valueOf turns the Editable into plain text, so the count is its full character
        // length; for example, "Hi there" gives 8.
        MyProfileActivity.updateCharCount(activity, aboutCount, String.valueOf(editable).length());
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
