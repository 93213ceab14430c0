/*
 * Models a subscription package, an id and a title decoded from JSON. It exposes the title through
 * a getter and gives the pair value equality, hashing and a printed form.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class Packages extends BaseObservable implements Serializable {
    @SerializedName("subscriptionPackageId")
    public int subscriptionPackageId;
    @SerializedName("title")
    public String title;

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two packages are equal only when both the id and the title match, and two null
            // titles count as equal.
            return (obj instanceof Packages) && subscriptionPackageId == ((Packages) obj).subscriptionPackageId && Intrinsics.areEqual(title, ((Packages) obj).title);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is subscriptionPackageId*31 plus the title's hash, or 0 for a null title, so id
        // 2 with no title gives 62.
        int result = subscriptionPackageId * 31;
        String packageTitle = title;
        return result + (packageTitle != null ? packageTitle.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Packages(subscriptionPackageId=");
        sb.append(subscriptionPackageId);
        sb.append(", title=");
        sb.append(title);
        sb.append(")");
        return sb.toString();
    }
}
