/*
 * Drives a Honeywell AIDC barcode reader and forwards each decoded barcode to the listener held by
 * ScannerBase. Construction asks AidcManager for a manager through a callback, and the reader is
 * created, configured, subscribed with this object and claimed only inside that callback, so until
 * then every method that checks barcodeReader does nothing. onPause releases the claim and
 * onResume reclaims it, tearing the reader down with powerOff and rebuilding it through
 * createManagerAndBarcodeReader when reclaiming fails. onDestroy clears the base listeners, tears
 * down the reader, then closes the manager.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerNotClaimedException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener.BarcodeScannedListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ScannerHoneywell
		extends ScannerBase
		implements BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener {

	private static String TAG = "ScannerHoneywell";
	private BarcodeReader barcodeReader;
	AidcManager manager = null;
	ScannerHoneywell self = this;

	public ScannerHoneywell(BarcodeScannedListener listener) {
		super(listener);
		createManagerAndBarcodeReader();
	}

	@Override
	public boolean delayRequired(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * An existing manager is reused directly; otherwise the reader is built only once onCreated
	 * hands back a manager, which is stored so later calls, such as from onResume, skip creating
	 * it again.
	 */
	private void createManagerAndBarcodeReader(){
		try {
			if(manager == null) {

				AidcManager.create(OpenItemSDK.getContext(), new AidcManager.CreatedCallback() {

					@Override
					public void onCreated(AidcManager aidcManager) {
						manager = aidcManager;
						createBarcodeReader();
					}
				});
			}
			else{
				createBarcodeReader();
			}
		}
		catch(Exception ex){

		}
	}

	private void createBarcodeReader() {

		// Acts only while barcodeReader is null, so repeated calls from onResume keep an existing
		// reader instead of making a second one.
		if(barcodeReader == null) {
			try {
				barcodeReader = manager.createBarcodeReader();


				// This object is registered for both barcode and trigger events, and powerOff
				// removes the same reference from both.
				barcodeReader.addBarcodeListener(self);
				barcodeReader.addTriggerListener(self);

				// enable the symbologies and set the trigger mode to auto control
				barcodeReader.setProperty("DEC_PDF417_ENABLED", true);
				barcodeReader.setProperty("DEC_AZTEC_ENABLED", true);
				barcodeReader.setProperty("DEC_QR_ENABLED", true);
				barcodeReader.setProperty("DEC_CODE39_ENABLED", true);
				barcodeReader.setProperty("DEC_CODE93_ENABLED", true);
				barcodeReader.setProperty("DEC_CODE128_ENABLED", true);
				barcodeReader.setProperty("DPR_LAUNCH_BROWSER", false);
				barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
				barcodeReader.setProperty("DEC_WINDOW_MODE", true);
				barcodeReader.setProperty("NTF_BAD_READ_ENABLED", true);
				barcodeReader.setProperty("TRIG_AUTO_MODE_TIMEOUT", 30000);
				// claim comes last: if any setProperty throws, the remaining properties and the
				// claim are skipped, and the reader stays unclaimed until onResume or scanBarcode
				// claims it.
				barcodeReader.claim();

			} catch (UnsupportedPropertyException e) {
				// this is where we can handle the failure to set a property
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in createBarcodeReader UnsupportedPropertyException : " + e.getMessage());
			} catch (ScannerUnavailableException e) {
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in createBarcodeReader ScannerUnavailableException : " + e.getMessage());
			} catch (Exception e) {
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in createBarcodeReader Exception e: " + e.getMessage());
			}
		}
	}

	@Override
	public void onPause(){

		try {
			// The release here is paired with the claim in onResume; the reader object itself is
			// kept.
			if (barcodeReader != null) {

				// release the scanner claim so we don't get any scanner notifications while paused.
				barcodeReader.release();
			}
		}
		catch (Exception ex) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in onPause : " + ex.getMessage());
		}

		super.onPause();
	}

	@Override
	public void onResume(Context context) {
		// A failed claim tears the reader down through powerOff, which nulls barcodeReader, so the
		// call below builds and claims a fresh one with the existing manager.
		if(barcodeReader!=null) {
			try {
				this.barcodeReader.claim();
			}
			catch (ScannerUnavailableException sue) {
				this.powerOff();
			}
			catch (IllegalStateException ise) {
				this.powerOff();
			}
			catch (Exception ex) {
				this.powerOff();
				Crashlytics.getInstance().recordException(ex);
			}
		}

		// Also covers a reader that was never made, for example when manager.createBarcodeReader
		// threw or the manager callback has not run yet.
		createManagerAndBarcodeReader();
	}

	@Override
	public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
		if (listener != null && barcodeReadEvent != null) {
			String data = barcodeReadEvent.getBarcodeData();

			// Empty or null data is dropped without an event.
			if (TextUtils.isEmpty(data)) {
				return;
			}

			// Each UTF-16 char is narrowed to its low 8 bits: 'A' (65) gives 65, 'é' (233) gives
			// -23 as a signed byte, and U+0141 gives 0x41.
			byte[] rawBytes = new byte[data.length()];
			char buf[] = new char[data.length()];
			data.getChars(0, data.length(), buf, 0);

			for (int x = 0; x < data.length(); x++) {
				rawBytes[x] = (byte) buf[x];
			}

			// listenerOnBarcodeEvent also checks the weak reference, so nothing is sent once the
			// listener has been collected.
			listenerOnBarcodeEvent(new ScannerBaseEventArgs(rawBytes, data));
		}
	}

	/**
	 * Failed reads raise no event to the listener.
	 */
	@Override
	public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

	}

	@Override
	public void scanBarcode() {

		super.scanBarcode();

		if(barcodeReader!=null){
			try {
				// Claims again before triggering, so a scan still works after onPause released the
				// claim; softwareTrigger(true) starts a scan as if the trigger were pressed.
				barcodeReader.claim();
				barcodeReader.softwareTrigger(true);
			}
			catch (ScannerNotClaimedException e) {
				e.printStackTrace();
			}
			catch (ScannerUnavailableException e) {
				e.printStackTrace();
			}
			catch (IllegalStateException ise) {
					// IllegalStateException and any other failure power off, leaving barcodeReader
					// null until onResume rebuilds it; the two scanner exceptions above only print
					// their traces.
					this.powerOff();
			}
			catch (Exception ex) {
					this.powerOff();
					ExceptionHelper.handleException(getAppContext(), ex);
			}
		}

	}

	public void powerOff() {

		// Each teardown step has its own try, so a failure in release or in removing a listener
		// still lets the later steps run, and barcodeReader is set to null at the end.
		if (barcodeReader != null) {

			if (barcodeReader != null) {
				try {

					barcodeReader.release();

				} catch (Exception ex) {
					Crashlytics.getInstance().recordException(ex);
				}
			}

			try {
				if(barcodeReader!=null)
					barcodeReader.removeBarcodeListener(self);
			} catch (Exception ex) {
				Crashlytics.getInstance().recordException(ex);
			}

			try {
				if(barcodeReader!=null)
					barcodeReader.removeTriggerListener(self);
			} catch (Exception ex) {
				Crashlytics.getInstance().recordException(ex);
			}

			try {
				if(barcodeReader!=null)
					barcodeReader.close();
			} catch (Exception ex) {
				Crashlytics.getInstance().recordException(ex);
			}

			barcodeReader = null;
		}

	}

	@Override
	public void onDestroy() {
		// super.onDestroy nulls the listener first, so onBarcodeEvent forwards nothing during
		// teardown; the reader is then closed before the manager that created it.
		super.onDestroy();
		powerOff();

		try {
			if(manager != null) {
				manager.close();
				manager = null;
			}
		}
		catch(Exception ex){
			Crashlytics.getInstance().recordException(ex);
		}
	}

	/**
	 * Trigger presses and releases are received but do nothing.
	 */
	@Override
	public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {


	}
}
