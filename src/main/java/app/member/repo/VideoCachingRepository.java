/*
 * Keeps a singleton VideoCacheConfigApi behind videoCachingRequestsLazy, which is built by
 * VideoCachingRequestFactory and registered with requestLoader. Readers pass requestDelegates[0]
 * to getValue, as with the other repositories in this package.
 */
package app.member.repo;

import app.api.VideoCacheConfigApi;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.RetrofitClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class VideoCachingRepository {

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(VideoCachingRepository.class, "videoCachingRequests", "getVideoCachingRequests()Lcom/almevik/trainnr/member/repo/requests/VideoCachingRequests;", 0)};

    public static final VideoCachingRepository INSTANCE = new VideoCachingRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    /**
     * Relies on requestLoader being assigned first, which its earlier declaration ensures because
     * static fields initialize top to bottom.
     */
    public static final ManagedLazy videoCachingRequestsLazy = app.util.ViewUtils.resettableLazy(requestLoader, VideoCachingRequestFactory.INSTANCE);

    public static final class VideoCachingRequestFactory extends Lambda implements Function0 {
        public static final VideoCachingRequestFactory INSTANCE = new VideoCachingRequestFactory();
        public VideoCachingRequestFactory() {
            super(0);
        }

        @Override
        public VideoCacheConfigApi invoke() {
            // Creates the service from a new Retrofit instance each time it is invoked.
            return RetrofitClient.instance.createRetrofit(120).create(VideoCacheConfigApi.class);
        }
    }
}
