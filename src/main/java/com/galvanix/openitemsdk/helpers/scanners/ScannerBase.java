package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener.BarcodeReaderErrorListener;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener.BarcodeReaderOpenedListener;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener.BarcodeScannedListener;
import com.galvanix.openitemsdk.helpers.scanners.ScannerTagEventListener.TagReaderCriticalErrorListener;
import com.galvanix.openitemsdk.helpers.scanners.ScannerTagEventListener.TagReaderFailureListener;
import com.galvanix.openitemsdk.helpers.scanners.ScannerTagEventListener.TagReaderSuccessListener;
import com.galvanix.openitemsdk.helpers.scanners.TemperatureEventListener.TemperatureListener;
import com.galvanix.openitemsdk.helpers.tags.TagScannerEventListener.TagScannedListener;
import com.rscja.deviceapi.Printer;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Common base for the device scanner classes. Every hook is a no-op here, and subclasses override
 * only what their hardware needs. The Activity, the app context and the barcode listener are held
 * through WeakReference, so the scanner never keeps them alive. The other listeners are held
 * strongly until onDestroy clears them.
 */
public class ScannerBase {

	public enum RFIDType {
		NONE,
		ISO14443A,
		UHF,
	}

	public enum FingerprintType {
		NONE,
		DEFAULT,
	}

	public enum NfcType {
		NONE,
		DEFAULT,
	}

	public static String BARCODE_SCANNER_RESULT_RAW = "SCANHELPER_BARCODE_SCANNER_RESULT_RAW";
	public static String BARCODE_SCANNER_RESULT_STRING = "SCANHELPER_BARCODE_SCANNER_RESULT_STRING";

	protected WeakReference<Activity> _activity = null;
	protected WeakReference<BarcodeScannedListener> listener = null;

	public boolean isBarcodeEnabled = true;
	public boolean isSoftwareScanEnabled = true;
	public boolean is1DScanner = false;

	public RFIDType rfidType = RFIDType.NONE;
	public IFingerprintScanner fingerprintScanner = null;
	public FingerprintType fingerprintType = FingerprintType.NONE;
	public NfcType nfcType = NfcType.NONE;

	public boolean temperatureSupported(){
		return false;
	}

	public boolean isTemperatureEnabled = false;
	public void checkTemperature(){};

	protected float lastTemperature = -1;
	protected TemperatureListener temperatureListener = null;

	protected TagReaderSuccessListener tagReaderSuccessListener = null;
	protected TagReaderFailureListener tagReaderFailureListener = null;
	protected TagReaderCriticalErrorListener tagReaderCriticalErrorListener = null;
	protected BarcodeReaderOpenedListener openedListener = null;
	protected BarcodeReaderErrorListener errorListener = null;
	protected TagScannedListener tagScannedListener = null;

	protected WeakReference<Context> appContext;

	/**
	 * Only the barcode listener is set here. _activity and appContext stay null, so getActivity
	 * and getAppContext return null and both beep methods return at once unless a subclass fills
	 * them in.
	 */
	public ScannerBase(BarcodeScannedListener listener){
		this.listener = new WeakReference<BarcodeScannedListener>(listener);
	}

	public ScannerBase(BarcodeScannedListener listener, Activity activity, Context appContext){
		this.listener = new WeakReference(listener);
		this._activity = new WeakReference<Activity>(activity);
		this.appContext = new WeakReference<>(appContext);
	}

	protected Activity getActivity() {
		if(_activity!=null)
			return _activity.get();

		return null;
	}

	// Some scanners need the application context. But when we're assigned an Activity
	// We can always get the application context from that.
	protected Context getAppContext() {
		// A set appContext wins even when its referent has been collected. In that case this
		// returns null and does not fall back to the Activity.
		if(appContext!=null)
			return appContext.get();

		if(_activity!=null)
			return getActivity();

		return null;
	}

	protected void listenerOnBarcodeEvent(ScannerBaseEventArgs args){
		// The reference is null after onDestroy, and its referent may have been collected. Either
		// way the event is dropped silently.
		if(listener!=null && listener.get()!=null){
			listener.get().onBarcodeEvent(args);
		}
	}

	public void setBarcodeScannedListener(BarcodeScannedListener listener){
		this.listener = new WeakReference<BarcodeScannedListener>(listener);
	}

	public boolean isBarcodeEnabled() {
		return isBarcodeEnabled;
	}

	public boolean isRFIDEnabled() {
		// Any type other than NONE counts as enabled. The same rule applies to fingerprint and NFC
		// below.
		if (rfidType == RFIDType.NONE)
			return false;

		return true;
	}

	public boolean isFingerprintEnabled() {
		if (fingerprintType == FingerprintType.NONE)
			return false;

		return true;
	}

	public boolean isNfcEnabled() {
		if (nfcType == NfcType.NONE)
			return false;

		return true;
	}

	protected TemperatureListener getTemperatureListener(){
		return this.temperatureListener;
	}

	public void setTemperatureListener(TemperatureListener temperatureListener){
		this.temperatureListener = temperatureListener;
	}

	protected TagScannedListener getTagScannedListener(){
		return this.tagScannedListener;
	}

	public void setTagScannedListener(TagScannedListener tagScannedListener){
		this.tagScannedListener = tagScannedListener;
	}

	public void setBarcodeOpenedEventListeners(BarcodeReaderOpenedListener opened, BarcodeReaderErrorListener error){
		this.openedListener = opened;
		this.errorListener = error;
	}

	public void setScannerTagEventListeners(TagReaderSuccessListener success, TagReaderFailureListener failure, TagReaderCriticalErrorListener criticalError){
		this.tagReaderSuccessListener = success;
		this.tagReaderFailureListener = failure;
		this.tagReaderCriticalErrorListener = criticalError;
	}

	/**
	 * The default does nothing. Subclasses with a software trigger override it.
	 */
	public void scanBarcode() {}

	/*
	Returns if the device has a code you need to call to make sure it has completely powered up
	before proceeding to do things with the scanner, such as enabling it.
	*/
	public boolean delayRequired() {
		return false;
	}

	public void powerOff() {}

	public void onResume(Context context) {
	}

	public void onNewIntent(Intent intent) {}

	public void onStop() {

	}

	public void onPause() {
	}

	/*
	returns whether the onKeyDown and onKeyUp events should be passed through from the ScanHelper class; false by default.
	 */
	public boolean isKeyDownSupported(){return false;}

	/*
	called on a key down event if isKeyDownSupported() is true and indicates if the key event was handled or not
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }

	/*
	called on a key up event if isKeyDownSupported() is true and indicates if the key event was handled or not
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) { return false; }

	/**
	 * After this, both beep methods return early, barcode events are dropped, and getAppContext
	 * returns null.
	 */
	public void onDestroy() {
		this.appContext = null;
		this._activity=null;
		this.openedListener = null;
		this.errorListener = null;
		this.listener = null;
		this.tagScannedListener = null;
		this.tagReaderSuccessListener = null;
		this.tagReaderFailureListener = null;
		this.tagReaderCriticalErrorListener = null;
	}

	/**
	 * Some devices have the ability to connect a printer via bluetooth This command sends the passed json object to be printed
	 */
	public synchronized void printToPrinter(JSONObject json) {

	}

	public synchronized void printToPrinter(String jsonResult) {
	}

	/*
	For printers that throw a print error that we can automatically retry and recover from, call this to set up callbacks
	*/
	public void setPrinterCallback(Printer.PrinterStatusCallBack callback) {

	}

	//Called after a barcode read is successful and ready to process
	public void playScanBeep() {

		if (_activity == null) {
			return;
		}

		// This default applies when there is no current work item. playSoundVolume is read as a
		// percentage, so 90 becomes 0.9f and 50 becomes 0.5f.
		int soundVolume = 90;

		try {

			if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
				soundVolume = OpenItemData.getInstance().currentWorkItem.workItemListItem.playSoundVolume();
			}

			// By default volume is 90, so we'll multiply by this (from 0 to 1.0) percentage
			if (soundVolume > 0) {
				float volume = ((float) soundVolume / (float) 100);
				// A separate player is created for each beep and released when it finishes.
				// Overlapping beeps therefore never share a player, and each native player is
				// freed.
				MediaPlayer player = MediaPlayer.create(getActivity(), ScanHelper.BeepResource);
				player.setVolume(volume, volume);
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});

				player.start();
			}

		} catch (Exception ex) {
			ExceptionHelper.handleException(getActivity(), ex);
		}

	}

	/**
	 * Same as playScanBeep, with the same volume rule, but it plays the failure sound.
	 */
	public void playScanFailedBeep() {

		if (_activity == null) {
			return;
		}

		int soundVolume = 90;

		try {

			if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
				soundVolume = OpenItemData.getInstance().currentWorkItem.workItemListItem.playSoundVolume();
			}

			// By default volume is 90, so we'll multiply by this (from 0 to 1.0) percentage
			if (soundVolume > 0) {
				float volume = ((float) soundVolume / (float) 100);
				MediaPlayer player = MediaPlayer.create(getActivity(), ScanHelper.BeepFailedResource);
				player.setVolume(volume, volume);
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});

				player.start();
			}

		} catch (Exception ex) {
			ExceptionHelper.handleException(getActivity(), ex);
		}

	}

}
