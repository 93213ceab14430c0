/*
 * Serializable bundle of ImageInfo slots grouped by role. Poster, backdrop, cover, still, logo,
 * icon and banner each have base, Small and Large fields; avatar, thumbnail, hero and preview have
 * one field each. Any slot stays null when the payload omits it, so callers must check each slot
 * they read.
 */
package app.model3;

import java.io.Serializable;

public class ImageSet implements Serializable {

    /**
     * The base slot and its Small and Large variants are separate fields, so one may be present
     * while another is null.
     */
    public ImageInfo poster;

    public ImageInfo posterSmall;

    public ImageInfo posterLarge;

    public ImageInfo backdrop;

    public ImageInfo backdropSmall;

    public ImageInfo backdropLarge;

    public ImageInfo cover;

    public ImageInfo coverSmall;

    public ImageInfo coverLarge;

    public ImageInfo still;

    public ImageInfo stillSmall;

    public ImageInfo stillLarge;

    public ImageInfo logo;

    public ImageInfo logoSmall;

    public ImageInfo logoLarge;

    /**
     * From here, the avatar, thumbnail, hero and preview slots have no size variants.
     */
    public ImageInfo avatar;

    public ImageInfo icon;

    public ImageInfo iconSmall;

    public ImageInfo iconLarge;

    public ImageInfo thumbnail;

    public ImageInfo banner;

    public ImageInfo bannerSmall;

    public ImageInfo bannerLarge;

    public ImageInfo hero;

    public ImageInfo preview;
}
