/*
 * Wraps a value so it is handed out once: getEvent returns it on the first call and null after
 * that, while peek always returns it.
 */
package com.galvanix.openitemsdk.utils;

public class Event<T> {
    private T mEvent;
    private boolean mHandled = false;

    public Event(T event) {
        mEvent = event;
    }

    public T getEvent() {
        if (!mHandled) {
            mHandled = true;
            return mEvent;
        } else {
            return null;
        }
    }

    public boolean isHandled() {
        return mHandled;
    }

    public T peek() {
        return mEvent;
    }
}
