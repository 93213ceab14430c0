/*
 * Wraps the payload list of DeleteReason items and takes equality and hash from that list, element
 * by element and in order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteReasons extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("payload")
    public List<DeleteReason> payload = new ArrayList();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteReasons) {
                DeleteReasons other = (DeleteReasons) obj;
                if (Intrinsics.areEqual(this.payload, other.payload)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<DeleteReason> list = this.payload;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeleteReasons(deleteReasons=");
        sb.append(this.payload);
        sb.append(")");
        return sb.toString();
    }
}
