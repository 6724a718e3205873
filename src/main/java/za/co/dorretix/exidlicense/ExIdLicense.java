/*
 * Wraps a native license library behind a single shared instance. init loads the cached license
 * file for this device and has the native side authenticate it. RequestRegistration posts a SOAP
 * registration request; on a good reply it authenticates and caches the new license, then reports
 * through ExIdLicenseCallbacks. init calls cppInit before reading the device id and before setting
 * the cache path fields that licenseLoad and licenseSave depend on. A status of 0 from the native
 * authenticate and decode calls is treated as success, and DecodeBarcode reads card details only
 * after a successful decode.
 */
package za.co.dorretix.exidlicense;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * One instance is shared through getInstance, and its fields carry license bytes, callbacks,
 * registration credentials and the cache location between init, RequestRegistration and the
 * startup activity.
 */
@SuppressWarnings("ALL")
public class ExIdLicense {

    /**
     * Starts empty. init sets it only when the cached bytes authenticate, but RequestRegistration
     * assigns the decoded server bytes before authenticating them, so it can hold bytes the native
     * side later rejected.
     */
    private byte[] licData = new byte[0];
    /**
     * Created on the first getInstance call and never reset, so callbacks, credentials and cache
     * paths persist for the rest of the process.
     */
    static private ExIdLicense instance = null;
    /**
     * Assigned in init and called from the registration response listeners, so init has to run
     * before RequestRegistration.
     */
    private ExIdLicenseCallbacks _licenseCallbacks;
    /**
     * Optional; doInitCallback does nothing while it is null.
     */
    private ExIdLicenseInitCallbacks _initCallback;

    // used for Api Registration
    public String registerAccount = "enter your account";
    /**
     * These three credentials are trimmed and placed into the AccountName, UserName and Password
     * elements of the registration body; the defaults are placeholder text until the caller
     * assigns real values.
     */
    public String registerUser = "enter your email address";
    public String registerPass = "enter your password";
    
    /**
     * Read by the startup activity: when false, with no forced registration and no pending expiry,
     * it finishes without contacting the server.
     */
    public boolean isAutoAcquireLicense = true;

    /**
     * SOAP envelope with twelve %s slots filled positionally by getBody in the order AccountName,
     * CustomData, HardwareSerial, ClientVersion, DeviceId, TimeStamp, IMEI, IsPreAllocated,
     * LicenseType, Password, RegistrationData, UserName, so reordering elements here means
     * reordering the format arguments too.
     */
    private String PacketRegisterTemplate = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
            "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:ser=\"http://schemas.microsoft.com/2003/10/Serialization/\" xmlns:exid=\"http://schemas.datacontract.org/2004/07/exid.DeviceRegistrationInterface\"><soapenv:Header/><soapenv:Body><tem:DeviceRegister>" +
            "  <tem:registrationRequest  ser:Id=\"1\">" +
            "      <exid:AccountName>%s</exid:AccountName>" +
            "      <exid:CustomData>%s</exid:CustomData>" +
            "      <exid:HardwareSerial>%s</exid:HardwareSerial>" +
            "      <exid:Header ser:Id=\"2\">" +
            "          <exid:ClientVersion>%s</exid:ClientVersion>" +
            "          <exid:DeviceId>%s</exid:DeviceId>" +
            "          <exid:ServerReplyPath></exid:ServerReplyPath>" +
            "          <exid:SessionKey></exid:SessionKey>" +
            "          <exid:TimeStamp>%s</exid:TimeStamp>" +
            "      </exid:Header>" +
            "      <exid:IMEI>%s</exid:IMEI>" +
            "      <exid:IsPreAllocated>%s</exid:IsPreAllocated>" +
            "      <exid:LicenseType>%s</exid:LicenseType>" +
            "      <exid:Password>%s</exid:Password>" +
            "      <exid:RegistrationData>%s</exid:RegistrationData>" +
            "      <exid:UserName>%s</exid:UserName>" +
            "  </tem:registrationRequest>" +
            "</tem:DeviceRegister></soapenv:Body></soapenv:Envelope>";

    /**
     * Held as ints so literals above 0x7F need no casts; testSadlBarcodeBytes narrows each entry
     * to a byte.
     */
    private int testSadlBarcode[] = new int[]{
            0x01, 0x0C, 0x9B, 0x09, 0x45, 0x00, 0x00, 0xF7, 0xA9, 0x79,
            0xDC, 0xC8, 0x01, 0xF9, 0x5E, 0x6E, 0xF3, 0x94, 0x38, 0x6D,
            0x47, 0xA8, 0x8D, 0x10, 0xB5, 0x29, 0x04, 0xA8, 0x27, 0x5E,
            0xFB, 0xA4, 0xA8, 0x21, 0x5A, 0x1E, 0x66, 0x29, 0xE7, 0x37,
            0x59, 0x53, 0x83, 0x60, 0x52, 0x67, 0xDE, 0x6D, 0xEC, 0x9D,
            0x3F, 0x25, 0x95, 0x2F, 0x69, 0x2F, 0x18, 0x07, 0x5D, 0x7D,
            0xB5, 0xFD, 0x75, 0x55, 0xC9, 0xFB, 0x8D, 0x1B, 0xFF, 0x32,
            0x76, 0xF7, 0xBA, 0x6E, 0x14, 0x70, 0x9B, 0xE4, 0xFD, 0x3D,
            0xC6, 0xFA, 0x3C, 0x64, 0xED, 0xAD, 0xD7, 0xEA, 0x71, 0x51,
            0x29, 0xF2, 0x12, 0x82, 0x8B, 0x1C, 0x5D, 0x5E, 0xCF, 0x89,
            0x63, 0x89, 0xFF, 0xE6, 0xED, 0x7F, 0xBE, 0x87, 0xD0, 0x5E,
            0xD6, 0xF3, 0xB7, 0x1F, 0xAA, 0x4A, 0x5C, 0x9C, 0x84, 0x62,
            0xB9, 0x63, 0xB1, 0x7A, 0x58, 0x23, 0x04, 0x1A, 0xC3, 0x0A,
            0x1D, 0x9A, 0xF5, 0x13, 0xD6, 0xE5, 0x64, 0xBC, 0xC4, 0x08,
            0xE6, 0x3B, 0x73, 0xB0, 0xD8, 0x1F, 0x6C, 0xCB, 0x06, 0x32,
            0x18, 0x02, 0x4A, 0xF9, 0xAB, 0xE5, 0xF9, 0xE4, 0xF7, 0x04,
            0xF4, 0x61, 0xB7, 0xBC, 0xDD, 0x9F, 0x5F, 0x06, 0xF7, 0x7A,
            0x17, 0xA8, 0x10, 0x62, 0x1A, 0x65, 0xC7, 0x5B, 0xD8, 0x73,
            0x5A, 0xE6, 0x10, 0xCC, 0xB3, 0xFE, 0x05, 0x7C, 0x92, 0x66,
            0x79, 0x5F, 0x7C, 0xA3, 0xA8, 0xF8, 0xBC, 0x2E, 0x21, 0xD9,
            0xEA, 0xEB, 0xCF, 0xB9, 0xF3, 0xBF, 0xD3, 0xBA, 0xD4, 0x19,
            0x38, 0x37, 0xE4, 0x29, 0xBC, 0xFE, 0xC5, 0xA0, 0x7D, 0x6D,
            0xEF, 0x13, 0xFE, 0xCC, 0x83, 0xE8, 0x3C, 0x13, 0x69, 0x85,
            0x62, 0x26, 0x29, 0x66, 0xD6, 0xFD, 0xB6, 0x23, 0xAD, 0x50,
            0xC7, 0xD5, 0x35, 0x0F, 0x0D, 0xDF, 0x11, 0x6F, 0xD9, 0xEB,
            0x53, 0xB2, 0xC9, 0x27, 0x0F, 0x06, 0xEF, 0x46, 0xA3, 0xF4,
            0x04, 0x65, 0x39, 0xE7, 0x73, 0xB0, 0x3C, 0x28, 0xEB, 0x55,
            0x76, 0xF7, 0x1A, 0x03, 0x0C, 0x12, 0xC2, 0x81, 0xDD, 0x64,
            0x06, 0x8A, 0x16, 0x20, 0x92, 0x62, 0x99, 0x03, 0x18, 0xEE,
            0x5C, 0x67, 0x2A, 0x34, 0xD5, 0x60, 0x66, 0xE7, 0x17, 0x92,
            0x92, 0xFD, 0x83, 0xCE, 0x32, 0x2A, 0x22, 0x55, 0x3A, 0x22,
            0x94, 0x2A, 0x38, 0xF3, 0xB9, 0x57, 0xD7, 0x39, 0xE9, 0xAD,
            0x86, 0x9C, 0xC5, 0x9B, 0x36, 0xAC, 0x64, 0x57, 0xB4, 0x5D,
            0x0D, 0xB7, 0xFD, 0x48, 0xE1, 0x79, 0x39, 0xC7, 0xE6, 0x29,
            0x29, 0x86, 0x72, 0x23, 0xAB, 0x39, 0x3F, 0xF9, 0x09, 0x7D,
            0x88, 0x16, 0x34, 0x69, 0x98, 0xE8, 0x28, 0xA0, 0xA7, 0x32,
            0x53, 0x47, 0x6A, 0x31, 0x88, 0xD2, 0x7E, 0x3E, 0x77, 0x47,
            0xAF, 0xD4, 0x68, 0xAF, 0xFD, 0x2B, 0x84, 0x94, 0x0B, 0x61,
            0xD4, 0xD7, 0x39, 0xAA, 0x3F, 0x69, 0x25, 0x9B, 0x54, 0xB1,
            0x0F, 0x82, 0x0C, 0xA8, 0xC8, 0xBC, 0x8B, 0x5E, 0x29, 0xAB,
            0xC6, 0x60, 0xAA, 0x89, 0xF0, 0xC3, 0x0F, 0x11, 0x59, 0xBD,
            0xAB, 0xD7, 0x6F, 0x41, 0x83, 0xFC, 0x58, 0xFC, 0xFF, 0x3A,
            0x02, 0xB9, 0x4D, 0xE2, 0xB3, 0x6A, 0x0E, 0x86, 0x42, 0xD5,
            0xF4, 0xFA, 0x71, 0x2F, 0x37, 0xE5, 0x63, 0x7B, 0x75, 0xCE,
            0x71, 0x86, 0x71, 0xC6, 0x58, 0xDF, 0xE6, 0xB9, 0xCD, 0xB0,
            0xC5, 0xE2, 0xCF, 0xDA, 0x27, 0x32, 0x72, 0x62, 0xA1, 0x84,
            0xEA, 0xFE, 0x2A, 0xB8, 0x4A, 0x33, 0x4E, 0x35, 0x51, 0x12,
            0x30, 0x28, 0x8F, 0x53, 0xB6, 0xEC, 0x3B, 0xB3, 0xFF, 0x32,
            0x7D, 0x9D, 0x3C, 0xFC, 0x2A, 0x3F, 0xFC, 0x7D, 0x16, 0x97,
            0x67, 0x7F, 0x17, 0xDF, 0xE4, 0xA9, 0x5A, 0x2F, 0x12, 0xEA,
            0x40, 0xC7, 0x57, 0x3E, 0xE7, 0x78, 0x0F, 0x20, 0x77, 0x7B,
            0xFC, 0x99, 0xBD, 0x26, 0xD5, 0x4D, 0x85, 0x65, 0x14, 0x3A,
            0x96, 0x5D, 0x7D, 0x24, 0x17, 0xF8, 0xE4, 0x86, 0xA8, 0x01,
            0x54, 0xD8, 0xCB, 0x3E, 0xB8, 0x18, 0xBD, 0xC0, 0x50, 0xC7,
            0xE4, 0xC5, 0x34, 0x1E, 0xE3, 0x7A, 0x8B, 0xAC, 0xB1, 0xF7,
            0xD1, 0x46, 0xD6, 0xEC, 0x11, 0x7A, 0x86, 0x7A, 0x3D, 0x3D,
            0x94, 0x61, 0xC1, 0x1E, 0x2A, 0x31, 0x58, 0x73, 0xE3, 0x89,
            0x65, 0x98, 0x7B, 0x8A, 0xF8, 0x97, 0xBE, 0xD1, 0xC9, 0xB4,
            0x55, 0x8E, 0x37, 0x0F, 0xC2, 0xA2, 0xF1, 0x8E, 0xEC, 0x43,
            0x80, 0xD2, 0x8E, 0x18, 0x3B, 0xC9, 0xAD, 0x1A, 0x24, 0x52,
            0x6E, 0xAA, 0x87, 0xCF, 0x33, 0x66, 0x7F, 0x58, 0x0D, 0x9E,
            0xF2, 0x3A, 0xFB, 0xC3, 0x3B, 0x31, 0x59, 0xA5, 0x5B, 0x32,
            0x25, 0x2E, 0xAE, 0x15, 0x41, 0xA9, 0x76, 0x0D, 0xB2, 0xA8,
            0x0D, 0xD3, 0xA4, 0x56, 0x17, 0x69, 0xBB, 0x12, 0x21, 0xBC,
            0x5E, 0x64, 0x4C, 0x20, 0x31, 0xBA, 0xFE, 0x14, 0x11, 0x5C,
            0xD0, 0xCB, 0x9F, 0xBE, 0xE9, 0xEC, 0x8F, 0x07, 0xFE, 0x23,
            0x66, 0x97, 0x60, 0x7F, 0x17, 0x73, 0x8C, 0xEB, 0x96, 0x8F,
            0x0C, 0x3D, 0xA6, 0x03, 0x51, 0x73, 0x38, 0x63, 0xD9, 0xAD,
            0x17, 0x28, 0x18, 0xC7, 0x02, 0xE0, 0x27, 0x4E, 0x6C, 0x00,
            0xA7, 0x92, 0xC1, 0x02, 0x6A, 0x31, 0x5D, 0xF5, 0x46, 0x9B,
            0xD0, 0xC3, 0x61, 0x69, 0x1F, 0x0B, 0xC2, 0xD3, 0x84, 0xF2,
            0x1D, 0x58, 0x02, 0x8E, 0x16, 0xE0, 0xEE, 0x2F, 0x0C, 0xB3,
            0x61, 0x87
    };

    //variables used for license caching
    private String mLicensePath = "";
    /**
     * Device id from the native library, read in init and used uppercased as the cache file name
     * stem.
     */
    private String mlicenseId = "";

    /**
     * Device id plus .bin; together with mLicensePath it stays empty until init sets them, so
     * licenseLoad and licenseSave only find the right file after init.
     */
    private String mLicenseIdFile = "";

    public void setExIdLicenseInitCallbacks(ExIdLicenseInitCallbacks callback) {
        _initCallback = callback;
    }

    /**
     * Tells the host that license start-up is over, whether or not a license was obtained; the
     * startup activity calls it right before each of its finish calls.
     */
    public void doInitCallback() {
        if (_initCallback != null)
            _initCallback.onInitCompleted(this);
    }

    public interface ExIdLicenseInitCallbacks {
        void onInitCompleted(ExIdLicense sender);
    }

    /**
     * onLicenseFailed receives the server Result text, a server Message field, or an exception
     * message, depending on where the failure arose.
     */
    public interface ExIdLicenseCallbacks {
        void onLicenseSuccess(String result);

        void onLicenseFailed(String result);
    }

    static {
        // Loads the native library when the class is first initialized, before any native method
        // can run.
        System.loadLibrary("exidlicense");
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ExIdLicense getInstance() {
        if (null == instance)
            instance = new ExIdLicense();

        return instance;
    }

    /**
     * Creates the directory and its parents if absent, calling mkdirs a second time when the first
     * reports failure; the outcome is not checked, so a missing directory shows up later as a
     * missing cache file or a save exception.
     */
    private void makeDir(File directory) {
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                directory.mkdirs();
            }
        }
    }

    /**
     * Stores the callback, initializes the native side, then loads the cached license named after
     * the device id and authenticates it. Any exception is caught and discarded, so callers learn
     * the outcome only through IsAuthenticated.
     */
    public void init(ExIdLicenseCallbacks callback, Context context) {

        try {
            _licenseCallbacks = callback;

            //first initialize the app
            cppInit(context);
            // Read after cppInit, since this id names the cache file.
            mlicenseId = cppDeviceId();

            TelephonyManager tmg = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            //open the license id file and attempt to load the license based on this id
            {
                //init path
                mLicenseIdFile = mlicenseId.toUpperCase() + ".bin";
                // The cache lives under external storage, which is why the startup activity
                // requests WRITE_EXTERNAL_STORAGE before calling init.
                File rootDirectory = Environment.getExternalStorageDirectory();
                //create path for License
                File licPath = new File(rootDirectory, "/exidcoza/license");
                makeDir(licPath);
                mLicensePath = licPath.getAbsolutePath();

                // Null when the file is absent or cannot be read.
                byte key[] = licenseLoad();

                // Files of 10 bytes or fewer are skipped without authenticating; a zero status
                // from cppAuthenticate marks the key valid, and only then is it kept in licData.
                if ((key != null) && (key.length > 10)) {
                    boolean valid = cppAuthenticate(key) == 0;
                    if (valid) {
                        licData = key;
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    public void close() {
        // Only the native side is released; the Java singleton stays cached.
        cppFree();
    }

    public boolean IsAuthenticated() {
        return cppIsAuthenticated();
    }

    public String Version() {
        return cppVersion();
    }

    public String DeviceId() {
        return cppDeviceId();
    }

    public String LicenseExpiry() {
        return cppLicenseExpiry();
    }

    /**
     * True when the native expiry date, parsed as yyyy-MM-dd, falls before the moment 15 days from
     * now, which includes dates already past; an empty or unparseable expiry gives false. Example:
     * an expiry 10 days ahead lies before now plus 15 days, so true; one 30 days ahead gives
     * false.
     */
    public boolean LicenseExpiryPending() {
        boolean ret = false;
        String expiry = LicenseExpiry();
        if (TextUtils.isEmpty(expiry))
            return ret;

        SimpleDateFormat s_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar exp_date = Calendar.getInstance();
            exp_date.add(Calendar.DATE, 15);
            // The parsed date is midnight in the default time zone, compared against the current
            // time of day plus 15 days.
            Date date = s_simpleDateFormat.parse(expiry);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if (exp_date.after(cal))
                ret = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns the text between the first <field> and the first </field>, or an empty string when
     * either tag is missing; tags must match exactly, with no prefix or attributes. Example: for
     * <Result>Success</Result> at index 0, the start is 0 + 6 + 2 = 8 and the end tag sits at 15,
     * giving Success.
     */
    private String getField(String message, String field) {
        int ending_tag_start = message.indexOf("<" + field + ">");
        int ending_tag_end = message.indexOf("</" + field + ">");
        if (ending_tag_start < 0)
            return "";

        if (ending_tag_end < 0)
            return "";

        String rv = message.substring(ending_tag_start + field.length() + 2, ending_tag_end);
        return rv;
    }

    /**
     * Builds the SOAP body in getBody, posts it through a new Volley queue and returns at once;
     * the outcome arrives later through the callbacks stored by init.
     */
    public void RequestRegistration(Activity activity) {

        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest postRequest = new StringRequest(Request.Method.POST, "http://registration.example:8081/ApplicationServer/Registration/DeviceInterface",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String result = "";
                        boolean success = false;
                        boolean authenticateFailed = false;

                        {
                            // Strips the s: and a: prefixes so getField can match plain tag names,
                            // e.g. <a:Result> becomes <Result>.
                            String data = response;
                            data = data.replace("<s:", "<");
                            data = data.replace("<a:", "<");
                            data = data.replace("</s:", "</");
                            data = data.replace("</a:", "</");

                            result = getField(data, "Result");
                            String encodedLicData = getField(data, "RegistrationData");

                            // Both Success and AlreadyRegistered decode RegistrationData as Base64
                            // license bytes.
                            if ("Success".equalsIgnoreCase(result) || "AlreadyRegistered".equalsIgnoreCase(result)) {
                                byte lic_data[] = Base64.decode(encodedLicData, Base64.DEFAULT);
                                licData = lic_data;

                                // Bytes are cached to the file only after the native side accepts
                                // them with status 0; a rejected license sets authenticateFailed,
                                // so the failure text becomes the Result followed by Possible
                                // Expiry and the native expiry string.
                                if (0 == cppAuthenticate(licData)) {
                                    licenseSave(licData);
                                    success = true;
                                } else {
                                    authenticateFailed = true;
                                }
                            }
                        }

                        if (success) {
                            _licenseCallbacks.onLicenseSuccess(result);
                        } else {
                            if (authenticateFailed) {
                                result += " Possible Expiry - " + LicenseExpiry();
                            }
                            // Any other Result, including an empty one when the tag is missing,
                            // reaches onLicenseFailed unchanged.
                            _licenseCallbacks.onLicenseFailed(result);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // With an HTTP error body, the Message element text is reported, which is
                        // empty when the body lacks that tag; an empty body gives Unknown Server
                        // Error.
                        if (error.networkResponse != null) {
                            String response = "";
                            if (error.networkResponse.data != null) {
                                response = new String(error.networkResponse.data);
                            }

                            if (!TextUtils.isEmpty(response)) {
                                response = getField(response, "Message");
                                _licenseCallbacks.onLicenseFailed(response);
                            } else {
                                _licenseCallbacks.onLicenseFailed("Unknown Server Error");
                            }
                        } else {
                            // Without a network response, for example on a timeout or a failed
                            // connection, the message of the exception's cause is reported.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                _licenseCallbacks.onLicenseFailed(cause.getMessage());
                            }
                        }
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Rebuilt on each call; an encoding failure yields an empty body instead of an
                // exception.
                byte ret[] = new byte[0];
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    // UTC keeps the TimeStamp independent of the device time zone.
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String timeNow = sdf.format(new Date());

                    SimpleDateFormat sdfUniq = new SimpleDateFormat("yyyyMMddHHmmss");
                    sdfUniq.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Seconds resolution, so two requests from one device within the same second
                    // produce the same DeviceId value.
                    String timeNowUnique = sdfUniq.format(new Date());

                    // concatenate deviceId+timeStamp and suffix with 'CRC0'
                    String id = String.format("%s%sCRC0", cppDeviceId(), timeNowUnique);

                    String requestMessage = cppRequestMessage();
                    // The native request message travels Base64-encoded in RegistrationData, the
                    // same element the reply uses for the license.
                    String license_data = Base64.encodeToString(requestMessage.getBytes(), Base64.DEFAULT);

                    String customData = Build.FINGERPRINT;
                    // CustomData keeps at most the first 100 characters of the build fingerprint.
                    if (customData.length() > 100) customData = customData.substring(0, 100);

                    String clientVersion = cppVersion();
                    // Null or empty native strings become empty text, so String.format never
                    // writes the word null into the XML.
                    if (TextUtils.isEmpty(clientVersion)) clientVersion = "";

                    String serailNumber = cpproSerial();
                    if (TextUtils.isEmpty(serailNumber)) serailNumber = "";
                    String imei = cppIMEI();
                    if (TextUtils.isEmpty(imei)) imei = "";

                    // Arguments follow the template's placeholder order; IsPreAllocated and
                    // LicenseType are fixed values.
                    ret = String.format(PacketRegisterTemplate,
                            registerAccount.trim(), // ACCOUNT
                            customData.trim(), // Custom data
                            serailNumber.trim(), // Serial
                            clientVersion, // clientVersion
                            id,
                            timeNow,
                            imei,
                            "false", // IsPreallocated
                            "SADriversDecode",
                            registerPass.trim(), // PASSWORD
                            license_data,
                            registerUser.trim()).getBytes("UTF-8");
                } catch (UnsupportedEncodingException ee) {
                    ret = new byte[0];
                }
                return ret;
            }

            @Override
            public String getBodyContentType() {
                // getParamsEncoding is Volley's parameter encoding, UTF-8 by default, matching the
                // getBytes call in getBody.
                return "text/xml; charset=" + getParamsEncoding();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                try {
                    headers.put("Accept", "application/json; charset=" + getParamsEncoding());
                    // SOAPAction names the DeviceRegister operation, matching the
                    // tem:DeviceRegister element in the body.
                    headers.put("SOAPAction", "http://tempuri.org/DeviceRegistrationInterface/DeviceRegister");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return headers;
            }
        };

        // Fixed policy: each attempt waits up to 20 seconds and the reported retry count is always
        // 3.
        postRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 20000;//20 seconds
            }

            @Override
            public int getCurrentRetryCount() {
                return 3;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
            }
        });
        queue.add(postRequest);
    }

    /**
     * Returns null on a nonzero cppDecode status; otherwise the card type and facial image come
     * from argument-less native calls, so they reflect the decode just performed.
     */
    public SADLCardInfo DecodeBarcode(byte data[]) {
        int status = cppDecode(data);
        if (status != 0) {
            return null;
        }
        int licenseType = cppCardInfo();
        return new SADLCardInfo(licenseType, cppFacialImage());
    }

    /**
     * Each int is narrowed to a byte, so entries above 0x7F wrap negative, e.g. 0x9B becomes -101,
     * with the bit pattern unchanged.
     */
    public byte[] testSadlBarcodeBytes() {
        byte packet[] = new byte[testSadlBarcode.length];
        for (int i = 0; i < testSadlBarcode.length; i++) {
            packet[i] = (byte) testSadlBarcode[i];
        }
        return packet;
    }

    // Native functions
    private native void cppInit(Context context);

    private native void cppFree();

    private native boolean cppIsAuthenticated();

    private native String cppRequestMessage();

    /**
     * Returns 0 when the given license bytes are accepted; init and RequestRegistration treat any
     * other value as rejection.
     */
    private native int cppAuthenticate(byte[] data);

    private native String cppDeviceId();

    private native String cppIMEI();

    private native String cpproSerial();

    private native String cppLicenseExpiry();

    private native String cppVersion();

    /**
     * Returns 0 on success; DecodeBarcode reads card info only after a zero status.
     */
    private native int cppDecode(byte data[]);

    private native int cppCardInfo();

    private native byte[] cppFacialImage();

    //cache license
    private byte[] licenseLoad() {
        // Null when the file is missing or any read fails. The buffer is sized from the file
        // length up front, so a file that grows during the read overruns it, lands in the catch
        // and also yields null.
        byte[] licdata = null;
        boolean lic_file_exist = false;
        File licFile = new File(mLicensePath, mLicenseIdFile);
        if (licFile.exists()) {
            lic_file_exist = true;
        }
        if (!lic_file_exist) {
            return (byte[]) licdata;
        }

        try {
            FileInputStream fin = new FileInputStream(licFile);
            int ch;
            int cnt = 0;
            licdata = new byte[(int) licFile.length()];
            // read returns 0 to 255 per byte, so the cast restores each stored value.
            while ((ch = fin.read()) != -1) {
                licdata[cnt++] = (byte) ch;
            }
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
            licdata = null;
        }
        return (byte[]) licdata;
    }

    //save the cache license
    private boolean licenseSave(byte[] licData) {
        // Replaces any existing cache file with the given bytes and returns true only when every
        // write and close completes; failures are printed and give false.
        boolean ok = false;
        File licFile = new File(mLicensePath, mLicenseIdFile);
        try {
            if (licFile.exists()) {
                licFile.delete();
            }
            licFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(licFile);
            // one char per byte, so the file holds the raw license bytes
            BufferedWriter myOutWriter = new BufferedWriter(new OutputStreamWriter(fOut, "ISO-8859-1"));
            char[] data = new char[licData.length];
            for (int i = 0; i < data.length; i++) {
                // Masking with 0xFF maps each signed byte to a char from 0 to 255, e.g. -1 becomes
                // 255, which ISO-8859-1 writes back as the single byte 0xFF.
                data[i] = (char) (licData[i] & 0xFF);
            }
            myOutWriter.write(data, 0, data.length);
            myOutWriter.flush();
            myOutWriter.close();
            fOut.close();
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }
}
