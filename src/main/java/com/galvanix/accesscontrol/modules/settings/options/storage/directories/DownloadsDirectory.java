/*
 * Describes the public Downloads directory as a storage location labelled "Downloads".
 */
package com.galvanix.accesscontrol.modules.settings.options.storage.directories;

import android.os.Environment;

public class DownloadsDirectory implements IDirectory {

    @Override
    public String getPath() {
        // Concatenating an empty string turns the File into its path string.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "";
    }

    @Override
    public String getDirectoryLabel() {
        return "Downloads";
    }
}
