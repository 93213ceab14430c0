/*
 * Opens ProgramActivity for the current order's program when clicked, using the same extras lambda
 * as the contact screen.
 */
package app.orders;

import android.os.Bundle;
import android.view.View;

import app.course.model.OrderDetails;

import com.almevik.trainnr.member.view.orders.OrderDetailsActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The activity is passed to the OrderDetailsListener parent and is also kept in this class's own
 * field, which the nested lambda reads.
 */
public final class OpenProgramClickListener extends OrderDetailsListener implements View.OnClickListener {
    public final OrderDetailsActivity activity;

    public OpenProgramClickListener(OrderDetailsActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Fills the launch extras with the order's program id
        final class ProgramIdExtras extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Bundle receiver = (Bundle) obj;
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The order is read when the lambda runs. A null order means ProgramActivity
                // starts without a "ProgramId" extra.
                OrderDetails orderDetails = OpenProgramClickListener.this.activity.orderDetails;
                if (orderDetails != null) {
                    receiver.putInt("ProgramId", orderDetails.programId);
                }
                return Unit.INSTANCE;
            }

            ProgramIdExtras() {
                super(1);
            }
        }
        ViewUtils.openActivity(this.activity, ProgramActivity.class, false, false, new ProgramIdExtras());
    }
}
