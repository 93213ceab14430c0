/*
 * Uploads an image file as a multipart request. The file becomes a part named "file", its trimmed
 * name is sent again as a separate text/plain part, and the type string is passed along as it is.
 * The ImageUploadApi comes from a static holder built from the registry and
 * ImageUploadRequestFactory. The result arrives as a MediaImage resource through ApiLoader.
 */
package app.member.repo;

import androidx.lifecycle.MutableLiveData;

import app.api.ImageUploadApi;
import app.course.model.MediaImage;
import app.sync.ManagedLazy;
import app.sync.ResettableRegistry;
import app.util.StringHelpers;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImageUploadRepository {
    public static final KProperty[] requestProperties = new KProperty[] {StringHelpers.createPropertyReference(ImageUploadRepository.class, "imageUploadRequests", "getImageUploadRequests()Lcom/almevik/trainnr/member/repo/requests/ImageUploadRequests;", 0)};
    public static final ImageUploadRepository INSTANCE = new ImageUploadRepository();

    public static final ResettableRegistry loader = new ResettableRegistry();

    public static final ManagedLazy requestHolder$delegate = app.util.ViewUtils.resettableLazy(ImageUploadRepository.loader, ImageUploadRequestFactory.INSTANCE);

    public final MutableLiveData<Resource<MediaImage>> uploadImage(File imageFile, String type) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(type, "type");
        RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), imageFile);
        // Only leading and trailing whitespace is removed. For example, " a.jpg " becomes "a.jpg".
        String partFileName = StringsKt.trim(imageFile.getName()).toString();
        // Multipart "file" part with a Content-Disposition header naming the file
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", partFileName, fileBody);
        String plainFileName = StringsKt.trim(imageFile.getName()).toString();
        // The same trimmed name is sent as a separate plain-text part next to the file part.
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), plainFileName);
        return ApiLoader.LoaderFactory.load$default(ApiLoader.loader, ((ImageUploadApi) requestHolder$delegate.getValue(requestProperties[0])).uploadImage(fileToUpload, filename, type), MediaImage.class, null, null, 12);
    }
}
