// Stand-in for the Authorize.Net Accept SDK (net.authorize.acceptsdk, not served by the build's
// registries): only the members the app calls. The Accept SDK is a billing service; this stand-in
// never contacts it and never produces a payment token: every token request is answered as
// declined (EncryptTransactionCallback.onErrorReceived), so no card payment can pass through it.
package net.authorize.acceptsdk.datamodel.transaction;

import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;

public final class TransactionObject {
    private TransactionObject() {
    }

    public static Builder createTransactionObject(TransactionType type) {
        return new Builder();
    }

    /**
     * Card data and authentication are discarded, so the built object carries nothing, unlike the
     * SDK's.
     */
    public static final class Builder {
        public Builder cardData(CardData cardData) {
            return this;
        }

        public Builder merchantAuthentication(ClientKeyBasedMerchantAuthentication authentication) {
            return this;
        }

        public EncryptTransactionObject build() {
            return new EncryptTransactionObject();
        }
    }
}
