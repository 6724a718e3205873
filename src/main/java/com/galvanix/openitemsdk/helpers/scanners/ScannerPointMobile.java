/*
 * Receives scan results from the device ScanManager as broadcasts and forwards each one to the
 * ScannerBase listener. The constructor stores the application context, then registers a
 * decode-state callback, sets the decode result type and registers ScanResultReceiver for the two
 * scanner actions. onPause restores the saved result type and unregisters both the callback and
 * the receiver; onResume registers the receiver again and reapplies the type. onDestroy restores
 * the type and nulls mScanner, after which the receiver ignores every broadcast.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener.BarcodeScannedListener;

import device.common.DecodeResult;
import device.common.DecodeStateCallback;
import device.sdk.ScanManager;

public class ScannerPointMobile extends ScannerBase {

	private static final String TAG = "ScannerPointMobile";

	private static IntentFilter mFilter;
	private Context _context = null;
	private boolean mReceiverRegistered = false;

	private int mBackupResultType = 0;

	/**
	 * new Handler() binds to the Looper of the constructing thread, so the scanner must be built
	 * on a thread that has one.
	 */
	private final Handler mHandler = new Handler();

	private DecodeStateCallback mStateCallback = new DecodeStateCallback(mHandler) {

		@Override
		public void onChangedState(int state) {}

	};

	private ScanManager mScanner = new ScanManager();
	private DecodeResult mDecodeResult = new DecodeResult();
	private ScanResultReceiver mReceiver = new ScanResultReceiver();

	public ScannerPointMobile(Context context, BarcodeScannedListener listener) {
		super(listener);
		this._context = context.getApplicationContext();

		initScanner();
	}

	private void initScanner() {

		if (mScanner != null) {
			mScanner.aRegisterDecodeStateCallback(mStateCallback);
			// Sets the type to the saved value (0 at first), then reads back what the device
			// applied; onPause, onResume and onDestroy reapply that value.
			mScanner.aDecodeSetResultType(mBackupResultType);
			mBackupResultType = mScanner.aDecodeGetResultType();
		}

		if (mReceiver != null) {
			mFilter = new IntentFilter();
			mFilter.addAction("device.common.USERMSG");
			mFilter.addAction("device.scanner.EVENT");
			_context.registerReceiver(mReceiver, mFilter);
			mReceiverRegistered = true;
			Log.d(TAG, "Registered Receiver");
		}

	}

	@Override
	public void onResume(Context context) {
		super.onResume(context);

		// mReceiverRegistered keeps the receiver from being registered twice when onResume follows
		// the constructor without an onPause in between.
		if (mReceiver != null && mFilter != null && !mReceiverRegistered) {
			_context.registerReceiver(mReceiver, mFilter);
			mReceiverRegistered = true;
		}

		if (mScanner != null) {
			mScanner.aDecodeSetResultType(mBackupResultType);
		}

	}

	@Override
	public void onPause() {

		if (mScanner != null) {
			mScanner.aDecodeSetResultType(mBackupResultType);
			mScanner.aUnregisterDecodeStateCallback(mStateCallback);
		}

		if (mReceiver != null) {
			_context.unregisterReceiver(mReceiver);
			mReceiverRegistered = false;
		}

		super.onPause();
	}

	@Override
	public void onDestroy() {


		if (mScanner != null) {
			mScanner.aDecodeSetResultType(mBackupResultType);
		}

		mScanner = null;
		super.onDestroy();
	}

	public class ScanResultReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(TAG, "Received Results");

			if (mScanner != null) {

				if ("device.common.USERMSG".equals(intent.getAction())) {
					mScanner.aDecodeGetResult(mDecodeResult.recycle());
					Log.d(TAG, mDecodeResult.toString());

					if (listener != null && listener.get() != null) {
						// The raw bytes are decodeValue, and the text is the result's toString
						// form.
						listener.get().onBarcodeEvent(new ScannerBaseEventArgs(mDecodeResult.decodeValue, mDecodeResult.toString()));
					}

				} else if ("device.scanner.EVENT".equals(intent.getAction())) {
					intent.getBooleanExtra("EXTRA_EVENT_DECODE_RESULT", false);
					int eventDataLength = intent.getIntExtra("EXTRA_EVENT_DECODE_LENGTH", 0);
					byte[] eventDataValue = intent.getByteArrayExtra("EXTRA_EVENT_DECODE_VALUE");

					if (eventDataValue == null) {
						return;
					}

					// Clamps the reported length to the array: a length of 20 with 12 bytes gives
					// 12, and a negative length gives 0.
					eventDataLength = Math.max(0, Math.min(eventDataLength, eventDataValue.length));

					// Decoded with the platform default charset; the event args still carry the
					// whole array, not only the clamped part.
					String decode = new String(eventDataValue, 0, eventDataLength);

					Log.d(TAG, decode);

					if (listener != null && listener.get() != null) {
						listener.get().onBarcodeEvent(new ScannerBaseEventArgs(eventDataValue, decode));
					}

				}

			}

		}

	}

}
