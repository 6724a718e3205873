// Stand-in for the Chainway DeviceAPI (com.rscja, not served here).
package com.rscja.deviceapi.interfaces;

public enum ConnectionStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
