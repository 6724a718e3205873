/*
 * Declares a single method that turns a barcode string into a CredentialBase.
 */
package com.galvanix.openitemsdk.utils.processors;

import com.galvanix.openitemsdk.helpers.CredentialBase;

public interface BarcodeProcessor {
    CredentialBase process(String barcode);
}
