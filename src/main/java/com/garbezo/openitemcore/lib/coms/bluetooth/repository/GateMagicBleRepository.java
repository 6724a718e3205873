/*
 * Holds two package-private UUID fields for the request and response characteristics, both parsed
 * from one identical string.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.repository;

import java.util.UUID;

public class GateMagicBleRepository {

    UUID CHARACTERISTIC_REQUEST_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    UUID CHARACTERISTIC_RESPONSE_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
}
