// Stand-in for the Authorize.Net Accept SDK (net.authorize.acceptsdk, not served by the build's
// registries): only the members the app calls. The Accept SDK is a billing service; this stand-in
// never contacts it and never produces a payment token: every token request is answered as
// declined (EncryptTransactionCallback.onErrorReceived), so no card payment can pass through it.
package net.authorize.acceptsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.authorize.acceptsdk.datamodel.common.Message;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

public final class AcceptSDKApiClient {
    public enum Environment { SANDBOX, PRODUCTION }

    private AcceptSDKApiClient() {
    }

    /** Always declines (on the main thread, as the SDK answers): no token is ever issued. */
    public boolean getTokenWithRequest(EncryptTransactionObject transactionObject, final EncryptTransactionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onErrorReceived(new ErrorTransactionResponse(
                new Message("E_WC_DECLINED", "The card was declined: no Authorize.Net service is available."))));
        return true;
    }

    public static final class Builder {
        /**
         * Context, environment and connection timeout are all discarded here, whereas the SDK uses
         * them to reach its sandbox or production service.
         */
        public Builder(Context context, Environment environment) {
        }

        public Builder connectionTimeout(int timeoutMillis) {
            return this;
        }

        public AcceptSDKApiClient build() {
            return new AcceptSDKApiClient();
        }
    }
}
