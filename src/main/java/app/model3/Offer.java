package app.model3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents an offer (pricing option). Can be a purchase, preorder, rental, etc.
 */

public class Offer implements Serializable {

    


    /**
     * Price label
     */

    public String price;

    /**
     * State of this offer
     */

    public OfferStatus status;

    /**
     * Indicates availability of this offer
     */

    public boolean available;

    /**
     * Date when this offer expires
     */

    public Date validUntil;

    public Date updatedAt;

    /**
     * Describes the state of this offer
     */
    public enum OfferStatus {

        /**
         * Gson reads these lowercase names; an unknown status leaves the field null.
         */
        @SerializedName("purchased")
        PURCHASED("purchased"),

        @SerializedName("restricted")
        RESTRICTED("restricted"),

        @SerializedName("available")
        AVAILABLE("available"),

        @SerializedName("unavailable")
        UNAVAILABLE("unavailable");


        /**
         * mName holds the JSON value, so toString reproduces the serialized form; for example,
         * AVAILABLE gives "available".
         */
        public final String mName;

        OfferStatus(final String s) {
            this.mName = s;
        }

        @Override
        public String toString() {
            return this.mName;
        }
    }
}
