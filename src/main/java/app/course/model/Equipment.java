/*
 * Describes one piece of equipment read from JSON, with value equality over its id, name and icon
 * URL. No constructor is declared, so a new instance holds id 0 and null strings until Gson or a
 * caller sets the public fields; equals and hashCode accept those nulls.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Equipment extends androidx.databinding.BaseObservable implements Serializable {

    @SerializedName("equipmentId")
    public int equipmentId;
    @SerializedName("equipmentName")
    public String equipmentName;
    @SerializedName("iconUrl")
    public String iconUrl;

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Equipment) {
                Equipment that = (Equipment)other;
                if(this.equipmentId == that.equipmentId && Intrinsics.areEqual(this.equipmentName, that.equipmentName) && Intrinsics.areEqual(this.iconUrl, that.iconUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A 31-based fold over id, name and icon URL, with null strings counting as 0. For id 2
        // and both strings null, the result is (2*31+0)*31+0 = 1922.
        int result = this.equipmentId * 31;
        String equipmentName = this.equipmentName;
        result = (result + (equipmentName != null?equipmentName.hashCode():0)) * 31;
        String iconUrl = this.iconUrl;
        return result + (iconUrl != null?iconUrl.hashCode():0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Equipment(equipmentId=").append(this.equipmentId).append(", equipmentName=").append(this.equipmentName).append(", iconUrl=").append(this.iconUrl).append(")");
        return sb.toString();
    }
}
