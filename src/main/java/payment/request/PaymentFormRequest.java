/*
 * Carries one card payment as public, mutable fields that callers set directly. The constructor
 * takes every field plus a defaults bitmask that blanks chosen arguments, so a caller can build an
 * empty form and fill it later. The accessor pairs below are what the billing and card forms bind
 * to. Each pair reads or writes one field, so what the user types is what the request holds, with
 * no copy step in between.
 */
package payment.request;

/**
 * Card payment form: the billing details, the card inputs and the order data sent with a card
 * payment (Accept.js token in authToken, or a Stripe paymentMethodId). The billing-form
 * data-binding accessors below read and write the public fields.
 */
public final class PaymentFormRequest {
    /**
     * Nothing here checks these values; a field kept from a null constructor argument stays null
     * until a setter or a direct assignment fills it.
     */
    public String authToken;
    public int activityId;
    public boolean isRecurring;
    public String orderId;
    public String referenceId;
    public String appliedOfferCode;
    public String existingOrderID;
    public int programId;
    public String firstName;
    public String lastName;
    public String address;
    public String city;
    public String state;
    public String countryCode;
    public String zip;
    public String offerCode;
    public String paymentMethodId;
    public String cardNumber;
    public String cardExpMonth;
    public String cardExpYear;
    public String cardCVV;

    // Each set bit of defaults replaces the matching argument with its default: "" for a String,
    // 0 for an int and false for isRecurring. 2097151 (2^21 - 1) gives an empty form.
    public PaymentFormRequest(String authToken, int activityId, boolean isRecurring, String orderId,
            String referenceId, String appliedOfferCode, String existingOrderID, int programId, String firstName,
            String lastName, String address, String city, String state, String countryCode, String zip,
            String offerCode, String paymentMethodId, String cardNumber, String cardExpMonth, String cardExpYear,
            String cardCVV, int defaults) {
        // Bit n blanks the nth parameter, counting from bit 0 for authToken. Example: defaults = 5
        // (1 + 4) gives authToken "" and isRecurring false and keeps every other argument; to keep
        // only programId and paymentMethodId, pass 2097151 - 128 - 65536 = 2031487. A clear bit
        // keeps the argument as passed, null included. Bits above 1048576 are ignored, so -1 acts
        // like 2097151.
        this.authToken = (defaults & 1) != 0 ? "" : authToken;
        this.activityId = (defaults & 2) != 0 ? 0 : activityId;
        this.isRecurring = (defaults & 4) != 0 ? false : isRecurring;
        this.orderId = (defaults & 8) != 0 ? "" : orderId;
        this.referenceId = (defaults & 16) != 0 ? "" : referenceId;
        this.appliedOfferCode = (defaults & 32) != 0 ? "" : appliedOfferCode;
        this.existingOrderID = (defaults & 64) != 0 ? "" : existingOrderID;
        this.programId = (defaults & 128) != 0 ? 0 : programId;
        this.firstName = (defaults & 256) != 0 ? "" : firstName;
        this.lastName = (defaults & 512) != 0 ? "" : lastName;
        this.address = (defaults & 1024) != 0 ? "" : address;
        this.city = (defaults & 2048) != 0 ? "" : city;
        this.state = (defaults & 4096) != 0 ? "" : state;
        this.countryCode = (defaults & 8192) != 0 ? "" : countryCode;
        this.zip = (defaults & 16384) != 0 ? "" : zip;
        this.offerCode = (defaults & 32768) != 0 ? "" : offerCode;
        this.paymentMethodId = (defaults & 65536) != 0 ? "" : paymentMethodId;
        this.cardNumber = (defaults & 131072) != 0 ? "" : cardNumber;
        this.cardExpMonth = (defaults & 262144) != 0 ? "" : cardExpMonth;
        this.cardExpYear = (defaults & 524288) != 0 ? "" : cardExpYear;
        this.cardCVV = (defaults & 1048576) != 0 ? "" : cardCVV;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setExistingOrderID(String existingOrderID) {
        this.existingOrderID = existingOrderID;
    }

    // The Stripe flow sends the offer as offerCode; the Accept.js flow writes appliedOfferCode.
    public final void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    // Billing form (SpinnerFormBinding): Region is the state, zipcode the zip.
    public final String getfirstName() {
        // Each billing accessor is a bare read or write of one field, with no trimming or null
        // check; whatever the binding writes, null included, is what the field holds.
        return firstName;
    }

    public final void setfirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getLastname() {
        return lastName;
    }

    public final void setLastname(String lastName) {
        this.lastName = lastName;
    }

    public final String getaddress() {
        return address;
    }

    public final void setaddress(String address) {
        this.address = address;
    }

    public final String getcity() {
        return city;
    }

    public final void setcity(String city) {
        this.city = city;
    }

    public final String getRegion() {
        return state;
    }

    public final void setRegion(String state) {
        this.state = state;
    }

    public final String getzipcode() {
        return zip;
    }

    public final void setzipcode(String zip) {
        this.zip = zip;
    }

    // area bindings: the card-form accessors of CardDetailsBinding (layout payment_info). Its five
    // inputs are, in the base constructor's (alphabetical-by-id) order, card_holder_name,
    // card_month, card_number (the CreditCardEditText), card_security_code and card_year, the ids
    // PaymentsActivity watches; the billing form's binding follows the same rule.
    /** The name on the card; shown in the form only, never sent (transient). */
    public transient String cardName;

    /** card_holder_name. */
    public final String getModel() {
        // The constructor never assigns cardName, so every new form starts with it null, even when
        // the defaults mask blanks every other String, until setModel fills it.
        return cardName;
    }

    public final void setModel(String cardName) {
        this.cardName = cardName;
    }

    /** card_month: the expiry month. */
    public final String getIssue() {
        return cardExpMonth;
    }

    public final void setIssue(String cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    /** card_number (CreditCardEditText). */
    public final String getCvv() {
        // The accessor names do not follow the fields; what counts is the field each pair touches.
        // For example, getCvv and setCvv hold cardNumber, while the CVV itself goes through
        // getApproval and setApproval.
        return cardNumber;
    }

    public final void setCvv(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /** card_security_code: the CVV. */
    public final String getApproval() {
        return cardCVV;
    }

    public final void setApproval(String cardCVV) {
        this.cardCVV = cardCVV;
    }

    /** card_year: the expiry year. */
    public final String getNotes() {
        return cardExpYear;
    }

    public final void setNotes(String cardExpYear) {
        this.cardExpYear = cardExpYear;
    }
}
