/*
 * Implements BarcodeProcessor by ignoring the barcode and returning a newly constructed
 * CredentialBase on every call.
 */
package com.galvanix.openitemsdk.utils.processors;

import com.galvanix.openitemsdk.helpers.CredentialBase;

public class BlueValleyBarcode implements BarcodeProcessor {
    @Override
    public CredentialBase process(String barcode) {
        return new CredentialBase();
    }
}
