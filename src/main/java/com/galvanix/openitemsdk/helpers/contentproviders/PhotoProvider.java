/*
 * Gives callers two ways to turn a photo File into a Uri. One builds a file-scheme Uri stamped
 * with the app package as authority. The other asks androidx FileProvider for a content Uri under
 * the package plus ".fileprovider" authority, which other apps can be granted access to. Both
 * return null on any exception. The ContentProvider overrides serve no data: queries, inserts,
 * deletes and updates all return null or zero.
 */
package com.galvanix.openitemsdk.helpers.contentproviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.galvanix.openitemsdk.OpenItemSDK;

import java.io.File;

public class PhotoProvider extends ContentProvider {
    /**
     * Takes path, query and fragment from Uri.fromFile and rebuilds them with scheme "file" and
     * the package name as authority. The result is still a file Uri, not a content Uri.
     */
    public static Uri getPhotoUri(File fileName) {
        try {
            Uri contentUri = Uri.fromFile(fileName);
            return new Uri.Builder()
                    .authority(OpenItemSDK.getContext().getPackageName())
                    .scheme("file")
                    .path(contentUri.getPath())
                    .query(contentUri.getQuery())
                    .fragment(contentUri.getFragment())
                    .build();
        } catch (Exception e) {
            // Do nothing
        }
        return null;
    }

    /**
     * FileProvider resolves the file against the paths configured for this authority. A file
     * outside those paths, or an authority that is not declared, throws and leads to null here.
     */
    public static Uri getShareablePhotoUri(File fileName) {
        try {
            return FileProvider.getUriForFile(
                    OpenItemSDK.getContext(),
                    OpenItemSDK.getContext().getApplicationContext().getPackageName() + ".fileprovider",
                    fileName);
        } catch (Exception e) {
            // Do nothing
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded. Nothing is set up because the data
        // methods below do no work.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No cursor is ever produced, so any client query through this provider receives null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reporting zero rows tells callers that nothing was deleted. update below does the same.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String selection, String[] selectionArgs) {
        return 0;
    }
}
