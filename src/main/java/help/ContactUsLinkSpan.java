/*
 * Makes a stretch of text clickable. A tap starts a repository fetch and observes the result with
 * a CountryListObserver, tied to the ContactUs screen's lifecycle, which drives that screen's
 * loader and edit-contact dialog.
 */
package help;

import android.text.style.ClickableSpan;
import android.view.View;

import com.almevik.trainnr.member.view.help.ContactUs;

import app.member.repo.PaymentsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsLinkSpan extends ClickableSpan {
  public final ContactUs parent;

  @Override
  public void onClick(View widget) {
    Intrinsics.checkNotNullParameter(widget, "p0");

    ContactUs contactUs = this.parent;

    PaymentsRepository.INSTANCE.fetchPaymentCards().observe(contactUs, new CountryListObserver<>(contactUs));


  }

  public ContactUsLinkSpan(ContactUs parent) {
    super();
    this.parent = parent;
  }
}
