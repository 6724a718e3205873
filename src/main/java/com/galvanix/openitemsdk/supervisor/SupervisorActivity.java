/*
 * Runs the supervisor approval screen for an ad hoc visitor: it calls a resident, turns the call's
 * outcome into a server case with a PIN, shows that PIN, and can send it to the visitor by SMS.
 * The OpenItemData singleton holds the shared supervisor request state, recording path and
 * resident number. onCreate starts the call when that state is PENDING. onResume then sees a
 * GRANTED or DENIED outcome and calls generatePIN, which calls getAdhocPINFromServer. That
 * method's async callback stores the PIN and case in static fields, moves the recording, starts
 * log and file uploads, redraws the card and declines the case on the server when access was
 * denied. The Override button goes straight to generatePIN without a call, and onDestroy resets
 * the shared state.
 */
package com.galvanix.openitemsdk.supervisor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TelephonyHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.ivr.DeviceAdminDemo;
import com.galvanix.openitemsdk.ivr.TService;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Shows one resident on a status card that refreshView rebuilds from the shared request state, and
 * keeps the latest PIN, message and case ID in static fields.
 */
public class SupervisorActivity extends AppCompatActivity {
	private static final String TAG = "SupervisorActivity";
	/**
	 * The activity itself, used as the Context inside anonymous listeners, where this would refer
	 * to the listener.
	 */
	private Activity _activity = this;
	private TextView tvBody;
	private TextView tvVisitor;
	private EditText etVisitorNumber;
	private Button bSendSMS;
	private Button bOverride;
	private Button bRetryCall;
	private Button bDone;

	/**
	 * Static, so the values outlive this instance and are seen by later instances until
	 * getAdhocPINFromServer clears them at the start of the next request.
	 */
	public static String mPIN = "";
	public static String mMessage = "";
	public static String mCaseID = "";
	private Resident mResident;
	private ProgressDialog dialog;

	private DevicePolicyManager mDPM;
	private ComponentName mAdminName;
	/**
	 * True while a call placed by this screen waits for its outcome; onResume acts on GRANTED or
	 * DENIED only while it is set, so each call yields one PIN request.
	 */
	private boolean mAwaitingCallResult = false;
	/**
	 * Taken from the ADHOC_ISACCESSCONTROL extra; when true, a granted request with a PIN hands
	 * its case to the current work item and closes the screen.
	 */
	private boolean isAccessControlCall = false;

	/**
	 * Request states kept in OpenItemData; this class writes only INVALID, INITIATED and
	 * GRANTED_BY_OVERRIDE and reads the others, and refreshView maps each one to a status line.
	 */
	public final static int REQUEST_STATE_INVALID = -1;
	public final static int REQUEST_STATE_PENDING = 1;
	public final static int REQUEST_STATE_INITIATED = 10;
	public final static int REQUEST_STATE_GRANTED = 200;
	public final static int REQUEST_STATE_GRANTED_BY_OVERRIDE = 300;
	public final static int REQUEST_STATE_ACTIVE = 100;
	public final static int REQUEST_STATE_DENIED = 999;
	public final static int REQUEST_STATE_REJECTED = 998;
	public final static int REQUEST_STATE_ERROR = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supervisor_activity);

		// A single progress dialog is reused for PIN requests and SMS sends; touching outside it
		// closes it even while a request is still running.
		dialog = new ProgressDialog(this);
		dialog.setIndeterminate(true);
		dialog.setCanceledOnTouchOutside(true);

		// Wire up our UI elements.
		tvVisitor = (TextView) findViewById(R.id.tv_visitor);
		tvVisitor.setVisibility(View.GONE);
		etVisitorNumber = (EditText) findViewById(R.id.et_visitor_number);
		etVisitorNumber.setVisibility(View.GONE);
		bSendSMS = (Button) findViewById(R.id.button_send_sms);
		// Starts disabled; the TextWatcher below enables it only while the visitor number field
		// has text.
		bSendSMS.setEnabled(false);
		bSendSMS.setVisibility(View.GONE);
		bSendSMS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An SMS needs a finished case, and mPIN and mCaseID are filled together, so an
				// empty PIN means there is no case to send from.
				if (!mPIN.isEmpty()) {
					sendSmsViaServer(etVisitorNumber.getText().toString());
				}
				else {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_activity);
					alertDialogBuilder.setTitle("No PIN");
					alertDialogBuilder.setMessage("Access must be granted over a phone call first to get a valid PIN.");
					alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}
		});

		bOverride = (Button) findViewById(R.id.button_override);
		bOverride.setVisibility(View.GONE);
		bOverride.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting GRANTED_BY_OVERRIDE before generatePIN makes the incident type end in "
				// Override" and makes refreshView show the PIN controls once the server replies.
				OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_GRANTED_BY_OVERRIDE);
				Crashlytics.getInstance().log(Log.WARN, TAG, "Generating PIN by override.");
				generatePIN();
			}
		});
		bRetryCall = (Button) findViewById(R.id.button_retry);
		bRetryCall.setVisibility(View.GONE);
		bRetryCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Places the call again to the same resident; setting the flag lets onResume act
				// on the new outcome.
				mAwaitingCallResult = true;
				startMonitoredCall(mResident.contactNumber);
			}
		});
		bDone = (Button) findViewById(R.id.button_done);
		bDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing leads to onDestroy, which resets the shared supervisor state.
				finish();
			}
		});

		etVisitorNumber.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				bSendSMS.setEnabled(!s.toString().isEmpty());
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		Intent intent = getIntent();
		try {
			// The resident arrives as a Parcelable extra; when it is absent no call is started.
			mResident = intent.getParcelableExtra("RESIDENT_EXTRA");
			if (intent.hasExtra("ADHOC_ISACCESSCONTROL")) {
				this.isAccessControlCall = intent.getBooleanExtra("ADHOC_ISACCESSCONTROL", false);
			}

			if (mResident != null) {
				Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received resident: " + mResident.toString());
			}
			// Only a PENDING request places a call here; in any other state the screen just shows
			// the card for that state.
			if (mResident != null && OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_PENDING) {
				mAwaitingCallResult = true;
				startMonitoredCall(mResident.contactNumber);
			}
		}
		catch(Exception ex) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, "Error reading resident.");
			Crashlytics.getInstance().recordException(ex);
			Log.e(TAG, "Error reading resident.", ex);
			// A failure is returned as RESULT_OK with ERROR=true, so the caller has to check the
			// extra, not the result code.
			Intent resultIntent = new Intent();
			resultIntent.putExtra("ERROR", true);
			setResult(RESULT_OK, resultIntent);
			finish();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
		// When the user returns from the call, a GRANTED or DENIED state starts one PIN request,
		// and the flag is cleared first so later resumes don't repeat it. A denied call also gets
		// a case, which the PIN callback then declines.
		if (mAwaitingCallResult && (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED)) {
			mAwaitingCallResult = false;
			if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED) {
				Crashlytics.getInstance().log(Log.DEBUG, TAG, "Creating case for access granted.");
			}
			else if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED) {
				Crashlytics.getInstance().log(Log.WARN, TAG, "Creating case for access denied.");
			}
			generatePIN();
		}
		// Runs on every resume, so the card follows state changes made while the screen was in the
		// background.
		refreshView();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the shared supervisor state so the next request starts from INVALID with no
		// recording path and no resident number.
		OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_INVALID);
		OpenItemData.getInstance().setSupervisorRecordingPath("");
		OpenItemData.getInstance().setSupervisorResidentNumber("");
	}

	private void generatePIN() {
		try {
			OpenItemData.getInstance().getSupervisorResidentNumber();
			String incidentType = "";
			String recordingPath = OpenItemData.getInstance().getSupervisorRecordingPath();

			// For example, GRANTED or DENIED gives "Ad Hoc Visitor", and GRANTED_BY_OVERRIDE gives
			// "Ad Hoc Visitor Override".
			incidentType = "Ad Hoc Visitor";
			if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE) { incidentType += " Override"; }

			String residentPhoneNum = "";
			if ((mResident != null)) residentPhoneNum = mResident.contactNumber;

			// The recipient is empty because the visitor's number is added to the case later by
			// sendSmsViaServer; the resident's number goes in as the membership number.
			getAdhocPINFromServer(this, "", incidentType, residentPhoneNum, recordingPath);
		}
		catch (Exception ex) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not get PIN from server.");
			Crashlytics.getInstance().recordException(ex);
			Log.e(TAG, "Could not get PIN from server.", ex);
			Toast.makeText(_activity, "Error getting PIN.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Order matters: the IVR service is started and the voice stream raised to its maximum before
	 * the call intent is sent, and the state becomes INITIATED only after that.
	 */
	private void startMonitoredCall(String numberToCall) {
		if (TelephonyHelper.isCallingSupported()) {
			startIVRService();

			try {
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.FLAG_SHOW_UI);
			} catch (Exception ex) {
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not set voice call audio stream volume to maximum.");
				Crashlytics.getInstance().recordException(ex);
				Log.e(TAG, "Could not set voice call audio stream volume to maximum.", ex);
			}

			// CallHelper builds the call intent for this number; the CALL_PHONE permission is
			// checked before that intent is started.
			final Intent call = CallHelper.intentForVoipWithSimFallback(this, numberToCall);
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				try {
					startActivity(call);
				} catch (Exception ex) {
					Logger.e(TAG, "Call intent phoneNumber=" + numberToCall, ex, true);
				}
			} else {
				// Without CALL_PHONE the flag is cleared and the permission is requested with code
				// 13; the method returns, so the state is not set to INITIATED.
				mAwaitingCallResult = false;
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 13);
				return;
			}
			// Also reached when startActivity threw, because that exception is only logged.
			OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_INITIATED);
			refreshView();
		}
		else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_activity);
			alertDialogBuilder.setTitle("Phone Calls Not Supported");
			alertDialogBuilder.setMessage("Unfortunately this feature requires your device to be able to place phone calls.");
			alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}
	/**
	 * If the app is not an active device admin, this opens the system screen to add it (request
	 * code 12) and logs an exception to crash reporting without starting the service. Otherwise it
	 * starts TService unless TService is already running. Either way the caller goes on to place
	 * the call.
	 */
	public void startIVRService() {
		try {
			mDPM = (DevicePolicyManager) _activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
			mAdminName = new ComponentName(_activity, DeviceAdminDemo.class);

			if (!mDPM.isAdminActive(mAdminName)) {
				Crashlytics.getInstance().log(Log.DEBUG, TAG, "Requesting device administrator permissions.");
				// try to become active
				Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
				intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mAdminName);
				intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
						getResources().getString(R.string.device_admin_explanation));
				startActivityForResult(intent, 12);

				Exception ex = new Exception("A supervisor call is about to be placed by we did not yet have device admin permissions.");
				Crashlytics.getInstance().recordException(ex);
			} else {
				Crashlytics.getInstance().log(Log.DEBUG, TAG, "We have device administrator permissions.");
				if (!OpenItemSDK.isMyServiceRunning(TService.class)) {
					Intent intent = new Intent(_activity, TService.class);
					_activity.startService(intent);
				}
			}
		} catch (Exception ex) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not run Device Policy Manager.");
			Crashlytics.getInstance().recordException(ex);
			Log.e(TAG, "Could not run Device Policy Manager.", ex);
		}
	}

	/**
	 * Acts only for access-control callers with a granted or override-granted request. Once a PIN
	 * exists, the case ID and message go into a CaseContract on the current work item and the
	 * screen finishes with RESULT_OK; with no PIN the screen stays open.
	 */
	private void handle_isAccessControlCall() {
		if (!this.isAccessControlCall) { return; }
		if (OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED && OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED_BY_OVERRIDE) { return; }	// Do not need PIN if order was denied.

		if (!TextUtils.isEmpty(mPIN)) {
			CaseContract sc = new CaseContract();
			sc.realmSet$CaseID(mCaseID);
			sc.realmSet$MessageBody(mMessage);
			OpenItemData.getInstance().currentWorkItem.caseContract = sc;

			Intent resultIntent = new Intent();
			setResult(RESULT_OK, resultIntent);
			finish();
		}
	}

	/**
	 * Rebuilds the card: by default Retry and Override are shown and the visitor and SMS controls
	 * hidden, and the switch then changes this per state. A state not listed keeps "REQUESTING
	 * ACCESS...". Any exception, such as from reading the resident's fields, goes to
	 * ExceptionHelper.
	 */
	private void refreshView() {
		try {
			ImageView ivIcon = (ImageView) this.findViewById(R.id.iv_icon);
			ImageView ivWatermark = (ImageView) this.findViewById(R.id.iv_watermark);

			TextView tvSubject = (TextView) this.findViewById(R.id.tv_subject);
			TextView tvDate = (TextView) this.findViewById(R.id.tv_date);

			tvBody = (TextView) this.findViewById(R.id.tv_body);

			tvSubject.setText(mResident.contactName + "\n" + mResident.contactNumber +"\n"+ mResident.customerAddress);

			bRetryCall.setVisibility(View.VISIBLE);
			bOverride.setVisibility(View.VISIBLE);
			tvVisitor.setVisibility(View.GONE);
			etVisitorNumber.setVisibility(View.GONE);
			bSendSMS.setVisibility(View.GONE);

			String status = "REQUESTING ACCESS...";
			switch (OpenItemData.getInstance().getSupervisorRequestState()) {
				case REQUEST_STATE_INVALID: status = "CALL INVALID."; break;

				case REQUEST_STATE_PENDING: status = "ABOUT TO START CALL..."; bRetryCall.setVisibility(View.GONE);  bOverride.setVisibility(View.GONE); break;
				case REQUEST_STATE_INITIATED: status = "STARTED CALL..."; break;

				case REQUEST_STATE_ACTIVE: status = "CALL IN PROGRESS..."; break;

				case REQUEST_STATE_GRANTED: status = "ACCESS GRANTED!\nPIN: " + mPIN; bRetryCall.setVisibility(View.GONE); bOverride.setVisibility(View.GONE); this.tvVisitor.setVisibility(View.VISIBLE); etVisitorNumber.setVisibility(View.VISIBLE); bSendSMS.setVisibility(View.VISIBLE); break;
				case REQUEST_STATE_GRANTED_BY_OVERRIDE: status = "ACCESS GRANTED BY OVERRIDE!\nPIN: " + mPIN; bRetryCall.setVisibility(View.GONE); bOverride.setVisibility(View.GONE); this.tvVisitor.setVisibility(View.VISIBLE); etVisitorNumber.setVisibility(View.VISIBLE); bSendSMS.setVisibility(View.VISIBLE); break;
				case REQUEST_STATE_DENIED: status = "ACCESS DENIED!"; break;

				case REQUEST_STATE_ERROR: status = "ERROR GRANTING ACCESS."; break;
			}

			// The watermark image is shown whenever Retry is hidden, which is in the PENDING state
			// and in both granted states.
			ivWatermark.setVisibility(bRetryCall.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

			tvBody.setText(status);

			tvDate.setText(mResident.customerName + " - " + mResident.customerID);

			// With a photo GUID, the resident photo is loaded from the server with the phone
			// drawable as a placeholder; with an empty GUID the drawable itself is loaded.
			int missingImage = R.drawable.phone;
			if (!mResident.photoGuid.isEmpty()) {
				String url = MessageFormat.format("{0}Data/Image.ashx?DrawImageType=Photo&PhotoGuid={1}", OpenItemData.getInstance().getBaseUrl(), mResident.photoGuid);

				Glide.with(ivIcon.getContext()).load(url).placeholder(missingImage).into(ivIcon);
			} else {
				Glide.with(ivIcon.getContext()).load(missingImage).into(ivIcon);
			}

			// The watermark becomes a 400-size image the server builds from the PIN, but only with
			// a non-empty PIN in a granted state; otherwise it shows the placeholder portrait.
			if (!mPIN.isEmpty() && (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE)) {
				String url = MessageFormat.format("{0}Data/AZTEC.ashx?data=@{1}.1&size=400", OpenItemData.getInstance().getBaseUrl(), mPIN);

				Glide.with(ivWatermark.getContext()).load(url).placeholder(R.drawable.missing_profile_portrait).into(ivWatermark);
			} else {
				Glide.with(ivWatermark.getContext()).load(R.drawable.missing_profile_portrait).into(ivWatermark);
			}

		} catch (Exception ex) {
			ExceptionHelper.handleException(_activity, ex);
		}
	}

	/**
	 * Clears the previous PIN, message and case, shows the progress dialog, and cleans each number
	 * by removing spaces and parentheses before URL-encoding it; for example "(021) 555 0100"
	 * becomes "0215550100". It then sends a GET to CreatePINMessage and handles the reply in an
	 * asynchronous callback.
	 */
	public void getAdhocPINFromServer(FragmentActivity activity, String recipientPhoneNum, String incidentType, String memberNum, final String recordingPath) {
		// A new request drops the last request's PIN and case, so a failed one shows and sends none.
		mPIN = "";
		mMessage = "";
		mCaseID = "";
		dialog.setMessage("Please wait...");
		dialog.show();

		String cellphone = "";
		try {
			cellphone = URLEncoder.encode(recipientPhoneNum.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8");
		} catch (Exception ex) {
			ExceptionHelper.handleException(activity, ex);
		}
		// If encoding fails the value stays empty, and the request is still sent.
		final String recipientNumber = cellphone;

		String membershipNumber = "";
		try {
			membershipNumber = URLEncoder.encode(memberNum.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8");
		} catch (Exception ex) {
			ExceptionHelper.handleException(activity, ex);
		}
		final String memberPhoneNumber = membershipNumber;

		String comments = "";
		try {
			comments = URLEncoder.encode(incidentType, "UTF-8");
		} catch (Exception ex) {
			ExceptionHelper.handleException(activity, ex);
		}

		try {
			String listNumber = "";
			// A new random UUID makes each request URL different, abid is always sent empty, and
			// supervisorNumber carries the member number from OpenItemData.
			String url = MessageFormat.format("{0}Cases/CreatePINMessage?membershipNumber={1}&cellphone={2}&symptom=Adhoc&comments={3}&abid={4}&random={5}&supervisorNumber={6}&CustomerID={7}",
					OpenItemData.getInstance().getBaseUrl(), memberPhoneNumber, recipientNumber, comments, listNumber,
					UUID.randomUUID(), OpenItemData.getInstance().getMemberNumber(), StringHelper.UTF8URLEncode(OpenItemData.getInstance().getCustomerIDOnly()));
			Crashlytics.getInstance().log(Log.INFO, "OpenItemData", "getPINMessageFromServer: " + url);
			HttpClientHelper.GET(url, new HttpRequestAsyncTask.HttpResponseDelegate() {
				@Override
				public void onPostExecute(HttpResponseResult result) {
					try {
						if (dialog.isShowing()) {
							// The dialog is closed before parsing, so it closes on both the
							// success and the failure path.
							dialog.dismiss();
						}

						JSONObject json = result.JSONObjectResult;
						String msg = JSONHelper.getString(json, "Message");
						String caseID = JSONHelper.getString(json, "OperationIdentity");

						// Success needs both Message and OperationIdentity to be present,
						// non-empty and not the text "null".
						if (msg != null && !msg.equals("null") && !msg.isEmpty() && !TextUtils.isEmpty(caseID) && !"null".equalsIgnoreCase(caseID)) {
							Crashlytics.getInstance().log(Log.DEBUG, "OpenItemData", "getPINMessageFromServer: " + msg);

							// Quote characters are stripped from the identity before the PIN and
							// the recording file name are derived from it.
							caseID = caseID.replace("\"", "");

							// The PIN is the text after the last hyphen, so the case ID
							// "C-17-4711" gives the PIN "4711"; with no hyphen, lastIndexOf
							// returns -1 and the whole ID becomes the PIN.
							mPIN = caseID.substring(caseID.lastIndexOf("-") + 1, caseID.length());
							mMessage = msg;
							mCaseID = caseID;

							// Rename the recording file so that the file name matches to the case, instead of the member number.
							String recordingFolder = OpenItemData.getInstance().getIVRRecordingPath(SupervisorActivity.this);
							// The folder path is joined to the file name with no separator in
							// between, so the folder value has to end with one.
							File from = new File(recordingPath);
							File to = new File(recordingFolder + caseID + ".amr");
							from.renameTo(to);

							// Logs are saved under the case ID only when the helper reports
							// WRITE_EXTERNAL_STORAGE as granted; the file upload runs in either
							// case.
							if (PermissionHelper.isPermissionGrantedAndRequest(SupervisorActivity.this, SupervisorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								OpenItemSDK.SaveLogsToFileTask slf = new OpenItemSDK.SaveLogsToFileTask();
								slf.execute(caseID + ".txt", memberPhoneNumber);
							}
							OpenItemSDK.UploadFilesTask uploadFilesTask = new OpenItemSDK.UploadFilesTask(getApplicationContext());
							uploadFilesTask.execute(memberPhoneNumber);

							handle_isAccessControlCall();
						} else {
							// When Message is null, the error text comes from result.Error
							// instead.
							Exception ex = new Exception("CreatePINMessage error: " + (msg == null ? result.Error.getMessage() : msg) + " caseID: " + caseID);
							Crashlytics.getInstance().log(Log.ERROR, TAG, ex.getMessage());
							Crashlytics.getInstance().recordException(ex);
							DialogHelper.showAlertDialog(activity, "Error", "An error occurred during the booking process! \n\r" + caseID);
						}
						// Runs after both outcomes; after a failure the cleared PIN means the card
						// shows no PIN and the placeholder watermark.
						refreshView();
						// A denied call still creates a case; comparing the returned ID with the
						// stored one makes the decline target the case just created.
						if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED && mCaseID.equals(caseID)) {
							Crashlytics.getInstance().log(Log.WARN, TAG, "Updating case for access declined: " + caseID);

							sendCaseDeclined();
						}
					} catch (Exception ex) {
						DialogHelper.showAlertDialog(activity, "Error", "An error occurred during the booking process!");
						Crashlytics.getInstance().recordException(ex);
					}
				}
			});
		} catch (Exception ex) {
			DialogHelper.showAlertDialog(activity, "Error", "An error occurred during the booking process!");
			Crashlytics.getInstance().recordException(ex);
		}
	}

	/**
	 * Sends a GET to Cases/Decline for mCaseID, with the resident's cleaned and encoded number as
	 * membershipNumber. A reply with no error needs no further action, and errors go to
	 * ExceptionHelper.
	 */
	public void sendCaseDeclined() {
		final Activity activity = this._activity;
		try {
			String cellphone = "";
			String contactNumber = mResident.contactNumber;
			try {
				cellphone = URLEncoder.encode(contactNumber.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8");
			} catch (Exception ex) {
				ExceptionHelper.handleException(this._activity, ex);
			}

			String url = MessageFormat.format("{0}/Cases/Decline/{1}?membershipNumber={2}",
					OpenItemData.getInstance().getBaseUrl(), mCaseID, cellphone);
			HttpClientHelper.GET(url, new HttpRequestAsyncTask.HttpResponseDelegate() {
				@Override
				public void onPostExecute(HttpResponseResult result) {
					try {
						if (result.Error == null) {
							if (result.JSONObjectResult != null) {
								try {
									JSONObject json = result.JSONObjectResult;
								} catch (Exception ex) {
									ExceptionHelper.handleException(activity, ex);
								}
							}
						} else {
							ExceptionHelper.handleException(activity, result.Error);
						}
					} catch (Exception ex) {
						ExceptionHelper.handleException(activity, ex);
					}
				}
			});
		} catch (Exception ex) {
			ExceptionHelper.handleException(activity, ex);
		}
	}

	/**
	 * Sends the PIN by adding the visitor's cleaned and encoded number to the current case through
	 * UpdateCellphoneAndSendMessage. An error-free reply with a JSON body counts as success and
	 * shows a confirmation alert.
	 */
	public void sendSmsViaServer(final String recipient) {
		String number = "";
		try {
			number = URLEncoder.encode(recipient.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8");
		} catch (Exception ex) {
			ExceptionHelper.handleException(this._activity, ex);
		}

		try {
			dialog.setMessage("Sending PIN " + mPIN + " to " + number + "...");
			dialog.show();

			final Activity activity = this._activity;

			String url = MessageFormat.format("{0}/Cases/UpdateCellphoneAndSendMessage/{1}?cellphone={2}",
					OpenItemData.getInstance().getBaseUrl(), mCaseID, number);
			HttpClientHelper.GET(url, new HttpRequestAsyncTask.HttpResponseDelegate() {
				@Override
				public void onPostExecute(HttpResponseResult result) {
					try {
						if (result.Error == null) {
							if (result.JSONObjectResult != null) {
								try {
									JSONObject json = result.JSONObjectResult;

									// The progress dialog is closed here, on the success path.
									if (dialog.isShowing()) dialog.dismiss();
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_activity);
									alertDialogBuilder.setTitle("Success");
									alertDialogBuilder.setMessage("PIN successfully sent via SMS.");
									alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
										}
									});
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
								} catch (Exception ex) {
									ExceptionHelper.handleException(activity, ex);
								}
							}
						} else {
							ExceptionHelper.handleException(activity, result.Error);
						}
					} catch (Exception ex) {
						ExceptionHelper.handleException(activity, ex);
					}
				}
			});
		} catch (Exception ex) {
			ExceptionHelper.handleException(this._activity, ex);
		}
	}
}
