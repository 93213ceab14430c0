/*
 * Runs the sign-up screen. It binds a form layout, keeps the password hint colours and the next
 * arrow in step with typing, validates the form when the avatar image is tapped, and sends a
 * registration request through the view model. Each text watcher clears one error field of the
 * view model and then calls refreshPasswordRules, which sets the hasUppercase and hasDigitOrSymbol
 * flags that decide whether the arrow is enabled. The profileResult observer reacts to the
 * request's status; on success it stores the session in SessionManager2, logs a sign_up event and
 * then registers a push token, either by fetching a fresh one through registerPushToken or by
 * sending the stored one. onBackPressed, onResume and the success path fill analytics parameters
 * from the guest program JSON in SessionManager2, falling back to "not_applicable " values.
 * binding must be set in onCreate before refreshPasswordRules runs; every read of it checks for
 * null and throws if it is unset.
 */
package com.almevik.trainnr.member.view.loginregistration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.binding.ViewIds;
import app.sync.NetworkErrorHelper;
import app.sync.ProgramInfo;
import app.ui.binding.AbstractFormBinding;
import app.data.request.RegistrationFormData;
import app.data.request.UpdateFCMTokenRequest;
import app.course.model.AuthSession;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.member.repo.RegisterRepository;
import app.member.repo.FcmTokenRepository;
import app.session.SessionManager2;
import app.base.ui.BaseActivity;
import app.login.callbacks.RegistrationFcmTokenListener;
import app.login.callbacks.RegistrationResultObserver;
import app.viewmodel.ProfileFormViewModel;
import app.viewmodel.SurveyValueObserver;
import app.util.StringHelpers;

import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.HashMap;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class RegistrationActivity extends BaseActivity {
    /**
     * Set in onCreate. refreshPasswordRules reads nameInput from it for the digit, symbol and case
     * rules, but finds the views for the length rule and the four non-empty checks by id through
     * the view cache.
     */
    public AbstractFormBinding binding;
    /**
     * Created lazily by _$_findCachedViewById. It is a raw map from boxed view id to the view
     * found for that id.
     */
    public HashMap viewCache;

    /**
     * Written only by refreshPasswordRules. It is true when the checked text has both a lowercase
     * and an uppercase ASCII letter, and it is read back at the arrow gate in the same method.
     */
    public boolean hasUppercase;
    /**
     * Written only by refreshPasswordRules. It is true when the checked text contains a digit or
     * one of @#$%!.
     */
    public boolean hasDigitOrSymbol;

    /**
     * The submit click copies this object's email and otp into profileForm before validating. The
     * email that is validated and sent therefore comes from here, and onCreate fills it from the
     * launching intent.
     */
    public RegistrationFormData registrationFormData = new RegistrationFormData(null, null, null, null,
            null, null, null, 127);

    /**
     * One instance is fetched when the activity is constructed. It is shared by setUserId and by
     * every event this class logs: end_account_creation, sign_up and screen_view.
     */
    public final FirebaseAnalytics analytics;

    public RegistrationActivity() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getInstance(this)");
        analytics = firebaseAnalytics;
    }

    // Colours the password rule hints and shows the next arrow once every field is filled and the rules are met.
    public final void refreshPasswordRules() {
        // The eight-character hint is judged on the view found by id password_edt. The digit,
        // symbol and case rules below read binding.nameInput instead.
        TextInputEditText first_name_txt = (TextInputEditText) _$_findCachedViewById(ViewIds.password_edt);
        Intrinsics.checkNotNullExpressionValue(first_name_txt, "password_edt");
        Editable editable = (Editable) first_name_txt.getText();
        // A length of 8 or more turns the hint primary. For example, "abc1234" (7 chars) stays
        // grey and "abc12345" (8 chars) turns primary.
        if (String.valueOf(editable).length() >= 8) {
            ((TextView) _$_findCachedViewById(ViewIds.eight_chr))
                    .setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            TextView eight_chr = (TextView) _$_findCachedViewById(ViewIds.eight_chr);
            eight_chr.setTextColor(getResources().getColor(R.color.grey));
        }
        // A null binding means onCreate has not set it yet, so a Kotlin uninitialised-property
        // exception is thrown.
        AbstractFormBinding abstractFormBinding = this.binding;
        if (abstractFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText password_edt = abstractFormBinding.nameInput;
        Intrinsics.checkNotNullExpressionValue(password_edt, "binding.passwordEdt");
        Intrinsics.checkNotNullParameter(String.valueOf((Editable) password_edt.getText()), "password");
        // The digit test runs first and the symbol test second; either one colours the same hint
        // and sets the same flag. For example, "abcdefgh" leaves the hint grey and the flag false,
        // while "abcdefg!" turns it primary and sets the flag true.
        if (new Regex("([0-9])").containsMatchIn(String.valueOf((Editable) abstractFormBinding.nameInput.getText()))) {
            ((TextView) _$_findCachedViewById(ViewIds.eight_digit))
                    .setTextColor(getResources().getColor(R.color.colorPrimary));
            this.hasDigitOrSymbol = true;
        } else if (new Regex("([@#$%!])").containsMatchIn(String.valueOf((Editable) abstractFormBinding.nameInput.getText()))) {
            ((TextView) _$_findCachedViewById(ViewIds.eight_digit))
                    .setTextColor(getResources().getColor(R.color.colorPrimary));
            this.hasDigitOrSymbol = true;
        } else {
            TextView eight_digit = (TextView) _$_findCachedViewById(ViewIds.eight_digit);
            eight_digit.setTextColor(getResources().getColor(R.color.grey));
            this.hasDigitOrSymbol = false;
        }
        // Both a lowercase and an uppercase ASCII letter are required. "abcdefg1" has no
        // uppercase, so the flag is false; "Abcdefg1" sets it true. Accented letters do not count,
        // because the classes are only a-z and A-Z.
        if (new Regex("([a-z])").containsMatchIn(String.valueOf((Editable) abstractFormBinding.nameInput.getText()))) {
            if (new Regex("([A-Z])").containsMatchIn(String.valueOf((Editable) abstractFormBinding.nameInput.getText()))) {
                ((TextView) _$_findCachedViewById(ViewIds.eight_case))
                        .setTextColor(getResources().getColor(R.color.colorPrimary));
                this.hasUppercase = true;
            } else {
                TextView eight_case = (TextView) _$_findCachedViewById(ViewIds.eight_case);
                eight_case.setTextColor(getResources().getColor(R.color.grey));
                this.hasUppercase = false;
            }
        } else {
            TextView eight_case2 = (TextView) _$_findCachedViewById(ViewIds.eight_case);
            eight_case2.setTextColor(getResources().getColor(R.color.grey));
            this.hasUppercase = false;
        }

        // Arrow gate: first name, last name, password and confirm password, each found by id, must
        // all be non-empty and both flags must be true. Any failing test falls through to the
        // grey, disabled arrow at the end. The length rule and the password match are not part of
        // this gate.
        TextInputEditText first_name_txt2 = (TextInputEditText) _$_findCachedViewById(ViewIds.first_name_txt);
        Intrinsics.checkNotNullExpressionValue(first_name_txt2, "first_name_txt");
        Editable editable2 = (Editable) first_name_txt2.getText();
        if (String.valueOf(editable2).length() > 0) {
            TextInputEditText last_name_txt = (TextInputEditText) _$_findCachedViewById(ViewIds.last_name_txt);
            Intrinsics.checkNotNullExpressionValue(last_name_txt, "last_name_txt");
            Editable editable3 = (Editable) last_name_txt.getText();
            boolean lah = String.valueOf(editable3).length() > 0;
            if (lah) {
                TextInputEditText password_edt2 = (TextInputEditText) _$_findCachedViewById(ViewIds.password_edt);
                Intrinsics.checkNotNullExpressionValue(password_edt2, "password_edt");
                Editable editable4 = (Editable) password_edt2.getText();
                boolean pah = String.valueOf(editable4).length() > 0;

                if (pah) {
                    TextInputEditText confirm_password_txt = (TextInputEditText) _$_findCachedViewById(ViewIds.confirm_password_txt);
                    Intrinsics.checkNotNullExpressionValue(confirm_password_txt, "confirm_password_txt");
                    Editable editable5 = (Editable) confirm_password_txt.getText();
                    boolean cah = String.valueOf(editable5).length() > 0;

                    if (cah) {
                        boolean z = hasDigitOrSymbol && hasUppercase;
                        if (hasDigitOrSymbol && hasUppercase && z) {
                            // On this path the arrow is enabled and turned green. The return skips
                            // the disabling code below.
                            ImageView next_arrow_registraction = (ImageView) _$_findCachedViewById(ViewIds.next_arrow_registraction);
                            Intrinsics.checkNotNullExpressionValue(next_arrow_registraction, "next_arrow_registraction");
                            ViewUtils.enable(next_arrow_registraction);
                            ImageView next_arrow_registraction1 = (ImageView) _$_findCachedViewById(ViewIds.next_arrow_registraction);
                            next_arrow_registraction1.setImageResource(R.drawable.ic_green_arrow);
                            return;
                        }
                    }
                }
            }
        }
        // This runs whenever any test above fails. The arrow goes back to grey and disabled each
        // time a field empties or a rule is lost.
        ImageView next_arrow_registraction11 = (ImageView) _$_findCachedViewById(ViewIds.next_arrow_registraction);
        next_arrow_registraction11.setImageResource(R.drawable.ic_arrow_grey);
        ImageView next_arrow_registraction2 = (ImageView) _$_findCachedViewById(ViewIds.next_arrow_registraction);
        Intrinsics.checkNotNullExpressionValue(next_arrow_registraction2, "next_arrow_registraction");
        ViewUtils.disable(next_arrow_registraction2);
    }

    /**
     * When bit 1 of i2 is set, i is replaced by 0 before the call. For example, (activity, 3, 1)
     * calls registerPushToken(0), and (activity, 3, 0) calls registerPushToken(3).
     */
    public static void registerPushToken$default(RegistrationActivity activity, int i, int i2) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        activity.registerPushToken(i);
    }

    // Sends the FCM token for the signed-in user, retrying up to four more times on failure.
    public final void registerPushToken(int i) {
        // The request takes the user id stored in SessionManager2, so this must run after
        // setAuthUserId. The success path in onCreate keeps that order. The listener receives both
        // this activity and the request.
        UpdateFCMTokenRequest updateFcmTokenRequest = new UpdateFCMTokenRequest(null, 0L, 3);
        updateFcmTokenRequest.userId = SessionManager2.INSTANCE.getAuthUserId();

        // Only the online branch catches exceptions. Offline, the same token fetch runs without a
        // try, so an exception there goes to the caller.
        if (NetworkErrorHelper.INSTANCE.isNetworkAvailable()) {
            try {
                // Lets the IOException handler below compile.
                if (false) {
                    throw (IOException) null;
                }
                FirebaseMessaging instance = FirebaseMessaging.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "FirebaseMessaging.getInstance()");
                instance.getToken().addOnCompleteListener(
                        new RegistrationFcmTokenListener(this, updateFcmTokenRequest));
            } catch (IOException unused) {
                // i counts attempts. Starting from 0, synchronous failures recurse with 1, 2, 3
                // and 4; a failure at i=4 stops retrying and calls checkSessionState(false, false,
                // null). Only exceptions thrown while getting the instance or attaching the
                // listener are caught; a failed token task is reported to the listener instead.
                if (i < 4) {
                    registerPushToken(i + 1);
                } else {
                    this.checkSessionState(false, false, null);
                }
            } catch (RuntimeException unused2) {
                // Runtime failures use the same attempt count and the same final call as the
                // IOException branch.
                if (i < 4) {
                    registerPushToken(i + 1);
                } else {
                    this.checkSessionState(false, false, null);
                }
            }
        } else {
            FirebaseMessaging instance2 = FirebaseMessaging.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance2, "FirebaseMessaging.getInstance()");
            instance2.getToken().addOnCompleteListener(
                    new RegistrationFcmTokenListener(this, updateFcmTokenRequest));
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the default back handling starts finishing the activity before
        // end_account_creation is logged.
        super.onBackPressed();
        // The guest program JSON is read and parsed again for each check and each parameter, up to
        // five times on the full path.
        String jsonString = SessionManager2.INSTANCE.getGuestProgramData();


        ProgramInfo programInfo = (ProgramInfo) StringHelpers.fromJsonChecked(jsonString, "jsonString", jsonString, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)");
        // Program details are reported only when ready is true, ProgramId is greater than 0, and
        // ProgramName is neither null nor empty. For example, a ready program with ProgramId 0
        // falls through to the not_applicable event.
        if (programInfo.ready) {

            SessionManager2 sessionManager2 = SessionManager2.INSTANCE;
            String programGuestJsonString = sessionManager2.getGuestProgramData();


            ProgramInfo programInfo2 = (ProgramInfo) StringHelpers.fromJsonChecked(programGuestJsonString, "jsonString", programGuestJsonString, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)");
            if (programInfo2.ProgramId > 0) {

                SessionManager2 sessionManager22 = SessionManager2.INSTANCE;
                String programGuestJsonString22 = sessionManager22.getGuestProgramData();


                ProgramInfo programInfo22 = (ProgramInfo) StringHelpers.fromJsonChecked(programGuestJsonString22, "jsonString", programGuestJsonString22, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)");
                if (!((programInfo22.ProgramName == null) || programInfo22.ProgramName.length() == 0)) {
                    // Here the values are put straight into the builder's bundle instead of going
                    // through param. ProgramId is turned into text with String.valueOf, so id 42
                    // is logged as "42".
                    ParametersBuilder builder = new ParametersBuilder();
                    String programIdJson = SessionManager2.INSTANCE.getGuestProgramData();
                    builder.getBundle().putString("program_id", String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(
                            programIdJson,
                            "jsonString",
                            programIdJson,
                            ProgramInfo.class,
                            "Gson().fromJson(jsonStri…rProgramData::class.java)"
                    )).ProgramId));
                    String programNameJson = SessionManager2.INSTANCE.getGuestProgramData();
                    builder.getBundle().putString("program_name", ((ProgramInfo) StringHelpers.fromJsonChecked(
                            programNameJson,
                            "jsonString",
                            programNameJson,
                            ProgramInfo.class,
                            "Gson().fromJson(jsonStri…rProgramData::class.java)"
                    )).ProgramName);
                    this.analytics.logEvent("end_account_creation", builder.getBundle());
                    // The return stops a second end_account_creation event from being logged with
                    // the not_applicable values.
                    return;
                }
            }
        }


        // Fallback for any failed check. Both program fields carry "not_applicable " with its
        // trailing space, the same spelling that sign_up and screen_view use.
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        this.analytics.logEvent("end_account_creation", builder.getBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated binding is cast to AbstractFormBinding. Setting the lifecycle owner lets
        // LiveData in the layout update the views while the activity is active.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        Intrinsics.checkNotNullExpressionValue(contentView, "DataBindingUtil.setConte…ut.activity_registration)");
        AbstractFormBinding abstractFormBinding = (AbstractFormBinding) contentView;
        this.binding = abstractFormBinding;
        abstractFormBinding.setLifecycleOwner(this);

        // The view model is scoped to this activity, so it survives configuration changes. It
        // carries profileForm, the error fields and profileResult, which are used below.
        ProfileFormViewModel viewModel = ViewModelProviders.of(this).get(ProfileFormViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th…gistrationVM::class.java)");

        // An email extra requires an otpCode extra as well; checkNotNull throws if either read
        // returns null. The email is shown in passwordInput, and both values are stored in
        // registrationFormData for the submit click.
        if (getIntent().hasExtra("email")) {
            String email = getIntent().getStringExtra("email");
            Intrinsics.checkNotNull(email);
            String str2 = getIntent().getStringExtra("otpCode");
            Intrinsics.checkNotNull(str2);
            AbstractFormBinding abstractFormBinding2 = this.binding;
            if (abstractFormBinding2 != null) {
                abstractFormBinding2.passwordInput.setText(email);
                RegistrationFormData formData = this.registrationFormData;
                if (formData != null) {
                    Intrinsics.checkNotNullParameter(email, "<set-?>");
                    formData.email = email;
                    RegistrationFormData formData2 = this.registrationFormData;
                    if (formData2 != null) {
                        Intrinsics.checkNotNullParameter(str2, "<set-?>");
                        formData2.otp = str2;
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        AbstractFormBinding abstractFormBinding3 = this.binding;
        if (abstractFormBinding3 != null) {
            // Gives the layout both the form object and the view model. The submit click reads the
            // password, both names and the confirm password from profileForm.
            abstractFormBinding3.setFormViewModel(viewModel.profileForm);
            AbstractFormBinding abstractFormBinding4 = this.binding;
            if (abstractFormBinding4 != null) {
                abstractFormBinding4.setUserViewModel(viewModel);

                AbstractFormBinding abstractFormBinding5 = this.binding;
                if (abstractFormBinding5 != null) {
                    // Opens LoginActivity and finishes this activity, so pressing back from login
                    // does not return here.
                    abstractFormBinding5.titleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    AbstractFormBinding abstractFormBinding6 = this.binding;
                    if (abstractFormBinding6 != null) {
                        // Submit: copies the intent email and otp into profileForm, runs every
                        // check below, and calls register only if all of them pass. Each check
                        // sets its own error field, so several messages can show at once.
                        abstractFormBinding6.avatarImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                viewModel.profileForm.email = registrationFormData.email;
                                viewModel.profileForm.otp = registrationFormData.otp;

                                boolean emailPasswordSuccess;

                                String confirmUserId = viewModel.profileForm.email;
                                if (confirmUserId.length() > 5) {
                                    int atIndex = confirmUserId.indexOf("@");
                                    int dotIndex = confirmUserId.lastIndexOf(".");
                                    if (atIndex > 0 && dotIndex > atIndex && dotIndex < confirmUserId.length() - 1) {
                                        viewModel.nameError.set(null);
                                        emailPasswordSuccess = true;
                                    } else {
                                        // Email errors go into nameError. Like every message here,
                                        // the text starts with two spaces.
                                        viewModel.nameError.set("  Please enter valid Email ID.");
                                        emailPasswordSuccess = false;
                                    }
                                } else {
                                    viewModel.nameError.set("  Please enter valid Email ID.");
                                    emailPasswordSuccess = false;
                                }
                                // The password must have at least 6 chars, so "abc12" fails. The
                                // error goes into emailError and also clears emailPasswordSuccess,
                                // so a short password blocks registration even when the email is
                                // valid.
                                if (viewModel.profileForm.password.length() > 5) {
                                    viewModel.emailError.set(null);
                                } else {
                                    viewModel.emailError.set("  Please enter valid Password.");
                                    emailPasswordSuccess = false;
                                }

                                boolean nameSuccess;
                                // The first name needs at least one ASCII letter anywhere: "Jo"
                                // and "J3" pass, "123" fails. The error goes into phoneError. It
                                // is not cleared here on success; the confirmPasswordInput watcher
                                // clears it.
                                String lName = viewModel.profileForm.firstName;
                                Intrinsics.checkNotNullParameter(lName, "password");
                                if (new Regex("([a-zA-Z])").containsMatchIn(lName)) {
                                    nameSuccess = true;
                                } else {
                                    viewModel.phoneError.set("  Please enter valid First Name.");
                                    nameSuccess = false;
                                }

                                // The last name gets the same letter test. Its error goes into
                                // addressError, which the phoneInput watcher clears. On success
                                // nameSuccess keeps the first-name result.
                                String lName1 = viewModel.profileForm.lastName;
                                Intrinsics.checkNotNullParameter(lName1, "password");
                                if (!new Regex("([a-zA-Z])").containsMatchIn(lName1)) {
                                    viewModel.addressError
                                            .set("  Please enter valid Last Name.");
                                    nameSuccess = false;
                                }

                                // Folds the email and password result into nameSuccess, so
                                // nameSuccess now covers both names, the email and the password
                                // together.
                                if (nameSuccess) {
                                    nameSuccess = emailPasswordSuccess;
                                }

                                boolean nameSurnameSuccess;
                                String pass = viewModel.profileForm.password;
                                String confirmPass = viewModel.profileForm.confirmPassword;

                                // The confirm password must be non-empty and equal to the
                                // password; areEqual also accepts two nulls. For example, "abc123"
                                // against "abc124" puts the mismatch message into zipError.
                                if (confirmPass.length() > 0) {

                                    if (Intrinsics.areEqual(pass, confirmPass)) {
                                        viewModel.zipError.set(null);
                                        nameSurnameSuccess = true;
                                    } else {
                                        viewModel.zipError.set("  Password didn't match.");
                                        nameSurnameSuccess = false;
                                    }
                                } else {
                                    viewModel.zipError.set("  Please Confirm your password.");
                                    nameSurnameSuccess = false;
                                }

                                // The request is built from profileForm by RegisterRepository and
                                // loaded by ApiLoader with AuthSession.class as the result type.
                                // The result goes to a SurveyValueObserver that holds the view
                                // model. observeForever keeps that observer registered regardless
                                // of the activity lifecycle.
                                if (nameSurnameSuccess && nameSuccess) {
                                    RegisterRepository registerRepository = RegisterRepository.INSTANCE;
                                    RegistrationFormData formData = viewModel.profileForm;
                                    ApiLoader.Companion.load(ApiLoader.Companion,
                                                    registerRepository.getRegisterRequest().register(formData),
                                                    AuthSession.class, null, null, 12)
                                            .observeForever(new SurveyValueObserver<>(viewModel));
                                }
                            }
                        });
                        // Bound to the activity lifecycle, this observer branches on the status
                        // ordinal. Ordinal 0 runs the success path below, 1 dismisses the loader
                        // and shows the message, 2 shows "Loading...". Any other ordinal is
                        // ignored.
                        viewModel.profileResult.observe(this, new Observer() {
                            @Override
                            public final void onChanged(Object obj) {
                                Resource resource = (Resource) obj;
                                int ordinal = resource.status.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal == 2) {
                                            RegistrationActivity.this.showProgress("Loading...");
                                        }
                                    } else {
                                        // The loader is dismissed before the error message is
                                        // shown, so the message is not hidden behind it.
                                        RegistrationActivity.this.dismissLoader();
                                        RegistrationActivity.this.showErrorMessage(resource.message, null, null);
                                    }
                                } else {

                                    // The auth token is stored first, as an empty string when the
                                    // session or its token is null. Then the user id and the
                                    // logged-in and normal-login flags are stored. setUserId comes
                                    // after, so it reads the new id, or uses "guest_user" when the
                                    // stored id is -1.
                                    SessionManager2 sessionManager2 = SessionManager2.INSTANCE;
                                    AuthSession authSession = (AuthSession) resource.data;
                                    sessionManager2.setAuthTokens(authSession == null || authSession.authToken == null ? "" : authSession.authToken);
                                    SessionManager2.INSTANCE
                                            .setAuthUserId(((AuthSession) resource.data).userId);
                                    SessionManager2.INSTANCE.setLoggedIn(true);
                                    SessionManager2.INSTANCE.setNormalLogin(true);
                                    RegistrationActivity.this.analytics.setUserId(SessionManager2.INSTANCE
                                            .getAuthUserId() == -1 ? "guest_user" : String.valueOf(
                                            SessionManager2.INSTANCE
                                                    .getAuthUserId()));


                                    // The same three checks as in onBackPressed decide whether
                                    // sign_up carries the guest program id and name. Otherwise the
                                    // not_applicable pair is added through putParams. Every branch
                                    // includes userId.
                                    SessionManager2 sessionManager22 = SessionManager2.INSTANCE;
                                    String programGuestJsonString22 = sessionManager22.getGuestProgramData();


                                    ProgramInfo programInfo22 = (ProgramInfo) StringHelpers.fromJsonChecked(programGuestJsonString22, "jsonString", programGuestJsonString22, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)");
                                    if (programInfo22.ready) {


                                        SessionManager2 sessionManager222 = SessionManager2.INSTANCE;


                                        String programGuestJsonString222 = sessionManager222.getGuestProgramData();


                                        ProgramInfo programInfo222 = (ProgramInfo) StringHelpers.fromJsonChecked(programGuestJsonString222, "jsonString", programGuestJsonString222, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)");
                                        if (programInfo222.ProgramId > 0) {


                                            SessionManager2 sessionManager2222 = SessionManager2.INSTANCE;

                                            String programGuestJsonString2222 = sessionManager2222.getGuestProgramData();
                                            ProgramInfo programInfo2222 = (ProgramInfo) StringHelpers.fromJsonChecked(programGuestJsonString2222, "jsonString", programGuestJsonString2222, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)");
                                            if (!((programInfo2222.ProgramName == null) || programInfo2222.ProgramName.length() == 0)) {
                                                ParametersBuilder builder = new ParametersBuilder();
                                                // A stored id of -1 becomes "guest_user"; any other
                                                // id is logged as its decimal text, for example 57
                                                // becomes "57".
                                                builder.param("userId", SessionManager2.INSTANCE.getAuthUserId() != -1 ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId()) : "guest_user");
                                                String programIdJson = SessionManager2.INSTANCE.getGuestProgramData();
                                                builder.param("program_id", String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(
                                                        programIdJson,
                                                        "jsonString",
                                                        programIdJson,
                                                        ProgramInfo.class,
                                                        "Gson().fromJson(jsonStri…rProgramData::class.java)"
                                                )).ProgramId));
                                                String programNameJson = SessionManager2.INSTANCE.getGuestProgramData();
                                                builder.param("program_name", ((ProgramInfo) StringHelpers.fromJsonChecked(
                                                        programNameJson,
                                                        "jsonString",
                                                        programNameJson,
                                                        ProgramInfo.class,
                                                        "Gson().fromJson(jsonStri…rProgramData::class.java)"
                                                )).ProgramName);
                                                RegistrationActivity.this.analytics.logEvent("sign_up", builder.getBundle());
                                            } else {
                                                ParametersBuilder builder = new ParametersBuilder();
                                                builder.param("userId", SessionManager2.INSTANCE.getAuthUserId() != -1 ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId()) : "guest_user");
                                                RegistrationActivity.this.analytics.logEvent("sign_up", StringHelpers.putParams(builder, "program_id", "not_applicable ", "program_name", "not_applicable "));
                                            }
                                        } else {
                                            ParametersBuilder builder = new ParametersBuilder();
                                            builder.param("userId", SessionManager2.INSTANCE.getAuthUserId() != -1 ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId()) : "guest_user");
                                            RegistrationActivity.this.analytics.logEvent("sign_up", StringHelpers.putParams(builder, "program_id", "not_applicable ", "program_name", "not_applicable "));
                                        }
                                    } else {
                                        ParametersBuilder builder = new ParametersBuilder();
                                        builder.param("userId", SessionManager2.INSTANCE.getAuthUserId() != -1 ? String.valueOf(SessionManager2.INSTANCE.getAuthUserId()) : "guest_user");
                                        RegistrationActivity.this.analytics.logEvent("sign_up", StringHelpers.putParams(builder, "program_id", "not_applicable ", "program_name", "not_applicable "));
                                    }
                                    // The loader stays up until the analytics calls are done. If
                                    // no FCM token is stored, a fresh one is fetched with the
                                    // attempt count at 0. Otherwise FcmTokenRepository sends the
                                    // stored one, and its result is observed for the activity's
                                    // lifecycle.
                                    RegistrationActivity.this.dismissLoader();
                                    RegistrationActivity activity = RegistrationActivity.this;
                                    if (TextUtils.isEmpty(SessionManager2.INSTANCE.getFcmToken())) {
                                        activity.registerPushToken(0);
                                    } else {
                                        FcmTokenRepository.INSTANCE.registerFcmToken().observe(activity, new RegistrationResultObserver<>(activity));
                                    }
                                }
                            }
                        });
                        // The arrow starts disabled, so it becomes usable only after
                        // refreshPasswordRules enables it.
                        ImageView next_arrow_registraction = (ImageView) _$_findCachedViewById(ViewIds.next_arrow_registraction);
                        Intrinsics.checkNotNullExpressionValue(next_arrow_registraction, "next_arrow_registraction");
                        ViewUtils.disable(next_arrow_registraction);
                        AbstractFormBinding abstractFormBinding7 = this.binding;
                        if (abstractFormBinding7 != null) {
                            // Each watcher pairs one input with the error it clears:
                            // confirmPasswordInput clears phoneError, phoneInput clears
                            // addressError, emailInput clears zipError and nameInput clears
                            // emailError. Every watcher then re-runs refreshPasswordRules, so the
                            // arrow follows each edit.
                            abstractFormBinding7.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    viewModel.phoneError.set(null);
                                    refreshPasswordRules();
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i,
                                                          int i2, int i3) {
                                }
                            });
                            AbstractFormBinding abstractFormBinding8 = this.binding;
                            if (abstractFormBinding8 != null) {
                                abstractFormBinding8.phoneInput.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        viewModel.addressError.set(null);
                                        refreshPasswordRules();
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i,
                                                              int i2, int i3) {
                                    }
                                });
                                AbstractFormBinding abstractFormBinding9 = this.binding;
                                if (abstractFormBinding9 != null) {
                                    abstractFormBinding9.emailInput.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            viewModel.zipError.set(null);
                                            refreshPasswordRules();
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i,
                                                                  int i2, int i3) {
                                        }
                                    });
                                    AbstractFormBinding abstractFormBinding10 = this.binding;
                                    if (abstractFormBinding10 != null) {
                                        // divider is visible only while nameInput has focus. When
                                        // focus leaves, it is set to GONE, so it takes no layout
                                        // space.
                                        View divider = abstractFormBinding10.divider;
                                        Intrinsics.checkNotNullExpressionValue(divider, "binding.passwordHint");

                                        abstractFormBinding10.nameInput.setOnFocusChangeListener(
                                                new FocusVisibilityListener(divider));
                                        AbstractFormBinding abstractFormBinding11 = this.binding;
                                        if (abstractFormBinding11 != null) {
                                            abstractFormBinding11.nameInput.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    viewModel.emailError.set(null);
                                                    refreshPasswordRules();
                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                }
                                            });
                                            // Normal exit. The throws after this point run only if
                                            // binding were unset at one of the checks above.
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because these are default parameters, screen_name "Register" is attached to every later
        // event from this analytics instance, including sign_up and end_account_creation.
        Bundle stringBundle = StringHelpers.bundleOf("screen_name", "Register");
        this.analytics.setDefaultEventParameters(stringBundle);
        ParametersBuilder builder = new ParametersBuilder();
        // A stored id of -1 is logged as "guest_user". screen_view always reports the program
        // fields as not_applicable, and putParams adds screen_name and screen_class.
        int authUserId = SessionManager2.INSTANCE.getAuthUserId();
        builder.param("userId", authUserId != -1 ? String.valueOf(authUserId) : "guest_user");
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        this.analytics.logEvent("screen_view", StringHelpers.putParams(builder, "screen_name", "Register", "screen_class", "Register"));
    }

    /**
     * Creates the cache on first use, then returns the cached view for the id or calls
     * findViewById and stores the result. A null result is stored, but the next call reads null
     * and looks the view up again. Found views are kept for the whole life of the activity.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
