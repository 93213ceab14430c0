/*
 * Holds one card's details as public String fields, each null until assigned. Extending
 * StripeModel2 gives it a toString that prints the object as JSON through the shared Gson
 * instance. That instance writes null fields too and renames each field to lower case with
 * underscores, so expMonth appears as exp_month while line1 stays line1. equals looks only at
 * whether the argument's fields are null, and hashCode is constant, so the two stay consistent
 * whatever equals answers.
 */
package app.model2;

public final class CardDetails extends StripeModel2 {

    /**
     * Every field is a String, including expMonth and expYear. Each field's name fixes its JSON
     * key under the shared naming policy, so renaming a field changes its output key; for example,
     * cvcCheck is written as cvc_check and addressCountry as address_country.
     */
    public String status;
    public String addressCheck;
    public String zipCheck;
    public String postalCode;
    public String tokenUsage;
    public String last4;
    public String cardType;
    public String funding;
    public String brand;
    public String customerRef;
    public String ownerRef;
    public String fingerprint;
    public String state;
    public String city;
    public String addressZip;
    public String addressCountry;
    public String line1;
    public String line2;

    public String holderName;
    public String billingEmail;

    public String objectType;

    public String country;
    public String cvcCheck;
    public String expMonth;
    public String expYear;
    public String addressLine;

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity check runs before any field is read, so an object equals itself whatever
        // its fields hold.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Because the class is final, this rejects every argument that is not exactly a
        // CardDetails before the cast below, so the cast cannot fail.
        if ( getClass() != obj.getClass() ) {
            return false;
        }
        final CardDetails other = (CardDetails) obj;
        // The nested checks read only other's fields, never this object's own. Control reaches
        // return true only when all 26 declared fields of other are null, and the first non-null
        // field falls through to return false. Example: if other has only city set, it passes
        // holderName, expMonth, addressCheck, addressLine, addressCountry, addressZip and country,
        // then fails at city and returns false.
        if (other.holderName == null) {
            if (other.expMonth == null) {
                if (other.addressCheck == null) {
                    if (other.addressLine == null) {
                        if (other.addressCountry == null) {
                            if (other.addressZip == null) {
                                if (other.country == null) {
                                    if (other.city == null) {
                                        if (other.cvcCheck == null) {
                                            if (other.funding == null) {
                                                if (other.cardType == null) {
                                                    if (other.status == null) {
                                                        if (other.objectType == null) {
                                                            if (other.brand == null) {
                                                                if (other.expYear == null) {
                                                                    if (other.tokenUsage == null) {
                                                                        if (other.customerRef == null) {
                                                                            if (other.ownerRef == null) {
                                                                                if (other.postalCode == null) {
                                                                                    if (other.state == null) {
                                                                                        if (other.fingerprint == null) {
                                                                                            if (other.line1 == null) {
                                                                                                if (other.last4 == null) {
                                                                                                    if (other.line2 == null) {
                                                                                                        if (other.billingEmail == null) {
                                                                                                            if (other.zipCheck == null) {
                                                                                                                return true;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any field of other is non-null.
        return false;
    }
}
