package com.galvanix.openitemsdk.helpers.scanners;

import java.util.ArrayList;
import java.util.EventListener;

/**
 * Tagging callback classes
 */
public interface ScannerTagEventListener extends EventListener {

    // Callback interface for getting Tag Success
    interface TagReaderSuccessListener {
        /**
         * Receives every tag value from one read. ScannerService forwards each value as a separate
         * event.
         */
        void onSuccess(ArrayList<String> data);
    }

    // Callback interface for getting Tag Fail
    interface TagReaderFailureListener {
        void onFailure();
    }

    // Callback interface for getting Tag Critical Error
    interface TagReaderCriticalErrorListener {
        void onCriticalError();
    }
}
