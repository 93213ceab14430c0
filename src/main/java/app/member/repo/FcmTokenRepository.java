/*
 * Sends the device's push token to the server and logs the session out, using LiveData produced by
 * ApiLoader.Companion.load. The FcmTokenApi comes from saveFcmRequestLazy, which is built by
 * FcmRequestFactory and tied to requestLoader. logout instead takes the SessionApi held by
 * MoreSettingRequestProvider. saveFcmToken stores the caller's token in SessionManager2's
 * preferences before sending it, while registerFcmToken takes its token from SessionManager2
 * rather than from a caller.
 */
package app.member.repo;

import app.api.FcmTokenApi;
import app.data.request.UpdateFCMTokenRequest;
import app.model.GenericResponseModel;
import app.session.Preferences;
import app.session.SessionManager2;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.RetrofitClient;
import app.webservice.Resource;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class FcmTokenRepository {

    public final MutableLiveData<Resource<GenericResponseModel>> registerFcmToken() {
        ApiLoader.LoaderFactory loader = ApiLoader.loader;
        FcmTokenApi fcmTokenApi = (FcmTokenApi) saveFcmRequestLazy.getValue(requestDelegates[0]);
        // The request is built empty and then given only the token from session state. The call
        // sent with it is removeFcmToken.
        UpdateFCMTokenRequest updateFCMTokenRequest = new UpdateFCMTokenRequest(null, 0L, 3);
        updateFCMTokenRequest.setFcmToken(SessionManager2.instance.getFcmToken());

        return ApiLoader.Companion.load(loader, fcmTokenApi.removeFcmToken(updateFCMTokenRequest), GenericResponseModel.class, null, null, 12);
    }

    public final MutableLiveData<Resource<GenericResponseModel>> saveFcmToken(UpdateFCMTokenRequest updateFCMTokenRequest) {
        String fcmToken = updateFCMTokenRequest.fcmToken;
        Preferences prefs = SessionManager2.prefs;
        // Fails fast when SessionManager2 has not been initialized with a Context. It throws
        // before any request is handed to ApiLoader.
        if (prefs == null) {
            throw new RuntimeException("Prefs has not been instantiated. Call init() with context");
        }
        // The token is written locally before the update request is issued, so it stays stored
        // even if that request later fails.
        prefs.putString("fcm_token", fcmToken);
        return ApiLoader.Companion.load(ApiLoader.loader, ((FcmTokenApi) saveFcmRequestLazy.getValue(requestDelegates[0])).updateFcmToken(updateFCMTokenRequest), GenericResponseModel.class, null, null, 12);
    }

    public static final KProperty[] requestDelegates = new KProperty[]{StringHelpers.createPropertyReference(FcmTokenRepository.class, "saveFcmRequest", "getSaveFcmRequest()Lcom/almevik/trainnr/member/repo/requests/SaveFcmRequest;", 0)};

    public static final FcmTokenRepository INSTANCE = new FcmTokenRepository();

    public static final ResettableRegistry requestLoader = new ResettableRegistry();

    public static final ManagedLazy saveFcmRequestLazy = app.util.ViewUtils.resettableLazy(requestLoader, FcmRequestFactory.INSTANCE);

    public static final class FcmRequestFactory extends Lambda implements Function0 {
        public static final FcmRequestFactory INSTANCE = new FcmRequestFactory();
        public FcmRequestFactory() {
            super(0);
        }

        @Override
        public FcmTokenApi invoke() {
            return RetrofitClient.instance.createRetrofit(120).create(FcmTokenApi.class);
        }
    }

    // area pay: the settings screen's logout (GET v1/logout), its result handed to the observer
    public final void logout(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer observer) {
        // The SessionApi comes from MoreSettingRequestProvider's delegate, not from
        // saveFcmRequestLazy or this class's requestLoader.
        app.api.SessionApi sessionApi = (app.api.SessionApi) MoreSettingRequestProvider.requestHolder$delegate.getValue(MoreSettingRequestProvider.requestProperties[0]);
        // The LiveData is observed at once with the given owner and observer, so the caller
        // receives nothing back from this method.
        ApiLoader.Companion.load(ApiLoader.loader, sessionApi.logout(), GenericResponseModel.class, null, null, 12).observe(owner, observer);
    }
}
