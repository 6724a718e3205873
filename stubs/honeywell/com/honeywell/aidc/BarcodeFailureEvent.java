// Stand-in for the Honeywell Data Collection SDK (com.honeywell.aidc, not served here): a trigger
// pull that decoded nothing.
package com.honeywell.aidc;

import java.util.EventObject;

public class BarcodeFailureEvent extends EventObject {
    public BarcodeFailureEvent(Object source) {
        super(source);
    }
}
