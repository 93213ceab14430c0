/*
 * Declares an abstract data binding for a member home screen. It keeps final references to several
 * lists, title and status texts, an avatar, a movable add button, a background image, a scroll
 * view and a content layout. Three nested TitleImageBinding sections are stored as fields and
 * attached as contained bindings of this one. Only the member view model is mutable, and
 * subclasses supply setHomeViewModel to assign it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MemberViewModel;

import com.almevik.trainnr.member.components.MovableFloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractHomeBinding extends ViewDataBinding {
    /**
     * Passes obj, view and i straight to ViewDataBinding, then copies the view arguments into the
     * final fields. Each section binding is assigned to its field before the null check, so the
     * field is set even when the argument is null and only the containment step is skipped.
     */
    public AbstractHomeBinding(Object obj, View view, int i, TextView textView, TextView textView2, TitleImageBinding titleImageBinding, RecyclerView recyclerView, Barrier barrier, RecyclerView recyclerView2, TitleImageBinding titleImageBinding2, TitleImageBinding titleImageBinding3, RecyclerView recyclerView3, Guideline guideline, Guideline guideline2, Guideline guideline3, TextView textView3, RecyclerView recyclerView4, NestedScrollView nestedScrollView, TextView textView4, RecyclerView recyclerView5, TextView textView5, TextView textView6, CircleImageView circleImageView, MovableFloatingActionButton movableFloatingActionButton, ImageView imageView, CardView cardView, TextView textView7, LinearLayout linearLayout) {
        super(obj, view, i);
        this.titleView = textView2;
        this.headerSection = titleImageBinding;
        // Each of the three TitleImageBinding arguments gets this binding as its containing binding.
        // A null argument is skipped rather than dereferenced.
        if (titleImageBinding != null) {
            setContainedBinding(titleImageBinding);
        }
        this.primaryList = recyclerView;
        this.secondaryList = recyclerView2;
        this.firstSection = titleImageBinding2;
        if (titleImageBinding2 != null) {
            setContainedBinding(titleImageBinding2);
        }
        this.secondSection = titleImageBinding3;
        if (titleImageBinding3 != null) {
            setContainedBinding(titleImageBinding3);
        }
        this.tertiaryList = recyclerView3;
        this.gridList = recyclerView4;
        this.scrollView = nestedScrollView;
        this.feedList = recyclerView5;
        this.subtitleView = textView6;
        this.statusView = textView5;
        this.avatarImage = circleImageView;
        this.addButton = movableFloatingActionButton;
        this.backgroundImage = imageView;
        this.contentLayout = linearLayout;
    }

    public final CircleImageView avatarImage;
    public final ImageView backgroundImage;
    public final LinearLayout contentLayout;
    /**
     * A MovableFloatingActionButton from the member components package, so any click or drag
     * handling comes from that class rather than from this binding.
     */
    public final MovableFloatingActionButton addButton;
    public final RecyclerView feedList;
    /**
     * firstSection, headerSection and secondSection hold nested bindings, not views. The
     * constructor registered them with setContainedBinding.
     */
    public final TitleImageBinding firstSection;
    public final RecyclerView gridList;
    public final TitleImageBinding headerSection;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final TitleImageBinding secondSection;
    public final NestedScrollView scrollView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final RecyclerView tertiaryList;
    public final TextView titleView;
    /**
     * The only non-final field. The constructor never sets it, so it stays null until a subclass
     * assigns it.
     */
    public MemberViewModel viewModel;

    /**
     * Abstract setter for viewModel. The concrete binding decides how assigning it marks views for
     * rebinding.
     */
    public abstract void setHomeViewModel(MemberViewModel memberViewModel);
}
