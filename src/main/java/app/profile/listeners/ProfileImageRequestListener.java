/*
 * Glide callbacks for the profile photo load. They reach the views through the ProfileObserver's
 * activity. Both outcomes hide the profile progress bar; only a successful load gives the circular
 * image a border, 5 dp turned into pixels by BaseActivity.dpToPx. Both callbacks return false,
 * which leaves Glide to set the loaded or error image itself.
 */
package app.profile.listeners;

import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ViewIds;
import app.base.ui.BaseActivity;

/** Hides the profile progress bar and adds a border once the photo is loaded. */
public final class ProfileImageRequestListener implements RequestListener {
    public final ProfileObserver observer;

    public ProfileImageRequestListener(ProfileObserver observer) {
        this.observer = observer;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ProgressBar bar = (ProgressBar) observer.activity._$_findCachedViewById(ViewIds.progress_bar_profile);
        app.util.ViewUtils.hide(bar);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ProgressBar bar = (ProgressBar) observer.activity._$_findCachedViewById(ViewIds.progress_bar_profile);
        app.util.ViewUtils.hide(bar);
        CircleImageView image = (CircleImageView) observer.activity._$_findCachedViewById(ViewIds.instructor_img);
        // PhotoOptionClickListener sets this width back to 0 when the photo is removed.
        image.setBorderWidth(BaseActivity.dpToPx(5));
        return false;
    }
}
