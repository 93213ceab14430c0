/*
 * Captures DiscountOffers; JsonConverters.parseDiscountOffers passes its type to Gson.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.DiscountOffers;

public final class OffersTypeToken extends TypeToken<DiscountOffers> {
}
