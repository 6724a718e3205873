/*
 * Turns a scanned tag into a UJTag when its data parses, and otherwise keeps the plain tag. When
 * the current work item asks for RFID logging, the chosen tag's toString is saved as an "rfid"
 * upload file. That file is named from the tag ID, with the work item GUID added when present.
 */
package com.galvanix.openitemsdk.helpers.tags;

import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

@SuppressWarnings({"WeakerAccess", "unused", "unchecked"})
public class DataTagHelper {
    private final static String TAG = DataTagHelper.class.getSimpleName();

    public static <T extends DataTag> T parseTag(DataTag tag) {
        String fileName;
        // For example, tag ID "04A1" with a current work item GUID gives "04A1_<guid>"; without a
        // work item or GUID it is just "04A1".
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemGuid != null) {
            fileName = tag.getTagIdHex() + "_" + OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
        } else {
            fileName = tag.getTagIdHex();
        }
        DataTag rfidTag;
        // parseData returns null instead of throwing when neither UJTag layout fits, which selects
        // the fallback branch.
        UJTag parseATag = UJTag.parseData(tag);
        if (parseATag != null) {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got " + parseATag.getClass().getSimpleName());
            // Here currentWorkItem is null-checked, as in the file-name step above.
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldLogRFIDToTextFile())
                APIHelper.saveStringFileForUpload("rfid", fileName, parseATag.toString());
            rfidTag = parseATag;
        } else {
            // The fallback logs the unparsed tag's hex ID and raw data under the same file name.
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldLogRFIDToTextFile())
                APIHelper.saveStringFileForUpload("rfid", fileName, tag.toString());
            rfidTag = tag;
        }
        // The cast is unchecked: a caller expecting UJTag gets a ClassCastException at its
        // assignment when the plain tag is returned.
        return (T) rfidTag;
    }
}
