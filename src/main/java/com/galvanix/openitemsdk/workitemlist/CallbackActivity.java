/*
 * Base activity that launches another activity for a result and routes the reply to a success or
 * failure callback, and that manages a shared loading overlay with an optional abort button.
 * startActivity stores the callbacks and starts the activity under getActivityCallbackRequestCode;
 * onActivityResult then picks the callback by result code. The loading views come from
 * configureLoading, which must run after the content view is set. It must also run before
 * setLoadingAbortedListener, which only wires the abort button found there.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.Logger;

import java.lang.ref.WeakReference;

public class CallbackActivity extends AppCompatActivity {
    private static final String TAG = CallbackActivity.class.getSimpleName();

    /**
     * One pair of callbacks serves every launch, so a second launch before the first returns
     * replaces them.
     */
    protected CallbackActivityListener.ActivityCallbackSuccess successCallback;
    protected CallbackActivityListener.ActivityCallbackFailure failureCallback;
    protected View loading;
    protected TextView tvLoading;
    protected Button buttonAbort;
    private boolean isShowingLoading = false;
    protected LoadingAbortedListener loadingAbortedListener;

    public WeakReference<View> getWeakContentView() {
        return new WeakReference<>(findViewById(android.R.id.content));
    }
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<>(CallbackActivity.this);
    }

    public void startActivity(Intent intent,
                              CallbackActivityListener.ActivityCallbackSuccess successCallback,
                              CallbackActivityListener.ActivityCallbackFailure failureCallback) {
        Logger.d(getTag(), "startActivity");
        // A null argument leaves the earlier callback in place rather than clearing it.
        if(successCallback != null)
            this.successCallback = successCallback;
        if(failureCallback != null)
            this.failureCallback = failureCallback;

        this.startActivityForResult(intent, getActivityCallbackRequestCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == getActivityCallbackRequestCode()) {
            // Callbacks never receive null; a missing reply becomes an empty Intent.
            if(data == null)
                data = new Intent();
            // Any code other than RESULT_OK, including RESULT_CANCELED, goes to the failure
            // callback.
            if (resultCode != Activity.RESULT_OK) {
                if(failureCallback != null) {
                    try {
                        failureCallback.onFailure(data);
                    }
                    catch (Exception ex) {
                        // Exceptions thrown by a callback are logged here, so they do not escape
                        // result handling.
                        Logger.e(getTag(), "onFailure", ex, true);
                    }
                }
            } else {
                if(successCallback != null) {
                    try {
                        successCallback.onSuccess(data);
                    }
                    catch (Exception ex) {
                        Logger.e(getTag(), "onSuccess", ex, true);
                    }
                }
            }
        }
    }

    protected String getTag() { return TAG; };

    protected void configureLoading() {
        loading = findViewById(R.id.loading);
        tvLoading = findViewById(R.id.tv_loading);
        buttonAbort = (Button) findViewById(R.id.button_loading);
        // Clears the abort listener; a click handler already on the button still hides the overlay
        // but then finds no listener to call.
        loadingAbortedListener = null;
    }
    protected void setLoadingAbortedListener(LoadingAbortedListener loadingAbortedListener) {
        this.loadingAbortedListener = loadingAbortedListener;

        if(buttonAbort != null)
            buttonAbort.setOnClickListener(view -> {
                hideLoading();

                if(this.loadingAbortedListener != null)
                    this.loadingAbortedListener.onLoadingAborted();
            });
    }
    protected boolean isShowingLoading() {
        return isShowingLoading;
    }
    protected void showLoading() {
        showLoading("Loading...");
    }
    protected void showLoading(String message) {
        // The flag is set even when no overlay view was found, so isShowingLoading reflects the
        // calls made, not what is on screen.
        isShowingLoading = true;
        if(loading != null) {
            loading.setVisibility(View.VISIBLE);

            if(tvLoading != null)
                tvLoading.setText(message);

        }
    }
    protected void hideLoading() {
        isShowingLoading = false;
        if(loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    interface LoadingAbortedListener {
        void onLoadingAborted();
    }

    /**
     * Subclasses can override this to use another code; onActivityResult ignores results that
     * carry any other code.
     */
    protected int getActivityCallbackRequestCode() {
        return 22223;
    }
}
