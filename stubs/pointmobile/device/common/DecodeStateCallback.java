// Stand-in for the Point Mobile scanner SDK (device.common / device.sdk, not served here): told of
// scanner state changes on the given handler's thread.
package device.common;

import android.os.Handler;

public abstract class DecodeStateCallback {
    public final Handler mHandler;

    public DecodeStateCallback(Handler handler) {
        this.mHandler = handler;
    }

    public abstract void onChangedState(int state);
}
