/*
 * Constant string keys, from Bluetooth proximity and SSID to barcode, image, location and
 * exception, shared by name.
 */
package com.galvanix.accesscontrol.lib.barcode;

public interface BarcodeParameters {
    String PARAM_BT = "BTProximity";
    String PARAM_SSID = "SSID";
    String PARAM_BARCODE = "BARCODE";
    String PARAM_ELAPSED = "ELAPSED";
    String PARAM_IMAGE = "IMAGE";
    String PARAM_LOCATION = "LOCATION";
    String PARAM_EXCEPTION = "EXCEPTION";
}
