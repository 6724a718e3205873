package com.onegravity.contactpicker;

import java.io.Serializable;

/**
 * An entry of the picker list. Serializable, because picked contacts are returned in the result
 * Intent.
 */
public interface ContactElement extends Serializable {

    long getId();

    /**
     * ContactElementImpl never returns null or empty here; it uses "---".
     */
    String getDisplayName();
}
