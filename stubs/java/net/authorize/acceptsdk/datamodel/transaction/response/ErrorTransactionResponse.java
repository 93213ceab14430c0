// Stand-in for the Authorize.Net Accept SDK (net.authorize.acceptsdk, not served by the build's
// registries): only the members the app calls. The Accept SDK is a billing service; this stand-in
// never contacts it and never produces a payment token: every token request is answered as
// declined (EncryptTransactionCallback.onErrorReceived), so no card payment can pass through it.
package net.authorize.acceptsdk.datamodel.transaction.response;

import net.authorize.acceptsdk.datamodel.common.Message;

public final class ErrorTransactionResponse {
    private final Message firstErrorMessage;

    public ErrorTransactionResponse(Message firstErrorMessage) {
        this.firstErrorMessage = firstErrorMessage;
    }

    public Message getFirstErrorMessage() {
        return firstErrorMessage;
    }
}
