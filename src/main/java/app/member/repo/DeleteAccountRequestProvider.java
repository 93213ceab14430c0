/*
 * Keeps one shared AccountDeleteApi for the delete-account flow. The holder built from the
 * registry and DeleteAccountRequestFactory is read through the single accessor.
 */
package app.member.repo;

import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;

import kotlin.reflect.KProperty;

public final class DeleteAccountRequestProvider {
    /**
     * This single property reference is the key that getValue receives.
     */
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(DeleteAccountRequestProvider.class, "deleteAccountReq", "getDeleteAccountReq()Lcom/almevik/trainnr/member/repo/requests/DeleteAccountRequests;", 0)};
    public static final DeleteAccountRequestProvider INSTANCE = new DeleteAccountRequestProvider();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * This must be initialized after loader, because static fields initialize in the order they
     * are written.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(DeleteAccountRequestProvider.loader, DeleteAccountRequestFactory.INSTANCE);

    // area pay: the delete-account screen's accessor (Kotlin reads it as deleteAccountApi)
    public final app.api.AccountDeleteApi getDeleteAccountApi() {
        return (app.api.AccountDeleteApi) requestHolder$delegate.getValue(requestProperties[0]);
    }
}
