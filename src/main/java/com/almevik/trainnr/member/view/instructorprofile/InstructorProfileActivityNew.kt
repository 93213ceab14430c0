/*
 * Sets up the instructor profile screen. onCreate inflates the layout through data binding and
 * attaches the member and page observers. It loads the instructor when the extra holds a positive
 * id, and always asks Firebase Dynamic Links for a link in the intent, whose listeners can supply
 * the id instead. The companion's JvmStatic helpers give Java classes the binding and view model,
 * show the bio and log the screen view. onBackPressed goes to the landing screen when
 * returnToLanding is set.
 */
package com.almevik.trainnr.member.view.instructorprofile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.instructor.BottomBarObserver
import app.instructor.DynamicLinkFailureListener
import app.instructor.DynamicLinkSuccessListener
import app.instructor.InstructorProfileObserver
import app.instructor.TruncatedTextRunnable
import app.session.SessionManager2
import app.ui.binding.FragmentInstructorProfileBinding
import app.viewmodel.MemberViewModel
import com.almevik.trainnr.member.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * An instructor's profile: bio, expertise, awards, certificates, external links and programs, with
 * the message button for members who may write to the instructor. The instructor comes from the
 * "instructor_profile_id" extra or from the last path segment of a dynamic link.
 */
class InstructorProfileActivityNew : BaseActivity() {

    /**
     * Stays -1 until onCreate reads the extra; a missing extra keeps it at -1, and then no load
     * starts.
     */
    @JvmField
    var instructorProfileId: Long = -1L

    /**
     * Built directly with id -1, not through ViewModelProvider; memberId is set to the real id
     * before loadMember runs.
     */
    @JvmField
    var viewModel: MemberViewModel = MemberViewModel(-1L)

    /**
     * Set when the screen was opened from a dynamic link, so that leaving it goes to the landing
     * screen instead of back.
     */
    @JvmField
    var returnToLanding = false

    /**
     * Reading this before setContentView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInstructorProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.instructor_profile_new_v2)
        binding.setLifecycleOwner(this)
        binding.setHomeViewModel(viewModel)
        viewModel.memberResult.observe(this, InstructorProfileObserver(this))
        viewModel.pageResult.observe(this, BottomBarObserver<Any>(this))
        instructorProfileId = intent.getLongExtra("instructor_profile_id", -1L)
        if (instructorProfileId > 0L) {
            viewModel.memberId = instructorProfileId
            showLoader()
            viewModel.loadMember()
            logStartEvent(this)
        }
        // The link is requested even when the extra already gave an id; the listeners are scoped
        // to the activity, so they are dropped when it stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, DynamicLinkSuccessListener<Any>(this))
            .addOnFailureListener(this, DynamicLinkFailureListener(this))
    }

    fun getBinding(): FragmentInstructorProfileBinding = binding

    override fun onBackPressed() {
        if (returnToLanding) {
            // The landing screen is named by a class-name string; finish removes this profile so
            // that back does not return to it.
            val intent = android.content.Intent().setClassName(this, LANDING_SCREEN_ACTIVITY)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Static accessors for Java callers, because binding itself is private.
         */
        @JvmStatic
        fun getBinding(activity: InstructorProfileActivityNew): FragmentInstructorProfileBinding = activity.binding

        @JvmStatic
        fun getViewModel(activity: InstructorProfileActivityNew): MemberViewModel = activity.viewModel

        /**
         * Shows the instructor's bio, cut to four lines with a "See More" link once it is laid out.
         */
        @JvmStatic
        fun showDescription(activity: InstructorProfileActivityNew, description: String?) {
            val text = description ?: ""
            // Lifts any earlier line limit so that the whole bio is laid out; a null description
            // has already become an empty string. The posted runnable runs later on the UI thread,
            // after the full text has been set.
            activity.binding.titleView.setMaxLines(5000)
            activity.binding.titleView.text = text
            activity.binding.titleView.post(TruncatedTextRunnable(activity, 4, " ", "See More", text))
        }

        /**
         * Logs the screen view of the profile.
         */
        @JvmStatic
        fun logStartEvent(activity: InstructorProfileActivityNew) {
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "Instructor Profile")
                val userId = SessionManager2.getUserId()
                // A userId of -1 means no signed-in user and is logged as guest_user.
                param("userId", if (userId != -1) userId.toString() else "guest_user")
                param("instructor_id", activity.instructorProfileId.toString())
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "Instructor Profile")
            }
        }
    }
}
