/*
 * Groups the callback through which a breathalyser reports events and readings.
 */
package com.galvanix.openitemsdk.helpers.breathalyser;

public interface BreathalyserEventListener {
    public interface BreathalyserResultListener {
        public void onBreathalyserFeedback(BreathalyserEventType type, double result);
    }
}
