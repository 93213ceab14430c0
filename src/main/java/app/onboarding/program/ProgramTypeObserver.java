package app.onboarding.program;

import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import app.binding.ViewIds;
import app.base.ui.BaseActivity;
import app.webservice.Resource;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity;

import k0.r.e0;

public final class ProgramTypeObserver<T> implements e0 {
    public final ProgramTypeActivity activity;

    public ProgramTypeObserver(ProgramTypeActivity programTypeActivity) {
        this.activity = programTypeActivity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        // Results are handled only while the pager shows page 2, the goals page. Results arriving
        // on any other page are dropped.
        if (ProgramTypeActivity.getViewPager(this.activity).getCurrentItem() == 2) {
            if (resource != null) {
                // Ordinal 0 plays the onboarding animation and then leaves. Ordinal 1 shows
                // resource.message in a popup. Any other status does nothing.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        BaseActivity.showConfirmationPopup$default(this.activity, resource.message, null, null, 6, null);
                    }
                } else {
                    ProgramTypeActivity programTypeActivity = this.activity;
                    f.c.a.j requestManager = f.c.a.b.e(programTypeActivity);
                    requestManager.f(f.c.a.n.w.g.c.class).a(f.c.a.j.Z1).A(R.drawable.onboarding_animation)
                            .y((ImageView) programTypeActivity._$_findCachedViewById(ViewIds.gif_player));
                    // Navigation is posted 1000 ms later, so the animation shows before the
                    // activity finishes.
                    new Handler().postDelayed(new NavigateToLandingRunnable(programTypeActivity), 1000L);
                }
            } else {
                Log.d("IT", "Error");
            }
        }
    }
}
