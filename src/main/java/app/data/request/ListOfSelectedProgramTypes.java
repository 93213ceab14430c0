/*
 * Observable request holding the program type IDs the user selected, serialized by Gson under the
 * key listOfProgramTypes. The list is required at construction, and equals and hashCode delegate
 * to it, so two instances match when their lists hold the same IDs in the same order.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import java.util.List;

public final class ListOfSelectedProgramTypes extends androidx.databinding.BaseObservable {
    @SerializedName("listOfProgramTypes")
    public List<Integer> listOfProgramTypes;

    public ListOfSelectedProgramTypes(List<Integer> listOfProgramTypes) {
        super();
        // Throws on null; an empty list is accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listOfProgramTypes, "listOfProgramTypes");
        this.listOfProgramTypes = listOfProgramTypes;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ListOfSelectedProgramTypes) {
                ListOfSelectedProgramTypes other = (ListOfSelectedProgramTypes) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.listOfProgramTypes, other.listOfProgramTypes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<Integer> value = this.listOfProgramTypes;
        // For the list [2, 4], the hash is (31 * 1 + 2) * 31 + 4 = 1027.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("ListOfSelectedProgramTypes(listOfProgramTypes=");
        // The builder already holds the label, so only the list and the closing parenthesis are
        // passed on.
        return StringHelpers.appendListAndBuild(builder, listOfProgramTypes, ")");
    }


}
