/*
 * Pairs a numeric platform type id with a platform name, both read by Gson. Unlike the other
 * models it is neither a BaseObservable nor Serializable, and it has only a two-argument
 * constructor.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformType {
    @SerializedName("platformTypeId")
    public int platformTypeId;
    @SerializedName("platform")
    public String platform;

    public PlatformType(int platformTypeId, String platform) {
            this.platformTypeId = platformTypeId;
            this.platform = platform;
        }

    @Override
    public String toString() {
        return "PlatformType(platformTypeId=" + this.platformTypeId + ", platform=" + this.platform + ")";
    }

    @Override
    public int hashCode() {
        // The id is a primitive int, so it is added directly with no null check. Example: id 3 and
        // a null name give 3*31 + 0 = 93.
        int id = this.platformTypeId;
        String name = this.platform;
        return id * 31 + (name != null ? name.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PlatformType) {
                    PlatformType type = (PlatformType)other;
                    // The ids are primitives and compare with ==, while the name uses null-safe
                    // equality.
                    if (this.platformTypeId == type.platformTypeId && Intrinsics.areEqual(this.platform, type.platform)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
}
