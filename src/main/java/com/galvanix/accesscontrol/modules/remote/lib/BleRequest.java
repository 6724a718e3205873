/*
 * Assembles an encrypted access request for a remote Bluetooth device and holds the scan settings
 * used to reach it. The Builder's constructor creates the BleRequest at once, copying the device,
 * relay, contact and serial data and deriving the 16-character extra data block from the
 * transaction GUID. Optional Builder setters then adjust the scan timeout and signal threshold.
 * Builder.build stamps the current time, runs encrypt over five 16-character hex blocks, each
 * chained by XOR with the previous cipher block, and stores the framed result as the request.
 * getRequestPayload returns that request as bytes, so build must run first.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.util.Log;

import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.galvanix.openitemsdk.modules.ble.XteaEncryptionException;
import com.galvanix.openitemsdk.utils.Xtea;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.galvanix.openitemsdk.helpers.StringHelper.isNullOrEmpty;
import static com.galvanix.openitemsdk.helpers.StringHelper.padLeftZeros;

/**
 * Holds the data needed to send an encrypted access request to a remote Bluetooth device.
 * Use the {@link Builder} to construct an instance.
 */
@SuppressWarnings("SameReturnValue")
public class BleRequest
{
    private static final String TAG = "BleRequest";
    /**
     * Shared by all builders; supplies the single random byte that opens and closes the first
     * plain text block, so two requests built in the same second usually still differ in block 1.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Returned by getScanTimeout while mScanTimeout still holds its -1 sentinel.
     */
    public static final int DEFAULT_TIMEOUT_SCAN_IN_MILLISECONDS = 5000;

    /**
     * Written as the first byte of block 2. The constructor sets MESSAGE_TYPE_LOCAL, and
     * Builder.build reads whatever value is set at that moment; the Builder itself has no setter
     * for it.
     */
    public static final int MESSAGE_TYPE_LOCAL = 1;
    public static final int MESSAGE_TYPE_ACCESS_RECORD = 2;
    @SuppressWarnings("unused")
    public static final int MESSAGE_TYPE_TEMP_PIN = 3;
    /**
     * Returned by getSignalThreshold while mSignalThreshold is still 0, so an explicit threshold
     * of 0 cannot be stored.
     */
    public static final int DEFAULT_SIGNAL_THRESHOLD = -90;
    /**
     * Fallback for block 5 when the extra data is null or empty; its 16 characters fill the block
     * exactly.
     */
    public static final String DEFAULT_EXTRA_DATA = "0000000000000000";

    /**
     * Only stored and returned here; no method in this class calls into it.
     */
    private BluetoothManager mManager;
    private String mAddress;
    private String mRemoteName;
    /**
     * Framed cipher text set by Builder.build; null until then.
     */
    private String mRequest;
    private String mSerialNumber;
    /**
     * Characters for block 5, normally derived from the transaction GUID in the constructor.
     */
    private String mExtraData;
    private String mContactGUID;
    /**
     * Signal strength handed to the builder; it is only stored and returned, and plays no part in
     * getSignalThreshold.
     */
    private int mRSSI;
    private int mRelay;
    private int mMessageType;
    /**
     * -1 means unset; see getScanTimeout.
     */
    private int mScanTimeout = -1;
    /**
     * 0 means unset; see getSignalThreshold.
     */
    private int mSignalThreshold = 0;

    /**
     * Runs every setter before deriving the extra data, so the instance is complete when the
     * Builder receives it. transactionGUID needs at least 17 characters, or substring throws
     * StringIndexOutOfBoundsException.
     */
    private BleRequest(
            String transactionGUID,
            BluetoothManager manager,
            String address,
            String remoteName,
            int signalStrength,
            int relay,
            String contactGUID,
            String serialNumber)
    {
        setSignalStrength(signalStrength);
        setDeviceAddress(address);
        setBluetoothManager(manager);
        setRemoteName(remoteName);
        setRelay(relay);
        setContactGUID(contactGUID);
        setDeviceSerialNumber(serialNumber);
        // Every request starts as a local message; block 2's first byte comes from this value.
        setMessageType(MESSAGE_TYPE_LOCAL);

        Log.d(TAG,"Contact GUID: " + contactGUID);
        Log.d(TAG,"Transaction GUID: " + transactionGUID);

        // The last 17 characters of the transaction GUID, without dashes, are sent as the extra data block.
        String partialTransactionGuid = transactionGUID.substring(transactionGUID.length() - 17, transactionGUID.length()).replace("-","");
        Log.d(TAG,"Transaction ID: " + partialTransactionGuid.toUpperCase());

        // For a GUID in 8-4-4-4-12 form, the last 17 characters are the 4-character group, a dash
        // and the 12-character group. Removing the dash leaves exactly 16 hex characters, one
        // block's worth. Other formats give other lengths, which then reach padLeftZeros in
        // encrypt.
        setExtraData(partialTransactionGuid);
    }

    /**
     * 
     * @param manager
     *            This is the class that
     *            will actually connect to the remote device.
     */
    public void setBluetoothManager(BluetoothManager manager)
    {
        mManager = manager;
    }

    /**
     * @param address
     *            This can be the remote device address or serial
     */
    public void setDeviceAddress(String address)
    {
        mAddress = address;
    }

    public String getDeviceAddress()
    {
        return mAddress;
    }

    public void setRemoteName(String deviceName)
    {
        mRemoteName = deviceName;
    }

    /**
     * @param milliseconds
     *            The length of time to scan for the remote device.
     */
    public void setScanTimeout(int milliseconds)
    {
        // Passing -1 restores the 5000 ms default, since getScanTimeout treats -1 as unset.
        mScanTimeout = milliseconds;
    }

    /**
     * 
     * @param signalThreshold
     *            The RSSI threshold for a valid device.
     */
    public void setSignalThreshold(int signalThreshold)
    {
        // Passing 0 is the same as never setting it: getSignalThreshold then returns -90.
        mSignalThreshold = signalThreshold;
    }

    public void setDeviceSerialNumber(String serialNumber)
    {
        mSerialNumber = serialNumber;
    }

    public void setRelay(int relay)
    {
        mRelay = relay;
    }

    public void setMessageType(int messageType)
    {
        mMessageType = messageType;
    }

    public void setContactGUID(String guid)
    {
        mContactGUID = guid;
    }

    public BluetoothManager getBluetoothManager()
    {
        return mManager;
    }

    public String getRemoteName()
    {
        return mRemoteName;
    }

    public int getScanTimeout()
    {
        // Example: a new request returns 5000; after setScanTimeout(2000) it returns 2000.
        if (mScanTimeout != -1)
            return mScanTimeout;
        else
            return DEFAULT_TIMEOUT_SCAN_IN_MILLISECONDS;
    }

    public int getSignalThreshold()
    {
        if (mSignalThreshold != 0)
            return mSignalThreshold;
        else
            return DEFAULT_SIGNAL_THRESHOLD;
    }

    public byte[] getRequestPayload()
    {
        // Encodes the request with the platform default charset through String.getBytes. mRequest
        // is null until Builder.build runs, so calling this earlier throws NullPointerException.
        return getRequest().getBytes();

    }

    public void setExtraData(String extradata) {
        mExtraData = extradata;
    }
    public String getExtraData()
    {
        // Null and empty both fall back to the default, so block 5 is never built from an empty
        // string.
        if (!isNullOrEmpty(mExtraData))
            return mExtraData;
        else
            return DEFAULT_EXTRA_DATA;
    }

    public int getMessageType()
    {
        return mMessageType;
    }

    public int getRelay()
    {
        return mRelay;
    }

    public String getSerialNumber()
    {
        return mSerialNumber;
    }

    public String getContactGUID()
    {
        return mContactGUID;
    }

    public void setRequest(String request)
    {
        // Called by Builder.build. Setting it directly skips encryption, and the value set here is
        // what getRequestPayload will return.
        mRequest = request;
    }

    public String getRequest()
    {
        return mRequest;
    }

    public void setSignalStrength(int signalStrength)
    {
        mRSSI = signalStrength;
    }

    public int getSignalStrength()
    {
        return mRSSI;
    }

    /**
     * <i>To instantiate a BleRequest, use the builder!</i>
     */
    public static class Builder
    {
        /**
         * Created in the constructor and changed by each setter and by build. build returns this
         * same object, so a second build call re-encrypts it in place with a fresh time and random
         * byte.
         */
        private BleRequest mInstance;

        /**
         *<b>IMPORTANT:</b> This constructor instantiates the BleRequest instance. Actual encryption does not begin till build().
         * @param transactionGUID
         * @param manager
         * @param address
         * @param remoteName
         * @param signalStrength
         * @param relay
         * @param contactGUID
         * @param serialNumber
         */
        public Builder(final String transactionGUID, final BluetoothManager manager, final String address, final String remoteName, final int signalStrength, final int relay, final String contactGUID, final String serialNumber)
        {
            Log.d(TAG,"Remote Name: " + remoteName);
            // Any exception from the BleRequest constructor, such as one from a too-short
            // transaction GUID, surfaces here, before build is ever called.
            mInstance = new BleRequest(transactionGUID, manager, address, remoteName, signalStrength, relay, contactGUID, serialNumber);
        }

        public Builder setScanTimeout(final int milliseconds)
        {
            mInstance.setScanTimeout(milliseconds);
            return this;
        }

        public Builder setSignalThreshold(final int signalThreshold)
        {
            mInstance.setSignalThreshold(signalThreshold);
            return this;
        }

        /**
         * Encrypts the request and returns the BleRequest.
         * @param xteaKey Hexadecimal Xtea encryption key.
         * @return
         * @throws XteaEncryptionException
         */
        public BleRequest build(final String xteaKey) throws XteaEncryptionException
        {
            // yyMMddHHmmss always gives 12 digits; with the two-character random byte on each
            // side, block 1 becomes 2 + 12 + 2 = 16 characters. SimpleDateFormat formats in the
            // device's default time zone.
            final String now = new SimpleDateFormat("yyMMddHHmmss").format(new Date()); // IMPORTANT: This is formated to ensure that the length is correct.
            // The five encrypted blocks (5 × 16 = 80 characters) are wrapped between a fixed
            // prefix and a '#' plus CR LF terminator. Values are read from the instance at this
            // moment, so setters called after build do not change the stored request.
            mInstance.setRequest(String.format("BG*%s#\r\n", this.encrypt(xteaKey, now, mInstance.getMessageType(), mInstance.getRelay(), mInstance.getSerialNumber(), mInstance.getContactGUID(), mInstance.getExtraData())));
            return mInstance;
        }

        /**
         * Builds five 16-character hexadecimal plain text blocks:
         * <br>
         * 1. Random byte + timestamp + the same random byte
         * <br>
         * 2. Message type + relay + serial number
         * <br>
         * 3. First 16 characters of the contact GUID
         * <br>
         * 4. Last 16 characters of the contact GUID
         * <br>
         * 5. Extra data
         * <br>
         * Each block after the first is XORed with the previous encrypted block before it is encrypted.
         *
         * @param xteaKey
         *            Hexadecimal encryption key.
         * @param timeStamp
         * @param messageType
         *            integer
         * @return A single encrypted string made of the five encrypted blocks
         * @throws XteaEncryptionException 
         */
        @SuppressWarnings("JavaDoc")
        private String encrypt(
                                final String xteaKey,
                                final String timeStamp,
                                final int messageType,
                                final int relay,
                                final String serialNumber,
                                final String userGuid,
                                final String extraData) throws XteaEncryptionException
        {
            // Any exception raised inside is rethrown wrapped in XteaEncryptionException. Examples
            // include a serial number that leaves block 2 shorter than 16 characters, or a non-hex
            // character reaching Long.parseLong.
            try
            {
                // One Xtea instance encrypts all five blocks with the same key.
                final Xtea xtea = new Xtea(xteaKey);
                String[] aVPlainText = new String[5]; // Plain text blocks, 16 hex characters each.
                String[] aVCipherText = new String[5]; // Encrypted blocks, 16 hex characters each.
                String sRandomChar;
                long lRandomNumberPart1;
                long lRandomNumberPart2;
                long lVPlainTextPart1;
                long lVPlainTextPart2;
                long lVCipherTextPart1;
                long lVCipherTextPart2;
                // nextInt(256) gives 0..255, so the mask changes nothing. Padding to width 2 keeps
                // values below 16 two characters wide; for example, 10 becomes "0a".
                sRandomChar = padLeftZeros(Integer.toHexString(RANDOM.nextInt(256) & 0xFF), 2);
                aVPlainText[0] = sRandomChar + timeStamp + sRandomChar;
                // Message type and relay are each masked to one byte, so a relay of 300 would
                // encode as 2c (300 & 0xFF = 44). The serial number must be 12 hex characters to
                // make this block 16 long, because the parsing below reads fixed offsets up to 16.
                aVPlainText[1] = padLeftZeros(Integer.toHexString(messageType & 0xFF), 2)
                        + padLeftZeros(Integer.toHexString(relay & 0xFF), 2)
                        + serialNumber;
                // Removing the dashes turns a 36-character GUID into 32 hex characters, which this
                // line and the next split into two 16-character blocks.
                aVPlainText[2] = userGuid.replace("-", "").substring(0, 16);
                aVPlainText[3] = userGuid.replace("-", "").substring(16);
                // Pads short extra data to the 16 characters a block needs.
                aVPlainText[4] = padLeftZeros(extraData, 16);
                Log.d(TAG,"Block 1: " + aVPlainText[0]); // Random + Timestamp + Random
                Log.d(TAG,"Block 2: " + aVPlainText[1]); // Message type + Relay + Serial Number
                Log.d(TAG,"Block 3: " + aVPlainText[2]); // Contact GUID - First 16 hex characters
                Log.d(TAG,"Block 4: " + aVPlainText[3]); // Contact GUID - Second 16 hex characters
                Log.d(TAG,"Block 5: " + aVPlainText[4]); // Extra data (transaction ID)
                // Block 1 is encrypted as is, since it has no previous cipher block to chain with.
                // Its random byte and timestamp then vary every block chained after it.
                aVCipherText[0] = xtea.encrypt(aVPlainText[0]); // Encrypt it in string format
                aVCipherText[0] = padLeftZeros(aVCipherText[0], 16);
                Log.d(TAG,"[Encrypted] ]Block 1: " + aVCipherText[0]);
                // The first 8 hex characters of the previous cipher block become one unsigned
                // 32-bit value, most significant byte first, and the next 8 become another. For
                // example, "0123456789ABCDEF" gives 0x01234567 and 0x89ABCDEF. Holding them in a
                // long keeps the top bit from making them negative.
                lRandomNumberPart1 = ((Long.parseLong(aVCipherText[0].substring(0, 2), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVCipherText[0].substring(2, 4), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVCipherText[0].substring(4, 6), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVCipherText[0].substring(6, 8), 16) & 0xffffffffL));
                // Four bytes shifted by at most 24 already fit in 32 bits, so this mask leaves the
                // value unchanged and only restates the unsigned range.
                lRandomNumberPart1 = lRandomNumberPart1 & 0xffffffffL;
                lRandomNumberPart2 = ((Long.parseLong(aVCipherText[0].substring(8, 10), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVCipherText[0].substring(10, 12), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVCipherText[0].substring(12, 14), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVCipherText[0].substring(14, 16), 16) & 0xffffffffL));
                lRandomNumberPart2 = lRandomNumberPart2 & 0xffffffffL;
                // The plain text block is split the same way, so both of its halves line up byte
                // for byte with the cipher halves for the XOR.
                lVPlainTextPart1 = ((Long.parseLong(aVPlainText[1].substring(0, 2), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVPlainText[1].substring(2, 4), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVPlainText[1].substring(4, 6), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVPlainText[1].substring(6, 8), 16) & 0xffffffffL));
                lVPlainTextPart1 = lVPlainTextPart1 & 0xffffffffL;
                lVPlainTextPart2 = ((Long.parseLong(aVPlainText[1].substring(8, 10), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVPlainText[1].substring(10, 12), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVPlainText[1].substring(12, 14), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVPlainText[1].substring(14, 16), 16) & 0xffffffffL));
                lVPlainTextPart2 = lVPlainTextPart2 & 0xffffffffL;
                // XORing each plain half with the matching half of the previous cipher block
                // chains the blocks, so a change in any earlier block changes every later cipher
                // block.
                lVPlainTextPart1 = lVPlainTextPart1 ^ lRandomNumberPart1;
                lVPlainTextPart2 = lVPlainTextPart2 ^ lRandomNumberPart2;
                // Long.toHexString drops leading zeros and returns lowercase. Each half is
                // therefore padded back to 8 characters, and the 16-character result is uppercased
                // before encryption; for example, 0x12 becomes "00000012".
                aVCipherText[1] = xtea.encrypt((padLeftZeros(Long.toHexString(lVPlainTextPart1), 8) + padLeftZeros(
                        Long.toHexString(lVPlainTextPart2), 8)).toUpperCase());
                // Padded to width 16 so the fixed-offset reads for the next block and the final
                // concatenation stay aligned.
                aVCipherText[1] = padLeftZeros(aVCipherText[1], 16);
                Log.d(TAG,"[Encrypted] ]Block 2: " + aVCipherText[1]);
                // From here the same split, XOR and encrypt steps repeat for blocks 3, 4 and 5,
                // each chaining with the cipher block just produced.
                lRandomNumberPart1 = ((Long.parseLong(aVCipherText[1].substring(0, 2), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVCipherText[1].substring(2, 4), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVCipherText[1].substring(4, 6), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVCipherText[1].substring(6, 8), 16) & 0xffffffffL));
                lRandomNumberPart1 = lRandomNumberPart1 & 0xffffffffL;
                lRandomNumberPart2 = ((Long.parseLong(aVCipherText[1].substring(8, 10), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVCipherText[1].substring(10, 12), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVCipherText[1].substring(12, 14), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVCipherText[1].substring(14, 16), 16) & 0xffffffffL));
                lRandomNumberPart2 = lRandomNumberPart2 & 0xffffffffL;
                lVPlainTextPart1 = ((Long.parseLong(aVPlainText[2].substring(0, 2), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVPlainText[2].substring(2, 4), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVPlainText[2].substring(4, 6), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVPlainText[2].substring(6, 8), 16) & 0xffffffffL));
                lVPlainTextPart1 = lVPlainTextPart1 & 0xffffffffL;
                lVPlainTextPart2 = ((Long.parseLong(aVPlainText[2].substring(8, 10), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVPlainText[2].substring(10, 12), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVPlainText[2].substring(12, 14), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVPlainText[2].substring(14, 16), 16) & 0xffffffffL));
                lVPlainTextPart2 = lVPlainTextPart2 & 0xffffffffL;
                lVPlainTextPart1 = lVPlainTextPart1 ^ lRandomNumberPart1;
                lVPlainTextPart2 = lVPlainTextPart2 ^ lRandomNumberPart2;
                aVCipherText[2] = xtea.encrypt((padLeftZeros(Long.toHexString(lVPlainTextPart1), 8) + padLeftZeros(
                        Long.toHexString(lVPlainTextPart2), 8)).toUpperCase());
                aVCipherText[2] = padLeftZeros(aVCipherText[2], 16);
                Log.d(TAG,"[Encrypted] ]Block 3: " + aVCipherText[2]);
                lRandomNumberPart1 = ((Long.parseLong(aVCipherText[2].substring(0, 2), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVCipherText[2].substring(2, 4), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVCipherText[2].substring(4, 6), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVCipherText[2].substring(6, 8), 16) & 0xffffffffL));
                lRandomNumberPart1 = lRandomNumberPart1 & 0xffffffffL;
                lRandomNumberPart2 = ((Long.parseLong(aVCipherText[2].substring(8, 10), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVCipherText[2].substring(10, 12), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVCipherText[2].substring(12, 14), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVCipherText[2].substring(14, 16), 16) & 0xffffffffL));
                lRandomNumberPart2 = lRandomNumberPart2 & 0xffffffffL;
                // Block 4, the second half of the contact GUID, chains with cipher block 3.
                lVPlainTextPart1 = ((Long.parseLong(aVPlainText[3].substring(0, 2), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVPlainText[3].substring(2, 4), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVPlainText[3].substring(4, 6), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVPlainText[3].substring(6, 8), 16) & 0xffffffffL));
                lVPlainTextPart1 = lVPlainTextPart1 & 0xffffffffL;
                lVPlainTextPart2 = ((Long.parseLong(aVPlainText[3].substring(8, 10), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVPlainText[3].substring(10, 12), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVPlainText[3].substring(12, 14), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVPlainText[3].substring(14, 16), 16) & 0xffffffffL));
                lVPlainTextPart2 = lVPlainTextPart2 & 0xffffffffL;
                lVPlainTextPart1 = lVPlainTextPart1 ^ lRandomNumberPart1;
                lVPlainTextPart2 = lVPlainTextPart2 ^ lRandomNumberPart2;
                aVCipherText[3] = xtea.encrypt((padLeftZeros(Long.toHexString(lVPlainTextPart1), 8) + padLeftZeros(
                        Long.toHexString(lVPlainTextPart2), 8)).toUpperCase());
                aVCipherText[3] = padLeftZeros(aVCipherText[3], 16);
                Log.d(TAG,"[Encrypted] ]Block 4: " + aVCipherText[3]);
                lRandomNumberPart1 = ((Long.parseLong(aVCipherText[3].substring(0, 2), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVCipherText[3].substring(2, 4), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVCipherText[3].substring(4, 6), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVCipherText[3].substring(6, 8), 16) & 0xffffffffL));
                lRandomNumberPart1 = lRandomNumberPart1 & 0xffffffffL;
                lRandomNumberPart2 = ((Long.parseLong(aVCipherText[3].substring(8, 10), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVCipherText[3].substring(10, 12), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVCipherText[3].substring(12, 14), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVCipherText[3].substring(14, 16), 16) & 0xffffffffL));
                lRandomNumberPart2 = lRandomNumberPart2 & 0xffffffffL;
                // Block 5, the extra data, chains with cipher block 4.
                lVPlainTextPart1 = ((Long.parseLong(aVPlainText[4].substring(0, 2), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVPlainText[4].substring(2, 4), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVPlainText[4].substring(4, 6), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVPlainText[4].substring(6, 8), 16) & 0xffffffffL));
                lVPlainTextPart1 = lVPlainTextPart1 & 0xffffffffL;
                lVPlainTextPart2 = ((Long.parseLong(aVPlainText[4].substring(8, 10), 16) & 0xffffffffL) << 24)
                        + ((Long.parseLong(aVPlainText[4].substring(10, 12), 16) & 0xffffffffL) << 16)
                        + ((Long.parseLong(aVPlainText[4].substring(12, 14), 16) & 0xffffffffL) << 8)
                        + ((Long.parseLong(aVPlainText[4].substring(14, 16), 16) & 0xffffffffL));
                lVPlainTextPart2 = lVPlainTextPart2 & 0xffffffffL;
                lVPlainTextPart1 = lVPlainTextPart1 ^ lRandomNumberPart1;
                lVPlainTextPart2 = lVPlainTextPart2 ^ lRandomNumberPart2;
                aVCipherText[4] = xtea.encrypt((padLeftZeros(Long.toHexString(lVPlainTextPart1), 8) + padLeftZeros(
                        Long.toHexString(lVPlainTextPart2), 8)).toUpperCase());
                aVCipherText[4] = padLeftZeros(aVCipherText[4], 16);
                Log.d(TAG,"[Encrypted] ]Block 5: " + aVCipherText[4]);
                // Concatenated in order, giving the 80 characters that build frames. Each block
                // after the first can only be recovered with the cipher block before it, so this
                // order matters.
                return aVCipherText[0] + aVCipherText[1] + aVCipherText[2] + aVCipherText[3] + aVCipherText[4];
            }
            catch (Exception e)
            {
                throw new XteaEncryptionException(e);
            }
        }
    }

    @Override
    public String toString()
    {
        // Reports the effective threshold and timeout, which are the defaults when unset, and
        // labels the extra data as Transaction ID. Before build, the request prints as null.
        return "{\n"
                + "\"Type\": \"BleRequest\", \n"
                + "\"Signal Threshold\": \"" + this.getSignalThreshold() + "\",\n"
                + "\"Scan Timeout\": \"" + this.getScanTimeout() + "ms\","

                + "\n\"Request\": \"" + this.getRequest() + "\","

                + "\n\"Device Name\": \"" + this.getRemoteName() + "\","
                + "\n\"Relay\": \"" + this.getRelay() + "\","
                + "\n\"Serial Number\": \"" + this.getSerialNumber() + "\","
                + "\n\"Contact GUID\": \"" + this.getContactGUID() + "\","
                + "\n\"Transaction ID\": \"" + this.getExtraData() + "\"}";
    }
}
