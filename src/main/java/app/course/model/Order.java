/*
 * Records one order read from JSON: the order id, program name, status, the date as text and as a
 * long timestamp, a re-order flag and a subscription type. equals, hashCode and toString take all
 * seven fields in declaration order. The two date forms are compared separately, so orders with
 * the same timestamp but different date text are not equal.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Order {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("programName")
    public String programName;
    @SerializedName("orderStatus")
    public String orderStatus;
    @SerializedName("orderDate")
    public String orderDate;
    @SerializedName("canReOrder")
    public boolean canReOrder;
    /**
     * equals compares the timestamp with !=. hashCode uses Long.hashCode, which XORs the upper and
     * lower 32 bits, so all 64 bits affect the hash.
     */
    @SerializedName("orderDateTimeStamp")
    public long orderDateTimeStamp;
    @SerializedName("subscriptionType")
    public String subscriptionType;

    public String toString() {
        StringBuilder builder = new StringBuilder("Order(orderId=");
        builder.append(this.orderId);
        builder.append(", programName=");
        builder.append(this.programName);
        builder.append(", orderStatus=");
        builder.append(this.orderStatus);
        builder.append(", orderDate=");
        builder.append(this.orderDate);
        builder.append(", canReOrder=");
        builder.append(this.canReOrder);
        builder.append(", orderDateTimeStamp=");
        builder.append(this.orderDateTimeStamp);
        builder.append(", subscriptionType=");
        builder.append(this.subscriptionType);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        String orderId = this.orderId;
        int lastHash = 0;
        // Starts from orderId's hash with no seed. For example, with all strings null, canReOrder
        // true and timestamp 0, the first four fields give 0, then ((0 + 1) * 31 + 0) * 31 = 961,
        // which is returned unchanged when subscriptionType is null.
        int result = (orderId != null ? orderId.hashCode() : 0) * 31;
        String programName = this.programName;
        result = (result + (programName != null ? programName.hashCode() : 0)) * 31;
        String orderStatus = this.orderStatus;
        result = (result + (orderStatus != null ? orderStatus.hashCode() : 0)) * 31;
        String orderDate = this.orderDate;
        result = (result + (orderDate != null ? orderDate.hashCode() : 0)) * 31;
        int canReOrderHash = this.canReOrder ? 1 : 0;
        result = (((result + canReOrderHash) * 31) + Long.hashCode(this.orderDateTimeStamp)) * 31;
        String subscriptionType = this.subscriptionType;
        if (subscriptionType != null) {
            lastHash = subscriptionType.hashCode();
        }
        return result + lastHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Order) {
                Order order = (Order) obj;
                // A null string field matches only null. canReOrder and the timestamp compare by
                // value.
                if (!Intrinsics.areEqual(this.orderId, order.orderId) || !Intrinsics.areEqual(this.programName, order.programName) || !Intrinsics.areEqual(this.orderStatus, order.orderStatus) || !Intrinsics.areEqual(this.orderDate, order.orderDate) || this.canReOrder != order.canReOrder || this.orderDateTimeStamp != order.orderDateTimeStamp || !Intrinsics.areEqual(this.subscriptionType, order.subscriptionType)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
