/*
 * Holds app-wide settings decoded from JSON through Gson's SerializedName keys, and gives them
 * value equality, hashing and a debug string over all eleven fields. appForceLogout and
 * appForceUpdate are primitive booleans, so a missing key reads as false. userPhoneNumberExists
 * and onboardingCompleted are boxed and stay null when absent, which lets callers tell a value
 * that was not sent from false.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfigData extends BaseObservable implements Serializable {
    @SerializedName("appVersion")
    public String appVersion;
    @SerializedName("faqUrl")
    public String faqUrl;
    @SerializedName("termsAndCondUrl")
    public String termsAndCondUrl;
    @SerializedName("privacyPolicyUrl")
    public String privacyPolicyUrl;
    @SerializedName("appForceLogout")
    public boolean appForceLogout;
    @SerializedName("appForceUpdate")
    public boolean appForceUpdate;
    @SerializedName("supportPhone")
    public String supportPhone;
    @SerializedName("userPhoneNumberExists")
    public Boolean userPhoneNumberExists;
    @SerializedName("introVideoUrl")
    public String introVideoUrl;
    @SerializedName("transitionVideoUrl")
    public String transitionVideoUrl;
    @SerializedName("onboardingCompleted")
    public Boolean onboardingCompleted;

    @Override
    public boolean equals(Object obj) {
        // The identity check returns true at once. Otherwise every field must match, and strings
        // and boxed Booleans are compared through Intrinsics.areEqual, so two nulls count as equal
        // and a null never equals a non-null value.
        if (this != obj) {
            return (obj instanceof AppConfigData) && Intrinsics.areEqual(appVersion, ((AppConfigData) obj).appVersion) && Intrinsics.areEqual(faqUrl, ((AppConfigData) obj).faqUrl) && Intrinsics.areEqual(termsAndCondUrl, ((AppConfigData) obj).termsAndCondUrl) && Intrinsics.areEqual(privacyPolicyUrl, ((AppConfigData) obj).privacyPolicyUrl) && appForceLogout == ((AppConfigData) obj).appForceLogout && appForceUpdate == ((AppConfigData) obj).appForceUpdate && Intrinsics.areEqual(supportPhone, ((AppConfigData) obj).supportPhone) && Intrinsics.areEqual(userPhoneNumberExists, ((AppConfigData) obj).userPhoneNumberExists) && Intrinsics.areEqual(introVideoUrl, ((AppConfigData) obj).introVideoUrl) && Intrinsics.areEqual(transitionVideoUrl, ((AppConfigData) obj).transitionVideoUrl) && Intrinsics.areEqual(onboardingCompleted, ((AppConfigData) obj).onboardingCompleted);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String version = appVersion;
        // Each step adds one field's hash, using 0 for null, and then multiplies by 31, in
        // declaration order. Reordering fields therefore changes every hash; for example, a null
        // appVersion and a null faqUrl leave the running value at 0 after the first two steps.
        int result = (version != null ? version.hashCode() : 0) * 31;
        String faq = faqUrl;
        int result2 = (result + (faq != null ? faq.hashCode() : 0)) * 31;
        String terms = termsAndCondUrl;
        int result3 = (result2 + (terms != null ? terms.hashCode() : 0)) * 31;
        String privacyPolicy = privacyPolicyUrl;
        int result4 = (result3 + (privacyPolicy != null ? privacyPolicy.hashCode() : 0)) * 31;
        // The primitive flags add 1 or 0, while the boxed Booleans below add Boolean.hashCode,
        // which is 1231 for true and 1237 for false, or 0 when they are null.
        int result5 = (result4 + (appForceLogout ? 1 : 0)) * 31;
        int result6 = (result5 + (appForceUpdate ? 1 : 0)) * 31;
        String phone = supportPhone;
        int result7 = (result6 + (phone != null ? phone.hashCode() : 0)) * 31;
        Boolean phoneExists = userPhoneNumberExists;
        int result8 = (result7 + (phoneExists != null ? phoneExists.hashCode() : 0)) * 31;
        String intro = introVideoUrl;
        int result9 = (result8 + (intro != null ? intro.hashCode() : 0)) * 31;
        String transition = transitionVideoUrl;
        int result10 = (result9 + (transition != null ? transition.hashCode() : 0)) * 31;
        Boolean onboarded = onboardingCompleted;
        // The last field is added without the trailing multiply by 31.
        return result10 + (onboarded != null ? onboarded.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AppConfigData(appVersion=");
        sb.append(appVersion);
        sb.append(", faqUrl=");
        sb.append(faqUrl);
        sb.append(", termsAndCondUrl=");
        sb.append(termsAndCondUrl);
        sb.append(", privacyPolicyUrl=");
        sb.append(privacyPolicyUrl);
        sb.append(", appForceLogout=");
        sb.append(appForceLogout);
        sb.append(", appForceUpdate=");
        sb.append(appForceUpdate);
        sb.append(", supportPhone=");
        sb.append(supportPhone);
        // The printed labels for the last four fields differ from their field names and JSON keys
        // (isPhoneNumberSaved, introUrl, transitionUrl, isOnBoardingComplete), so log searches
        // need these labels.
        sb.append(", isPhoneNumberSaved=");
        sb.append(userPhoneNumberExists);
        sb.append(", introUrl=");
        sb.append(introVideoUrl);
        sb.append(", transitionUrl=");
        sb.append(transitionVideoUrl);
        sb.append(", isOnBoardingComplete=");
        sb.append(onboardingCompleted);
        sb.append(")");
        return sb.toString();
    }
}
