/*
 * Persists a remote access point keyed by RemoteCode and offers static helpers that parse that
 * code. A code is split on "-": the first piece is the access point name followed by a
 * two-character relay, and the second piece, if present, is the key. For example "GATE01-ABC"
 * gives name "GATE", relay "01" and key "ABC".
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class RemoteContract extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface {
    /**
     * String values equal to the names of the RemoteCode, RemoteName and APType fields.
     */
    public static final String REMOTE_FIELD_REMOTE_CODE = "RemoteCode";
    public static final  String REMOTE_FIELD_REMOTE_NAME = "RemoteName";
    public static final String REMOTE_FIELD_REMOTE_AP_TYPE = "APType";

    /**
     * Type values for RemoteType; nothing in this class compares against them.
     */
    public static final String REMOTE_TYPE_BLE = "BLE";
    public static final String REMOTE_TYPE_ONLINE = "ONLINE";

    @PrimaryKey
    public String RemoteCode;

    public String RemoteName;
    public String RemoteType;
    public String APType;

    /**
     * Boxed flag that can be null; isDisabled unboxes it and throws NullPointerException when it
     * is null.
     */
    public Boolean Disabled;

    public boolean isDisabled() {
        return realmGet$Disabled();
    }

    public void setDisabled(boolean disabled) {
        realmSet$Disabled(disabled);
    }

    public RemoteContract () {

    }

    public RemoteContract(String remoteCode, String remoteName, String remoteType, String apType, Boolean disabled) {
        realmSet$RemoteCode(remoteCode);
        realmSet$RemoteName(remoteName);
        realmSet$RemoteType(remoteType);
        realmSet$APType(apType);
        realmSet$Disabled(disabled);
    }

    public String getRemoteType() {
        return realmGet$RemoteType();
    }

    // The relay is the last two characters of the access point part of the code
    public static String getRelay(RemoteContract deviceContract) {
        // A null contract gives "", but a contract with a null or empty code gets an empty array
        // from getAP, and reading apData[0] then throws ArrayIndexOutOfBoundsException.
        if (deviceContract == null)
            return  "";
        String[] apData  = getAP(deviceContract);
        String relay = apData[0];
        // Takes the last two characters of the first piece, "GATE01" giving "01"; a first piece
        // shorter than two characters throws StringIndexOutOfBoundsException.
        relay = relay.substring(relay.length() - 2, relay.length());
        return  relay;
    }

    /**
     * An empty string splits to one empty piece, so it reaches the substring with length 0 and
     * throws.
     */
    public static String getRelay(String apCode) {
        if (apCode == null)
            return  "";
        String[] apData  = getAP(apCode);
        String relay = apData[0];
        relay = relay.substring(relay.length() - 2, relay.length());
        return  relay;
    }

    public static String getAPName(RemoteContract deviceContract) {
        if (deviceContract == null)
            return  "";
        return  getAPName(deviceContract.realmGet$RemoteCode());
    }

    public static String getAPName(String apCode) {
        if (apCode == null)
            return  "";
        String[] apData  = getAP(apCode);
        String apName = apData[0];
        // Drops the last two characters, so "GATE01" gives "GATE"; a code with no "-" uses the
        // whole string as the first piece.
        apName = apName.substring(0, apName.length() - 2);
        return  apName;
    }

    // Splits a code of the form "<name><relay>-<key>"
    private static String[] getAP(String accessPoint) {
        if (accessPoint == null)
            return new String[]{};
        // String.split drops trailing empty pieces, so "GATE01-" gives only "GATE01"; "A-B-C"
        // gives three pieces, and the helpers read only the first two.
        return accessPoint.split("-");
    }

    private static String[] getAP(RemoteContract deviceContract) {
        return  deviceContract == null || StringHelper.isNullOrEmpty(deviceContract.realmGet$RemoteCode())
                ? new String[] {}
                : getAP(deviceContract.realmGet$RemoteCode());
    }

    public static String getAPKey(RemoteContract deviceContract) {
        return  deviceContract == null || StringHelper.isNullOrEmpty(deviceContract.realmGet$RemoteCode())
                ? ""
                : getAPKey(deviceContract.realmGet$RemoteCode());
    }

    public static String getAPKey(String apCode) {
        String[] apData  = getAP(apCode);
        // A code with fewer than two pieces, including a null code, has no key and gives "".
        return apData.length < 2 ? "" : apData[1];
    }

    //region Realm accessors
    public String realmGet$RemoteCode() {
        return RemoteCode;
    }

    public void realmSet$RemoteCode(String value) {
        RemoteCode = value;
    }

    public String realmGet$RemoteType() {
        return RemoteType;
    }

    public void realmSet$RemoteType(String value) {
        RemoteType = value;
    }

    public Boolean realmGet$Disabled() {
        return Disabled;
    }

    public void realmSet$Disabled(Boolean value) {
        Disabled = value;
    }

    public String realmGet$RemoteName() {
        return RemoteName;
    }

    public void realmSet$RemoteName(String value) {
        RemoteName = value;
    }

    public String realmGet$APType() {
        return APType;
    }

    public void realmSet$APType(String value) {
        APType = value;
    }
    //endregion
}
