/*
 * Walks through the profile picture flow. The member taps edit in Settings, confirms the upload
 * directions, picks the gallery and returns a photo, and the face is then enrolled, uploaded and
 * its id stored on the contact. The photo is a PNG written to the app's files folder, its size is
 * hinted to Robolectric's bitmap decoder, and a system property tells the face stub which faces to
 * report. The test polls the server's contact until PhotoGuid is set, then checks the upload and
 * the picture URL; the After method clears the property.
 */
package com.galvanix.accesscontrol.modules.settings.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.SettingsFragment;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.stubs.server.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/** Job: the member whose estate enrols faces picks a photo from the gallery in Settings; its face is enrolled and becomes the member's picture. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryTest {

    /**
     * Runs after each test, pass or fail, so the face setting does not reach other tests.
     */
    @After
    public void clearFaces() {
        System.clearProperty("stub.face.faces");
    }

    @Test
    public void aGalleryPhotoOfTheFaceIsEnrolledAndBecomesTheMembersPicture() throws Exception {
        SignedIn.member(SignedIn.TESTER);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "profile.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 480 by 640 ARGB bitmap as PNG, the same size that is hinted to the decoder
            // next.
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The hint makes Robolectric's BitmapFactory report 480 by 640 when this URI is decoded.
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(photo), 480, 640);
        System.setProperty("stub.face.faces", "100,120,300,360,2,-5,0"); // one face, looking at the camera
        MainActivity main = SignedIn.tab(R.string.lblSettingsTitleText);
        // A one-element array lets the lambda below store the fragment it finds, since captured
        // locals must be effectively final.
        SettingsFragment[] settings = new SettingsFragment[1];
        // Waits for both the fragment and its view, because the edit button is looked up in that
        // view.
        SignedIn.until(() -> (settings[0] = SignedIn.find(main.getSupportFragmentManager(), SettingsFragment.class)) != null && settings[0].getView() != null);

        SignedIn.tap(settings[0].getView().findViewById(R.id.btnProfileEdit));
        DialogFragment[] directions = new DialogFragment[1];
        // The wait needs a showing dialog that contains the upload directions title, so a
        // different ActionDialog is not tapped by mistake.
        SignedIn.until(() -> (directions[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ActionDialog")) != null
                && directions[0].getDialog() != null && SignedIn.withText(directions[0].getDialog().getWindow().getDecorView(), "Profile Picture Upload") != null);
        SignedIn.tap(directions[0].getDialog().findViewById(R.id.btnActionDialogPrimaryAction));
        // The chooser is a platform AlertDialog, so it is found through ShadowAlertDialog and not
        // the fragment manager.
        SignedIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Clears the intents recorded earlier so that the next one read is the gallery pick.
        shadowOf(main).clearNextStartedActivities();
        SignedIn.tap(SignedIn.withText(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView(), "Choose from Gallery"));
        SignedIn.until(() -> shadowOf(main).peekNextStartedActivityForResult() != null); // the list's click follows its pressed state
        // Now that the peek above has seen it, getNext removes the gallery intent from the queue.
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Returns the photo's file URI as the picked image through the activity's result path.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The enrolled face is uploaded and becomes the member's picture.
        SignedIn.until(() -> !contract().optString("PhotoGuid").isEmpty());
        // The contract is fetched again here; its PhotoGuid was non-empty on the last poll.
        String guid = contract().getString("PhotoGuid");
        // The stub server's record of uploads must include this id.
        assertTrue(LocalServer.received("uploads").contains(guid));
        // Parsing the fresh contract into AppData lets the repository build the URL from the
        // stored id.
        AppData.getInstance().parse(contract());
        // The URL must end with the image handler path followed by PhotoGuid and the id.
        assertTrue(SettingsRepository.getProfilePictureUrl().endsWith("Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + guid));
    }

    /**
     * Posts to GetContactByDeviceToken with no form fields and blocks until the JSON reply
     * arrives.
     */
    private static JSONObject contract() {
        return SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(
                APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>())).JSONObjectResult;
    }
}
