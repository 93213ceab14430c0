// Stand-in for the Authorize.Net Accept SDK (net.authorize.acceptsdk, not served by the build's
// registries): only the members the app calls. The Accept SDK is a billing service; this stand-in
// never contacts it and never produces a payment token: every token request is answered as
// declined (EncryptTransactionCallback.onErrorReceived), so no card payment can pass through it.
package net.authorize.acceptsdk.datamodel.common;

public final class Message {
    private final String messageCode;
    private final String messageText;

    public Message(String messageCode, String messageText) {
        this.messageCode = messageCode;
        this.messageText = messageText;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }
}
