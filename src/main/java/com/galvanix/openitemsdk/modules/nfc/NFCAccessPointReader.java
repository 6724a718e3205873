/*
 * Handles NFC tag discovery for access-point gates. It selects an applet by AID over IsoDep and
 * reads an access-point ID and a transaction ID from the reply. It then checks them through the
 * listener and a registered checkpoint, sends an encrypted authentication APDU, and reports
 * granted or denied. Outcomes go back through the weakly held OnNFCTrigger listener as a result
 * map. A failed select status, a too-short reply or a missing listener ends the scan with no
 * callback.
 */
package com.galvanix.openitemsdk.modules.nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;

public class NFCAccessPointReader implements NfcAdapter.ReaderCallback {
    private static final String TAG = "NFCAccessPointReader";
    private static final String SELECT_APDU_HEADER = "00A40400";
    /**
     * The ISO 7816 success status word 90 00, expected as the last two bytes of each response.
     */
    private static final byte[] OK_SW = new byte[] { (byte) 0x90, (byte) 0x00 };
    private static final String ACCESS_CONTROL_AID = "FF000100010000";
    /**
     * Held weakly so the reader does not keep the listener alive; once the listener is collected,
     * results are dropped.
     */
    WeakReference<OnNFCTrigger> onTrigger;

    //constructor
    public NFCAccessPointReader(OnNFCTrigger onTrigger)
    {
        this.onTrigger = new WeakReference<>(onTrigger);

    }

    //interface
    public interface OnNFCTrigger {
        /**
         * Receives the final outcome and a result map keyed by AccessPointHelper's PARAM_
         * constants.
         */
        void doOpen(boolean result, HashMap<String, String> message);
        /**
         * Lets the listener reject a scanned access-point ID before any checkpoint lookup or
         * authentication.
         */
        boolean validateTrigger(String accessPointId);
    }

    public void doOpen(boolean pResult, HashMap<String, String> pParams) {

        // Forwards only when a listener is set and still reachable.
        if (onTrigger != null)
        {
            if (onTrigger.get() != null)
            {
                onTrigger.get().doOpen(pResult, pParams);
            }
        }
    }

    @Override
    public void onTagDiscovered(Tag tag) {

        IsoDep isoDep = IsoDep.get(tag);
        HashMap<String, String> result = new HashMap<>();

        if (isoDep != null)
        {
            try
            {
                isoDep.connect();
                // Connect or select failures, including a lost tag, go to the IOException handler
                // below and are always recorded, unlike lost tags during authentication.
                byte[] selectResponse = isoDep.transceive(BuildSelectApdu(ACCESS_CONTROL_AID));

                // Splits the reply into a trailing two-byte status word and the data before it. A
                // reply under two bytes gives an empty status that fails the check.
                byte[] responseSW = selectResponse.length >= 2
                        ? new byte[]{selectResponse[selectResponse.length - 2], selectResponse[selectResponse.length - 1]}
                        : new byte[0];
                byte[] responseData = Arrays.copyOf(selectResponse, Math.max(selectResponse.length - 2, 0));

                // At least three data bytes are needed: all but the last three form the
                // access-point ID, and the last two form the transaction ID. For data D0..D4 the
                // ID is D0 D1, D2 is skipped, and the TID is D3 D4.
                if (Arrays.equals(responseSW, OK_SW) && responseData.length >= 3)
                {
                    //pull out the transaction id bytes
                    byte[] tag_tid = {selectResponse[responseData.length - 2], selectResponse[responseData.length - 1]};
                    String tag_pid = AccessPointHelper.ByteArrayToHexString(Arrays.copyOf(responseData, responseData.length - 3));
                    result.put(AccessPointHelper.PARAM_TID, AccessPointHelper.ByteArrayToHexString(tag_tid));
                    result.put(AccessPointHelper.PARAM_ACCESS_POINT_ID, tag_pid);


                    if (onTrigger != null && onTrigger.get() != null) {
                        if (onTrigger.get().validateTrigger(tag_pid)) {

                            // Looks up a stored NFC checkpoint by the hex ID. Without one, the
                            // scan is denied as unregistered.
                            CheckPointContract checkPoint = RealmHelper.findNFCCheckPointByBarcode(tag_pid);
                            if (checkPoint != null) {

                                String barcode = checkPoint.realmGet$Barcode();

                                // The key comes from the checkpoint barcode and is empty unless
                                // that barcode has 43 characters and one dash.
                                String key = AccessPointHelper.getAccessPointKeyFromBarcode(barcode);
                                result.put(AccessPointHelper.PARAM_KEY, key);

                                // The plain payload is the ID hex, key hex and TID hex joined and
                                // then decoded. An empty key just shortens it, e.g. to 2 + 0 + 2
                                // bytes.
                                byte[] decodedPayload;

                                //generate the encrypted key.
                                decodedPayload = AccessPointHelper.HexStringToByteArray(tag_pid + key + AccessPointHelper.ByteArrayToHexString(tag_tid));

                                try {
                                    // The payload is encrypted with the configured access-point
                                    // key, re-encoded to hex and framed. The last two bytes of the
                                    // reply decide granted or denied.
                                    byte[] authenticationCommand = AccessPointHelper.BuildAuthenticationApdu(AccessPointHelper.ByteArrayToHexString(AccessPointHelper.Encypt(OpenItemData.getInstance().getNFCAccessPointEncryptionKey(), decodedPayload)));

                                    byte[] authenticationResponse = isoDep.transceive(authenticationCommand);
                                    Log.d(TAG, AccessPointHelper.ByteArrayToHexString(authenticationResponse));

                                    // A reply shorter than two bytes throws here and is reported
                                    // as denied by the catch below.
                                    responseSW = new byte[]{authenticationResponse[authenticationResponse.length - 2], authenticationResponse[authenticationResponse.length - 1]};
                                    if (Arrays.equals(responseSW, OK_SW)) {
                                        result.put(AccessPointHelper.PARAM_RESULT, "true");
                                        result.put(AccessPointHelper.PARAM_REASON, "Access Granted");
                                        doOpen(true, result);
                                    } else {
                                        result.put(AccessPointHelper.PARAM_RESULT, "false");
                                        result.put(AccessPointHelper.PARAM_REASON, "Access Denied");
                                        Log.d("NFCTrigger", "Access Point Key Mismatch...");
                                        doOpen(false, result);
                                    }
                                } catch (Exception e) {
                                    // Any failure during authentication, such as a bad key length
                                    // or a short reply, is reported as denied with the exception
                                    // text. Only errors other than TagLostException are sent to
                                    // Crashlytics.
                                    Log.e(TAG, e.toString());
                                    result.put(AccessPointHelper.PARAM_RESULT, "false");
                                    result.put(AccessPointHelper.PARAM_MESSAGE, "Access Denied");
                                    result.put(AccessPointHelper.PARAM_REASON, "Exception: " + e.toString());
                                    doOpen(false, result);

                                    // Lost tags are expected and not reported
                                    if (e instanceof TagLostException == false)
                                    {
                                        Crashlytics.getInstance().recordException(TAG, "[onTagDiscovered] Tag Lost Exception: " + e.getMessage(), e );
                                    }

                                }

                            } else {
                                result.put(AccessPointHelper.PARAM_RESULT, "false");
                                result.put(AccessPointHelper.PARAM_MESSAGE, "Invalid Checkpoint: " + tag_pid);
                                result.put(AccessPointHelper.PARAM_REASON, "Checking Point Not Assigned to User / Unregistered Check Point: " + tag_pid);
                                doOpen(false, result);
                            }
                        }
                        else
                        {
                            result.put(AccessPointHelper.PARAM_RESULT, "false");
                            result.put(AccessPointHelper.PARAM_MESSAGE, "Invalid Checkpoint: " + tag_pid);
                            result.put(AccessPointHelper.PARAM_REASON, "Invalid Gate: " + "The Scanned Gate '" + tag_pid + "' is invalid");
                            doOpen(false, result);
                        }
                    }
                }

            }
            catch (IOException e)
            {
                // Connection or select I/O errors are reported as a communication error and always
                // recorded.
                result.put(AccessPointHelper.PARAM_RESULT, "false");
                result.put(AccessPointHelper.PARAM_MESSAGE, "NFC Exception");
                result.put(AccessPointHelper.PARAM_REASON, "Communication Error");
                doOpen(false, result);

                Crashlytics.getInstance().recordException(TAG, "[onTagDiscovered] Comms Exception: " + e.getMessage(), e );
            }

        }

    }


    /**
     * Frames a SELECT-by-name command as the header, a one-byte length and the AID. The
     * 14-hex-character AID gives length 07 and a 12-byte command.
     */
    public static byte[] BuildSelectApdu(String aid) {
        // Format: [CLASS | INSTRUCTION | PARAMETER 1 | PARAMETER 2 | LENGTH | DATA]
        String payload = SELECT_APDU_HEADER + String.format("%02X", (aid.length() / 2)) + aid;

        return AccessPointHelper.HexStringToByteArray(payload);
    }
}
