package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.webkit.WebView;

import com.garbezo.openitemcore.lib.coms.printer.printers.ChainwayC75;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * What the device is, answered from android.os.Build as the host reports it: the rugged handheld
 * families the scanners and printers are made for, identifiers sent to the server, and the
 * platform services the app can use.
 */
public final class BuildHelper {

    private static final String TAG = "BuildHelper";
    /** Oldest Chromium WebView major version the information tabs work on. */
    private static final int MIN_WEBVIEW_MAJOR_VERSION = 60;
    /** Architecture codes (see getSupportedArchitectures) that the native decoders ship for. */
    private static final List<Integer> GARBEZO_ID_ARCHITECTURES = Arrays.asList(1, 2);

    private BuildHelper() {
    }

    public static String getDeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    /**
     * A missing serial becomes "" so the family and debug checks never meet null.
     */
    public static String getDeviceSerial() {
        String serial = com.garbezo.rosetta.lib.utils.BuildHelper.getSerialNo();
        return serial == null ? "" : serial;
    }

    public static int getSDKVersion() {
        return com.garbezo.rosetta.lib.utils.BuildHelper.getSDKVersion();
    }

    /** The identifier the licences are bound to: the hardware serial. */
    public static String getDeviceIdentifer() {
        return getDeviceSerial();
    }

    /**
     * Manufacturer "Zebra" with model "TC25" gives "Zebra TC25"; a model that already starts with
     * the manufacturer, in any case, is returned alone.
     */
    public static String getDeviceName() {
        String manufacturer = getDeviceManufacturer();
        String model = getDeviceModel();
        // An empty manufacturer matches every model, so the model alone is returned.
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /** The device name with only letters, digits, spaces, '-' and '_' kept, as a query value. */
    public static String getSanitizedCustomDeviceName() {
        return getDeviceName().replaceAll("[^A-Za-z0-9 _\\-]", "").trim();
    }

    public static String getDeviceOSDetails() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    // ---- device families --------------------------------------------------------------------

    public static boolean isChainway() {
        return getDeviceManufacturer().toLowerCase(Locale.ROOT).contains("chainway")
                || Build.BRAND != null && Build.BRAND.toLowerCase(Locale.ROOT).contains("chainway")
                || getDeviceSerial().toUpperCase(Locale.ROOT).startsWith("HC");
    }

    public static boolean isChainwayC66() {
        return isChainway() && getDeviceModel().toUpperCase(Locale.ROOT).contains("C66");
    }

    public static boolean isHoneywell() {
        String model = getDeviceModel().toUpperCase(Locale.ROOT);
        return getDeviceManufacturer().toLowerCase(Locale.ROOT).contains("honeywell")
                || model.contains("CT50") || model.contains("CT60") || model.contains("EDA50") || model.contains("EDA51");
    }

    /** Honeywell devices after the CT50 / EDA50 generation. */
    public static boolean isHoneywellNextGen() {
        String model = getDeviceModel().toUpperCase(Locale.ROOT);
        return isHoneywell() && !model.contains("CT50") && !model.contains("EDA50");
    }

    public static boolean isZebra() {
        String model = getDeviceModel().toUpperCase(Locale.ROOT);
        return getDeviceManufacturer().toLowerCase(Locale.ROOT).contains("zebra")
                || model.contains("TC55") || model.contains("TC25");
    }

    /** A built-in receipt printer: the devices the core printer module supports. */
    public static boolean isHardwarePrinter() {
        return new ChainwayC75().isSupported() != null;
    }

    /** The Chainway C66 handhelds carry the infra-red thermometer module. */
    public static boolean isTemperatureSupported() {
        return isChainwayC66();
    }

    public static boolean isBlackBerryOS() {
        return getDeviceManufacturer().toLowerCase(Locale.ROOT).contains("blackberry")
                || Build.BRAND != null && Build.BRAND.toLowerCase(Locale.ROOT).contains("blackberry");
    }

    /** An emulator or a device without a readable serial number. */
    public static boolean isDebugDeviceSerial() {
        String serial = getDeviceSerial();
        return StringHelper.isNullOrEmpty(serial) || Build.UNKNOWN.equalsIgnoreCase(serial)
                || serial.toUpperCase(Locale.ROOT).startsWith("EMULATOR");
    }

    /** Certificate pinning applies to TLS connections only; plain http is never pinned. */
    public static boolean isSSLPinningRequired(URL url) {
        return url != null && "https".equalsIgnoreCase(url.getProtocol());
    }

    // ---- architectures --------------------------------------------------------------------------

    public static List<String> getABIs() {
        return Build.SUPPORTED_ABIS == null ? new ArrayList<>() : Arrays.asList(Build.SUPPORTED_ABIS);
    }

    /** ABIs as codes: 0 armeabi, 1 armeabi-v7a, 2 arm64-v8a, 3 x86, 4 x86_64, -1 anything else. */
    public static List<Integer> getSupportedArchitectures() {
        List<Integer> result = new ArrayList<>();
        for (String abi : getABIs()) {
            int code = Arrays.asList("armeabi", "armeabi-v7a", "arm64-v8a", "x86", "x86_64").indexOf(abi);
            if (!result.contains(code)) {
                result.add(code);
            }
        }
        return result;
    }

    /**
     * True when any ABI of the device is armeabi-v7a or arm64-v8a.
     */
    public static boolean isGarbezoIDSupported() {
        for (Integer code : getSupportedArchitectures()) {
            if (GARBEZO_ID_ARCHITECTURES.contains(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A readable name for logs; an unlisted source gives e.g. "UNKNOWN(42)".
     */
    public static String friendlyAudioSource(int audioSource) {
        switch (audioSource) {
            case MediaRecorder.AudioSource.DEFAULT: return "DEFAULT";
            case MediaRecorder.AudioSource.MIC: return "MIC";
            case MediaRecorder.AudioSource.VOICE_UPLINK: return "VOICE_UPLINK";
            case MediaRecorder.AudioSource.VOICE_DOWNLINK: return "VOICE_DOWNLINK";
            case MediaRecorder.AudioSource.VOICE_CALL: return "VOICE_CALL";
            case MediaRecorder.AudioSource.CAMCORDER: return "CAMCORDER";
            case MediaRecorder.AudioSource.VOICE_RECOGNITION: return "VOICE_RECOGNITION";
            case MediaRecorder.AudioSource.VOICE_COMMUNICATION: return "VOICE_COMMUNICATION";
            case MediaRecorder.AudioSource.UNPROCESSED: return "UNPROCESSED";
            case MediaRecorder.AudioSource.VOICE_PERFORMANCE: return "VOICE_PERFORMANCE";
            default: return "UNKNOWN(" + audioSource + ")";
        }
    }

    // ---- platform services ----------------------------------------------------------------------

    public static boolean isGooglePlayServicesSupported(Context context) {
        return context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /** A Huawei device with Huawei Mobile Services (HMS Core) installed. */
    public static boolean isHuaweiOSDevice(Context context) {
        if (context == null || !getDeviceManufacturer().equalsIgnoreCase("huawei") && !getDeviceManufacturer().equalsIgnoreCase("honor")) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The WebView package's version name, or "" when there is no WebView. */
    public static String getWebViewVersion(Context context) {
        PackageInfo info = WebView.getCurrentWebViewPackage();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * "120.0.6099.43" gives major 120, which passes. An empty or non-numeric version fails to
     * parse and gives false.
     */
    public static boolean isWebViewVersionSupported(Context context) {
        String version = getWebViewVersion(context);
        try {
            return Integer.parseInt(version.split("\\.")[0]) >= MIN_WEBVIEW_MAJOR_VERSION;
        } catch (NumberFormatException ex) {
            return false;
        }
    }
}
