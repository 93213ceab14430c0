package app.webservice;

import k0.r.d0;
import k0.r.e0;

/**
 * Casts each value to Resource and hands it to liveData.
 */
public final class LiveDataForwarder<T> implements e0 {
    public final d0 liveData;

    @Override
    public void onChanged(Object o) {
        Resource response = (Resource) o;
        liveData.j(response);
    }

    public LiveDataForwarder(d0 liveData) {
        this.liveData = liveData;
    }
}
