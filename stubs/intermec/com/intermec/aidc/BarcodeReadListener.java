// Stand-in for the Intermec AIDC SDK (com.intermec.aidc, not served here).
package com.intermec.aidc;

public interface BarcodeReadListener {
    void barcodeRead(BarcodeReadEvent event);
}
