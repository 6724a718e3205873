/*
 * Passes process lifecycle events to the application's annotated handlers: ON_START calls
 * onMoveToForeground, ON_STOP calls onMoveToBackground, and other events do nothing.
 */
package com.galvanix.accesscontrol;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AccessControlApplication_LifecycleAdapter implements GeneratedAdapter {

    final AccessControlApplication mReceiver;

    AccessControlApplication_LifecycleAdapter(AccessControlApplication receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass is ignored because neither handler is bound to every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, it approves each method only once per dispatch, so a
            // handler is not invoked twice.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                mReceiver.onMoveToBackground();
            }
        }
    }
}
