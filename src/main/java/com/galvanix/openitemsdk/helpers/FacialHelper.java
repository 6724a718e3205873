/*
 * Turns a face image, given as a file, a Bitmap or a Base64 string, into a Completable facial
 * verification for a work item. The file and Bitmap overloads convert to Base64 and delegate to
 * the string overload. That overload decides from the work item's credential, list-item settings
 * and prompt flag whether verification is needed, stores the image on the work item, and otherwise
 * completes at once. Errors come back as Completable.error instead of being thrown.
 */
package com.galvanix.openitemsdk.helpers;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.openitemsdk.exceptions.InvalidFacialImageException;
import com.galvanix.openitemsdk.exceptions.NullWorkItemException;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;

import io.reactivex.rxjava3.core.Completable;

import java.io.File;

public class FacialHelper {

    public static Completable PerformFacialVerification(FragmentActivity activity, WorkItem workItem, File file) {
        if (workItem != null) {
            // A null or missing file yields InvalidFacialImageException before any conversion.
            if (file != null && file.exists()) {
                return PerformFacialVerification(activity, workItem, JSONHelper.fileWithPathToBase64(file.getPath()));
            }else {
                return Completable.error(new InvalidFacialImageException());
            }
        } else {
            return Completable.error(new NullWorkItemException());
        }
    }

    public static Completable PerformFacialVerification(FragmentActivity activity, WorkItem workItem, Bitmap bm) {
        if (workItem != null) {
            return PerformFacialVerification(activity, workItem, PhotoHelper.bitmapToBase64(bm));
        } else {
            return Completable.error(new NullWorkItemException());
        }
    }

    public static Completable PerformFacialVerification(FragmentActivity activity, WorkItem workItem, String base64String) {
        if (workItem != null) {
            // With a credential, the two-factor setting decides; without one, the plain facial
            // setting does. Both paths call Verify with the same arguments.
            if (workItem.Credential != null && workItem.workItemListItem.shouldPerform2FactorFacialVerification() && !workItem.hasPromptedFacialVerification){
                workItem.hasPromptedUserFacialVerification = true;
                workItem.facialVerificationImage = base64String;
                return OpenItemFacialSDK.Verify(activity, base64String, 1.0f, 10);
            }else if (workItem.Credential == null && !workItem.hasPromptedFacialVerification && workItem.workItemListItem.shouldPerformFacialVerification()){
                workItem.hasPromptedUserFacialVerification = true;
                workItem.facialVerificationImage = base64String;
                return OpenItemFacialSDK.Verify(activity, base64String, 1.0f, 10);
            }else {
                // When neither condition holds, the result completes at once and the work item is
                // left unchanged.
                return Completable.complete();
            }
        } else {
            return Completable.error(new NullWorkItemException());
        }
    }
}
