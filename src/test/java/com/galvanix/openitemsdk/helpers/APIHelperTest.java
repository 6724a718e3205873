/*
 * Submits a work item through APIHelper.sendWorkItem against the local server in two modes.
 * startWorkItem builds a minimal item, makes it current in OpenItemData and sets a flag that picks
 * online or async commit. Online, the callback carries the server's JSON, whose WorkItemGuid must
 * match the item. Async, the callback reports success, and the test waits until the item's JSON
 * file in the client folder is gone. It then posts a file of the same name and expects an
 * already-exists answer, which shows the server kept the item.
 */
package com.galvanix.openitemsdk.helpers;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.http.HttpMultipartRequestHelper;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** Job: a guard submits a completed work item, online or through the upload folder. */
@RunWith(RobolectricTestRunner.class)
public class APIHelperTest {

    private WorkItem startWorkItem(boolean commitAsync) {
        WorkItem workItem = new WorkItem();
        workItem.workItemListItem = new WorkItemListItem();
        workItem.workItemListItem.WorkItemName = "Visitor Entry";
        // true sends the item through the client's upload folder, and false sends it straight to
        // the server.
        workItem.workItemListItem.setCommitWorkItemAsync(commitAsync);
        OpenItemData.getInstance().currentWorkItem = workItem;
        return workItem;
    }

    @Test
    public void aWorkItemSentOnlineIsReceivedByTheServer() throws Exception {
        // enrol signs the member in and stores the client name, which names the upload folder the
        // async test uses.
        GuardDevice.enrol();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorkItem workItem = startWorkItem(false);
        AtomicReference<JSONObject> answer = new AtomicReference<>();

        // The callback turns a failure into an empty JSON object, so the wait below still ends and
        // getInt then throws JSONException instead of hanging.
        new APIHelper(activity, null).sendWorkItem(new WeakReference<>(null), SignedIn.MEMBER, SignedIn.MEMBER,
                (success, response) -> answer.set(success ? response : new JSONObject()));
        SignedIn.until(() -> answer.get() != null);

        assertEquals(200, answer.get().getInt("ReturnCode"));
        assertEquals(workItem.workItemGuid.toString(), answer.get().getString("WorkItemGuid"));
    }

    @Test
    public void aWorkItemCommittedAsyncIsSavedThenUploadedAndRemoved() throws Exception {
        Context context = GuardDevice.enrol();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorkItem workItem = startWorkItem(true);
        // Where the async commit writes the item: workitem_<guid>.json under the client folder in
        // external files.
        File saved = new File(context.getExternalFilesDir(null) + "/" + OpenItemData.getInstance().getClientName(),
                "workitem_" + workItem.workItemGuid + ".json");
        // A cache-dir file with the same name, so the re-upload sends a name the server already
        // holds while its content differs.
        File copy = new File(context.getCacheDir(), saved.getName());

        AtomicReference<Boolean> sent = new AtomicReference<>();
        new APIHelper(activity, null).sendWorkItem(new WeakReference<>(null), SignedIn.MEMBER, SignedIn.MEMBER, (success, response) -> sent.set(success));
        SignedIn.until(() -> sent.get() != null);
        assertTrue(sent.get());
        // Written to the client's upload folder, uploaded by the upload task, then deleted.
        SignedIn.until(() -> !saved.exists());

        // The server kept it: the same file again is refused as already there.
        java.nio.file.Files.write(copy.toPath(), "{}".getBytes());
        // Posts the copy to Files/UploadJSON for the member, as the upload path does, with no
        // extra form fields.
        String again = new HttpMultipartRequestHelper().multipartRequest(OpenItemData.getInstance().getBaseUrl()
                + "Files/UploadJSON?username=" + SignedIn.MEMBER, new HashMap<>(), copy.getPath(), "UploadedFile", "application/octet-stream");
        // The server's answer is the assertion message, so a failure shows what came back.
        assertTrue(again, again.contains("already exists."));
        assertFalse(saved.exists());
    }
}
