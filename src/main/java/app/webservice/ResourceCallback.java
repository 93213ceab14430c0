package app.webservice;

import k0.r.d0;

public final class ResourceCallback<T> extends ApiCallback<T> {
    public final d0<ResponseWrapper<T>> liveData;

    public ResourceCallback(ApiCall<?> apiCall, d0<ResponseWrapper<T>> liveData, ErrorHandler errorHandler) {
        super(errorHandler);
        this.liveData = liveData;
    }

    @Override
    public void handleError(ApiException ex, StatusCode statusCode) {
        liveData.l(new ResponseWrapper<>(ex, null, statusCode, ex.errorJson, 2));
    }
}
