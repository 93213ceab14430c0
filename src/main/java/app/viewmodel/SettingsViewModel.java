package app.viewmodel;

import app.model.GenericResponseModel;
import app.course.model.FilterDataResponse;
import app.webservice.Resource;

import k0.r.d0;
import k0.r.n0_2;

/**
 * Holds settings results; nothing in this class fills them.
 */
public final class SettingsViewModel extends n0_2 {

    public d0<Resource<FilterDataResponse>> settingsResult = new d0<>();
    public d0<Resource<GenericResponseModel>> settingsAction = new d0<>();
}
