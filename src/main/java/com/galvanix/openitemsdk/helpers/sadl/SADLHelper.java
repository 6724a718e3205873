/*
 * Wraps the ExID licence library. It checks CPU architecture support, launches the library's
 * startup activity to register and authenticate, and once authenticated decodes barcode bytes into
 * SADL, Swazi ID or ISO 18013 records. getInstance keeps one shared instance, and the static flags
 * isInitDone and isSADLSupported are shared by all callers. The decode methods return null when
 * the CPU is unsupported, the library is missing or unauthenticated, or decoding fails. Only
 * decodeBarcode also records the reason in the current work item's exceptions map.
 * IsVehicleAndDriversLicenseClassCode is a separate static comparison of licence class codes.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumVehicleClassCodes;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import za.co.dorretix.exidlicense.ExIdLicense;
import za.co.dorretix.exidlicense.ExIdLicenseStartupActivity;
import za.co.dorretix.exidlicense.ISO18013;
import za.co.dorretix.exidlicense.SwaziId;
import za.co.dorretix.exidlicense.SwaziIdInfo;

public class SADLHelper {

    private static final String TAG = SADLHelper.class.getSimpleName();
    /**
     * Set only by getInstance and never cleared; if construction throws it stays null, and the
     * next getInstance call tries again.
     */
    private static SADLHelper instance = null;
    /**
     * Becomes true only after the startup activity has been launched; it stops later init calls
     * from replacing the callbacks.
     */
    static boolean isInitDone = false;

    /**
     * Compared by equality against the list returned by BuildHelper.getSupportedArchitectures().
     */
    private static List<Integer> supportedArchitectures = Arrays.asList(new Integer[]{1, 2, 3});

    /**
     * Recomputed on each isSADLSupported call, but only ever set to true, so once true it stays
     * true.
     */
    private static boolean isSADLSupported = false;

    private String mlicenseId = "";
    private String mLicenseIdFile = "";
    private String mLicensePath = "";

    /**
     * A weak reference lets the helper avoid keeping the activity alive; getActivity falls back to
     * the SDK main activity once it is cleared.
     */
    private WeakReference<Activity> _activity = null;

    /**
     * Returns null if the weak reference is cleared and OpenItemSDK has no main activity either.
     */
    private Activity getActivity() {
        if (_activity != null && _activity.get() != null) {
            return _activity.get();
        }

        return OpenItemSDK.getMainActivity();
    }

    /**
     * This method will return checking if the Library supports the Device Architecture
     */
    public static boolean isSADLSupported()
    {
        List supportedABIs = BuildHelper.getSupportedArchitectures();
        // Keeps the supported codes the device also reports; for example, a device list of [2, 5]
        // gives [2], which counts as supported.
        List<Integer> matchingABIs = Stream.of(supportedArchitectures)
                .filter(supportedABIs::contains)
                .collect(Collectors.toList());

        if (!matchingABIs.isEmpty())
        {
            isSADLSupported = true;
        }
        else {
            // This warning is logged on every call on an unsupported device.
            Logger.w(SADLHelper.class.getSimpleName(), "SADL does not support " + TextUtils.join(",", BuildHelper.getABIs()));
        }

        return isSADLSupported;
    }

    /**
     * True only when the CPU is supported, the library singleton exists and it reports being
     * authenticated.
     */
    public boolean isActive()
    {
        if (!isSADLSupported())
            return false;

        if(ExIdLicense.getInstance() == null)
            return false;

        return ExIdLicense.getInstance().IsAuthenticated();
    }

    public SADLHelper(Activity activity, ExIdLicense.ExIdLicenseInitCallbacks callback) {
        _activity = new WeakReference<>(activity);
        // Construction runs init at once, so creating a helper can launch the registration screen.
        init(callback);
    }

    private void init(ExIdLicense.ExIdLicenseInitCallbacks callback) {
        try {
            // On an unsupported CPU an alert dialog is shown and the library is left unconfigured.
            if (!isSADLSupported()) {
                showUnsupportedMessage();
                return;
            }

            //Initialize only once and if registered or showing registering screen quit
            if(callback != null && !isInitDone) {
                ExIdLicense.getInstance().setExIdLicenseInitCallbacks(callback);
            }

            // The early return needs both conditions; if the screen was launched but the library
            // is still unauthenticated, the settings are written again and the screen is
            // relaunched.
            if (isInitDone && ExIdLicense.getInstance().IsAuthenticated())
                return;

            // The registration settings are written to the library singleton before the startup
            // activity is started.
            ExIdLicense.getInstance().isAutoAcquireLicense = false;
            ExIdLicense.getInstance().registerAccount = "example-account";
            ExIdLicense.getInstance().registerPass = "REGISTER_PASSWORD_PLACEHOLDER";
            ExIdLicense.getInstance().registerUser = "info@company.example";

            Activity activity = getActivity();

            if(activity == null || UIHelper.isFinishingOrNull(activity.getApplicationContext()))
            {
                // No usable activity to show the registration screen
                return;
            }

            Intent alertIntent = new Intent(activity.getApplicationContext(), ExIdLicenseStartupActivity.class);
            activity.startActivity(alertIntent);
            // Set only after startActivity returns, so an exception during the launch leaves it
            // false.
            isInitDone = true;
        } catch (Exception ex) {
            // Exceptions are recorded and swallowed, so the constructor and getInstance never see
            // them.
            Crashlytics.getInstance().recordException(TAG, "[init] Exception: " + ex.getMessage(), ex);
        }
    }


    private void showUnsupportedMessage() {
        DialogHelper.showAlertDialog(getActivity(), "SADL Unsupported", "Device CPU doesn't support SADL Library");
    }

    public void ForceLicenseAcquire(ExIdLicense.ExIdLicenseInitCallbacks callback)
    {
        // The normal init runs first; the startup activity is then launched again with
        // FORCE_REGISTER, even if the library is already authenticated.
        init(callback);

        if (!isSADLSupported()) {
            showUnsupportedMessage();
            return;
        }

        ExIdLicense.getInstance().isAutoAcquireLicense = false;
        ExIdLicense.getInstance().registerAccount = "example-account";
        ExIdLicense.getInstance().registerPass = "FORCE_REGISTER_PASSWORD_PLACEHOLDER";
        ExIdLicense.getInstance().registerUser = "info@company.example";

        // Unlike init, this replaces the callbacks whenever one is given, whatever the state of
        // isInitDone.
        if(callback != null)
            ExIdLicense.getInstance().setExIdLicenseInitCallbacks(callback);

        Intent alertIntent = new Intent(getActivity(), ExIdLicenseStartupActivity.class);
        alertIntent.putExtra(ExIdLicenseStartupActivity.FORCE_REGISTER, true);
        getActivity().startActivity(alertIntent);
    }

    public SADLCardInfo decodeBarcode(byte[] barcode) {
        // Each failure path stores its own key in the current work item's exceptions map when both
        // exist, then returns null; callers can tell only from that map why no card came back.
        if (!isSADLSupported()) {
            // Record why decoding was skipped
            if (
                    OpenItemData.getInstance().currentWorkItem != null
                            && OpenItemData.getInstance().currentWorkItem.exceptions != null
                    ) {
                OpenItemData.getInstance().currentWorkItem.exceptions
                        .put(
                                "SADLHelper.decodeBarcode.isSADLSupported",
                                "isSADLSupported is not supported"
                        );
            }
            return null;
        }

        // The null check must come first, because IsAuthenticated is called on the same singleton.
        if (ExIdLicense.getInstance() == null
                || !ExIdLicense.getInstance().IsAuthenticated()) {

            if (
                    OpenItemData.getInstance().currentWorkItem != null
                            && OpenItemData.getInstance().currentWorkItem.exceptions != null
                    ) {
                OpenItemData.getInstance().currentWorkItem.exceptions
                        .put("SADLHelper.decodeBarcode.IsAuthenticated", "Is not Authenticated or Instance is Null");
            }

            return null;
        }

        try {
            za.co.dorretix.exidlicense.SADLCardInfo card = ExIdLicense.getInstance().DecodeBarcode(barcode);
            if (card == null) {
                if (
                        OpenItemData.getInstance().currentWorkItem != null
                                && OpenItemData.getInstance().currentWorkItem.exceptions != null
                        )
                    OpenItemData.getInstance().currentWorkItem.exceptions
                            .put("SADLHelper.decodeBarcode.null", "SADLCard was empty for barcode with Length: " + barcode.length);
                return null;
            }
            // Only a non-null decoder card is wrapped.
            return new EXIDSADLCard(card);
        } catch (Exception ex) {
            // The exception is logged against the current work item and swallowed; control falls
            // through to return null.
            Crashlytics.getInstance().recordException(
                    TAG,
                    OpenItemData.getInstance().currentWorkItem,
                    "SADLHelper.decodeBarcode.Exception",
                    ex.getMessage(),
                    ex);

        }
        return null;
    }

    /**
     * Has the same gates as decodeBarcode, so the ExID licence must be authenticated even though
     * SwaziId does the decoding. Failures are only logged at ERROR level and are not written to
     * the work item.
     */
    public SwaziIdInfo decodeBarcodeSwaziIdInfo(byte[] barcode) {
        if (!isSADLSupported()) {
            return null;
        }

        if (ExIdLicense.getInstance() == null
                || !ExIdLicense.getInstance().IsAuthenticated()) {
            return null;
        }

        try {
            return SwaziId.Decode(barcode);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "[decodeBarcodeSwaziIdInfo] Exception: " + ex.getMessage());
            return null;
        }
    }

    /**
     * Follows the same pattern as the Swazi decoder: support and authentication gates, then
     * decode, with failures logged at ERROR level and returned as null.
     */
    public ISO18013 decodeBarcodeISO18013(byte[] barcode) {
        if (!isSADLSupported()) {
            return null;
        }

        if (ExIdLicense.getInstance() == null
                || !ExIdLicense.getInstance().IsAuthenticated()) {
            return null;
        }

        try {
            return ISO18013.Decode(barcode);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "[decodeBarcodeISO18013] Decode Exception: " + ex.getMessage());
            return null;
        }
    }


    /**
     * Returns null on API 29 and above, even if an instance already exists. The activity and
     * callback are used only when the instance is first created; later calls ignore them.
     */
    public static SADLHelper getInstance(Activity activity, ExIdLicense.ExIdLicenseInitCallbacks callback) {

        // No instance is created from SDK 29 on
        if(BuildHelper.getSDKVersion() >= Build.VERSION_CODES.Q)
        {
            return null;
        }

        // only create the instance once
        if (instance == null
                && isSADLSupported()
                && OpenItemData.getInstance().shouldTryOfflineExID()) {
            try {
                instance = new SADLHelper(activity, callback);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[getInstance] Init Exception: " + ex.getMessage(), ex);
            }
        }

        return instance;
    }


    /**
     * Return if the driver can drive on the Vehicle Class
     */
    public static boolean IsVehicleAndDriversLicenseClassCode(String sadlVehicleCode, String sadlDriverCode) {
        // A missing driver or vehicle code counts as allowed.
        if (StringHelper.isNullOrEmpty(sadlDriverCode)) {
            return true;
        }

        if (StringHelper.isNullOrEmpty(sadlVehicleCode)) {
            return true;
        }

        // Spaces become commas, and dots and dashes are removed, e.g. "B, EB" to "B,,EB"; the
        // empty entry sorts last below.
        sadlVehicleCode = sadlVehicleCode
                .trim()
                .replace(" ", ",")
                .replace(".", "")
                .replace(",-", "")
                .replace("-", "");
        // The driver code is trimmed and passed through UTF8URLEncode before all later
        // comparisons.
        sadlDriverCode = StringHelper.UTF8URLEncode(sadlDriverCode.trim());

        // A driver code of "A" only fits vehicles whose normalised code contains "A"; for example,
        // vehicle "B" with driver "A" gives false.
        if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("A", sadlDriverCode)
                && !sadlVehicleCode.contains("A"))
        {
            return false;
        }

        // The reverse lexical sort picks the highest string, for example "B,C1" gives ["C1","B"],
        // so "C1" is used. A comma at index 0 does not trigger the split.
        if (sadlVehicleCode.indexOf(",") > 0) {
            String[] tempList = sadlVehicleCode.split(",");
            Arrays.sort(tempList, Collections.reverseOrder());
            // The vehicle has multiple codes, the highest matters
            sadlVehicleCode = tempList[0];
            if (StringHelper.isNullOrEmpty(sadlVehicleCode)) {
                sadlVehicleCode = tempList[1];
            }
        }

        if (sadlVehicleCode.indexOf("-") > 0) {
            sadlVehicleCode = sadlVehicleCode.substring(0, sadlVehicleCode.indexOf("-") - 1);
        }

        // These specific pairs are checked before the general equality and enum rules, so their
        // answers override them: A1 with driver A is false, EC1 with driver EC is false, and EC
        // with driver EC1 is true.
        if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("A1", sadlVehicleCode)
                && StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("A", sadlDriverCode))
        {
            return false;
        }

        if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("EC1", sadlVehicleCode)
                && StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("EC", sadlDriverCode))
        {
            return false;
        }

        if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("EC", sadlVehicleCode)
                && StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("EC1", sadlDriverCode))
        {
            return true;
        }

        if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding(sadlVehicleCode, sadlDriverCode))
        {
            return true;
        }

        try {
            // valueOf needs exact, case-sensitive enum names; a code such as "b" or "C1E" throws
            // and falls to the catch. Otherwise a vehicle code whose int value is at least the
            // driver's is allowed.
            EnumVehicleClassCodes vehicleCode = EnumVehicleClassCodes.valueOf(sadlVehicleCode);
            EnumVehicleClassCodes driverCode = EnumVehicleClassCodes.valueOf(sadlDriverCode);

            return vehicleCode.getIntValue() >= driverCode.getIntValue();
        }catch(Exception e){
            Logger.e(SADLHelper.class.getSimpleName(), "SADLHelper.IsVehicleAndDriversLicenseClassCode -> EnumVehicleClassCodes", e);
            // This fallback is a plain string comparison and is true only when the vehicle code
            // sorts strictly after the driver code. For example, vehicle "C" with driver "B" gives
            // true, and vehicle "B" with driver "C" gives false.
            return StringHelper.UTF8URLEncode(sadlVehicleCode).compareTo(StringHelper.UTF8URLEncode(sadlDriverCode)) > 0;
        }
    }
}
