/*
 * Request wrapper for a list of SelectedTypeAndLevel entries, serialized by Gson under the key
 * selectedTypeAndLevel. equals and hashCode delegate to the list, so equality also depends on how
 * SelectedTypeAndLevel compares its own entries.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import java.util.List;

public final class ListOfSelectedExpertise {
    @SerializedName("selectedTypeAndLevel")
    public List<SelectedTypeAndLevel> selectedTypeAndLevel;

    public ListOfSelectedExpertise(List<SelectedTypeAndLevel> selectedTypeAndLevel) {
        super();
        // Rejects a null list at construction; the public field can still be reassigned later.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedTypeAndLevel, "selectedTypeAndLevel");
        this.selectedTypeAndLevel = selectedTypeAndLevel;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ListOfSelectedExpertise) {
                ListOfSelectedExpertise other = (ListOfSelectedExpertise) o;
                // List equality is order-sensitive, so the same entries in another order do not
                // match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.selectedTypeAndLevel, other.selectedTypeAndLevel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<SelectedTypeAndLevel> value = this.selectedTypeAndLevel;
        // A null value can only occur if the field was set to null after construction; the hash is
        // then 0.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("ListOfSelectedExpertise(selectedTypeAndLevel=");
        return StringHelpers.appendListAndBuild(builder, selectedTypeAndLevel, ")");
    }


}
