/*
 * Lets callers wait on a location call without touching GMS or HMS task types. Listener calls
 * return a Task, so they can be chained.
 */
package com.galvanix.accesscontrol.lib.location;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * A pending result of the device's location services.
 */
public interface Task<TResult> {
    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    TResult getResults();

    Exception getException();

    <E extends Throwable> TResult getResultThrowException(Class<E> c) throws E;

    Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener);

    /**
     * The Executor variants run the listener on that executor. The Activity variants tie the
     * listener to that activity.
     */
    Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> onSuccessListener);

    Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult> onSuccessListener);

    Task<TResult> addOnFailureListener(OnFailureListener onFailureListener);

    Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    Task<TResult> addOnFailureListener(Activity activity, OnFailureListener onFailureListener);
}
