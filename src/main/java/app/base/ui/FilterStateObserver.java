package app.base.ui;

import androidx.lifecycle.Observer;

import app.webservice.Resource;

import com.almevik.trainnr.member.view.common.FilterActivity;

public final class FilterStateObserver implements Observer {
    public final FilterActivity activity;

    @Override
    public final void onChanged(Object value) {
        // Status ordinals 0 and 1 dismiss the loader, and any other ordinal leaves it showing, so
        // reordering the status enum changes this.
        int ordinal = ((Resource) value).status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.activity.dismissLoader();
            }
        } else {
            this.activity.dismissLoader();
        }
    }

    public FilterStateObserver(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }
}
