/*
 * Factory that ignores the requested class and builds a MemberViewModel from the stored modelId;
 * the unchecked cast means asking for another type fails with a ClassCastException.
 */
package f.a.a.a.viewmodel.factory;

import app.viewmodel.MemberViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final long modelId;

    public ViewModelFactory(long modelId) {
        this.modelId = modelId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MemberViewModel(modelId);
    }
}
