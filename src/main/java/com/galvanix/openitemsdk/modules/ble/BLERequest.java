/*
 * Holds the fields of one gate-trigger request and turns them into an encrypted token string. The
 * public constructors fill the fields directly or from an AccessContracts entry; the contract
 * versions stamp the current local time as yyMMddHHmmss, use message type 1 and zeroed extra data,
 * and store a key. getRequestToken passes the fields to encrypt and wraps the hex result in a BG*
 * … # frame ending in CRLF. encrypt builds five 16-hex-digit blocks and chains them: each block
 * after the first is XORed with the previous encrypted block before Xtea encrypts it. The key is
 * not parcelled; the other fields are.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Xtea;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BLERequest implements Parcelable {
    private static final String TAG = "BLERequest";
    /**
     * Supplies the one random byte that opens and closes block 1 in encrypt.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private String gate;
    private String timestamp;
    private int messageType;
    /**
     * Relay value from the contract, exposed through getGateType/setGateType and sent as the
     * second byte of block 2.
     */
    private int relay;
    private String serialNo;
    private String contactGUID;
    private String extraData;
    /**
     * Read only by getRequestToken(); not written to the parcel, so a restored request has no key.
     */
    private String key;

    /**
     * Sets every field except the key; type is stored as the relay value. getRequestToken() takes
     * its empty-key branch until setKey is called.
     */
    public BLERequest(String gate,int type,String timestamp,String serialNo,String contactGUID,int messageType,String extraData) {
        this.setGate(gate);
        this.setTimestamp(timestamp);
        this.setMessageType(messageType);
        this.setGateType(type);
        this.setSerialNo(serialNo);
        this.setContactGUID(contactGUID);
        this.setExtraData(extraData);
    }

    /**
     * Uses a key chosen by the caller. The timestamp has 12 digits, two each for year, month, day,
     * hour, minute and second, which block 1 depends on.
     */
    public BLERequest(String key, String contactGUID, AccessContracts contract) {
        this.setGate(contract.getShortName());
        this.setGateType(contract.getRelay());
        this.setTimestamp(new SimpleDateFormat("yyMMddHHmmss").format(new Date()));
        this.setContactGUID(contactGUID);
        this.setMessageType(1);
        this.setSerialNo(contract.getSerialNo());
        this.setExtraData("0000000000000000");
        this.setKey(key);
    }

    /**
     * Same as the keyed constructor, except the key is the contract's barcode hash.
     */
    public BLERequest(String contactGUID, AccessContracts contract) {
        this.setGate(contract.getShortName());
        this.setGateType(contract.getRelay());
        this.setTimestamp(new SimpleDateFormat("yyMMddHHmmss").format(new Date()));
        this.setContactGUID(contactGUID);
        this.setMessageType(1);
        this.setSerialNo(contract.getSerialNo());
        this.setExtraData("0000000000000000");
        this.setKey(contract.getBarcodeHash());
    }

    /**
     * Reads in the order writeToParcel writes; the key stays unset.
     */
    private BLERequest(Parcel in) {
        this.setGate(in.readString());
        this.setTimestamp(in.readString());
        this.setMessageType(in.readInt());
        this.setGateType(in.readInt());
        this.setSerialNo(in.readString());
        this.setContactGUID(in.readString());
        this.setExtraData(in.readString());
    }

    public String getRequestToken() throws XteaEncryptionException {
        Log.d(TAG,"Return Request Token");
        // Returns an empty string instead of encrypting when no key is stored.
        return (!StringHelper.isNullOrEmpty(this.key)? this.getRequestToken(this.key) : "");
    }

    /**
     * Uses the given key instead of the stored one. The frame holds the five padded blocks; any
     * packing or cipher error arrives as XteaEncryptionException from encrypt.
     */
    public String getRequestToken(String key) throws XteaEncryptionException {
        return String.format(
                "BG*%s#\r\n",
                BLERequest.encrypt(
                    key,
                    this.timestamp,
                    this.messageType,
                    this.relay,
                    this.serialNo,
                    this.contactGUID,
                    this.extraData
                )
        );
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getExtraData() {
        // Substitutes 16 zero digits for a null or empty value, matching setExtraData, so block 5
        // has input.
        return StringHelper.isNullOrEmpty(extraData) ? "0000000000000000" : extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = StringHelper.isNullOrEmpty(extraData) ? "0000000000000000" : extraData;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getGateType() {
        return relay;
    }

    public void setGateType(int relay) {
        this.relay = relay;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getContactGUID() {
        return contactGUID;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setContactGUID(String contactGUID) {
        this.contactGUID = contactGUID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Every block is handled as hex text: each two-character pair is read with Long.parseLong(…,
     * 16), so a non-hex character or a block shorter than 16 digits throws, and the catch rewraps
     * it.
     */
    public static String encrypt (String key, String timestamp, int messageType, int gateType, String serialNo, String contactGUID, String extraData) throws XteaEncryptionException {
        try {
            Xtea xtea = new Xtea(key);
            long C[] = new long[2];
            long P[] = new long[2];

            // One random byte as hex, padded to two digits; e.g. 10 gives "a", then "0a". These
            // digits frame the timestamp, so a 12-digit timestamp makes block 1 exactly 2 + 12 + 2
            // = 16 digits.
            String hexIV = Integer.toHexString(RANDOM.nextInt(0x100) & 0xff);
            hexIV = StringHelper.padLeftZeros(hexIV,2);
            String fullBlock1 = hexIV + timestamp + hexIV;

            // Low byte of message type, low byte of gate type, then the serial; e.g. type 1 and
            // relay 2 give "0102" followed by the serial. Only the first 16 digits are read, so
            // the serial needs at least 12.
            String fullBlock2 = StringHelper.padLeftZeros(Integer.toHexString(messageType & 0xff),2) + //messageType
                    StringHelper.padLeftZeros(Integer.toHexString(gateType & 0xff),2) + //gatetype
                    serialNo;

            // The GUID without hyphens is split after 16 digits into blocks 3 and 4. A 32-digit
            // GUID fills both; a shorter one throws here or when block 4 is parsed.
            String fullBlock3 = contactGUID.replace("-", "").substring(0,16);
            String fullBlock4 = contactGUID.replace("-", "").substring(16);
            // Extra data is left-padded toward 16 digits; block 5 contributes only its first 16
            // digits to the XOR.
            String fullBlock5 = StringHelper.padLeftZeros(extraData,16);

            Log.d(TAG,"Block 1: " + fullBlock1);
            Log.d(TAG,"Block 2: " + fullBlock2);
            Log.d(TAG,"Block 3: " + fullBlock3);
            Log.d(TAG,"Block 4: " + fullBlock4);
            Log.d(TAG,"Block 5: " + fullBlock5);

            //Round 1
            fullBlock1 = xtea.encrypt(fullBlock1);
            // Left-pads the cipher text to 16 digits so the fixed substring offsets below still
            // work when leading digits are zero.
            fullBlock1 = StringHelper.padLeftZeros(fullBlock1, 16);
            Log.d(TAG,"[Encrypted] ]Block 1: " + fullBlock1);
            // Packs the first 8 hex digits big-endian into an unsigned 32-bit word held in a long;
            // e.g. "0A1B2C3D" gives 0x0A<<24 + 0x1B<<16 + 0x2C<<8 + 0x3D = 0x0A1B2C3D. The masks
            // keep each part within 32 bits.
            C[0] = (
                    ((Long.parseLong(fullBlock1.substring(0, 2), 16) << 24) & 0xFFFFFFFFL)
                    + ((Long.parseLong(fullBlock1.substring(2, 4), 16) << 16) & 0xFFFFFFFFL)
                    + ((Long.parseLong(fullBlock1.substring(4, 6), 16) << 8) & 0xFFFFFFFFL)
                    + (Long.parseLong(fullBlock1.substring(6, 8), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            // The second 8 digits become the low word, so C holds the whole 64-bit encrypted block
            // 1 as the chaining value.
            C[1] = (
                    ((Long.parseLong(fullBlock1.substring(8, 10), 16) << 24) & 0xFFFFFFFFL)
                    + ((Long.parseLong(fullBlock1.substring(10, 12), 16) << 16) & 0xFFFFFFFFL)
                    + ((Long.parseLong(fullBlock1.substring(12, 14), 16) << 8) & 0xFFFFFFFFL)
                    + (Long.parseLong(fullBlock1.substring(14, 16), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            //Round 2
            P[0] = (
                    ((Long.parseLong(fullBlock2.substring(0, 2), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock2.substring(2, 4), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock2.substring(4, 6), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock2.substring(6, 8), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[1] = (
                    ((Long.parseLong(fullBlock2.substring(8, 10), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock2.substring(10, 12), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock2.substring(12, 14), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock2.substring(14, 16), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            // XORs the plaintext words with the previous cipher block, so each encrypted block
            // depends on every earlier block, including the random byte of block 1.
            P[0] = P[0] ^ C[0];
            P[1] = P[1] ^ C[1];

            // Rebuilds 16 hex digits from the XORed words. Padding each word to 8 digits keeps
            // leading zeros: e.g. 0x00AB12CD becomes "ab12cd", then "00ab12cd", then "00AB12CD".
            fullBlock2 = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(P[0]),8) +
                    StringHelper.padLeftZeros(Long.toHexString(P[1]),8)).toUpperCase());
            fullBlock2 = StringHelper.padLeftZeros(fullBlock2, 16);
            Log.d(TAG,"[Encrypted] ]Block 2: " + fullBlock2);

            //Round 3
            C[0] = (
                    ((Long.parseLong(fullBlock2.substring(0, 2), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock2.substring(2, 4), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock2.substring(4, 6), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock2.substring(6, 8), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            // Rounds 3 to 5 repeat round 2: the block just encrypted becomes C, and the next
            // plaintext block, here the first GUID half, becomes P.
            C[1] = (
                    ((Long.parseLong(fullBlock2.substring(8, 10), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock2.substring(10, 12), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock2.substring(12, 14), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock2.substring(14, 16), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[0] = (
                    ((Long.parseLong(fullBlock3.substring(0, 2), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock3.substring(2, 4), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock3.substring(4, 6), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock3.substring(6, 8), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[1] = (
                    ((Long.parseLong(fullBlock3.substring(8, 10), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock3.substring(10, 12), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock3.substring(12, 14), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock3.substring(14, 16), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[0] = P[0] ^ C[0];
            P[1] = P[1] ^ C[1];

            fullBlock3 = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(P[0]),8) +
                    StringHelper.padLeftZeros(Long.toHexString(P[1]),8)).toUpperCase());
            fullBlock3 = StringHelper.padLeftZeros(fullBlock3, 16);
            Log.d(TAG,"[Encrypted] ]Block 3: " + fullBlock3);

            //Round 4
            C[0] = (
                    ((Long.parseLong(fullBlock3.substring(0, 2), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock3.substring(2, 4), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock3.substring(4, 6), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock3.substring(6, 8), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            C[1] = (
                    ((Long.parseLong(fullBlock3.substring(8, 10), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock3.substring(10, 12), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock3.substring(12, 14), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock3.substring(14, 16), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[0] = (
                    ((Long.parseLong(fullBlock4.substring(0, 2), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock4.substring(2, 4), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock4.substring(4, 6), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock4.substring(6, 8), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[1] = (
                    ((Long.parseLong(fullBlock4.substring(8, 10), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock4.substring(10, 12), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock4.substring(12, 14), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock4.substring(14, 16), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[0] = P[0] ^ C[0];
            P[1] = P[1] ^ C[1];

            fullBlock4 = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(P[0]),8) +
                    StringHelper.padLeftZeros(Long.toHexString(P[1]),8)).toUpperCase());
            fullBlock4 = StringHelper.padLeftZeros(fullBlock4, 16);
            Log.d(TAG,"[Encrypted] ]Block 4: " + fullBlock4);

            //Round 5
            C[0] = (
                    ((Long.parseLong(fullBlock4.substring(0, 2), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock4.substring(2, 4), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock4.substring(4, 6), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock4.substring(6, 8), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            C[1] = (
                    ((Long.parseLong(fullBlock4.substring(8, 10), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock4.substring(10, 12), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock4.substring(12, 14), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock4.substring(14, 16), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[0] = (
                    ((Long.parseLong(fullBlock5.substring(0, 2), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock5.substring(2, 4), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock5.substring(4, 6), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock5.substring(6, 8), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[1] = (
                    ((Long.parseLong(fullBlock5.substring(8, 10), 16) << 24) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock5.substring(10, 12), 16) << 16) & 0xFFFFFFFFL)
                            + ((Long.parseLong(fullBlock5.substring(12, 14), 16) << 8) & 0xFFFFFFFFL)
                            + (Long.parseLong(fullBlock5.substring(14, 16), 16) & 0xFFFFFFFFL))
                    & 0xFFFFFFFFL;

            P[0] = P[0] ^ C[0];
            P[1] = P[1] ^ C[1];

            fullBlock5 = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(P[0]),8) +
                    StringHelper.padLeftZeros(Long.toHexString(P[1]),8)).toUpperCase());
            fullBlock5 = StringHelper.padLeftZeros(fullBlock5, 16);
            Log.d(TAG,"[Encrypted] ]Block 5: " + fullBlock5);

            // Blocks are joined in chain order. Block 1 is encrypted without XOR and is the
            // starting chain value for block 2.
            return (fullBlock1 + fullBlock2 + fullBlock3 + fullBlock4 + fullBlock5);
        }catch (Exception e) {
            // Parsing, substring and cipher errors all leave as XteaEncryptionException, with the
            // original as cause.
            throw new XteaEncryptionException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.getGate());
        out.writeString(this.getTimestamp());
        out.writeInt(this.getMessageType());
        out.writeInt(this.getGateType());
        out.writeString(this.getSerialNo());
        out.writeString(this.getContactGUID());
        out.writeString(this.getExtraData());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BLERequest> CREATOR
            = new Parcelable.Creator<BLERequest>() {

        public BLERequest createFromParcel(Parcel in) {
            return new BLERequest(in);
        }

        public BLERequest[] newArray(int size) {
            return new BLERequest[size];
        }
    };
}
