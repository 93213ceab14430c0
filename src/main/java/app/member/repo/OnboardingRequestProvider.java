/*
 * Holds one shared OnboardingApi. The holder is built from this class's registry and
 * OnboardingRequestFactory, and it is read through getGoalsList.
 */
package app.member.repo;

import app.api.OnboardingApi;

import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;

import kotlin.reflect.KProperty;

public final class OnboardingRequestProvider {
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(OnboardingRequestProvider.class, "goalsList", "getGoalsList()Lcom/almevik/trainnr/member/repo/requests/OnboardingRequests;", 0)};
    public static final OnboardingRequestProvider INSTANCE = new OnboardingRequestProvider();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * This must come after loader, because the static initializers run in the order they are
     * written.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(OnboardingRequestProvider.loader, OnboardingRequestFactory.INSTANCE);

    /**
     * Despite the method's name, this returns the whole OnboardingApi, not a list of goals.
     */
    public final OnboardingApi getGoalsList() {
        return (OnboardingApi) requestHolder$delegate.getValue(requestProperties[0]);
    }
}
