/*
 * Holds one shared ProgramFilterApi. The holder is built from this class's registry and
 * FilterDataRequestFactory, and it is read only through getFilterDataRequests. No request wrappers
 * are defined here.
 */
package app.member.repo;

import app.api.ProgramFilterApi;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;

import kotlin.reflect.KProperty;

/**
 * Provider used to access the {@link ProgramFilterApi} through {@link #getFilterDataRequests}.
 */
public final class FilterDataRequestProvider {
    /**
     * The property name in this reference differs from the accessor's name. It serves only as the
     * key that getValue receives.
     */
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(FilterDataRequestProvider.class, "createAccRequest", "getCreateAccRequest()Lcom/almevik/trainnr/member/repo/requests/FilterDataRequest;", 0)};
    public static final FilterDataRequestProvider INSTANCE = new FilterDataRequestProvider();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * This must stay below loader, because the static fields initialize in the order they are
     * written.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(FilterDataRequestProvider.loader, FilterDataRequestFactory.INSTANCE);

    public final ProgramFilterApi getFilterDataRequests() {
        return (ProgramFilterApi) requestHolder$delegate.getValue(requestProperties[0]);
    }
}
