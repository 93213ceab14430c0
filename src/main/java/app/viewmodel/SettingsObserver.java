/*
 * Relays each filter-data result into SettingsViewModel.settingsResult through postValue, so it
 * may be called from a background thread while the screen sees the value on the main thread.
 */
package app.viewmodel;

import app.course.model.FilterDataResponse;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SettingsObserver implements Observer<Resource<FilterDataResponse>> {

    public final SettingsViewModel viewModel;

    @Override
    public final void onChanged(Resource<FilterDataResponse> resource) {
        MutableLiveData<Resource<FilterDataResponse>> liveData = this.viewModel.settingsResult;
        liveData.postValue(resource);
    }

    public SettingsObserver(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }
}
