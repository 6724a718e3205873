package com.onegravity.contactpicker.picture;

/**
 * Shape of the contact badge.
 */
public enum ContactPictureType {
    ROUND
}
