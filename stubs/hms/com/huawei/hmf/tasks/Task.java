// Stand-in for Huawei HMS Core (not served here): an HMF task. The stand-in's tasks are complete
// when returned (see Tasks); listeners run at once, on the executor or on the activity's UI thread
// when one is given.
package com.huawei.hmf.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(Runnable::run, listener);
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(activity::runOnUiThread, listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        // A listener added before the task is done is dropped here, unlike HMS, which calls it on
        // completion.
        if (isSuccessful()) executor.execute(() -> listener.onSuccess(getResult()));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(Runnable::run, listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(activity::runOnUiThread, listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        if (isComplete() && getException() != null) executor.execute(() -> listener.onFailure(getException()));
        return this;
    }
}
