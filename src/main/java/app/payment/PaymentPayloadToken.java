/*
 * Carries the PaymentResponse type for Gson deserialization.
 */
package app.payment;

import com.google.gson.reflect.TypeToken;

import billing.payment.PaymentResponse;

public final class PaymentPayloadToken extends TypeToken<PaymentResponse> {}
