/*
 * Base for listeners that need the order details screen: subclasses pass that screen to the
 * constructor and reach it through the final field this$0.
 */
package app.orders;

import com.almevik.trainnr.member.view.orders.OrderDetailsActivity;

/**
 * A listener of the order details screen that acts for the order it shows (this$0 is that screen);
 * ProgramIdBundler reads the order's program id through it.
 */
public abstract class OrderDetailsListener {
    public final OrderDetailsActivity this$0;

    protected OrderDetailsListener(OrderDetailsActivity owner) {
        this.this$0 = owner;
    }
}
