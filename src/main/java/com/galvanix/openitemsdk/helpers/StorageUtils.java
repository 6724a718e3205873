package com.galvanix.openitemsdk.helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Storage and USB devices the system lists.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /** True when a block or USB device names SanDisk as its vendor or manufacturer. */
    public static boolean storageListContainsSanDisk() {
        // Block devices give their vendor and USB devices their manufacturer; a match in either is
        // enough.
        return anyFileContains(new File("/sys/block"), "device/vendor")
                || anyFileContains(new File("/sys/bus/usb/devices"), "manufacturer");
    }

    /**
     * False when the directory cannot be listed. Devices without a readable file are skipped.
     */
    private static boolean anyFileContains(File dir, String relativeFile) {
        File[] devices = dir.listFiles();
        if (devices == null) {
            return false;
        }
        for (File device : devices) {
            File file = new File(device, relativeFile);
            if (!file.canRead()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                // Only the first line is compared, ignoring case.
                String line = reader.readLine();
                if (line != null && line.toLowerCase().contains("sandisk")) {
                    return true;
                }
            } catch (Exception ignored) {
                // unreadable entries are skipped
            }
        }
        return false;
    }
}
