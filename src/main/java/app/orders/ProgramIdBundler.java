/*
 * Adds the owner's order program id to a Bundle under "ProgramId" when applied, leaving the bundle
 * untouched while the order details are null.
 */
package app.orders;

import android.os.Bundle;

import app.course.model.OrderDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramIdBundler extends Lambda implements Function1 {
    public final OrderDetailsListener owner;

    public ProgramIdBundler(OrderDetailsListener owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        Bundle receiver = (Bundle) obj;
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The details are looked up through the owner at call time, so the value matches whatever
        // the activity holds when the bundle is built.
        OrderDetails orderDetails = this.owner.this$0.orderDetails;
        if (orderDetails != null) {
            receiver.putInt("ProgramId", orderDetails.programId);
        }
        return Unit.INSTANCE;
    }
}
