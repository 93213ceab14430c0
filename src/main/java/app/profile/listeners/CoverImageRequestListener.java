/*
 * Glide callbacks for the cover image load. They reach the views through the owning
 * ProfileObserver's activity. Both outcomes hide the cover progress bar; a failure shows the cover
 * picture info text and success hides it. Each callback returns false, so Glide goes on with its
 * own handling and puts the loaded or error image on the target.
 */
package app.profile.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding.ViewIds;

/** Hides the cover progress bar; the cover hint stays visible only when loading fails. */
public final class CoverImageRequestListener implements RequestListener {
    public final ProfileObserver observer;

    public CoverImageRequestListener(ProfileObserver observer) {
        this.observer = observer;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ProgressBar bar = (ProgressBar) observer.activity._$_findCachedViewById(ViewIds.progress_bar_cover);
        app.util.ViewUtils.hide(bar);
        TextView info = (TextView) observer.activity._$_findCachedViewById(ViewIds.cover_picture_info);
        app.util.ViewUtils.show(info);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ProgressBar bar = (ProgressBar) this.observer.activity._$_findCachedViewById(ViewIds.progress_bar_cover);
        app.util.ViewUtils.hide(bar);
        TextView info = (TextView) this.observer.activity._$_findCachedViewById(ViewIds.cover_picture_info);
        // Hiding the info text on success also clears a hint left showing by an earlier failed
        // load.
        app.util.ViewUtils.hide(info);
        return false;
    }
}
