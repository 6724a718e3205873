/*
 * Connects to the Intermec AIDC service and forwards each decoded barcode to the ScannerBase
 * listener. The reader and the virtual wedge are static, so one reader is shared by every
 * instance, and only the instance that connected last is registered as its listener. initScanner
 * connects, and the reader is built only in onConnect; onResume rebuilds it after onDestroy has
 * closed and cleared it.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.Context;
import android.text.TextUtils;

import com.intermec.aidc.AidcManager;
import com.intermec.aidc.BarcodeReadEvent;
import com.intermec.aidc.BarcodeReadListener;
import com.intermec.aidc.BarcodeReader;
import com.intermec.aidc.BarcodeReaderException;
import com.intermec.aidc.VirtualWedge;
import com.intermec.aidc.VirtualWedgeException;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener.BarcodeScannedListener;

import java.lang.ref.WeakReference;

public class ScannerIntermec
	extends ScannerBase
	implements BarcodeReadListener {

	protected ScannerIntermec self = this;

	private static BarcodeReader bcr;
	private static VirtualWedge wedge;

	public ScannerIntermec(BarcodeScannedListener listener, Context appContext) {
		super(listener);
		// super(listener) leaves appContext unset, and initScanner does nothing without it, so it
		// is assigned first.
		this.appContext = new WeakReference<>(appContext);
		initScanner();
	}

	protected void initScanner() {

		if(appContext!=null) {
			AidcManager.connectService(appContext.get(), new AidcManager.IServiceListener() {

				@Override
				public void onConnect() {

					try {
						// A reader left by an earlier connection is closed before the shared
						// static is replaced.
						if(bcr!=null){
							bcr.close();
						}
						bcr = new BarcodeReader();
						wedge = new VirtualWedge();
						// The virtual wedge is switched off; results are taken from barcodeRead
						// instead.
						wedge.setEnable(false);
					} catch (BarcodeReaderException e) {
						e.printStackTrace();
					} catch (VirtualWedgeException e) {
					}

					try {
						if(bcr!=null){
							bcr.setScannerEnable(true);
							bcr.addBarcodeReadListener(self);
						}
					} catch (BarcodeReaderException e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onDisconnect() {

				}
			});

		}

	}

	@Override
	public void onResume(Context context) {
		// A reader released by onDestroy (of this or a newer instance) is opened again for this one.
		if(bcr==null && context!=null){
			this.appContext = new WeakReference<>(context);
			initScanner();
		}
	}

	/**
	 * Adds nothing to the base no-op; the reader stays open until onDestroy.
	 */
	public void powerOff() {
		super.powerOff();
	}

	@Override
	public void onDestroy() {
		// Released once, while this instance is live (appContext is cleared below), so a repeated
		// onDestroy does not close the reader of a newer instance.
		if(appContext!=null && bcr!=null){
			bcr.removeBarcodeReadListener(self);
			bcr.close();
			bcr = null;
			AidcManager.disconnectService();
		}
		super.onDestroy();
	}

	@Override
	public void barcodeRead(BarcodeReadEvent barcodeReadEvent) {

		if(listener != null && barcodeReadEvent != null){
			String data = barcodeReadEvent.getBarcodeData();

			if(TextUtils.isEmpty(data)) {
				return;
			}

			// Same narrowing as in ScannerHoneywell: each char keeps only its low 8 bits.
			byte[] rawBytes = new byte[data.length()];
			char buf[] = new char[data.length()];
			data.getChars(0, data.length(), buf, 0);

			for(int x = 0; x < data.length(); x++)
			{
				rawBytes[x] = (byte)buf[x];
			}

			listenerOnBarcodeEvent(new ScannerBaseEventArgs(rawBytes, data));
		}
	}
}
