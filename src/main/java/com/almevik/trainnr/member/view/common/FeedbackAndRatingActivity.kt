/*
 * Shows a rating screen where the user picks one of five smiley options, and offers a star-rating
 * dialog. onCreate copies ids, sync data, names and rating flags from the launching Intent into
 * public fields. It then hands this activity to listener and observer objects that handle close,
 * save and the view model's results, and asks the view model for feedback types. Clicks on the
 * five containers arrive at onClick, which marks one option selected. The clicked view's tag is
 * looked up in ratingByTag to set selectedRatingId and enable the save button. onResume logs a
 * screen_view analytics event each time the screen comes to the front.
 */
package com.almevik.trainnr.member.view.common

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseActivity
import app.base.ui.FeedbackErrorObserver
import app.base.ui.FeedbackResultObserver
import app.base.ui.FeedbackStateObserver
import app.base.ui.FeedbackSubmitListener
import app.base.ui.FinishClickListener
import app.binding.ViewIds
import app.sync.model.ProgramDataToSync
import app.ui.binding.FeedbackBinding
import app.ui.binding.GifCardBaseBinding
import app.viewmodel.FeedbackOptionsViewModel
import app.session.SessionManager2
import com.almevik.trainnr.member.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import app.util.enable
import pl.droidsonroids.gif.GifImageView
import pl.droidsonroids.gif.GifDrawable as c

class FeedbackAndRatingActivity : BaseActivity(), View.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * Created as GifCardBaseBinding and cast to FeedbackBinding in onCreate, so the layout's
     * generated binding class must satisfy both casts or onCreate throws ClassCastException.
     */
    private lateinit var binding: GifCardBaseBinding;

    /**
     * programId and workoutScheduleId stay -1 unless the Intent carries both "ProgramId" and
     * "WorkoutScheduleId"; with only one of them present, neither is read.
     */
    @JvmField var programId = -1
    @JvmField var workoutScheduleId = -1
    @JvmField var currentRating: Float = 0.toFloat()
    @JvmField var programRating: Float = 0.toFloat()
    @JvmField var programDataToSync : ProgramDataToSync? = null
    lateinit var feedbackViewModel: FeedbackOptionsViewModel
    /**
     * Stays -1 until onClick finds the clicked container's tag in ratingByTag.
     */
    @JvmField var selectedRatingId = -1L
    /**
     * True by default; only a "RateProgram" extra can change it, and the extra's own value is
     * used.
     */
    @JvmField var rateProgram = true
    /**
     * Maps a container's tag to a rating id. A tag missing from the map still highlights the
     * option but leaves selectedRatingId and the save button as they were.
     */
    @JvmField val ratingByTag = HashMap<String, Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_feedback_and_rating) as GifCardBaseBinding
        binding.lifecycleOwner = this
        feedbackViewModel = ViewModelProvider(this).get(FeedbackOptionsViewModel::class.java)
        val binding = binding as FeedbackBinding
        if (intent.hasExtra("ProgramId") && intent.hasExtra("WorkoutScheduleId")) {
            programId = intent.getIntExtra("ProgramId", -1)
            workoutScheduleId = intent.getIntExtra("WorkoutScheduleId", -1);
        }
        if (intent.hasExtra("ProgramSYNC")) {
            // The extra must hold a ProgramDataToSync, or this cast throws.
            programDataToSync = intent.getSerializableExtra("ProgramSYNC") as ProgramDataToSync
        }
        if (intent.hasExtra("ProgramName")) {
            val programName = findViewById<TextView>(ViewIds.program_name)
            programName.text = intent.getStringExtra("ProgramName")
        }
        if (intent.hasExtra("WorkoutName")) {
            val workoutName = findViewById<TextView>(ViewIds.workout_name)
            workoutName.text = intent.getStringExtra("WorkoutName")
        }
        if (intent.hasExtra("RateProgram")) {
            rateProgram = intent.getBooleanExtra("RateProgram", false);
        }
        if (intent.hasExtra("ProgramRating")) {
            programRating = intent.getFloatExtra("ProgramRating", 0.0f)
        }

        // The listener and observer objects get this activity, so they work on its public fields
        // and views rather than on a copy.
        findViewById<ImageView>(ViewIds.close_icon).setOnClickListener(FinishClickListener(this))
        findViewById<Button>(ViewIds.feedback_save).setOnClickListener(FeedbackSubmitListener(this))

        findViewById<LinearLayout>(ViewIds.horrible_container).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.not_great_container).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.okay_container).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.good_container).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.great_container).setOnClickListener(this)

        // The observers are attached before loadFeedbackTypes runs, so they are in place when its
        // results are posted.
        feedbackViewModel.feedbackTypeResult.observe(this, FeedbackStateObserver(this))
        feedbackViewModel.submitResult.observe(this, FeedbackResultObserver(this))
        feedbackViewModel.deleteResult.observe(this, FeedbackErrorObserver(this))
        feedbackViewModel.loadFeedbackTypes(this)
    }

    override fun onClick(p0: View?) {
        // Every option is reset before the clicked one is highlighted, so at most one smiley shows
        // selected after any click.
        findViewById<GifImageView>(ViewIds.horrible_smiley).setImageDrawable(c(resources, R.drawable.horrible_unselected))
        findViewById<GifImageView>(ViewIds.not_great_smiley).setImageDrawable(c(resources, R.drawable.not_great_unselected))
        findViewById<GifImageView>(ViewIds.okay_smiley).setImageDrawable(c(resources, R.drawable.okay_unselected))
        findViewById<GifImageView>(ViewIds.good_smiley).setImageDrawable(c(resources, R.drawable.good_unselected))
        findViewById<GifImageView>(ViewIds.great_smiley).setImageDrawable(c(resources, R.drawable.great_unselected))
        findViewById<TextView>(ViewIds.horrible_txt).setTypeface(null, Typeface.NORMAL);
        findViewById<TextView>(ViewIds.not_great_txt).setTypeface(null, Typeface.NORMAL);
        findViewById<TextView>(ViewIds.okayt_txt).setTypeface(null, Typeface.NORMAL);
        findViewById<TextView>(ViewIds.good_txt).setTypeface(null, Typeface.NORMAL);
        findViewById<TextView>(ViewIds.great_txt).setTypeface(null, Typeface.NORMAL);
        // The clicked view's tag must be a String; a null view or a tag of another type throws
        // here. An empty tag ends the click after the reset, leaving nothing highlighted.
        val tag = p0?.getTag() as String
        if (!TextUtils.isEmpty(tag)) {
            // For example, if the okay container's tag maps to 3, selectedRatingId becomes 3, the
            // save button is enabled at full opacity, and the okay option turns bold.
            if (ratingByTag.containsKey(tag)) {
                selectedRatingId = ratingByTag[tag]!!
                findViewById<Button>(ViewIds.feedback_save).enable()
                findViewById<Button>(ViewIds.feedback_save).setAlpha(1f)
            }
            // A view id matching none of the five branches gets only the reset and the rating-id
            // update above.
            when (p0!!.id) {
                R.id.horrible_container -> {
                    findViewById<TextView>(ViewIds.horrible_txt).setTypeface(null, Typeface.BOLD);
                    findViewById<GifImageView>(ViewIds.horrible_smiley).setImageDrawable(c(resources, R.drawable.horrible_selected));

                }
                R.id.not_great_container -> {
                    findViewById<TextView>(ViewIds.not_great_txt).setTypeface(null, Typeface.BOLD);
                    findViewById<GifImageView>(ViewIds.not_great_smiley).setImageDrawable(c(resources, R.drawable.not_great_selected));
                }
                R.id.okay_container -> {
                    findViewById<TextView>(ViewIds.okayt_txt).setTypeface(null, Typeface.BOLD);
                    findViewById<GifImageView>(ViewIds.okay_smiley).setImageDrawable(c(resources, R.drawable.okay_selected));
                }
                R.id.good_container -> {
                    findViewById<TextView>(ViewIds.good_txt).setTypeface(null, Typeface.BOLD);
                    findViewById<GifImageView>(ViewIds.good_smiley).setImageDrawable(c(resources, R.drawable.good_selected));
                }
                R.id.great_container -> {
                    findViewById<TextView>(ViewIds.great_txt).setTypeface(null, Typeface.BOLD);
                    findViewById<GifImageView>(ViewIds.great_smiley).setImageDrawable(c(resources, R.drawable.great_selected));
                }
            }
        }
    }

    override fun onCancel(p0: DialogInterface?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ParametersBuilder().also { sendEvent ->
            sendEvent.param("screen_name", "Workout_Rating")
            val userId = SessionManager2.getUserId()
            // A user id of -1 is reported as "guest_user"; any other id is sent as its decimal
            // string.
            sendEvent.param("userId", if (userId != -1) userId.toString() else "guest_user")
            sendEvent.param("program_id", "not_applicable ")
            sendEvent.param("program_name", "not_applicable ")
            sendEvent.param("screen_name", "Workout_Rating")
            sendEvent.param("screen_class", "Workout_Rating")

            firebaseAnalytics.logEvent("screen_view", sendEvent.bundle);

        }

    }

    // area feedback: program rating popup (FeedbackSubmitListener, FeedbackSubmitAction). It shows
    // a five-star bar preset to rating; Save passes the picked rating to onRated, cancelling goes to
    // cancelListener.
    fun showRatingPopup(rating: Float, onRated: (Float) -> Unit, cancelListener: DialogInterface.OnCancelListener) {
        val ratingBar = android.widget.RatingBar(this)
        ratingBar.numStars = 5
        // A step of 1 makes the bar move in whole stars, so onRated receives whole numbers from 0
        // to 5.
        ratingBar.stepSize = 1f
        ratingBar.rating = rating
        // Pressing Save dismisses the dialog rather than cancelling it, so cancelListener runs for
        // back presses or outside taps but not after Save.
        android.app.AlertDialog.Builder(this)
            .setTitle(R.string.rating_description)
            .setView(ratingBar)
            .setOnCancelListener(cancelListener)
            .setPositiveButton(R.string.rating_save) { _, _ -> onRated(ratingBar.rating) }
            .show()
    }
}
