package com.onegravity.contactpicker.contact;

/**
 * Order of the picker list: by display name (AUTOMATIC), first name or last name.
 */
public enum ContactSortOrder {
    /**
     * Any value but FIRST_NAME or LAST_NAME keeps the query's display-name order.
     */
    AUTOMATIC,
    FIRST_NAME,
    LAST_NAME
}
