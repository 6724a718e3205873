/*
 * Fragment counterpart of the activity-result routing: startActivity stores the success and
 * failure callbacks and launches under REQUEST_CODE_CALLBACKFRAGMENT, and onActivityResult calls
 * the callback that matches the result code. It also shows and hides a loading overlay found in a
 * given content view. Unlike the activity, it has no abort button and does not track whether the
 * overlay is showing.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;

public class CallbackFragment extends Fragment implements CallbackActivityListener {
    /**
     * Differs from the 22223 used by CallbackActivity, so the two base classes match different
     * requests.
     */
    public static final int REQUEST_CODE_CALLBACKFRAGMENT = 22222;
    protected View loading;
    protected TextView tvLoading;
    protected ActivityCallbackSuccess successCallback;
    protected ActivityCallbackFailure failureCallback;
    public void startActivity(Intent intent,
                              ActivityCallbackSuccess successCallback,
                              ActivityCallbackFailure failureCallback){
        // As in the activity, a null argument keeps the previously stored callback.
        if(successCallback != null)
            this.successCallback = successCallback;

        if(failureCallback != null)
            this.failureCallback = failureCallback;

        startActivityForResult(intent,getActivityCallbackRequestCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == getActivityCallbackRequestCode()) {
            // Same rules as the activity: a null reply becomes an empty Intent, and any non-OK
            // code goes to the failure callback.
            if(data == null)
                data = new Intent();
            if (resultCode != Activity.RESULT_OK) {
                if(failureCallback != null) {
                    try {
                        failureCallback.onFailure(data);
                    }
                    catch (Exception ex) {
                        // Callback exceptions are recorded through the Crashlytics helper instead
                        // of being rethrown.
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
            } else {
                if(successCallback != null) {
                    try {
                        successCallback.onSuccess(data);
                    }
                    catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
            }
        }
    }
    protected void configureLoading(WeakReference<View> weakContentView) {
        // A null reference skips setup, leaving loading null so that showLoading and hideLoading
        // do nothing.
        if (weakContentView == null)
            return;
        loading = weakContentView.get().findViewById(R.id.loading);
        tvLoading = weakContentView.get().findViewById(R.id.tv_loading);
    }

    protected void showLoading() {
        showLoading("Loading...");
    }
    protected void showLoading(String message) {
        if(loading != null) {
            loading.setVisibility(View.VISIBLE);

            if(tvLoading != null)
                tvLoading.setText(message);
        }
    }
    protected void hideLoading() {
        if(loading != null) {
            loading.setVisibility(View.GONE);
        }
    }


    protected int getActivityCallbackRequestCode() {
        return REQUEST_CODE_CALLBACKFRAGMENT;
    }
}
