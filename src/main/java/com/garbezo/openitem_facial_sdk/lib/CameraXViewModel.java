/*
 * Looks up the process-wide CameraX provider lazily and publishes it through LiveData, so
 * observers receive it once the asynchronous lookup finishes.
 */
package com.garbezo.openitem_facial_sdk.lib;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/** View model for interacting with CameraX. */
public final class CameraXViewModel extends AndroidViewModel {
    private static final String TAG = "CameraXViewModel";

    /**
     * Created on the first request and reused after that, so repeated calls share one lookup and
     * one LiveData.
     */
    private MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;

    public CameraXViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ProcessCameraProvider> getProcessCameraProvider() {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = new MutableLiveData<>();
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                    ProcessCameraProvider.getInstance(getApplication());

            // The listener runs on the main executor because LiveData.setValue must be called from
            // the main thread.
            cameraProviderFuture.addListener(
                    () -> {
                        try {
                            // get() returns without waiting because the listener runs only after
                            // the future completes. On failure the error is only logged, and the
                            // LiveData never receives a value.
                            cameraProviderLiveData.setValue(cameraProviderFuture.get());
                        } catch (ExecutionException | InterruptedException e) {
                            // Handle any errors (including cancellation) here.
                            Log.e(TAG, "Unhandled exception", e);
                        }
                    },
                    ContextCompat.getMainExecutor(getApplication()));
        }

        return cameraProviderLiveData;
    }
}
