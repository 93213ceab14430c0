package app.model3;

import java.io.Serializable;

/**
 * Contains info on how a show can be purchased or leased, using different offers.
 */
public class Pricing implements Serializable {


    /**
     * One slot per offer kind; a kind that is not offered stays null.
     */
    public Offer preorder;

    public Offer purchase;

    public Offer rental;

    public Offer subscription;

    public Offer trial;

    public Offer bundle;

}
