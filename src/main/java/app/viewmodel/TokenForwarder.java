/*
 * Observer that reposts each Resource it receives onto the FcmTokenViewModel's tokenResource;
 * postValue lets it run on any thread.
 */
package app.viewmodel;

import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class TokenForwarder implements Observer {
    public final FcmTokenViewModel viewModel;

    @Override
    public void onChanged(Object o) {
        Resource response = (Resource) o;
        viewModel.tokenResource.postValue(response);
    }

    public TokenForwarder(FcmTokenViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
