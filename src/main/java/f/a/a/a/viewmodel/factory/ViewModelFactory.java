package f.a.a.a.viewmodel.factory;

import app.viewmodel.MemberViewModel;

import k0.r.n0_2;
import k0.r.p0_2;

public final class ViewModelFactory implements p0_2.b {
    public final long modelId;

    public ViewModelFactory(long modelId) {
        this.modelId = modelId;
    }

    @Override
    public <T extends n0_2> T create(Class<T> modelClass) {
        // Always builds a MemberViewModel for modelId, whatever class is asked for.
        return (T) new MemberViewModel(modelId);
    }
}
