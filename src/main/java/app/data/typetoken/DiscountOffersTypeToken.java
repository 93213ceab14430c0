/*
 * Supplies the DiscountOffers type through getType(), as OffersTypeToken does.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.DiscountOffers;

public final class DiscountOffersTypeToken extends TypeToken<DiscountOffers> {
}
