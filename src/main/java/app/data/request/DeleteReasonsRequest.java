/*
 * Carries a list of integer reason IDs under the JSON key deleteReasons; it defines no equals or
 * hashCode, so instances compare by identity.
 */
package app.data.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DeleteReasonsRequest extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("deleteReasons")
    public List<Integer> deleteReasons;

    public DeleteReasonsRequest() {
        super();
        this.deleteReasons = new ArrayList<>();
    }

    public DeleteReasonsRequest(List<Integer> deleteReasons) {
        super();
        // Stores the caller's list reference as is, without a null check.
        this.deleteReasons = deleteReasons;
    }

}
