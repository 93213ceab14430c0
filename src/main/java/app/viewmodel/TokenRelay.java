package app.viewmodel;

import app.webservice.Resource;

import k0.r.e0;

/**
 * Casts each value to Resource and hands it to tokenResource.
 */
public final class TokenRelay<T> implements e0 {
    public final FcmTokenViewModel viewModel;

    @Override
    public void onChanged(Object o) {
        Resource response = (Resource) o;
        viewModel.tokenResource.j(response);
    }

    public TokenRelay(FcmTokenViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
