/*
 * Declares an empty marker class implementing the IBleRequest contract, with no fields.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.model.gatemagic;

import com.garbezo.openitemcore.lib.coms.bluetooth.model.IBleRequest;

public class BleGateMagicRequest implements IBleRequest {
}
