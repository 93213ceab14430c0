package app.webservice

import androidx.lifecycle.MutableLiveData
import app.model.GenericResponseModel
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import com.google.gson.Gson
import retrofit2.Call

class ApiLoader {

    companion object LoaderFactory {
        /**
         * Shared by every call and overwritten by each response, so it reflects only the most
         * recent one; -1 until the first response arrives.
         */
        var lastStatusCode = -1

        fun <ResponseType> load(
            requestCall: Call<GenericResponseModel>,
            responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>? = null,
            errorHandler: ResultMapper<ResponseType>? = null
        ): MutableLiveData<Resource<ResponseType>> {
            val data = MutableLiveData<Resource<ResponseType>>()
            // setValue, so load must be called on the main thread; later updates use postValue
            // because they arrive from the observer.
            data.value = Resource(null, "", Status.LOADING)
            if (NetworkErrorHelper.isNetworkAvailable) {
                // Runs the request and delivers its wrapped result as LiveData
                object : NetworkCallHandler<GenericResponseModel>() {
                    override fun createCall(): Call<GenericResponseModel> = requestCall
                }.asLiveData().observeForever { responseWrapper ->
                    lastStatusCode = when {
                        // A parsed body's own status takes priority over the transport status
                        // code.
                        responseWrapper.data is GenericResponseModel -> {
                            responseWrapper.data.status
                        }
                        else -> {
                            responseWrapper.status.code
                        }
                    }
                    if (responseWrapper.exception != null) {
                        // On 401 nothing more is posted, so observers keep the LOADING value while
                        // the session is ended.
                        if (lastStatusCode == 401) {
                            SessionManager2
                                .logout(true, "Session Expired. Please login again")

                        } else {
                            // Falls back to a generic failure when no handler is set or it yields nothing
                            data.postValue(
                                errorHandler?.transform(
                                    responseWrapper
                                ) ?: Resource(
                                    null,
                                    responseWrapper.exception?.message
                                        ?: "Something went wrong. Please try again.",
                                    Status.FAILURE,
                                    statusCode = lastStatusCode, errorJson = responseWrapper.errorJson
                                )
                            )
                        }
                    } else {
                        // A success without a GenericResponseModel body posts nothing.
                        if (responseWrapper.data is GenericResponseModel) {
                            val response = responseWrapper.data
                            if (resultTransformer != null) {
                                data.postValue(resultTransformer.transform(responseWrapper))
                            } else {
                                val payloadData: ResponseType
                                // An object payload maps straight to the target type; any other
                                // payload shape makes the whole response envelope the source
                                // instead.
                                if (response.payload.isJsonObject) {
                                    payloadData =
                                        Gson().fromJson(response.payload, responseClassType)
                                } else  {
                                    payloadData =
                                        Gson().fromJson(
                                            Gson().toJson(response),
                                            responseClassType
                                        )
                                }
                                data.postValue(
                                    Resource(
                                        payloadData,
                                        response.message,
                                        Status.SUCCESS,
                                        statusCode = lastStatusCode
                                    )
                                )
                            }
                        }
                    }
                }

            } else {
                // Offline, observers see FAILURE at once; the retry runs only when the
                // network-error callback fires.
                data.value = Resource(null, null, Status.FAILURE)
                NetworkErrorHelper.showNetworkError(true) {

                    // The retry's results are forwarded into this same LiveData, so existing
                    // observers receive them.
                    load(
                        requestCall,
                        responseClassType,
                        resultTransformer,
                        errorHandler
                    ).observeForever(LiveDataForwarder(data))

                }
            }
            return data
        }
    }
}
