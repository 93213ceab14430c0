// Stand-in for the Authorize.Net Accept SDK (net.authorize.acceptsdk, not served by the build's
// registries): only the members the app calls. The Accept SDK is a billing service; this stand-in
// never contacts it and never produces a payment token: every token request is answered as
// declined (EncryptTransactionCallback.onErrorReceived), so no card payment can pass through it.
package net.authorize.acceptsdk.datamodel.transaction;

public final class EncryptTransactionObject {
    EncryptTransactionObject() {
    }
}
