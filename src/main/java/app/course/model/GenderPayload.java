/*
 * Wraps the list of Gender entries that Gson reads from the JSON key payload. Two payloads are
 * equal when both lists hold equal genders in the same order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GenderPayload extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("payload")
    public List<Gender> genders;

    public GenderPayload() {
            // An empty list by default means that a response lacking the payload key still yields
            // a list that can be iterated.
            genders = new ArrayList<Gender>();
        }

    @Override
    public String toString() {
        return "PayLoadGender(genders=" + this.genders + ")";
    }

    @Override
    public int hashCode() {
        List<Gender> list = this.genders;
        // List.hashCode combines each Gender's hashCode in order, so equal payloads hash alike.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GenderPayload) {
                    GenderPayload payload = (GenderPayload)other;
                    if (Intrinsics.areEqual(this.genders, payload.genders)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
}
