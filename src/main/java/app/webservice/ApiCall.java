package app.webservice;

import k0.r.d0;

public abstract class ApiCall<R> {
    public final d0<ResponseWrapper<R>> liveData = new d0<>();
    public final ErrorHandler errorHandler = new ErrorHandler();

    /**
     * The request starts as soon as this is constructed; only a CallRequest subclass passes the
     * cast.
     */
    public ApiCall() {
        d0<ResponseWrapper<R>> data = liveData;
        ApiLoader.Companion.CallRequest request = (ApiLoader.Companion.CallRequest) this;
        boolean executed = request.requestCall.isExecuted();
        w0.d requestCall = request.requestCall;
        // An already executed call cannot be enqueued again, so a clone is used
        if (executed) {
            requestCall = requestCall.clone();
        }
        requestCall.f(new ResourceCallback<>(this, data, errorHandler));
    }
}
