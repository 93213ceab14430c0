/*
 * Drives the contact screen through the country-list fetch. Ordinal 2 shows the loader. Ordinals 0
 * and 1 both dismiss the loader and open the edit-contact dialog. The countries replace
 * countryCodeList only when the response and its list are both non-null. Otherwise the dialog
 * opens with the list already held.
 */
package help;

import app.base.ui.BaseActivity;

import app.data.program.Country;
import app.data.program.CountryListResponse;

import app.webservice.Resource;

import com.almevik.trainnr.member.view.help.ContactUs;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CountryListObserver<T> implements Observer {
  public final ContactUs contactUs;

  @Override
  public void onChanged(Object o) {
    Resource countryListResponse = (Resource) o;
    switch (countryListResponse.status.ordinal()) {

      case 0:
      case 1:

        contactUs.dismissLoader();

        if (countryListResponse.data != null && ((CountryListResponse) countryListResponse.data).countries != null) {
          ContactUs contactUs = this.contactUs;
          List<Country> countries = ((CountryListResponse) countryListResponse.data).countries;
          Intrinsics.checkNotNull(countries);
          contactUs.countryCodeList = countries;
        }
        ContactUs.showEditContactDialog(this.contactUs);
        break;

      case 2:


        contactUs.showLoading(null);

        break;


    }
  }

  public CountryListObserver(ContactUs contactUs) {
    this.contactUs = contactUs;
  }
}
