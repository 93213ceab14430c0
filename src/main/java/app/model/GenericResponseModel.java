/*
 * Gson-mapped envelope for a server response carrying an error string, a message, an untyped JSON
 * payload and an integer status. Equality, hashing and toString all cover those four fields,
 * treating nulls as ordinary values, so two responses with the same content compare equal.
 */
package app.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GenericResponseModel {
  @SerializedName("error") public String error;
  @SerializedName("message") public String message;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericResponseModel)) return false;
    GenericResponseModel that = (GenericResponseModel) o;
    // Intrinsics.areEqual counts two nulls as equal, so unset fields do not break equality.
    return Intrinsics.areEqual(error, that.error) && Intrinsics.areEqual(message, that.message) && Intrinsics.areEqual(payload, that.payload) && status == that.status;
  }

  @Override public int hashCode() {
    // Null fields add 0 and each step multiplies by 31, keeping the hash consistent with equals.
    int result = error != null ? error.hashCode() : 0;
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    result = 31 * result + status;
    return result;
  }

  @Override public String toString() {
    return "GenericResponseModel(error=" + error + ", message=" + message + ", payload=" + payload + ", status=" + status + ")";
  }

  /**
   * Stays an unparsed JsonElement, so callers convert it to a concrete type themselves.
   */
  @SerializedName("payload") public JsonElement payload;
  @SerializedName("status") public int status;
}
