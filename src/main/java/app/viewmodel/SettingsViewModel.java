/*
 * Holds two result LiveData for the settings screen: settingsResult for filter data, which
 * SettingsObserver fills, and settingsAction for a generic response.
 */
package app.viewmodel;

import app.model.GenericResponseModel;
import app.course.model.FilterDataResponse;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SettingsViewModel extends ViewModel {

    public MutableLiveData<Resource<FilterDataResponse>> settingsResult = new MutableLiveData<>();
    public MutableLiveData<Resource<GenericResponseModel>> settingsAction = new MutableLiveData<>();
}
