/*
 * Collects the password for the email passed in the "EmailId" intent extra and registers the
 * account through RegisterRepository. A text watcher keeps the next arrow enabled only while the
 * password field holds text. The arrow's click builds the request and observes the repository
 * result, which shows the loader, an error, or the success path. On success the auth token, user
 * id and login flags are written to the shared SessionManager2 singleton before the id is read
 * back for analytics and checkSessionState runs. Back navigation and sign-up both log analytics
 * events built from the stored guest program JSON, falling back to not_applicable placeholders.
 */
package com.almevik.trainnr.member.view.loginregistration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.almevik.trainnr.member.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.course.model.LoginResponse;
import app.data.request.LoginRequest;
import app.member.repo.RegisterRepository;
import app.session.SessionManager2;
import app.sync.ProgramInfo;
import app.util.StringHelpers;
import app.webservice.Resource;

import java.util.HashMap;
import java.util.Objects;

import app.util.ViewUtils;

public final class ValidatePasswordActivity extends BaseActivity {
    /**
     * Lazily created map from view id to the View found for it; only findCachedViewById fills it.
     */
    public HashMap viewCache;
    /**
     * One analytics instance per activity, shared by the back-press event and the sign-up event
     * logged in the result observer.
     */
    public final FirebaseAnalytics analytics;

    public ValidatePasswordActivity() {
        analytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onBackPressed() {
        // The parent back handling runs first, so the end_account_creation event is logged in
        // addition to the normal back navigation, not in place of it.
        super.onBackPressed();

        // The guest program JSON is fetched and parsed again for every field used below; a program
        // counts only when ready is set and both the id text and the name are non-empty.
        String readyJson = SessionManager2.INSTANCE.getGuestProgramData();
        if (((ProgramInfo) StringHelpers.fromJsonChecked(readyJson, "jsonString", readyJson, ProgramInfo.class,
                "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ready) {
            String idJson = SessionManager2.INSTANCE.getGuestProgramData();
            CharSequence programId = String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(idJson, "jsonString",
                    idJson, ProgramInfo.class, "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramId);
            // Unlike sign-up, this test does not require a positive id: with ProgramId 0 and
            // ProgramName Yoga the values 0 and Yoga are logged here, whereas sign-up would send
            // the placeholders.
            if (programId != null && programId.length() != 0) {
                String nameJson = SessionManager2.INSTANCE.getGuestProgramData();
                CharSequence programName = ((ProgramInfo) StringHelpers.fromJsonChecked(nameJson, "jsonString",
                        nameJson, ProgramInfo.class, "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramName;
                if (programName != null && programName.length() != 0) {
                    ParametersBuilder builder = new ParametersBuilder();
                    // ParametersBuilder exposes a single Bundle through getBundle, so the strings
                    // put into it here are what logEvent sends below.
                    Bundle bundle = builder.getBundle();
                    String paramIdJson = SessionManager2.INSTANCE.getGuestProgramData();
                    bundle.putString("program_id",
                            String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(paramIdJson, "jsonString",
                            paramIdJson, ProgramInfo.class,
                            "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramId));
                    Bundle nameBundle = builder.getBundle();
                    String paramNameJson = SessionManager2.INSTANCE.getGuestProgramData();
                    nameBundle.putString("program_name",
                            ((ProgramInfo) StringHelpers.fromJsonChecked(paramNameJson, "jsonString", paramNameJson,
                            ProgramInfo.class, "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramName);
                    analytics.logEvent("end_account_creation", builder.getBundle());
                    // Returning skips the placeholder event below, so each back press logs exactly
                    // one end_account_creation event.
                    return;
                }
            }
        }

        ParametersBuilder builder = new ParametersBuilder();
        // The placeholder text, trailing space included, matches what the sign-up fallback sends
        // for the same two keys.
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        analytics.logEvent("end_account_creation", builder.getBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.password_screen);
        ImageView nextButton = (ImageView) findCachedViewById(ViewIds.go_to_next);
        // The arrow starts disabled and only the text watcher re-enables it; its background is not
        // set here, so it keeps the layout's drawable until the first edit.
        ViewUtils.disable(nextButton);
        ((TextView) findCachedViewById(ViewIds.forget_password)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ValidatePasswordActivity.this, ForgetPasswordActivity.class);
                ValidatePasswordActivity.this.startActivity(intent);
            }
        });

        ((EditText) findCachedViewById(ViewIds.validate_password_edt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "a" enables the arrow with the green drawable, and deleting
                // back to nothing disables it with the disabled drawable.
                if (String.valueOf(editable).length() > 0) {
                    ImageView next = (ImageView) ValidatePasswordActivity.this.findCachedViewById(ViewIds.go_to_next);
                    ViewUtils.enable(next);
                    ImageView nextBackground =
                            (ImageView) ValidatePasswordActivity.this.findCachedViewById(ViewIds.go_to_next);
                    // Enabling and the drawable swap happen together in each branch, so the
                    // arrow's look follows whether it accepts clicks.
                    nextBackground.setBackground(ContextCompat.getDrawable(ValidatePasswordActivity.this,
                            R.drawable.ic_enabled_green_arrow));
                } else {
                    ImageView next = (ImageView) ValidatePasswordActivity.this.findCachedViewById(ViewIds.go_to_next);
                    ViewUtils.disable(next);
                    ImageView nextBackground =
                            (ImageView) ValidatePasswordActivity.this.findCachedViewById(ViewIds.go_to_next);
                    nextBackground.setBackground(ContextCompat.getDrawable(ValidatePasswordActivity.this,
                            R.drawable.ic_disabled_arrow));
                }
            }

        });

        ((ImageView) findCachedViewById(ViewIds.go_to_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                RegisterRepository repository = RegisterRepository.INSTANCE;
                // The fields left null at construction are filled in below from the password field
                // and the intent.
                LoginRequest request = new LoginRequest(null, null, null, 7);
                EditText passwordField =
                        (EditText) ValidatePasswordActivity.this.findCachedViewById(ViewIds.validate_password_edt);
                request.password = passwordField.getText().toString();
                // A missing "EmailId" extra makes requireNonNull throw here, before any request is
                // sent.
                String emailId = ValidatePasswordActivity.this.getIntent().getStringExtra("EmailId");
                Objects.requireNonNull(emailId);
                request.email = emailId;
                // The observer is bound to this activity's lifecycle and may be called several
                // times for one request, for example first loading and then success.
                repository.register(request).observe(ValidatePasswordActivity.this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Resource resp = (Resource) o;
                        // Status ordinals: 0 = success, 1 = error, 2 = loading
                        switch (resp.status.ordinal()) {
                            case 2:
                                ValidatePasswordActivity.this.showLoader(null);
                                break;
                            case 1:
                                ValidatePasswordActivity.this.dismissLoader();
                                ValidatePasswordActivity.this.showError(resp.message, null, null);
                                break;
                            case 0: {
                                ValidatePasswordActivity.this.dismissLoader();
                                LoginResponse response = (LoginResponse) resp.data;
                                String authToken;
                                // A missing response or missing token is stored as an empty token
                                // rather than null.
                                if (response == null || (authToken = response.authToken) == null) {
                                    authToken = "";
                                }
                                SessionManager2.INSTANCE.setAuthTokens(authToken);

                                Object data = resp.data;
                                // The user id has no fallback like the token: a null payload
                                // throws here.
                                Objects.requireNonNull(data);
                                SessionManager2.INSTANCE.setAuthUserId(((LoginResponse) data).userId);
                                /*_____ Enter Flag for login and registration _____*/

                                SessionManager2.INSTANCE.setLoggedIn(true);
                                SessionManager2.INSTANCE.setNormalLogin(true);
                                // The id is read back after being stored, so the analytics user id
                                // is the new account's; -1 means no id and is reported as
                                // guest_user.
                                int authUserId = SessionManager2.INSTANCE.getAuthUserId();
                                String guestUser = "guest_user";
                                analytics.setUserId(authUserId != -1
                                        ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId()) : "guest_user");

                                // Labelled block: the program-specific event breaks out early, so
                                // the placeholder event after the nested ifs runs only when one of
                                // the conditions fails.
                                logSignUp:
                                {
                                    String readyJson = SessionManager2.INSTANCE.getGuestProgramData();
                                    if (((ProgramInfo) StringHelpers.fromJsonChecked(readyJson, "jsonString",
                                            readyJson, ProgramInfo.class,
                                            "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ready) {
                                        // Sign-up requires ready, a ProgramId above zero and a
                                        // non-empty name; ProgramId 12 with name Strength logs
                                        // those values, while ProgramId 0 falls through to the
                                        // placeholders.
                                        String idJson = SessionManager2.INSTANCE.getGuestProgramData();
                                        if (((ProgramInfo) StringHelpers.fromJsonChecked(idJson, "jsonString",
                                                idJson, ProgramInfo.class,
                                                "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramId > 0) {
                                            String nameJson = SessionManager2.INSTANCE.getGuestProgramData();
                                            String programName = ((ProgramInfo) StringHelpers.fromJsonChecked(nameJson,
                                                    "jsonString", nameJson, ProgramInfo.class,
                                                    "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramName;
                                            if (programName != null && programName.length() != 0) {
                                                ParametersBuilder builder = new ParametersBuilder();
                                                // Same -1 to guest_user mapping as the setUserId
                                                // call above.
                                                builder.param("userId", SessionManager2.INSTANCE.getAuthUserId() != -1
                                                        ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId())
                                                        : guestUser);
                                                String paramIdJson = SessionManager2.INSTANCE.getGuestProgramData();
                                                builder.param("program_id",
                                                        String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(
                                                        paramIdJson, "jsonString", paramIdJson, ProgramInfo.class,
                                                        "Gson().fromJson(jsonStri\u2026rProgramData::class.java)"))
                                                        .ProgramId));
                                                String paramNameJson = SessionManager2.INSTANCE.getGuestProgramData();
                                                builder.param("program_name",
                                                        ((ProgramInfo) StringHelpers.fromJsonChecked(paramNameJson,
                                                        "jsonString", paramNameJson, ProgramInfo.class,
                                                        "Gson().fromJson(jsonStri\u2026rProgramData::class.java)"))
                                                        .ProgramName);
                                                analytics.logEvent("sign_up", builder.getBundle());
                                                break logSignUp;
                                            }
                                        }
                                    }

                                    ParametersBuilder builder = new ParametersBuilder();
                                    builder.param("userId", SessionManager2.INSTANCE.getAuthUserId() != -1
                                            ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId()) : guestUser);
                                    // The placeholder pairs are handed to StringHelpers.putParams
                                    // together with the builder that already holds userId.
                                    analytics.logEvent("sign_up",
                                            StringHelpers.putParams(builder, "program_id", "not_applicable ",
                                            "program_name", "not_applicable "));
                                }
                                // Runs only after the session fields are stored and exactly one
                                // sign_up event has been logged.
                                ValidatePasswordActivity.this.checkSessionState(true, true, null);
                                break;
                            }
                        }
                    }
                });
            }
        });
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedViewById(int id) {
        // The map is created on the first lookup, so viewCache stays null until a view is
        // requested.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A lookup that finds no view stores null, which get reports as missing, so that id is
        // searched for again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
