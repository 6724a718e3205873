package com.galvanix.accesscontrol.utils;

/**
 * File names for pictures the app takes.
 */
public class FileHelper {

    /**
     * A unique name for a camera image, e.g. IMG_1635250000000.jpg.
     */
    public static String getFilename() {
        // Unique only per millisecond. Two calls within the same millisecond return the same name.
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
