/*
 * Concrete ApiCallback that ApiCall enqueues; it writes both outcomes to the shared LiveData, and
 * the ApiCall argument is not stored.
 */
package app.webservice;

import androidx.lifecycle.MutableLiveData;

public final class ResourceCallback<T> extends ApiCallback<T> {
    public final MutableLiveData<ResponseWrapper<T>> liveData;

    public ResourceCallback(ApiCall<?> apiCall, MutableLiveData<ResponseWrapper<T>> liveData, ErrorHandler errorHandler) {
        super(errorHandler);
        this.liveData = liveData;
    }

    @Override
    public void handleError(ApiException ex, StatusCode statusCode) {
        // Flag 2 clears data, so an error wrapper holds the exception, the status code and the raw
        // error text.
        liveData.setValue(new ResponseWrapper<>(ex, null, statusCode, ex.errorJson, 2));
    }
}
