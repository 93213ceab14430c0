/*
 * Wraps the list decoded from the filterData key and hands equality, hashing and printing to that
 * list. Two responses are therefore equal when their lists hold equal elements in the same order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDataResponse {
    @SerializedName("filterData")
    public List<FilterData> filterData;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FilterDataResponse) && Intrinsics.areEqual(filterData, ((FilterDataResponse) obj).filterData);
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<FilterData> data = filterData;
        // A null list, as when the key is absent, hashes to 0.
        if (data != null) {
            return data.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FilterDataResponse(filterData=");
        sb.append(filterData);
        sb.append(")");
        return sb.toString();
    }
}
