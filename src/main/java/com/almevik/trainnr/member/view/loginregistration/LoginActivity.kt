/*
 * Runs the member login screen, which signs in by email and password, by Google or by Facebook,
 * and writes the outcome into SessionManager. onCreate must run first: it binds the layout and
 * view model, wires the field watchers that gate the next arrow, and registers the observers and
 * the Facebook callback manager. Email logins arrive through mViewModel.tokenResource. Google
 * results come back through onActivityResult and go to LoginRepository.loginWithGoogle. Facebook
 * results are forwarded through callbackManager to FacebookLoginCallback. A 409 from Google or a
 * newRolePrompt from email login opens the create-account popup, whose buttons hand control to
 * listener classes via the companion helpers.
 */
package com.almevik.trainnr.member.view.loginregistration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.almevik.trainnr.member.AlmevikApp
import com.almevik.trainnr.member.R
import app.ui.binding.LoginBaseBinding
import app.data.request.FacebookLoginData
import app.data.request.GoogleLoginData
import app.course.model.LoginResponse
import app.webservice.Resource
import app.member.repo.LoginRepository.INSTANCE as LoginRepository
import app.member.repo.ProgramTypeRepository.INSTANCE as ProgramTypeRepository
import app.session.SessionManager2.INSTANCE as SessionManager
import app.sync.NetworkErrorHelper
import app.sync.ProgramInfo
import app.base.ui.BaseActivity
import app.login.callbacks.ClearDatabaseObserver
import app.login.callbacks.ClearFieldsClickListener
import app.login.callbacks.FacebookGraphCallback
import app.login.callbacks.LoginClickListener
import app.login.callbacks.LoginResultObserver
import app.viewmodel.FcmTokenViewModel as LoginVM
import app.viewmodel.TokenForwarder
import app.viewmodel.TokenRelay
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.gson.Gson
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.GraphRequest
import app.util.disable
import app.util.enable
import app.util.gone
import app.util.show
import app.webservice.Status
import kotlin.jvm.internal.Ref
import unnamed.GoogleSignInClickListener

/**
 * Activity whose two fill flags, view model, sign-in clients and binding are shared by the
 * watchers, observers and companion helpers below.
 */
class LoginActivity : BaseActivity() {
    /**
     * Set only by the email watcher. The next arrow is enabled only when this and isPasswordFilled
     * are both true, e.g. email "a" with an empty password leaves it grey until a password
     * character is typed.
     */
    var isEmailFilled = false
    var isPasswordFilled = false

    lateinit var mViewModel: LoginVM
    lateinit var mGoogleSignInOptions: GoogleSignInOptions
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Stays null until onCreate builds it, so the safe call in onActivityResult skips Facebook
     * forwarding before then.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Request code that onActivityResult compares against to recognise the Google sign-in result,
     * so it must match the code used when that intent is started.
     */
    @JvmField val RC_SIGN_IN = 1
    lateinit var binding: LoginBaseBinding
    /**
     * Assigned in onCreate and used by showCreateAccountPopup to build and inflate the dialog, so
     * the popup can only be shown after onCreate.
     */
    lateinit var mContext: Context
    /**
     * One analytics instance shared by the sign-up, user-id and screen-view logging in this
     * activity.
     */
    @JvmField val analytics = FirebaseAnalytics.getInstance(this)

    /**
     * Every result goes to the Facebook callback manager first; only a result with RC_SIGN_IN is
     * treated as a Google sign-in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (callbackManager as CallbackManagerImpl?)?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google sign-in flow
        if (requestCode == RC_SIGN_IN) {
            // getResult below throws ApiException when the sign-in failed, which the catch turns
            // into the same toast as a null account.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, log in with the account data
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    val loginData = GoogleLoginData()
                    // Same web client id that onCreate passes to requestIdToken, so the server
                    // receives the id it was issued for.
                    loginData.clientId = getString(R.string.default_web_client_id)
                    // Missing given or family names are sent as empty strings rather than null.
                    loginData.firstName = account.givenName ?: ""
                    loginData.lastName = account.familyName ?: ""
                    loginData.googleAuthenticationToken = account.idToken.toString()
                    loginData.userRole = "Member"
                    // Lifecycle-bound observer, so emissions stop once the activity is destroyed;
                    // each status change of this one request is handled here.
                    LoginRepository.loginWithGoogle(loginData).observe(this, object : Observer<Resource<LoginResponse>> {
                        override fun onChanged(it: Resource<LoginResponse>) {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    dismissLoader()
                                    val response = it.data
                                    // A missing token is stored as an empty string.
                                    SessionManager.authTokens =
                                        response?.authToken.orEmpty()
                                    SessionManager.authUserId = response!!.userId
                                    SessionManager.isLoggedIn = true
                                    // false marks a social login; the email path sets true.
                                    SessionManager.setNormalLogin(false)
                                    // Sign-up analytics are logged only for a new registration; a
                                    // returning Google user goes straight to the token refresh.
                                    if (response.isNewRegistration) {
                                        analytics.setUserId(if (response.userId == -1) "guest_user" else response.userId.toString())

                                        val guestDataGuest = SessionManager.guestProgramData
                                        // The stored guest program JSON decides whether real
                                        // program id and name go into the sign-up event.
                                        val gson = Gson().fromJson(guestDataGuest ,ProgramInfo::class.java)
                                        if (gson.ready){
                                            val userId = SessionManager.authUserId
                                            // -1 means no signed-in user and is reported as
                                            // "guest_user"; e.g. userId 42 becomes "42".
                                            val userIdValue: String = if (userId != -1) {
                                                userId.toString()
                                            } else {
                                                "guest_user"
                                            }
                                            analytics.setUserId(userIdValue)

                                            val build = ParametersBuilder()
                                            build.param("userId", if (SessionManager.authUserId != -1) {
                                                SessionManager.authUserId.toString()
                                            } else {
                                                "guest_user"}
                                            )

                                            if (gson.programId.toString().isNotEmpty()){
                                                // A program with no name logs both program fields as
                                                // not applicable, even when an id is present.
                                                if (gson.programName.isNullOrEmpty()){
                                                    build.param("program_id", "not_applicable ")
                                                    build.param("program_name", "not_applicable ")
                                                }else{
                                                    build.param("program_id", gson.programId.toString())
                                                    build.param("program_name", gson.programName.toString())
                                                }
                                            }else{
                                                build.param("program_id", "not_applicable ")
                                                build.param("program_name", "not_applicable ")
                                            }
                                            analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, build.bundle)
                                        }else{
                                            analytics.setUserId(if (response.userId == -1) "guest_user" else response.userId.toString())
                                            val build = ParametersBuilder()
                                            build.param(
                                                "userId", if (SessionManager.authUserId != -1) {
                                                    SessionManager.authUserId.toString()
                                                } else {
                                                    "guest_user" }
                                            )
                                            build.param("program_id", "not_applicable ")
                                            build.param("program_name", "not_applicable ")
                                            analytics.logEvent(
                                                FirebaseAnalytics.Event.SIGN_UP,
                                                build.bundle
                                            )
                                        }
                                    }
                                    // Runs for new and returning Google users alike once the
                                    // session is stored.
                                    mViewModel.refreshToken()
                                }

                                Status.ERROR -> {
                                    // 409 sets the role-add flag on the same loginData and offers
                                    // account creation, so confirming the popup resends this
                                    // request with permission enabled.
                                    if(it.code == 409){
                                        loginData.isRoleAddPermissionEnabled = true
                                        showCreateAccountPopup(this@LoginActivity, useSocial = true, socialInfo = loginData)
                                    } else {
                                        showErrorMessage(it.message)
                                    }
                                }
                                else -> {}
                            }
                        }
                    })

                } else {
                    // No account in a successful result is reported the same way as a failed
                    // sign-in.
                    Toast.makeText(this, "Google sign in failed:(", Toast.LENGTH_LONG).show()
                }
            } catch (e: ApiException) {
                Toast.makeText(this, "Google sign in failed:(", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Order matters: the binding must exist before the cached views are touched, and mViewModel
     * before it is bound or observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        mContext = this@LoginActivity
        mViewModel = ViewModelProviders.of(this)[LoginVM::class.java]
        binding.setLoginForm(mViewModel.paymentConfig)
        binding.setLoginState(mViewModel)
        (application as AlmevikApp).isAppVisible = false

        // The integer argument selects the action: 0 for the Google button, 1 for the info icon.
        google_login_btn.setOnClickListener(GoogleSignInClickListener(0, this))

        // The info icon is shown and clickable only when the enable_build_config resource is true.
        if (resources.getBoolean(R.bool.enable_build_config)) {
            show(info_icon)
            info_icon.setOnClickListener(GoogleSignInClickListener(1, this))
        } else {
            gone(info_icon)
        }

        // Configure Google Sign In
        mGoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .build()

        // Build a GoogleSignInClient with the options above.
        googleSignInClient = GoogleSignIn.getClient(this, mGoogleSignInOptions)
        // Starts disabled; only the two watchers below enable it once both fields hold text.
        login_next_arrow.disable()




        // Every edit clears tokenEvent before the fill state is re-evaluated.
        email_edt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mViewModel.tokenEvent.set(null)
                if (editable?.isNotEmpty()!!) {
                    isEmailFilled = true
                    if (isPasswordFilled) {
                        login_next_arrow.setImageResource(R.drawable.ic_green_arrow)
                        login_next_arrow.enable()
                    }
                } else {
                    login_next_arrow.setImageResource(R.drawable.ic_arrow_grey)
                    login_next_arrow.disable()
                    isEmailFilled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Every edit clears errorEvent; a null editable changes neither the flag nor the arrow.
        password_edt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mViewModel.errorEvent.set(null)
                if (editable != null) {
                    if (editable.isNotEmpty()) {
                        isPasswordFilled = true
                        if (isEmailFilled) {
                            login_next_arrow.setImageResource(R.drawable.ic_green_arrow)
                            login_next_arrow.enable()
                        }
                    } else {
                        isPasswordFilled = false
                        login_next_arrow.setImageResource(R.drawable.ic_arrow_grey)
                        login_next_arrow.disable()
                        isPasswordFilled = false
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.createAccountTxt.setOnClickListener {
            startActivity(Intent(this, CreateAccountActivity::class.java))
            // The login screen finishes here, while forgot-password below keeps it on the back
            // stack.
            finish()
        }
        binding.forgetPassword.setOnClickListener {
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }
        // Result of the email and password login, and of the social retries that TokenForwarder
        // and TokenRelay route into the view model.
        mViewModel.tokenResource.observe(this, object : Observer<Resource<LoginResponse>> {
            override fun onChanged(it: Resource<LoginResponse>) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val response = it.data
                        SessionManager.authTokens =
                            response?.authToken.orEmpty()
                        SessionManager.authUserId = response!!.userId
                        SessionManager.isLoggedIn = true
                        // true marks an email and password login, unlike the false set on the
                        // Google path.
                        SessionManager.setNormalLogin(true)
                        // When the server asks for a new role, the popup is shown instead of
                        // refreshing the token; confirming it continues through
                        // LoginClickListener.
                        if (response.newRolePrompt!!) {
                            dismissLoader()
                            showCreateAccountPopup(this@LoginActivity)
                        } else {
                            mViewModel.refreshToken()
                        }
                        // The analytics user id is set on every success, whichever branch ran.
                        analytics.setUserId(if (response.userId == -1) "guest_user" else response.userId.toString())
                    }

                    Status.LOADING -> showProgress("Loading...")

                    Status.ERROR -> {
                        dismissLoader()
                        // Server errors (code 500 or above, e.g. 503) show the shared network
                        // error; lower codes such as 401 show the server message.
                        if (it.code >= 500) NetworkErrorHelper.showNetworkError(false)
                        else showErrorMessage(it.message)
                    }
                }
            }

        })

        // Success resets the screen state; loading emissions are ignored, so no progress is shown
        // for this request.
        mViewModel.paymentDetailsResource.observe(this, object : Observer<Resource<*>> {
            override fun onChanged(it: Resource<*>) {
                when (it.status) {
                    Status.SUCCESS -> {
                        dismissLoader()
                        resetState()
                    }
                    Status.ERROR -> {
                        dismissLoader()
                        showErrorMessage(it.message)
                    }
                    else -> {}
                }
            }
        })

        // Created and registered before the Facebook button can be tapped, so the result that
        // onActivityResult forwards reaches FacebookLoginCallback.
        callbackManager = CallbackManagerImpl()
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
        // The visible custom button sets the permissions on the SDK LoginButton and clicks it
        // programmatically.
        fb_login_btn.setOnClickListener {
            fb_sdk_button.setPermissions(listOf("email", "public_profile"))
            fb_sdk_button.performClick()
        }
    }

    /**
     * Each resume sets "Login" as the default screen_name parameter and logs one screen view with
     * the current user id or guest_user.
     */
    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("screen_name", "Login")
        analytics.setDefaultEventParameters(bundle)
        val build = ParametersBuilder()
        val userId = SessionManager.authUserId
        build.param("userId", if (userId != -1) userId.toString() else "guest_user")
        build.param("program_id", "not_applicable ")
        build.param("program_name", "not_applicable ")
        build.param(FirebaseAnalytics.Param.SCREEN_NAME, "Login")
        build.param(FirebaseAnalytics.Param.SCREEN_CLASS, "Login")
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            build.bundle
        )
    }

    /**
     * Static helpers that the popup, Facebook and result-observer classes call back into with the
     * activity.
     */
    companion object {
        /**
         * Shows a non-cancelable create-account dialog. OK passes the email or social flags and
         * data to LoginClickListener, and Cancel passes the dialog holder to
         * ClearFieldsClickListener.
         */
        @JvmStatic
        fun showCreateAccountPopup(
            activity: LoginActivity,
            useEmail: Boolean = false,
            useSocial: Boolean = false,
            userInfo: FacebookLoginData? = null,
            socialInfo: GoogleLoginData? = null
        ) {
            // Nothing is shown for an activity that is already finishing.
            if (!activity.isFinishing) {
                activity.hideKeyboard()
                // Shared with the cancel listener, which sees the dialog once it is created
                val dialog = Ref.ObjectRef<AlertDialog>()
                val builder = AlertDialog.Builder(activity.mContext)
                // Inflated without a parent, then set as the builder's whole view.
                val dialogLayout = LayoutInflater.from(activity.mContext).inflate(R.layout.create_acc_pop_up, null)
                builder.setView(dialogLayout)
                dialogLayout.findViewById<Button>(R.id.ok).setOnClickListener(
                    LoginClickListener(
                        activity,
                        useEmail,
                        useSocial,
                        userInfo,
                        socialInfo
                    )
                )
                dialogLayout.findViewById<Button>(R.id.cancel).setOnClickListener(
                    ClearFieldsClickListener(
                        activity,
                        dialog
                    )
                )
                // Filled before show, so the holder given to the cancel listener is set before any
                // button can be clicked.
                dialog.element = builder.create()
                dialog.element.show()
                // Back presses and outside touches cannot dismiss the dialog; only its two buttons
                // act.
                dialog.element.setCancelable(false)

            }
        }

        /**
         * Registers with Facebook and hands the lifecycle-bound result, together with the same
         * userInfo, to LoginResultObserver.
         */
        @JvmStatic
        fun observeFacebookLogin(activity: LoginActivity, userInfo: FacebookLoginData) {
            LoginRepository.registerWithFacebook(userInfo).observe(activity, LoginResultObserver(activity, userInfo))
        }

        /**
         * Retries a social login, e.g. after the popup is confirmed. Both results are observed
         * with observeForever, so the forwarders receive them regardless of the activity's
         * lifecycle state, and pass them to the view model.
         */
        @JvmStatic
        fun loginWithSocialData(
            activity: LoginActivity,
            isFacebook: Boolean,
            useSocial: Boolean,
            userInfo: FacebookLoginData?,
            socialInfo: GoogleLoginData?
        ) {
            // isFacebook picks which data is used; if that data is null, no request is made.
            if (isFacebook) userInfo?.let {
                val response = LoginRepository.loginWithFacebook(it)
                response.observeForever(TokenForwarder(activity.mViewModel))
            } else socialInfo?.let {
                val response = LoginRepository.loginWithGoogle(it)
                response.observeForever(TokenRelay(activity.mViewModel))
            }
        }

    }

    /**
     * Receives the Facebook SDK login outcome registered in onCreate.
     */
    class FacebookLoginCallback(@JvmField val activity: LoginActivity) : FacebookCallback<LoginResult> {
        /**
         * Keeps the app access token, then asks the Graph "me" endpoint for id, email and names
         * asynchronously; FacebookGraphCallback receives that reply.
         */
        override fun onSuccess(loginResult: LoginResult) {
            val loginData = FacebookLoginData()
            loginData.facebookAppAccessToken = loginResult.accessToken.token
            val request = GraphRequest.newMeRequest(loginResult.accessToken, FacebookGraphCallback(this, loginData, loginResult))
            val parameters = Bundle()
            parameters.putString("fields", "id,email,first_name,last_name")
            request.parameters = parameters
            request.executeAsync()
        }

        /**
         * A cancelled Facebook login leaves the screen unchanged.
         */
        override fun onCancel() {

        }

        /**
         * Errors are only printed; the user sees no message.
         */
        override fun onError(exception: FacebookException) {
            println(exception)
        }
    }

    /**
     * Program types are fetched on every start, and each result goes to ClearDatabaseObserver for
     * this activity.
     */
    override fun onStart() {
        super.onStart()
        ProgramTypeRepository.fetchProgramTypes().observe(this, ClearDatabaseObserver(this))
    }

}

// The views of activity_login that the screen reaches by id (kotlin-android-extensions named them
// after their ids).
private val LoginActivity.google_login_btn get() = findCachedView(R.id.google_login_btn) as android.widget.ImageView
private val LoginActivity.info_icon get() = findCachedView(R.id.info_icon) as android.widget.ImageView
private val LoginActivity.login_next_arrow get() = findCachedView(R.id.login_next_arrow) as android.widget.ImageView
private val LoginActivity.email_edt get() = findCachedView(R.id.email_edt) as android.widget.EditText
private val LoginActivity.password_edt get() = findCachedView(R.id.password_edt) as android.widget.EditText
private val LoginActivity.fb_login_btn get() = findCachedView(R.id.fb_login_btn) as android.widget.ImageView
/**
 * The SDK login button that fb_login_btn drives. Each of these casts throws ClassCastException if
 * the layout declares a different view type for the id.
 */
private val LoginActivity.fb_sdk_button get() = findCachedView(R.id.fb_sdk_button) as com.facebook.login.widget.LoginButton
