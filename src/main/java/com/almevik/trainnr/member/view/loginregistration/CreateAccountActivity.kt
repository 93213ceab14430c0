/*
 * Runs the first account-creation screen, where a member signs up by email, Google or Facebook.
 * onCreate binds the layout to the view model, wires the click and text listeners, subscribes to
 * three LiveData streams on the view model (tokenSyncResult, registrationResult, loginEvent) and
 * registers the Facebook callback. Google and Facebook results both return through
 * onActivityResult, which gives them to Facebook's CallbackManager first and then handles the
 * Google request code. On success the handlers write the auth token, user id and logged-in flag
 * into SessionManager2. The companion helpers let listener classes elsewhere reach the view model,
 * open the role-prompt popup and start social sign-up. onResume and onBackPressed log start and
 * end analytics events built from the guest program data stored in the session.
 */
package com.almevik.trainnr.member.view.loginregistration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.almevik.trainnr.member.AlmevikApp
import com.almevik.trainnr.member.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.gson.Gson

import app.base.ui.BaseActivity
import app.course.model.LoginResponse
import app.data.request.FacebookLoginData
import app.data.request.GoogleLoginData
import app.login.callbacks.CreateAccountLoginObserver
import app.login.callbacks.CreateAccountSubmitListener
import app.login.callbacks.DialogDismissListener
import app.login.callbacks.FacebookUserInfoCallback
import app.login.callbacks.GoogleSignInClickListener
import app.member.repo.LoginRepository.INSTANCE as LoginRepository
import app.session.SessionManager2.INSTANCE as SessionManager2
import app.sync.ProgramInfo
import app.ui.binding.AuthFormBinding
import app.viewmodel.LoginViewModel as CreateAccVM
import app.viewmodel.LoginEventObserver
import app.viewmodel.LoginPostObserver
import app.webservice.Resource
import app.webservice.Status

import java.util.Arrays

import app.util.disable
import app.util.enable

import kotlin.jvm.internal.Ref


import org.json.JSONException

import unnamed.ExistingUserDialogListener

/**
 * Every lateinit field here is set in onCreate, so reading one before onCreate throws
 * UninitializedPropertyAccessException. This includes reads through the companion helpers.
 */
class CreateAccountActivity : BaseActivity() {
    lateinit var binding: AuthFormBinding
    lateinit var mCreateAccountVM: CreateAccVM
    lateinit var mContext: Context
    /**
     * Set from hasAppPassword right before the role popup opens from tokenSyncResult. It falls
     * back to false when the response has no value, so it is current whenever that popup is
     * visible.
     */
    @JvmField var isExistingMember = false
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var mGoogleSignInOptions: GoogleSignInOptions
    /**
     * onActivityResult handles Google sign-in only when requestCode equals this value. Whatever
     * starts the Google sign-in intent must use the same number.
     */
    @JvmField val googleSignInRequestCode = 1
    /**
     * Stays null until the end of onCreate; onActivityResult checks for null before forwarding
     * results to it.
     */
    var callbackManager: CallbackManager? = null
    @JvmField val analytics = FirebaseAnalytics.getInstance(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data-binding call sets the content view and returns the binding. It must run before
        // any of the id-based view getters at the bottom of this file are read, since they look
        // views up in this layout.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_create_acc
        )

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        mContext = this
        (application as AlmevikApp).isAppVisible = false
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes. getCreateAccountViewModel hands out this same instance.
        mCreateAccountVM = ViewModelProvider(this).get(CreateAccVM::class.java)
        binding.viewModel = mCreateAccountVM
        // The layout's form fields bind to the view model's credentials object, not to a separate
        // copy.
        binding.formModel = mCreateAccountVM.credentials


        // Tapping the title opens the login screen and finishes this one, so Back from login does
        // not return here.
        binding.titleText.setOnClickListener {
            val loginIntent = Intent(this, LoginActivity::class.java)
            startActivity(loginIntent)
            this.finish()
        }

        google_login_btn.setOnClickListener(GoogleSignInClickListener(this))

        // requestIdToken with the web client id makes the signed-in account carry an ID token.
        // onActivityResult sends that token as googleAuthenticationToken, with the same id string
        // as clientId.
        mGoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(this.getString(R.string.default_web_client_id))
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, mGoogleSignInOptions)

        // Code to make your Specific character Color Different
        val s = SpannableString("&")
        // The span covers index 0 up to 1, which is exactly the one "&" character, and colours it
        // grey.
        s.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.grey)),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        content_2.text = s
        // Opens the terms page in WebViewActivity. The URL is read from prefs at tap time, not at
        // creation time.
        content_1.setOnClickListener {
            val weburl = Intent(this, WebViewActivity::class.java)
            // Throws if SessionManager2 was never initialised with a context before the user taps.
            val prefs = SessionManager2.prefs
                ?: throw RuntimeException("Prefs has not been instantiated. Call init() with context")
            // A missing TERMS_URL entry gives the web view an empty string.
            weburl.putExtra("WebURL", prefs.getString("TERMS_URL", ""))
            weburl.putExtra("WebURLTitle", getString(R.string.terms_and_condition))
            startActivity(weburl)
        }

        // Works like the terms link, but reads PRIVACY_URL and uses the privacy-policy title.
        content_3.setOnClickListener {
            val weburl = Intent(this, WebViewActivity::class.java)
            val prefs = SessionManager2.prefs
                ?: throw RuntimeException("Prefs has not been instantiated. Call init() with context")
            weburl.putExtra("WebURL", prefs.getString("PRIVACY_URL", ""))
            weburl.putExtra("WebURLTitle", getString(R.string.privacy_policy))
            startActivity(weburl)
        }
        // The email field starts empty, so the arrow starts disabled; the watcher below is the
        // only place that enables it.
        next_arrow.disable()
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            // Runs on every edit. It clears any shown email error, then sets the icon and arrow
            // from create_account_email's text rather than from p0. For example, typing "a" shows
            // the green arrow and enables it; deleting back to "" shows the grey arrow and
            // disables it.
            override fun afterTextChanged(p0: Editable?) {
                getCreateAccountViewModel(this@CreateAccountActivity).emailError.set(null)
                if (create_account_email.text.toString().isNotEmpty()) {
                    binding.actionIcon.setImageResource(R.drawable.ic_green_arrow)
                    next_arrow.enable()
                } else {
                    binding.actionIcon.setImageResource(R.drawable.ic_arrow_grey)
                    next_arrow.disable()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}


        })
        // Moves to verification only when validateEmail() returns true. It passes no EmailId
        // extra, unlike the 2040 path in the tokenSyncResult observer.
        binding.actionIcon.setOnClickListener {
            if (getCreateAccountViewModel(this).validateEmail()) {
                val fbIntent = Intent(this, VerificationCodeActivity::class.java)
                startActivity(fbIntent)
                finish()
            }
        }
        // LOADING shows the progress indicator, and SUCCESS and ERROR both dismiss it. On SUCCESS
        // the 2040 check and the role-prompt check are independent, so one result can trigger
        // both. After finish() has run, though, showCreateAccountPopup sees isFinishing and shows
        // nothing.
        mCreateAccountVM.tokenSyncResult.observe(this, object : Observer<Resource<LoginResponse>> {
            override fun onChanged(result: Resource<LoginResponse>) {
                when (result.status) {
                    Status.SUCCESS -> {
                        dismissLoader()
                        // For code 2040, the typed email goes to VerificationCodeActivity as the
                        // "EmailId" extra.
                        if (result.code == 2040) {
                            val verificationIntent = Intent(this@CreateAccountActivity, VerificationCodeActivity::class.java)
                            verificationIntent.putExtra("EmailId", create_account_email.text.toString())
                            startActivity(verificationIntent)
                            finish()
                        }
                        if (result.data != null) {
                            // When data is present, newRolePrompt must be non-null, because a null
                            // would throw here.
                            if (result.data!!.newRolePrompt!!) {
                                isExistingMember = result.data?.hasAppPassword ?: false
                                showCreateAccountPopup(this@CreateAccountActivity)
                            }
                        }
                    }
                    Status.LOADING -> {
                        showProgress()
                    }
                    // A code of 409 shows the custom existing-user dialog with the server's
                    // message. Any other error goes to showErrorMessage.
                    Status.ERROR -> {
                        dismissLoader()
                        if (result.code == 409) {
                            // The holder is created empty and given to both button listeners. They
                            // can reach the dialog only after element is filled in below, which
                            // happens before it is shown.
                            val dialog = Ref.ObjectRef<AlertDialog>()
                            val dialogBuilder = AlertDialog.Builder(mContext)
                            val layoutView = LayoutInflater.from(mContext).inflate(R.layout.existing_user_member, null)
                            layoutView.findViewById<TextView>(R.id.acc_exist_msg).text = result.message
                            dialogBuilder.setView(layoutView)
                            // The OK and Cancel buttons get the same listener type, told apart
                            // only by the first argument: 0 for OK, 1 for Cancel.
                            layoutView.findViewById<Button>(R.id.ok).setOnClickListener(
                                    ExistingUserDialogListener(
                                            0,
                                            this@CreateAccountActivity,
                                            dialog
                                    )
                            )
                            layoutView.findViewById<Button>(R.id.cancel).setOnClickListener(
                                    ExistingUserDialogListener(
                                            1,
                                            this@CreateAccountActivity,
                                            dialog
                                    )
                            )
                            dialog.element = dialogBuilder.create()
                            dialog.element!!.show()
                            // With cancelable off, Back and outside taps do not close the dialog.
                            // Only its buttons' listeners can act on it.
                            dialog.element!!.setCancelable(false)
                        } else {
                            showErrorMessage(result.message)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        // On SUCCESS it stores the session, then either shows the role popup or syncs the push
        // token, never both. The user id is also set on analytics.
        mCreateAccountVM.registrationResult.observe(
            this,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A null or empty token is stored as "", so SessionManager2 never receives
                        // a null token from this path.
                        SessionManager2.authTokens = if (it.data?.authToken.isNullOrEmpty()) "" else it.data?.authToken.toString()
                        // data is asserted non-null on success; a SUCCESS with no data throws
                        // here.
                        SessionManager2.authUserId = it.data!!.userId
                        SessionManager2.isLoggedIn = true
                        if (it.data?.newRolePrompt!!) {
                            showCreateAccountPopup(this)
                        } else {
                            getCreateAccountViewModel(this).syncPushToken()
                        }
                        val userId = SessionManager2.authUserId
                        // An authUserId of -1 is reported to analytics as "guest_user"; any other
                        // value is sent as its decimal text.
                        analytics.setUserId(if (userId != -1) userId.toString() else "guest_user")
                    }
                    Status.LOADING -> {
                        showProgress()
                    }
                    Status.ERROR -> {
                        dismissLoader()
                        showErrorMessage(it.message)
                    }
                    else -> {
                    }
                }
            })

        // Only SUCCESS and ERROR are handled here. Loading states for this stream are not shown by
        // this observer.
        mCreateAccountVM.loginEvent.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissLoader()
                    val userId = SessionManager2.authUserId
                    analytics.setUserId(if (userId != -1) userId.toString() else "guest_user")
                    // The two true arguments are passed straight to showPaymentPopup.
                    showPaymentPopup(true, true)
                }
                Status.ERROR -> {
                    dismissLoader()
                    showErrorMessage(it.message)
                }
                else -> {}
            }
        })


        //Facebook login Integration
        callbackManager = CallbackManager.Factory.create()
        // The callback is registered on the shared LoginManager. Its results arrive only when
        // callbackManager.onActivityResult is fed in onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
        // The visible Facebook image forwards to the hidden LoginButton. Permissions are set first
        // so that the performClick-triggered login asks for email and public_profile.
        fb_login_btn_cre.setOnClickListener {
            fb_login_btn.setPermissions(Arrays.asList("email", "public_profile"))
            fb_login_btn.performClick()
        }
    }

    /**
     * Every result goes to CallbackManager, whatever its request code. Google is handled only
     * afterwards, and only for googleSignInRequestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager != null) {
            (callbackManager as CallbackManager).onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == googleSignInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. The catch
                // below turns that into a toast.
                val account = task.getResult(ApiException::class.java)
                // Signed in successfully, show authenticated UI.
                account?.apply {

                    val googleLoginData = GoogleLoginData()
                    googleLoginData.clientId = this@CreateAccountActivity.getString(R.string.default_web_client_id)
                    // Missing given or family names are sent as empty strings.
                    googleLoginData.firstName = givenName ?: ""
                    googleLoginData.lastName = familyName ?: ""
                    // idToken is nullable, and toString() turns a null into the text "null".
                    googleLoginData.googleAuthenticationToken = idToken.toString()
                    googleLoginData.userRole = "Member"
                    // The observer is bound to this activity's lifecycle. Each Google result
                    // observes a new LiveData from loginWithGoogle.
                    LoginRepository.loginWithGoogle(googleLoginData)
                            .observe(this@CreateAccountActivity, Observer {
                                when (it.status) {
                                    Status.SUCCESS -> {
                                        dismissLoader()
                                        SessionManager2.authTokens = if (it.data?.authToken.isNullOrEmpty()) "" else it.data?.authToken.toString()
                                        SessionManager2.authUserId = it.data!!.userId
                                        SessionManager2.isLoggedIn = true
                                        // Only a brand-new registration sets the analytics user id
                                        // and logs SIGN_UP; returning users skip straight to the
                                        // push-token sync.
                                        if (it.data?.isNewRegistration == true) {
                                            val userId = SessionManager2.authUserId
                                            analytics.setUserId(if (userId != -1) userId.toString() else "guest_user")
                                            val params = Bundle()
                                            // Uses real program id and name only when the guest
                                            // data is ready and both are non-empty. For example,
                                            // ready=true with programName "" logs "not_applicable
                                            // " for both values. The user id follows the same -1
                                            // rule as elsewhere.
                                            val guestProgramData = Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java)
                                            if (guestProgramData.ready) {
                                                if (guestProgramData.programId.toString().isNotEmpty() &&
                                                        !guestProgramData.programName.isNullOrEmpty()
                                                ) {
                                                    params.putString("program_id", Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java).programId.toString())
                                                    params.putString("program_name", Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java).programName)
                                                    params.putString("userId", if (SessionManager2.authUserId != -1) SessionManager2.authUserId.toString() else "guest_user")
                                                } else {
                                                    params.putString("program_id", "not_applicable ")
                                                    params.putString("program_name", "not_applicable ")
                                                    params.putString("userId", if (SessionManager2.authUserId != -1) SessionManager2.authUserId.toString() else "guest_user")
                                                }
                                            } else {
                                                params.putString("program_id", "not_applicable ")
                                                params.putString("program_name", "not_applicable ")
                                                params.putString("userId", if (SessionManager2.authUserId != -1) SessionManager2.authUserId.toString() else "guest_user")
                                            }

                                            analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
                                        }
                                        // Runs on every SUCCESS, new registration or not.
                                        getCreateAccountViewModel(this@CreateAccountActivity).syncPushToken()
                                    }
                                    Status.ERROR -> {
                                        // On 409 the same request data is flagged with
                                        // isRoleAddPermissionEnabled and handed to the role popup,
                                        // whose submit listener receives it together with
                                        // isLogGoogleSession=true.
                                        if (it.code == 409) {
                                            googleLoginData.isRoleAddPermissionEnabled = true
                                            showCreateAccountPopup(this@CreateAccountActivity, isLogGoogleSession = true, googleLoginData = googleLoginData)
                                        } else {
                                            showErrorMessage(it.message)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            })
                }
            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                Toast.makeText(this, "Google sign in failed:(", Toast.LENGTH_LONG).show()
            }

        }

    }

    /**
     * super runs first, then end_account_creation is logged using the same program-parameter rules
     * as start_account_creation in onResume.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val guestProgramData = Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java)
        if (guestProgramData.ready) {
            val params = ParametersBuilder()
            if (guestProgramData.programId.toString().isNotEmpty() &&
                    !guestProgramData.programName.isNullOrEmpty()
            ) {
                params.param("program_id", Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java).programId.toString())
                params.param("program_name", Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java).programName.toString())
            } else {
                params.param("program_id", "not_applicable ")
                params.param("program_name", "not_applicable ")
            }
            analytics.logEvent("end_account_creation", params.bundle)
        } else {
            val params = ParametersBuilder()
            params.param("program_id", "not_applicable ")
            params.param("program_name", "not_applicable ")
            analytics.logEvent("end_account_creation", params.bundle)
        }
    }

    /**
     * Runs on every resume. Returning from the terms or privacy WebViewActivity therefore logs
     * another screen_view and another start_account_creation.
     */
    override fun onResume() {
        super.onResume()
        // The default screen_name set here is attached to every later event from this analytics
        // instance, not only to the ones below.
        analytics.setDefaultEventParameters(Bundle().apply { putString("screen_name", "Validate_Email") })
        val bundle = ParametersBuilder()
        val userId = SessionManager2.authUserId
        bundle.param("userId", if (userId != -1) userId.toString() else "guest_user")
        bundle.param("program_id", "not_applicable ")
        bundle.param("program_name", "not_applicable ")
        bundle.param(FirebaseAnalytics.Param.SCREEN_NAME, "Validate_Email")
        bundle.param(FirebaseAnalytics.Param.SCREEN_CLASS, "Validate_Email")
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundle.bundle
        )
        // Program id and name are real only when the guest data is ready and both are non-empty;
        // otherwise both are "not_applicable ".
        val guestProgramData = Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java)
        if (guestProgramData.ready) {
            val params = ParametersBuilder()
            if (guestProgramData.programId.toString().isNotEmpty() &&
                    !guestProgramData.programName.isNullOrEmpty()
            ) {
                params.param("program_id", Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java).programId.toString())
                params.param("program_name", Gson().fromJson(SessionManager2.guestProgramData, ProgramInfo::class.java).programName.toString())
            } else {
                params.param("program_id", "not_applicable ")
                params.param("program_name", "not_applicable ")
            }
            analytics.logEvent("start_account_creation", params.bundle)
        } else {
            val params = ParametersBuilder()
            params.param("program_id", "not_applicable ")
            params.param("program_name", "not_applicable ")
            analytics.logEvent("start_account_creation", params.bundle)
        }
    }

    /**
     * The Facebook login callback that onCreate registers. On success it asks the Graph API for
     * the profile and hands the answer to FacebookUserInfoCallback.
     */
    class FacebookLoginCallback(@JvmField val activity: CreateAccountActivity) : FacebookCallback<LoginResult> {
        /**
         * A cancelled Facebook login does nothing: no message, no state change.
         */
        override fun onCancel() {
        }

        override fun onError(exception: FacebookException) {
            // The error is only printed; the user sees no message.
            println(exception)

        }

        override fun onSuccess(loginResult: LoginResult) {

            val facebookLoginData = FacebookLoginData()
            val accessToken = loginResult.accessToken
            // Only the access token is set here. The profile fields are filled in later by
            // FacebookUserInfoCallback.
            facebookLoginData.facebookAppAccessToken = accessToken.token
            // FacebookUserInfoCallback gets the Graph answer: only the fields listed at the
            // "fields" parameter below.
            val request = GraphRequest.newMeRequest(accessToken, FacebookUserInfoCallback(this, facebookLoginData, loginResult))
            val parameters = Bundle()
            parameters.putString("fields", "id,email,first_name,last_name")
            request.parameters = parameters
            // The request runs in the background, so onSuccess returns before the profile answer
            // arrives.
            request.executeAsync()
        }
    }

    companion object {

        /**
         * Gives listener classes outside this activity the activity's own view model. It throws if
         * called before onCreate has set it.
         */
        fun getCreateAccountViewModel(accountActivity: CreateAccountActivity): CreateAccVM {
            return accountActivity.mCreateAccountVM
        }

        /**
         * Does nothing once the activity is finishing. The default arguments (both flags false, no
         * login data) are what the email-path observers use; the Google 409 path passes its
         * flagged request data instead. OK gets CreateAccountSubmitListener with these values,
         * Cancel gets DialogDismissListener with the dialog holder, and the dialog cannot be
         * cancelled by Back or outside taps.
         */
        fun showCreateAccountPopup(
            accountActivity: CreateAccountActivity,
            isLogFaceBookSession: Boolean = false,
            isLogGoogleSession: Boolean = false,
            facebookLoginData: FacebookLoginData? = null,
            googleLoginData: GoogleLoginData? = null

        ) {
            if (!accountActivity.isFinishing) {
                accountActivity.hideKeyboard()

                val dialog = Ref.ObjectRef<AlertDialog>()
                val dialogBuilder = AlertDialog.Builder(accountActivity.mContext)

                val layoutView = LayoutInflater.from(accountActivity.mContext).inflate(R.layout.create_acc_pop_up, null)
                dialogBuilder.setView(layoutView)
                layoutView.findViewById<Button>(R.id.ok).setOnClickListener(
                        CreateAccountSubmitListener(
                                accountActivity,
                                isLogFaceBookSession,
                                isLogGoogleSession,
                                facebookLoginData,
                                googleLoginData
                        )
                )
                layoutView.findViewById<Button>(R.id.cancel).setOnClickListener(
                        DialogDismissListener(dialog)
                )

                dialog.element = dialogBuilder.create()
                dialog.element!!.show()
                dialog.element!!.setCancelable(false)
            }
        }

        @JvmStatic
        fun observeFacebookLogin(accountActivity: CreateAccountActivity, facebookLoginData: FacebookLoginData) {
            LoginRepository.registerWithFacebook(facebookLoginData).observe(
                    accountActivity,
                    CreateAccountLoginObserver(accountActivity, facebookLoginData)
            )
        }


        /**
         * Only isLogFaceBookSession is tested. When it is false the Google branch runs, even if
         * isLogGoogleSession is false too. If the chosen data object is null, nothing happens.
         */
        fun signUpWithSocial(
            accountActivity: CreateAccountActivity,
            isLogFaceBookSession: Boolean = false,
            isLogGoogleSession: Boolean = false,
            facebookLoginData: FacebookLoginData? = null,
            googleLoginData: GoogleLoginData? = null
        ) {
            if (isLogFaceBookSession) {
                facebookLoginData?.apply {
                    // observeForever has no lifecycle owner, so results reach the observer even if
                    // the activity is stopped.
                    LoginRepository.loginWithFacebook(facebookLoginData)
                            .observeForever(LoginPostObserver(getCreateAccountViewModel(accountActivity)))
                }
            } else {
                googleLoginData?.apply {
                    LoginRepository.loginWithGoogle(googleLoginData)
                            .observeForever(LoginEventObserver(getCreateAccountViewModel(accountActivity)))
                }
            }
        }

    }
}

// The views of activity_create_acc that the screen reaches by id (kotlin-android-extensions named
// them after their ids).
private val CreateAccountActivity.google_login_btn get() = findCachedView(R.id.google_login_btn) as android.widget.ImageView
/**
 * Each getter casts to a fixed view type, so the matching view in activity_create_acc must have
 * that type or the access throws ClassCastException.
 */
private val CreateAccountActivity.content_1 get() = findCachedView(R.id.content_1) as TextView
private val CreateAccountActivity.content_2 get() = findCachedView(R.id.content_2) as TextView
private val CreateAccountActivity.content_3 get() = findCachedView(R.id.content_3) as TextView
private val CreateAccountActivity.next_arrow get() = findCachedView(R.id.next_arrow) as android.widget.ImageView
private val CreateAccountActivity.create_account_email get() = findCachedView(R.id.create_account_email) as android.widget.EditText
private val CreateAccountActivity.fb_login_btn_cre get() = findCachedView(R.id.fb_login_btn_cre) as android.widget.ImageView
/**
 * This is the LoginButton whose performClick the visible Facebook image triggers.
 */
private val CreateAccountActivity.fb_login_btn get() = findCachedView(R.id.fb_login_btn) as com.facebook.login.widget.LoginButton
