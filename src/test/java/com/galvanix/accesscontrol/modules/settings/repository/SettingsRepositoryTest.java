package com.galvanix.accesscontrol.modules.settings.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryTest {

    @Test
    public void aNewProfilePhotoIsUploadedAndBecomesTheMembersPicture() throws Exception {
        SignedIn.member();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "profile.jpg");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        HttpResponseResult uploaded = SignedIn.await(SettingsRepository.UploadMemberProfileImage(photo.getPath(), null));
        assertEquals(200, uploaded.getReturnCode());
        String guid = uploaded.JSONObjectResult.getString("PhotoGuid");

        AppData.getInstance().parse(SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(
                APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>())).JSONObjectResult);
        assertEquals(guid, AppData.getInstance().getMemberProfilePictureGuid());
        assertTrue(SettingsRepository.getProfilePictureUrl().endsWith("Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + guid));
    }
}
