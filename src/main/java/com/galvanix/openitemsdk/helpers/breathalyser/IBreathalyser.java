/*
 * Contract for a breathalyser driver that is started from an activity, reports events to one
 * registered listener, begins a test on activate and is shut down with stopDevice.
 */
package com.galvanix.openitemsdk.helpers.breathalyser;

import android.app.Activity;

public interface IBreathalyser {
    boolean initDevice(Activity activity) throws Exception;
    void stopDevice() throws Exception;
    boolean getDeviceInitialized();
    void setEventListener(BreathalyserEventListener.BreathalyserResultListener listener);
    void activate();
}
