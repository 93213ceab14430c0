/*
 * Dispatches clicks on the program screen by the integer type given at construction, and each type
 * casts obj to ProgramActivity. Type 0 starts payment for logged-in users unless the program is
 * blocked or subscription-restricted, type 1 either loads offers or shows completion options, type
 * 2 opens the instructor profile, type 3 shows the offers sheet and type 4 plays the promo video
 * through openCheckout. Guests in types 0 and 1 get the activity's bottom sheet instead, with a
 * ProgramInfo serialised by Gson into SessionManager.guestProgramData so the chosen program is
 * kept in the session.
 */
package com.almevik.trainnr.member.view.program

import android.content.Intent
import android.view.View
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew
import com.almevik.trainnr.member.view.payments.PaymentsActivity
import com.google.gson.Gson
import app.shared.main.core.ui.extensions.openCheckout
import app.shared.main.core.ui.extensions.showAlertPopup
import app.data.request.ProgramDetails
import app.course.model.ExercisesList
import app.course.model.Exercise
import app.session.SessionManager2.INSTANCE as SessionManager
import app.sync.ProgramInfo
import app.sync.NetworkErrorHelper

class ProgramActivityClickHandler(val type: Int, val obj: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {

            0 -> {
                if (SessionManager.isLoggedIn) {
                    val programActivity = obj as ProgramActivity
                    // Blocked is checked before subscription restriction, so a program with both
                    // flags shows only the blocked message.
                    if (programActivity.workouts.userBlocked) {
                        programActivity.showAlertPopup(programActivity.
                            getString(R.string.program_blocked_for_user))
                    } else if (programActivity.workouts.subscriptionRestricted) {
                        programActivity.showAlertPopup(programActivity.getString(R.string.subscription_restricted))
                    } else {
                        val intent = Intent(programActivity, PaymentsActivity::class.java)
                        // Extras are attached only when the overview price is non-empty; with an
                        // empty price PaymentsActivity starts with no extras at all.
                        if (programActivity.programOverview.price.isNotEmpty()) {
                            intent.putExtra("Amount", programActivity.workouts.formattedPrice)
                            intent.putExtra("ProgramThumbNail", programActivity.workouts.thumbnail)
                            intent.putExtra("ProgramPromoURl", programActivity.workouts.promoVideoId)

                            intent.putExtra("ProgramName", programActivity.programOverview.title)
                            intent.putExtra("price", programActivity.programOverview.programPrice)
                            intent.putExtra("ProgramId", programActivity.programId)
                            intent.putExtra("orderId", "")
                            // currentOffers is added only when the overview has a non-empty
                            // currentDiscounts list and the activity has a currentOffer; if any
                            // link is null the extra is left out.
                            if(programActivity.programOverview.discountOffers != null
                                && programActivity.programOverview.discountOffers!!.currentDiscounts != null
                                && !programActivity.programOverview.discountOffers!!.currentDiscounts!!.isEmpty()
                                && programActivity.currentOffer != null) {
                                intent.putExtra("currentOffers", programActivity.currentOffer!!)
                            }
                        }
                        // The payment result comes back to ProgramActivity under request code
                        // 1000.
                        programActivity.startActivityForResult(intent, 1000)
                    }
                } else {
                    // For guests here the ProgramInfo carries the flags true, false, true, while
                    // type 1 below uses true, true, false.
                    val programActivity = obj as ProgramActivity
                    val chatModel = ProgramInfo(programActivity.programId,
                        programActivity.programWithWorkouts.title, true, false, true,
                        programActivity.currentOffer)
                    val programData = Gson().toJson(chatModel)
                    SessionManager.guestProgramData = programData
                    programActivity.bottomSheetDialog.show()
                }
            }
            1 -> {
                val programActivity = obj as ProgramActivity
                if (!SessionManager.isLoggedIn) {
                    programActivity.bottomSheetDialog.show()
                    // The bottom sheet is shown for every guest, but guestProgramData is
                    // overwritten only when the program is not free to access; for free programs
                    // any earlier value stays.
                    if(!programActivity.workouts.freeToAccess) {
                        val chatModel = ProgramInfo(programActivity.programId, programActivity.programWithWorkouts.title,
                            true, true, false, programActivity.currentOffer)
                        val programData = Gson().toJson(chatModel)
                        SessionManager.guestProgramData = programData
                    }
                } else {
                    // Offers load unless the user is subscribed or the program is free and it also
                    // has a positive completion date; for example subscribed with completion date
                    // 0 still loads offers, while subscribed with a positive date shows the
                    // completed options.
                    if (!(programActivity.workouts.subscribed || programActivity.workouts.freeToAccess) || programActivity.workouts.programCompletionDate <= 0) {
                        programActivity.loadOffers()
                    } else {
                        programActivity.showProgramCompletedOptions()
                    }
                }
            }
            2 -> {
                val programActivity = obj as ProgramActivity
                // With no instructor id above zero or no network, the click does nothing.
                if (programActivity.workouts.instructorId > 0 && NetworkErrorHelper.isNetworkAvailable) {
                    val intent = Intent(programActivity, InstructorProfileActivityNew::class.java)
                    intent.putExtra("instructor_profile_id", programActivity.workouts.instructorId)
                    programActivity.startActivity(intent)
                }
            }
            3 -> {
                (obj as ProgramActivity).offersBottomSheet.show()
            }
            4 -> {
                val programActivity = obj as ProgramActivity
                // Plays the program's promo video as a single exercise
                val exercise = Exercise(0, 0, "", "", 0, programActivity.workouts.promoVideoId, "", 1, 0,
                    false, false, null, null, null, null, false, false, false, true, 0, 0, false, null, null, null, 0, 0, 0, false, 0, false, null, false, 0x81807800.toInt(), 1)
                val promoVideoExercise = ExercisesList()
                // The promo exercise goes in with an empty ExercisesList, position -1 and the
                // program id as workoutScheduleId; a null description, subtitle or thumbnail falls
                // back to an empty string.
                programActivity.openCheckout(exercise, promoVideoExercise, false, 1,
                    workoutScheduleId = programActivity.programId, position = -1,
                    programDetailData = ProgramDetails(!programActivity.isLibraryProgram,
                        programActivity.programWithWorkouts.description ?: "",
                        programActivity.programOverview.subtitle ?: "",
                        programActivity.programOverview.level,
                        programActivity.programOverview.title,
                        programActivity.programOverview.price, programActivity.programOverview.thumbnailUrl ?: "",
                        programActivity.workouts.subscriptionRestricted,
                        programActivity.workouts.userBlocked))
            }
            else -> {
                // Any type outside 0 to 4 throws NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
