/*
 * Wraps the list that Gson reads from the JSON key payload into CoolDownVideo elements, and gives
 * value equality, hashing and toString over that one list.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoolDownPayload extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("payload")
    public List<CoolDownVideo> coolDownVideos;

    public CoolDownPayload() {
            // Starting with an empty list means that a response without a payload key leaves
            // callers an empty list rather than null.
            coolDownVideos = new ArrayList<CoolDownVideo>();
    }

    @Override
    public String toString() {
        return "PayLoadCoolDown(coolDownVideos=" + this.coolDownVideos + ")";
    }

    @Override
    public int hashCode() {
        List<CoolDownVideo> videos = this.coolDownVideos;
        // Delegates to List.hashCode, which depends on each CoolDownVideo's hashCode and on
        // element order. A null list hashes to 0.
        return videos != null ? videos.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CoolDownPayload) {
                    CoolDownPayload payload = (CoolDownPayload)other;
                    if (Intrinsics.areEqual(this.coolDownVideos, payload.coolDownVideos)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
}
