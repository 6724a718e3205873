/*
 * Follows a photo from the camera intent to the uploaded work item. The test taps the photo button
 * and checks that the capture intent asks the camera to write to a file-provider URI with write
 * permission. It then plays the camera's part by writing a JPEG through the content resolver and
 * returning RESULT_OK, taps Done and decodes the uploaded Base64 photo.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

/** Job 25: a guard taps the photo button, the camera writes the photo to the SDK's file provider, Done sends it with the work item. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    @Test
    public void thePhotoTheCameraTakesIsKeptOnTheWorkItem() throws Exception {
        GuardDevice.workList();
        TakePhotoActivity activity = GuardDevice.tap("Take Photo");
        // Held so that the upload can be looked up for this item after Done.
        WorkItem visit = OpenItemData.getInstance().currentWorkItem;

        SignedIn.tap(activity.findViewById(R.id.photo).findViewById(R.id.button_photo));

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.galvanix.accesscontrol.fileprovider", output.getAuthority());
        // Without FLAG_GRANT_WRITE_URI_PERMISSION, a camera app in another package could not write
        // to the provider URI.
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

        // the camera app writes a 1000x800 photo through the provider and returns
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // 1000x800 is larger than 250 on both sides, so the size check at the end passes only
            // if the screen scales the photo down.
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null: with EXTRA_OUTPUT set, the photo is read from the URI and not
        // from the result intent.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        SignedIn.tap(activity.findViewById(R.id.button_done));

        JSONObject kept = AccessTransactionActivityTest.uploadedWorkItem(visit).getJSONObject("additionalData").getJSONObject("photo");
        // The photo is tied to its work item by carrying the item's GUID.
        assertEquals(visit.workItemGuid.toString(), kept.getString("PhotoGuid"));
        byte[] jpeg = Base64.decode(kept.getString("PhotoData"), Base64.DEFAULT);
        // decodeByteArray returns null if the bytes are not an image, and the size check below
        // would then throw.
        Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Both sides are checked, so a photo that is narrowed to 250 but keeps its height still
        // fails.
        assertTrue("the photo is scaled down to fit 250x250", stored.getWidth() <= 250 && stored.getHeight() <= 250);
    }
}
