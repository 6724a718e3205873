// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): a network UHF reader's address.
package com.rscja.deviceapi.entity;

public class UhfIpConfig {
    private final String ip;
    private final int port;

    public UhfIpConfig(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
