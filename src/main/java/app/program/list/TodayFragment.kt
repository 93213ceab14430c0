/*
 * Shows the programs the member still has a workout to do in today, either as a list or as an
 * empty view. `loadPrograms` runs after the view is created and on every swipe-to-refresh.
 * Offline, it builds the list from the local database. Online, it waits for the
 * `syncProgramRatings` callback and then observes a cacheable API loader through
 * `TodayProgramsObserver`. `onResume` logs a screen-view analytics event, and the host activity
 * must be a `BaseActivity` because it is cast to one throughout.
 */
package app.program.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.BaseActivity
import app.model.GenericResponseModel
import app.member.repo.TodaysRepository
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import app.sync.WorkoutHelper
import app.webservice.ApiLoader
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.db.AlmevikDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import app.util.hide
import app.util.show

@Instrumented
class TodayFragment : Fragment() {

    /**
     * These are set in `onCreateView` and read by `loadPrograms`, so loading must wait until the
     * layout is inflated.
     */
    lateinit var todayRecyclerView: RecyclerView
    lateinit var emptyView: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The `TraceMachine` enter and exit calls bracket inflation as one traced segment, so
        // `exitMethod` must be reached before returning.
        TraceMachine.enterMethod(null, "TodayFragment#onCreateView", null)
        val rootView = inflater.inflate(R.layout.fragment_today, container, false)
        todayRecyclerView = rootView.findViewById(R.id.today_view)
        emptyView = rootView.findViewById(R.id.empty_view)

        // Each pull repeats the full load, and the offline path turns the spinner off when it
        // finishes.
        rootView.findViewById<SwipeRefreshLayout>(R.id.today_swipe_refresh)
            .setOnRefreshListener {
                loadPrograms(requireActivity() as BaseActivity)
            }
        TraceMachine.exitMethod()
        return rootView
    }

    override fun onResume() {
        super.onResume()

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "Today")
        }
        mFirebaseAnalytics.setDefaultEventParameters(params)

        val contentParams = ParametersBuilder().apply {
            // An id of -1 means no signed-in user and is logged as "guest_user". For example, 42
            // is logged as "42".
            val Id = SessionManager2.INSTANCE.authUserId
            param("userId", if (Id != -1) "$Id" else "guest_user")
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")
        }

        // `apply` adds to the same builder, so the screen_view event carries the user and program
        // parameters plus the screen name and class.
        val screenViewParams = contentParams.apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Today")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "Today")
        }.bundle
        mFirebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            screenViewParams
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first load, made once the view fields exist.
        loadPrograms(requireActivity() as BaseActivity)
    }

    fun loadPrograms(mActivity: BaseActivity) {

        // offline: today's programs are taken from the local database
        if (!NetworkErrorHelper.isNetworkAvailable()) {
            // Holds the ids of programs with a workout that is due today and not completed. A
            // program is added once per such workout, so an id can repeat.
            val syncingParticipatedProgramIds = ArrayList<Long>()

            val dao = AlmevikDatabase.getInstance(activity as BaseActivity).workoutDao()
            val programDetails = dao.getAll()

            for (aModelTodayProgram in programDetails) {
                for (aWorkout in aModelTodayProgram.workouts) {

                    // refresh workout status...
                    WorkoutHelper.companion.refreshWorkoutStatus(
                        activity as BaseActivity,
                        aModelTodayProgram.programId.toInt(), aModelTodayProgram
                    )

                    // For example, a program whose workouts are today/completed and today/not
                    // completed adds its id once. A program with no today workout adds nothing.
                    if (aWorkout.todayWorkout) {
                        if (!aWorkout.workoutCompleted) // yes, we have a workout to display
                        {

                            syncingParticipatedProgramIds.add(aModelTodayProgram.programId)
                        }
                    }
                }
            }

            // l1 / m0 switch between the empty view and the program list
            if (syncingParticipatedProgramIds.isEmpty()) {
                show(emptyView)
                hide(todayRecyclerView)
            } else {
                val paidProgramFromDatabase =
                    AlmevikDatabase.getInstance(activity as BaseActivity).paidProgramDao()
                // Only ids that match a paid program are shown, so the empty view can appear even
                // when unfinished workouts exist.
                val paidProgramsList = paidProgramFromDatabase.getPaidProgramsWithIds(syncingParticipatedProgramIds)
                if (!paidProgramsList.isEmpty()) {
                    hide(emptyView)
                    show(todayRecyclerView)
                    val adapter = ProgramAdapter(activity as BaseActivity, paidProgramsList)
                    todayRecyclerView.adapter = adapter
                } else {
                    show(emptyView)
                    hide(todayRecyclerView)
                }
            }
            (activity as BaseActivity).dismissLoader()
            // `view` is null once the view is destroyed, and the safe call then skips the spinner
            // reset.
            view?.findViewById<SwipeRefreshLayout>(R.id.today_swipe_refresh)?.isRefreshing = false
            // Returning here stops the offline path from also starting a network request.
            return
        }

        // The API request is made only inside this callback, after `syncProgramRatings` calls it.
        mActivity.syncProgramRatings {
            val loader =
                ApiLoader.createCacheableApiLoader(TodaysRepository.INSTANCE.todaysRequests.getTodaysPrograms(), GenericResponseModel::class.java)

            // The observation follows the activity's lifecycle, not the fragment's.
            loader.observe(mActivity, TodayProgramsObserver<GenericResponseModel>(ProgramsHolder(this@TodayFragment, mActivity)))
        }

    }


    /**
     * These lifecycle overrides only call the superclass.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()

    }

}
