/*
 * Observer that reposts each Resource it receives onto the MutableLiveData given at construction;
 * postValue lets it run on any thread.
 */
package app.webservice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LiveDataForwarder<T> implements Observer {
    public final MutableLiveData liveData;

    @Override
    public void onChanged(Object o) {
        Resource response = (Resource) o;
        liveData.postValue(response);
    }

    public LiveDataForwarder(MutableLiveData liveData) {
        this.liveData = liveData;
    }
}
