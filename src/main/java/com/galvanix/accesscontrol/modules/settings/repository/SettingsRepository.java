package com.galvanix.accesscontrol.modules.settings.repository;

import android.net.Uri;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.exceptions.InvalidProfilePictureException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.ImageHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Static repository that contains any useful user account settings
 */
public class SettingsRepository {

    /**
     * Method to upload the member profile image to the web service
     * @param path Image path to load and upload from the device
     * @param uri Image uri to load and upload from another source
     * @return Http Response From Upload
     */
    public static Single<HttpResponseResult> UploadMemberProfileImage(final String path, final Uri uri) {
        // Make sure the path and uri are not both missing
        if(StringHelper.isNullOrEmpty(path) && uri == null) {
            // Fails fast before any work when neither source is given, so callers always get an
            // error Single rather than an exception.
            return Single.error(new InvalidProfilePictureException("Empty Image"));
        }

        // Create parameters for Request
        Map<String, Object> params = new HashMap();

        // The base url is placed directly before the path, so it is expected to end with a slash.
        String url = MessageFormat.format("{0}Contacts/PhotoUploadJSON", AppData.getInstance().getBaseUrl());

        // Make sure we can convert the image to Base 64 String
        String imgBase64 = ImageHelper.convertToBase64(path,800f);

        // Try and fix base 64 string
        if(StringHelper.isNullOrEmpty(imgBase64)) {
            // The uri is only a fallback, used when the path gave no image; its path is read as a
            // local file path.
            File imageFile = uri != null ? new File(uri.getPath()) : null;
            if(imageFile != null && imageFile.exists()) {
                imgBase64 = ImageHelper.convertToBase64(imageFile.getAbsolutePath(), 800f);
            } else {
                // Also reached when the uri is null or points to no existing file, even if a path
                // was supplied but could not be converted.
                return Single.error(new InvalidProfilePictureException("Invalid Image Path"));
            }
        }

        // Add Photo data to parameters
        params.put("PhotoData", imgBase64);

        // Upload the image to the web service
        return HttpClientHelper.volleyPOSTWithObservable(url, params);
    }

    /**
     * Method to get the profile picture url for current user
     *
     * @return Full Profile Picture url
     */
    public static String getProfilePictureUrl() {
        final String guid = AppData.getInstance().getMemberProfilePictureGuid();
        if(!StringHelper.isNullOrEmpty(guid)) {
            // An empty path is passed so the base url is used as is, with the image handler path
            // and guid appended.
            return APIHelper.getBaseUrlWithPathString("") + String.format("Data/Image.ashx?DrawImageType=Photo&PhotoGuid=%s", guid);
        }

        // An empty string rather than null means no profile picture guid is set.
        return "";
    }
}
