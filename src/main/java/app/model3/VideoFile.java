/*
 * Serializable video file record: format, source and mirror URLs, duration in seconds, codec,
 * encryption metadata, expiry and update dates, plus several deprecated size and quality fields.
 * Equality and hashing use only the deprecated url, so two files that differ only in mirrorUrl or
 * format are equal when their urls match. The Format and Quality enums read JSON strings through
 * Gson's SerializedName and return their string from toString.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import app.model3.encryption.Encryption;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a video file
 */
public class VideoFile implements Serializable {
    


    public Format format;

    /**
     * Deprecated, yet equals and hashCode still depend on it.
     */
    @Deprecated
    public String url;


    /**
     * Not part of equality; two files with different mirrors but the same url are equal.
     */
    public String mirrorUrl;

    /**
     * Video duration in seconds
     */
    public double durationSeconds;

    @Deprecated
    public int width;

    @Deprecated
    public int height;

    /**
     * Quality
     */
    @Deprecated
    public Quality quality;

    /**
     * Size in bytes
     */
    @Deprecated
    public long sizeBytes;

    @Deprecated
    public String checksum;

    /**
     * Provides encryption metadata
     */
    public Encryption encryption;

    public String codec;

    /**
     * When the file expires
     */
    public Date expiresAt;

    /**
     * Legacy date for first creation
     */
    @Deprecated
    public Date createdAtLegacy;

    /**
     * Date for when the file was last updated
     */
    public Date updatedAt;

    /**
     * Gson reads each constant from its SerializedName string, for example "video/mp4" becomes
     * MP4.
     */
    public enum Format  {


        /**
         * Has no SerializedName, so Gson matches it by the constant name NONE; toString gives
         * "None".
         */
        NONE("None"),

        @SerializedName("video/mp4")
        MP4("video/mp4"),

        @SerializedName("video/webm")
        WEBM("video/webm"),

        @SerializedName("vp6/x-video")
        VP6("vp6/x-video");

        public String string;

        Format(String string) {
            this.string = string;
        }

        /**
         * Returns the wire string, for example WEBM gives "video/webm".
         */
        @Override
        public String toString() {
            return string;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, unlike the exact-class checks in other models, so a subclass can equal
        // a VideoFile.
        if (o == null || !(o instanceof VideoFile)) return false;

        VideoFile other = (VideoFile) o;

        // A null url on either side makes the files unequal, even to another null-url file.
        if (this.url == null || other.url == null)
            return false;

        return this.url.equals(other.url);
    }

    @Override
    public int hashCode() {
        // A null url hashes to 0, consistent with equals.
        return url != null ? url.hashCode() : 0;
    }

    @Deprecated
    public enum Quality {


        /**
         * Has no SerializedName, so it maps by its constant name; toString gives "N/A".
         */
        NONE("N/A"),

        @SerializedName("hls")
        HLS("hls"),

        @SerializedName("hd")
        HD("hd"),

        @SerializedName("sd")
        SD("sd"),

        @SerializedName("mobile")
        MOBILE("mobile");

        public String string;

        Quality(String string) {
            this.string = string;
        }

        @Override
        public String toString() {
            return string;
        }
}
}
