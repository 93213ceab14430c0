/*
 * Runs the change-password screen, with the form bound to a ChangePasswordViewModel through data
 * binding. Every edit of the current, new or confirm field re-runs validatePassword. That method
 * colours three rule labels and enables the reset button only when all rules and field checks
 * pass. The view model's passwordResult drives the loader, an error message or a success alert.
 * Views are found once and memoized by getCachedView, and each resume logs an analytics screen
 * view.
 */
package com.almevik.trainnr.member.view.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.binding.ViewIds;
import app.ui.binding.BasePasswordBinding;
import app.webservice.Resource;
import app.session.SessionManager2;
import app.base.ui.BaseActivity;
import app.downloads.ui.ResetPasswordFinishAction;
import app.viewmodel.ChangePasswordViewModel;
import com.almevik.trainnr.member.view.loginregistration.FocusVisibilityListener;
import app.util.ViewUtils;
import kotlin.text.Regex;

import java.util.HashMap;

public final class ResetPasswordActivity extends BaseActivity {
    public ChangePasswordViewModel viewModel;
    public BasePasswordBinding binding;

    /**
     * Set by validatePassword from the new-password text. The three rules are: at least 8
     * characters, a digit or one of @#$%!, and both a lowercase and an uppercase ASCII letter.
     */
    public boolean hasValidLength;
    public boolean hasDigitOrSymbol;
    public boolean hasUpperAndLower;

    /**
     * Backs getCachedView, mapping a view id to the view found for it.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        // This binding's layout replaces the one set on the previous line. The lifecycle owner
        // lets bound LiveData values update the views.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.reset_password);
        this.binding = (BasePasswordBinding) dataBinding;
        binding.setLifecycleOwner(this);

        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                .get(ChangePasswordViewModel.class);
        // Runs once before any watcher exists, so with empty fields the reset button starts
        // disabled at half opacity.
        validatePassword();

        binding.setPasswordDetails(viewModel.passwordForm);
        binding.setPasswordViewModel(viewModel);
        viewModel.passwordResult.observe(this, new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                Resource resource = (Resource) o;
                // Ordinal 0 dismisses the loader, hides the keyboard and shows a Success alert
                // finishing with ResetPasswordFinishAction. 1 dismisses the loader and shows the
                // message as an error. 2 shows the loader, and any other ordinal does nothing.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ResetPasswordActivity.this.showLoader(null);
                        }
                    } else {
                        dismissLoader();
                        ResetPasswordActivity.this.showError(resource.message, null, null);
                    }
                } else {
                    dismissLoader();
                    hideKeyboard();
                    ResetPasswordActivity.this.showAlert(resource.message, "Success", new ResetPasswordFinishAction(ResetPasswordActivity.this));
                }
            }
        });
        // This hint view is handed to the listener for focus changes on the new-password field.
        View hintView = findViewById(R.id.reset_password_hint);
        ((TextInputEditText) getCachedView(ViewIds.new_password_txt)).setOnFocusChangeListener(new FocusVisibilityListener(hintView));

        ((TextInputEditText) getCachedView(ViewIds.current_password_txt)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // An edit to the current password can only change whether the button is enabled, so it
            // just revalidates.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                validatePassword();
            }
        });

        ((TextInputEditText) getCachedView(ViewIds.new_password_txt)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Clears any earlier password error before revalidating, so it does not linger
                // once the user edits.
                viewModel.passwordError.set(null);
                validatePassword();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });

        ((TextInputEditText) getCachedView(ViewIds.confirm_new_password_txt)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                viewModel.passwordError.set(null);
                validatePassword();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Change_Password");
        instance.setDefaultEventParameters(bundle);
        ParametersBuilder builder = new ParametersBuilder();
        int userId = SessionManager2.getUserId();
        builder.param("userId", userId != -1 ? String.valueOf(userId) : "guest_user");
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        builder.param("screen_name", "Change_Password");
        builder.param("screen_class", "Change_Password");
        instance.logEvent("screen_view", builder.getBundle());

    }

    /**
     * Rereads the field text on every call and keeps no state beyond the three flags. For example,
     * "abc12345" passes length and digit, but with no uppercase eight_case stays grey and the
     * button stays disabled.
     */
    public final void validatePassword() {
        if (String.valueOf(((TextInputEditText) getCachedView(ViewIds.new_password_txt)).getText()).length() < 8) {
            ((TextView) getCachedView(ViewIds.eight_chr)).setTextColor(getResources().getColor(R.color.grey));
            this.hasValidLength = false;
        } else {
            ((TextView) getCachedView(ViewIds.eight_chr)).setTextColor(getResources().getColor(R.color.colorPrimary));
            this.hasValidLength = true;
        }

        // Only digits and the five listed symbols count; a password whose only non-letters are "&"
        // or "?" leaves hasDigitOrSymbol false.
        if (new Regex("([0-9])").containsMatchIn(String.valueOf(((TextInputEditText) getCachedView(ViewIds.new_password_txt)).getText())) ||
                new Regex("([@#$%!])").containsMatchIn(String.valueOf(((TextInputEditText) getCachedView(ViewIds.new_password_txt)).getText()))) {
            ((TextView) getCachedView(ViewIds.eight_digit)).setTextColor(getResources().getColor(R.color.colorPrimary));
            this.hasDigitOrSymbol = true;
        } else {
            ((TextView) getCachedView(ViewIds.eight_digit)).setTextColor(getResources().getColor(R.color.grey));
            this.hasDigitOrSymbol = false;
        }

        // Fails when either case is missing, so "ABCDEFGH1" is rejected for lacking a lowercase
        // letter.
        if (!new Regex("([a-z])").containsMatchIn(String.valueOf(((TextInputEditText) getCachedView(ViewIds.new_password_txt)).getText())) ||
                !new Regex("([A-Z])").containsMatchIn(String.valueOf(((TextInputEditText) getCachedView(ViewIds.new_password_txt)).getText()))) {
            ((TextView) getCachedView(ViewIds.eight_case)).setTextColor(getResources().getColor(R.color.grey));
            this.hasUpperAndLower = false;
        } else {
            ((TextView) getCachedView(ViewIds.eight_case)).setTextColor(getResources().getColor(R.color.colorPrimary));
            this.hasUpperAndLower = true;
        }

        boolean hasCurrentPassword = String.valueOf(((TextInputEditText) getCachedView(ViewIds.current_password_txt)).getText()).length() > 0;

        // The button is enabled only if both the current and confirm fields are non-empty and all
        // three flags hold; any failed check falls through to the disabled state below.
        if (hasCurrentPassword) {
            boolean hasConfirmPassword = String.valueOf(((TextInputEditText) getCachedView(ViewIds.confirm_new_password_txt)).getText()).length() > 0;
            if (hasConfirmPassword && this.hasDigitOrSymbol && this.hasUpperAndLower && this.hasValidLength) {
                Button button = (Button) getCachedView(ViewIds.reset);
                ViewUtils.enable(button);
                Button button2 = (Button) getCachedView(ViewIds.reset);
                button2.setAlpha(1.0f);
                return;
            }
        }

        // The disabled button is dimmed to 0.5 alpha, against 1.0 when enabled.
        Button button3 = (Button) getCachedView(ViewIds.reset);
        ViewUtils.disable(button3);

        Button button4 = (Button) getCachedView(ViewIds.reset);
        button4.setAlpha(0.5f);
    }

    /**
     * Memoizes findViewById per id. A null result is stored but reads back as null, so that id is
     * looked up again on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
