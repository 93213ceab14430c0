/*
 * Plays a workout's entries one after another in an ExoPlayer on a Cast-capable screen and reacts
 * to the device's rotation. onCreate reads the program and the first entry from the Intent extras,
 * builds the player and wires the controls. launchExercise then sets the current entry, its list
 * and loop count and calls resetPlayback, which prepares the stored offline copy or else the
 * network URL. When an entry ends, playNext counts down its loops, moves to the next entry,
 * returns from a supporting-video replay through ActionClickListener action 3, or records the
 * finished workout and opens the rating screen. OrientationListener and its delayed runnables
 * share isFullScreen, isLandscape and currentPositionIndex with toggleFullScreen to hold a forced
 * orientation and release it later.
 */
package com.almevik.trainnr.member.exoplayer

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.course.model.Equipment
import app.course.model.Exercise
import app.course.model.ExercisesList
import app.course.model.SupportingVideo
import app.data.request.ProgramDetails
import app.player.fullscreen.ControllerVisibilityListener
import app.player.fullscreen.ExitFullScreenListener
import app.player.fullscreen.PlayerTouchListener
import app.player.fullscreen.PopupCloseClickListener2
import app.player.fullscreen.PopupDismissClickListener
import app.player.fullscreen.PopupDismissListener
import app.player.fullscreen.PopupDismissOverlayListener
import app.player.fullscreen.ProgramArgsBundler
import app.player.fullscreen.ProgramLoadObserver
import app.player.fullscreen.ReasonSubmitListener
import app.player.fullscreen.SeekClickListener
import app.base.ui.ReportReasonAdapter
import app.course.model.FeedbackReason
import app.data.dao.ProgramSyncDaoImpl
import app.sync.WorkoutHelper
import app.member.repo.ProgramFlagRepository
import app.program.ui.ExerciseAdapter2
import app.sync.model.ProgramDataToSync
import app.share.VideoCachingUtils
import app.videocache.DownloadVideoData
import app.util.openActivity
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.view.common.ExerciseDiscardActivity
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity
import unnamed.VideoPlayerClickListener
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import app.sync.ProgramInfo
import app.util.hide
import app.util.isRepeatAllowed
import app.util.show
import app.base.ui.BaseActivity
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.cast.ChromeCastActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson

class FullScreenVideoPlayer : ChromeCastActivity() {
    // The workout being played: the entry on screen, the list it belongs to and where it is.
    lateinit var mCurrentExercise: Exercise
    /**
     * Backed by the lateinit mCurrentExercise; reading it before the first launchExercise throws
     * UninitializedPropertyAccessException.
     */
    var currentExercise: Exercise
        get() = mCurrentExercise
        set(value) { mCurrentExercise = value }
    /**
     * Set by every launchExercise; playNext and playPreviousExercise find the current entry in it
     * by indexOf.
     */
    lateinit var exercisesList: ExercisesList
    // A replay keeps the entry that was playing and its list, to return to them afterwards.
    var currentVideo: Exercise? = null
    /**
     * The list that action 3 relaunches currentVideo in; empty when the Intent carries no
     * "mainExercisesList".
     */
    var mainExercisesList: ExercisesList = ExercisesList()
    /**
     * Plays requested for the current entry, never below 1; ActionClickListener action 1 passes it
     * on to playPreviousExercise.
     */
    var playCount = 1
    @JvmField var programId = 0
    @JvmField var workoutScheduleId = 0
    @JvmField var isTodayWorkout = false
    @JvmField var isFinished = false
    @JvmField var isGuestUser = false
    @JvmField var isCastingEnabled = false
    @JvmField var programRating = 0f
    @JvmField var isTrail = false
    @JvmField var programName = ""
    @JvmField var instructorImage = ""
    @JvmField var instructorName = ""
    @JvmField var instructorType = ""
    @JvmField var programPrice = ""
    @JvmField var programThumbnail = ""
    @JvmField var isSubscriptionRestricted = false
    @JvmField var isUserBlocked = false
    /**
     * Set when a guest taps purchase and the bottom sheet opens instead of the payment screen.
     */
    var isPendingSubscription = false
    /**
     * Marks a portrait lock set by toggleFullScreen from landscape; PortraitApplyRunnable clears
     * it once the device has turned.
     */
    var isFullScreen = false
    /**
     * Marks a landscape lock set by toggleFullScreen from portrait; LandscapeApplyRunnable clears
     * it once the device has turned.
     */
    var isLandscape = false
    /**
     * Last sensor angle in degrees recorded while no lock is held (−1 when the device lies flat);
     * the delayed runnables measure a turn against it.
     */
    var currentPositionIndex = 0
    @JvmField
    var exoPlayer: SimpleExoPlayer? = null
    // Plays of the current entry still to come.
    private var loopsLeft = 1
    // Whether playback was running when the screen stopped, to carry on when it starts again.
    private var resumeOnStart = false
    lateinit var playerView: PlayerView
    // The report popup's view while it is open.
    @JvmField var overlayView: View? = null
    // x and y of the latest touch on the player (PlayerTouchListener), for the seek side.
    @JvmField val sensorValues = FloatArray(2)
    // Two taps closer than this (ms) are a double tap (SeekClickListener).
    @JvmField var controlsHideDelay = 300
    @JvmField var mLastClickTime = 0L
    @JvmField var isActivityVisible = false
    // The program's offline progress record, handed to the discard and rating screens.
    @JvmField var exoDataSource: ProgramDataToSync? = null
    // The media of the current entry, for casting.
    @JvmField var videoUrl2: String? = null
    // Set when an entry of the up-next list is picked.
    var autoStartNext = false
    /**
     * Enabled in onCreate and disabled in onDestroy, before the player is released.
     */
    private var orientationListener: OrientationListener? = null

    /**
     * The system auto-rotate setting; a missing value reads as 0, which counts as off.
     */
    val isAutoRotateOff: Boolean
        get() = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 1

    /**
     * Gives PurchaseClickListener the inherited bottomSheetDialog.
     */
    val dialogBtm get() = bottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video_player)
        // The Intent itself; every value below falls back to a default when its extra is absent.
        val extras = intent
        programId = extras.getIntExtra("ProgramId", 0)
        workoutScheduleId = extras.getIntExtra("WorkoutScheduleId", 0)
        isTodayWorkout = extras.getBooleanExtra("isTodayWorkout", false)
        isFinished = extras.getBooleanExtra("isFinished", false)
        isGuestUser = extras.getBooleanExtra("isGuest", false)
        isCastingEnabled = extras.getBooleanExtra("showChromeCast", false)
        programRating = extras.getFloatExtra("programRating", 0f)
        isTrail = extras.getBooleanExtra("isTrail", false)
        programName = extras.getStringExtra("programName") ?: ""
        instructorImage = extras.getStringExtra("instructorImage") ?: ""
        instructorName = extras.getStringExtra("instructorName") ?: ""
        instructorType = extras.getStringExtra("instructorType") ?: ""
        programPrice = extras.getStringExtra("programPrice") ?: ""
        programThumbnail = extras.getStringExtra("programThumbnail") ?: ""
        isSubscriptionRestricted = extras.getBooleanExtra("isSubscriptionRestricted", false)
        isUserBlocked = extras.getBooleanExtra("isUserBlocked", false)
        // Present only when this screen replays a supporting video; it is the entry to go back to
        // when the replay ends.
        currentVideo = extras.getSerializableExtra("currentExercise") as Exercise?
        mainExercisesList = extras.getSerializableExtra("mainExercisesList") as ExercisesList? ?: ExercisesList()
        // Set by the caller when auto-rotate is off and the previous screen was locked to
        // landscape, so the lock carries over.
        if (extras.getBooleanExtra("isForcefullyLandscape", false)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        // Loads the program's offline progress record. With no database or no stored row, a new
        // record is made that carries only this programId.
        exoDataSource = (database?.programSyncDao() as ProgramSyncDaoImpl?)?.getProgramSync(programId.toLong())
            ?: ProgramDataToSync(null, 0f, null, null, null, 31).also { it.programId = programId }
        // One player per screen instance; onDestroy releases it and sets exoPlayer to null.
        val player = SimpleExoPlayer.Builder(this).build()
        exoPlayer = player
        playerView = findViewById(R.id.player_view)
        playerView.player = player
        playerView.setControllerVisibilityListener(ControllerVisibilityListener(this))
        findViewById<View>(R.id.controller_control_view).setOnClickListener(SeekClickListener(this))
        findViewById<View>(R.id.controller_control_view).setOnTouchListener(PlayerTouchListener(this))
        findViewById<View>(R.id.custom_exo_controls).setOnClickListener(VideoPlayerClickListener(0, this))
        findViewById<View>(R.id.cast_button).setOnClickListener(VideoPlayerClickListener(2, this))
        findViewById<View>(R.id.help_video_button).setOnClickListener(ExitFullScreenListener(this))
        findViewById<View>(R.id.full_screen_button).setOnClickListener { toggleFullScreen() }
        findViewById<View>(R.id.report_button).setOnClickListener { observeViewModel(this) }
        findViewById<View>(R.id.quit_button).setOnClickListener { quitWorkout() }
        findViewById<View>(R.id.previous_exercise).setOnClickListener { playPreviousExercise(1) }
        findViewById<View>(R.id.next_exercise).setOnClickListener { playNext(true) }
        orientationListener = OrientationListener(this, android.hardware.SensorManager.SENSOR_DELAY_NORMAL).also { it.enable() }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The end of playback calls playNext without skip, so the entry's remaining loops
                // are counted down first.
                if (state == Player.STATE_ENDED) {
                    playNext()
                }
            }

            // The entry could not be played: Retry (RetryClickListener) prepares it again.
            override fun onPlayerError(error: ExoPlaybackException) {
                show(findViewById<Button>(R.id.retry_button))
            }
        })
        findViewById<Button>(R.id.replay_button).setOnClickListener(ActionClickListener(1, this))
        findViewById<Button>(R.id.retry_button).setOnClickListener(RetryClickListener(0, this))
        findViewById<TextView>(R.id.description).setOnClickListener(ActionClickListener(0, this))
        // The "exercise" extra is required: a missing one fails the cast to the non-null Exercise
        // and onCreate throws.
        launchExercise(extras.getSerializableExtra("exercise") as Exercise,
            extras.getSerializableExtra("exercisesList") as ExercisesList? ?: ExercisesList(),
            extras.getBooleanExtra("isReplay", false), extras.getIntExtra("loopCount", 1),
            programId = programId, workoutScheduleId = workoutScheduleId, todayWorkoutStatus = isTodayWorkout)
    }

    /**
     * Plays [exercise] of [list] [loopCount] times. [finishCurrent] ends the replay of a
     * supporting video: its list gives way to the one it was started from.
     */
    fun launchExercise(exercise: Exercise, list: ExercisesList, isReplay: Boolean, loopCount: Int,
                       finishCurrent: Boolean = false, programId: Int = this.programId,
                       workoutScheduleId: Int = this.workoutScheduleId, todayWorkoutStatus: Boolean = isTodayWorkout) {
        // Clearing currentVideo means reaching the end of the list no longer returns to a replayed
        // entry.
        if (finishCurrent) {
            currentVideo = null
        }
        currentExercise = exercise
        exercisesList = list
        this.programId = programId
        this.workoutScheduleId = workoutScheduleId
        isTodayWorkout = todayWorkoutStatus
        // A loop count of zero or below plays once; 3 plays three times.
        playCount = if (loopCount > 0) loopCount else 1
        loopsLeft = playCount
        findViewById<TextView>(R.id.title)?.text = exercise.title ?: ""
        findViewById<TextView>(R.id.description)?.text = exercise.description ?: ""
        // indexOf matches by equals; an entry not in the list gives −1.
        val index = list.exercises.indexOf(exercise)
        // What a Cast session (ChromeCastActivity) queues: the workout from this entry on.
        playlist = list
        // Clamped so that an entry missing from the list starts the cast queue at its first item.
        startIndex = maxOf(index, 0)
        findViewById<View>(R.id.help_video_button).visibility =
            if (exercise.supportingVideoMappingModel?.thumbnailUrl != null) View.VISIBLE else View.GONE
        // Up next lists only the entries after this one: with five entries and index 2, entries 3
        // and 4. With index −1, drop(0) shows the whole list.
        findViewById<RecyclerView>(R.id.up_next_list).adapter = ExerciseAdapter2(this,
            list.exercises.drop(index + 1), list.exercises, programId, workoutScheduleId)
        if (isReplay) {
            show(findViewById<Button>(R.id.replay_button))
        } else {
            hide(findViewById<Button>(R.id.replay_button))
        }
        // Called last, after currentExercise, the IDs and the loop counters are in place, because
        // it reads them.
        resetPlayback()
    }

    /**
     * Starts the current entry again from its beginning.
     */
    fun resetPlayback() {
        // After onDestroy the player is gone and nothing is played.
        val player = exoPlayer ?: return
        hide(findViewById<Button>(R.id.retry_button))
        // parsedUrl wins when it is set; url is the fallback.
        val media = if (currentExercise.parsedUrl.isNullOrEmpty()) currentExercise.url else currentExercise.parsedUrl
        // With no URL the player keeps whatever item it already had.
        if (media.isNullOrEmpty()) {
            return
        }
        videoUrl2 = media
        // videoUrl is the inherited field that Cast reads; both keep the network address, not the
        // stored path.
        videoUrl = media
        // The offline sync's copy of the entry (folder and name as WorkoutHelper looks them up)
        // plays in place of the network's; a cast still gets the network URL.
        val entry = currentExercise
        // The download is keyed by audioId for audio entries and by exerciseId otherwise, 0 when
        // null. The plain-exercise flag is set only when the entry is none of audio, rest, help or
        // promo.
        val stored = VideoCachingUtils().getVideoPath(this, DownloadVideoData("", "", workoutScheduleId.toLong(),
            (if (entry.audio) entry.audioResponseView?.audioId ?: 0 else entry.exerciseId ?: 0).toLong(), "", entry.audio,
            !entry.audio && !entry.isRestVideo && !entry.isThisHelpExercise && !entry.isPromo, entry.isThisHelpExercise,
            entry.isRestVideo, entry.isPromo, null, 1024))
        // A null path means no offline copy, so the network URL is streamed.
        player.setMediaItem(MediaItem.fromUri(stored ?: media))
        player.prepare()
        // Playback starts on its own once enough is buffered.
        player.playWhenReady = true
    }

    /**
     * Goes back to the entry before the current one and plays it [count] times.
     */
    fun playPreviousExercise(count: Int) {
        // The count is taken from the caller, not from the previous entry's loopCount.
        val index = exercisesList.exercises.indexOf(currentExercise)
        // At the first entry, or when the current one is not in the list, the current entry plays
        // again.
        val previous = if (index > 0) exercisesList.exercises[index - 1] else currentExercise
        launchExercise(previous, exercisesList, false, count)
    }

    /**
     * After an entry ends (or Next skips it): it plays again while loops are left, then the next
     * entry of the list starts; after the last one a replay returns to the entry it came from,
     * else the workout is done: a signed-in member's program workout is recorded as completed
     * (WorkoutHelper.completeWorkout on the program's local copy, stored for the next sync) and its
     * rating screen opens with that record (a guest's player just closes).
     */
    private fun playNext(skip: Boolean = false) {
        // The prefix decrement makes loopCount the total number of plays: with 3, the ends leave 2
        // and 1, which replay, then 0 moves on. Skip moves on without touching the counter.
        if (!skip && --loopsLeft > 0) {
            resetPlayback()
            return
        }
        val index = exercisesList.exercises.indexOf(currentExercise)
        // The last entry, or one not found in the list, has no next entry.
        if (index >= 0 && index < exercisesList.exercises.size - 1) {
            val next = exercisesList.exercises[index + 1]
            launchExercise(next, exercisesList, false, next.loopCount ?: 1)
        } else if (currentVideo != null) {
            // Action 3 relaunches the saved entry in mainExercisesList with finishCurrent, which
            // clears currentVideo.
            ActionClickListener(3, this).onClick(null)
        } else if (workoutScheduleId > 0 && !isGuestUser) {
            val workoutDao = database?.workoutDao()
            val program = workoutDao?.getWorkout(programId)
            // Only the first workout with this schedule ID that is not yet completed is recorded.
            // If none is found, nothing is saved, but the rating screen still opens.
            program?.workouts?.firstOrNull { it.workoutScheduleId == workoutScheduleId && !it.workoutCompleted }?.let {
                WorkoutHelper.companion.completeWorkout(this, programId, program, it, 0)
                workoutDao.insertWorkout(program)
                // Reloaded after the insert, so the rating screen gets the record that includes
                // this completion.
                exoDataSource = (database?.programSyncDao() as ProgramSyncDaoImpl?)?.getProgramSync(programId.toLong())
            }
            openActivity(FeedbackAndRatingActivity::class.java, true) {
                ProgramArgsBundler(this@FullScreenVideoPlayer).invoke(this)
                putFloat("ProgramRating", programRating)
            }
        } else {
            finish()
        }
    }

    /**
     * Quits the workout: a signed-in member's program workout asks for the reason on the discard
     * screen; anything else just closes the player.
     */
    fun quitWorkout() {
        if (workoutScheduleId > 0 && !isGuestUser) {
            openActivity(ExerciseDiscardActivity::class.java, true) { ProgramArgsBundler(this@FullScreenVideoPlayer).invoke(this) }
        } else {
            finish()
        }
    }

    /**
     * Full screen is landscape; leaving it goes back to portrait (OrientationListener unlocks the
     * rotation again once the device is turned).
     */
    fun toggleFullScreen() {
        // The choice follows the current configuration, not the flags: in landscape it locks
        // portrait and sets isFullScreen, otherwise it locks landscape and sets isLandscape.
        if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true
            isLandscape = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            isLandscape = true
            isFullScreen = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * Hides the status and navigation bars while the controls are hidden.
     */
    fun hideSystemUi() {
        // With immersive sticky, a swipe shows the bars only for a moment and they hide again on
        // their own.
        @Suppress("DEPRECATION")
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * Same as [ExitFullScreenListener]'s caller form of [playExercise]: one play of [exercise].
     */
    fun startFullScreen(exercise: Exercise, exercises: ExercisesList, showLoader: Boolean, isReplay: Boolean,
                        currentExercise: Exercise?, exercisesList: ExercisesList?, programId: Int, workoutScheduleId: Int,
                        isTodayWorkout: Boolean, isFinished: Boolean, isGuest: Boolean, showChromeCast: Boolean,
                        programRating: Float, programDetails: ProgramDetails?, isForcefullyLandscape: Boolean) {
        // Always one play of the entry; the other arguments are passed through unchanged.
        playExercise(exercise, exercises, showLoader, 1, isReplay, currentExercise, exercisesList, programId,
            workoutScheduleId, isTodayWorkout, isFinished, isGuest, showChromeCast, programRating, programDetails,
            isForcefullyLandscape)
    }

    companion object {
        /**
         * Static accessors let the listener classes in other files reach this screen's state.
         */
        @JvmStatic
        fun getPlayerView(player: FullScreenVideoPlayer): PlayerView = player.playerView

        @JvmStatic
        fun `access$getCurrentExercise`(player: FullScreenVideoPlayer): Exercise = player.mCurrentExercise

        @JvmStatic
        fun `access$getExercisesList`(player: FullScreenVideoPlayer): ExercisesList = player.exercisesList

        @JvmStatic
        fun `access$isAutoRotateOff`(player: FullScreenVideoPlayer): Boolean = player.isAutoRotateOff

        /**
         * Loads the exercise flag reasons (offline from the `reason` table); ProgramLoadObserver
         * opens the report popup with them.
         */
        @JvmStatic
        fun observeViewModel(player: FullScreenVideoPlayer) {
            // Observing with the player as lifecycle owner stops delivery once the screen is
            // destroyed.
            ProgramFlagRepository.INSTANCE.fetchFeedbackReasons(player).observe(player, ProgramLoadObserver<Any>(player))
        }

        /**
         * The report popup: one reason is picked from [reasons], Submit posts it (ReasonSubmitListener).
         */
        @JvmStatic
        fun showReportReasonsPopup(player: FullScreenVideoPlayer, reasons: List<FeedbackReason>) {
            val layout = player.layoutInflater.inflate(R.layout.report_reason_popup, null)
            // The true flag makes the popup focusable, so it takes key input and back presses.
            val window = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            layout.findViewById<RecyclerView>(R.id.reasons_recycler).adapter = ReportReasonAdapter(player, reasons)
            layout.findViewById<View>(R.id.report_submit).setOnClickListener(ReasonSubmitListener(player, window, layout))
            layout.findViewById<View>(R.id.report_close).setOnClickListener(PopupCloseClickListener2(player, window))
            window.setOnDismissListener(PopupDismissListener(player))
            // Kept so that the submit and dismiss listeners can reach the popup's views while it
            // is open.
            player.overlayView = layout
            window.showAtLocation(player.playerView, Gravity.CENTER, 0, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Resumes only when playback was running at onStop; a video the user paused stays paused.
        if (resumeOnStart) {
            exoPlayer?.playWhenReady = true
            resumeOnStart = false
        }
    }

    override fun onStop() {
        exoPlayer?.let {
            // Pausing through playWhenReady keeps the position and the prepared media for onStart.
            resumeOnStart = it.playWhenReady
            it.playWhenReady = false
        }
        super.onStop()
    }

    override fun onDestroy() {
        orientationListener?.disable()
        exoPlayer?.release()
        // Nulling it makes resetPlayback and onStop do nothing from here on.
        exoPlayer = null
        super.onDestroy()
    }

    /**
     * Shared stateless action that does nothing, reached through instance.
     */
    class NoOpAction : (() -> Unit) {
        override fun invoke() {
            //no op
        }

        companion object {
            val instance = NoOpAction()
        }
    }

    /**
     * Maps an equipment item to its name; a null name becomes an empty string.
     */
    class ExerciseNameSelector : ((Equipment) -> String) {
        override fun invoke(eq: Equipment): String {
            return eq.equipmentName ?: ""
        }

        companion object {
            val instance = ExerciseNameSelector()
        }
    }

    /**
     * Action 0 shows the description popup, 1 is the replay button, 2 opens the supporting video
     * and 3 ends a supporting-video replay.
     */
    class ActionClickListener(private val action: Int, private val player: FullScreenVideoPlayer) : View.OnClickListener {
        override fun onClick(v: View?) {

            when (action) {
                0 -> player.apply {
                    val descView = findViewById<TextView>(R.id.description)
                    if (descView != null) {
                        // The popup shows the text already in the description view, not the
                        // entry's own field.
                        val desc = descView.text.toString()

                        val popupWindow = PopupWindow(player)

                        val layout = layoutInflater.inflate(R.layout.exercise_desc_layout, null)
                        popupWindow.contentView = layout
                        popupWindow.isFocusable = true
                        popupWindow.isOutsideTouchable = true
                        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val overlay = findViewById<RelativeLayout>(R.id.popup_overlay)

                        // The overlay appears before the popup; PopupDismissOverlayListener gets
                        // the player when the popup closes.
                        show(overlay)
                        //show popup window
                        popupWindow.showAtLocation(player.findViewById<PlayerView>(R.id.player_view), Gravity.CENTER, 0, 0)
                        val infoDesc = layout.findViewById(R.id.info_desc) as TextView
                        infoDesc.movementMethod = ScrollingMovementMethod()
                        infoDesc.text = desc
                        infoDesc.movementMethod = ScrollingMovementMethod()

                        val maxHeightInDp = 200
                        // Uses the system density, so 200 dp is 600 px at density 3.0; longer text
                        // scrolls within that height.
                        val maxHeightPx =  (Resources.getSystem().displayMetrics.density * maxHeightInDp).toInt()
                        infoDesc.maxHeight = maxHeightPx

                        val okButtonLayout = layout.findViewById<Button>(R.id.info_ok)
                        okButtonLayout.setOnClickListener(PopupDismissClickListener(popupWindow))

                        popupWindow.setOnDismissListener(PopupDismissOverlayListener(this))
                    }
                }
                1 -> player.apply {
                    val skipButton = findViewById<Button>(R.id.replay_button)
                    // The replay button hides at once, before either relaunch below.
                    hide(skipButton)

                    // When isRepeatAllowed is false, the current entry restarts for a single play;
                    // otherwise playback goes back to the previous entry with the current
                    // playCount.
                    if (!isRepeatAllowed(currentExercise)) {
                        launchExercise(currentExercise,
                                exercisesList, false, 1, programId = programId,
                                workoutScheduleId = workoutScheduleId)
                    } else {
                        playPreviousExercise(playCount)
                    }

                }
                2 -> {
                    player.apply {
                        // This screen finishes, and playExercise starts a new player for the
                        // supporting video as a one-entry workout with an empty list.
                        player.finish()
                        playExercise(
                            Exercise(
                                0,
                                currentExercise.exerciseId,
                                currentExercise.title,
                                (currentExercise.supportingVideoMappingModel ?: SupportingVideo()).thumbnailUrl!!,
                                (currentExercise.supportingVideoMappingModel ?: SupportingVideo()).duration,
                                (currentExercise.supportingVideoMappingModel ?: SupportingVideo()).parsedUrl,
                                (currentExercise.supportingVideoMappingModel ?: SupportingVideo()).url ?: "",
                                1,
                                0,
                                false, false, currentExercise.equipments, null, null, null, false, false, false, false,
                                0, 0, false, null, null, null, 0, 0, 0, false, 0,
                                true, "", false
                            ),
                            ExercisesList(),
                            false,
                            isReplay = true,
                            currentExercise = currentExercise,
                            exercisesList = exercisesList,
                            programId = player.programId,
                            workoutScheduleId = player.workoutScheduleId,
                            isTodayWorkout = isTodayWorkout,
                            isFinished = isFinished,
                            isGuest = player.isGuestUser,
                            showChromeCast = player.isCastingEnabled,
                            programRating = player.programRating,
                            programDetails = ProgramDetails(
                                    player.isTrail,
                                    player.instructorName,
                                    player.instructorImage,
                                    player.instructorType,
                                    player.programName,
                                    player.programPrice,
                                    player.programThumbnail,
                                    player.isSubscriptionRestricted,
                                    player.isUserBlocked
                            ),
                            isForcefullyLandscape = isAutoRotateOff
                            && (player.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE))
                    }
                }
                3->{
                    player.apply {
                        val currentVideo = currentVideo
                        // Without a saved entry there is nothing to return to, so the screen
                        // closes.
                        if(currentVideo!=null){
                            launchExercise(currentVideo,
                                mainExercisesList,
                                false,
                                currentVideo.loopCount?: 1,
                                true,
                                programId = programId,
                                workoutScheduleId = workoutScheduleId,
                                todayWorkoutStatus = isTodayWorkout)
                        }
                        else{
                            finish()
                        }
                    }
                }
            }
        }
    }

    inner class OrientationListener(context: Context, rate: Int) : OrientationEventListener(context, rate) {
        override fun onOrientationChanged(orientation: Int) {
            // While a lock from toggleFullScreen is pending, every sensor event posts its own
            // check for one second later. When neither flag is set and the orientation is already
            // USER, events are ignored and the angle is not recorded.
            if (isFullScreen || isLandscape || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER) {
                if (isLandscape && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    Handler(Looper.getMainLooper()).postDelayed(LandscapeDelayRunnable(orientation), 1000)
                else if (isFullScreen && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    Handler(Looper.getMainLooper()).postDelayed(PortraitDelayRunnable(orientation), 1000)
            } else {
                // Near 0°, 90° and 270° the lock is released to USER if auto-rotate is on. Near
                // 180° nothing changes, and angles between the bands are only recorded.
                if (orientation in 0..10 || orientation in 340..360) {
                    if (!isAutoRotateOff)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                } else if (orientation in 70..110) {
                    if (!isAutoRotateOff)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                } else if (orientation in 160..200) {
                    // upside-down position keeps the current orientation
                } else if (orientation in 250..290) {
                    if (!isAutoRotateOff)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                }
                // Also records −1, the value reported while the device lies flat.
                currentPositionIndex = orientation
            }
        }

        inner class PortraitDelayRunnable(private val orientation: Int) : Runnable {
            override fun run() {
                // Already on the main looper, so runOnUiThread runs the check at once.
                this@FullScreenVideoPlayer.runOnUiThread(PortraitApplyRunnable())
            }

            inner class PortraitApplyRunnable : Runnable {
                override fun run() {
                    // Turns of 75° to 299° from the recorded angle count as a real turn: from 0 to
                    // 90 gives 90, which releases the lock. From 10 to 350 gives 340, which is
                    // taken as no turn across the 0/360 seam.
                    val diff = Math.abs(currentPositionIndex - orientation)

                    if (diff in 75..299) {
                        currentPositionIndex = orientation
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                        // Clearing the flag returns later sensor events to the angle bands in
                        // onOrientationChanged.
                        isFullScreen = false
                    }
                }
            }
        }

        inner class LandscapeDelayRunnable(private val orientation: Int) : Runnable {
            override fun run() {
                this@FullScreenVideoPlayer.runOnUiThread(LandscapeApplyRunnable())
            }

            inner class LandscapeApplyRunnable : Runnable {
                override fun run() {
                    val diff = Math.abs(currentPositionIndex - orientation)

                    // Same test as the portrait check: from 270 to 0 gives 270, which releases the
                    // landscape lock.
                    if (diff in 75..299) {
                        currentPositionIndex = orientation
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                        isLandscape = false
                    }
                }
            }
        }
    }

    /**
     * Action 0 sends a signed-in member to the payment screen and shows a guest the bottom sheet;
     * action 1 always opens the payment screen.
     */
    class  PurchaseClickListener(private val action: Int, private val player: FullScreenVideoPlayer) : View.OnClickListener {
        override fun onClick(v: View?) {

            when (action) {
                0 -> {
                    player.apply {
                        // An authUserId of −1 is treated as a guest.
                        if (SessionManager2.INSTANCE.authUserId!=-1) {

                            // The activity is named by class name, so it is looked up only when
                            // the Intent is started; the result comes back with request code 1000.
                            val intent = Intent().setClassName(player, "com.almevik.trainnr.member.view.payments.PaymentsActivity")

                            // With no price, the payment screen opens without any program extras.
                            if (programPrice.isNotEmpty()) {
                                intent.putExtra("Amount", programPrice)
                                intent.putExtra("ProgramThumbNail", programThumbnail)
                                intent.putExtra("ProgramName", programName)
                                intent.putExtra("ProgramId",programId)
                                intent.putExtra("orderId","")
                            }
                            player.startActivityForResult(intent, 1000)

                        }else{
                            player.isPendingSubscription = true
                            val selectedProgramToSubscribe = SessionManager2.INSTANCE.guestProgramData
                            val guestProgramInfo = Gson().fromJson(selectedProgramToSubscribe,ProgramInfo::class.java)
                            // The stored guest program is marked selected and disabled, then
                            // written back as JSON for later reads.
                            guestProgramInfo.selected = true
                            guestProgramInfo.enabled = false
                            SessionManager2.INSTANCE.guestProgramData = Gson().toJson(guestProgramInfo)
                            dialogBtm.behavior.isDraggable = false
                            // Peek height is in pixels, so the sheet opens fully expanded and
                            // cannot be dragged down.
                            dialogBtm.behavior.peekHeight = 1000
                            player.dialogBtm.show()

                        }
                    }
                }
                1 -> {
                    player.apply {
                        val intent = Intent().setClassName(player, "com.almevik.trainnr.member.view.payments.PaymentsActivity")
                        if (programPrice.isNotEmpty()) {
                            intent.putExtra("Amount", programPrice)
                            intent.putExtra("ProgramThumbNail", programThumbnail)
                            intent.putExtra("ProgramName", programName)
                            intent.putExtra("ProgramId",programId)
                            intent.putExtra("orderId","")
                        }
                        player.startActivityForResult(intent, 1000)

                    }
                }
            }
        }
    }

    class RetryClickListener(private val action:Int,private val player: FullScreenVideoPlayer):View.OnClickListener{
        override fun onClick(view: View?) {
            when(action){
                0->{
                    NetworkErrorHelper.retryAction
                    // Both actions prepare the current entry again; resetPlayback also hides the
                    // retry button.
                    player.resetPlayback()
                }
                1->{
                    NetworkErrorHelper.retryAction
                    player.resetPlayback()
                }
            }
        }
    }
}
