/*
 * Screen where a user types the six-character verification code sent to an email address,
 * validates it with the server, and then either opens registration or finishes a Facebook-based
 * login. onCreate wires six single-character fields so typing and backspace move focus between
 * them, and starts two countdowns: a visible code-expiry clock and a shorter timer that reveals
 * the resend link. The Facebook payload from the intent, if present, selects both the success path
 * after validation and the request used when resending. Network work goes through repository calls
 * that return observable resources; observers tied to this activity react to LOADING, ERROR and
 * SUCCESS with the loader, error dialogs or navigation.
 */
package com.almevik.trainnr.member.view.loginregistration

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.base.ui.BaseActivity
import app.course.model.LoginResponse
import app.data.request.CreateAccountFormData
import app.data.request.FacebookLoginData
import app.data.request.OtpVerificationModel
import app.data.request.UpdateFCMTokenRequest
import app.login.callbacks.BackspaceKeyListener
import app.login.callbacks.FocusCodeFieldHostAction
import app.login.callbacks.VerificationCodeObserver
import app.login.callbacks.VerificationCodeSubmitClickListener
import app.login.callbacks.VerificationCodeTextWatcher
import app.login.callbacks.VerificationDialogClickListener
import app.login.callbacks.VerificationFcmTokenListener
import app.login.callbacks.VerificationObserver
import app.login.callbacks.VerificationResultObserver
import app.member.repo.FcmTokenRepository.INSTANCE as FcmTokenRepository
import app.member.repo.LoginRepository.INSTANCE as LoginRepository
import app.member.repo.RegisterRequestProvider.INSTANCE as RegisterRequestProvider
import app.member.repo.RegisterRepository
import app.model.GenericResponseModel
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import app.sync.ProgramInfo
import app.util.hide
import app.util.show
import app.webservice.ApiLoader
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.io.IOException

/**
 * Several members are public so the callback classes imported from app.login.callbacks, which
 * receive this activity, can reach them.
 */
class VerificationCodeActivity : BaseActivity() {
    /**
     * The timers below read these durations once, when the activity is constructed: 300000 ms is
     * the five-minute code clock and 60000 ms the one-minute wait before resending. Changing
     * either field later has no effect on the running timers.
     */
    private var otpTimeoutMillis: Long = 300000L
    private var resendTimeoutMillis: Long = 60000L
    @JvmField var facebookLoginData: FacebookLoginData? = null
    private lateinit var emailId: String
    private var hasOtp: Boolean = false
    @JvmField var alertDialog: AlertDialog? = null
    /**
     * Obtained during construction, before onCreate, and shared by onResume and onBackPressed for
     * event logging.
     */
    @JvmField val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

    /**
     * Counts down resendTimeoutMillis in one-second ticks and does nothing per tick; only when it
     * ends does the resend link become visible in the accent colour.
     */
    private val resendTimer =
        object : CountDownTimer(resendTimeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The accent colour replaces the tint colour that the resend click handler sets,
                // marking the link as usable again.
                resend_code_txt.setTextColor(resources.getColor(R.color.colorAccent))
                resend_code_txt.show()
            }

        }


    /**
     * Drives the mm:ss clock in the count view for the lifetime of the code.
     */
    private val otpTimer =
        object : CountDownTimer(otpTimeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole minutes come from integer division. For example, 125000 ms left gives
                // 125000 / 60000 = 2.
                val minutes = (millisUntilFinished / 60000).toInt();
                // Seconds are the remainder within the current minute. For 125000 ms this is 125 %
                // 60 = 5, so the label reads 02:05.
                val seconds = ((millisUntilFinished / 1000) % 60).toInt();
                val remainigTime: String = String.format("%02d:%02d", minutes, seconds)
                count.text = remainigTime
            }

            override fun onFinish() {

            }

        }

    // The six code fields joined together
    val enteredOtp: String
        get() = code_1.text.toString() + code_2.text.toString() + code_3.text.toString() +
                code_4.text.toString() + code_5.text.toString() + code_6.text.toString()

    /**
     * Logs a screen view each time the screen returns to the foreground, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Validate_OTP")
        // Makes Validate_OTP the default screen name for later events sent through this analytics
        // instance.
        analytics.setDefaultEventParameters(bundle)
        val userId = SessionManager2.getInstance().getAuthUserId()
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            ParametersBuilder().apply {
                // A user id of -1 means no authenticated user, so the event is tagged guest_user
                // instead.
                param("userId", if (userId != -1) userId.toString() else "guest_user")
                param("program_id", "not_applicable ")
                param("program_name", "not_applicable ")
                param(FirebaseAnalytics.Param.SCREEN_NAME, "Validate_OTP")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "Validate_OTP")
            }.bundle
        )
    }

    /**
     * super.onBackPressed() runs first and closes the screen; the analytics event is logged
     * afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed();
        // The guest program JSON stored in the session is parsed with Gson again for every field
        // that is read.
        if (Gson().fromJson(
                SessionManager2.getInstance().guestProgramData,
                ProgramInfo::class.java
            ).ready
        ) {
            // Real program values are logged only when the parsed program is ready, its id text is
            // non-empty and its name is neither null nor empty.
            if (Gson().fromJson(
                    SessionManager2.getInstance().guestProgramData,
                    ProgramInfo::class.java
                ).programId.toString()
                    .isNotEmpty() && !Gson().fromJson(
                    SessionManager2.getInstance().guestProgramData,
                    ProgramInfo::class.java
                ).programName.isNullOrEmpty()
            ) {
                analytics.logEvent(
                    "end_account_creation",
                    ParametersBuilder().apply {
                        param(
                            "program_id",
                            Gson().fromJson(
                                SessionManager2.getInstance().guestProgramData,
                                ProgramInfo::class.java
                            ).programId.toString()
                        )
                        param(
                            "program_name",
                            Gson().fromJson(
                                SessionManager2.getInstance().guestProgramData,
                                ProgramInfo::class.java
                            ).programName.toString()
                        )
                    }.bundle
                )
            } else {
                // A program that is ready but lacks an id or name falls back to the same
                // not_applicable values as a program that is not ready.
                analytics.logEvent(
                    "end_account_creation",
                    ParametersBuilder().apply {
                        param("program_id", "not_applicable ")
                        param("program_name", "not_applicable ")
                    }.bundle
                )
            }
        }else{
            analytics.logEvent(
                "end_account_creation",
                ParametersBuilder().apply {
                    param("program_id", "not_applicable ")
                    param("program_name", "not_applicable ")
                }.bundle
            )
        }


    }

    /**
     * Order matters here: the layout must be set before any of the code_* or other view properties
     * below are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        // The EmailId extra is the address the code was sent to; it fills the description text and
        // every request made on this screen.
        emailId = intent.getStringExtra("EmailId").toString()
        // Each watcher receives the following field and its own field; code_6 has no successor, so
        // it is passed itself twice.
        code_1.addTextChangedListener(VerificationCodeTextWatcher(this, code_2, code_1))
        code_2.addTextChangedListener(VerificationCodeTextWatcher(this, code_3, code_2))
        code_3.addTextChangedListener(VerificationCodeTextWatcher(this, code_4, code_3))
        code_4.addTextChangedListener(VerificationCodeTextWatcher(this, code_5, code_4))
        code_5.addTextChangedListener(VerificationCodeTextWatcher(this, code_6, code_5))
        code_6.addTextChangedListener(VerificationCodeTextWatcher(this, code_6, code_6))
        // Backspace listeners link each field to the one before it, from code_6 down to code_2;
        // code_1 has no predecessor and gets none.
        code_6.setOnKeyListener(BackspaceKeyListener(code_6, code_5))
        code_5.setOnKeyListener(BackspaceKeyListener(code_5, code_4))
        code_4.setOnKeyListener(BackspaceKeyListener(code_4, code_3))
        code_3.setOnKeyListener(BackspaceKeyListener(code_3, code_2))
        code_2.setOnKeyListener(BackspaceKeyListener(code_2, code_1))

        // When FaceBookData is present, validation ends in a Facebook login and resending uses
        // createAccountForm instead of createAccount.
        if (intent.hasExtra("FaceBookData")) {
            facebookLoginData = intent.getSerializableExtra("FaceBookData") as FacebookLoginData
        }
        next_arrow.hide()
        // Both countdowns start together, so the resend link stays hidden for the first
        // resendTimeoutMillis while the code clock keeps running.
        otpTimer.start()
        resendTimer.start()
        resend_code_txt.hide()
        forget_desc.text = getString(R.string.verfication_code_desc, emailId)
        findViewById<ImageView>(R.id.next_arrow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // HasOtp is read again from the intent at click time and stored in hasOtp.
                this@VerificationCodeActivity.hasOtp = intent.getBooleanExtra("HasOtp", false)
                val otpVerificationModel = OtpVerificationModel()
                otpVerificationModel.email = this@VerificationCodeActivity.emailId
                otpVerificationModel.otp = this@VerificationCodeActivity.enteredOtp

                // Each click starts a new validateOtp request and attaches a new observer tied to
                // this activity's lifecycle.
                ApiLoader.load(
                    RegisterRepository.INSTANCE.getRegisterRequest().validateOtp(otpVerificationModel),
                    GenericResponseModel::class.java
                )
                    .observe(
                        this@VerificationCodeActivity,
                        object : Observer<Resource<GenericResponseModel>> {
                            // LOADING shows the loader; ERROR hides it and shows the server
                            // message. SUCCESS navigates without dismissing the loader here.
                            override fun onChanged(result: Resource<GenericResponseModel>) {
                                when (result.status) {
                                    Status.ERROR -> {
                                        this@VerificationCodeActivity.dismissLoader()
                                        this@VerificationCodeActivity.showErrorDialog(result.message)
                                    }
                                    Status.LOADING -> this@VerificationCodeActivity.showLoader()
                                    Status.SUCCESS -> {
                                        // Without Facebook data, registration continues in
                                        // RegistrationActivity, which receives both the email and
                                        // the code that was checked, and this screen finishes.
                                        if (facebookLoginData == null) {
                                            val intent = Intent(
                                                this@VerificationCodeActivity,
                                                RegistrationActivity::class.java
                                            )
                                            intent.putExtra(
                                                "email",
                                                this@VerificationCodeActivity.emailId
                                            )
                                            intent.putExtra(
                                                "otpCode",
                                                this@VerificationCodeActivity.enteredOtp
                                            )
                                            this@VerificationCodeActivity.startActivity(intent)
                                            this@VerificationCodeActivity.finish()
                                        } else {
                                            // Facebook login needs the code as an integer, so the
                                            // joined field text is parsed. For example, "123456"
                                            // becomes 123456.
                                            this@VerificationCodeActivity.facebookLoginData?.otp =
                                                Integer.parseInt(enteredOtp)
                                            this@VerificationCodeActivity.facebookLoginData?.email =
                                                this@VerificationCodeActivity.emailId
                                            // Runs only after the server has accepted the code,
                                            // with the email and code now stored on
                                            // facebookLoginData.
                                            loginWithFacebook()
                                        }
                                    }
                                }
                            }
                        })
            }

        })

        code_1.requestFocus()
        // When HasOtp is set, a createAccount request for this email goes out as soon as the
        // screen opens, with a "Sending OTP" progress message while it loads.
        this.hasOtp = intent.getBooleanExtra("HasOtp", false)
        if (this.hasOtp) {
            val createAccountFormData = CreateAccountFormData()
            createAccountFormData.email = this.emailId
            RegisterRequestProvider.createAccount(createAccountFormData).observe(
                this,
                Observer<Resource<LoginResponse>> { result ->
                    when (result.status) {
                        Status.ERROR -> {
                            this.dismissLoader()
                            this.showErrorDialog(result.message)
                        }
                        Status.LOADING -> this.showProgress("Sending OTP")
                        Status.SUCCESS -> this.dismissLoader()
                    }
                })
        }
        // Resending resets the screen to its starting state: grey link, both timers started again,
        // link hidden, empty fields and focus on the first one.
        resend_code_txt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The tint colour marks the link as used until resendTimer finishes and restores
                // the accent colour.
                resend_code_txt.setTextColor(resources.getColor(R.color.tint_color))
                otpTimer.start()
                resendTimer.start()
                resend_code_txt.hide()
                code_1.setText("")
                code_2.setText("")
                code_3.setText("")
                code_4.setText("")
                code_5.setText("")
                code_6.setText("")
                code_1.requestFocus()
                // The non-Facebook path repeats createAccount for the stored email. On success it
                // confirms by dialog and passes FocusCodeFieldHostAction as the dialog's action.
                if (facebookLoginData == null) {
                    val createAccountFormData = CreateAccountFormData()
                    createAccountFormData.email = emailId
                    RegisterRequestProvider.createAccount(createAccountFormData)
                        .observe(
                            this@VerificationCodeActivity,
                            object : Observer<Resource<LoginResponse>> {
                                override fun onChanged(result: Resource<LoginResponse>) {
                                    when (result.status) {
                                        Status.ERROR -> {
                                            this@VerificationCodeActivity.dismissLoader()
                                            this@VerificationCodeActivity.showErrorDialog(result.message)
                                        }
                                        Status.LOADING -> this@VerificationCodeActivity.showLoader()
                                        Status.SUCCESS -> {
                                            dismissLoader()

                                            showMessageDialog(
                                                "We have resend the verification code to your registered E-mail address.",
                                                "Verification code has been sent",
                                                FocusCodeFieldHostAction(this@VerificationCodeActivity)
                                            )
                                        }
                                    }
                                }
                            })
                } else {
                    val createAccountFormData = CreateAccountFormData()
                    // The Facebook path takes the email from the Facebook payload rather than from
                    // the EmailId extra, and hands the result to VerificationCodeObserver.
                    createAccountFormData.email =
                        this@VerificationCodeActivity.facebookLoginData?.email!!
                    RegisterRequestProvider.createAccountForm(createAccountFormData).observe(
                        this@VerificationCodeActivity,
                        VerificationCodeObserver(this@VerificationCodeActivity)
                    )
                }
            }
        })
    }

    /**
     * Builds a non-cancelable dialog from create_acc_pop_up whose ok and cancel buttons get
     * listeners that receive this activity. It does nothing once the activity is finishing.
     */
    fun showCreateAccountDialog() {
        if (!isFinishing) {
            hideKeyboard()
            val alertDialogBuilder = AlertDialog.Builder(this)
            val alertLayout: View = LayoutInflater.from(this)
                .inflate(R.layout.create_acc_pop_up, null)
            alertDialogBuilder.setView(alertLayout)
            alertLayout.findViewById<Button>(R.id.ok)
                .setOnClickListener(VerificationCodeSubmitClickListener(this))
            alertLayout.findViewById<Button>(R.id.cancel)
                .setOnClickListener(VerificationDialogClickListener(this))
            // The dialog is kept in the public alertDialog field so code outside this method can
            // reach it after it is shown.
            alertDialog = alertDialogBuilder.create()
            alertDialog?.show()
            // Because cancelable is false, back and outside taps do not dismiss the dialog; only
            // the button handlers can.
            alertDialog?.setCancelable(false)
        }
    }

    /**
     * Sends the Facebook payload, which now carries the validated code and email, to
     * validateAndLoginUsingEmail. It does nothing when no payload was passed in the intent.
     */
    fun loginWithFacebook() {
        if (facebookLoginData != null) {
            ApiLoader.load(
                LoginRepository.getLoginRequests().validateAndLoginUsingEmail(facebookLoginData!!),
                LoginResponse::class.java
            ).observe(
                this,
                VerificationObserver(this@VerificationCodeActivity)
            )
        }
    }

    /**
     * With no FCM token stored in the session, a token is fetched from Firebase through
     * sendVerificationRequest; otherwise the stored token is registered through
     * FcmTokenRepository.
     */
    fun checkLoginAndSend() {
        if (TextUtils.isEmpty(SessionManager2.getInstance().fcmToken)) {
            sendVerificationRequest()
        } else {
            FcmTokenRepository.registerFcmToken().observe(
                this,
                VerificationResultObserver(this@VerificationCodeActivity)
            )
        }
    }

    /**
     * retry counts attempts already made: values 0 to 3 try again, so at most five attempts run
     * before the network error is shown, and that dialog's retry action starts over from 0.
     */
    fun sendVerificationRequest(retry: Int = 0) {
        val updateFCMTokenRequest = UpdateFCMTokenRequest()
        // The authenticated user id from the session goes into the request before the token is
        // known; VerificationFcmTokenListener receives the request together with the token task.
        updateFCMTokenRequest.userId = SessionManager2.getInstance().getAuthUserId().toLong()
        if (NetworkErrorHelper.getInstance().isNetworkAvailable()) {
            // Only exceptions thrown while getting the Firebase instance or attaching the listener
            // are caught here; the outcome of the token task itself reaches the listener.
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    VerificationFcmTokenListener(this@VerificationCodeActivity, updateFCMTokenRequest)
                )
            } catch (exception: RuntimeException) {
                if (retry < 4) {
                    // Retry a few times before showing the network error
                    sendVerificationRequest(retry + 1)
                } else {
                    this.dismissLoader()
                    // The loader is dismissed before the network error appears, and the error's
                    // action calls this method again with a fresh retry count.
                    NetworkErrorHelper.getInstance().showNetworkError(false) {
                        sendVerificationRequest()
                    }
                }
            } catch (exception: IOException) {
                if (retry < 4) {
                    // Retry a few times before showing the network error
                    sendVerificationRequest(retry + 1)
                } else {
                    this.dismissLoader()
                    NetworkErrorHelper.getInstance().showNetworkError(false) {
                        sendVerificationRequest()
                    }
                }
            }
        } else {
            // When no network is reported, the same token request is made without the retry
            // handling.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                VerificationFcmTokenListener(this@VerificationCodeActivity, updateFCMTokenRequest)
            )
        }
    }
}

// The views of activity_verification_code that the screen reaches by id (kotlin-android-extensions
// named them after their ids).
private val VerificationCodeActivity.resend_code_txt get() = findCachedView(R.id.resend_code_txt) as android.widget.TextView
/**
 * The count view shows the mm:ss text written by otpTimer.
 */
private val VerificationCodeActivity.count get() = findCachedView(R.id.count) as android.widget.TextView
private val VerificationCodeActivity.forget_desc get() = findCachedView(R.id.forget_desc) as android.widget.TextView
private val VerificationCodeActivity.next_arrow get() = findCachedView(R.id.next_arrow) as ImageView
/**
 * The six code fields, in order, supply the characters that enteredOtp joins into the code sent
 * for validation.
 */
private val VerificationCodeActivity.code_1 get() = findCachedView(R.id.code_1) as android.widget.EditText
private val VerificationCodeActivity.code_2 get() = findCachedView(R.id.code_2) as android.widget.EditText
private val VerificationCodeActivity.code_3 get() = findCachedView(R.id.code_3) as android.widget.EditText
private val VerificationCodeActivity.code_4 get() = findCachedView(R.id.code_4) as android.widget.EditText
private val VerificationCodeActivity.code_5 get() = findCachedView(R.id.code_5) as android.widget.EditText
private val VerificationCodeActivity.code_6 get() = findCachedView(R.id.code_6) as android.widget.EditText
