/*
 * Holds one logged scan: the item's code, type, action and data, when it was logged, in and out
 * counts, and optional coordinates.
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.util.Date;

public class ScanItem {
    public String ScanItemGuid;
    public String ScanItemCode;
    public String ScanItemType;
    public String ScanItemAction;
    public Date DateLogged;
    public String ScanItemData;
    public int ScanInNumber;
    public int ScanOutNumber;
    public Double Latitude;
    public Double Longitude;

}
