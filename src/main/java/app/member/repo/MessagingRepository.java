/*
 * Loads pages of inbox conversations through a shared MessagingApi. searchMessages reaches the API
 * through getMessagingRequests, which reads a static holder built from the registry and
 * MessagingRequestFactory. The call is wrapped by ApiLoader into a MutableLiveData of Resource.
 */
package app.member.repo;

import androidx.lifecycle.MutableLiveData;

import app.api.MessagingApi;
import app.course.model.InboxConversations;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MessagingRepository {
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(MessagingRepository.class, "messagingRequests", "getMessagingRequests()Lcom/almevik/trainnr/member/repo/requests/MessagingRequests;", 0)};
    public static final MessagingRepository INSTANCE = new MessagingRepository();

    public static final ResettableRegistry loader = new ResettableRegistry();

    /**
     * This must stay after loader, because the static initializers run in the order they are
     * written.
     */
    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(MessagingRepository.loader, MessagingRequestFactory.INSTANCE);

    public final MessagingApi getMessagingRequests() {
        return (MessagingApi) requestHolder$delegate.getValue(requestProperties[0]);
    }

    /**
     * Page, page size and searchName go to getInboxConversations without changes. A null name
     * fails the check, but an empty name is sent as it is. The reply is parsed as
     * InboxConversations.
     */
    public final MutableLiveData<Resource<InboxConversations>> searchMessages(int page, int pageSize, String searchName) {
        Intrinsics.checkNotNullParameter(searchName, "searchName");
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, this.getMessagingRequests().getInboxConversations(page, pageSize, searchName), InboxConversations.class, null, null, 12);
    }
}
