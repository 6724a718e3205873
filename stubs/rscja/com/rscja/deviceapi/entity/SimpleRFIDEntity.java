// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): an HF card in the field, its UID and
// type.
package com.rscja.deviceapi.entity;

public class SimpleRFIDEntity {
    private final String id;
    private final String type;

    public SimpleRFIDEntity(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
