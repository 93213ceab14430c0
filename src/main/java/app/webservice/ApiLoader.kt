/*
 * Turns a Retrofit call returning GenericResponseModel into LiveData of Resource, first holding a
 * LOADING value and later receiving SUCCESS or FAILURE. With a network, load runs the call through
 * ApiCall and observes its result forever. Without one, it sets FAILURE and registers a retry with
 * NetworkErrorHelper that reruns load and forwards the new results into the first LiveData. Every
 * response overwrites the shared lastStatusCode. The remaining companion members are aliases for
 * the companion itself or for load.
 */
package app.webservice

import androidx.lifecycle.MutableLiveData
import app.model.GenericResponseModel
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import com.google.gson.Gson
import retrofit2.Call
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ApiLoader {

    /**
     * Naming the companion lets callers refer to it as LoaderFactory; the fields below all hold
     * this same instance.
     */
    companion object LoaderFactory {
        /**
         * Status code of the most recent response from any load call, shared by all callers; it is
         * -1 until one arrives.
         */
        var lastStatusCode = -1

        // Other names callers use for this companion.
        @JvmField
        val loader: LoaderFactory = this
        @JvmField
        val Companion: LoaderFactory = this
        @JvmField
        val companion: LoaderFactory = this
        @JvmField
        val loaderFactory: LoaderFactory = this

        fun getLoader(): LoaderFactory = this

        @JvmStatic
        fun <ResponseType> load(
            requestCall: Call<GenericResponseModel>,
            responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>? = null,
            errorHandler: ResultMapper<ResponseType>? = null
        ): MutableLiveData<Resource<ResponseType>> {
            // The value is set synchronously here, so load must be called on the main thread,
            // while the callbacks below use postValue.
            val data = MutableLiveData<Resource<ResponseType>>()
            data.value = Resource(null, "", Status.LOADING)
            if (NetworkErrorHelper.isNetworkAvailable) {
                // Runs the request and delivers its wrapped result as LiveData
                object : ApiCall<GenericResponseModel>() {
                    override fun createCall(): Call<GenericResponseModel> = requestCall
                }.asLiveData().observeForever { responseWrapper ->
                    lastStatusCode = when {
                        responseWrapper.data is GenericResponseModel -> {
                            responseWrapper.data.status
                        }
                        else -> {
                            responseWrapper.statusCode.code
                        }
                    }
                    if (responseWrapper.exception != null) {
                        // On 401 the session is logged out and nothing is posted, so observers
                        // keep the LOADING value.
                        if (lastStatusCode == 401) {
                            SessionManager2.INSTANCE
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
                                    lastStatusCode, responseWrapper.errorJson
                                )
                            )
                        }
                    } else {
                        // A success whose data is not a GenericResponseModel posts nothing.
                        if (responseWrapper.data is GenericResponseModel) {
                            val response = responseWrapper.data
                            // A resultTransformer takes over the whole success result, and the
                            // Gson parsing is skipped.
                            if (resultTransformer != null) {
                                data.postValue(resultTransformer.transform(responseWrapper))
                            } else {
                                val payloadData: ResponseType
                                // An object payload is parsed directly. For any other payload
                                // (array, primitive or JSON null), Gson parses the whole
                                // serialized response into responseClassType, so that type must
                                // then model the envelope fields.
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
                                // The success Resource carries the server message and the status
                                // code just recorded, with no error JSON.
                                data.postValue(
                                    Resource(
                                        payloadData,
                                        response.message,
                                        Status.SUCCESS,
                                        lastStatusCode, null
                                    )
                                )
                            }
                        }
                    }
                }

            } else {
                // Offline: FAILURE with no data or message is set at once.
                data.value = Resource(null, null, Status.FAILURE)
                // The retry block reruns load, and LiveDataForwarder passes those results into
                // this same LiveData, so observers of the first result also see the retry.
                NetworkErrorHelper.showNetworkError(true) {

                    // A retry made while still offline registers another retry in the same way.
                    load(
                        requestCall,
                        responseClassType,
                        resultTransformer,
                        errorHandler
                    ).observeForever(LiveDataForwarder<ResponseType>(data))

                }
            }
            // Returned immediately; results arrive later through the observers above.
            return data
        }

        /**
         * The same as load, for callers that pass this companion first and a mask whose bit 4
         * leaves out resultTransformer and bit 8 leaves out errorHandler, as in load$default.
         */
        fun <ResponseType> load(
            loader: LoaderFactory,
            requestCall: Call<GenericResponseModel>,
            responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>?,
            errorHandler: ResultMapper<ResponseType>?,
            defaultsMask: Int
        ): MutableLiveData<Resource<ResponseType>> = loader.load(
            requestCall,
            responseClassType,
            if (defaultsMask and 4 != 0) null else resultTransformer,
            if (defaultsMask and 8 != 0) null else errorHandler
        )

        // Other names callers use for load.
        fun <ResponseType> `load$default`(
            loader: LoaderFactory, requestCall: Call<GenericResponseModel>, responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>?, errorHandler: ResultMapper<ResponseType>?, defaultsMask: Int
        ) = load(loader, requestCall, responseClassType, resultTransformer, errorHandler, defaultsMask)

        /**
         * Like the other aliases below, this passes the mask through to the masked load. For
         * example, mask 12 drops both resultTransformer and errorHandler, and mask 4 keeps only
         * errorHandler.
         */
        fun <ResponseType> loadDefault(
            loader: LoaderFactory, requestCall: Call<GenericResponseModel>, responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>?, errorHandler: ResultMapper<ResponseType>?, defaultsMask: Int
        ) = load(loader, requestCall, responseClassType, resultTransformer, errorHandler, defaultsMask)

        fun <ResponseType> loadWithDefaults(
            loader: LoaderFactory, requestCall: Call<GenericResponseModel>, responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>?, errorHandler: ResultMapper<ResponseType>?, defaultsMask: Int
        ) = load(loader, requestCall, responseClassType, resultTransformer, errorHandler, defaultsMask)

        fun <ResponseType> `request$default`(
            loader: LoaderFactory, requestCall: Call<GenericResponseModel>, responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>?, errorHandler: ResultMapper<ResponseType>?, defaultsMask: Int
        ) = load(loader, requestCall, responseClassType, resultTransformer, errorHandler, defaultsMask)

        fun <ResponseType> execute(
            loader: LoaderFactory, requestCall: Call<GenericResponseModel>, responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>?, errorHandler: ResultMapper<ResponseType>?, defaultsMask: Int
        ) = load(loader, requestCall, responseClassType, resultTransformer, errorHandler, defaultsMask)

        fun <ResponseType> callApi(
            loader: LoaderFactory, requestCall: Call<GenericResponseModel>, responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>?, errorHandler: ResultMapper<ResponseType>?, defaultsMask: Int
        ) = load(loader, requestCall, responseClassType, resultTransformer, errorHandler, defaultsMask)

        /**
         * Same as load with the same defaults; it adds no behavior of its own.
         */
        @JvmStatic
        fun <ResponseType> request(
            requestCall: Call<GenericResponseModel>,
            responseClassType: Class<ResponseType>,
            resultTransformer: ResultTransformer<ResponseType>? = null,
            errorHandler: ResultMapper<ResponseType>? = null
        ) = load(requestCall, responseClassType, resultTransformer, errorHandler)

        /**
         * Calls load with neither transformer nor error handler, so results use the default Gson
         * parsing and the generic failure.
         */
        fun <ResponseType> createCacheableApiLoader(
            requestCall: Call<GenericResponseModel>,
            responseClassType: Class<ResponseType>
        ) = load(requestCall, responseClassType)
    }
}
