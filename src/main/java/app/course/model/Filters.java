/*
 * Pairs a filter id and name decoded from JSON with a local selection flag. Because that flag is
 * transient, it is left out of Java serialization and, under Gson's default rules, out of JSON
 * too.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Filters implements Serializable {
    @SerializedName("filterId")
    public int filterId;
    @SerializedName("filterName")
    public String filterName;
    public transient boolean isSelected;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Filters) && filterId == ((Filters) obj).filterId && Intrinsics.areEqual(filterName, ((Filters) obj).filterName) && isSelected == ((Filters) obj).isSelected;
        } else {
            return true;
        }
    }

    /**
     * isSelected takes part in both equals and hashCode, so toggling it changes an instance's
     * hash. With filterId 1, a null name and isSelected true, the hash is (31+0)*31+1 = 962.
     */
    public int hashCode() {
        int result = filterId * 31;
        String name = filterName;
        int result2 = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result2 + (isSelected ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Filters(filterId=");
        sb.append(filterId);
        sb.append(", filterName=");
        sb.append(filterName);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
