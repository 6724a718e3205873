/*
 * Wraps one GMS task so callers see only the app's Task interface. State getters read the wrapped
 * task directly. Each listener call registers a lambda on that task, and the lambda forwards to
 * the app's listener type. Success and failure therefore reach app code without any GMS listener
 * type.
 */
package com.galvanix.accesscontrol.lib.location.gms;

import android.app.Activity;

import com.galvanix.accesscontrol.lib.location.OnFailureListener;
import com.galvanix.accesscontrol.lib.location.OnSuccessListener;
import com.galvanix.accesscontrol.lib.location.Task;

import java.util.concurrent.Executor;

/**
 * Adapts a GMS task to the app's Task interface. Each add-listener call returns a new wrapper
 * around the task GMS returns.
 */
public class GMSTask<TResult> implements Task<TResult> {

    /**
     * Must not be null, because every state getter and listener call dereferences it.
     */
    private com.google.android.gms.tasks.Task<TResult> mTask;

    public GMSTask(com.google.android.gms.tasks.Task<TResult> t) {
        mTask = t;
    }

    @Override
    public boolean isComplete() {
        // Reports the GMS task's own state at the moment of the call.
        return mTask.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return mTask.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return mTask.isCanceled();
    }

    @Override
    public TResult getResults() {
        // GMS getResult throws when the task is not yet complete or has failed, so check
        // isComplete and isSuccessful first or use a listener.
        return mTask.getResult();
    }

    @Override
    public Exception getException() {
        return null;
    }

    @Override
    public <E extends Throwable> TResult getResultThrowException(Class<E> c) throws E {
        return null;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener) {
        // The lambda converts the GMS success listener into the app's OnSuccessListener.
        return new GMSTask(mTask.addOnSuccessListener(tResult -> {
            // The success listener must not be null; unlike the failure variants, there is no null
            // check here.
            onSuccessListener.onSuccess(tResult);
        }));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        // GMS runs the listener on the given executor instead of the main thread.
        return new GMSTask(mTask.addOnSuccessListener(executor, tResult -> {
            onSuccessListener.onSuccess(tResult);
        }));
    }
    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult>  onSuccessListener) {
        // The activity-scoped GMS listener is removed when that activity stops.
        return new GMSTask(mTask.addOnSuccessListener(activity, tResult -> {
            onSuccessListener.onSuccess(tResult);
        }));
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener onFailureListener) {
        return new GMSTask(mTask.addOnFailureListener(e -> {
            // A null failure listener is accepted, and the failure is then ignored.
            if(onFailureListener != null) {
                onFailureListener.onFailure(e);
            }
        }));
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        return new GMSTask(mTask.addOnFailureListener(executor, e -> {
            if(onFailureListener != null) {
                onFailureListener.onFailure(e);
            }
        }));
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener onFailureListener) {
        return new GMSTask(mTask.addOnFailureListener(activity, e -> {
            if(onFailureListener != null) {
                onFailureListener.onFailure(e);
            }
        }));
    }
}
