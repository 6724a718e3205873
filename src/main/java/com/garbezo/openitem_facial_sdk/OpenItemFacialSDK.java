/*
 * Starts facial verification. It decodes a Base64 enrollment image, normalizes it to a fixed
 * square size and saves it to a file. It then launches VerificationActivity for a result, passing
 * the file path, timeout and maximum distance as extras. The caller later hands the returned
 * Intent to getActivityResult to read the FacialVerificationResult parcel. The returned
 * Completable does its work on subscription and completes once the activity has been started.
 */
package com.garbezo.openitem_facial_sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult;
import com.garbezo.openitem_facial_sdk.lib.ImageUtils;

import io.reactivex.rxjava3.core.Completable;

public class OpenItemFacialSDK {
    private static final String TAG = "OpenItemFacialSDK";

    /**
     * Never assigned, so false is passed as the last normalize argument on every call.
     */
    private static boolean MAINTAIN_ASPECT;

    /**
     * Used as both width and height for normalization, which gives a 112 by 112 target.
     */
    private static int TF_OD_API_INPUT_SIZE = 112;

    public static Completable Verify(final FragmentActivity activity, final String _base64, final float maxDistance, final int timeout ){
        return Completable.create(emitter -> {
            Log.d(TAG, "Verify");
            try{
                // Malformed Base64 throws IllegalArgumentException, which is caught below and sent
                // to onError; decodeByteArray returns null for bytes it cannot decode as an image.
                byte[] decodedString = Base64.decode(_base64, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // The callback receives either a bitmap or a throwable, and only the bitmap branch
                // launches verification.
                ImageUtils.normalize(activity, decodedByte, TF_OD_API_INPUT_SIZE, TF_OD_API_INPUT_SIZE, MAINTAIN_ASPECT).subscribe((bitmap, throwable) -> {
                    Log.d(TAG, "On Image Normalized");
                    if( throwable == null ){
                        // Store Bitmap
                        String PATH = ImageUtils.saveBitmap(activity, bitmap, "enroll.png");
                        Intent verifyIntent = new Intent(activity, VerificationActivity.class);
                        verifyIntent.putExtra(VERIFY_FILE_PATH, PATH);
                        verifyIntent.putExtra(VERIFICATION_TIMEOUT, timeout);
                        verifyIntent.putExtra(VERIFY_MAXIMUM_DISTANCE, maxDistance );
                        Log.d(TAG, "Starting Activity");
                        activity.startActivityForResult(verifyIntent, RESULT_CODE_OPENITEM_FACIAL_VERIFICATION);
                        // Completion only means the activity was launched; the verification
                        // outcome arrives in onActivityResult with this request code.
                        emitter.onComplete();
                    } else {
                        Log.e(TAG, "Exception: "+throwable.toString());
                        emitter.onError(throwable);
                    }
                });
            } catch( Exception e ) {
                Log.d(TAG, "Exception: "+e.toString());
                emitter.onError(e);
            }

        });
    }

    public static ActivityResult getActivityResult(Intent data){
        return new ActivityResult( data );
    }

    public static class ActivityResult {

        private FacialVerificationResult mResult;

        /**
         * The result stays null when the intent or its result extra is missing, so callers must
         * null-check getResult().
         */
        public ActivityResult( Intent intent ){
            if( intent != null && intent.getParcelableExtra(EXTRA_FACIAL_VERIFICATION_RESULT) != null )
                mResult = intent.getParcelableExtra(EXTRA_FACIAL_VERIFICATION_RESULT);
        }

        public FacialVerificationResult getResult(){
            return mResult;
        }

    }

    /**
     * Request code to compare against in onActivityResult. The string constants are intent extra
     * keys, and ActivityResult reads EXTRA_FACIAL_VERIFICATION_RESULT.
     */
    public static final int RESULT_CODE_OPENITEM_FACIAL_VERIFICATION    = 0x07D2;
    public static final String VERIFY_FILE_PATH                         = "VERIFY_FILE_PATH";
    public static final String VERIFICATION_TIMEOUT                     = "VERIFICATION_TIMEOUT";
    public static final String EXTRA_FACIAL_VERIFICATION_RESULT         = "EXTRA_FACIAL_VERIFICATION_RESULT";
    public static final String VERIFY_MAXIMUM_DISTANCE                  = "VERIFY_MAXIMUM_DISTANCE";
}
