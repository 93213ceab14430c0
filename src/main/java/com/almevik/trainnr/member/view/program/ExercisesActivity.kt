/*
 * Shows one workout's exercises and lets the member start it. onCreate copies the program and
 * workout extras into fields. Online, it then runs a login check through ExercisesObserver;
 * offline, it goes straight to fetchExercisesFor. That function loads the workout's circuits.
 * showExercises then loads every non-rest circuit's exercises at once, and only after all of them
 * have answered does it rebuild fullExerciseList in circuit order and bind it to ExerciseAdapter.
 * Failures go to showLoadError, whose retry for server errors wraps this screen in an
 * ExercisesHolder.
 */
package com.almevik.trainnr.member.view.program

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.member.repo.LoginRepository
import app.program.ui.ExerciseAdapter
import app.program.ui.ExercisesObserver
import app.program.ui.ExercisesRefreshAction
import app.sync.NetworkErrorHelper
import app.base.ui.BaseActivity
import app.course.model.CircuitDetails
import app.course.model.CircuitExercises
import app.course.model.Exercise
import app.member.repo.DiscoverRequestProvider
import app.program.ui.ExercisesStartClickListener
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.R
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * One workout of a program: its exercises, in circuit order (ExerciseAdapter: rest timers, sets
 * and reps or loop counts, help videos, descriptions), and Start, which plays them from the first
 * (ExercisesStartClickListener). Opened from the program screen with the extras that
 * ExerciseBundleBuilder puts in.
 */
class ExercisesActivity : BaseActivity(), ExerciseAdapter.OnDescriptionClickListener {

    /**
     * These fields are set once from the intent extras in onCreate. A missing extra leaves 0,
     * false or an empty string. They are JVM fields, so helpers outside the class can read them.
     */
    @JvmField var programId = 0
    @JvmField var workoutId = 0
    @JvmField var workoutScheduleId = 0
    @JvmField var isTodayWorkout = false
    @JvmField var isTrail = false
    @JvmField var isSubscriptionRestricted = false
    @JvmField var isUserBlocked = false
    @JvmField var programName = ""
    @JvmField var programPrice = ""
    @JvmField var programThumbnail = ""
    @JvmField var instructorName = ""
    @JvmField var instructorImage = ""
    @JvmField var instructorType = ""
    /**
     * The adapter is given this same list instance, and getFullExerciseList hands it out as well.
     * It is cleared and refilled when every circuit has loaded.
     */
    @JvmField var fullExerciseList: ArrayList<Exercise> = ArrayList()

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercises)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        programId = intent.getIntExtra("ProgramId", 0)
        // The workout id is taken from the extra named ExerciseId.
        workoutId = intent.getIntExtra("ExerciseId", 0)
        workoutScheduleId = intent.getIntExtra("WorkoutScheduleId", 0)
        isTodayWorkout = intent.getBooleanExtra("isTodayWorkout", false)
        isTrail = intent.getBooleanExtra("isTrail", false)
        isSubscriptionRestricted = intent.getBooleanExtra("IsSubscriptionRestricted", false)
        isUserBlocked = intent.getBooleanExtra("IsUserBlocked", false)
        programName = intent.getStringExtra("ProgramName") ?: ""
        programPrice = intent.getStringExtra("ProgramPrice") ?: ""
        programThumbnail = intent.getStringExtra("ProgramThumbNail") ?: ""
        instructorName = intent.getStringExtra("InstructorName") ?: ""
        instructorImage = intent.getStringExtra("InstructorImage") ?: ""
        instructorType = intent.getStringExtra("InstructorType") ?: ""
        // onDescriptionClicked reads the same extra again to title its popup.
        findViewById<TextView>(R.id.exercise_title).text = intent.getStringExtra("ExerciseTitle") ?: ""
        findViewById<Button>(R.id.start_workout).setOnClickListener(ExercisesStartClickListener(this))
        // Online, the rest videos are refreshed first (ExercisesObserver stores them, then fetches the exercises).
        if (NetworkErrorHelper.isNetworkAvailable()) {
            LoginRepository.INSTANCE.checkLoginStatus().observe(this, ExercisesObserver<Any>(this))
        } else {
            fetchExercisesFor(this)
        }
    }

    /**
     * Lists the exercises of every circuit of the workout; rest circuits have none.
     */
    private fun showExercises(details: CircuitDetails) {
        // Rest circuits are dropped and the rest are sorted by order. For example, orders 3, 1, 2
        // are listed as 1, 2, 3, however their loads arrive.
        val circuits = details.circuitSchedules.filter { !it.restCircuit }.sortedBy { it.order }
        // A workout with only rest circuits, or none at all, just hides the loader; no list is
        // bound.
        if (circuits.isEmpty()) {
            dismissLoader()
            return
        }
        // Keyed by circuitScheduleId, so a circuit whose load reports success twice overwrites its
        // entry instead of counting twice.
        val loaded = HashMap<Int, List<Exercise>>()
        for (circuit in circuits) {
            // One load per circuit, all observed at the same time, so their callbacks can arrive
            // in any order.
            DiscoverRequestProvider.INSTANCE.loadProgram(this, circuit.circuitId).observe(this) { resource: Resource<CircuitExercises> ->
                if (resource.status == Status.SUCCESS) {
                    // A success with no data still counts as answered, with no entries, so the
                    // completion check below can still be reached.
                    loaded[circuit.circuitScheduleId] = resource.data?.let { entriesOf(it, circuit.circuitScheduleId) } ?: emptyList()
                    // The list is built only once every circuit has answered. With three circuits,
                    // this happens on the third success, whichever circuit that is.
                    if (loaded.size == circuits.size) {
                        fullExerciseList.clear()
                        // Entries are joined in sorted circuit order, not in the order the loads
                        // arrived.
                        for (c in circuits) {
                            fullExerciseList.addAll(loaded[c.circuitScheduleId] ?: emptyList())
                        }
                        showExerciseList()
                        dismissLoader()
                    }
                } else if (resource.status == Status.ERROR) {
                    // A single failing circuit shows the error; the circuits already loaded are
                    // kept in loaded but never listed.
                    showLoadError(resource)
                }
            }
        }
    }

    /**
     * The entries of one circuit: its exercises, or for an audio circuit its voice-overs, each an
     * audio entry with the instructor's picture as its tile.
     */
    private fun entriesOf(circuit: CircuitExercises, circuitScheduleId: Int): List<Exercise> {
        val voiceOvers = circuit.audioResponseViews
        // A non-audio circuit, or an audio one with no voice-over list, yields its exercise
        // schedules. A null schedule list yields nothing.
        if (!circuit.audio || voiceOvers == null) {
            return circuit.exerciseSchedules ?: emptyList()
        }
        // Each voice-over becomes one Exercise. It carries the audio id, the title (empty if
        // null), the instructor's image, the duration, the file path, the mapping id, the
        // voice-over itself, the circuit schedule id and its position in the list. The other
        // constructor arguments are fixed.
        return voiceOvers.mapIndexed { index, voiceOver ->
            Exercise(0, voiceOver.audioId, voiceOver.title ?: "", instructorImage, voiceOver.duration, voiceOver.filePath, null,
                1, 0, false, false, null, null, null, null, false, false, false, false, 0,
                voiceOver.circuitAndVoiceOverMappingId, true, voiceOver, null, null, 0, 0, circuitScheduleId, false, index,
                false, null, false, -678953408, 1)
        }
    }

    /**
     * The exercises in [fullExerciseList], each tappable to play from it. The adapter's program
     * slots carry what the player is handed (ProgramDetails): trial, instructor name, image and
     * type, program name, price and thumbnail, restriction and block.
     */
    private fun showExerciseList() {
        val list = findViewById<RecyclerView>(R.id.exercise_list)
        // Each call sets a new layout manager and a new adapter, so a retry replaces the whole
        // list.
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ExerciseAdapter(this, fullExerciseList, programId, workoutScheduleId, isTodayWorkout, isTrail,
            instructorName, instructorImage, instructorType, programName, programThumbnail, programPrice,
            isSubscriptionRestricted, isUserBlocked, this)
    }

    /** A failed load: the message, and a retry for server errors. */
    private fun showLoadError(resource: Resource<*>) {
        dismissLoader()
        // Codes of 500 and above get the network-error view with a retry. Lower codes, such as
        // 404, only show the message.
        if (resource.code >= 500) {
            // The refresh action is passed where a () -> Unit is expected; the suppression covers
            // that cast.
            @Suppress("UNCHECKED_CAST")
            NetworkErrorHelper.showNetworkError(false, resource.message, ExercisesRefreshAction(ExercisesHolder(this)) as () -> Unit)
        } else {
            showErrorMessage(resource.message)
        }
    }

    override fun onDescriptionClicked(description: String) {
        // The popup is titled with the workout title extra, read again from the intent.
        showMessagePopup(description, intent.getStringExtra("ExerciseTitle"))
    }

    /** The screen a retry (ExercisesRefreshAction) loads the exercises again for. */
    class ExercisesHolder(@JvmField val activity: ExercisesActivity)

    companion object {
        /**
         * Returns the same list instance the adapter shows, not a copy.
         */
        @JvmStatic
        fun getFullExerciseList(activity: ExercisesActivity): ArrayList<Exercise> = activity.fullExerciseList

        /**
         * Loads the workout's circuits (DiscoverRequestProvider.loadProgramLocal), then their
         * exercises.
         */
        @JvmStatic
        fun fetchExercisesFor(activity: ExercisesActivity) {
            // The loader stays up until showExercises, showLoadError or a finished load without
            // data dismisses it.
            activity.showLoader()
            // The int ids are widened to Long for the local load.
            DiscoverRequestProvider.INSTANCE.loadProgramLocal(activity, activity.workoutId.toLong(), activity.workoutScheduleId.toLong())
                .observe(activity) { resource: Resource<CircuitDetails> ->
                    if (resource.status == Status.SUCCESS && resource.data != null) {
                        activity.showExercises(resource.data)
                    } else if (resource.status == Status.ERROR) {
                        activity.showLoadError(resource)
                    } else if (resource.status != Status.LOADING) {
                        // A success with null data ends here: the loader is hidden and nothing is
                        // listed.
                        activity.dismissLoader()
                    }
                }
        }
    }
}
