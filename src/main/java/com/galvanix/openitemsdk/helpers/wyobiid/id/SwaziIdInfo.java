/*
 * Common read-only view of a decoded Swazi ID's ID number and document number.
 */
package com.galvanix.openitemsdk.helpers.wyobiid.id;

public interface SwaziIdInfo {
    public String getIdNumber();
    public String getDocumentNumber();
}
