// Stand-in for the Chainway DeviceAPI (com.rscja, not served here).
package com.rscja.deviceapi.exception;

public class ConfigurationException extends Exception {
    public ConfigurationException() {
    }

    public ConfigurationException(String message) {
        super(message);
    }
}
