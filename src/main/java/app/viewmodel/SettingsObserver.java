package app.viewmodel;

import app.course.model.FilterDataResponse;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.e0;

/**
 * Forwards each filter-data resource into SettingsViewModel.settingsResult without checking its
 * status.
 */
public final class SettingsObserver<T> implements e0<Resource<FilterDataResponse>> {

    public final SettingsViewModel viewModel;

    @Override
    public final void onChanged(Resource<FilterDataResponse> resource) {
        d0<Resource<FilterDataResponse>> liveData = this.viewModel.settingsResult;
        liveData.j(resource);
    }

    public SettingsObserver(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }
}
