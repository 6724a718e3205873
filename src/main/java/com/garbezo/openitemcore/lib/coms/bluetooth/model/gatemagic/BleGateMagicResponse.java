/*
 * Declares an empty marker class implementing the IBleResponse contract, with no fields.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.model.gatemagic;

import com.garbezo.openitemcore.lib.coms.bluetooth.model.IBleResponse;

public class BleGateMagicResponse implements IBleResponse {
}
