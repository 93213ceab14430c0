/*
 * Single-method callback that passes a PaymentProfile to its implementer on error.
 */
package app.callback;

import billing.payment.PaymentProfile;

public interface ErrorListener {
  void onError(PaymentProfile data);
}
