/*
 * On a success resource with non-null data, passes the data as a ProgramDetail, together with the
 * activity, to BaseActivity.cacheWorkout. Every other status, and null data, is ignored.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import app.course.model.ProgramDetail;
import app.webservice.Resource;

public final class SessionLoadObserver<T> implements Observer<T> {
    public final BaseActivity activity;

    public SessionLoadObserver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource.status.ordinal() == 0) {
            Object data = resource.data;
            if (data != null) {
                BaseActivity baseActivity = this.activity;
                // The cast throws ClassCastException if the resource holds anything but a
                // ProgramDetail.
                BaseActivity.cacheWorkout(baseActivity, (ProgramDetail) data);
            }
        }
    }
}
