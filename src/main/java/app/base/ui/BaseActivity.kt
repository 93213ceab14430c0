/*
 * Gives every screen that extends it shared behaviour around one lazily built loader dialog, one
 * database handle and a set of dialog helpers. onCreate fetches the database into `database`,
 * which runStartupChecks and syncProgramRatings reuse. onDestroy dismisses the loader before the
 * window goes away. Every message-dialog variant ends in the private showDialog, and every loader
 * alias ends in showLoader or dismissLoader. Session routing goes through checkSessionState, which
 * starts screens by class name through openScreen and finishes the current one. Most of the
 * remaining public members are other names that forward to these few methods with fixed arguments.
 */
package app.base.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.dao.ProgramSyncDaoImpl
import app.member.repo.DiscoverRequestProvider
import app.session.SessionManager2
import app.sync.model.ProgramSync
import app.webservice.Status
import app.util.show
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.db.AlmevikDatabase
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The common base of the app's screens: the local database, the loader and message dialogs, the
 * guest sign-in bottom sheet, session routing and a per-activity view cache.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * A plain field, so Java screens read it without a getter; it is set in onCreate and set again
     * by runStartupChecks if it is still null.
     */
    @JvmField
    var database: AlmevikDatabase? = null

    /**
     * Built on the first showLoader and reused from then on; later calls only change its text.
     */
    private var loader: AlertDialog? = null

    /**
     * Created on the first findCachedView call; entries are never removed for the life of the
     * activity.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    /**
     * Shown to guests when they pick something that needs an account: sign in or create one.
     */
    val bottomSheetDialog: BottomSheetDialog by lazy {
        // Built on first access and the same sheet is reused afterwards; each button dismisses the
        // sheet before starting its screen, so the sheet is not still open when the user comes
        // back.
        val sheet = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.guest_sign_in_bottom_sheet, null)
        view.findViewById<Button>(R.id.sign_in_button).setOnClickListener {
            sheet.dismiss()
            startActivity(Intent().setClassName(this, LOGIN_ACTIVITY))
        }
        view.findViewById<Button>(R.id.create_account_button).setOnClickListener {
            sheet.dismiss()
            startActivity(Intent().setClassName(this, CREATE_ACCOUNT_ACTIVITY))
        }
        sheet.setContentView(view)
        sheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses that call super.onCreate first can use `database` right after that call.
        database = AlmevikDatabase.getInstance(this)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        dismissLoader()
        super.onDestroy()
    }

    /**
     * Runs the checks every start needs before routing: the local database is opened for this
     * activity, then [onReady] runs. [showLoader] shows the loader while the checks run.
     */
    fun runStartupChecks(showLoader: Boolean, finishOnError: Boolean, onReady: () -> Unit) {
        // Showing and dismissing both happen on this thread before onReady, so the loader is up
        // only for the getInstance call.
        if (showLoader) {
            showLoader()
        }
        if (database == null) {
            database = AlmevikDatabase.getInstance(this)
        }
        if (showLoader) {
            dismissLoader()
        }
        // A null database with finishOnError closes the activity and onReady never runs; without
        // finishOnError, onReady runs anyway with `database` still null.
        if (database == null && finishOnError) {
            finish()
            return
        }
        onReady()
    }

    /**
     * Routes a signed-in session. A program that the member chose to buy as a guest (the session's
     * guest program data) is taken up first: ProgramLoadRunnable opens its payment screen, or the
     * program when it is already subscribed. Otherwise onboarding when it is neither complete nor skippable,
     * otherwise the landing screen (unless this already is the landing screen). [clearTask] starts
     * the target as a new task; [finishAll] also closes the other activities of this task.
     * [onComplete] runs after routing.
     */
    fun checkSessionState(clearTask: Boolean = false, finishAll: Boolean = false, onComplete: (() -> Unit)? = null) {
        // area program screen: a program a guest chose to buy before signing in is taken up again
        val guestProgramId = runCatching {
            // guestProgramData is parsed as ProgramInfo JSON; a parse failure, a null result or a
            // null id all become -1, for example a blank string gives -1 and the branch below is
            // skipped, while data holding ProgramId 42 gives 42.
            com.google.gson.Gson().fromJson(SessionManager2.INSTANCE.guestProgramData, app.sync.ProgramInfo::class.java)?.ProgramId
        }.getOrNull() ?: -1
        // Only a positive id counts, and only for a signed-in session; this path returns early, so
        // clearTask and finishAll are ignored and this method does not finish the current screen.
        if (guestProgramId > 0 && SessionManager2.INSTANCE.isLoggedIn) {
            // run() is called directly on this thread, not posted.
            ProgramLoadRunnable(this, guestProgramId).run()
            onComplete?.invoke()
            return
        }
        // The landing check compares the exact runtime class name, so only LandingScreenActivity
        // itself stays open with nothing started; a subclass of it would still be routed.
        if (!SessionManager2.INSTANCE.isOnBoardingComplete && !SessionManager2.INSTANCE.isCanSkipOnboard) {
            openScreen(PROGRAM_TYPE_ACTIVITY, clearTask)
        } else if (javaClass.name != LANDING_SCREEN_ACTIVITY) {
            openScreen(LANDING_SCREEN_ACTIVITY, clearTask)
        }
        if (finishAll) {
            // Runs after openScreen has already started the next screen and finished this one; it
            // also closes the activities below this one in the task.
            finishAffinity()
        }
        // Runs right after the start requests are made, before the new screen appears.
        onComplete?.invoke()
    }

    /**
     * Uploads the progress, ratings and feedback saved offline (the programsync table), then runs
     * [onComplete]. Rows are deleted only after the server accepted them; on an error they stay
     * for the next sync. With nothing to send, [onComplete] runs at once.
     */
    fun syncProgramRatings(onComplete: () -> Unit) {
        // The concrete ProgramSyncDaoImpl is needed because the method uses its database and its
        // delete statement directly; with no database or another DAO type, nothing is sent and
        // onComplete runs at once.
        val syncDao = database?.programSyncDao() as? ProgramSyncDaoImpl
        if (syncDao == null) {
            onComplete()
            return
        }
        val programIds = ArrayList<Long>()
        // One raw query collects every programId; `use` closes the cursor even if reading throws.
        syncDao.__db.query(SimpleSQLiteQuery("SELECT programId FROM programsync")).use { cursor ->
            while (cursor.moveToNext()) {
                programIds.add(cursor.getLong(0))
            }
        }
        val programSync = ProgramSync()
        // Each id is loaded again through the DAO and null results are skipped; for example, three
        // ids where one lookup returns null send two programs.
        for (programId in programIds) {
            syncDao.getProgramSync(programId)?.let { programSync.programs.add(it) }
        }
        if (programSync.programs.isEmpty()) {
            onComplete()
            return
        }
        // Observed with this activity as owner, so after the activity is destroyed the callback no
        // longer arrives and onComplete does not run.
        DiscoverRequestProvider.INSTANCE.syncPrograms(programSync).observe(this) { resource ->
            if (resource.status != Status.LOADING) {
                if (resource.status == Status.SUCCESS) {
                    // The DAO's delete-all statement clears the whole table inside a transaction;
                    // in finally the statement is released back to the DAO whether or not the
                    // delete succeeded.
                    val statement = syncDao.__preparedStmtOfDeleteAll.acquire()
                    syncDao.__db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        syncDao.__db.setTransactionSuccessful()
                    } finally {
                        syncDao.__db.endTransaction()
                        syncDao.__preparedStmtOfDeleteAll.release(statement)
                    }
                }
                onComplete()
            }
        }
    }

    /**
     * Another name for showLoader.
     */
    fun showProgress(message: String? = null) {
        showLoader(message)
    }

    fun showLoader(message: String? = null) {
        // Nothing is shown once the activity is finishing, because a dialog shown then would
        // outlive its window.
        if (isFinishing) {
            return
        }
        if (loader == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.loader_dialog, null)
            // Not cancelable, so back or an outside touch cannot close it; only dismissLoader
            // does.
            loader = AlertDialog.Builder(this).setView(view).setCancelable(false).create()
        }
        // The text is set both before and after show: on the first call the dialog's content is
        // only installed by show, so this lookup may find nothing, and the set after show covers
        // that case.
        loader?.findViewById<TextView>(R.id.loader_text)?.text = message ?: getString(R.string.please_wait)
        loader?.show()
        loader?.findViewById<TextView>(R.id.loader_text)?.text = message ?: getString(R.string.please_wait)
    }

    open fun dismissLoader() {
        // Does nothing when no loader was built or it is not showing; open so subclasses can
        // extend it.
        loader?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * A two-button dialog: [onPositive] runs for OK, [onNegative] for Cancel. The dialog closes
     * first in both cases.
     */
    fun showAlertDialog(cancelable: Boolean, title: String, message: String, onPositive: () -> Unit, onNegative: () -> Unit) {
        showDialog(cancelable, title, message, onPositive, onNegative, true)
    }

    /**
     * Shows [message] with a single OK button; [onOk] runs after the dialog closes.
     */
    fun showConfirmationPopup(message: String?, title: String? = null, onOk: (() -> Unit)? = null) {
        // A null title or message becomes an empty string, and with withCancel false the cancel
        // button keeps the visibility the layout gives it.
        showDialog(true, title ?: "", message ?: "", { onOk?.invoke() }, null, false)
    }

    /**
     * Asks the user to confirm: [onConfirm] runs for OK. Cancel only closes the dialog, then runs
     * [onCancel] when one is given.
     */
    fun showConfirmationPopup(cancelable: Boolean, title: String, message: String, onConfirm: () -> Unit, onCancel: (() -> Unit)? = null) {
        showDialog(cancelable, title, message, onConfirm, onCancel, true)
    }

    private fun showDialog(cancelable: Boolean, title: String, message: String, onPositive: () -> Unit,
                           onNegative: (() -> Unit)?, withCancel: Boolean) {
        if (isFinishing) {
            return
        }
        // Every call inflates a new view and builds a new dialog, so two calls in a row stack two
        // dialogs.
        val view = LayoutInflater.from(this).inflate(R.layout.error_dialog, null)
        // An empty title keeps the layout's own title text.
        if (title.isNotEmpty()) {
            view.findViewById<TextView>(R.id.alert_title).text = title
        }
        view.findViewById<TextView>(R.id.progress_text).text = message
        val dialog = AlertDialog.Builder(this).setView(view).setCancelable(cancelable).create()
        view.findViewById<Button>(R.id.err_ok_btn).setOnClickListener {
            // Dismissed before the callback, so a callback that opens another dialog or finishes
            // the activity runs with this one already closed.
            dialog.dismiss()
            onPositive()
        }
        val cancelButton = view.findViewById<Button>(R.id.err_cancel_btn)
        // The cancel button is only ever shown here, never hidden; its listener is attached either
        // way.
        if (withCancel) {
            cancelButton.show()
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
            onNegative?.invoke()
        }
        dialog.show()
    }

    /**
     * A touch anywhere in [view] outside a text field hides the soft keyboard; child views are set
     * up the same way.
     */
    fun setupHideKeyboard(view: View) {
        // Text fields get no listener, so touching one still focuses it and opens the keyboard;
        // any touch listener a view already had is replaced.
        if (view !is EditText) {
            view.setOnTouchListener(HideKeyboardTouchListener(this, null))
        }
        // A ViewGroup gets the listener itself and is then walked recursively, which covers the
        // whole subtree.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setupHideKeyboard(view.getChildAt(i))
            }
        }
    }

    fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val focused = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    fun getAppVersion(): String {
        // A null versionName gives an empty string.
        return packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    }

    @Suppress("DEPRECATION")
    fun getCurrentVersionCode(): String {
        val info = packageManager.getPackageInfo(packageName, 0)
        // From API 28 on this is the long code, whose upper 32 bits hold versionCodeMajor; below
        // API 28 it is the int code.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toString() else info.versionCode.toString()
    }

    /**
     * Looks a view up by id once and caches it. A null result is not cached, so the next call
     * searches again.
     */
    open fun findCachedView(viewId: Int): View? {
        // The map is created on first use.
        val cache = cachedViews ?: HashMap<Int, View?>().also { cachedViews = it }
        var view = cache[viewId]
        // A stored null reads back the same as a missing entry, so a view not found is looked up
        // again on each call; a view once found is returned from the map from then on.
        if (view == null) {
            view = findViewById(viewId)
            cache[viewId] = view
        }
        return view
    }

    /**
     * This and the next two members are other names that forward to findCachedView.
     */
    open fun findCachedViewById(viewId: Int): View? = findCachedView(viewId)

    open fun `_$_findCachedViewById`(viewId: Int): View? = findCachedView(viewId)

    open fun getCachedView(viewId: Int): View? = findCachedView(viewId)

    /**
     * Starts the screen [className] (one of the names below) and finishes this one; [clearTask]
     * starts it as the root of a new task.
     */
    private fun openScreen(className: String, clearTask: Boolean) {
        val intent = Intent().setClassName(this, className)
        if (clearTask) {
            // The flags are assigned, not combined, so any earlier flags are replaced; NEW_TASK
            // with CLEAR_TASK clears the existing task before the target starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        // Finishes even with clearTask, where clearing the task would close it anyway.
        finish()
    }

    // The screens the base class routes to are named, not imported: every one of them extends
    // this class, so a class reference here would tie the base class to each screen's code.
    companion object {
        const val LANDING_SCREEN_ACTIVITY = "com.almevik.trainnr.member.view.discover.LandingScreenActivity"
        const val PROGRAM_TYPE_ACTIVITY = "com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity"
        const val LOGIN_ACTIVITY = "com.almevik.trainnr.member.view.loginregistration.LoginActivity"
        const val CREATE_ACCOUNT_ACTIVITY = "com.almevik.trainnr.member.view.loginregistration.CreateAccountActivity"

        /** [dp] in pixels at the screen's density. */
        @JvmStatic
        fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    }

    // area program: exercise player start and error message
    // area auth: members the sign-in and registration screens use

    /**
     * Shows [message] with an OK button; [onOk] runs after the dialog closes.
     */
    fun showErrorMessage(message: String?, title: String? = null, onOk: (() -> Unit)? = null) {
        // Forwards to the single-button popup.
        showConfirmationPopup(message, title, onOk)
    }

    /**
     * Opens the workout player on [exercise], the first entry of [exercises].
     */
    fun openExerciseScreen(exercise: app.course.model.Exercise, exercises: app.course.model.ExercisesList, isReplay: Boolean,
                           loopCount: Int, isFinished: Boolean, programId: Int, workoutScheduleId: Int, isTodayWorkout: Boolean,
                           programDetails: app.data.request.ProgramDetails) {
        // Never shows the loader and passes no currentExercise or mainExercisesList; isReplay,
        // isFinished and isTodayWorkout pass through unchanged.
        playExercise(exercise, exercises, false, loopCount, isReplay = isReplay, isFinished = isFinished, programId = programId,
            workoutScheduleId = workoutScheduleId, isTodayWorkout = isTodayWorkout, programDetails = programDetails)
    }

    /**
     * Starts the full-screen workout player (FullScreenVideoPlayer) on [exercise] of [exercises],
     * played [loopCount] times. A replay also passes the exercise that was playing
     * ([currentExercise]) and its list ([exercisesList]) to go back to afterwards.
     */
    fun playExercise(exercise: app.course.model.Exercise, exercises: app.course.model.ExercisesList, showLoader: Boolean,
                     loopCount: Int = 1, isReplay: Boolean = false, currentExercise: app.course.model.Exercise? = null,
                     exercisesList: app.course.model.ExercisesList? = null, programId: Int = 0, workoutScheduleId: Int = 0,
                     isTodayWorkout: Boolean = false, isFinished: Boolean = false, isGuest: Boolean = false,
                     showChromeCast: Boolean = false, programRating: Float = 0f,
                     programDetails: app.data.request.ProgramDetails? = null, isForcefullyLandscape: Boolean = false) {
        // Shown and dismissed around startActivity on the same thread, so it is up only while the
        // intent is built.
        if (showLoader) {
            showLoader()
        }
        val intent = Intent().setClassName(this, FULL_SCREEN_VIDEO_PLAYER)
        intent.putExtra("exercise", exercise)
        intent.putExtra("exercisesList", exercises)
        intent.putExtra("loopCount", loopCount)
        intent.putExtra("isReplay", isReplay)
        // currentExercise and mainExercisesList are put only when they are non-null; every other
        // extra is always put, with defaults for arguments left unset, for example loopCount 1 and
        // ProgramId 0.
        if (currentExercise != null) {
            intent.putExtra("currentExercise", currentExercise)
        }
        if (exercisesList != null) {
            intent.putExtra("mainExercisesList", exercisesList)
        }
        intent.putExtra("ProgramId", programId)
        intent.putExtra("WorkoutScheduleId", workoutScheduleId)
        intent.putExtra("isTodayWorkout", isTodayWorkout)
        intent.putExtra("isFinished", isFinished)
        intent.putExtra("isGuest", isGuest)
        intent.putExtra("showChromeCast", showChromeCast)
        intent.putExtra("programRating", programRating)
        intent.putExtra("isForcefullyLandscape", isForcefullyLandscape)
        if (programDetails != null) {
            // The slots of ProgramDetails as the callers fill them: trainer name, trainer image
            // and trainer type, then the program's name, price and thumbnail.
            intent.putExtra("isTrail", programDetails.isTrail)
            intent.putExtra("instructorName", programDetails.programLevel)
            intent.putExtra("instructorImage", programDetails.programDuration)
            intent.putExtra("instructorType", programDetails.programType)
            intent.putExtra("programName", programDetails.proName)
            intent.putExtra("programPrice", programDetails.proPrice)
            intent.putExtra("programThumbnail", programDetails.programThumbNail)
            intent.putExtra("isSubscriptionRestricted", programDetails.isSubscriptionRestricted)
            intent.putExtra("isUserBlocked", programDetails.isUserBlocked)
        }
        startActivity(intent)
        if (showLoader) {
            dismissLoader()
        }
    }

    /**
     * An instance property, unlike the companion names, but it holds a fixed class name in the
     * same way.
     */
    private val FULL_SCREEN_VIDEO_PLAYER = "com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer"
    // area program end

    // area auth (continued)
    /**
     * After a sign-in: routes the new session to its first screen as a new task.
     */
    fun resetState() {
        // clearTask is true, so the routed screen starts a new task and the old stack is cleared;
        // finishAll is false and there is no onComplete.
        checkSessionState(true)
    }

    /**
     * After a sign-up whose push token is saved: routes the new session on, as checkSessionState.
     */
    fun showPaymentPopup(clearTask: Boolean, finishAll: Boolean) {
        // Shows no dialog; it only routes through checkSessionState with the given flags.
        checkSessionState(clearTask, finishAll)
    }

    fun navigateAfterLogin(clearTask: Boolean, finishAll: Boolean) {
        // Same routing as showPaymentPopup with two flags.
        checkSessionState(clearTask, finishAll)
    }

    /**
     * Shows [message] under [title]; [onOk] runs after the dialog closes.
     */
    fun showMessageDialog(message: String?, title: String? = null, onOk: (() -> Unit)? = null) {
        // This member and the next forward to the single-button popup with their arguments
        // unchanged.
        showConfirmationPopup(message, title, onOk)
    }

    fun showAlert(message: String?, title: String? = null, onOk: (() -> Unit)? = null) {
        showConfirmationPopup(message, title, onOk)
    }

    fun navigateToHome(clearTask: Boolean = false, finishAll: Boolean = false, onComplete: (() -> Unit)? = null) {
        // Forwards all three arguments to checkSessionState.
        checkSessionState(clearTask, finishAll, onComplete)
    }

    // area pay: members the payment, profile and settings screens call. (Kotlin's `name$default`
    // statics are synthetic and javac does not see them: Java callers pass every argument.)
    /** Asks the user to confirm: [onConfirm] runs for OK, [onCancel] (if any) for Cancel. */
    fun showConfirmPopup(cancelable: Boolean, title: String, message: String, onConfirm: () -> Unit, onCancel: (() -> Unit)? = null) {
        // Forwards all arguments to showConfirmationPopup unchanged.
        showConfirmationPopup(cancelable, title, message, onConfirm, onCancel)
    }

    /** Shows [message], or the generic error text when there is none. */
    fun showDefaultError(message: String? = null) {
        // No title is passed, so the layout's own title shows.
        showConfirmationPopup(message ?: getString(R.string.default_error))
    }

    /**
     * Shows [message] (the generic error text when there is none) under [title] with an OK button;
     * [onOk] runs after OK. (One member for auth's and pay's callers; Java callers pass one or three arguments.)
     */
    @JvmOverloads
    fun showError(message: String? = null, title: String? = null, onOk: (() -> Unit)? = null) {
        // Callable from Java with none up to all three arguments; the trailing ones take their
        // defaults.
        showConfirmationPopup(message ?: getString(R.string.default_error), title, onOk)
    }

    fun showLoading(message: String? = null) {
        // Another name for showLoader.
        showLoader(message)
    }

    /**
     * Opens the image shown in [imageView] full screen (FullImageView) under [title]; the bitmap is
     * handed over as a file in the app's private storage. Nothing opens while no bitmap is shown.
     */
    fun openImageViewer(imageView: android.widget.ImageView, title: String) {
        // Only a BitmapDrawable carries a bitmap to save; with any other drawable, or none, the
        // method returns without opening anything.
        val drawable = imageView.drawable as? android.graphics.drawable.BitmapDrawable ?: return
        // The file name is fixed, so each call overwrites the previous image; the viewer gets the
        // name rather than the bitmap, which keeps a large bitmap out of the intent extras.
        val fileName = "full_image_view"
        openFileOutput(fileName, MODE_PRIVATE).use {
            // PNG is lossless, so the quality value 100 has no effect; `use` closes the stream
            // after writing.
            drawable.bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        startActivity(Intent().setClassName(this, "com.almevik.trainnr.member.view.common.FullImageView")
            .putExtra("BitmapExtra", fileName).putExtra("BitmapTitle", title))
    }

    /** Shows [message] (the generic error text when there is none); [onOk] runs after OK. */
    fun showErrorDialog(message: String?, title: String? = null, onOk: (() -> Unit)? = null) {
        // Falls back to the generic error text when message is null.
        showConfirmationPopup(message ?: getString(R.string.default_error), title, onOk)
    }

    /**
     * Asks the user to confirm [message]; [positiveCallback] runs for OK. ([fromBottom] asks for
     * the dialog at the bottom of the screen; the dialog here is the same either way.)
     */
    fun showConfirmationDialog(message: String, title: String = "", positiveCallback: () -> Unit, fromBottom: Boolean = false) {
        // Always cancelable, and Cancel gives no callback.
        showConfirmationPopup(true, title, message, positiveCallback, null)
    }

    /** Shows [message] under [title] with an OK button; [onOk] runs after OK. */
    fun showMessagePopup(message: String?, title: String?, onOk: (() -> Unit)? = null) {
        // Forwards to the single-button popup unchanged.
        showConfirmationPopup(message, title, onOk)
    }

    // end area pay

    // area browse: members the browse, search, instructor and messaging screens call (missing.md B2)
    /**
     * Focuses [view] and opens the soft keyboard for it.
     */
    fun showKeyboard(view: View) {
        // Focus comes first because showSoftInput targets the view that will receive input;
        // SHOW_IMPLICIT lets the system decline when the user did not ask for input.
        view.requestFocus()
        val manager = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        manager.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    // Another name callers use for dismissLoader.
    fun hideLoading() {
        dismissLoader()
    }

    /**
     * The text as shown on the program cards (ProgramCardAdapter): the given string itself.
     */
    fun getDisplayString(text: String): String {
        // Returns its argument unchanged.
        return text
    }

    // area payflow: the payment screen's answer to a declined card
    /**
     * Shows why a card payment could not go through.
     */
    fun showPaymentPopup(message: String?) {
        // Goes through showError, so a null message shows the generic error text with no title.
        showError(message)
    }
    // area payflow end
}
