/*
 * Shows the reasons for discarding a workout and collects the user's choices. onCreate copies the
 * program and schedule ids and optional sync data from the intent into public fields. It wires the
 * close and save buttons to DiscardClickListener, observes FeedbackOptionsViewModel's results and
 * asks it to load the reasons. Each reason toggle reaches onResponse, which updates
 * selectedReasonIds or selectedReason, then enables the save button or dims and disables it.
 */
package com.almevik.trainnr.member.view.common

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.base.ui.BaseActivity
import app.base.ui.DiscardFeedbackObserver
import app.base.ui.DiscardStateObserver
import app.callback.ResponseListener
import app.data.request.PostDiscardReasons
import app.sync.model.ProgramDataToSync
import app.data.program.DiscardReason
import app.ui.binding.ExerciseDiscardBaseBinding
import app.ui.binding.ExerciseDiscardBinding
import app.viewmodel.FeedbackOptionsViewModel
import com.almevik.trainnr.member.R
import app.util.disable
import app.util.enable
import app.util.show
import unnamed.DiscardClickListener

class ExerciseDiscardActivity : BaseActivity(), ResponseListener {
    lateinit var binding: ExerciseDiscardBaseBinding
    /**
     * Both ids stay -1 unless the intent carries ProgramId and WorkoutScheduleId together. When it
     * does, they are also copied into program.
     */
    @JvmField var workoutScheduleId: Int  = -1
    @JvmField var programId: Int = -1
    @JvmField var programDataToSync: ProgramDataToSync? = null
    /**
     * Holds the ids of selected reasons other than "Others". A selected reason with no id is
     * stored as -1.
     */
    @JvmField var selectedReasonIds = mutableListOf<Int?>()
    @JvmField val program = PostDiscardReasons()
    /**
     * Holds the "Others" reason only while it is selected, so that its custom text can be checked.
     */
    @JvmField var selectedReason: DiscardReason? = null
    private lateinit var mFeedBackVM: FeedbackOptionsViewModel


    /**
     * Exposes the lateinit view model. Calling this before onCreate assigns mFeedBackVM throws
     * UninitializedPropertyAccessException.
     */
    fun getFeedBackVM() = mFeedBackVM

    override fun onResponse(discardReason: DiscardReason) {
        // "Others" is matched without regard to case, and it is tracked in selectedReason instead
        // of the id list.
        if("Others".equals(discardReason.discardReason, ignoreCase = true)){
            selectedReason = if(discardReason.userSelected){
                discardReason
            }else{
                null
            }
        }else{
            if(discardReason.userSelected){
                selectedReasonIds.add(discardReason.discardFeedbackId ?: -1)
            }else{
                // Removes only the first matching id from the list.
                selectedReasonIds.remove(discardReason.discardFeedbackId)
            }
        }

        // Save stays disabled unless a reason is chosen and a selected "Others" reason has text
        if((selectedReasonIds.isNotEmpty() || (selectedReason == null || TextUtils.isEmpty(selectedReason?.customReason))) &&
            (selectedReasonIds.isEmpty() || selectedReason != null) &&
            (selectedReasonIds.isEmpty() || (selectedReason == null || TextUtils.isEmpty(selectedReason?.customReason)))) {
            // For example: ids [3] with no "Others" enables save, and an empty list with "Others"
            // text "busy" also enables it. Ids [3] with a selected "Others" whose text is empty
            // disables save and sets its alpha to 0.5.
            findViewById<Button>(ViewIds.exercise_discard_reason_save).disable()
            findViewById<Button>(ViewIds.exercise_discard_reason_save).alpha = 0.5f
        }else{
            findViewById<Button>(ViewIds.exercise_discard_reason_save).enable()
            findViewById<Button>(ViewIds.exercise_discard_reason_save).alpha = 1f
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exercise_discard)
        binding.setActivity(this)
        mFeedBackVM= ViewModelProvider(this).get(FeedbackOptionsViewModel::class.java)
        (binding as ExerciseDiscardBinding).apply {
            if (intent.hasExtra("ProgramId") &&
                intent.hasExtra("WorkoutScheduleId")) {
                programId = intent.getIntExtra("ProgramId", -1)
                program.programId = programId
                workoutScheduleId = intent.getIntExtra("WorkoutScheduleId", -1)
                program.workoutScheduleId = workoutScheduleId
            }
            if (intent.hasExtra("ProgramSYNC")) {
                // This is a hard cast, so an extra of any other type throws ClassCastException.
                programDataToSync = intent.getSerializableExtra("ProgramSYNC") as ProgramDataToSync
            }

           if (intent.hasExtra("ProgramName")) {
               findViewById<TextView>(R.id.discard_program_name).show()
               // A missing or null ProgramName string is shown as empty text.
               findViewById<TextView>(R.id.discard_program_name).text = intent.getStringExtra("ProgramName") ?: ""
            }
            findViewById<ImageView>(ViewIds.close_icon).setOnClickListener(DiscardClickListener(0, this@ExerciseDiscardActivity))
            findViewById<Button>(ViewIds.exercise_discard_reason_save).setOnClickListener(DiscardClickListener(1, this@ExerciseDiscardActivity))
            // Both observers are registered with this activity as lifecycle owner before
            // loadDiscardReasons starts the load.
            mFeedBackVM.discardReasonResult.observe(this@ExerciseDiscardActivity, DiscardStateObserver(this@ExerciseDiscardActivity))
            mFeedBackVM.submitResult.observe(this@ExerciseDiscardActivity, DiscardFeedbackObserver(this@ExerciseDiscardActivity))
            mFeedBackVM.loadDiscardReasons(this@ExerciseDiscardActivity)
        }
    }
}
