/*
 * Wraps a value so it is handed out once: the first getEvent returns it and marks it handled,
 * later calls return null, and peek returns it every time without changing the handled flag.
 */
package com.galvanix.accesscontrol.utils;

public class Event<T> {

    private T mEvent;
    private boolean mHandled = false;

    public Event(T event) {
        mEvent = event;
    }

    public T getEvent() {

        if (mHandled == false) {
            mHandled = true;
            return mEvent;
        }

        return null;
    }

    public boolean isHandled() {
        return mHandled;
    }

    public T peek() {
        return mEvent;
    }

}
