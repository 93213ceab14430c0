/*
 * Reacts to a posted Resource only while the activity's view pager shows page index 2. When the
 * status ordinal is 0, it plays the onboarding GIF and runs NavigateToLandingRunnable one second
 * later. When the ordinal is 1, it shows a popup with the resource's message. Any other status
 * does nothing, and a null value is only logged.
 */
package app.onboarding.program;

import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import app.binding.ViewIds;
import app.base.ui.BaseActivity;
import app.webservice.Resource;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ProgramTypeObserver implements Observer {
    public final ProgramTypeActivity activity;

    public ProgramTypeObserver(ProgramTypeActivity programTypeActivity) {
        this.activity = programTypeActivity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (this.activity.getViewPager().getCurrentItem() == 2) {
            if (resource != null) {
                // Branches on the status enum's declaration order, so reordering its constants
                // changes which branch runs.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        this.activity.showConfirmationPopup(resource.message, null, null);
                    }
                } else {
                    ProgramTypeActivity programTypeActivity = this.activity;
                    RequestManager requestManager = Glide.with(programTypeActivity);
                    requestManager.asGif().load(R.drawable.onboarding_animation)
                            .into((ImageView) programTypeActivity._$_findCachedViewById(ViewIds.gif_player));
                    // The navigation runs 1000 ms later on the looper of the thread that delivered
                    // onChanged, after the GIF has started.
                    new Handler().postDelayed(new NavigateToLandingRunnable(programTypeActivity), 1000L);
                }
            } else {
                Log.d("IT", "Error");
            }
        }
    }
}
