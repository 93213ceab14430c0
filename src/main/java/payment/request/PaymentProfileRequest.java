/*
 * Holds the saved-profile payment's fields as public, mutable values, set by the constructor
 * through the same defaults-bitmask scheme as the card form.
 */
package payment.request;

/**
 * Body of the two "...UsingPaymentProfile" payment calls: a saved Authorize.Net payment profile is
 * charged for programId. Every field starts as "" or 0 and callers fill in the ones they need.
 */
public final class PaymentProfileRequest {
    public String customerProfileId;
    public String customerPaymentProfileId;
    public int programId;
    public String orderId;
    public String existingOrderID;
    public String offerCode;

    // Each set bit of defaults replaces the matching argument with its default ("" or 0). The
    // fourth (int) and eighth (String) slots belong to properties that no caller reads or
    // writes, so they are not kept.
    public PaymentProfileRequest(String customerProfileId, String customerPaymentProfileId, int programId,
            int unusedId, String orderId, String existingOrderID, String offerCode, String unusedText, int defaults) {
        // Bits go by parameter position: 1, 2 and 4 blank the two profile ids and programId, and
        // 16, 32 and 64 blank orderId, existingOrderID and offerCode. Bits 8 and 128 match the
        // dropped slots and change nothing. Example: defaults = 112 (16 + 32 + 64) keeps both ids
        // and programId and blanks the rest.
        this.customerProfileId = (defaults & 1) != 0 ? "" : customerProfileId;
        this.customerPaymentProfileId = (defaults & 2) != 0 ? "" : customerPaymentProfileId;
        this.programId = (defaults & 4) != 0 ? 0 : programId;
        this.orderId = (defaults & 16) != 0 ? "" : orderId;
        this.existingOrderID = (defaults & 32) != 0 ? "" : existingOrderID;
        this.offerCode = (defaults & 64) != 0 ? "" : offerCode;
    }
}
