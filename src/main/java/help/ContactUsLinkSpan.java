package help;

import android.text.style.ClickableSpan;
import android.view.View;

import com.almevik.trainnr.member.view.help.ContactUs;

import app.member.repo.PaymentsRepository;

import q0.s.c.j;

public final class ContactUsLinkSpan extends ClickableSpan {
  public final ContactUs.EditContactLink parent;

  @Override
  public void onClick(View widget) {
    j.e(widget, "p0");

    ContactUs contactUs = this.parent.contactUs;

    // Every click loads the country list again, and CountryListObserver opens the edit dialog once
    // a result arrives.
    PaymentsRepository.INSTANCE.getCountryList().f(contactUs, new CountryListObserver<>(contactUs));


  }

  public ContactUsLinkSpan(ContactUs.EditContactLink parent) {
    super();
    this.parent = parent;
  }
}
