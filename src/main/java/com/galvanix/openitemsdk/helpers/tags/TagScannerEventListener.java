/*
 * Declares the callback that delivers each scanned DataTag to a listener.
 */
package com.galvanix.openitemsdk.helpers.tags;

@SuppressWarnings("unused")
public interface TagScannerEventListener {
    interface TagScannedListener {
        void onTagScanned(DataTag tag);
    }
}
