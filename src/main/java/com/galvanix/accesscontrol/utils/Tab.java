/*
 * Supplies a tab's label and drawable as int values.
 */
package com.galvanix.accesscontrol.utils;

public interface Tab {
    public int getLabel();
    public int getDrawable();
}
