/*
 * Immutable request body describing the app build, the device, and the user's role and time zone,
 * with each field mapped to a JSON key by Gson. The constructor first swaps in defaults for the
 * arguments whose mask bits are set, then rejects any remaining null, and only then assigns the
 * eight final fields. equals, hashCode and toString all read the same eight fields in declaration
 * order. Instances are Serializable and extend BaseObservable, but no field has a setter, so
 * values never change after construction.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import java.io.Serializable;
import java.util.TimeZone;

public final class AppConfigRequest extends androidx.databinding.BaseObservable implements Serializable {

    @SerializedName("appVersion")
    public final String appVersion;
    @SerializedName("deviceModel")
    public final String deviceModel;
    @SerializedName("deviceName")
    public final String deviceName;
    @SerializedName("devicePlatform")
    public final String devicePlatform;
    @SerializedName("devicePlatformVersion")
    public final String devicePlatformVersion;
    @SerializedName("deviceUuid")
    public final String deviceUuid;
    @SerializedName("role")
    public final String role;
    @SerializedName("timeZone")
    public final String timeZone;

    // Role and time zone take the defaults selected by mask; unselected ones keep the given values.
    public AppConfigRequest(String appVersion, String deviceModel, String deviceName, String devicePlatform, String devicePlatformVersion, String deviceUuid, String role, String timeZone, int mask) {
        super();
        // Bit 64 of mask selects "Member" as the role; without it the given role is kept.
        if ((mask & 64) != 0) {
            role = "Member";
        }

        // Bit 128 replaces the given time zone with the ID of the JVM's default TimeZone at
        // construction time. Only bits 64 and 128 are read, so mask 192 applies both defaults and
        // mask 0 keeps every argument.
        if ((mask & 128) != 0) {
            TimeZone zone = TimeZone.getDefault();
            // Kotlin's check throws if getDefault or getID returned null, naming the expression in
            // the message.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(zone, "TimeZone.getDefault()");
            timeZone = zone.getID();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault().id");
        }

        // These checks run after the mask defaults, so a caller may pass null for role or timeZone
        // when the matching bit is set. A null in any other argument, or in role or timeZone
        // without its bit, makes a check throw before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devicePlatform, "devicePlatform");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devicePlatformVersion, "devicePlatformVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceUuid, "deviceUuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(role, "role");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.appVersion = appVersion;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.devicePlatform = devicePlatform;
        this.devicePlatformVersion = devicePlatformVersion;
        this.deviceUuid = deviceUuid;
        this.role = role;
        this.timeZone = timeZone;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppConfigRequest) {
                AppConfigRequest other = (AppConfigRequest) o;
                // Fields are compared null-safely with Intrinsics.areEqual in declaration order;
                // the first mismatch short-circuits the chain and falls through to return false.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.appVersion, other.appVersion) && kotlin.jvm.internal.Intrinsics.areEqual(this.deviceModel, other.deviceModel) && kotlin.jvm.internal.Intrinsics.areEqual(this.deviceName, other.deviceName) && kotlin.jvm.internal.Intrinsics.areEqual(this.devicePlatform, other.devicePlatform) && kotlin.jvm.internal.Intrinsics.areEqual(this.devicePlatformVersion, other.devicePlatformVersion) && kotlin.jvm.internal.Intrinsics.areEqual(this.deviceUuid, other.deviceUuid) && kotlin.jvm.internal.Intrinsics.areEqual(this.role, other.role) && kotlin.jvm.internal.Intrinsics.areEqual(this.timeZone, other.timeZone)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.appVersion;
        // A null field adds 0, and the total is multiplied by 31 between fields, so identical
        // strings in different fields give different hashes; int overflow simply wraps.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.deviceModel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.deviceName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.devicePlatform;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.devicePlatformVersion;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.deviceUuid;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.role;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.timeZone;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("AppConfigRequest(appVersion=");
        // Each label is written before its value, and the last value and the closing parenthesis
        // go through StringHelpers to finish the text.
        return StringHelpers.appendTwoAndBuild(builder.append(this.appVersion).append(", deviceModel=").append(this.deviceModel).append(", deviceName=").append(this.deviceName).append(", devicePlatform=").append(this.devicePlatform).append(", devicePlatformVersion=").append(this.devicePlatformVersion).append(", deviceUuid=").append(this.deviceUuid).append(", role=").append(this.role).append(", timeZone="), this.timeZone, ")");
    }


}
