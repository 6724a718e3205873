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

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

/** Job 25: a guard taps the photo button, the camera writes the photo to the SDK's file provider, the work item keeps it. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    @Test
    public void thePhotoTheCameraTakesIsKeptOnTheWorkItem() throws Exception {
        WorkItem visit = new WorkItem();
        visit.workItemListItem = new WorkItemListItem();
        OpenItemData.getInstance().currentWorkItem = visit;
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();

        activity.findViewById(R.id.photo).findViewById(R.id.button_photo).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.galvanix.accesscontrol.fileprovider", output.getAuthority());
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

        // the camera app writes a 1000x800 photo through the provider and returns
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        PhotoContract kept = (PhotoContract) visit.additionalData.get("photo");
        assertEquals(visit.workItemGuid.toString(), kept.PhotoGuid);
        byte[] jpeg = Base64.decode(kept.PhotoData, Base64.DEFAULT);
        Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertTrue("the photo is scaled down to fit 250x250", stored.getWidth() <= 250 && stored.getHeight() <= 250);
    }
}
