package com.onegravity.contactpicker.contact;

/**
 * What the picker shows under each name.
 */
public enum ContactDescription {
    /**
     * Sole constant; rows show the address of the requested type.
     */
    ADDRESS
}
