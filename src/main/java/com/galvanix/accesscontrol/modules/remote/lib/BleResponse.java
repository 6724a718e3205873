/*
 * Decodes the reply a remote device sends after a BleRequest and maps its status byte to an
 * exception describing the failure. The Builder constructor turns the raw bytes into text and
 * reads two hex characters at a fixed offset as the response code. setResult then picks the
 * matching exception once. Optional Builder setters record the scan duration, trigger duration and
 * signal strength, and build attaches the request that produced the reply. Callers check getResult
 * first, then getError for the cause.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleAccessSuspendedException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleAccessTokenNotFoundException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleDecryptionException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleGateMagicCountsDepletedException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleInvalidMessageType;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleMessageExpiredException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BlePinOutOfRangeException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleWrongGateInfoException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleWrongPinException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleWrongSerialNumberException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.GateMagicLockedBleException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.InvalidBleScheduleException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.UnknownBleResponseException;

import java.nio.charset.StandardCharsets;

/**
 * <p>
 * The BleResponse object parses the response code returned by the remote device.
 */
@SuppressWarnings("SameReturnValue")
public class BleResponse
{
	/**
	 * Status codes reported by the device. 0x08 has no constant, so it falls to the default case
	 * in setResult.
	 */
	@SuppressWarnings("all") public static final int RESULT_SUCCESS = 0x00;
	@SuppressWarnings("all") public static final int RESULT_SCHEDULE_EXCEPTION = 0x01;
	@SuppressWarnings("all") public static final int RESULT_NOT_FOUND_IN_GATEMAGIC = 0x02;
	@SuppressWarnings("all") public static final int RESULT_GATE_MAGIC_LOCKED = 0x03;
	@SuppressWarnings("all") public static final int RESULT_ACCESS_SUSPENDED = 0x04;
	@SuppressWarnings("all") public static final int RESULT_COUNTS_DEPLETED = 0x05;
	@SuppressWarnings("all") public static final int RESULT_PIN_OUT_OF_RANGE = 0x06;
	@SuppressWarnings("all") public static final int RESULT_WRONG_PIN = 0x07;
	@SuppressWarnings("all") public static final int RESULT_WRONG_SERIAL_NUMBER = 0x09;
	@SuppressWarnings("all") public static final int RESULT_WRONG_GATE_INFO = 0x0A;
	@SuppressWarnings("all") public static final int RESULT_BLE_MESSAGE_EXPIRED = 0x0B;
    @SuppressWarnings("all") public static final int RESULT_INVALID_MESSAGE_TYPE = 0x0C;
    @SuppressWarnings("all") public static final int RESULT_DECRYPTION_FAILED = 0x0D;

	/**
	 * Raw reply decoded as UTF-8; all parsing reads from this string.
	 */
	private String mResponse;
	private BleRequest mRequest;
    /**
     * Null only when the parsed code was RESULT_SUCCESS; assigned once, from the constructor.
     */
    private Exception mError;
	private int mResponseCode;
	/**
	 * Read only by toString, as is mScanDuration below.
	 */
	@SuppressWarnings("unused") private long mTriggerDuration;
    @SuppressWarnings("unused") private long mScanDuration;
	private int mSignalStrength;
	
	public enum ResultCode
	{
		RESULT_OK, RESULT_EXCEPTION
	}

	/**
	 * The reply must hold at least 23 characters, with hex digits at offsets 21 and 22; otherwise
	 * StringIndexOutOfBoundsException or NumberFormatException escapes. Example: "0B" there parses
	 * to 11, RESULT_BLE_MESSAGE_EXPIRED, and setResult stores a BleMessageExpiredException.
	 */
	public BleResponse(byte[] response)
	{
        setResponse(response);
        // The response code is the hexadecimal byte at characters 21-22 of the raw response.
        setResponseCode(Integer.parseInt(getResponse().substring(21, 23), 16));
        setResult(getResponseCode());
    }

    /**
     * Changing the code later does not rerun setResult, so getResult and getError keep describing
     * the code parsed at construction.
     */
    public void setResponseCode(int responseCode) {
        this.mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return this.mResponseCode;
    }
	
	/**
	 * Replaces the text only; the code and error stay as parsed in the constructor.
	 */
	public void setResponse(byte[] response)
	{
		mResponse=new String(response, StandardCharsets.UTF_8);
	}
	@SuppressWarnings("all")
	public ResultCode getResult()
	{
		// Depends only on whether setResult stored an error, so any non-zero code, known or not,
		// gives RESULT_EXCEPTION.
		if (mError == null)
			return ResultCode.RESULT_OK;
		else
			return ResultCode.RESULT_EXCEPTION;
	}
		
	public int getSignalStrength() {
		return mSignalStrength;
	}
	
	public String getResponse()
	{
		return mResponse;
	}
	
	private void setResult(int code)
	{
		// Each listed code maps to one exception type. Any other code, such as 0x08 or 0xFF,
		// becomes UnknownBleResponseException constructed with that number.
		switch(code) {
			case RESULT_INVALID_MESSAGE_TYPE:
				mError = new BleInvalidMessageType();
				break;
			case RESULT_DECRYPTION_FAILED:
				mError = new BleDecryptionException();
				break;
			case RESULT_BLE_MESSAGE_EXPIRED:
				mError = new BleMessageExpiredException();
				break;
			case RESULT_WRONG_GATE_INFO:
				mError = new BleWrongGateInfoException();
				break;
			case RESULT_WRONG_SERIAL_NUMBER:
				mError = new BleWrongSerialNumberException();
				break;
			case RESULT_WRONG_PIN:
				mError = new BleWrongPinException();
				break;
			case RESULT_PIN_OUT_OF_RANGE:
				mError = new BlePinOutOfRangeException();
				break;
			case RESULT_COUNTS_DEPLETED:
				mError = new BleGateMagicCountsDepletedException();
				break;
			case RESULT_ACCESS_SUSPENDED:
				mError = new BleAccessSuspendedException();
				break;
			case RESULT_GATE_MAGIC_LOCKED:
				mError = new GateMagicLockedBleException();
				break;
			case RESULT_NOT_FOUND_IN_GATEMAGIC:
				mError = new BleAccessTokenNotFoundException();
				break;
			case RESULT_SCHEDULE_EXCEPTION:
				mError = new InvalidBleScheduleException();
				break;
			case RESULT_SUCCESS:
				break;
			default:
				mError = new UnknownBleResponseException(code);
				break;
			}
		}

	public Exception getError() {
		return mError;
	}

	public void setScanDuration(long duration) {
		mScanDuration = duration;
	}

	public void setSignalStrength(int signalStrength) {
		mSignalStrength = signalStrength;
	}

	public void setTriggerDuration(long duration) {
		mTriggerDuration = duration;
	}

	public void setRequest(BleRequest request) {
		mRequest = request;
	}

	public BleRequest getRequest() {
		return mRequest;
	}

	@Override
	public String toString() {
		// mRequest must already be set, as Builder.build does; otherwise mRequest.toString()
		// throws NullPointerException.
		return "{ \"Type\": \"BleResponse\",\n"
				+ "\"Request\": \"" + mRequest.toString() + "\","
				+ "\"Scan Duration\": \"" + mScanDuration + "ms\","
				+ " \n\"Trigger Duration\": \"" + mTriggerDuration + "ms\","
				+ "\n\"Raw Response\": \"" + getResponse() + "\","
				+ "\"Response Code\": \"" + getResponseCode() + "\","
				+ "\n\"Signal Strength\": " + mSignalStrength + ","
				+ "\n}";
	}

	public static class Builder {
		private BleResponse mInstance;

		public Builder(final byte[] response) {
			// Parsing happens here, so a malformed reply fails before any setter or build runs.
			mInstance = new BleResponse(response);
		}

		public Builder setScanDuration(final long milliseconds) {
			mInstance.setScanDuration(milliseconds);
			return this;
		}

		public Builder setTriggerDuration(final long milliseconds) {
			mInstance.setTriggerDuration(milliseconds);
			return this;
		}

		public Builder setSignalStrength(final int dbm) {
			mInstance.setSignalStrength(dbm);
			return this;
		}

		/**
		 * Attaches the request and returns the instance created in the constructor; calling build
		 * again returns that same object with the new request.
		 */
		public BleResponse build(final BleRequest request) {
			mInstance.setRequest(request);
			return mInstance;
		}
	}

}
