/*
 * Runs a checkout screen that shows a program's price and lets the member pick or enter a card,
 * apply an offer code and start a payment. onCreate reads the launch extras and hands setup to
 * PaymentsLoader. On a worker thread, PaymentsLoader posts the setup steps to the UI thread in a
 * fixed order: load offers, show the promo state, wire the views, build the payment client,
 * observe the payment result, wire the offer buttons, then load saved cards or payment methods.
 * The boolean resource stripe_payment chooses between a Stripe card widget and a manual card form
 * whose data the Accept SDK encrypts, and afterTextChanged enables the Pay button only while the
 * active form is complete. The main shared state is appliedDiscount: the code box, the offers
 * sheet (onExercise) and the close button set or clear it, and showDiscountAmount redraws both
 * prices from it.
 */
package com.almevik.trainnr.member.view.payments

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.components.CreditCardEditText
import app.sync.ProgramInfo as ProgramData
import app.ui.binding.PaymentFormBinding as ActivityPaymentLayoutBinding
import app.callback.ErrorListener
import app.callback.ExerciseListener
import app.callback.ScheduleListener
import app.course.model.CurrentDiscount
import app.course.model.CurrentOffers as ProgramPaymentData
import billing.payment.PaymentProfile
import billing.payment.PaymentResponse as PaymentSummary
import billing.payment.SavedCardListResponse as SavedCardsResponse
import billing.payment.StripePaymentMethod
import app.webservice.ApiLoader
import app.member.repo.PaymentsRepository
import app.session.SessionManager2 as SessionManager
import app.util.disable
import app.util.enable
import app.util.hide as gone
import app.util.show as visible
import app.base.ui.BaseActivity
import app.viewmodel.PaymentFormForwarder
import app.viewmodel.PaymentStatusForwarder
import app.viewmodel.PaymentSummaryForwarder
import app.viewmodel.PaymentViewModel as PaymentVM
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import com.stripe.android.Stripe
import com.stripe.android.view.CardMultilineWidget
import app.payment.*
import unnamed.PaymentSubmitClickListener
import unnamed.SaveCardCheckListener
import net.authorize.acceptsdk.AcceptSDKApiClient
import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication
import net.authorize.acceptsdk.datamodel.transaction.CardData
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject
import net.authorize.acceptsdk.datamodel.transaction.TransactionObject
import net.authorize.acceptsdk.datamodel.transaction.TransactionType
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse

/**
 * Besides TextWatcher, the activity implements the Accept SDK encryption callback and three
 * listeners. onError and onSchedule receive a picked saved card or payment method, and onExercise
 * receives a picked offer.
 */
class PaymentsActivity : BaseActivity(), EncryptTransactionCallback, ErrorListener, ExerciseListener,
    ScheduleListener, TextWatcher {

    lateinit var binding: ActivityPaymentLayoutBinding

    /**
     * Scoped to this activity through ViewModelProviders. Its formRequest is bound into the
     * layout, then read by validation and filled on submit.
     */
    lateinit var mPaymentViewModel: PaymentVM
    /**
     * Stays -1 when the ProgramId extra is missing. It is used to fetch offers and is sent as
     * activityId on submit.
     */
    @JvmField var programId: Int = -1

    /**
     * Empty when the orderId extra is missing, and sent as both orderId and referenceId.
     */
    @JvmField var orderId: String = ""
    /**
     * Assigned an empty list by PaymentsLoader on its worker thread rather than in onCreate; as
     * with any lateinit, reading it before then throws.
     */
    lateinit var savedCards: MutableList<PaymentProfile>
    lateinit var paymentMethods: MutableList<StripePaymentMethod>

    /**
     * Set by onError and onSchedule; a null pick clears it.
     */
    @JvmField var selectedSavedCard: PaymentProfile? = null
    @JvmField var selectedPaymentCard: StripePaymentMethod? = null

    @JvmField var savedCardAdapter: CardListAdapter? = null
    @JvmField var offersAdapter: PaymentMethodAdapter? = null
    /**
     * The offer currently applied, or null. showDiscountAmount dereferences it with !!, so it has
     * to be set before that call.
     */
    @JvmField var appliedDiscount: CurrentDiscount? = null
    /**
     * ApplyCodeRunnable accepts a typed code only if it equals the offerCode of an entry here.
     */
    @JvmField var offers: MutableList<CurrentDiscount> = mutableListOf()
    @JvmField var stripe: Stripe? = null
    @JvmField var acceptSdkClient: AcceptSDKApiClient? = null

    lateinit var btmSheetView: View
    lateinit var offersBottomSheet: BottomSheetDialog

    lateinit var cardInputWidget: CardMultilineWidget

    @JvmField var isRecurring = false
    /**
     * Chooses the request in onEncryptionFinished: true sends a recurring subscription with
     * isRecurring forced on, false a one-time charge.
     */
    @JvmField var isNewCard = true
    @JvmField var pendingPromo: String = ""
    // The Pay button's progress dialog (PaymentSubmitClickListener); dismissLoader closes it too
    @JvmField var alertDialog: android.app.Dialog? = null
    @JvmField val mContext: android.content.Context = this

    /**
     * Closes the Pay button's dialog first, then lets the base class hide its own loader.
     */
    override fun dismissLoader() {
        alertDialog?.dismiss()
        super.dismissLoader()
    }

    /**
     * Reports RESULT_CANCELED to the caller, since leaving this way means no payment was made.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_layout)
        // Lets LiveData-backed expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        mPaymentViewModel = ViewModelProviders.of(this).get(PaymentVM::class.java)
        // The bound summary is the same formRequest object that afterTextChanged checks and
        // onEncryptionFinished fills.
        binding.setSummary(mPaymentViewModel.formRequest)
        binding.setViewModel(mPaymentViewModel)

        // Inflated with a null parent because the bottom sheet dialog becomes its container.
        btmSheetView = layoutInflater.inflate(R.layout.offers_bottom_sheet, null)
        offersBottomSheet = BottomSheetDialog(this)
        offersBottomSheet.setContentView(btmSheetView)
        btmSheetView.findViewById<ImageView>(R.id.offers_close_btn)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    offersBottomSheet.dismiss()
                }
            })

        if (intent.getStringExtra("ProgramName") != null)
            program_title.text = intent.getStringExtra("ProgramName")

        programId = intent.getIntExtra("ProgramId", -1)

        orderId = intent.getStringExtra("orderId") ?: ""

        // The extra holds a single CurrentDiscount. When present it pre-applies that offer:
        // updatePromoLayout shows its code and initViews shows the discounted price.
        if (intent.hasExtra("currentOffers")) {
            val discounts = intent.getSerializableExtra("currentOffers") as CurrentDiscount
            appliedDiscount = discounts
        }
        // Because every setup step is posted to the UI thread, all of them run after onCreate
        // returns, in the order PaymentsLoader posts them.
        Thread(
            PaymentsLoader(
                this
            )
        ).start()

    }

    /**
     * Fetches the offers for programId. The observer is tied to this activity's lifecycle, so it
     * detaches on destroy.
     */
    private fun loadPaymentMethods() {
        ApiLoader.load(
            PaymentsRepository.INSTANCE.paymentsRequest.getProgramOffers(programId),
            ProgramPaymentData::class.java
        ).observe(this@PaymentsActivity, PaymentOffersObserver<Any>(this@PaymentsActivity))
    }


    private fun loadProgramData() {
        // Parses the program info JSON kept in the session and gives it to PaymentResultObserver,
        // which reacts to paymentResultResource.
        val programData = Gson().fromJson(SessionManager.programData(), ProgramData::class.java)
        mPaymentViewModel.paymentResultResource.observe(
            this@PaymentsActivity,
            PaymentResultObserver<Any>(this@PaymentsActivity, programData)
        )
    }

    private fun initViews() {
        // Pay stays disabled until afterTextChanged or a card pick enables it.
        disablePayButton()


        // Assigning paintFlags replaces any other flags. These two views show the original price
        // struck through while a discount is applied.
        discount_rupee.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        discount_paise.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        // Splits at the first '.', so the string needs one. For example, an Amount of "49.99" with
        // no discount gives rupee "49" and paise ".99".
        if (appliedDiscount == null && intent.getStringExtra("Amount") != null) {
            val amount = intent.getStringExtra("Amount")!!
            rupee.text = amount.substring(0, amount.indexOf("."))
            paise.text = amount.substring(amount.indexOf("."))
        } else if (appliedDiscount != null && intent.getStringExtra("Amount") != null) {
            showDiscountAmount()

        }

        val price: Double = if (intent.hasExtra("price")) {
            intent.getDoubleExtra("price", 0.0)
        } else {
            0.0
        }
        var url = ""
        if (intent.hasExtra("ProgramThumbNail")) {
            url = intent.getStringExtra("ProgramThumbNail") ?: ""
        }
        val imgUrl = if (!TextUtils.isEmpty(url)) url else ""
        if (!TextUtils.isEmpty(imgUrl))
            Glide.with(this).load(url).into(program_img)
        val amount = if (intent.getStringExtra("Amount") != null) {
            intent.getStringExtra("Amount")
        } else ""


        // The Stripe widget lives inside the stripe_payment_info container, so it is looked up
        // there.
        cardInputWidget = stripe_payment_info.findViewById(R.id.cardInputWidget)

        cardInputWidget.setShouldShowPostalCode(true)
        cardInputWidget.postalCodeRequired = true
        cardInputWidget.setCvcLabel(getString(R.string.cvv_hint))

        // One click listener starts submission; validation only decides whether the button is
        // enabled.
        make_payment.setOnClickListener(PaymentSubmitClickListener(0, this))
        payment_back_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        add_new_card.setOnClickListener(AddCardClickListener(this))
        // The switch and the checkbox share SaveCardCheckListener and are told apart by the first
        // constructor argument.
        recurring_payment_switch.setOnCheckedChangeListener(SaveCardCheckListener(1, this))

        save_card_check_box.setOnCheckedChangeListener(SaveCardCheckListener(0, this))
        // Every card and address field reports to this one watcher, which re-evaluates the whole
        // active form on each edit.
        card_holder_name.addTextChangedListener(this)

        card_number.addTextChangedListener(this)

        card_month.addTextChangedListener(this)

        card_year.addTextChangedListener(this)

        card_security_code.addTextChangedListener(this)

        // The widget's own inputs use the same watcher, so its completeness is rechecked as the
        // user types.
        cardInputWidget.setCardNumberTextWatcher(this)
        cardInputWidget.setExpiryDateTextWatcher(this)
        cardInputWidget.setCvcNumberTextWatcher(this)
        cardInputWidget.setPostalCodeTextWatcher(this)

        first_name.addTextChangedListener(this)
        last_name.addTextChangedListener(this)
        payment_address.addTextChangedListener(this)
        payment_address_city.addTextChangedListener(this)
        payment_address_state.addTextChangedListener(this)
        payment_zipcode.addTextChangedListener(this)
    }

    /**
     * Switches from the code entry row to the applied row, stores the offer before
     * showDiscountAmount needs it, and closes the offers sheet.
     */
    override fun onExercise(currentDiscount: CurrentDiscount) {
        applied_offer_layout.visible()
        apply_offer_layout.gone()

        pmt_offer_code_txt.text = currentDiscount.offerCode
        showAppliedOfferPopup(currentDiscount)
        appliedDiscount = currentDiscount
        showDiscountAmount()
        offersBottomSheet.dismiss()
    }

    /**
     * Builds a confirmation dialog naming the applied code and, when it is known, the formatted
     * savings.
     */
    fun showAppliedOfferPopup(currentDiscount: CurrentDiscount) {
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.applied_offer_popup, null)

        val appliedCode = dialogView.findViewById<Button>(R.id.offer_popup_btn)
        val discountCode = dialogView.findViewById<TextView>(R.id.applied_offer_code)

        discountCode.text = getString(R.string.applied_code, currentDiscount.offerCode)

        if(currentDiscount.formattedSavingsAmount !=null){

            var discAmountStr = ""
            discAmountStr = currentDiscount.formattedSavingsAmount!!
            // The last three characters (cents) are drawn smaller
            val discountSavingsTxt = if (TextUtils.isEmpty(discAmountStr)) {
                SpannableString("")
            } else {

                var text = SpannableString(discAmountStr)
                // Shrinks the last three characters to 0.8 size, so the string needs at least
                // three of them. For example, "$12.50" has length 6, so the span covers indices 3
                // to 6, ".50".
                text.setSpan(
                    RelativeSizeSpan(0.8f),
                    discAmountStr.length - 3,
                    discAmountStr.length,
                    0
                )
                text
            }

            dialogView.findViewById<TextView>(R.id.savings_txt).text = discountSavingsTxt
        }


        builder.setView(dialogView)

        val alert = builder.create()
        appliedCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                alert.dismiss()
            }
        })
        alert.show()
        // Set after show; the dialog then ignores back presses and outside taps, so only its
        // button closes it.
        alert.setCancelable(false)
    }

    /**
     * A non-null profile hides the new-card form, shows the add-card entry, hides the save-card
     * box and enables Pay.
     */
    override fun onError(paymentProfile: PaymentProfile?) {
        paymentProfile?.let {
            new_payment_layout.gone()
            add_new_card.visible()
            // Posted to the list's queue so the adapter refresh runs after this callback returns
            // rather than inside it.
            saved_card_list.post(object : Runnable {
                override fun run() {
                    savedCardAdapter?.notifyDataSetChanged()
                }
            })
            enablePayButton()
            save_card_check_box.gone()
        }
        // Stored even when null, which clears the pick without changing any views.
        selectedSavedCard = paymentProfile
    }

    /**
     * Stripe counterpart of onError: it makes the same view changes, refreshes offersAdapter and
     * stores the chosen payment method.
     */
    override fun onSchedule(paymentProfile: StripePaymentMethod?) {
        paymentProfile?.let {
            new_payment_layout.gone()
            add_new_card.visible()
            saved_card_list.post(object : Runnable {
                override fun run() {
                    offersAdapter?.notifyDataSetChanged()
                }
            })
            enablePayButton()
            save_card_check_box.gone()
        }
        selectedPaymentCard = paymentProfile
    }

    /**
     * Only afterTextChanged does work; TextWatcher requires these two methods.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Recomputes Pay's enabled state from the whole active form after any edit.
     */
    override fun afterTextChanged(s: Editable?) {
        if (resources.getBoolean(R.bool.stripe_payment)) {
            // Validation runs before paymentMethodCard is read, so the widget's field errors are
            // shown.
            cardInputWidget.validateAllFields()
        }
        var enable = if (resources.getBoolean(R.bool.stripe_payment)) {
            // paymentMethodCard is null until the widget holds a complete, valid card.
            if(cardInputWidget.paymentMethodCard==null) false else true
        } else {
            // In the manual form, all four card values must be non-blank after trimming; their
            // format is not checked here.
            mPaymentViewModel.formRequest.cardNumber.trim().isNotEmpty() &&
                    mPaymentViewModel.formRequest.cardExpMonth.trim().isNotEmpty() &&
                    mPaymentViewModel.formRequest.cardExpYear.trim().isNotEmpty() &&
                    mPaymentViewModel.formRequest.cardCVV.trim().isNotEmpty()
                 }
        if (enable) enablePayButton() else disablePayButton()
        if (!resources.getBoolean(R.bool.stripe_payment)) {
            // The card_number view has to be a CreditCardEditText. A false updateCardType sets the
            // unsupported-card message, and true clears it by setting null.
            if (!(card_number as CreditCardEditText).updateCardType()) {
                mPaymentViewModel.messageEvent.set(getString(R.string.not_supported_card_error))
            } else {
                mPaymentViewModel.messageEvent.set(null)
            }
        }
    }

    fun enablePayButton() {
        make_payment.enable()
        make_payment.alpha = 1f
    }

    fun disablePayButton() {
        make_payment.disable()
        // Half opacity marks the disabled state, and enablePayButton restores full opacity.
        make_payment.alpha = 0.5f
    }


    // Runs on a worker thread and posts the screen setup steps to the UI thread
    class PaymentsLoader(activity: PaymentsActivity) : Runnable {
        private val activity = activity

        override fun run() {
            // Each block is queued and runs on the UI thread in the order posted.
            activity.runOnUiThread(Runnable { activity.loadPaymentMethods() })

            activity.runOnUiThread(Runnable { activity.updatePromoLayout() })

            activity.runOnUiThread(Runnable { activity.initViews() })

            activity.runOnUiThread(Runnable { activity.setupPaymentClient() })

            activity.runOnUiThread(Runnable { activity.loadProgramData() })
            activity.runOnUiThread(OfferViewsRunnable(this))

            // Runs on the worker thread itself, not inside a posted block.
            activity.savedCards = mutableListOf()

            activity.runOnUiThread(Runnable {
                // With Stripe, saved payment methods come through paymentDetailsResource after
                // fetchPaymentDetails.
                if (activity.resources.getBoolean(R.bool.stripe_payment)) {
                    activity.mPaymentViewModel.paymentDetailsResource.observe(
                        activity,
                        PaymentMethodsObserver<Any>(activity)
                    )
                    activity.mPaymentViewModel.fetchPaymentDetails()
                } else {
                    // Without Stripe, PaymentProfilesObserver watches paymentFormResource.
                    activity.mPaymentViewModel.paymentFormResource.observe(
                        activity,
                        PaymentProfilesObserver<Any>(activity)
                    )
                    val paymentViewModel = activity.mPaymentViewModel
                    // The saved-card response goes to a PaymentFormForwarder built on the view
                    // model. observeForever has no lifecycle owner, so it is not removed when the
                    // activity is destroyed.
                    ApiLoader.load(
                        PaymentsRepository.INSTANCE.paymentsRequest.getSavedCardData(),
                        SavedCardsResponse::class.java,
                        null,
                        null
                    ).observeForever(PaymentFormForwarder<Any>(paymentViewModel))
                }
            })
            // Posted last, after the views it wires are in place.
            activity.runOnUiThread(ApplyCodeRunnable(this))
        }

        /**
         * Wires the remove-offer button and the two entries that open the offers bottom sheet.
         */
        class OfferViewsRunnable internal constructor(private val loader: PaymentsLoader) :
            Runnable {

            override fun run() {

                loader.activity.offers_close
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val activity = loader.activity
                            // Removing an offer swaps back to the code entry row and drops
                            // appliedDiscount.
                            activity.applied_offer_layout.gone()
                            activity.apply_offer_layout.visible()
                            activity.appliedDiscount = null
                            // Restores the full price with the same '.' split as initViews, then
                            // blanks and hides the struck-through amount.
                            if (activity.intent.getStringExtra("Amount") != null) {
                                val amount = activity.intent.getStringExtra("Amount")!!
                                activity.rupee.text = amount.substring(0, amount.indexOf("."))
                                activity.paise.text = amount.substring(amount.indexOf("."))
                            }
                            activity.discount_rupee.text = ""
                            activity.discount_paise.text = ""
                            activity.discount_rupee_layout.gone()
                        }
                    })

                // Both show_all_offers and show_available_offers open the same bottom sheet.
                loader.activity.show_all_offers
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            loader.activity.offersBottomSheet.show()
                        }
                    })

                loader.activity.show_available_offers
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            loader.activity.offersBottomSheet.show()
                        }
                    })
            }

        }

        /**
         * Wires the Apply button for a typed offer code.
         */
        class ApplyCodeRunnable internal constructor(private val loader: PaymentsLoader) :
            Runnable {

            override fun run() {
                loader.activity.apply_code
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {

                            // Only the trimmed length gates the check; an empty or all-space entry
                            // shows the error.
                            val editTextLength = loader.activity.apply_offer_edt.text.trim().length

                            if (editTextLength > 0) {
                                // Compares the text as typed, with no trimming or case folding,
                                // against each offer's offerCode.
                                val codeExists =
                                    loader.activity.offers.any { offer -> offer.offerCode == loader.activity.apply_offer_edt.text.toString() }

                                if (codeExists) {

                                    loader.activity.code_error_txt.gone()

                                    loader.activity.applied_offer_layout.visible()
                                    loader.activity.apply_offer_layout.gone()
                                    loader.activity.pmt_offer_code_txt.text = loader.activity.apply_offer_edt.text.toString()

                                    // first cannot throw here because the any check above found a
                                    // match.
                                    loader.activity.appliedDiscount =
                                        loader.activity.offers.first { offer ->
                                            offer.offerCode == loader.activity.apply_offer_edt.text.toString()
                                        }
                                    loader.activity.showDiscountAmount()

                                    loader.activity.showAppliedOfferPopup(
                                        loader.activity.offers.first { offer ->
                                            offer.offerCode == loader.activity.apply_offer_edt.text.toString()
                                        })
                                    // Clearing the box after a successful apply also returns
                                    // early, skipping the error line.
                                    loader.activity.apply_offer_edt.text.clear()
                                    return
                                }
                                // A code not in offers shows the same error as an empty entry.
                                loader.activity.code_error_txt.visible()
                            } else {
                                loader.activity.code_error_txt.visible()
                            }

                        }
                    })
            }

        }
    }


    /**
     * Shows the promo area with the code when an offer came in through the intent, and hides it
     * otherwise.
     */
    fun updatePromoLayout() {
        appliedDiscount?.let {
            promo_code_layout.visible()
            applied_offer_layout.visible()
            pmt_offer_code_txt.text = it.offerCode
        } ?: run {
            promo_code_layout.gone()
        }
    }

    /**
     * Builds only one client, chosen by stripe_payment, so the other field stays null.
     */
    private fun setupPaymentClient() {
        resources.getBoolean(R.bool.stripe_payment).let {
            if (it) {
                stripe = Stripe(this, getString(R.string.stripe_publishable_key))
            } else {
                // Targets the Accept SDK PRODUCTION environment with a 5000 ms connection timeout.
                acceptSdkClient = AcceptSDKApiClient.Builder(
                    this,
                    AcceptSDKApiClient.Environment.PRODUCTION
                )
                    .connectionTimeout(5000)
                    .build()
            }
        }
    }


    /**
     * Packages the manual card form and merchant credentials from resources into an encryption
     * request. This activity is the EncryptTransactionCallback, so the outcome arrives in
     * onEncryptionFinished or onErrorReceived.
     */
    fun buildTransactionObject(): EncryptTransactionObject {
        val merchantLoginId = resources.getString(R.string.authorization_api_login_id)
        val merchantTransactionKey = resources.getString(R.string.authorization_client_key)

        val merchantAuthentication =
            ClientKeyBasedMerchantAuthentication.createMerchantAuthentication(
                merchantLoginId?.trim(),
                merchantTransactionKey?.trim()
            )

        // Strips spaces, so a number typed as "1234 5678" is sent as "12345678".
        val cardNumber = card_number.text.toString().trim().replace(" ", "")

        // Month, year and CVV are sent exactly as typed.
        val ccMonth = card_month.text.toString()
        val ccYear = card_year.text.toString()

        val cc = CardData.Builder(cardNumber, ccMonth, ccYear)
            .cvvCode(card_security_code.text.toString())
            .build()

        return TransactionObject.createTransactionObject(TransactionType.SDK_TRANSACTION_ENCRYPTION)
            .cardData(cc)
            .merchantAuthentication(merchantAuthentication)
            .build()
    }


    override fun onResume() {
        super.onResume()

        // Uses "guest_user" as the analytics user id when the session id is -1, and makes
        // Checkout_Page a default parameter for later events.
        FirebaseAnalytics.getInstance(this).apply {
            setUserId(
                if (SessionManager.getUserIdFromSession() == -1)
                    "guest_user"
                else
                    SessionManager.getUserIdFromSession().toString()
            )
            val params = Bundle()
            params.putString("screen_name", "Checkout_Page")

            setDefaultEventParameters(params)
        }
        val userId = SessionManager.getUserIdFromSession()
        // Logs a screen view each time the activity resumes, so returning to the screen logs it
        // again.
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(
                "userId", if (userId != -1) {
                    userId.toString()
                } else {
                    "guest_user"
                }
            )
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")
            param("screen_name", "Checkout_Page")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "Checkout_Page")
        }
        // Adds a new PaymentBackCallback on every resume. Callbacks tied to this lifecycle owner
        // are removed only on destroy, so the earlier ones stay registered.
        onBackPressedDispatcher.addCallback(this, PaymentBackCallback(this, true))
    }

    /**
     * Moves the intent's Amount into the struck-through pair and shows the offer price in the main
     * pair. Both Amount and appliedDiscount must be non-null.
     */
    fun showDiscountAmount() {

        discount_rupee_layout.visible()
        var amount = intent.getStringExtra("Amount")!!
        discount_rupee.text = amount.substring(0, amount.indexOf("."))
        discount_paise.text = amount.substring(amount.indexOf("."))

        val discountedPrice = appliedDiscount!!.formattedOfferPrice
        // Each price is split at its '.'; for example, an offer price of "39.99" gives "39" and
        // ".99".
        if (discountedPrice != null) {
            rupee.text = discountedPrice.substring(0, discountedPrice.indexOf("."))
            paise.text = discountedPrice.substring(discountedPrice.indexOf("."))
        } else {
            // With no offer price, the main pair shows "$0" and ".0".
            rupee.text = "$0"
            paise.text = ".0"
        }

    }


    /**
     * The payment dialog is closed before the SDK's first error message is shown in the popup.
     */
    override fun onErrorReceived(errorResponse: ErrorTransactionResponse?) {
        dismissLoader()
        showPaymentPopup(errorResponse?.firstErrorMessage?.messageText)
    }

    override fun onEncryptionFinished(transactionResponse: EncryptTransactionResponse?) {
        // Calling toString on the nullable value means a null response gives the text "null" as
        // the token.
        val token = transactionResponse?.dataValue.toString()
        val paymentFormRequest = mPaymentViewModel.formRequest
        paymentFormRequest.isRecurring = isRecurring
        paymentFormRequest.activityId = programId
        paymentFormRequest.authToken = token
        paymentFormRequest.orderId = orderId
        paymentFormRequest.referenceId = orderId
        // The offer code is sent only when an offer is applied.
        appliedDiscount?.let {
            paymentFormRequest.appliedOfferCode = it.offerCode
        }
        // The recurring result goes through PaymentSummaryForwarder and the one-time result
        // through PaymentStatusForwarder; both observe forever, without a lifecycle owner.
        if (isNewCard) {
            paymentFormRequest.isRecurring = true
            ApiLoader.load(
                PaymentsRepository.INSTANCE.paymentsRequest.initiateRecurringSubscriptionByCard(paymentFormRequest),
                PaymentSummary::class.java
            ).observeForever(PaymentSummaryForwarder<Any>(mPaymentViewModel))
        } else {
            ApiLoader.load(
                PaymentsRepository.INSTANCE.paymentsRequest.initiateOneTimeSubscriptionWithCard(paymentFormRequest),
                PaymentSummary::class.java
            ).observeForever(PaymentStatusForwarder<Any>(mPaymentViewModel))
        }
    }

}

// area payflow: the views of activity_payment_layout (and its included forms) by id, as the
// kotlin-android-extensions lookups did
private val PaymentsActivity.program_title get() = findCachedView(R.id.program_title) as android.widget.TextView
private val PaymentsActivity.discount_rupee get() = findCachedView(R.id.discount_rupee) as android.widget.TextView
private val PaymentsActivity.discount_paise get() = findCachedView(R.id.discount_paise) as android.widget.TextView
private val PaymentsActivity.rupee get() = findCachedView(R.id.rupee) as android.widget.TextView
private val PaymentsActivity.paise get() = findCachedView(R.id.paise) as android.widget.TextView
private val PaymentsActivity.program_img get() = findCachedView(R.id.program_img) as ImageView
/**
 * Container view searched in initViews for the Stripe card widget.
 */
private val PaymentsActivity.stripe_payment_info get() = findCachedView(R.id.stripe_payment_info) as View
private val PaymentsActivity.make_payment get() = findCachedView(R.id.make_payment) as Button
private val PaymentsActivity.payment_back_btn get() = findCachedView(R.id.payment_back_btn) as ImageView
private val PaymentsActivity.add_new_card get() = findCachedView(R.id.add_new_card) as View
private val PaymentsActivity.recurring_payment_switch get() = findCachedView(R.id.recurring_payment_switch) as androidx.appcompat.widget.SwitchCompat
private val PaymentsActivity.save_card_check_box get() = findCachedView(R.id.save_card_check_box) as android.widget.CheckBox
private val PaymentsActivity.card_holder_name get() = findCachedView(R.id.card_holder_name) as android.widget.EditText
/**
 * Typed as EditText here; afterTextChanged casts it further to CreditCardEditText.
 */
private val PaymentsActivity.card_number get() = findCachedView(R.id.card_number) as android.widget.EditText
private val PaymentsActivity.card_month get() = findCachedView(R.id.card_month) as android.widget.EditText
private val PaymentsActivity.card_year get() = findCachedView(R.id.card_year) as android.widget.EditText
private val PaymentsActivity.card_security_code get() = findCachedView(R.id.card_security_code) as android.widget.EditText
private val PaymentsActivity.first_name get() = findCachedView(R.id.first_name) as android.widget.EditText
private val PaymentsActivity.last_name get() = findCachedView(R.id.last_name) as android.widget.EditText
private val PaymentsActivity.payment_address get() = findCachedView(R.id.payment_address) as android.widget.EditText
private val PaymentsActivity.payment_address_city get() = findCachedView(R.id.payment_address_city) as android.widget.EditText
private val PaymentsActivity.payment_address_state get() = findCachedView(R.id.payment_address_state) as android.widget.EditText
private val PaymentsActivity.payment_zipcode get() = findCachedView(R.id.payment_zipcode) as android.widget.EditText
private val PaymentsActivity.applied_offer_layout get() = findCachedView(R.id.applied_offer_layout) as View
private val PaymentsActivity.apply_offer_layout get() = findCachedView(R.id.apply_offer_layout) as View
private val PaymentsActivity.pmt_offer_code_txt get() = findCachedView(R.id.pmt_offer_code_txt) as android.widget.TextView
private val PaymentsActivity.new_payment_layout get() = findCachedView(R.id.new_payment_layout) as View
/**
 * Its post queue delays the adapter refreshes in onError and onSchedule.
 */
private val PaymentsActivity.saved_card_list get() = findCachedView(R.id.saved_card_list) as androidx.recyclerview.widget.RecyclerView
private val PaymentsActivity.offers_close get() = findCachedView(R.id.offers_close) as View
private val PaymentsActivity.show_all_offers get() = findCachedView(R.id.show_all_offers) as View
private val PaymentsActivity.show_available_offers get() = findCachedView(R.id.show_available_offers) as View
private val PaymentsActivity.apply_code get() = findCachedView(R.id.apply_code) as View
/**
 * Read several times on each Apply click; every read goes through findCachedView.
 */
private val PaymentsActivity.apply_offer_edt get() = findCachedView(R.id.apply_offer_edt) as android.widget.EditText
private val PaymentsActivity.code_error_txt get() = findCachedView(R.id.code_error_txt) as View
private val PaymentsActivity.discount_rupee_layout get() = findCachedView(R.id.discount_rupee_layout) as View
private val PaymentsActivity.promo_code_layout get() = findCachedView(R.id.promo_code_layout) as View
