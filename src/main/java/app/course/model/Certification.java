/*
 * Holds one instructor certificate record: Gson maps the JSON keys in @SerializedName onto its
 * public fields and reads the nested certificate image as a MediaImage. Like Awards, it is a
 * BaseObservable for data binding and is Serializable together with its image. Its equals,
 * hashCode and toString cover all five fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Certification extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("instructorCertificateId")
    public Integer instructorCertificateId;
    @SerializedName("certificateTitle")
    public String certificateTitle;
    @SerializedName("academyName")
    public String academyName;
    @SerializedName("issuedDate")
    public String issuedDate;
    @SerializedName("certificateImage")
    public MediaImage certificateImage;

    /**
     * The starting values keep every field non-null: the id is -1, the title, academy and date are
     * empty, and the image is a default one with id -1 and an empty path, because mask 3 sets both
     * bits.
     */
    public Certification() {
            instructorCertificateId = -1;
            certificateTitle = "";
            academyName = "";
            issuedDate = "";
            certificateImage = new MediaImage((Integer)null, (String)null, 3);
        }

    @Override
    public String toString() {
        return "Certification(instructorCertificateId=" + this.instructorCertificateId + ", certificateTitle=" + this.certificateTitle + ", academyName=" + this.academyName + ", issuedDate=" + this.issuedDate + ", certificateImage=" + this.certificateImage + ")";
    }

    @Override
    public int hashCode() {
        // Example: id 2 with every other field null gives 2*31 = 62, then 62*31 = 1922, 1922*31 =
        // 59582 and 59582*31 = 1847042, plus 0 for the image.
        Integer id = this.instructorCertificateId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String text = this.certificateTitle;
        int next = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.academyName;
        result = (next + (text != null ? text.hashCode() : 0)) * 31;
        text = this.issuedDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        MediaImage image = this.certificateImage;
        return result + (image != null ? image.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Certification) {
                    Certification certification = (Certification)other;
                    // Every field must match under null-safe equality. The instanceof check also
                    // rejects null, so equals(null) returns false.
                    if (Intrinsics.areEqual(this.instructorCertificateId, certification.instructorCertificateId) && Intrinsics.areEqual(this.certificateTitle, certification.certificateTitle) && Intrinsics.areEqual(this.academyName, certification.academyName) && Intrinsics.areEqual(this.issuedDate, certification.issuedDate) && Intrinsics.areEqual(this.certificateImage, certification.certificateImage)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
}
