package com.almevik.trainnr.member.view.program

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.callback.NotificationListener
import app.course.model.ProgramDetail
import app.course.model.Workout
import app.member.repo.BradeToRepository
import app.member.repo.DiscoverRequestProvider
import app.member.repo.PaymentsRepository
import app.program.ui.LandingScreenAdapter
import app.program.ui.ProgramStateObserver
import app.program.ui.ProgramWorkoutsObserver
import app.program.ui.SubscriptionObserver
import app.sync.NetworkErrorHelper
import app.sync.WorkoutHelper
import com.almevik.trainnr.member.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File

/**
 * The program screen: the program's title and the list of its workouts (rest days and workout
 * days). Opened with the extra "ProgramId"; the details come from the server
 * (DiscoverRequestProvider.getProgramDetails) and are rendered by renderProgramDetails.
 */
class ProgramActivity : BaseActivity(), NotificationListener {

    @JvmField
    var programId: Int = 0

    @JvmField
    var isOfflineMode: Boolean = false

    lateinit var workouts: ProgramDetail

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_program)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        programId = intent.getIntExtra("ProgramId", 0)
        isOfflineMode = !NetworkErrorHelper.isNetworkAvailable()
        refreshProgramState(false, false, 0.0f)
    }

    /**
     * Loads the program's details again; ProgramWorkoutsObserver stores them in [workouts] and
     * calls renderProgramDetails.
     */
    fun refreshProgramState(refresh: Boolean, animate: Boolean, offset: Float) {
        showLoader()
        DiscoverRequestProvider.INSTANCE.getProgramDetails(programId)
            .observe(this, ProgramWorkoutsObserver(this, refresh, animate, offset))
    }

    /**
     * Shows the loaded program: its title and its workouts. A trial is offered on the trial
     * workouts (LandingScreenAdapter's showTrail) while the program is neither subscribed nor free.
     */
    fun renderProgramDetails(refresh: Boolean, animate: Boolean, offset: Float, offline: Boolean) {
        dismissLoader()
        findViewById<TextView>(R.id.program_title).text = workouts.title
        val list = findViewById<RecyclerView>(R.id.workout_list)
        list.layoutManager = LinearLayoutManager(this)
        val instructorName = listOfNotNull(workouts.instructorFirstName, workouts.instructorLastName).joinToString(" ")
        val locked = !(workouts.subscribed || workouts.subscribedThroughPackage || workouts.freeToAccess)
        list.adapter = LandingScreenAdapter(this, workouts.workouts ?: ArrayList(), this, programId,
            offline || isOfflineMode, workouts.level ?: "", workouts.duration ?: "", workouts.type ?: "",
            workouts.title ?: "", workouts.thumbnail ?: "", workouts.formattedPrice ?: "", locked,
            workouts.freeToAccess, workouts.instructorProfileImageUrl ?: "", instructorName,
            locked && !workouts.trialCompleted)
        bindSubscriptionToggle()
    }

    // area programui: the auto-renew toggle
    /**
     * Shown, switched on, while the program is subscribed with auto-renewal. Switching it off
     * asks for confirmation, then cancelSubscription; declining switches it back on.
     */
    private fun bindSubscriptionToggle() {
        val toggle = findViewById<SwitchCompat>(R.id.subscription_toggle)
        val autoRenewing = workouts.subscribed && workouts.autoSubscribed
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = autoRenewing
        toggle.isEnabled = autoRenewing
        toggle.visibility = if (autoRenewing) View.VISIBLE else View.GONE
        toggle.setOnCheckedChangeListener { _, on ->
            if (!on) {
                showConfirmationPopup(true, getString(R.string.auto_subscription_off), getString(R.string.cancel_subscription_desc),
                    { cancelSubscription(this, workouts) }, { toggle.isChecked = true })
            }
        }
    }

    /**
     * A rest day with an activity was picked offline: it is recorded as done (stored for the next
     * sync by WorkoutHelper.completeWorkout) and the list redrawn.
     */
    override fun onNotification(data: Workout) {
        WorkoutHelper.companion.completeWorkout(this, programId, workouts, data, 0)
        findViewById<RecyclerView>(R.id.workout_list).adapter?.notifyDataSetChanged()
    }

    // area programui: removes a workout's cached folder (ProgramActivityFolderDeleter/Remover)
    /** Deletes [file]; a directory's entries are deleted first, since File.delete needs it empty. */
    fun deleteDirectory(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteDirectory(it) }
        }
        file.delete()
    }

    companion object {
        @JvmStatic
        fun getWorkouts(activity: ProgramActivity): ProgramDetail = activity.workouts

        // area programui: subscription toggle-off and restart, as SubscriptionObserver /
        // CancelSubscriptionAction and ProgramStateObserver / ProgramRetryAction call them
        /** Turns off the program's auto-renewal; SubscriptionObserver handles the result. */
        @JvmStatic
        fun cancelSubscription(activity: ProgramActivity, programDetail: ProgramDetail) {
            activity.showProgress(activity.getString(R.string.cancel_subscription_progress))
            PaymentsRepository.INSTANCE.fetchPayments(activity, programDetail.programId.toInt(),
                programDetail.subscribedViaPlatform?.platformTypeId ?: 1)
                .observe(activity, SubscriptionObserver<Any>(activity, programDetail))
        }

        /** Restarts the completed program; ProgramStateObserver handles the result. */
        @JvmStatic
        fun refreshProgramData(activity: ProgramActivity) {
            BradeToRepository.INSTANCE.fetchMyProgramDetail(activity.programId)
                .observe(activity, ProgramStateObserver<Any>(activity))
        }
    }
}
