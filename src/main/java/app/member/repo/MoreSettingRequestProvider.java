/*
 * Sets up a shared holder for the SessionApi, built from the registry and
 * MoreSettingRequestFactory. No accessor is declared here, so callers read the public static
 * holder directly with the property key.
 */
package app.member.repo;

import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;

import kotlin.reflect.KProperty;

public final class MoreSettingRequestProvider {
    /**
     * Callers reading the holder pass this entry at index 0 as the key to getValue.
     */
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(MoreSettingRequestProvider.class, "moreRequest", "getMoreRequest()Lcom/almevik/trainnr/member/repo/requests/MoreSettingRequest;", 0)};
    public static final MoreSettingRequestProvider INSTANCE = new MoreSettingRequestProvider();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * This must be initialized after loader, because static fields are set in the order they are
     * written.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(MoreSettingRequestProvider.loader, MoreSettingRequestFactory.INSTANCE);
}
