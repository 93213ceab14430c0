/*
 * Shows one challenge period, weekly or monthly depending on the "position_challenge" argument,
 * and lets the user pick a workout count from a snapping horizontal picker. onCreateView binds the
 * view fields, wires the buttons and the picker, then calls loadChallenges for that period. The
 * observed result drives the companion helpers, which switch between the tracking, empty and
 * add-or-edit views and fill in progress, percentage and greeting text. Helpers and click
 * listeners work through the public fields, so onCreateView must run first; workoutCount is
 * written by both the picker callback and showChallenge.
 */
package app.challenges

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.binding.ViewIds
import app.course.model.Challenge
import app.member.repo.ChallengesRequestProvider
import app.webservice.ApiLoader
import app.webservice.Resource
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.components.CircleProgressBar
import com.almevik.trainnr.member.components.PickerLayoutManager
import com.almevik.trainnr.member.view.challenges.ChallengesActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import app.util.show
import app.util.gone
import app.util.invisible
import app.webservice.Status
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import unnamed.ChallengeClickListener

@Instrumented
class ChallengesFragment : Fragment(), TraceFieldInterface {

    /**
     * All view references are bound in onCreateView; reading any lateinit view before that throws
     * UninitializedPropertyAccessException, so neither the companion helpers nor the observer in
     * loadChallenges may run earlier.
     */
    lateinit var addOrEditWorkoutContainer: RelativeLayout
    lateinit var emptyViewContainer: RelativeLayout
    lateinit var setWorkoutContainer: LinearLayout
    lateinit var graphContainer: RelativeLayout
    lateinit var greetingsContainer: LinearLayout
    lateinit var workoutTrackLayout: RelativeLayout
    lateinit var progress: CircleProgressBar
    lateinit var noOfWorkouts: TextView
    lateinit var setWorkout: TextView
    lateinit var addNewChallenge: Button
    lateinit var addNewChallengeExpired: Button
    lateinit var workoutPercentage: TextView
    lateinit var remainingWorkouts: TextView
    /**
     * 0 selects the weekly setup and "weekly" request; any other value selects monthly.
     */
    @JvmField var periodIndex : Int = 0
    lateinit var workoutCountChooser: RecyclerView
    lateinit var workoutImage: ImageView
    /**
     * Holds the count most recently centered in the picker, or the loaded challenge's workout
     * total, whichever was written last.
     */
    @JvmField var workoutCount: Int = 1
    lateinit var greetingsTitle: TextView
    /**
     * Set only when a load succeeds; it stays null after an error or an empty result.
     */
    @JvmField var challengeData: Challenge? = null

    /**
     * Gets its fade, shrink and center callback in onCreateView before it is attached to the
     * chooser.
     */
    val pickerLayoutManager = PickerLayoutManager(activity, LinearLayout.HORIZONTAL, false)

    companion object {

        // Casts the host to ChallengesActivity, so it throws if the fragment is attached elsewhere
        // or detached.
        @JvmStatic fun resetActivity(fragment: ChallengesFragment) {
            (fragment.activity as ChallengesActivity).dismissLoader()
        }

        // Switches to the tracking view and fills it from the challenge; expired challenges also
        // get a greeting and the "remaining/total" form of the count.
        @JvmStatic fun showChallenge(fragment: ChallengesFragment, challenge: Challenge) {
            fragment.showWorkoutView()
            fragment.workoutCount = challenge.challengeWorkouts
            fragment.noOfWorkouts.text = "${challenge.challengeWorkouts} Workouts"
            fragment.progress.setValue(challenge.percentage)
            val percentage: Float = challenge.percentage
            // A fractional percentage keeps its decimals, e.g. 62.5 gives "62.5%", while 62.0
            // gives "62%"; in both forms the final "%" is drawn at half size.
            if ((percentage - percentage.toInt()) != 0f){
                val text = "${challenge.percentage}%"
                fragment.workoutPercentage.text = if (TextUtils.isEmpty(text)) {
                    SpannableString("")
                } else {
                    SpannableString(text).apply {
                        setSpan(RelativeSizeSpan(0.5f), text.length - 1, text.length, 0)
                    }
                }
            }else{
                val text = "${challenge.percentage.toInt()}%"
                fragment.workoutPercentage.text = if (TextUtils.isEmpty(text)) {
                    SpannableString("")
                } else {
                    SpannableString(text).apply {
                        setSpan(RelativeSizeSpan(0.5f), text.length - 1, text.length, 0)
                    }
                }
            }
            // For an expired challenge, set-workout is made invisible and the expired-only button
            // and greeting are shown; the else branch reverses this.
            if (challenge.expired){
                invisible(fragment.setWorkout)
                show(fragment.addNewChallengeExpired)
                show(fragment.greetingsContainer)
                val percentile : Float = percentage
                // Bands are checked in order: [0,31) losing, [31,51) keep improving, [51,80] good
                // job; anything else, including values above 80 or below 0, is impressive. For
                // example, 50.5 gives keep improving and 80.5 gives impressive.
                fragment.greetingsTitle.text =   when {
                    percentile >= 0f && percentile < 31f -> fragment.getString(R.string.losing_performance)
                    percentile >= 31f && percentile < 51f -> fragment.getString(R.string.keep_improving)
                    percentile >= 51f && percentile <= 80f -> fragment.getString(R.string.good_job)
                    else -> fragment.getString(R.string.impressive_work)
                }
                // With 3 remaining out of 5 this reads "3/5 Workouts".
                fragment.remainingWorkouts.text = "${challenge.remainingWorkouts}/${challenge.challengeWorkouts} Workouts"
            }else{
                gone(fragment.greetingsContainer)
                gone(fragment.addNewChallengeExpired)
                show(fragment.setWorkout)
                fragment.remainingWorkouts.text = "${challenge.remainingWorkouts} Workouts"
            }
        }

        // Hides the tracking and empty views so that only the add-or-edit panel is visible.
        @JvmStatic fun showAddOrEditView(fragment: ChallengesFragment) {
            gone(fragment.workoutTrackLayout)
            gone(fragment.emptyViewContainer)
            show(fragment.addOrEditWorkoutContainer)
        }

        // Keeps the tracking layout shown but hides its set-workout and graph parts and the
        // add-or-edit panel, then reveals the empty view.
        @JvmStatic fun showEmptyView(fragment: ChallengesFragment) {
            show(fragment.workoutTrackLayout)
            gone(fragment.setWorkoutContainer)
            gone(fragment.graphContainer)
            gone(fragment.addOrEditWorkoutContainer)
            show(fragment.emptyViewContainer)
        }

        @JvmStatic fun finishActivity(fragment: ChallengesFragment) {
            fragment.closeActivity()
        }

    }

    /**
     * The result is observed with the fragment as lifecycle owner, so updates arrive only while
     * the fragment is active. Statuses other than SUCCESS and ERROR are ignored.
     */
    fun loadChallenges(type: String) {
        val request = ChallengesRequestProvider.getChallengesRequest2().getChallengeStatus(type)
        ApiLoader.getLoader().load(request, Challenge::class.java).observe(this, Observer { res ->
            val resource = res as Resource<Challenge?>
            when (resource.status) {
                Status.SUCCESS -> {
                    // A successful response is expected to carry data; the !! throws if it is
                    // null.
                    challengeData = resource.data!!
                    showChallenge(this, challengeData!!)
                    resetActivity(this)
                }
                // Every error dismisses the loader and shows the empty view; code 204 stops there,
                // while other codes also toast the server message if it is non-empty.
                Status.ERROR -> {
                    resetActivity(this)
                    if (resource.code == 204) {
                        Companion.showEmptyView(this)
                    } else {
                        Companion.showEmptyView(this)
                        val message = resource.message
                        if (message != null && message.isNotEmpty()) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Shows the tracking parts and hides the empty view and the add-or-edit panel.
     */
    fun showWorkoutView() {
        show(workoutTrackLayout)
        show(setWorkoutContainer)
        show(graphContainer)
        gone(emptyViewContainer)
        gone(addOrEditWorkoutContainer)
    }

    fun closeActivity(){
        (activity as ChallengesActivity).navigateBack()
    }

    /**
     * Trace enter and exit calls bracket the whole setup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TraceMachine.enterMethod(null, "ChallengesFragment#onCreateView", null )
        val view = inflater.inflate(R.layout.challenges_tab_fragment, container, false)
        // requireArguments throws if the fragment was created without arguments; a missing key
        // falls back to 0, which means weekly.
        periodIndex = requireArguments().getInt("position_challenge", 0)
        progress = view.findViewById(R.id.progress)
        noOfWorkouts = view.findViewById(R.id.workouts_count)
        setWorkout = view.findViewById(R.id.set_workout)
        addNewChallenge = view.findViewById(R.id.add_new_challenge)
        addNewChallengeExpired = view.findViewById(R.id.add_new_challenge_expired)
        workoutPercentage= view.findViewById(R.id.percentage)
        remainingWorkouts= view.findViewById(R.id.remaining_workouts)
        setWorkoutContainer = view.findViewById(R.id.set_workout_container)
        greetingsContainer= view.findViewById(R.id.greetings_container)
        greetingsTitle = view.findViewById(R.id.greetings_title)
        graphContainer = view.findViewById(R.id.graph_container)
        emptyViewContainer = view.findViewById(R.id.no_challenges_container)
        addOrEditWorkoutContainer = view.findViewById(R.id.set_workout_layout)
        workoutTrackLayout = view.findViewById(R.id.workout_track_layout)
        workoutImage = view.findViewById(R.id.workout_image)
        // Each ChallengeClickListener receives a distinct integer (0 cancel, 1 new, 2 new after
        // expiry, 3 save) together with this fragment.
        view.findViewById<TextView>(ViewIds.set_workout).setOnClickListener(WorkoutTrackClickListener(this, view))
        view.findViewById<Button>(ViewIds.set_workout_cancel).setOnClickListener(ChallengeClickListener(0, this))
        addNewChallenge.setOnClickListener(ChallengeClickListener(1, this))
        addNewChallengeExpired.setOnClickListener(ChallengeClickListener(2, this))
        view.findViewById<Button>(ViewIds.set_workout_save).setOnClickListener(ChallengeClickListener(3, this))
        workoutCountChooser = view.findViewById(R.id.workout_count_chooser)

        // The snap helper settles the picker on one item after each fling, which the layout
        // manager reports through centerListener.
        val snapHelper : SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(workoutCountChooser)
        pickerLayoutManager.fadeEnabled = true
        pickerLayoutManager.shrinkFactor = 0.77f
        pickerLayoutManager.falloffFraction = 0.9f
        workoutCountChooser.layoutManager = pickerLayoutManager
        val windowmanager = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowmanager.defaultDisplay.getMetrics(metrics)
        // The list content is inset on each side by half the screen width minus 40dp. For example,
        // width 1080px at density 3 gives 540 - 120 = 420px on each side.
        val padding = metrics.widthPixels / 2 - (40 * resources.displayMetrics.density).toInt()
        workoutCountChooser.setPadding(padding, 0, padding, 0)
        pickerLayoutManager.centerListener = object : PickerLayoutManager.OnCenterItemListener {
            override fun onItemCentered(view: View?) {
                // Views without a tag are ignored; otherwise the tag is read as the workout count.
                if (view!!.tag == null) {
                    return
                }
                workoutCount = view.tag as Int
                // The image level follows the count. Weekly uses 1–3, 4–7 and 8 or more; monthly
                // uses 1–15, 16–30 and 31 or more. A count of 5 is level 2 weekly but level 1
                // monthly. Counts of 0 or below fall to level 3, and a detached fragment sets a
                // null background.
                if (periodIndex == 0) {
                    when (workoutCount) {
                        in 1..3 -> {
                            workoutImage.background = activity?.let {
                                androidx.core.content.ContextCompat.getDrawable(it,
                                    R.drawable.ic_workout_level1
                                )
                            }
                        }
                        in 4..7 -> {
                            workoutImage.background = activity?.let {
                                androidx.core.content.ContextCompat.getDrawable(it,
                                    R.drawable.ic_workout_level2
                                )
                            }
                        }
                        else -> {
                            workoutImage.background = activity?.let {
                                androidx.core.content.ContextCompat.getDrawable(it,
                                    R.drawable.ic_workout_level3
                                )
                            }
                        }
                    }
                } else {
                    when (workoutCount) {
                        in 1..15 -> {
                            workoutImage.background = activity?.let {
                                androidx.core.content.ContextCompat.getDrawable(it,
                                    R.drawable.ic_workout_level1
                                )
                            }
                        }
                        in 16..30 -> {
                            workoutImage.background = activity?.let {
                                androidx.core.content.ContextCompat.getDrawable(it,
                                    R.drawable.ic_workout_level2
                                )
                            }
                        }
                        else -> {
                            workoutImage.background = activity?.let {
                                androidx.core.content.ContextCompat.getDrawable(it,
                                    R.drawable.ic_workout_level3
                                )
                            }
                        }
                    }
                }
            }
        }

        // The monthly picker has 50 entries and starts on the level-2 image; the weekly picker
        // below has 10 entries.
        if (periodIndex != 0) {
            view.findViewById<TextView>(ViewIds.set_workout_title).text = getString(R.string.set_how_many_workouts_monthly)
            view.findViewById<TextView>(ViewIds.remaining_lb).text = getString(R.string.remaining_this_month)
            workoutCountChooser.adapter = WorkoutCountAdapter(50)
            workoutImage.background = activity?.let { androidx.core.content.ContextCompat.getDrawable(it, R.drawable.ic_workout_level2) }
            loadChallenges("monthly")
        } else {
            closeActivity()
            view.findViewById<TextView>(ViewIds.set_workout_title).text = getString(R.string.set_how_many_workouts_weekly)
            view.findViewById<TextView>(ViewIds.remaining_lb).text = getString(R.string.remaining_this_week)
            workoutCountChooser.adapter = WorkoutCountAdapter(10)
            loadChallenges("weekly")
        }
        TraceMachine.exitMethod()
        return view
    }

    /**
     * These lifecycle overrides add nothing beyond the base Fragment behavior.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    // Required by TraceFieldInterface; the trace is not kept.
    override fun _nr_setTrace(trace: com.newrelic.agent.android.tracing.Trace?) {
    }
}
