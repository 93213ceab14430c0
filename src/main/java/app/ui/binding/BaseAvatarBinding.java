package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.course.model.Certification;
import app.instructor.ItemClickListener;

/**
 * Holds an avatar image and a name view. contactModel and avatarModel are plain fields with no
 * setters here, so assigning them marks nothing dirty.
 */
public abstract class BaseAvatarBinding extends ViewDataBinding {

    public final CircleImageView avatarView;

    public final TextView nameView;

    public Certification contactModel;

    public ItemClickListener avatarModel;

    public BaseAvatarBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
}
