/*
 * Copies the chosen country's code and dial code from ContactUs.countryCodeList into the screen's
 * countryCode and countryDialCode fields when the spinner selection changes. The spinner position
 * indexes that list directly, so both must hold the same entries in the same order.
 */
package help;

import android.view.View;
import android.widget.AdapterView;

import com.almevik.trainnr.member.view.help.ContactUs;

public final class CountryCodeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final ContactUs contactUs;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ContactUs contactUs = this.contactUs;
        contactUs.countryCode = this.contactUs.countryCodeList.get(position).country_code;
        contactUs = this.contactUs;
        contactUs.countryDialCode = this.contactUs.countryCodeList.get(position).isd_code;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public CountryCodeSelectedListener(ContactUs contactUs) {
        this.contactUs = contactUs;
    }
}
