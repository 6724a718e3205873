package com.galvanix.accesscontrol.controls.access;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.util.Log;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.modules.nfc.AccessPointHelper;
import com.galvanix.openitemsdk.modules.nfc.NFCAccessPoint;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Provides a handler for reading data received from an NFC access point
 * 
 * 
 */
public class NFCAccessPointReader implements NfcAdapter.ReaderCallback {

    /** Log Tag Constant */
    public final static String TAG = "AccessPointReader";

    /** Header for Select command */
    private final static String SELECT_APDU_HEADER = "00A40400";
    /** Header for Authenticate command */
    private static final String AUTHENTICATE_APDU_HEADER = "00860000";
    /** Application ID to select the section of the access point to communicate with. */
    private final static String ACCESS_CONTROL_AID = "FF000100010000";
    /**
     * Status word 90 00 is the ISO 7816 success code that ends an accepted response.
     */
    private static final byte OK_HI = (byte) 0x90;
    private static final byte OK_LO = 0;
    private static final byte[] OK_SW = { OK_HI, OK_LO };
    /** Reference to the onAccessAttempt callback class */
    private WeakReference<AccessControlCallback> onAccessAttempt;

    /**
     * Holds the callback weakly, so the reader never keeps a finished user interface alive.
     */
    public NFCAccessPointReader(AccessControlCallback callback) {
	onAccessAttempt = new WeakReference<AccessControlCallback>(callback);
    }

    @Override
    public void onTagDiscovered(Tag tag) {

	Log.d(TAG, "New Tag Discovered");

	// IsoDep.get returns null for tags without ISO-DEP support; such tags are ignored and no
	// callback is made.
	IsoDep cardReader = IsoDep.get(tag);

	if (cardReader != null) {

	    try {

		cardReader.connect();

		Log.d(TAG, "Requesting remote AID: " + ACCESS_CONTROL_AID);

		byte[] resp = cardReader.transceive(BuildSelectApdu(ACCESS_CONTROL_AID));

		if (resp == null || resp.length < 2) {
		    // The tag did not return a status word so this particular
		    // access attempt is reported as a communication error
		    onAccessRequest(false, null, R.string.nfc_communication_error);
		    return;
		}

		// The last two bytes of every response are the status word; the rest is data.
		byte[] SW = new byte[2];
		SW[0] = resp[resp.length - 2];
		SW[1] = resp[resp.length - 1];
		byte[] dataResponse = Arrays.copyOf(resp, resp.length - 2);

		// A success reply needs at least three data bytes, as the last two are taken as the random
		// number and the one before them is dropped.
		if (Arrays.equals(SW, OK_SW) && dataResponse.length >= 3) {
		    
		    byte[] rand = new byte[2];
		    rand[0] = dataResponse[dataResponse.length - 2];
		    rand[1] = dataResponse[dataResponse.length - 1];
		    // The card id is everything before the final three bytes; with exactly three data
		    // bytes it is empty.
		    byte[] cardId = Arrays.copyOf(dataResponse, dataResponse.length - 3);

		    String accessKey = AccessPointHelper.ByteArrayToHexString(cardId);
		    // Look up the access point registered for this tag
		    HashMap<String, NFCAccessPoint> accessPointTagList = AccessPointHelper.getAccessPoints(AppData.getInstance()
			    .getAccessTags());
		    // The key is the upper-case hex of the card id, so it must match the form stored in
		    // the access tag list.
		    if (accessPointTagList.get(accessKey) != null) {

			String targetAccessPointID = accessPointTagList.get(accessKey).getAccessPointKey();
			// Example: access point ID "A1" and key "K9" give the name "A1-K9" passed to the
			// callback.
			String targetAccessPointName = String.format("%s-%s", accessPointTagList.get(accessKey).getAccessPointID(), accessPointTagList
				.get(accessKey).getAccessPointKey());

			// Concatenate the Access tag, access point key and random number
			String payload = AccessPointHelper.ByteArrayToHexString(cardId) + targetAccessPointID + AccessPointHelper.ByteArrayToHexString(rand);

			// Any failure from here on, including a reply shorter than two bytes, is reported as
			// denied rather than a communication error.
			try {
			    // Send encrypted authentication apdu to card
			    byte[] authBytes = AccessPointHelper.Encypt(AppData.getInstance().getNFCAccessPointEncryptionKey(),
				    AccessPointHelper.HexStringToByteArray(payload));
			    byte[] encrypted = BuildAuthenticationApdu(AccessPointHelper.ByteArrayToHexString(authBytes));
			    byte[] cardResp = cardReader.transceive(encrypted);
			    Log.d(TAG, AccessPointHelper.ByteArrayToHexString(cardResp));
			    // The select status array is reused to hold the authentication status word.
			    SW[0] = cardResp[cardResp.length - 2];
			    SW[1] = cardResp[cardResp.length - 1];

			    if (Arrays.equals(SW, OK_SW)) // The operation was accepted so
							  // the access attempt was granted
				onAccessRequest(true, targetAccessPointName, R.string.nfc_access_granted);

			    else
				// The card rejected the authentication data therefore the
				// access attempt was denied
				onAccessRequest(false, targetAccessPointName, R.string.nfc_access_denied);

			} catch (Exception ex) {

			    Log.e(TAG, ex.toString());
			    onAccessRequest(false, targetAccessPointName, R.string.nfc_access_denied);
			    // A lost tag is expected when the fob is pulled away, so it is logged but not sent
			    // to Crashlytics.
			    if (!(ex instanceof TagLostException))
				Crashlytics.getInstance().recordException(ex);
			}

		    } else
			// Access key was not found restricted or not registered as an
			// access point so access denied
			onAccessRequest(false, null, R.string.nfc_access_denied);

		} else {
		    // The tag did not respond correctly so this particular
		    // access attempt is reported as a communication error
		    onAccessRequest(false, null, R.string.nfc_communication_error);
		}
		
	    } catch (IOException ex) {
		Log.e(TAG, "Error communicating with card : " + ex.toString());
		onAccessRequest(false, null, R.string.nfc_communication_error);
		// As above, a lost tag is not recorded as a crash.
		if (!(ex instanceof TagLostException))
		    Crashlytics.getInstance().recordException(ex);
	    }
	}
    }

    /**
     * Builds the APDU for the select command.
     * 
     * @param appId This is the Application ID to select the section of the access point to communicate with.
     * @return APDU for the select command.
     */
    public static byte[] BuildSelectApdu(String appId) { // Format: [CLASS | INSTRUCTION | PARAMETER 1 | PARAMETER 2 | LENGTH | DATA]
	// The length byte counts bytes, i.e. half the hex characters; the 14-character AID gives 07.
	// Data longer than 255 bytes would not fit in this single byte.
	return AccessPointHelper.HexStringToByteArray(SELECT_APDU_HEADER + String.format("%02X", appId.length() / 2) + appId);
    }

    /**
     * Builds the APDU for the authentication command.
     * 
     * @param payload Hex string of the encrypted card id, access point key and random number.
     * @return APDU for the authentication command.
     */
    public static byte[] BuildAuthenticationApdu(String payload) { // Format: [CLASS | INSTRUCTION | PARAMETER 1 | PARAMETER 2 | LENGTH | DATA]
	// Same layout as the select command; the payload must be an even-length hex string of at most
	// 255 bytes.
	return AccessPointHelper.HexStringToByteArray(AUTHENTICATE_APDU_HEADER + String.format("%02X", payload.length() / 2) + payload);
    }

    /**
     * Passes the result of an NFC access attempt to the registered callback, if it is still available.
     * 
     * @param isAccessGranted true if access was granted; otherwise false.
     * @param accessPoint Description of the access point used in the access attempt.
     * @param displayString The message id to be displayed to the NFC fob holder to indicate to them their access attempt.
     */
    public void onAccessRequest(boolean isAccessGranted, String accessPoint, int displayString) {
	// The callback may have been collected at any time, so a null reference means the result is
	// dropped.
	if (onAccessAttempt.get() != null) {
	    onAccessAttempt.get().onAccessAttempt(isAccessGranted, accessPoint, displayString);
	}
    }

    /**
     * Callback interface for letting a user interface know that an access attempt has occurred.
     * 
     */
    public interface AccessControlCallback {
	/**
	 * Notifies the the user interface that an access attempt has occurred.
	 * 
	 * @param isAccessGranted true if access was granted; otherwise false.
	 * @param accessPoint Description of the access point used in the access attempt.
	 * @param displayString Message id to be displayed to the NFC fob holder to indicate to them their access attempt.
	 */
	void onAccessAttempt(boolean isAccessGranted, String accessPoint, int displayString);
    }
}
