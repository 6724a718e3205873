/*
 * Declares an empty public class with no fields or methods.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.model;

public class BleRequest {
}
