package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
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

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Job: a guard on a Chainway handheld books a visitor in from the work list: the trigger scans the
 * visitor's South African smart ID card and the licence disc of the car; Done prints the visitor's slip
 * and runs Visitor Entry's steps (Passengers, Licence Disk), then sends the transaction with the visitor,
 * the car's registration and the scanned disk to the server; the next visitor's scan shows on the next entry.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessTransactionActivityTest {

    /**
     * System properties are JVM-wide, so clearing them here keeps one test's printer, print file
     * and face stubs from reaching the next test.
     */
    @After
    public void unplugPrinter() {
        System.clearProperty("stub.printer.ip");
        System.clearProperty("stub.print.file");
        System.clearProperty("stub.face.faces");
    }

    @Test
    public void theScannedVisitorIsSentWithTheTransaction() throws Exception {
        // The scanning tests present the device as a Chainway C72 handheld, the device the trigger
        // key events below come from.
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        // The gate's Epson slip printer on the network.
        System.setProperty("stub.printer.ip", "10.0.0.50");
        // Slips are written to a fresh temp file, so the later check for the visitor's name only
        // sees what this test printed.
        File slips = File.createTempFile("slips", ".txt");
        System.setProperty("stub.print.file", slips.getPath());
        GuardDevice.workList();
        // The work-list row is tapped through the device's intent, so the screen starts with the
        // work item the list set as current.
        ActivityController<AccessTransactionActivity> screen = Robolectric.buildActivity(AccessTransactionActivity.class, GuardDevice.tapIntent("Visitor Entry")).setup();
        AccessTransactionActivity activity = screen.get();
        // Read after setup because the tap replaces the current work item; this reference stays on
        // the first visitor's item.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        assertEquals("Visitor Entry", ((TextView) activity.findViewById(R.id.tvWorkItemTitle)).getText().toString());

        // The card fields are pipe-separated with the surname first ("MOKOENA|THABO JAMES|..."),
        // but the name the screen shows puts the given names first: "THABO JAMES MOKOENA".
        trigger(activity, "MOKOENA|THABO JAMES|M|RSA|8507215109089|21 JUL 1985|RSA|CITIZEN|14 MAR 2019|12345");
        // The scan is handled asynchronously, so the test polls for the name rather than reading
        // it right after the key events.
        SignedIn.until(() -> "THABO JAMES MOKOENA".equals(workItem.visitorName));
        assertTrue(((TextView) activity.findViewById(R.id.tv_identity)).getText().toString().startsWith("THABO JAMES MOKOENA"));
        trigger(activity, DISK);
        SignedIn.until(() -> "CA777123".equals(workItem.vehicleRegNo));
        // each scan beeps, and no exception dialog covers the screen
        SignedIn.assertNoDialogShows("Exception");

        SignedIn.tap(activity.findViewById(R.id.button_done));
        // Visitor Entry's first step asks for an action after Done; tapping "Change Passengers to:
        // 0" books no passengers.
        done(activity, step(activity), "Change Passengers to: 0"); // no passengers
        // step() takes the started activity off the queue, so this call returns the next step,
        // Licence Disk.
        ScanVehicleActivity disk = step(activity);
        trigger(disk, DISK);
        // Done waits until the disk step's first scan has resolved to a display item; tapping Done
        // earlier would finish the step with nothing scanned.
        SignedIn.until(() -> disk.arrayOfScanVehicles.get(0).getDisplayItem() != null);
        done(activity, disk, null);
        SignedIn.until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject sent = uploadedWorkItem(workItem);
        assertEquals("THABO JAMES MOKOENA", sent.getString("visitorName"));
        assertEquals("8507215109089", sent.getJSONObject("Credential").getString("PersonIdentificationNumber"));
        assertEquals("CA777123", sent.getString("vehicleRegNo"));
        // Besides vehicleRegNo, the scanned disk itself travels in scanItems, and that array also
        // carries the registration.
        assertTrue(sent.getJSONArray("scanItems").toString().contains("CA777123"));
        // Printing completes separately from the upload, so the slip file is polled until the name
        // appears.
        SignedIn.until(() -> printed(slips).contains("THABO JAMES MOKOENA"));

        // The next visitor, in the same session: the device has closed the finished screen, and the
        // guard taps the row again more than 5 s after the last one (the list ignores quicker repeats).
        screen.pause().stop().destroy();
        Thread.sleep(3000);
        AccessTransactionActivity next = GuardDevice.tap("Visitor Entry");
        // Taken after the tap, so it is the new visitor's work item and not the first one.
        WorkItem nextItem = OpenItemData.getInstance().currentWorkItem;
        trigger(next, "NAIDOO|PRIYA|F|RSA|9001010123080|01 JAN 1990|RSA|CITIZEN|02 FEB 2020|23456");
        SignedIn.until(() -> "PRIYA NAIDOO".equals(nextItem.visitorName));
        assertTrue(((TextView) next.findViewById(R.id.tv_identity)).getText().toString().startsWith("PRIYA NAIDOO"));
    }

    private static String printed(File slips) {
        try {
            // Reads the whole file on every poll; an I/O failure becomes unchecked so it can be
            // thrown from inside a polling lambda.
            return new String(Files.readAllBytes(slips.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A licence disc scan; the test only relies on it carrying the registration CA777123.
     */
    static final String DISK = "%MVL1CC09%0154%4025T0LS%1%4025T0LSJS41%CA777123%BDS005W%Sedan%TOYOTA%COROLLA%White / Wit%AHT123%E1%2027-01-31%";

    /** The step of the work item that the screen started (a child of its work-list row), as the device shows it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T step(Activity screen) throws Exception {
        // peek leaves the start in the queue; the get on the next line removes it, so each step()
        // call sees the following start.
        SignedIn.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The step is built from the class named in the intent and given that same intent, so it
        // gets the extras the screen put there.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Done on the step, and the action it then asks for (if any); its result goes back to the screen that started it. */
    static void done(Activity screen, Activity step, String action) {
        SignedIn.tap(step.findViewById(R.id.button_done));
        if (action != null) {
            // Waits for a dialog that shows a view with the action's text; a null action skips
            // this, as on Licence Disk.
            SignedIn.until(() -> ShadowDialog.getLatestDialog() != null && SignedIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action) != null);
            SignedIn.tap(SignedIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action));
        }
        SignedIn.until(step::isFinishing);
        // The result is fed back with the step's own intent, so the screen gets it as the reply to
        // the start it made.
        shadowOf(screen).receiveResult(step.getIntent(), shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
    }

    /** The handheld's scan trigger pressed with this code in front of the reader, as the device delivers its key to the screen. */
    public static void trigger(Activity screen, String code) {
        // The scanner stub reads the code from this property, so it must be set before the key is
        // pressed.
        System.setProperty("stub.scan.code", code);
        // The same key code goes down and then up, as one trigger press.
        screen.onKeyDown(139, new KeyEvent(KeyEvent.ACTION_DOWN, 139));
        screen.onKeyUp(139, new KeyEvent(KeyEvent.ACTION_UP, 139));
    }

    @Test
    public void aFacialEnrolmentIsSentWithTheWorkItem() throws Exception {
        GuardDevice.workList();
        AccessTransactionActivity activity = GuardDevice.tap("Facial Enrolment");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        // Tapping Facial Enrolment starts EnrollmentActivity for a result; this test builds it
        // itself from that intent.
        Intent enrol = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EnrollmentActivity.class.getName(), enrol.getComponent().getClassName());
        // The handheld's front camera, which the guard allowed the app.
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the camera must both exist before the enrolment is built; its comment
        // below says it closes when the camera fails.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(front).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)).build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);
        EnrollmentActivity enrolment = Robolectric.buildActivity(EnrollmentActivity.class, enrol).setup().get();
        // Polling the provider future and then idling the main looper lets CameraX finish binding
        // before the check that the enrolment is still open.
        ListenableFuture<ProcessCameraProvider> camera = ProcessCameraProvider.getInstance(app);
        SignedIn.until(camera::isDone);
        shadowOf(Looper.getMainLooper()).idle();
        // CameraX runs on the front camera: the enrolment stays open for the face (it closes when the camera fails).
        assertFalse(enrolment.isFinishing());

        // The camera's next frame shows one face turned to it: the enrolment takes it, and Done sends it.
        System.setProperty("stub.face.faces", "10,10,90,90");
        // The face bitmap is 480x640, while the front camera's stream size is 640x480 and its
        // sensor orientation is 270.
        Bitmap face = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        ImageProxy frame = (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.class, ImageInfo.class},
                (proxy, method, args) -> "toBitmap".equals(method.getName()) ? face : "getImageInfo".equals(method.getName()) ? proxy : method.getReturnType() == int.class ? 0 : null);
        // analyze is called directly with the fake frame instead of waiting for a camera frame.
        ReflectionHelpers.callInstanceMethod(enrolment, "analyze", ReflectionHelpers.ClassParameter.from(ImageProxy.class, frame));
        SignedIn.until(enrolment::isFinishing);
        shadowOf(activity).receiveResult(enrol, shadowOf(enrolment).getResultCode(), shadowOf(enrolment).getResultIntent());
        SignedIn.assertNoDialogShows("Exception");
        SignedIn.tap(activity.findViewById(R.id.button_done));
        // The enrolment's result code travels in the uploaded work item under facialResult.
        assertEquals(5015, uploadedWorkItem(workItem).getJSONObject("facialResult").getInt("ResultCode"));
    }

    /**
     * The work item as the server received it: the guard's device commits asynchronously, so it
     * reaches Files/UploadJSON as the file workitem_&lt;guid&gt;.json, kept in the server's uploads.
     */
    public static JSONObject uploadedWorkItem(WorkItem workItem) throws Exception {
        String name = "workitem_" + workItem.workItemGuid + ".json";
        // The device commits asynchronously, so the server's uploads are polled until the file
        // appears.
        SignedIn.until(() -> find(name) != null);
        // Data holds the work item as Base64 of UTF-8 JSON.
        return new JSONObject(new String(Base64.decode(find(name).getString("Data"), Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    private static JSONObject find(String fileName) {
        try {
            // Re-reads the server's uploads on every call and returns the first entry whose
            // FileName matches, or null while none does.
            JSONArray uploads = new JSONArray(LocalServer.received("uploads"));
            for (int i = 0; i < uploads.length(); i++)
                if (fileName.equals(uploads.getJSONObject(i).getString("FileName"))) return uploads.getJSONObject(i);
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
