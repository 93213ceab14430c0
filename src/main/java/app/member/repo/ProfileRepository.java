/*
 * Exposes a singleton UserProfileApi through getProfileRequests, which reads profileRequestsLazy
 * with requestDelegates[0] as the property key. The lazy is built by ProfileRequestFactory and
 * registered with requestLoader.
 */
package app.member.repo;

import app.api.UserProfileApi;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.RetrofitClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ProfileRepository {

    public final UserProfileApi getProfileRequests() {
        return (UserProfileApi) profileRequestsLazy.getValue(requestDelegates[0]);
    }

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(ProfileRepository.class, "profileRequests", "getProfileRequests()Lcom/almevik/trainnr/member/repo/requests/ProfileRequests;", 0)};

    public static final ProfileRepository INSTANCE = new ProfileRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * Relies on requestLoader being initialized first, which the text order of the static fields
     * guarantees.
     */
    public static final ManagedLazy profileRequestsLazy = app.util.ViewUtils.resettableLazy(requestLoader, ProfileRequestFactory.INSTANCE);

    public static final class ProfileRequestFactory extends Lambda implements Function0 {
        public static final ProfileRequestFactory INSTANCE = new ProfileRequestFactory();
        public ProfileRequestFactory() {
            super(0);
        }

        @Override
        public UserProfileApi invoke() {
            // Builds the service from a new Retrofit instance made with 120, the value used by
            // every repository here except PaymentsRepository.
            return RetrofitClient.instance.createRetrofit(120).create(UserProfileApi.class);
        }
    }
}
