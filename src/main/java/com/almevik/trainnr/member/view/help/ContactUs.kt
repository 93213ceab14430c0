/*
 * Shows a help screen that opens a ticket form or the phone dialer, and asks the user to share a
 * contact number until one is recorded as saved. The saved flag starts from shared preferences in
 * phoneSavedState, and every value it takes is written back through SessionManager2 by the
 * observer set up in onCreate. When the flag is false, a tappable "Click here" span is shown;
 * ContactUsLinkSpan receives the activity, and the companion's showEditContactDialog builds the
 * phone-entry dialog from the activity's country fields. Each resume logs a Firebase screen-view
 * event.
 */
package com.almevik.trainnr.member.view.help

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.almevik.trainnr.member.R
import app.binding.ViewIds
import app.data.program.Country
import app.session.SessionManager2
import app.base.ui.BaseActivity
import app.base.ui.CountryAdapter as CountryCodeAdapter
import help.ContactUsLinkSpan
import help.CountryCodeSelectedListener
import help.DialogDismissListener
import help.SaveButtonTextWatcher
import help.PhoneSubmitClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

import java.util.Locale

class ContactUs : BaseActivity() {
    /**
     * Read once when the activity is constructed, so SessionManager2 preferences must already be
     * initialised or construction throws; afterwards the observer mirrors each new value back into
     * the session.
     */
    @JvmField val phoneSavedState: MutableLiveData<Boolean> = MutableLiveData(
        (SessionManager2.prefs
            ?: throw RuntimeException("Prefs has not been instantiated. Call init() with context"))
            .getBoolean("isUserPhoneSaved", false)
    )

    /**
     * Public fields so the dialog helpers in the help package, which receive this activity, can
     * read and update the selected country.
     */
    @JvmField var countryDialCode: String = "+1"

    @JvmField var countryCode: String = "US"

    @JvmField var countryCodeList = mutableListOf<Country>()

    companion object {

        @JvmStatic
        fun showEditContactDialog(it: ContactUs) {
            // The dialog takes its content from edit_user_contact, is given a transparent window
            // background so only the layout's own drawing shows, and cannot be closed by back or
            // an outside tap, only through its buttons' listeners.
            val builder = AlertDialog.Builder(it)
            val view = it.layoutInflater.inflate(R.layout.edit_user_contact, null)
            builder.setView(view)
            val dialog: AlertDialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            // With no countries loaded, the list is seeded with a single United States entry and
            // the fields are reset to match, so the spinner always has at least one row.
            if(it.countryCodeList.isEmpty()){
                it.countryCode = "US"
                it.countryDialCode = "+1"
                it.countryCodeList.add(Country(1, "US", "United States", "+1"))
            }
            // The selection listener is attached before the adapter and the preselection below, so
            // those selection changes can reach it.
            view.findViewById<AppCompatSpinner>(ViewIds.country_code_spinner)
                ?.onItemSelectedListener = CountryCodeSelectedListener(it)

            view.findViewById<AppCompatSpinner>(ViewIds.country_code_spinner).adapter =
                CountryCodeAdapter(it, it.countryCodeList)

            val spinner = view.findViewById<AppCompatSpinner>(ViewIds.country_code_spinner)
            // Preselect the entry that matches the device's country
            for (position in ((spinner.adapter as CountryCodeAdapter).count - 1) downTo 0) {
                if ((spinner.adapter as CountryCodeAdapter).getCountry(position).country_name.equals(
                        Locale.getDefault().displayCountry, true
                    )
                ) {
                    spinner.setSelection(position)
                    break
                }
            }
            view.findViewById<Button>(ViewIds.basic_info_cancel)
                .setOnClickListener(DialogDismissListener(dialog))
            view.findViewById<EditText>(ViewIds.phone_number)
                .addTextChangedListener(SaveButtonTextWatcher(view))

            view.findViewById<Button>(ViewIds.basic_info_save).setOnClickListener(
                PhoneSubmitClickListener(
                    it,
                    view,
                    dialog
                )
            )
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        // Action codes 0 and 1 select the branch in ContactUsClickListener.onClick.
        findViewById<RelativeLayout>(ViewIds.email_us).setOnClickListener(ContactUsClickListener(0, this))

        findViewById<RelativeLayout>(ViewIds.call_us).setOnClickListener(ContactUsClickListener(1, this))

        // LiveData delivers the current value once the activity is started, so the container is
        // shown or hidden on first display and again on every later change.
        phoneSavedState.observe(this, object : Observer<Boolean> {

            override fun onChanged(t: Boolean) {
                SessionManager2.instance.setUserPhoneSaved(t)
                if (t) {
                    app.util.hide(findViewById<LinearLayout>(ViewIds.contact_number_container))
                } else {
                    app.util.show(findViewById<LinearLayout>(ViewIds.contact_number_container))
                    // The span offsets below depend on this exact text: the first sentence plus
                    // the newline take 51 characters, so "Click here" covers indices 51 to 61 (end
                    // exclusive). Editing the text means recomputing them.
                    val ss =
                        SpannableString("Looks like you haven`t shared your contact number.\nClick here to share your number and help us enhance your customer experience.")

                    // "Click here" becomes a colored, underlined link
                    ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                        51,
                        61,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(UnderlineSpan(),
                        51,
                        61,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(ContactUsLinkSpan(this@ContactUs),
                        51,
                        61,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    findViewById<TextView>(ViewIds.contact_helper).setText(ss)

                    // LinkMovementMethod is needed for the clickable span to receive taps; the
                    // transparent highlight hides the press highlight.
                    findViewById<TextView>(ViewIds.contact_helper).setMovementMethod(LinkMovementMethod.getInstance())
                    findViewById<TextView>(ViewIds.contact_helper).setHighlightColor(Color.TRANSPARENT)

                }
            }
        })

    }

    class ContactUsClickListener(
        private val action: Int,
        private val contactUs: ContactUs
    ) :
        View.OnClickListener {
        // 0: open the ticket form, 1: dial the support phone
        override fun onClick(v: View?) {
            // Codes other than 0 and 1 do nothing.
            when (action) {
                0 -> {

                    val intent = Intent(contactUs, GenerateTicket::class.java)
                    contactUs.startActivity(intent)

                }
                1 -> {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call; the number comes from the stored support_phone preference, with a
                    // fixed fallback when it is absent.
                    val prefs = SessionManager2.prefs
                        ?: throw RuntimeException("Prefs has not been instantiated. Call init() with context")
                    val callIntent = Intent(Intent.ACTION_DIAL,
                        Uri.parse(
                            "tel:" + prefs.getString("support_phone", "+1 (555) 010-0100")
                        )
                    )
                    contactUs.startActivity(callIntent)

                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val logger = FirebaseAnalytics.getInstance(this)
        val params = ParametersBuilder()
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, "Contact_Us")
        // A user id of -1 is reported as guest_user.
        val userId = SessionManager2.getUserId()
        params.param("userId", if (userId != -1) userId.toString() else "guest_user")
        params.param("program_id", "not_applicable ")
        params.param("program_name", "not_applicable ")
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, "Contact_Us")
        params.param(FirebaseAnalytics.Param.SCREEN_CLASS, "Contact_Us")
        // Runs on every resume, so returning to this screen logs another screen_view event.
        logger.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            params.bundle
        )
    }
}
