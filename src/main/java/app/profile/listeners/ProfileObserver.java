/*
 * Abstract base that holds the profile screen, set once in the constructor, so subclasses and the
 * listeners built from them share one activity.
 */
package app.profile.listeners;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

/**
 * The observer of the loaded profile on the profile screen (ProfileStateObserver); the picture
 * listeners reach the screen through it.
 */
public abstract class ProfileObserver {
    public final MyProfileActivity activity;

    protected ProfileObserver(MyProfileActivity activity) {
        this.activity = activity;
    }
}
