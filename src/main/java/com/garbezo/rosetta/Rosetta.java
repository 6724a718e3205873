/*
 * Singleton entry point that decodes driver's licence data: SADL barcode payloads through a native
 * library and ISO 18013 data through a Java parser, plus passport capture and licence activation.
 * init must run first, because it loads the native library, initialises LicenseManager and stores
 * the config key and device ID in AppPreferences; until then getInstance throws. decode reads
 * those stored values back and passes them to native loadKeys before decrypting and parsing.
 * Results and failures come back as RxJava Singles rather than as thrown exceptions.
 */
package com.garbezo.rosetta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo;
import com.garbezo.rosetta.lib.decoders.iso.ISO18013Parser;
import com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo;
import com.garbezo.rosetta.lib.decoders.sadl.SADLParser;
import com.garbezo.rosetta.lib.decoders.sadl.model.DriversLicense;
import com.garbezo.rosetta.lib.exceptions.InitializationException;
import com.garbezo.rosetta.lib.exceptions.InvalidBarcodeException;
import com.garbezo.rosetta.lib.exceptions.InvalidConfigurationKeyException;
import com.garbezo.rosetta.lib.exceptions.MissingLibraryException;
import com.garbezo.rosetta.lib.exceptions.SADLFormatException;
import com.garbezo.rosetta.lib.license.LicenseManager;
import com.garbezo.rosetta.lib.license.repository.LicenseRepository;
import com.garbezo.rosetta.lib.passport.CameraActivity;
import com.garbezo.rosetta.lib.utils.AppPreferences;
import com.garbezo.rosetta.lib.utils.BuildHelper;
import com.garbezo.rosetta.lib.utils.DataConverter;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

public class Rosetta implements IOpenID {

    public enum State {
        DISABLED,
        NOT_SUPPORTED,
        ACTIVE,
        INACTIVE,
        VERIFIED
    }

    public static final String EXTRA_PASSPORT_RESULT     = "EXTRA_PASSPORT_RESULT";
    public static final String EXTRA_PASSPORT_IMAGE_PATH = "EXTRA_PASSPORT_IMAGE_PATH";

    private static final String TAG = "OpenID";

    /**
     * Set once by init and never cleared, so later init calls return it and ignore their new
     * arguments.
     */
    private static Rosetta mInstance;

    private Context mCtx;

    private Rosetta(Context ctx,
                    String configKey,
                    String deviceID) {

        LicenseManager.init(new LicenseRepository());
        AppPreferences.getInstance(ctx).putString(c_OpenIdClientConfigKey, configKey);
        AppPreferences.getInstance(ctx).putString(c_OpenIdDeviceIdentifier, deviceID);

        // Only the application context is held, so the singleton never keeps an Activity alive.
        mCtx = ctx.getApplicationContext();
    }

    /*
     *  Initializes the singleton with the config key and device identifier,
     *  loading the native library on the first call
     */
    public static Rosetta init(Context ctx,
                               String configKey,
                               String deviceID) throws MissingLibraryException {

        try {
            // The library loads only together with the first instance; if the load fails,
            // mInstance stays null and a later init can retry.
            if (mInstance == null) {
                System.loadLibrary("librosetta");
                mInstance = new Rosetta(ctx.getApplicationContext(), configKey, deviceID);
            }

            return mInstance;
        } catch (Exception | UnsatisfiedLinkError ex) {
            Log.d(TAG, "Missing Library Exception");
            throw new MissingLibraryException();
        }
    }


    private static final String c_OpenIdDisabled             = "OpenIdDisabled";
    private static final String c_OpenIdClientConfigKey      = "OpenIdClientConfigKey";
    private static final String c_OpenIdDeviceIdentifier     = "OpenIdDeviceIdentifier";

    public static Rosetta getInstance() throws InitializationException {
        if (mInstance != null) return mInstance;

        throw new InitializationException();
    }

    public void disable(){
        AppPreferences.getInstance(mCtx).putBoolean(c_OpenIdDisabled, true);
    }

    public void enable(){
        AppPreferences.getInstance(mCtx).putBoolean(c_OpenIdDisabled, false);
    }

    private String getConfigKey(Context ctx) throws InvalidConfigurationKeyException {

        String key = AppPreferences.getInstance(ctx).getString(c_OpenIdClientConfigKey, null);
        if (key == null) {
            throw new InvalidConfigurationKeyException();
        }

        return key;
    }

    private String getDeviceIdentifier(Context ctx) {

        String deviceID = AppPreferences.getInstance(ctx).getString(c_OpenIdDeviceIdentifier, null);
        if (deviceID != null) {
            return deviceID;
        }

        return null;
    }

    /**
     * decode calls this before every decryptSADL, passing the licence path, the stored device ID
     * and the stored config key.
     */
    private native boolean loadKeys(String licensePath,
                                    String deviceIdentifier,
                                    String configKey);

    private native byte[] decryptSADL(byte[] data);

    /**
     * The checks run in order, so an SDK of 21 or lower gives NOT_SUPPORTED even when the disable
     * flag is set; for example, SDK 30 with the flag set gives DISABLED without checking the
     * licence.
     */
    public static State getState(Context ctx, String configKey) throws InitializationException {
        if (BuildHelper.getSDKVersion() <= 21)
            return State.NOT_SUPPORTED;

        if (AppPreferences.getInstance(ctx).getBoolean(c_OpenIdDisabled, false))
            return State.DISABLED;

        // The licence is checked against the caller's configKey, not the stored one.
        if (LicenseManager.getInstance().isLicenseValid(ctx, configKey))
            return State.ACTIVE;

        return State.INACTIVE;
    }

    /**
     * The result comes back to the parent's onActivityResult under requestcode.
     */
    public static void launchPassportOCR(Activity parentActivity, int requestcode) {
        Intent passportCapture = new Intent(parentActivity, CameraActivity.class);
        parentActivity.startActivityForResult(passportCapture, requestcode);
    }

    public Single<SADLCardInfo> decode(byte[] data) {
        try {

            // Only payloads of exactly 720 or 722 bytes go on to the native code; a null array
            // throws here and comes back as an error through the generic catch.
            if (data.length != 720 && data.length != 722) {
                return Single.error(new SADLFormatException());
            }

            // If init never stored a key, this throws InvalidConfigurationKeyException, which is
            // returned as the Single's error.
            String configKey = getConfigKey(mCtx);
            loadKeys(LicenseManager.getInstance().getLicensePath(mCtx, configKey), getDeviceIdentifier(mCtx), configKey);

            data = decryptSADL(data);
            DriversLicense license = SADLParser.getInstance().parse(data);
            SADLCardInfo sadlCardInfo = new SADLCardInfo(license);

            return Single.just(sadlCardInfo);
        } catch (IOException ex) {
            Log.e(TAG, "" + ex.toString());
            return Single.error(new InvalidBarcodeException());
        } catch (Exception ex) {
            return Single.error(ex);
        }
    }

    /**
     * Unlike decode, this does no length check and no native key setup; the raw bytes go straight
     * to ISO18013Parser.
     */
    public Single<ISO18013CardInfo> decodeISO(byte[] data) {
        Log.d(TAG, "" + DataConverter.bytesToHex(data));
        try {
            ISO18013CardInfo isoCardInfo = ISO18013Parser.Parse(data);
            return Single.just(isoCardInfo);
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * Calls LicenseManager.activate only when the licence for configKey is not already valid;
     * otherwise it completes with true at once.
     */
    public Single<Boolean> activate(Context ctx, String deviceId, String configKey, String productName) {
        try {
            if (!LicenseManager.getInstance().isLicenseValid(ctx, configKey)) {
                return LicenseManager.getInstance().activate(ctx, deviceId, configKey, productName);
            }

            return Single.just(true);
        } catch (Exception ex) {
            return Single.error(ex);
        }
    }
}
