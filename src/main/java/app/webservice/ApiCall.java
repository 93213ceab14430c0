package app.webservice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;

public abstract class ApiCall<R> {
    public final MutableLiveData<ResponseWrapper<R>> liveData = new MutableLiveData<>();
    public final ErrorHandler errorHandler = new ErrorHandler();

    /**
     * The call from createCall starts as soon as this is constructed.
     */
    public ApiCall() {
        MutableLiveData<ResponseWrapper<R>> data = liveData;
        Call<R> request = createCall();
        boolean executed = request.isExecuted();
        Call<R> requestCall = request;
        // An already executed call cannot be enqueued again, so a clone is used
        if (executed) {
            requestCall = requestCall.clone();
        }
        requestCall.enqueue(new ResourceCallback<>(this, data, errorHandler));
    }

    protected abstract Call<R> createCall();

    public final LiveData<ResponseWrapper<R>> asLiveData() {
        return liveData;
    }
}
