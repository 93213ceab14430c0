/*
 * Single-method callback that passes a StripePaymentMethod object to its implementer.
 */
package app.callback;

import billing.payment.StripePaymentMethod;

public interface ScheduleListener {
  void onSchedule(StripePaymentMethod model);
}
