package com.almevik.trainnr.member.exoplayer

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.course.model.Equipment
import app.course.model.Exercise
import app.course.model.ExercisesList
import app.course.model.SupportingVideo
import app.data.request.ProgramDetails
import app.player.fullscreen.PopupDismissClickListener
import app.player.fullscreen.PopupDismissOverlayListener
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import app.sync.ProgramInfo
import app.util.hide
import app.util.isRepeatAllowed
import app.util.show
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.payments.PaymentsActivity
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.gson.Gson

class FullScreenVideoPlayer {
    /**
     * One shared instance serves every callback that needs to do nothing.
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
     * A null equipment name becomes an empty string, so joined names never contain "null".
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
     * Action codes: 0 shows the description popup, 1 replays or relaunches, 2 finishes and replays
     * the current exercise, 3 relaunches the current video. Any other code does nothing.
     */
    class ActionClickListener(private val action: Int, private val player: FullScreenVideoPlayer) : View.OnClickListener {
        override fun onClick(v: View?) {

            when (action) {
                0 -> player.apply {
                    val descView = findViewById<TextView>(R.id.description)
                    if (descView != null) {
                        val desc = descView.text.toString()

                        val popupWindow = PopupWindow(player)

                        val layout = layoutInflater.inflate(R.layout.exercise_desc_layout, null)
                        popupWindow.contentView = layout
                        popupWindow.isFocusable = true
                        popupWindow.isOutsideTouchable = true
                        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val overlay = findViewById<RelativeLayout>(R.id.popup_overlay)

                        // The overlay is shown before the popup; the dismiss listener below is
                        // handed the player for when the popup closes.
                        show(overlay)
                        //show popup window
                        popupWindow.showAtLocation(player.findViewById<SimpleExoPlayerView>(R.id.player_view), Gravity.CENTER, 0, 0)
                        val infoDesc = layout.findViewById(R.id.info_desc) as TextView
                        infoDesc.movementMethod = ScrollingMovementMethod()
                        infoDesc.text = desc
                        infoDesc.movementMethod = ScrollingMovementMethod()

                        // The 200 dp cap uses the system density, so density 3.0 gives 600 px.
                        // Longer text scrolls inside that height.
                        val maxHeightInDp = 200
                        val maxHeightPx =  (Resources.getSystem().displayMetrics.density * maxHeightInDp).toInt()
                        infoDesc.maxHeight = maxHeightPx

                        val okButtonLayout = layout.findViewById<Button>(R.id.info_ok)
                        okButtonLayout.setOnClickListener(PopupDismissClickListener(popupWindow))

                        popupWindow.setOnDismissListener(PopupDismissOverlayListener(this))
                    }
                }
                1 -> player.apply {
                    val skipButton = findViewById<Button>(R.id.replay_button)
                    hide(skipButton)

                    // Without repeat permission the same exercise is relaunched with loop count 1;
                    // otherwise the previous exercise is replayed with playCount.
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
                        // The current screen finishes first, then a separator exercise with id 0
                        // and playSequence 1 starts the replay. Landscape is forced only when
                        // auto-rotate is off and the screen is already sensor-landscape.
                        player.finish()
                        playExercise(
                            Exercise(
                                0,
                                exerciseId = currentExercise.exerciseId,
                                title = currentExercise.title,
                                thumbnail = (currentExercise.supportingVideoMappingModel ?: SupportingVideo()).thumbnailUrl!!,
                                metaInfo = (currentExercise.supportingVideoMappingModel ?: SupportingVideo()).duration,
                                parsedUrl = (currentExercise.supportingVideoMappingModel ?: SupportingVideo()).parsedUrl,
                                url = (currentExercise.supportingVideoMappingModel ?: SupportingVideo()).url,
                                playSequence = 1,
                                0,
                                equipments = currentExercise.equipments,
                                isSeparator = true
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
                                    isTrail = player.isTrail,
                                    programName = player.programName,
                                    trainerImage = player.instructorImage,
                                    trainerName = player.instructorName,
                                    isSubscriptionRestricted = player.isSubscriptionRestricted,
                                    price = player.programPrice,
                                    programThumbnail = player.programThumbnail,
                                    trainerType = player.instructorType,
                                    isUserBlocked = player.isUserBlocked
                            ),
                            isForcefullyLandscape = isAutoRotateOff
                            && (player.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE))
                    }
                }
                3->{
                    player.apply {
                        val currentVideo = currentVideo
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
            // When full screen, landscape or user-rotation mode is active, a reading is rechecked
            // after 1 s. Otherwise portrait (0..10, 340..360) and landscape (70..110, 250..290)
            // bands unlock rotation unless auto-rotate is off, and 160..200 keeps the current
            // orientation.
            if (isFullScreen || isLandscape || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER) {
                if (isLandscape && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    Handler(Looper.getMainLooper()).postDelayed(LandscapeDelayRunnable(orientation), 1000)
                else if (isFullScreen && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    Handler(Looper.getMainLooper()).postDelayed(PortraitDelayRunnable(orientation), 1000)
            } else {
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
                // Every reading in this branch is stored, including angles outside all bands and
                // -1 when the device lies flat.
                currentPositionIndex = orientation
            }
        }

        inner class PortraitDelayRunnable(private val orientation: Int) : Runnable {
            override fun run() {
                // The delayed check runs on the UI thread and compares the angle captured when it
                // was posted with the latest stored one.
                this@FullScreenVideoPlayer.runOnUiThread(PortraitApplyRunnable())
            }

            inner class PortraitApplyRunnable : Runnable {
                override fun run() {
                    val diff = Math.abs(currentPositionIndex - orientation)

                    // A difference of 75..299 counts as a real turn: 0 to 90 gives 90 and unlocks.
                    // 0 to 350 gives 350, which is treated as the same position across the wrap.
                    if (diff in 75..299) {
                        currentPositionIndex = orientation
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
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

                    if (diff in 75..299) {
                        currentPositionIndex = orientation
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                        isLandscape = false
                    }
                }
            }
        }
    }

    class  PurchaseClickListener(private val action: Int, private val player: FullScreenVideoPlayer) : View.OnClickListener {
        override fun onClick(v: View?) {

            when (action) {
                0 -> {
                    player.apply {
                        // An authUserId of -1 means a guest. A guest's stored program is marked
                        // selected and disabled, then a non-draggable bottom sheet opens with a
                        // 1000 px peek.
                        if (SessionManager2.authUserId!=-1) {

                            val intent = Intent(player, PaymentsActivity::class.java)

                            // Program extras are sent only when a price is known, always with an
                            // empty orderId. The result comes back under request code 1000.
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
                            val selectedProgramToSubscribe = SessionManager2.guestProgramData
                            val guestProgramInfo = Gson().fromJson(selectedProgramToSubscribe,ProgramInfo::class.java)
                            guestProgramInfo.selected = true
                            guestProgramInfo.enabled = false
                            SessionManager2.guestProgramData = Gson().toJson(guestProgramInfo)
                            dialogBtm.behavior.isDraggable = false
                            dialogBtm.behavior.peekHeight = 1000
                            player.dialogBtm.show()

                        }
                    }
                }
                // This path opens payments whether or not the user is signed in.
                1 -> {
                    player.apply {
                        val intent = Intent(player, PaymentsActivity::class.java)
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
            // Both action codes reset playback the same way.
            when(action){
                0->{
                    NetworkErrorHelper.retryAction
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
