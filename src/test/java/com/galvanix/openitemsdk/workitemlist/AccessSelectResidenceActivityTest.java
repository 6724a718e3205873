package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.provider.Settings;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: the guard's Select Customer step loads the estate's residences from the server, once, for later visits. */
@RunWith(RobolectricTestRunner.class)
public class AccessSelectResidenceActivityTest {

    @Test
    public void aFailedFirstLoadIsFetchedAgainOnTheNextVisit() {
        GuardDevice.workList();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String device = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);

        // The server does not know the device for the first visit, and refuses the list.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-not-enrolled");
        Robolectric.buildActivity(AccessSelectResidenceActivity.class).setup();
        SignedIn.until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));

        // Known again: the next visit loads the four residences.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, device);
        Robolectric.buildActivity(AccessSelectResidenceActivity.class).setup();
        SignedIn.until(() -> OpenItemData.getInstance().customersList != null && OpenItemData.getInstance().customersList.size() == 4);
        assertEquals("A14 - Unit 14", OpenItemData.getInstance().customersList.get(1).CustomerDisplayName);
    }
}
