/*
 * Toggles the help card inside an exercise list item with a circular reveal centred on the helper
 * close button. Mode 0 makes the card visible and grows it from radius 0. It then hides
 * helper_layout and shows the close button. Mode 1 shrinks the card back to radius 0 and hides it
 * once the animation ends. It then shows helper_layout and hides the close button. Every view is
 * looked up again from the held ViewHolder's itemView on each click, and any mode other than 0 or
 * 1 throws NullPointerException.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.binding.ViewIds;
import app.program.ui.ExerciseAdapter;
import app.sync.HideOnAnimationEnd;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class HelperCardClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Cast to ExerciseAdapter.ViewHolder in both branches, so the views found are those of the
     * item the holder is currently bound to.
     */
    public final Object target;

    public HelperCardClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        View view2;
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                view2 = ((ExerciseAdapter.ViewHolder) this.target).itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
                CardView cardView = (CardView) view2.findViewById(ViewIds.card_view_help);
                View view3 = ((ExerciseAdapter.ViewHolder) this.target).itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
                ImageView imageView = (ImageView) view3.findViewById(ViewIds.helper_close_button);
                // The centre is the midpoint of the close button's bounds. For example, left 600
                // and right 680 give 640, and top 20 and bottom 100 give 60.
                int left = (imageView.getLeft() + imageView.getRight()) / 2;
                int top = (imageView.getTop() + imageView.getBottom()) / 2;
                // The start radius is the distance from that centre to (0, 0): hypot(640, 60) is
                // about 642.8. It shrinks to 0 here.
                Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(cardView, left, top, (float) Math.hypot((double) left, (double) top), 0.0f);
                // The card is hidden only when the animation ends, because hiding it now would
                // remove it before the shrink is seen.
                createCircularReveal.addListener(new HideOnAnimationEnd(cardView));
                createCircularReveal.start();
                view2 = ((ExerciseAdapter.ViewHolder) this.target).itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
                LinearLayout linearLayout = (LinearLayout) view2.findViewById(ViewIds.helper_layout);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.helper_layout");
                // After the card closes, helper_layout comes back and the close button is hidden:
                // the reverse of mode 0's swap.
                ViewUtils.show(linearLayout);
                view = ((ExerciseAdapter.ViewHolder) this.target).itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                ImageView imageView2 = (ImageView) view.findViewById(ViewIds.helper_close_button);
                Intrinsics.checkNotNullExpressionValue(imageView2, "holder.itemView.helper_close_button");
                ViewUtils.hide(imageView2);
                return;
            }
            // Any mode other than 0 or 1 throws NullPointerException here.
            throw null;
        }
        view2 = ((ExerciseAdapter.ViewHolder) this.target).itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        CardView cardView2 = (CardView) view2.findViewById(ViewIds.card_view_help);
        View view4 = ((ExerciseAdapter.ViewHolder) this.target).itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
        ImageView imageView3 = (ImageView) view4.findViewById(ViewIds.helper_close_button);
        int left2 = (imageView3.getLeft() + imageView3.getRight()) / 2;
        int top2 = (imageView3.getTop() + imageView3.getBottom()) / 2;
        // This uses the same centre and radius as mode 1, but grows from 0 to the full distance.
        Animator createCircularReveal2 = ViewAnimationUtils.createCircularReveal(cardView2, left2, top2, 0.0f, (float) Math.hypot((double) left2, (double) top2));
        // Visibility 0 is View.VISIBLE. It is set before start so the growing circle is drawn on a
        // shown card.
        cardView2.setVisibility(0);
        createCircularReveal2.start();
        view2 = ((ExerciseAdapter.ViewHolder) this.target).itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        LinearLayout linearLayout2 = (LinearLayout) view2.findViewById(ViewIds.helper_layout);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "holder.itemView.helper_layout");
        // While the card is open, helper_layout is hidden and the close button is shown, so mode 1
        // can be triggered.
        ViewUtils.hide(linearLayout2);
        view = ((ExerciseAdapter.ViewHolder) this.target).itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        ImageView imageView4 = (ImageView) view.findViewById(ViewIds.helper_close_button);
        Intrinsics.checkNotNullExpressionValue(imageView4, "holder.itemView.helper_close_button");
        ViewUtils.show(imageView4);
    }
}
