/*
 * Describes the Camera folder inside public DCIM as a storage location labelled "Photos".
 */
package com.galvanix.accesscontrol.modules.settings.options.storage.directories;

import android.os.Environment;

public class PhotosDirectory implements IDirectory {

    @Override
    public String getPath() {
        // Appends the Camera subfolder to the public DCIM directory path.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + "Camera";
    }

    @Override
    public String getDirectoryLabel() {
        return "Photos";
    }
}
