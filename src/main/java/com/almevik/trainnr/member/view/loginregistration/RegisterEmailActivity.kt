/*
 * Drives the email registration screen: it binds the form layout to the view model and observes
 * three of the view model's results. Token-sync results go to a ResultObserver with type 0 and
 * registration results to one with type 1, while loginEvent is handled inline. A watcher sets the
 * next arrow's look and enabled state from the email field, and Firebase Analytics events are
 * logged on resume and on back. The companion functions read mViewModel and mContext, so they can
 * only run after onCreate has assigned those fields.
 */
package com.almevik.trainnr.member.view.loginregistration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.almevik.trainnr.member.R
import app.ui.binding.LoginFormBinding
import app.data.request.FacebookLoginData
import app.member.repo.LoginRepository.INSTANCE as LoginRepository
import app.session.SessionManager2.INSTANCE as SessionManager2
import app.sync.ProgramInfo
import app.base.ui.BaseActivity
import app.viewmodel.LoginViewModel as CreateAccVM
import app.viewmodel.LoginPostObserver
import app.webservice.Resource
import app.webservice.Status
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import app.util.disable
import app.util.enable
import kotlin.jvm.internal.Ref
import unnamed.PopupClickListener

class RegisterEmailActivity : BaseActivity() {
    /**
     * Assigned in onCreate; submitFacebookLogin and ResultObserver read it through the activity,
     * so they must not run before onCreate.
     */
    lateinit var mViewModel: CreateAccVM
    /**
     * Set only when the launching intent carries the "FaceBookData" extra and stays null
     * otherwise; ResultObserver changes its email and role flag and passes it on.
     */
    var facebookData: FacebookLoginData? = null
    /**
     * The account-creation end event is logged after the normal back handling, and exactly one
     * event is sent: with the real program id and name when the session's program data is ready
     * and has both, otherwise with placeholder values.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Each programData() call parses the session JSON again, so this condition and the
        // parameters below parse it up to five times.
        if (programData().ready &&
            !programData().programId.toString().isNullOrEmpty() &&
            !programData().programName.isNullOrEmpty()
        ) {
            firebaseAnalytics.logEvent("end_account_creation") {
                param("program_id", programData().programId.toString())
                param("program_name", programData().programName)
            }
            return
        }
        firebaseAnalytics.logEvent("end_account_creation") {
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")
        }
    }

    // Parses the program data kept as JSON in the session
    private fun programData(): ProgramInfo {
        // Nothing is cached, so every call reflects the session's current JSON string.
        val jsonString = SessionManager2.programDataJson
        return Gson().fromJson(jsonString, ProgramInfo::class.java)
    }

    lateinit var binding: LoginFormBinding
    lateinit var mContext: Context
    var pendingFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns its generated binding; the two setters below give the
        // layout the view model and its credentials object.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_email)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        mContext = this
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(CreateAccVM::class.java)
        binding.setLoginResult(mViewModel)
        binding.setLoginRequest(mViewModel.credentials)

        if (intent.hasExtra("FaceBookData")) {
            facebookData =
                intent.getSerializableExtra("FaceBookData") as FacebookLoginData
        }

        // The integer selects the branch in ResultObserver.onChanged: 0 for the token-sync result,
        // 1 for the registration result.
        mViewModel.tokenSyncResult.observe(this, ResultObserver(0, this))
        mViewModel.registrationResult.observe(this, ResultObserver(1, this))
        // Only SUCCESS and ERROR are acted on; a loading state shows no loader here.
        mViewModel.loginEvent.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    dismissLoader()
                    navigateAfterLogin(true, true)

                }
                Status.ERROR -> {
                    dismissLoader()
                    showError(resource.message)
                }
                else -> {
                }
            }

        })
        // The arrow starts disabled and is enabled only by the text watcher below.
        val next_arrowImage = findViewById<ImageView>(R.id.next_arrow)
        next_arrowImage.disable()
        binding.passwordInput.addTextChangedListener(object  : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after each edit of the password input, clears any email error and reads the
            // email field: for example, "a@b" gives the green icon and an enabled arrow, while ""
            // gives the grey icon and a disabled arrow.
            override fun afterTextChanged(s: Editable?) {
                mViewModel.emailError.set(null)
                val enteredEmail = findViewById<TextInputEditText>(R.id.create_account_email).text.toString()
                if(enteredEmail.length>0){
                    binding.iconView.setImageResource(R.drawable.ic_green_arrow)
                    val next_arrowImage = findViewById<ImageView>(R.id.next_arrow)
                    next_arrowImage.enable()
                }
                else{
                    binding.iconView.setImageResource(R.drawable.ic_arrow_grey)
                    val next_arrowImage = findViewById<ImageView>(R.id.next_arrow)
                    next_arrowImage.disable()
                }

            }

        })
        com.facebook.internal.CallbackManagerImpl()

    }

    /**
     * The screen_name is set as a default parameter so that later events in the session carry it
     * too. An authUserId of -1 is logged as "guest_user".
     */
    override fun onResume() {
        super.onResume()
        val screen_name = "Email_Login"
        val bundle = Bundle()
        bundle.putString("screen_name", screen_name)
        firebaseAnalytics.setDefaultEventParameters(bundle)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            val authUserId = SessionManager2.authUserId
            param(
                "userId",
                if (authUserId != -1) authUserId.toString() else "guest_user"
            )
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")
            param("screen_name", screen_name)
            param("screen_class", screen_name)
        }
    }

    companion object {

        /**
         * Does nothing unless a login is needed and Facebook data exists. observeForever attaches
         * without a lifecycle owner, so LoginPostObserver passes the result to the view model even
         * while the activity is stopped.
         */
        @JvmStatic
        fun submitFacebookLogin(
            registerEmailActivity: RegisterEmailActivity,
            loginNeeded: Boolean,
            facebookData: FacebookLoginData?
        ) {
            if (loginNeeded && facebookData != null) {
                val viewModel = registerEmailActivity.mViewModel
                LoginRepository.loginWithFacebook(facebookData).observeForever(
                    LoginPostObserver(
                        viewModel
                    )
                )
            }
        }

        /**
         * Skipped when the activity is finishing, so no dialog is attached to a window that is
         * going away.
         */
        fun showCreateAccountDialog(registerEmailActivity: RegisterEmailActivity) {
            if (!registerEmailActivity.isFinishing) {
                registerEmailActivity.hideKeyboard()
                // Holds the dialog once created, so the cancel listener can reach it
                val alertDialog = Ref.ObjectRef<AlertDialog?>()
                alertDialog.element = null
                val alertBuilder = AlertDialog.Builder(registerEmailActivity.mContext)
                val view = LayoutInflater.from(registerEmailActivity.mContext)
                    .inflate(R.layout.create_acc_pop_up, null)
                alertBuilder.setView(view)
                val ok = view.findViewById<Button>(R.id.ok)
                val cancel = view.findViewById<Button>(R.id.cancel)
                // Both buttons use the same listener class, told apart by the first argument: ok
                // gets the activity and cancel gets the dialog holder.
                ok.setOnClickListener(
                    PopupClickListener(
                        0,
                        registerEmailActivity
                    )
                )
                cancel.setOnClickListener(
                    PopupClickListener(
                        1,
                        alertDialog
                    )
                )
                // The holder is filled only here, after the listeners exist, so cancel finds the
                // dialog when it is clicked.
                alertDialog.element = alertBuilder.create()
                alertDialog.element!!.show()
                // With the dialog not cancelable, back presses and outside touches leave it open
                // and only its buttons act.
                alertDialog.element!!.setCancelable(false)
            }
        }
    }

    /**
     * Used by onResume and onBackPressed, and by ResultObserver for the user id after
     * registration.
     */
    var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
}
