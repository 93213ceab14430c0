/*
 * Loads one program's details for a guest flow and sends the user on from the result. On the UI
 * thread it reads the stored guest program data, parses it with Gson into a ProgramInfo, and
 * observes the program-details request. Ordinal 2 shows the loader. A failure shows a network
 * error or returns the user to onboarding or the landing screen. Ordinal 0 routes the user by
 * subscription state to PaymentsActivity or ProgramActivity. The parsed ProgramInfo supplies the
 * discount offer passed to payments, and it is changed in place on the renewal path.
 */
package app.base.ui;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;
import com.google.gson.Gson;

import app.course.model.CurrentDiscount;
import app.course.model.DiscountOffers;
import app.course.model.ProgramDetail;
import app.member.repo.DiscoverRequestProvider;
import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;
import app.sync.ProgramInfo;
import app.webservice.Resource;

import java.util.Collection;
import java.util.List;

public final class ProgramLoadRunnable implements Runnable {
   public final BaseActivity host;
   /**
    * Id of the program whose details are requested; it is also the request key for
    * DiscoverRequestProvider.
    */
   public final int programId;

   @Override
   public final void run() {
      // The work is posted to the UI thread because it observes LiveData with the host as
      // lifecycle owner and starts activities.
      this.host.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            String json = SessionManager2.instance.getGuestProgramData();
            // The parsed ProgramInfo is shared by the observer below, which reads and, on the
            // renewal path, replaces its program offer.
            ProgramInfo programInfo = new Gson().fromJson(json, ProgramInfo.class);
            // Observing with the host as owner stops updates once the host is destroyed.
            DiscoverRequestProvider.INSTANCE.getProgramDetails(programId).observe(host, new Observer() {
               @Override
               public void onChanged(Object t) {
                  Resource resource = (Resource) t;
                  int ordinal = resource.status.ordinal();
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal == 2) {
                           host.showLoader(null);
                        }
                     } else {
                        host.dismissLoader();
                        // Server errors (500 and up) and errors without a message both get the
                        // generic network-error dialog, and the user stays on this screen.
                        if (resource.code >= 500) {
                           NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, null, 6);
                        } else if (TextUtils.isEmpty(resource.message)) {
                           NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, null, 6);
                        } else {
                           // A client error with a message sends the user away: to
                           // ProgramTypeActivity when onboarding is unfinished and cannot be
                           // skipped, otherwise to LandingScreenActivity.
                           if (!SessionManager2.instance.isOnBoardingComplete() && !SessionManager2.instance.isCanSkipOnboard()) {
                              app.util.ViewUtils.openActivity(host, ProgramTypeActivity.class, true, false, null);
                           } else {
                              app.util.ViewUtils.openActivity(host, LandingScreenActivity.class, true, false, null);
                           }

                           host.finish();
                        }
                     }
                  } else {
                     host.dismissLoader();
                     Object data = resource.data;
                     // A success result without data ends here with the loader dismissed and
                     // nothing opened.
                     if (data != null) {
                        ProgramDetail detail = (ProgramDetail) data;
                        // A pending order, a pending recurring-billing order, a blocked user or a
                        // restricted subscription stops all routing, so the user stays on this
                        // screen.
                        if (!detail.orderUnderProcessing && !detail.arbUnderProcessing && !detail.userBlocked && !detail.subscriptionRestricted) {
                           // Not subscribed directly or through a package: the user must pay
                           // first, so the payments screen opens.
                           if (!detail.subscribed && !detail.subscribedThroughPackage) {
                              Intent intent = new Intent(host, PaymentsActivity.class);
                              String formattedPrice = detail.formattedPrice;
                              // An empty formatted price opens no screen, leaving the user where
                              // they are.
                              if (formattedPrice.length() > 0) {
                                 intent.putExtra("Amount", detail.formattedPrice);
                                 intent.putExtra("ProgramThumbNail", detail.thumbnail);
                                 intent.putExtra("ProgramPromoURl", detail.promoVideoId);
                                 intent.putExtra("ProgramName", detail.title);
                                 intent.putExtra("price", detail.price);
                                 // programId is cast to int because the receiving screens read
                                 // "ProgramId" as an int extra, the same key FreeTrialObserver
                                 // uses.
                                 intent.putExtra("ProgramId", (int) detail.programId);
                                 // orderId is always an empty string here, since no order exists
                                 // yet when payment starts.
                                 intent.putExtra("orderId", "");
                                 DiscountOffers offers = detail.discountOffers;
                                 if (offers != null) {
                                    Collection currentDiscounts = offers.currentDiscounts;
                                    // The offer is attached only when the program lists at least
                                    // one current discount, and the offer itself comes from the
                                    // stored guest ProgramInfo, not from this detail.
                                    if (currentDiscounts != null && !currentDiscounts.isEmpty()) {
                                       CurrentDiscount offer = programInfo.program;
                                       if (offer != null) {
                                          intent.putExtra("currentOffers", offer);
                                       }
                                    }
                                 }

                                 host.startActivityForResult(intent, 1000);
                                 // After the payments screen is started, finishAffinity closes
                                 // this task's activities, so back does not come here.
                                 host.finishAffinity();
                              }
                           } else if (!detail.autoSubscribed && detail.subscriptionExpiry > 0L && (detail.subscribed || detail.subscribedThroughPackage)) {
                              CurrentDiscount current = programInfo.program;
                              // An offer marked for new users is dropped before the program's own
                              // first discount is taken.
                              if (current != null && current.isNewUser) {
                                 programInfo.program = null;
                              }

                              // first current discount of the program, if any
                              DiscountOffers offers = detail.discountOffers;
                              List<CurrentDiscount> discounts;
                              CurrentDiscount firstDiscount;
                              // Any missing link, or an empty discount list, or a null first
                              // entry, leaves no offer. For example, two current discounts D1 and
                              // D2 yield D1, and an empty list yields null.
                              if (offers == null || (discounts = offers.currentDiscounts) == null || discounts.isEmpty() || (firstDiscount = discounts.get(0)) == null) {
                                 firstDiscount = null;
                              }
                              // This overwrites the stored offer in every case, so the new-user
                              // check above matters only when it leaves the program's discount
                              // unset.
                              programInfo.program = firstDiscount;

                              Intent intent = new Intent(host, PaymentsActivity.class);
                              String formattedPrice = detail.formattedPrice;
                              if (formattedPrice.length() > 0) {
                                 intent.putExtra("Amount", detail.formattedPrice);
                                 intent.putExtra("ProgramThumbNail", detail.thumbnail);
                                 intent.putExtra("ProgramPromoURl", detail.promoVideoId);
                                 intent.putExtra("ProgramName", detail.title);
                                 intent.putExtra("price", detail.price);
                                 intent.putExtra("ProgramId", (int) detail.programId);
                                 intent.putExtra("orderId", "");
                                 DiscountOffers offers1 = detail.discountOffers;
                                 if (offers1 != null) {
                                    Collection currentDiscounts = offers1.currentDiscounts;
                                    if (currentDiscounts != null && !currentDiscounts.isEmpty()) {
                                       CurrentDiscount offer = programInfo.program;
                                       if (offer != null) {
                                          intent.putExtra("currentOffers", offer);
                                       }
                                    }
                                 }

                                 // Renewal uses the same payments extras as a first purchase,
                                 // differing only in which offer is attached.
                                 host.startActivityForResult(intent, 1000);
                                 host.finishAffinity();
                              }
                           } else {
                              // Any other subscribed state (auto-renewing, or no positive expiry)
                              // opens the program screen directly.
                              Intent intent = new Intent(host, ProgramActivity.class);
                              intent.putExtra("ProgramId", (int) detail.programId);
                              host.startActivityForResult(intent, 1000);
                              host.finishAffinity();
                           }
                        }
                     }
                  }
               }
            });
         }
      });
   }

   public ProgramLoadRunnable(BaseActivity host, int programId) {
      this.host = host;
      this.programId = programId;
   }
}
