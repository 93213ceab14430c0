/*
 * Gives the app one shared entry point for the ChallengeApi. The static holder is built from this
 * class's registry and ChallengesRequestFactory, and both accessors read the API from that same
 * holder with getValue. Neither accessor adds any request logic.
 */
package app.member.repo;

import app.api.ChallengeApi;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;

import kotlin.reflect.KProperty;

/**
 * Provider used to access the {@link ChallengeApi} through {@link #getChallengesRequest}.
 */
public final class ChallengesRequestProvider {
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(ChallengesRequestProvider.class, "challengesRequest", "getChallengesRequest()Lcom/almevik/trainnr/member/repo/requests/ChallengesRequests;", 0)};
    public static final ChallengesRequestProvider INSTANCE = new ChallengesRequestProvider();

    /**
     * Static fields initialize in the order they are written, so this registry must stay above the
     * holder that reads it. If it moved below, resettableLazy would receive null.
     */
    public static final ResettableRegistry loader = new ResettableRegistry();

    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(ChallengesRequestProvider.loader, ChallengesRequestFactory.INSTANCE);

    /**
     * The instance accessor and the static getChallengesRequest2 read the same holder with the
     * same property key, so they return the same held API.
     */
    public final ChallengeApi getChallengesRequest() {
        return (ChallengeApi) requestHolder$delegate.getValue(requestProperties[0]);
    }

    // area pay: the challenges screen's accessor for the ChallengeApi
    public static app.api.ChallengeApi getChallengesRequest2() {
        return (app.api.ChallengeApi) requestHolder$delegate.getValue(requestProperties[0]);
    }
}
