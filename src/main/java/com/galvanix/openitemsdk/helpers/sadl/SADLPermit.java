/*
 * Mutable value holder for a card's permit categories and expiry date, filled by the card
 * adapters.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import java.util.Date;

public class SADLPermit {
    public String Categories;
    public Date ExpiryDate;
}
