/*
 * Callbacks a scanner raises: a decoded barcode with its arguments, a reader opening, and a reader
 * failing to open.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import java.util.EventListener;

public interface ScannerEventListener extends EventListener {
	interface BarcodeScannedListener {
		void onBarcodeEvent(ScannerBaseEventArgs data);
	}

	interface BarcodeReaderOpenedListener {
		void onSuccess();
	}

	interface BarcodeReaderErrorListener {
		void onFailedToOpen();
	}
}
