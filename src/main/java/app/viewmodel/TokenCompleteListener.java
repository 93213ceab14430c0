/*
 * Completes the push-token request that LoginViewModel.fetchFcmToken started. On success it puts
 * the token into the request, which already holds the user id, saves it through
 * FcmTokenRepository, and relays every emission of that save to loginEvent, printing each message
 * to standard output.
 */
package app.viewmodel;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.data.request.UpdateFCMTokenRequest;
import app.member.repo.FcmTokenRepository;
import app.webservice.Resource;
import app.webservice.Status;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class TokenCompleteListener<TResult> implements OnCompleteListener<String> {

    public final UpdateFCMTokenRequest request;
    public final LoginViewModel viewModel;

    @Override
    public final void onComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure a warning is logged and nothing is saved; loginEvent still reports success,
        // so a missing token never blocks the user.
        if (!task.isSuccessful()) {
            Log.w("PushNotification", "Fetching FCM registration token failed", task.getException());
            viewModel.loginEvent.postValue(new Resource<>(null, null, Status.SUCCESS));
            return;
        }
        UpdateFCMTokenRequest updateFCMTokenRequest = request;
        Object result = task.getResult();
        // The check throws if the task's result is null, so nothing is saved in that case.
        Intrinsics.checkNotNullExpressionValue(result, "task.result");
        updateFCMTokenRequest.setFcmToken((String) result);
        // A new forever observer is added for each completed token request and is never removed,
        // so every later emission of the save also reaches loginEvent.
        FcmTokenRepository.INSTANCE.saveFcmToken(request).observeForever(new Observer() {
            @Override
            public void onChanged(Object obj) {
                Resource resource = (Resource) obj;
                System.out.println((Object) resource.message);
                TokenCompleteListener.this.viewModel.loginEvent.postValue(resource);
            }
        });
    }

    public TokenCompleteListener(LoginViewModel loginViewModel, UpdateFCMTokenRequest updateFCMTokenRequest) {
        this.viewModel = loginViewModel;
        this.request = updateFCMTokenRequest;
    }
}
