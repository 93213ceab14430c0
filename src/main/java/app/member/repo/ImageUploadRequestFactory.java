/*
 * Supplies the ImageUploadApi service for ImageUploadRepository, which passes INSTANCE to
 * resettableLazy as its factory.
 */
package app.member.repo;

import app.api.ImageUploadApi;
import app.webservice.RetrofitClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageUploadRequestFactory extends Lambda implements Function0 {
    public static final ImageUploadRequestFactory INSTANCE = new ImageUploadRequestFactory();

    public ImageUploadRequestFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Calls createRetrofit with argument 120 and creates the ImageUploadApi from the result.
        return (ImageUploadApi) RetrofitClient.instance.createRetrofit(120).create(ImageUploadApi.class);
    }
}
