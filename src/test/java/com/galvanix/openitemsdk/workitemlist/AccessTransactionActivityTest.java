package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Base64;
import android.util.Size;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.stubs.server.LocalServer;
import com.garbezo.openitem_facial_enrollment_sdk.EnrollmentActivity;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.lifecycle.ProcessCameraProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.nio.charset.StandardCharsets;

/**
 * Job: a guard on a Chainway handheld books a visitor in from the work list: the trigger scans the
 * visitor's South African smart ID card and the licence disc of the car, Done sends the transaction
 * with the visitor and the car's registration to the server; the next visitor's scan shows on the next entry.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessTransactionActivityTest {

    @Test
    public void theScannedVisitorIsSentWithTheTransaction() throws Exception {
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        ActivityController<AccessTransactionActivity> screen = Robolectric.buildActivity(AccessTransactionActivity.class, GuardDevice.tapIntent("Visitor Entry")).setup();
        AccessTransactionActivity activity = screen.get();
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        assertEquals("Visitor Entry", ((TextView) activity.findViewById(R.id.tvWorkItemTitle)).getText().toString());

        trigger(activity, "MOKOENA|THABO JAMES|M|RSA|8507215109089|21 JUL 1985|RSA|CITIZEN|14 MAR 2019|12345");
        SignedIn.until(() -> "THABO JAMES MOKOENA".equals(workItem.visitorName));
        assertTrue(((TextView) activity.findViewById(R.id.tv_identity)).getText().toString().startsWith("THABO JAMES MOKOENA"));
        trigger(activity, "%MVL1CC09%0154%4025T0LS%1%4025T0LSJS41%CA777123%BDS005W%Sedan%TOYOTA%COROLLA%White / Wit%AHT123%E1%2027-01-31%");
        SignedIn.until(() -> "CA777123".equals(workItem.vehicleRegNo));

        activity.findViewById(R.id.button_done).performClick();
        SignedIn.until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject sent = uploadedWorkItem(workItem);
        assertEquals("THABO JAMES MOKOENA", sent.getString("visitorName"));
        assertEquals("8507215109089", sent.getJSONObject("Credential").getString("PersonIdentificationNumber"));
        assertEquals("CA777123", sent.getString("vehicleRegNo"));

        // The next visitor, in the same session: the device has closed the finished screen, and the
        // guard taps the row again more than 5 s after the last one (the list ignores quicker repeats).
        screen.pause().stop().destroy();
        Thread.sleep(3000);
        AccessTransactionActivity next = GuardDevice.tap("Visitor Entry");
        WorkItem nextItem = OpenItemData.getInstance().currentWorkItem;
        trigger(next, "NAIDOO|PRIYA|F|RSA|9001010123080|01 JAN 1990|RSA|CITIZEN|02 FEB 2020|23456");
        SignedIn.until(() -> "PRIYA NAIDOO".equals(nextItem.visitorName));
        assertTrue(((TextView) next.findViewById(R.id.tv_identity)).getText().toString().startsWith("PRIYA NAIDOO"));
    }

    /** The handheld's scan trigger pressed with this code in front of the reader, as the device delivers its key to the screen. */
    public static void trigger(Activity screen, String code) {
        System.setProperty("stub.scan.code", code);
        screen.onKeyDown(139, new KeyEvent(KeyEvent.ACTION_DOWN, 139));
        screen.onKeyUp(139, new KeyEvent(KeyEvent.ACTION_UP, 139));
    }

    @Test
    public void aFacialEnrolmentItemOpensTheEnrolmentOnTheFrontCamera() throws Exception {
        GuardDevice.workList();
        AccessTransactionActivity activity = GuardDevice.tap("Facial Enrolment");

        Intent enrol = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EnrollmentActivity.class.getName(), enrol.getComponent().getClassName());
        // The handheld's front camera, which the guard allowed the app.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(front).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)).build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);
        EnrollmentActivity enrolment = Robolectric.buildActivity(EnrollmentActivity.class, enrol).setup().get();
        ListenableFuture<ProcessCameraProvider> camera = ProcessCameraProvider.getInstance(app);
        SignedIn.until(camera::isDone);
        shadowOf(Looper.getMainLooper()).idle();
        // CameraX runs on the front camera: the enrolment stays open for the face (it closes when the camera fails).
        assertFalse(enrolment.isFinishing());
    }

    /**
     * The work item as the server received it: the guard's device commits asynchronously, so it
     * reaches Files/UploadJSON as the file workitem_&lt;guid&gt;.json, kept in the server's uploads.
     */
    public static JSONObject uploadedWorkItem(WorkItem workItem) throws Exception {
        String name = "workitem_" + workItem.workItemGuid + ".json";
        SignedIn.until(() -> find(name) != null);
        return new JSONObject(new String(Base64.decode(find(name).getString("Data"), Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    private static JSONObject find(String fileName) {
        try {
            JSONArray uploads = new JSONArray(LocalServer.received("uploads"));
            for (int i = 0; i < uploads.length(); i++)
                if (fileName.equals(uploads.getJSONObject(i).getString("FileName"))) return uploads.getJSONObject(i);
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
