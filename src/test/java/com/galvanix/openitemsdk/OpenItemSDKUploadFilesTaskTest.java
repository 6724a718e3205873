/*
 * Runs OpenItemSDK.UploadFilesTask for the signed-in member against the local server. Each test
 * sets the client name, writes one file into the external-files folder named after it, runs the
 * task and expects one answer back and the file gone. The first test also reads the server's JSON
 * answer and checks that the folder itself stays. The second shows a file whose name has no
 * extension is sent too.
 */
package com.galvanix.openitemsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job: the device uploads the files (logs, recordings) it keeps for the estate to Files/UploadJSON. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemSDKUploadFilesTaskTest {

    @Test
    public void uploadsTheEstatesFilesAndDeletesThemAfterwards() throws Exception {
        SignedIn.member();
        // registration keeps the estate's name (RegistrationActivity); the device's files live under it
        OpenItemData.getInstance().setClientName("Dunkirk Estate");
        Context context = RuntimeEnvironment.getApplication();
        // The client name under getExternalFilesDir(null) is the folder the task reads, and the
        // single result below shows the file was found there.
        File dir = new File(context.getExternalFilesDir(null), OpenItemData.getInstance().getClientName());
        dir.mkdirs();
        String name = "log_" + System.nanoTime() + ".txt";
        File log = new File(dir, name);
        byte[] content = "gate 3 scanner restarted\n".getBytes(StandardCharsets.UTF_8);
        Files.write(log.toPath(), content);

        // get() blocks until the task ends and returns one JSON answer string for each file it
        // sent.
        String[] results = new OpenItemSDK.UploadFilesTask(context).execute(SignedIn.MEMBER).get();

        assertEquals(1, results.length);
        JSONObject answer = new JSONObject(results[0]);
        assertEquals(200, answer.getInt("ReturnCode"));
        assertEquals(name, answer.getString("FileName"));
        // The text is 25 bytes in UTF-8, and the server echoes the size it received.
        assertEquals(content.length, answer.getInt("Size"));
        assertFalse("an uploaded file is deleted from the device", log.exists());
        // The upload deletes the file but leaves the client folder in place.
        assertTrue(dir.exists());
    }

    @Test
    public void aFileWithoutAnExtensionIsUploadedToo() throws Exception {
        SignedIn.member();
        OpenItemData.getInstance().setClientName("Dunkirk Estate");
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getExternalFilesDir(null), OpenItemData.getInstance().getClientName());
        dir.mkdirs();
        // No dot in this name, so the task cannot be picking files by their extension.
        String name = "gatelog_" + System.nanoTime();
        File log = new File(dir, name);
        Files.write(log.toPath(), "gate 1 opened\n".getBytes(StandardCharsets.UTF_8));

        String[] results = new OpenItemSDK.UploadFilesTask(context).execute(SignedIn.MEMBER).get();

        assertEquals(1, results.length);
        assertEquals(name, new JSONObject(results[0]).getString("FileName"));
        assertFalse("an uploaded file is deleted from the device", log.exists());
    }
}
