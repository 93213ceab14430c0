package app.viewmodel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.data.request.UpdateFCMTokenRequest;
import app.member.repo.FcmTokenRepository;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

/**
 * Writes the FCM token into the shared request and saves it, handing each save result to the view
 * model.
 */
public final class FcmTokenCompleteListener<TResult> implements OnCompleteListener<String> {
    public final FcmTokenViewModel viewModel;
    public final UpdateFCMTokenRequest request;

    @Override
    public final void onComplete(Task<String> task) {
        // If the token task failed, getResult throws here and no save is made.
        String result = task.getResult();
        request.setFcmToken(result);
        FcmTokenRepository.INSTANCE.saveFcmToken(request).observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                String message = resource.message;
                System.out.println((Object) message);
                viewModel.paymentDetailsResource.postValue(resource);
            }
        });
    }

    public FcmTokenCompleteListener(FcmTokenViewModel viewModel, UpdateFCMTokenRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }
}
