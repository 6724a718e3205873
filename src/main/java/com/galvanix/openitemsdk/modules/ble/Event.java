/*
 * Wraps a value so that getEvent hands it out only once and returns null afterwards.
 */
package com.galvanix.openitemsdk.modules.ble;

public class Event<T> {
    private T mEvent;
    private boolean isHandled;

    public Event(T event) {
        this.mEvent = event;
    }

    public T getEvent() {
        if (isHandled) return null;
        isHandled = true;
        return mEvent;
    }

    public boolean isHandled() {
        return isHandled;
    }
}
