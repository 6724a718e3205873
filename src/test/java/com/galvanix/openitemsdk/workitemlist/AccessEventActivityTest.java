package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.stubs.server.LocalServer;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDKTest;
import com.garbezo.openitem_facial_sdk.VerificationActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: an access event point, opened from the guard's work list. A scanned student card finds the
 * holder's current event among the estate's access events, which the screen shows and the work
 * item records; a blocked holder is flagged. Staff Attendance also checks the holder's finger on the Chainway
 * reader (stub.finger.template) against the templates of the users feed; Attendance Face Check compares the face
 * in front of the camera (stub.face.faces) with the holder's photo on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessEventActivityTest {

    /** Sipho Khumalo's ID number; the users feed holds his first finger, the access events his day shift. */
    private static final String STAFF_ID = "8501015800088";
    private static final String STAFF_FINGER = "5D1A2122232425262728292A2B2C2D2E2F30";

    @After
    public void clearReaders() {
        // The finger and face readers take their input from these properties. Clearing them keeps
        // one test's finger or face out of the next.
        System.clearProperty("stub.finger.template");
        System.clearProperty("stub.face.faces");
    }

    @Test
    public void scannedCardShowsTheHoldersEvent() throws Exception {
        AccessEventActivity activity = scan("S1234567");

        // The work item keeps the matched event under "user", and e-1 is the scanned card's event.
        assertEquals("e-1", ((AccessEventContract) OpenItemData.getInstance().currentWorkItem.additionalData.get("user")).realmGet$AccessEventGuid());
        assertTrue(message(activity).contains("Event : Graduation"));
    }

    @Test
    public void blockedHolderScannedAfterAnotherIsFlagged() throws Exception {
        AccessEventActivity activity = scan("S1234567");
        WorkItem first = OpenItemData.getInstance().currentWorkItem;
        // The next card sends the first holder's attendance, then shows the next holder.
        activity.BarcodeProcessGeneric("S7654321".getBytes(), "S7654321");
        SignedIn.until(() -> message(activity).contains("BLOCKED!"));

        assertTrue(OpenItemData.getInstance().currentWorkItem.isVisitorBlocked);
        // The first work item is checked as uploaded only after the second scan, with its event
        // still on it.
        assertTrue(AccessTransactionActivityTest.uploadedWorkItem(first).toString().contains("Graduation"));
    }

    @Test
    public void onlyTheHoldersOwnFingerLetsTheShiftThrough() throws Exception {
        // The reported manufacturer and model make the screen use its fingerprint reader.
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        System.setProperty("stub.finger.template", "7B2E1112131415161718191A1B1C1D1E1F20"); // another finger
        GuardDevice.workList();
        AccessEventActivity activity = GuardDevice.tap("Staff Attendance");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        AccessTransactionActivityTest.trigger(activity, STAFF_ID);
        // A failed match shows the red fingerprint and leaves valid as info rather than success.
        SignedIn.until(() -> finger(activity) == R.drawable.fingerprint_red);
        assertEquals("info", workItem.additionalData.get("valid"));
        // Done is refused until a finger has matched.
        SignedIn.tap(activity.findViewById(R.id.button_done));
        SignedIn.until(() -> ShadowDialog.getLatestDialog() != null
                && SignedIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fingerprint Match is Required") != null);

        // The card again, with the holder's own finger on the reader.
        ShadowDialog.getLatestDialog().dismiss();
        // Changed before the second read so that read uses the holder's own finger.
        System.setProperty("stub.finger.template", STAFF_FINGER);
        AccessTransactionActivityTest.trigger(activity, STAFF_ID);
        SignedIn.until(() -> "success".equals(workItem.additionalData.get("valid")));
        // The plain fingerprint icon replaces the red one after a match.
        assertEquals(R.drawable.fingerprint, finger(activity));
        assertTrue(message(activity).contains("Event : Day shift"));
        SignedIn.tap(activity.findViewById(R.id.button_done));
        assertTrue(AccessTransactionActivityTest.uploadedWorkItem(workItem).toString().contains("Day shift"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHoldersOwnFacePassesAndAnotherFails() throws Exception {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        // The holder in front of the camera: the face is the holder's photo on the server.
        AccessEventActivity activity = faceCheck();
        WorkItem holder = OpenItemData.getInstance().currentWorkItem;
        // The stored photo is shown to the camera. camera() returns true only when the camera
        // finishes at once, that is, an immediate match.
        assertTrue(camera(activity, storedFace("05e70000-0000-4000-8000-000000000103")));
        assertEquals("Facial Verification Passed", ShadowToast.getTextOfLatestToast());
        SignedIn.tap(activity.findViewById(R.id.button_done));
        // After a pass the uploaded facialResult carries ResultCode 5013; after a failed check it
        // carries 5014.
        assertEquals(5013, AccessTransactionActivityTest.uploadedWorkItem(holder).getJSONObject("facialResult").getInt("ResultCode"));

        // The card again, shown by someone else: the camera gives up after 10 s.
        Thread.sleep(3000);
        ShadowToast.reset();
        AccessEventActivity next = faceCheck();
        WorkItem other = OpenItemData.getInstance().currentWorkItem;
        // A face other than the holder's keeps the camera running until it gives up, so matched is
        // false.
        assertFalse(camera(next, OpenItemFacialSDKTest.face(false))); // another face: grey rising from top to bottom where the holder's rises from left to right
        assertFalse(ShadowToast.showedToast("Facial Verification Passed"));
        SignedIn.tap(next.findViewById(R.id.button_done));
        assertEquals(5014, AccessTransactionActivityTest.uploadedWorkItem(other).getJSONObject("facialResult").getInt("ResultCode"));
    }

    @Test
    public void backOnTheCameraRecordsNoResult() throws Exception {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        AccessEventActivity activity = faceCheck();
        WorkItem holder = OpenItemData.getInstance().currentWorkItem;
        camera(activity, null);
        // Back on the camera records 5018 on the work item and must not raise an error dialog.
        assertEquals(5018, holder.facialResult.ResultCode);
        assertTrue(ShadowDialog.getLatestDialog() == null
                || SignedIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Error in onActivityResult") == null);
        // The holder is cleared, so Done sends nothing without a face check.
        SignedIn.tap(activity.findViewById(R.id.button_done));
        SignedIn.until(() -> ShadowDialog.getLatestDialog() != null
                && SignedIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Specify the User") != null);
    }

    /** The verification camera the screen opens shows this face (none: the guard presses Back); its result goes back to the screen. Whether it matched at once. */
    private static boolean camera(Activity screen, Bitmap face) {
        // Waits until the screen has asked for the camera, then consumes that request.
        SignedIn.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        VerificationActivity camera = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        if (face == null) camera.getOnBackPressedDispatcher().onBackPressed();
        else OpenItemFacialSDKTest.show(camera, face);
        // Read right after the face is shown and before waiting: if the camera is already
        // finishing, the match was immediate.
        boolean matched = camera.isFinishing();
        SignedIn.until(camera::isFinishing);
        // Robolectric does not route the camera's result, so it is delivered by hand and the main
        // looper is idled to run onActivityResult.
        shadowOf(screen).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return matched;
    }

    /** The holder's photo as the server keeps it. */
    private static Bitmap storedFace(String userGuid) throws Exception {
        // Photos the local server received. The one whose Guid matches is decoded from Base64 PNG
        // data.
        JSONArray uploads = new JSONArray(LocalServer.received("uploads"));
        for (int i = 0; i < uploads.length(); i++)
            if (userGuid.equals(uploads.getJSONObject(i).getString("Guid"))) {
                byte[] png = Base64.decode(uploads.getJSONObject(i).getString("Data"), Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(png, 0, png.length);
            }
        // Fails the test if the server never received this user's photo.
        throw new AssertionError("no photo of " + userGuid);
    }

    private static int finger(AccessEventActivity activity) {
        ImageView finger = activity.findViewById(R.id.fp_image);
        // Returns 0 when no drawable is set, so the comparisons fail instead of throwing.
        return finger.getDrawable() == null ? 0 : shadowOf(finger.getDrawable()).getCreatedFromResId();
    }

    private static AccessEventActivity scan(String card) {
        GuardDevice.workList();
        AccessEventActivity activity = GuardDevice.tap("Attendance");
        activity.BarcodeProcessGeneric(card.getBytes(), card);
        // Returns only once the screen has stored the matched holder on the work item.
        SignedIn.until(() -> OpenItemData.getInstance().currentWorkItem.additionalData.get("user") != null);
        return activity;
    }

    /** Attendance Face Check tapped on the work list and student S2345678's card read: the screen, opening its camera. */
    private static AccessEventActivity faceCheck() {
        AccessEventActivity activity = GuardDevice.tap("Attendance Face Check");
        // The card is read through the shared trigger helper; camera() then waits for the camera
        // the screen opens.
        AccessTransactionActivityTest.trigger(activity, "S2345678");
        return activity;
    }

    private static String message(AccessEventActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_event_message)).getText().toString();
    }
}
