/*
 * Adds callbacks to IAsyncActivity for progress starting, stopping and changing message.
 */
package com.galvanix.openitemsdk;

public interface IAsyncActivityProgress extends IAsyncActivity {
    void onProgressStarted();

    void onProgressStopped();

    void onProgressUpdated(String progressMessage);

    boolean isProgressSupported();
}
