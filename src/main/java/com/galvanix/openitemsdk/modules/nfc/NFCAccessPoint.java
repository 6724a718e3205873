/*
 * Holds one access point's name, ID and key as parsed by AccessPointHelper. The values are set
 * once in the constructor and only read afterwards.
 */
package com.galvanix.openitemsdk.modules.nfc;

public class NFCAccessPoint {
    /**
     * Serves as the map key in AccessPointHelper.getAccessPoints.
     */
    private String accessPointID;

    private String accessPointName;
    private String accessPointKey;

    public NFCAccessPoint(String accessPointName, String accessPointID, String accessPointKey){
        this.accessPointName = accessPointName;
        this.accessPointID = accessPointID;
        this.accessPointKey = accessPointKey;
    }

    public String getAccessPointName() {
        return accessPointName;
    }

    public String getAccessPointID() {
        return accessPointID;
    }

    public String getAccessPointKey() {
        return accessPointKey;
    }
}
