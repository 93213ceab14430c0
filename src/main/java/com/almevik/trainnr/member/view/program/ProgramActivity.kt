/*
 * Program screen. onCreate wires five click handlers by index, the image and scroll listeners, and
 * reports any PaymentStatus extra. It then either runs the offline check task or resolves a
 * dynamic link. The online path leads to refreshProgramState, whose observer stores the
 * ProgramDetail in workouts and calls renderProgramDetails. Rendering builds programWithWorkouts
 * and currentOffer, which later clicks, the offer sheet and the player read, so those must come
 * after a load. Start goes through loadOffers. For a subscribed program, it loads the next
 * workout's circuits and then each circuit through companion helpers that fill fullExerciseList
 * and completedExercises.
 */
package com.almevik.trainnr.member.view.program

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.base.ui.FreeTrialObserver
import app.callback.NotificationListener
import app.course.model.CircuitSchedule
import app.course.model.CoolDownVideo
import app.course.model.CurrentDiscount
import app.course.model.Exercise
import app.course.model.ProgramDetail
import app.course.model.ProgramWithWorkoutsResponse
import app.course.model.Workout
import app.member.repo.BradeToRepository
import app.member.repo.DiscoverRequestProvider
import app.member.repo.PaymentsRepository
import app.program.ui.DynamicLinkFailureListener
import app.program.ui.DynamicLinkSuccessListener
import app.program.ui.LandingScreenAdapter
import app.program.ui.ProgramLoadObserver
import app.program.ui.ProgramLoadObserver2
import app.program.ui.ProgramScrollListener
import app.program.ui.ProgramStateObserver
import app.program.ui.ProgramWorkoutsObserver
import app.program.ui.ScrollToTopRunnable
import app.program.ui.SubscriptionObserver
import app.sync.NetworkErrorHelper
import app.sync.ProgramLoader
import app.sync.WorkoutHelper
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.discover.LandingScreenActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.io.File

/**
 * The program screen: the program's picture, title, description, instructor, price and current
 * offer, Buy and Start (ProgramActivityClickHandler), and the list of its workouts (rest days and
 * workout days, LandingScreenAdapter). Opened with the extra "ProgramId" or by a dynamic link whose
 * last path segment is the program id. Online, the details come from the server
 * (DiscoverRequestProvider.getProgramDetails); offline, from the local copy
 * (ProgramActivityOfflineCheckTask).
 */
class ProgramActivity : BaseActivity(), NotificationListener {

    /**
     * Starts as the ProgramId extra, or 0 when it is absent. Every detail load and restart request
     * uses this value.
     */
    @JvmField
    var programId: Int = 0

    /**
     * Decided once in onCreate from network availability and never rechecked. While it is true,
     * onRestart and payment results skip reloading, and Buy and Start stay hidden.
     */
    @JvmField
    var isOfflineMode: Boolean = false

    @JvmField
    var isFirstLaunch: Boolean = false

    @JvmField
    var isLibraryProgram: Boolean = false

    /**
     * Set by the load observers, or by the offline path through programDetails. Reading it before
     * the first load throws UninitializedPropertyAccessException, which is why the image click and
     * onRestart check isInitialized first.
     */
    lateinit var workouts: ProgramDetail

    /** The loaded program as the buy, promo and player paths read it. */
    lateinit var programWithWorkouts: ProgramWithWorkoutsResponse

    /** The first current discount of the program, handed to the payment screen. */
    @JvmField
    var currentOffer: CurrentDiscount? = null

    /** Programs whose offline alerts were already shown. */
    @JvmField
    val selectedIds = ArrayList<Int>()

    /** The entries of the workout being started (ProgramLoadObserver/2), in play order. */
    @JvmField
    var fullExerciseList = ArrayList<Exercise>()

    /** Circuits (or rest circuits) of the workout being started that have reported. */
    @JvmField
    val completedExercises = ArrayList<String>()

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * A read-only alias of programWithWorkouts, so it carries the same rule: it must not be read
     * before the first render.
     */
    val programOverview: ProgramWithWorkoutsResponse get() = programWithWorkouts

    /** The offline path sets the stored copy of the program under this name. */
    var programDetails: ProgramDetail
        get() = workouts
        set(value) {
            // Writing here replaces the same backing field that renderProgramDetails reads.
            workouts = value
        }

    /** The remaining offers of the program, opened from the offer line. */
    val offersBottomSheet: BottomSheetDialog by lazy {
        // Built the first time it is shown, from the offers at that moment. Because lazy keeps the
        // first instance, later reloads do not rebuild its text.
        val sheet = BottomSheetDialog(this)
        val text = TextView(this)
        text.setPadding(48, 48, 48, 48)
        // Each line reads: offer name, offer code in parentheses, then the formatted price. With
        // no offers, the text is empty.
        text.text = (workouts.discountOffers?.currentDiscounts ?: emptyList()).joinToString("\n") {
            "${it.offerName} (${it.offerCode}): ${it.formattedOfferPrice}"
        }
        sheet.setContentView(text)
        sheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_program)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        programId = intent.getIntExtra("ProgramId", 0)
        isOfflineMode = !NetworkErrorHelper.isNetworkAvailable()
        // Every button gets the same handler class with its own index. loadOffers reuses index 0
        // directly for its buy fallback.
        findViewById<View>(R.id.buy_button).setOnClickListener(ProgramActivityClickHandler(0, this))
        findViewById<View>(R.id.start_button).setOnClickListener(ProgramActivityClickHandler(1, this))
        findViewById<View>(R.id.instructor_layout).setOnClickListener(ProgramActivityClickHandler(2, this))
        findViewById<View>(R.id.available_offers).setOnClickListener(ProgramActivityClickHandler(3, this))
        findViewById<View>(R.id.play_button_root).setOnClickListener(ProgramActivityClickHandler(4, this))
        val image = findViewById<ImageView>(R.id.program_image)
        // Before any load, the viewer opens with an empty title.
        image.setOnClickListener { openImageViewer(image, if (::workouts.isInitialized) workouts.title ?: "" else "") }
        findViewById<ScrollView>(R.id.scrollView).viewTreeObserver.addOnScrollChangedListener(ProgramScrollListener(this))
        // The payment screen reopens this screen after a guest's purchase with "PaymentStatus".
        showPaymentResult(intent.getStringExtra("PaymentStatus"), null)
        // Offline, the stored copy is used and no dynamic link is resolved.
        if (isOfflineMode) {
            showLoader()
            ProgramActivityOfflineCheckTask(this, false, false, 0f).run()
        } else {
            // Nothing is loaded directly here. The dynamic-link listeners take over, registered
            // with this activity so they are dropped once it stops.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this, DynamicLinkSuccessListener<Any>(this))
                .addOnFailureListener(this, DynamicLinkFailureListener(this))
        }
    }

    /**
     * Back from a workout or the payment screen: the program's state may have changed. A finished
     * workout's completion waits in programsync, so it is sent (syncProgramRatings) before the reload.
     */
    override fun onRestart() {
        super.onRestart()
        // Skipped offline, and also before any program has loaded.
        if (!isOfflineMode && ::workouts.isInitialized) {
            syncProgramRatings { refreshProgramState(false, false, 0f) }
        }
    }

    /**
     * The payment screen's answer (request 1000): the result's action is Payment_Success or
     * Payment_Failed, a failure with its order id. The member is told, and the program loaded
     * again, so that a bought program shows as subscribed (with its auto-renew toggle after a
     * recurring purchase).
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and results with no intent, are ignored.
        if (requestCode != 1000 || data == null) {
            return
        }
        // An unrecognised action shows nothing and does not reload.
        if (!showPaymentResult(data.action, data.getStringExtra("orderId"))) {
            return
        }
        if (!isOfflineMode) {
            refreshProgramState(true, false, 0f)
        }
    }

    /**
     * Tells the member of a payment's [status] (Payment_Success / Payment_Failed); false for any
     * other status. A bought program is stored on the device as the landing screen stores the paid
     * ones (ProgramLoader), so that its finished workouts are recorded.
     */
    private fun showPaymentResult(status: String?, orderId: String?): Boolean {
        // The else branch returns from the whole function, so a null or unknown status shows no
        // toast.
        val message = when (status) {
            "Payment_Success" -> getString(R.string.payment_success_message)
            "Payment_Failed" -> getString(R.string.payment_failed_message, orderId ?: "")
            else -> return false
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        // Only a success stores the paid program locally; a failure only shows the toast.
        if (status == "Payment_Success") ProgramLoader(this).syncPaidProgram()
        return true
    }

    /**
     * Loads the program's details again; ProgramWorkoutsObserver stores them in [workouts] and
     * calls renderProgramDetails.
     */
    fun refreshProgramState(refresh: Boolean, animate: Boolean, offset: Float) {
        // The loader is dismissed at the start of renderProgramDetails.
        showLoader()
        DiscoverRequestProvider.INSTANCE.getProgramDetails(programId)
            .observe(this, ProgramWorkoutsObserver(this, refresh, animate, offset))
    }

    /**
     * Shows the loaded program: picture, title, description, instructor, price and offer, the Buy
     * and Start buttons while the program is neither subscribed nor free, and its workouts. A
     * trial is offered on the trial workouts (LandingScreenAdapter's showTrail) while the program
     * is neither subscribed nor free.
     */
    fun renderProgramDetails(refresh: Boolean, animate: Boolean, offset: Float, offline: Boolean) {
        dismissLoader()
        val detail = workouts
        // Null name parts are skipped. A first name alone gives just that name; both null gives an
        // empty string.
        val instructorName = listOfNotNull(detail.instructorFirstName, detail.instructorLastName).joinToString(" ")
        // Rebuilt on every render, with empty strings, 0.0 or an empty list standing in for
        // missing values. The description falls back to the short description.
        programWithWorkouts = ProgramWithWorkoutsResponse(detail.promoVideoUrl ?: "", detail.thumbnail ?: "", detail.title ?: "",
            detail.description ?: detail.shortDescription ?: "", instructorName, detail.type ?: "",
            detail.instructorProfileImageUrl ?: "", detail.formattedPrice ?: "",
            detail.equipments?.joinToString(", ") { it.equipmentName ?: "" } ?: "", detail.type ?: "", detail.price ?: 0.0,
            detail.level, detail.duration, detail.noOfWorkouts ?: "", detail.discountOffers, "", detail.workouts ?: ArrayList())
        programWithWorkouts.subtitle = detail.shortDescription
        // Only the first current discount is used here and for the payment screen; the offer sheet
        // lists them all.
        currentOffer = detail.discountOffers?.currentDiscounts?.firstOrNull()
        findViewById<TextView>(R.id.program_title).text = detail.title
        findViewById<TextView>(R.id.program_description).text = detail.description ?: detail.shortDescription
        findViewById<TextView>(R.id.program_info).text =
            listOfNotNull(detail.level, detail.type, getString(R.string.program_days, detail.duration)).joinToString(" · ")
        findViewById<TextView>(R.id.instructor_name).text = instructorName
        Glide.with(this).load(detail.thumbnail).into(findViewById(R.id.program_image))
        Glide.with(this).load(detail.instructorProfileImageUrl).error(R.drawable.ic_dummy_profile)
            .into(findViewById<ImageView>(R.id.instructor_image))
        // "Owned" means subscribed directly or through a package, or free to access. Being owned
        // hides the price, the offer and Buy.
        val owned = detail.subscribed || detail.subscribedThroughPackage || detail.freeToAccess
        val status = findViewById<TextView>(R.id.subscription_status)
        status.text = listOfNotNull(detail.subscriptionStatus, detail.subscriptionValidity).joinToString(" · ")
        // Hidden when both the status and the validity are null.
        status.visibility = if (status.text.isEmpty()) View.GONE else View.VISIBLE
        val price = findViewById<TextView>(R.id.program_price)
        price.text = detail.formattedPrice
        price.visibility = if (owned || detail.formattedPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
        val offer = findViewById<TextView>(R.id.available_offers)
        offer.text = currentOffer?.let { getString(R.string.program_offer, it.offerName, it.formattedOfferPrice) }
        offer.visibility = if (owned || currentOffer == null) View.GONE else View.VISIBLE
        // Either the caller's offline flag or the screen's offline mode counts as offline.
        val online = !(offline || isOfflineMode)
        findViewById<Button>(R.id.buy_button).visibility = if (owned || !online) View.GONE else View.VISIBLE
        val start = findViewById<Button>(R.id.start_button)
        val completed = detail.programCompletionDate > 0
        val subscribed = detail.subscribed || detail.subscribedThroughPackage
        // Label precedence: a completion date wins over a subscription, which wins over the plain
        // start label.
        start.text = getString(if (completed) R.string.program_completed_options else if (subscribed) R.string.start_workout else R.string.start_program)
        // Start is visible only online, and then for a program that is completed, subscribed, or
        // unowned with an unused trial and no subscription status. For example, an unowned program
        // with trialCompleted true gets no Start.
        start.visibility = if (online && (completed || subscribed || (!owned && !detail.trialCompleted && detail.subscriptionStatus == null)))
            View.VISIBLE else View.GONE
        val list = findViewById<RecyclerView>(R.id.workout_list)
        list.layoutManager = LinearLayoutManager(this)
        // The adapter gets locked as its lock flag, and locked together with an unused trial as
        // its trial flag.
        val locked = !owned
        list.adapter = LandingScreenAdapter(this, detail.workouts ?: ArrayList(), this, programId,
            !online, detail.level ?: "", detail.duration ?: "", detail.type ?: "",
            detail.title ?: "", detail.thumbnail ?: "", detail.formattedPrice ?: "", locked,
            detail.freeToAccess, detail.instructorProfileImageUrl ?: "", instructorName,
            locked && !detail.trialCompleted)
        // The toggle is rebound after every render, so it follows the latest subscription state.
        bindSubscriptionToggle()
        if (refresh) {
            // Posted so the scroll to the top runs after the new content has been laid out.
            findViewById<View>(R.id.scrollView).post(ScrollToTopRunnable(this))
        }
    }

    /**
     * Start on a program that is neither subscribed nor free, or that is subscribed: a subscribed
     * program plays its next workout (ProgramLoadObserver2, then ProgramLoadObserver per circuit);
     * a program whose trial is unused starts its free trial (FreeTrialObserver opens the screen
     * again on it); otherwise the offers to buy it show, or the payment screen when there are none.
     */
    fun loadOffers() {
        val detail = workouts
        // The next playable workout is the first that is not a rest day, not a rest activity and
        // not completed. If a subscribed program has every workout done, next is null, and no
        // branch below runs because the third requires an unsubscribed program.
        val next = detail.workouts?.firstOrNull { !it.restDay && !it.restActivity && !it.workoutCompleted }
        if ((detail.subscribed || detail.subscribedThroughPackage) && next != null) {
            // Cleared so circuits from an earlier start do not count toward this workout.
            completedExercises.clear()
            DiscoverRequestProvider.INSTANCE.loadProgramLocal(this, next.workoutId.toLong(), next.workoutScheduleId.toLong())
                .observe(this, ProgramLoadObserver2<Any>(this, next.workoutId, next.workoutScheduleId))
        } else if (!detail.subscribed && !detail.subscribedThroughPackage && !detail.trialCompleted && detail.subscriptionStatus == null) {
            // The trial is only offered when there is no subscription status at all, matching the
            // Start visibility rule in renderProgramDetails.
            DiscoverRequestProvider.INSTANCE.loadRecords(programId)
                .observe(this, FreeTrialObserver<Any>(this, firebaseAnalytics, programId, detail.title ?: ""))
        } else if (!detail.subscribed && !detail.subscribedThroughPackage) {
            // The offer sheet needs currentOffer to be set; without it, the buy handler is clicked
            // directly, as if Buy had been tapped.
            if (currentOffer != null) offersBottomSheet.show() else ProgramActivityClickHandler(0, this).onClick(findViewById(R.id.buy_button))
        }
    }

    /** A completed program: it can be started again (refreshProgramData). */
    fun showProgramCompletedOptions() {
        // The popup has no decline action, so declining only closes it.
        showConfirmationPopup(true, getString(R.string.program_completed_options), getString(R.string.restart_program_desc),
            { refreshProgramData(this) }, null)
    }

    fun hideLoader() {
        dismissLoader()
    }

    /** The rest video for [restTime] seconds (LandingScreenActivity's cool-down videos). */
    fun findProgramById(restTime: Int): CoolDownVideo {
        // Looks for an exact restTime match first, then the first video in the list, then a
        // placeholder with id -1 and empty fields. A caller always gets a value, even when no
        // videos are loaded.
        val videos = LandingScreenActivity.COMPANION.getCoolDownVideoList(this)
        return videos.firstOrNull { it.restTime == restTime } ?: videos.firstOrNull()
            ?: CoolDownVideo(-1, -1, "", app.course.model.VideoManagement(0, null, null, null, null, null, 0,
                app.course.model.Thumbnail(0, null, 3), 127))
    }

    // area programui: the auto-renew toggle
    /**
     * Shown, switched on, while the program is subscribed with auto-renewal. Switching it off
     * asks for confirmation, then cancelSubscription; declining switches it back on.
     */
    private fun bindSubscriptionToggle() {
        val detail = workouts
        val toggle = findViewById<SwitchCompat>(R.id.subscription_toggle)
        // Both conditions must hold: a program that is subscribed but not auto-renewing hides the
        // toggle.
        val autoRenewing = detail.subscribed && detail.autoSubscribed
        // The listener is removed before isChecked is set, so this programmatic change does not
        // open the confirmation popup.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = autoRenewing
        // Disabled whenever it is hidden, so it cannot be toggled back on from an off state.
        toggle.isEnabled = autoRenewing
        toggle.visibility = if (autoRenewing) View.VISIBLE else View.GONE
        // Only switching off reacts. Declining sets isChecked back to true, which runs this
        // listener again with on true, and that does nothing.
        toggle.setOnCheckedChangeListener { _, on ->
            if (!on) {
                showConfirmationPopup(true, getString(R.string.auto_subscription_off), getString(R.string.cancel_subscription_desc),
                    { cancelSubscription(this, detail) }, { toggle.isChecked = true })
            }
        }
    }

    /**
     * A rest day with an activity was picked offline: it is recorded as done (stored for the next
     * sync by WorkoutHelper.completeWorkout) and the list redrawn.
     */
    override fun onNotification(data: Workout) {
        // Recorded against the workouts held now, so this must come after a load.
        WorkoutHelper.companion.completeWorkout(this, programId, workouts, data, 0)
        // The list is redrawn in full. Before the first render there is no adapter, and nothing
        // happens.
        findViewById<RecyclerView>(R.id.workout_list).adapter?.notifyDataSetChanged()
    }

    // area programui: removes a workout's cached folder (ProgramActivityFolderDeleter/Remover)
    /** Deletes [file]; a directory's entries are deleted first, since File.delete needs it empty. */
    fun deleteDirectory(file: File) {
        // Recursion goes as deep as the folder tree. When listFiles returns null, the children are
        // skipped.
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteDirectory(it) }
        }
        // The result of delete is ignored, so a directory that is still non-empty stays on disk
        // silently.
        file.delete()
    }

    companion object {
        /**
         * Static accessors for callers that reach fields through the companion. The lateinit ones
         * throw if called before the first load.
         */
        @JvmStatic
        fun getWorkouts(activity: ProgramActivity): ProgramDetail = activity.workouts

        @JvmStatic
        fun getProgramWithWorkouts(activity: ProgramActivity): ProgramWithWorkoutsResponse = activity.programWithWorkouts

        @JvmStatic
        fun getFullExerciseList(activity: ProgramActivity): ArrayList<Exercise> = activity.fullExerciseList

        @JvmStatic
        fun getCompletedExercises(activity: ProgramActivity): ArrayList<String> = activity.completedExercises

        /** Loads the program for a signed-in member with nothing left to sync. */
        @JvmStatic
        fun loadSubscriptionStatus(activity: ProgramActivity) {
            // Loads with no scroll to the top and no animation.
            activity.refreshProgramState(false, false, 0f)
        }

        /** refreshProgramState as Java callers pass it (the mask of defaulted arguments is unused). */
        @JvmStatic
        fun refreshProgramStateDefaults(activity: ProgramActivity, refresh: Boolean, animate: Boolean, offset: Float, mask: Int) {
            activity.refreshProgramState(refresh, animate, offset)
        }

        /** The completion status of a workout came back: the program is shown again. */
        @JvmStatic
        fun refreshProgramStateFromCallback(activity: ProgramActivity, refresh: Boolean, isProgramRatingAllowed: Boolean, programRating: Float) {
            // isProgramRatingAllowed is not passed on, and programRating goes into
            // refreshProgramState's offset argument.
            activity.refreshProgramState(refresh, false, programRating)
        }

        /**
         * Loads the exercises of [circuit], one circuit of the workout being started
         * (ProgramLoadObserver2); ProgramLoadObserver adds them, [repeat] times, and starts the
         * player once all [count] circuits have reported.
         */
        @JvmStatic
        fun loadWorkoutProgress(activity: ProgramActivity, circuit: CircuitSchedule, repeat: Int, count: Int, index: Int) {
            // Each circuit gets its own observer, carrying its index and the total count, so the
            // observers can tell when the last circuit has reported.
            DiscoverRequestProvider.INSTANCE.loadProgram(activity, circuit.circuitId)
                .observe(activity, ProgramLoadObserver(activity, repeat, circuit, count, index))
        }

        /** [timestamp] as a date in the device's format. */
        @JvmStatic
        fun formatTimestamp(activity: ProgramActivity, timestamp: Long): String =
            DateFormat.getDateFormat(activity).format(java.util.Date(timestamp))

        // area programui: subscription toggle-off and restart, as SubscriptionObserver /
        // CancelSubscriptionAction and ProgramStateObserver / ProgramRetryAction call them
        /** Turns off the program's auto-renewal; SubscriptionObserver handles the result. */
        @JvmStatic
        fun cancelSubscription(activity: ProgramActivity, programDetail: ProgramDetail) {
            // The progress popup stays up until SubscriptionObserver handles the answer.
            activity.showProgress(activity.getString(R.string.cancel_subscription_progress))
            // Uses the subscribing platform's type id, or 1 when the program records none. The
            // program id is converted to Int.
            PaymentsRepository.INSTANCE.fetchPayments(activity, programDetail.programId.toInt(),
                programDetail.subscribedViaPlatform?.platformTypeId ?: 1)
                .observe(activity, SubscriptionObserver<Any>(activity, programDetail))
        }

        /** Restarts the completed program; ProgramStateObserver handles the result. */
        @JvmStatic
        fun refreshProgramData(activity: ProgramActivity) {
            // Uses the programId field rather than the loaded detail, so it works from any state
            // after onCreate.
            BradeToRepository.INSTANCE.fetchMyProgramDetail(activity.programId)
                .observe(activity, ProgramStateObserver<Any>(activity))
        }
    }
}
