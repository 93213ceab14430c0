/*
 * Holds one award record whose public fields Gson fills from the JSON keys named in
 * @SerializedName, with the nested image read as a MediaImage. Extending BaseObservable lets data
 * binding observe it. Because MediaImage is also Serializable, the whole object, image included,
 * can go through Java serialization. equals, hashCode and toString work over all six fields, so
 * two awards match only when every field does.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Awards extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("awardsId")
    public Integer awardsId;
    @SerializedName("awardsTitle")
    public String awardsTitle;
    @SerializedName("organizationRecognized")
    public String organizationRecognized;
    @SerializedName("externalSiteLink")
    public String externalSiteLink;
    @SerializedName("issuedDate")
    public String issuedDate;
    @SerializedName("awardImage")
    public MediaImage awardImage;

    /**
     * The no-arg constructor leaves no field null: the id is -1, the strings are empty, and the
     * image is built with defaults mask 3, so both image fields take their MediaImage defaults.
     * Gson uses this constructor, so only the keys the JSON carries replace these values.
     */
    public Awards() {
            awardsId = -1;
            awardsTitle = "";
            organizationRecognized = "";
            externalSiteLink = "";
            issuedDate = "";
            awardImage = new MediaImage((Integer)null, (String)null, 3);
        }

    @Override
    public String toString() {
        return "Awards(awardsId=" + this.awardsId + ", awardsTitle=" + this.awardsTitle + ", organizationRecognized=" + this.organizationRecognized + ", externalSiteLink=" + this.externalSiteLink + ", issuedDate=" + this.issuedDate + ", awardImage=" + this.awardImage + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = (result + h) * 31, where a null field
        // adds 0 and the image is added last without a final multiply. The fields are public and
        // mutable, so changing one after the award is put in a HashSet or used as a HashMap key
        // changes its hash.
        Integer id = this.awardsId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String text = this.awardsTitle;
        int next = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.organizationRecognized;
        result = (next + (text != null ? text.hashCode() : 0)) * 31;
        text = this.externalSiteLink;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.issuedDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        MediaImage image = this.awardImage;
        return result + (image != null ? image.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Awards) {
                    Awards awards = (Awards)other;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                    // the image is compared by MediaImage's own field-by-field equals.
                    if (Intrinsics.areEqual(this.awardsId, awards.awardsId) && Intrinsics.areEqual(this.awardsTitle, awards.awardsTitle) && Intrinsics.areEqual(this.organizationRecognized, awards.organizationRecognized) && Intrinsics.areEqual(this.externalSiteLink, awards.externalSiteLink) && Intrinsics.areEqual(this.issuedDate, awards.issuedDate) && Intrinsics.areEqual(this.awardImage, awards.awardImage)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
}
