/*
 * Displays vehicle, visitor and resident details from a web lookup, and lets the user phone the
 * visitor or the resident in a monitored call. The lookup is started by a registration, a person
 * identifier or a scanned barcode. onCreate either processes the launching intent's extras at once
 * or shows a scan panel and waits for a hardware scan. onBarcodeEvent then posts that scan to a
 * main-thread Handler, which calls processInformation. processInformation picks one of three
 * lookups: getVehicleDetails, getVisitorDetails or getPersonDetails. Each lookup shows the shared
 * progress dialog, issues an asynchronous GET, copies response fields into shared instance fields
 * and calls refreshView to render them, and getPersonDetails can chain into getVisitorDetails.
 * When a monitored call finishes, its recording is renamed and uploaded with its logs.
 */
package com.galvanix.openitemsdk.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.MonitoredCallActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.sadl.SADLCardInfo;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

/**
 * Registers itself as the barcode listener of the hardware scanner it obtains, so scans arrive in
 * onBarcodeEvent. It inherits call monitoring, refreshView and onCallCompleted from
 * MonitoredCallActivity.
 */
public class ScanResultActivity extends MonitoredCallActivity implements ScannerEventListener.BarcodeScannedListener {
	private static final String TAG = "ScanResultActivity";
	/**
	 * Kept so the anonymous click listeners and HTTP callbacks below can hand this activity to the
	 * dialog and exception helpers without writing ScanResultActivity.this.
	 */
	private Activity _activity = this;
	
	/**
	 * These keys name flat fields of each lookup record. getVehicleDetails reads all of them;
	 * getVisitorDetails reads only c_CustomerID.
	 */
	public static final String c_VehicleRegNo = "VehicleRegNo";
	public static final String c_CustomerName = "CustomerName";
	public static final String c_CustomerID = "CustomerID";
	public static final String c_vehicleMake = "Make";
	public static final String c_vehicleModel = "Model";
	public static final String c_vehicleColour = "Colour";
	public static final String c_Comments = "Comments";

	private APIHelper api;
	private ProgressDialog dialog;
	private TextView tvBody;
	private TextView tvResident;
	private Button bDone;
	private Button bPhoneResident;
	private Button bPhoneVisitor;
	
	/**
	 * Reloaded from the intent on every processInformation call; scanBarcode and scanBarcodeRaw
	 * are then replaced by a scanned value whenever one is passed in.
	 */
	private String scanRegNo ="";
	private String scanPersonIdentifier ="";
	private String scanBarcode ="";
	private byte[] scanBarcodeRaw = null;
	
	/**
	 * lin_scan is the waiting-for-scan panel and sv_results the results panel; every place that
	 * shows one of them hides the other.
	 */
	private LinearLayout lin_scan = null;
	private ScrollView sv_results = null;
	
	/**
	 * Stays null when the device has no hardware scanner, which is why onPause and onStop check it
	 * first.
	 */
	private ScannerBase hwScanner = null;
	/**
	 * Stays null if SADLHelper.getInstance throws in onCreate; the failure is only logged.
	 */
	private SADLHelper sadl = null;
	
	// default to vehicle
	private boolean isVehicle = true;
	
	// Combined data
	private String photoData = "";
	/**
	 * These fields, together with photoData, are written by the lookup callbacks and by local
	 * barcode decoding, and are read only by refreshView. No code here clears them, so a later
	 * lookup replaces only the values it supplies. photoData holds Base64 text, not raw bytes.
	 */
	private String visitorName = "";
	private String visitorPersonIdentifier = "";
	private String vehicleMake = "";
	private String vehicleModel = "";
	private String vehicleColour = "";
	private String vehicleDescription = "";
	private String vehicleRegNo = "";
	private String visitorContactNumber = "";
	/**
	 * Stays null until a record carries CreationDate; refreshView shows an empty date line until
	 * then.
	 */
	private Date visitorDate = null;
	private String residentName = "";
	private String residentContactNumber = "";
	private String customerID = "";
	private String vehicleComments = "";
	/**
	 * The identifier used as the key for the visitor lookup in getPersonDetails. It is separate
	 * from visitorPersonIdentifier, which is the value displayed and is filled from the
	 * VisitorContract.
	 */
	private String personIdentifier = "";

	//region Initial Application Functions
    // ***********************************
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The whole setup is wrapped so that any failure is logged and passed to ExceptionHelper
    	// instead of escaping onCreate.
    	try {
	        super.onCreate(savedInstanceState);
	            
	        setContentView(R.layout.scan_result_activity);
	 
	        
	        Intent intent = getIntent();

	        api = new APIHelper(this, findViewById(android.R.id.content));
            // Initiate SADL helper
            try {
                // The SADL decoder is optional; getPersonDetails only consults it when no
                // credential could be parsed from the barcode text.
                sadl = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper error: " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                // Keep the screen on while this activity is shown
                android.view.View view = findViewById(android.R.id.content);
                view.setKeepScreenOn(true);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

	        // One dialog is shared by all three lookups. Because a touch outside can cancel it,
	        // every callback checks isShowing before dismissing.
	        dialog = new ProgressDialog(this);
	    	dialog.setIndeterminate(true);
	    	dialog.setCanceledOnTouchOutside(true);
	    	
	    	lin_scan = (LinearLayout) findViewById(R.id.lin_scan);
	    	sv_results =(ScrollView) findViewById(R.id.sv_results);
	    	// The activity starts in results mode; the hardware-scanner branch below switches to
	    	// the scan panel when there is nothing to look up yet.
	    	lin_scan.setVisibility(View.GONE);
	    	sv_results.setVisibility(View.VISIBLE);
	        
	        bDone = (Button) findViewById(R.id.button_done);
	        bDone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The caller receives RESULT_OK both here and on the failure path in
					// processInformation, so only the ERROR extra tells the two apart.
					Intent i = new Intent();
					i.putExtra("ERROR", false);
					setResult(Activity.RESULT_OK, i);
					finish();
				}
	    	});
	        
	        bPhoneVisitor = (Button) findViewById(R.id.button_phone_visitor);
	        bPhoneVisitor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null or empty number shows an alert instead of dialling; otherwise the
					// base class runs the call and later reports it to onCallCompleted.
					if (visitorContactNumber == null || visitorContactNumber.isEmpty()){
						DialogHelper.showAlertDialog(_activity, "No Visitor Contact Number", "No number contact number was found for this visitor."); 
					} else {
						startMonitoredCall(visitorContactNumber);
					}
				}
	    	});
	        
	        bPhoneResident = (Button) findViewById(R.id.button_phone_resident);
	        bPhoneResident.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (residentContactNumber == null || residentContactNumber.isEmpty() ){
						DialogHelper.showAlertDialog(_activity, "No Resident Contact Number", "No number contact number was found for this resident."); 
					} else { 
						startMonitoredCall(residentContactNumber);
					}
				}
	    	});
	        
	        // --------------------------------------------------------------------------------------
	        // Setup scanner
	    	// --------------------------------------------------------------------------------------
	        if (ScanHelper.isHardwareScanner()){
	        	if (ScanHelper.isHardwareScanner())
	        	{
	        		// The beep sounds are assigned to ScanHelper's static fields before the
	        		// scanner is obtained.
	        		ScanHelper.BeepResource = R.raw.scanner_beep;
	        		ScanHelper.BeepFailedResource = R.raw.serror;
	        		// Passing this as the listener routes every hardware scan to onBarcodeEvent.
	        		hwScanner = ScanHelper.getHardwareBarcodeScanner(this, _activity, lin_scan.getContext()); 
	        	}
	            //if we havent been given a reg at startup & startup is by hw scan
	            if (!intent.hasExtra("SCAN_RESULT_EXTRA_REGNO") && !intent.hasExtra("SCAN_RESULT_EXTRA_PERSONID"))
	            {
	            	// Without either extra there is nothing to look up yet, so the scan panel
	            	// stays up until a barcode arrives through barcodeHandler.
	            	lin_scan.setVisibility(View.VISIBLE);
	            	sv_results.setVisibility(View.GONE);
	            	
		        } else {

		            // The extras may exist but hold empty strings, so they are tested again below.
		            scanRegNo = intent.getStringExtra("SCAN_RESULT_EXTRA_REGNO");
		            scanPersonIdentifier = intent.getStringExtra("SCAN_RESULT_EXTRA_PERSONID");

	            	// If both extras are empty, the activity waits for a scan exactly as when they
	            	// are missing; otherwise the intent values are processed with no scanned
	            	// barcode.
	            	if (StringHelper.isNullOrEmpty(scanRegNo) && StringHelper.isNullOrEmpty(scanPersonIdentifier))
	            	{
	            		lin_scan.setVisibility(View.VISIBLE);
	    		    	sv_results.setVisibility(View.GONE);
					} else {
					    //process the initial reg from intent
			            processInformation(null, null);
					}
	            } 
	        } else {
	        	// Process the initial reg in the intent
                processInformation(null, null);
	        }
        
        } catch (Exception ex) {
	        // The message is logged before handleException so the crash log keeps the onCreate
	        // context.
	        Crashlytics.getInstance().log(Log.ERROR, TAG, TAG + " onCreate: " + ex.getMessage());
            ExceptionHelper.handleException(_activity, ex); 
        }
    }
	
	/**
	 * Chooses and starts one lookup. A registration or person identifier from the intent always
	 * takes priority over a barcode, because the barcode branch needs both to be empty. For
	 * example, if the intent carries regNo "ABC123" and a scan supplies barcode X, the call
	 * becomes getVehicleDetails("ABC123", X). If the registration, the person identifier and the
	 * barcode are all empty, only the panels switch and no lookup starts.
	 */
	private void processInformation(String barcode, byte[] barcodeRaw)
	{
		Intent intent = getIntent();
		
		try 
		{
			// Switching to the results panel first lets the progress dialog and the later results
			// appear over the right view.
			lin_scan.setVisibility(View.GONE);
	    	sv_results.setVisibility(View.VISIBLE);
	    	
	        scanRegNo = intent.getStringExtra("SCAN_RESULT_EXTRA_REGNO");
	        scanPersonIdentifier = intent.getStringExtra("SCAN_RESULT_EXTRA_PERSONID");
	        
	        scanBarcode = intent.getStringExtra("SCAN_RESULT_EXTRA_BARCODE");
	        scanBarcodeRaw = intent.getByteArrayExtra("SCAN_RESULT_EXTRA_BARCODE_RAW");

			// Arguments override the intent only when non-null; onCreate passes nulls, so its
			// lookups use the intent's barcode extras.
			if (barcode != null) {
				scanBarcode = barcode;
			}
			if (barcodeRaw != null) {
				scanBarcodeRaw = barcodeRaw;
			}
	        
	        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received scan result: Reg no = " + scanRegNo + "& Barcode = " + scanBarcode);
	        if(TextUtils.isEmpty(scanRegNo) && TextUtils.isEmpty(scanPersonIdentifier) && !TextUtils.isEmpty(scanBarcode)) {

				HashMap<String, String> barcodeData = null;

				// Only text beginning with "%" is split into fields. Anything else leaves
				// barcodeData null and goes to getPersonDetails with the raw bytes.
				if (scanBarcode.startsWith("%")) {
					barcodeData = StringHelper.SplitLicenseString(scanBarcode);
				}

	        	// A vehicle licence barcode is recognised by the document type ZAVL (compared
	        	// case-insensitively) together with a non-empty RegNo.
	        	if (barcodeData != null && "ZAVL".equalsIgnoreCase(barcodeData.get("DocumentType")) && !TextUtils.isEmpty(barcodeData.get("RegNo"))) {
					isVehicle = true;
					// scanRegNo is empty on this path, so the lookup carries the registration
					// parsed from the barcode along with the barcode itself.
					getVehicleDetails(barcodeData.get("RegNo"), scanBarcode);
				} else if(barcodeData != null && "ZATDL".equalsIgnoreCase(barcodeData.get("DocumentType")) && !TextUtils.isEmpty(barcodeData.get("PersonIdentifier"))) {
					// For a ZATDL barcode, the name and identifier parsed from it are stored
					// before the lookup; a VisitorContract in the response later replaces them.
					isVehicle = false;
                    visitorName = barcodeData.get("Name");
                    visitorPersonIdentifier = barcodeData.get("PersonIdentifier");
					getVisitorDetails(visitorPersonIdentifier);
				} else { // If the barcode is not parsable
					// Any barcode that is unparsed, has another document type or is missing its
					// key field is sent on as both raw bytes and text.
					isVehicle = false;
					getPersonDetails(scanBarcodeRaw, scanBarcode);
				}
	        } else if (!TextUtils.isEmpty(scanRegNo)) {
		    	getVehicleDetails(scanRegNo, scanBarcode);
	        } else if(!TextUtils.isEmpty(scanPersonIdentifier)) {
                getVisitorDetails(scanPersonIdentifier);
            }

		} catch(Exception ex) {
			// Only synchronous failures reach this catch. Errors inside the asynchronous lookups
			// are reported by their own callbacks and do not finish the activity.
			Crashlytics.getInstance().log(Log.ERROR, TAG, "Error reading scan result.");
			Crashlytics.getInstance().recordException(ex);
			Log.e(TAG, "Error scan result." , ex);
			
			// return error to the caller
			Intent i = new Intent();
			i.putExtra("ERROR", true);
			setResult(Activity.RESULT_OK, i);
			finish();
		}
	}
    // ***********************************
	//endregion

	//region Specific ScanResultActivity Functions
	// *******************************
	
	/**
     * Intercept key presses so the hardware scan button can be handled
     */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// ScanHelper gets the first look at each key, so scanner trigger keys are consumed;
    	// returning true stops the platform's default handling. Other keys fall through to super.
    	if ( ScanHelper.onKeyDown(keyCode, event) )
    	{
    		return true;		
    	}
    	
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBarcodeEvent(ScannerBaseEventArgs e)
	{
		// The raw bytes and the decoded text travel under the keys RAW and STR, which must match
		// the keys read in handleMessage.
		Bundle b = new Bundle();
        b.putByteArray("RAW", e.BarcodeRaw);
        b.putString("STR", e.BarcodeData);

        // Send data to main thread using message
        Message m = new Message();
        // The payload goes into the message's data Bundle because handleMessage ignores a message
        // without one.
        m.setData(b);
        barcodeHandler.sendMessage(m);
	}   
	
    @SuppressLint("HandlerLeak")
	protected Handler barcodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            
            Bundle b = msg.getData();
            
            // A message without a data Bundle is ignored, so no lookup starts.
            if ( b == null ){ return; }
            
            byte[] barcodeRaw = b.getByteArray("RAW");
            String barcodeString = b.getString("STR");

            // The scanned values override the intent's barcode extras, but a registration or
            // person identifier in the intent still wins (see processInformation).
            processInformation(barcodeString, barcodeRaw);
        }
    };
    
    @Override
	public void onResume() {
		try 
		{
			super.onResume();

            // Logs the screen name on each resume so crash reports show which screen was active.
            Crashlytics.getInstance().log( Log.INFO, TAG, "Setting screen name: " + TAG);

		} catch(Exception ex) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, TAG + " onResume: " + ex.getMessage());
			ExceptionHelper.handleException(_activity, ex);
		}
	}
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    }
    
    @Override
    public void onCallCompleted(String calledNumber, String newFilePath){
    	try 
		{
    		super.onCallCompleted(calledNumber, newFilePath);

			File sourceFile = new File(newFilePath);
			// The label is chosen by a case-insensitive match against visitorContactNumber; every
			// other number counts as the resident's.
			String fileName = calledNumber.equalsIgnoreCase(visitorContactNumber) ? "Visitor" : "Resident";
            newFilePath = newFilePath.substring(0, newFilePath.lastIndexOf("-")) + "-VehicleLookup-" + fileName + "-" + calledNumber + ".amr";
            
            File amrFile = new File(newFilePath);
            // The boolean result of renameTo is not checked, so the following steps use the new
            // name whether or not the rename succeeded.
            sourceFile.renameTo(amrFile);
            
            // The prefix keeps the leading "/" and drops the extension. For the example above it
            // is "/call-VehicleLookup-Resident-0821234567", and the log file becomes that plus
            // ".txt".
            String filePrefix = newFilePath.substring(newFilePath.lastIndexOf("/"), newFilePath.lastIndexOf("."));
            
            // Logs are written only when the storage permission is already granted; the helper may
            // request it instead, and in that case this call writes nothing.
            if (PermissionHelper.isPermissionGrantedAndRequest(ScanResultActivity.this, this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            	new OpenItemSDK.SaveLogsToFileTask().execute(filePrefix + ".txt", calledNumber);
            }
            
            // The upload is queued whether or not logs were written, and is keyed by the called
            // number.
            new OpenItemSDK.UploadFilesTask(getApplicationContext()).execute(calledNumber);

		} catch(Exception ex) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, TAG + " onResume: " + ex.getMessage());
			ExceptionHelper.handleException(_activity, ex);
		}
    }
    
    @Override
    public void refreshView()
    {
    	try 
		{
			// The base class refreshes first, then the fields gathered by the lookups are
			// rendered.
			super.refreshView();

			ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
			TextView tv_date = (TextView) findViewById(R.id.tv_date);
			TextView tv_subject = (TextView) findViewById(R.id.tv_subject);
			// tvBody and tvResident are looked up again on every refresh rather than cached in
			// onCreate.
			tvBody = (TextView) findViewById(R.id.tv_body);
			tvResident = (TextView) findViewById(R.id.tv_resident);

            // The subject always has three lines (identifier, name, contact number), even when
            // some are empty.
            tv_subject.setText(visitorPersonIdentifier + "\n" + visitorName + "\n" + visitorContactNumber);

            // DateFormat.format with this pattern gives the weekday name, the date and the time; a
            // null date leaves the line blank.
            tv_date.setText(visitorDate != null ? DateFormat.format("EEEE yyyy-MM-dd kk:mm", visitorDate) : "");

			// The registration line is always shown. Make, model, colour, description and comments
			// appear only when non-empty, and comments, coming last, get no trailing newline.
			String body = "Registration: " + vehicleRegNo + "\n";

			if (!StringHelper.isNullOrEmpty(vehicleMake)) {
                body += "Make: " + vehicleMake + "\n";
            }
            if (!StringHelper.isNullOrEmpty(vehicleModel)) {
				body += "Model: " + vehicleModel + "\n";
			}
            if (!StringHelper.isNullOrEmpty(vehicleColour)) {
				body += "Colour: " + vehicleColour + "\n";
			}
            if (!StringHelper.isNullOrEmpty(vehicleDescription)){
				body += "Description: " + vehicleDescription + "\n";
			}
            if (!StringHelper.isNullOrEmpty(vehicleComments)){
				body += "Comments: " + vehicleComments;
			}

            tvBody.setText(body);

			// The three resident lines are always shown, with empty values when no record supplied
			// them.
			String residentBody = "Residence: " + customerID + "\n";

			residentBody += "Resident Name: " + residentName + "\n";
			residentBody += "Resident Number: " + residentContactNumber + "\n";

			tvResident.setText(residentBody);
			
			// The same portrait drawable serves as placeholder while the photo loads and as the
			// image when there is no photo.
			int missingProfile = R.drawable.missing_profile_portrait;
            try {
            	// photoData is Base64 text. It is decoded to bytes here, and Glide loads them as a
            	// bitmap.
            	if(!photoData.isEmpty()){
            		byte[] data = Base64.decode(photoData, Base64.DEFAULT);

                    Glide.with(iv_icon.getContext())
                            .load(data)
                            .asBitmap()
                            .placeholder(missingProfile)
                            .into(iv_icon);
            	} else {
                    Glide.with(iv_icon.getContext())
                            .load(missingProfile)
                            .into(iv_icon);

				}
			} catch (Exception ex) {
				// A failure while decoding or loading the photo is only logged, so the text set
				// above remains on screen.
				Crashlytics.getInstance().log(Log.ERROR, TAG, "refreshView error: " + ex.getMessage());
			}


			return;
		} catch(Exception ex) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, TAG + " refreshView: " + ex.getMessage());
			ExceptionHelper.handleException(_activity, ex);
		}
    }

	/**
	 * Looks up a vehicle by registration, also sending the barcode and the device location. The
	 * callback fills the shared fields from each record and refreshes the view after each one, so
	 * the display builds up record by record.
	 */
	public void getVehicleDetails(final String aScanRegNo, String barcode){


		// The dialog is shown before the request starts; it is dismissed at the end of the
		// callback, or in the outer catch if the request never starts.
		dialog.setMessage("Please wait...");
		dialog.show();

		try
		{
			String encodedBarcode = "";
			// When barcode is null, as for a lookup started from a registration extra alone,
			// URLEncoder.encode throws and the empty default is sent instead.
			try {
				encodedBarcode = URLEncoder.encode(barcode, "UTF-8");
			} catch (Exception ex) {
				Log.e("getVehicleDetails", "Failed to encode barcode for request.", ex);
			}

			if (encodedBarcode == null) {
				encodedBarcode = "";
			}

			// The base URL is put directly in front of the path, so it must end with its own
			// separator. The number pattern keeps at most six decimals: a latitude of -26.1234567
			// is sent as -26.123457.
			String url = MessageFormat.format("{0}Vehicle/LookupVehicle?vehicleRegNo={1}&ContactNumber={2}&barcode={3}&Latitude={4,number,###.######}&Longitude={5,number,###.######}",
                    OpenItemData.getInstance().getBaseUrl(),
                    StringHelper.UTF8URLEncode(aScanRegNo),
                    StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                    encodedBarcode,
                    OpenItemSDK.getInstance().getLocation().getLatitude(),
					OpenItemSDK.getInstance().getLocation().getLongitude());

			Crashlytics.getInstance().log(Log.INFO, TAG, "LookupVehicle: " + url);

			// The request runs asynchronously and onPostExecute receives its result; this method
			// returns before any response arrives.
			HttpClientHelper.GET(url, new HttpRequestAsyncTask.HttpResponseDelegate() {

				public void onPostExecute(HttpResponseResult result) {
					
					try
					{
						if (result.Error != null)
						{
							// An unknown host or a refused connection is reported as a
							// connectivity problem; every other error goes to ExceptionHelper.
							if (result.Error instanceof UnknownHostException || result.Error instanceof HttpHostConnectException) {
								DialogHelper.showAlertDialog(_activity, "Error", "Please check your internet connection.");
							} else {
								ExceptionHelper.handleException(_activity, result.Error);
							}
						} else {
							if (result.JSONArrayResult != null)
							{
								//search through all records for Visitor and or Vehicle License
								for (int i = 0; i < result.JSONArrayResult.length(); i++){
									try{
												
										// An element that is not a JSON object throws here and is
										// handled by the catch below, and the loop continues with
										// the next element.
										JSONObject objectData = (JSONObject) result.JSONArrayResult.get(i);
										try {
											// A key whose text reads "null" is treated as absent.
											// Nested contracts overwrite the fields on every
											// record that carries them.
											if(objectData.has("VisitorContract") && !JSONHelper.getString(objectData, "VisitorContract").equalsIgnoreCase("null")) {
												JSONObject visitorContract = objectData.getJSONObject("VisitorContract");

												photoData = JSONHelper.getString(visitorContract, "FacialImage");
												visitorName = JSONHelper.getString(visitorContract, "VisitorName");
												visitorPersonIdentifier = JSONHelper.getString(visitorContract, "PersonIdentifier");
											}
											// The licence-disk values are applied before the flat
											// Make, Model, Colour and RegNo fallbacks. Those
											// fallbacks fill only empty fields, so within a record
											// the disk values take precedence.
											if(objectData.has("VehicleLicenseDiskContract") && !JSONHelper.getString(objectData, "VehicleLicenseDiskContract").equalsIgnoreCase("null")) {
												JSONObject vehicleLicenseDiskContract = objectData.getJSONObject("VehicleLicenseDiskContract");

                                                vehicleMake = JSONHelper.getString(vehicleLicenseDiskContract, "Make");
                                                vehicleModel = JSONHelper.getString(vehicleLicenseDiskContract, "Model");
												vehicleColour = JSONHelper.getString(vehicleLicenseDiskContract, "Colour");
                                                vehicleRegNo = JSONHelper.getString(vehicleLicenseDiskContract, "RegNo");
												vehicleDescription = JSONHelper.getString(vehicleLicenseDiskContract, "VehicleDescription");
											}
											if(objectData.has("VisitorContactNumber") && !JSONHelper.getString(objectData, "VisitorContactNumber").equalsIgnoreCase("null")) {
												visitorContactNumber = JSONHelper.getString(objectData, "VisitorContactNumber");
											}
											if(objectData.has("CreationDate") && !JSONHelper.getString(objectData, "CreationDate").equalsIgnoreCase("null")) {
												visitorDate = JSONHelper.getDate(objectData, "CreationDate");
											}

											// Each flat field is filled only while it is still
											// empty, so the first record that carries a non-null
											// value wins.
											if (StringHelper.isNullOrEmpty(customerID) && JSONHelper.hasStringNotNull(objectData, c_CustomerID)) {
												customerID = JSONHelper.getString(objectData, c_CustomerID);
											}
											if (StringHelper.isNullOrEmpty(vehicleMake) && JSONHelper.hasStringNotNull(objectData, c_vehicleMake)) {
												vehicleMake = JSONHelper.getString(objectData, c_vehicleMake);
											}
											if (StringHelper.isNullOrEmpty(vehicleModel) && JSONHelper.hasStringNotNull(objectData, c_vehicleModel)) {
												vehicleModel = JSONHelper.getString(objectData, c_vehicleModel);
											}
											if (StringHelper.isNullOrEmpty(vehicleColour) && JSONHelper.hasStringNotNull(objectData, c_vehicleColour)) {
												vehicleColour = JSONHelper.getString(objectData, c_vehicleColour);
											}
											if (StringHelper.isNullOrEmpty(vehicleRegNo) && JSONHelper.hasStringNotNull(objectData, c_VehicleRegNo)) {
												vehicleRegNo = JSONHelper.getString(objectData, c_VehicleRegNo);
											}
											if (StringHelper.isNullOrEmpty(residentName) && JSONHelper.hasStringNotNull(objectData, c_CustomerName)) {
												residentName = JSONHelper.getString(objectData, c_CustomerName);
											}
											if (StringHelper.isNullOrEmpty(vehicleComments) && JSONHelper.hasStringNotNull(objectData, c_Comments)) {
												vehicleComments = JSONHelper.getString(objectData, c_Comments);
											}
											// CaseContract is read after the flat CustomerName
											// fallback, so its MembershipName replaces
											// residentName. MembershipNumber becomes the
											// resident's phone number.
											if(objectData.has("CaseContract") && !JSONHelper.getString(objectData, "CaseContract").equalsIgnoreCase("null")) {
												JSONObject casesC = objectData.getJSONObject("CaseContract");

												residentName = JSONHelper.getString(casesC, "MembershipName");
												residentContactNumber = JSONHelper.getString(casesC, "MembershipNumber");
											}

											// The view is refreshed after each record, not once
											// after the loop.
											refreshView();
										} catch (Exception ex) {
									            ExceptionHelper.handleException(_activity, ex);
										}

									} catch(Exception ex) {
										ExceptionHelper.handleException(_activity, ex);
									}
								}
								// An empty array is the only "No Result" case; an array of records
								// with no usable fields shows nothing new.
								if(result.JSONArrayResult.length() == 0){
									DialogHelper.showAlertDialog(_activity, "No Result", "No match was found for the vehicle.");
								}
									
							} else {
								// A response that is not an array is treated as an error envelope,
								// which must carry ReturnCode and Message.
								JSONObject objectData = result.JSONObjectResult;

								if(objectData == null || !objectData.has("ReturnCode")){									
									DialogHelper.showAlertDialog(_activity, "Error", "An error occurred while looking up the vehicle.");
								} else {
									int returnCode = objectData.getInt("ReturnCode");
									String message = JSONHelper.getString(objectData, "Message");

                                    // Return code 702 is logged as a recorded exception. Pressing
                                    // OK signs the user out through OpenItemSDK.
                                    if(returnCode == 702){
                                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "702 > : " + message);
                                        Crashlytics.getInstance().recordException(new Exception("702 > : " + message));

                                        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                        builder.setTitle("Error");
                                        builder.setMessage(message);
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // sign the user out
                                                OpenItemSDK.getInstance().signOut();
                                            }
                                        });

                                        builder.show();
                                    } else {
                                        DialogHelper.showAlertDialog(_activity, "Error", message);
                                    }
								}
							}
						}
						
					} catch(Exception ex) {
						// Any exception while handling the response shows a generic error naming
						// the registration that was looked up.
						DialogHelper.showAlertDialog(_activity, "Error", "An error occurred while looking up the vehicle: " + aScanRegNo);
						Crashlytics.getInstance().log(Log.ERROR, TAG, "LookupVehicle: " + ex.getMessage());
						Log.e(TAG, "LookupVehicle", ex);
					}
					
					try
					{
						// The dialog may already have been cancelled by a touch outside, so it is
						// dismissed only when still showing.
						if (dialog.isShowing()){
							dialog.dismiss();
						}
					} catch(Exception ex) {
						Log.e(TAG, "Dialog already dismissed.", ex);
					}
				}
			});
	
		} catch(Exception ex) {
			// This catch covers failures while building the URL or starting the request, before
			// any callback exists.
			Log.e(TAG, "LookupVehicle", ex);
			Crashlytics.getInstance().log(Log.ERROR, TAG, "LookupVehicle: " + ex.getMessage());
			
			if(dialog.isShowing()) {
				dialog.dismiss();
			}
			
			DialogHelper.showAlertDialog(_activity, "Error", "An error occurred while looking up the vehicle: " + aScanRegNo);
		}
	}

    /**
     * Looks up a visitor by person identifier. Records are handled like the vehicle lookup with
     * three differences: an empty facial image keeps the current photo, CustomerID is overwritten
     * by every record that has one, and the flat vehicle fields are not read.
     */
    public void getVisitorDetails(final String aPersonIdentifier) {
        dialog.setMessage("Please wait...");
        dialog.show();

        try
        {
            // The identifier is placed in the URL as given, unlike the registration in
            // getVehicleDetails, so it must already be URL-safe.
            String url = MessageFormat.format("{0}Visitors/LookupPerson?PersonIdentifier={1}&ContactNumber={2}",
                            OpenItemData.getInstance().getBaseUrl(),
                            aPersonIdentifier,
                            OpenItemData.getInstance().getMemberNumber());

            Crashlytics.getInstance().log(Log.INFO, TAG, "LookupPerson: " + url);

            HttpClientHelper.GET(url, new HttpRequestAsyncTask.HttpResponseDelegate() {

                public void onPostExecute(HttpResponseResult result) {

                    try
                    {
                        if (result.Error != null)
                        {
                            if (result.Error instanceof UnknownHostException || result.Error instanceof HttpHostConnectException) {
                                DialogHelper.showAlertDialog(_activity, "Error", "Please check your internet connection.");
                            } else {
                                ExceptionHelper.handleException(_activity, result.Error);
                            }
                        } else {
                            if (result.JSONArrayResult != null)
                            {
                                //search through all records for Visitor and or Vehicle License
                                for (int i = 0; i < result.JSONArrayResult.length(); i++){
                                    try{

                                        JSONObject objectData = (JSONObject) result.JSONArrayResult.get(i);
                                        try {
                                            if(objectData.has("VisitorContract") && !JSONHelper.getString(objectData, "VisitorContract").equalsIgnoreCase("null")) {
                                                JSONObject visitorContract = objectData.getJSONObject("VisitorContract");

                                                // An image from barcode decoding or from GetPerson
                                                // survives when the visitor record has no image of
                                                // its own.
                                                String tempFacialImage = JSONHelper.getStringHackNotNull(visitorContract, "FacialImage");
                                                if (!StringHelper.isNullOrEmpty(tempFacialImage)){
                                                    photoData = tempFacialImage;
                                                }
                                                visitorName = JSONHelper.getString(visitorContract, "VisitorName");
                                                visitorPersonIdentifier = JSONHelper.getString(visitorContract, "PersonIdentifier");
                                            }
                                            if(objectData.has("VehicleLicenseDiskContract") && !JSONHelper.getString(objectData, "VehicleLicenseDiskContract").equalsIgnoreCase("null")) {
                                                JSONObject vehicleLicenseDiskContract = objectData.getJSONObject("VehicleLicenseDiskContract");

                                                vehicleMake = JSONHelper.getString(vehicleLicenseDiskContract, "Make");
                                                vehicleModel = JSONHelper.getString(vehicleLicenseDiskContract, "Model");
                                                vehicleColour = JSONHelper.getString(vehicleLicenseDiskContract, "Colour");
                                                vehicleRegNo = JSONHelper.getString(vehicleLicenseDiskContract, "RegNo");
                                                vehicleDescription = JSONHelper.getString(vehicleLicenseDiskContract, "VehicleDescription");
                                            }
                                            if(objectData.has("VisitorContactNumber") && !JSONHelper.getString(objectData, "VisitorContactNumber").equalsIgnoreCase("null")) {
                                                visitorContactNumber = JSONHelper.getString(objectData, "VisitorContactNumber");
                                            }
                                            if(objectData.has("CreationDate") && !JSONHelper.getString(objectData, "CreationDate").equalsIgnoreCase("null")) {
                                                visitorDate = JSONHelper.getDate(objectData, "CreationDate");
                                            }
                                            // Unlike getVehicleDetails, a later record's
                                            // CustomerID replaces an earlier one.
                                            if(objectData.has(c_CustomerID) && !JSONHelper.getString(objectData, c_CustomerID).equalsIgnoreCase("null")) {
                                                customerID = JSONHelper.getString(objectData, c_CustomerID);
                                            }
                                            if(objectData.has("CaseContract") && !JSONHelper.getString(objectData, "CaseContract").equalsIgnoreCase("null")) {
                                                JSONObject casesC = objectData.getJSONObject("CaseContract");

                                                residentName = JSONHelper.getString(casesC, "MembershipName");
                                                residentContactNumber = JSONHelper.getString(casesC, "MembershipNumber");
                                            }

                                            refreshView();
                                        } catch (Exception ex) {
                                            ExceptionHelper.handleException(_activity, ex);
                                        }

                                    } catch(Exception ex) {
                                        ExceptionHelper.handleException(_activity, ex);
                                    }
                                }
                                if(result.JSONArrayResult.length() == 0){
                                    DialogHelper.showAlertDialog(_activity, "No Result", "No match was found for this person.");
                                }

                            } else {
                                JSONObject objectData = result.JSONObjectResult;

                                if(objectData == null || !objectData.has("ReturnCode")){
                                    // A missing error envelope here produces a long toast, not an
                                    // alert dialog.
                                    DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
                                } else {
                                    int returnCode = objectData.getInt("ReturnCode");
                                    String message = JSONHelper.getString(objectData, "Message");

                                    // In this lookup every error return code is logged and
                                    // recorded, not just 702.
                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "702 > : " + message);
                                    Crashlytics.getInstance().recordException(new Exception("702 > : " + message));

                                    if(returnCode == 702){
                                        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                        builder.setTitle("Error");
                                        builder.setMessage(message);
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // sign the user out
                                                OpenItemSDK.getInstance().signOut();
                                            }
                                        });

                                        builder.show();
                                    } else {
                                        DialogHelper.showAlertDialog(_activity, "Error", message);
                                    }
                                }
                            }
                        }

                    } catch(Exception ex) {
                        // Failures while handling the response also use a toast, keeping the UI
                        // open for another attempt.
                        DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
                        Log.e(TAG, "LookupPerson", ex);
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "LookupPerson: " + ex.getMessage());
                    }

                    try
                    {
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    } catch(Exception ex) {
                        Log.e(TAG, "Dialog already dismissed.", ex);
                    }
                }
            });

        } catch(Exception ex) {
            Log.e(TAG, "LookupPerson", ex);
            Crashlytics.getInstance().log(Log.ERROR, TAG, "LookupPerson: " + ex.getMessage());

            if(dialog.isShowing()) {
                dialog.dismiss();
            }

            DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
        }
    }

    /**
     * Identifies a person from an unrecognised barcode in up to three steps: parse the text as a
     * credential, decode the raw bytes with SADL, and finally ask the GetPerson service. A local
     * success skips the service and goes straight to the visitor lookup.
     */
    public void getPersonDetails(byte[] rawData, String barcode){
        dialog.setMessage("Please wait...");
        dialog.show();

        try {
            boolean lookupVisitor = false;

            // A non-null credential means the text was understood; its first names, or its
            // initials when there are none, are joined with the last name.
            CredentialBase cred = StringHelper.GetCredential(barcode);
            if(cred != null){
                String firstNames = cred.FirstNames;
                String initials = cred.Initials;
                visitorName = (firstNames == null ? initials : firstNames) + " " + cred.LastName;
                // personIdentifier is set only when the credential carries one; otherwise it keeps
                // whatever value it already had.
                if (!TextUtils.isEmpty(cred.PersonIdentificationNumber)){
                    personIdentifier = cred.PersonIdentificationNumber;
                }
                lookupVisitor = true;
            }

            // SADL decoding is tried only when the text parse failed and the helper reports that
            // it is active.
            if (!lookupVisitor && sadl.isActive()){
                SADLCardInfo info = sadl.decodeBarcode(rawData);

                if (info != null){
                    visitorName = info.Initials() + " " + info.LastName();
                    if (!TextUtils.isEmpty(info.IDNo())) {
                        personIdentifier = info.IDNo();
                    }

                    byte[] faceImage = info.FacialImage();
                    if (faceImage != null && faceImage.length > 0){
                        // The card's face bytes are stored as Base64 text because refreshView
                        // expects photoData in that form.
                        photoData = Base64.encodeToString(faceImage, Base64.DEFAULT);
                    }
                    lookupVisitor = true;
                }
            }

            if (lookupVisitor) {

                // The locally decoded name and photo are shown before the visitor lookup, which
                // may replace them.
                refreshView();

                getVisitorDetails(personIdentifier);
            } else if (!lookupVisitor) {

                String encodedBarcode = "";
                try {
                    // Base64.DEFAULT wraps lines every 76 characters; URL encoding turns those
                    // newlines into %0A, so the service receives the raw bytes as line-wrapped
                    // Base64.
                    encodedBarcode = URLEncoder.encode(Base64.encodeToString(rawData, Base64.DEFAULT), "UTF-8");
                } catch (Exception ex) {
                    Log.e("getPersonDetails", "Failed to encode barcode for request.", ex);
                }

                if (encodedBarcode == null) {
                    encodedBarcode = "";
                }

                // The current work item's GUID is sent when one exists, otherwise an empty value.
                String userGuid = OpenItemData.getInstance().currentWorkItem != null ? OpenItemData.getInstance().currentWorkItem.workItemGuid.toString() : "";

                // This request goes to the licence URL, not the base URL, with ClientID fixed at 0
                // and the client configuration key.
                String url = MessageFormat.format("{0}API/GetPerson?ClientID=0&ClientConfigKey={1}&ContactNumber={2}&WorkItemGuid={3}&ScanItemRaw={4}",
                        OpenItemData.getInstance().getLicUrl(),
                        OpenItemData.getInstance().getClientConfigKey(),
                        StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                        userGuid,
                        encodedBarcode
                );

                Crashlytics.getInstance().log(Log.INFO, TAG, "GetPerson: " + url);

                HttpClientHelper.GET(url, new HttpRequestAsyncTask.HttpResponseDelegate() {

                    public void onPostExecute(HttpResponseResult result) {

                        boolean getVisitor = false;

                        try {
                            if (result.Error != null) {
                                if (result.Error instanceof UnknownHostException || result.Error instanceof HttpHostConnectException) {
                                    DialogHelper.showAlertDialog(_activity, "Error", "Please check your internet connection.");
                                } else {
                                    ExceptionHelper.handleException(_activity, result.Error);
                                }
                            } else {
                                JSONObject objectData = result.JSONObjectResult;

                                if(objectData == null){
                                    DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
                                } else {
                                    // A response without ReturnCode, or with a ReturnCode whose
                                    // text is "null", is the person record itself; any other
                                    // ReturnCode is an error envelope.
                                    if(!objectData.has("ReturnCode") || JSONHelper.getString(objectData, "ReturnCode").equalsIgnoreCase("null")) {
                                        String firstName = JSONHelper.getString(objectData, "FirstName");
                                        String initials = JSONHelper.getString(objectData, "Initials");
                                        photoData = JSONHelper.getString(objectData, "FacialImage");
                                        visitorName = (firstName == null ? initials : firstName) + " " + JSONHelper.getString(objectData, "LastName");
                                        personIdentifier = JSONHelper.getString(objectData, "PersonIdentifier");

                                        // The follow-up visitor lookup runs only when an
                                        // identifier came back that is neither empty nor the text
                                        // "null".
                                        getVisitor = !personIdentifier.isEmpty() && !personIdentifier.equalsIgnoreCase("null");
                                    } else {
                                        int returnCode = objectData.getInt("ReturnCode");
                                        String message = JSONHelper.getString(objectData, "Message");

                                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "702 > : " + message);
                                        Crashlytics.getInstance().recordException(new Exception("702 > : " + message));

                                        if (returnCode == 702) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                            builder.setTitle("Error");
                                            builder.setMessage(message);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // sign the user out
                                                    OpenItemSDK.getInstance().signOut();
                                                }
                                            });

                                            builder.show();
                                        } else {
                                            DialogHelper.showAlertDialog(_activity, "Error", message);
                                        }
                                    }


                                }
                            }

                        } catch (Exception ex) {
                            DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
                            Log.e(TAG, "GetPerson", ex);
                        }

                        try {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "Dialog already dismissed.", ex);
                        }

                        // The view is refreshed on every outcome, after the dialog is dismissed.
                        // The visitor lookup is chained last because it shows the same dialog
                        // again.
                        refreshView();

                        if (getVisitor) {
                            getVisitorDetails(personIdentifier);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Log.e(TAG, "GetPerson", ex);

            if(dialog.isShowing()) {
                dialog.dismiss();
            }

            DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
        }
    }

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		// The scanner is told before the activity stops so it can release what it holds while the
		// activity is in the background.
		if (hwScanner != null) { hwScanner.onStop(); }
		super.onStop();
	}
	
	@Override
	public void onPause() {
		// Pausing is forwarded to the scanner first, for the same reason as in onStop.
		if (hwScanner != null) { hwScanner.onPause(); }
		super.onPause();
	}
	//endregion
	
}
