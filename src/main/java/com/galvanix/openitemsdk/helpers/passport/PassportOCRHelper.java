/*
 * Starts a passport OCR scan as an activity-for-result, always with request code 15019. On API 21
 * and later it hands off to Rosetta. On older devices it starts the bundled CameraActivity, but
 * only when OpenItemData enables passport MRZ OCR. The result comes back to the given activity's
 * onActivityResult under that request code.
 */
package com.galvanix.openitemsdk.helpers.passport;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.kernal.passportreader.sdk.CameraActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.garbezo.rosetta.Rosetta;

public class PassportOCRHelper {
    private static final String TAG = PassportOCRHelper.class.getSimpleName();

    public static final int OCR_MU_RECOGNITION_TYPE = -99;

    private static final String OCR_PASSPORT_DEVELOPMENT_CODE = "YOUR_DEVCODE_HERE";
    public static final int OCR_PASSPORT_RECOGNITION_TYPE = 13;
    public static final int OCR_MRZ_PASSPORT_RECOGNITION_TYPE = 3000;


    /**
     * Start the PassportOCR
     */
    public static void launchPassportOCR(Activity activity, int recognitionType) {
        // A null activity only logs a warning; nothing is launched and the caller gets no other
        // signal.
        if(activity == null)
        {
            Logger.w(TAG, "Invalid context supplied.");
            return;
        }

        // On this path the recognitionType argument is not used; Rosetta receives only the
        // activity and the request code.
        if(BuildHelper.getSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            Rosetta.launchPassportOCR(activity, 15019);
        }
        else {
            // If MRZ OCR is disabled, the method returns silently without logging.
            if (OpenItemData.getInstance().hasPassportMRZOCR()) {
                try {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    // which OCR to be performed
                    intent.putExtra("nMainId", recognitionType);
                    // devcode
                    intent.putExtra("devcode", OCR_PASSPORT_DEVELOPMENT_CODE);
                    intent.putExtra("flag", 0);
                    intent.putExtra("nCropType", 0);
                    // Both branches use the same request code 15019, so one result handler can
                    // serve either launcher.
                    activity.startActivityForResult(intent, 15019);
                } catch (Exception e) {
                    // Failures while building or starting the intent are logged and swallowed, not
                    // rethrown.
                    Logger.e(TAG, "launchPassportOCR", e);
                }
            }
        }
    }
}
