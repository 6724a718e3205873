/*
 * Checks that handleReturnCodeOperationResult turns an HTTP 200 reply whose JSON carries
 * ReturnCode 500 into exactly one dialog on the given activity, and that nothing logged under the
 * AccessControlApp tag mentions 702.
 */
package com.galvanix.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;

/** A server reply with a return code is shown to the user as an error. */
@RunWith(RobolectricTestRunner.class)
public class AccessControlApplicationTest {

    @Test
    public void showsOneErrorDialogForAFailedReply() throws Exception {
        // The app is marked as in the foreground, the state in which error dialogs show.
        OpenItemData.getInstance().setIsInBackground(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The (int, String, Exception) constructor is reached by reflection with access forced, to
        // build a reply with status 200, a JSON body and no exception.
        Constructor<HttpResponseResult> reply = HttpResponseResult.class.getDeclaredConstructor(int.class, String.class, Exception.class);
        reply.setAccessible(true);

        AccessControlApplication.handleReturnCodeOperationResult(activity, new WeakReference<View>(activity.getWindow().getDecorView()),
                reply.newInstance(200, "{\"ReturnCode\":500,\"Message\":\"The unit is not on this contract\"}", null));
        // Running the queued main-looper work lets a posted dialog show before the dialogs are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowLog.getLogsForTag("AccessControlApp").stream().noneMatch(log -> log.msg.contains("702")));
    }
}
