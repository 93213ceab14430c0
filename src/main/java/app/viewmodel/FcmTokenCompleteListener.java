/*
 * Completion callback of the FCM token task. On success it writes the token into the shared
 * UpdateFCMTokenRequest, asks FcmTokenRepository to save it and forwards every save state to
 * paymentDetailsResource. On failure it posts a SUCCESS Resource with no data.
 */
package app.viewmodel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.data.request.UpdateFCMTokenRequest;
import app.member.repo.FcmTokenRepository;
import app.webservice.Resource;
import app.webservice.Status;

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
        // If the token task failed, no save is made; the view model still hears of success, so a
        // missing token never blocks the sign-in.
        if (!task.isSuccessful()) {
            viewModel.paymentDetailsResource.postValue(new Resource<>(null, null, Status.SUCCESS));
            return;
        }
        // getResult is read only after the success check, because it throws on a failed task.
        String result = task.getResult();
        request.setFcmToken(result);
        // Registered with observeForever, so the observer has no lifecycle owner and stays
        // attached after the save; every value the repository emits is forwarded as it is.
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
