/*
 * Wraps the JSON "orders" list. toString, hashCode and equals all delegate to that list, so two
 * responses are equal exactly when their lists hold equal Order elements in the same order, and a
 * null list hashes to 0.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderResponse {
  @SerializedName("orders")
  public List<Order> orders;

  @Override
  public String toString() {
    return "OrderResponse(orders=" + this.orders + ")";
  }

  @Override
  public int hashCode() {
    return this.orders != null ? this.orders.hashCode() : 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OrderResponse) {
        OrderResponse that = (OrderResponse)other;
        return Intrinsics.areEqual(this.orders, that.orders);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
