/*
 * Serializable pair joining a pricing block with an image set; many model types hold one.
 */
package app.model3;

import java.io.Serializable;

public class Listing implements Serializable{

    public Pricing pricing;

    public ImageSet images;
}
