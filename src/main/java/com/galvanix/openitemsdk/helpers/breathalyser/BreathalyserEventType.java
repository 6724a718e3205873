/*
 * States and outcomes that a breathalyser reports to its result listener.
 */
package com.galvanix.openitemsdk.helpers.breathalyser;

public enum BreathalyserEventType {
    OFFLINE,
    ONLINE,
    BLOW,
    BLOWING,
    BREATH,
    RESULT,
    ERROR,
    WAIT
}
