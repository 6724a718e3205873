/*
 * Works out which 2D scanner engine the device has and caches the answer in two static strings, a
 * model constant and a manufacturer constant. HardwareType picks a source by platform. On SDK
 * levels N, N_MR1 or P it reads the first line of a video4linux subdevice name file. On models
 * whose string contains "8909" it reads a camera id file, and elsewhere it reads
 * /proc/wtk_cameraInfo. Each source is matched by substring tests in a fixed order, and the first
 * match wins. The getters run HardwareType only while their field is empty.
 */
package com.zebra.adc.decoder;

import android.os.Build;
import android.util.Log;

import com.rscja.deviceapi.DeviceConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class Barcode2DSHardwareInfo {
    public static final String Model_HONYWELL_6603 = "HONYWELL_6603";
    public static final String Model_HONYWELL_3603 = "HONYWELL_3603";
    public static final String Model_HONYWELL_3601 = "HONYWELL_3601";
    public static final String Model_MOTO_4710 = "MOTO_4710";
    public static final String Model_MOTO_4750 = "MOTO_4750";
    public static final String Model_MOTO_2100 = "MOTO_2100";
    public static final String Model_IA_400S = "IA_400S";

    public static final String MANUFACTOR_MOTO = "MOTO";
    public static final String MANUFACTOR_HONYWELL = "HONYWELL";
    public static final String MANUFACTOR_IA = "COASIA";

    public static String TAG = "DeviceAPI_2DSHardwareInfo";
    public static String ScannerCameraIdFile = "/storage/sdcard0/.2DScannerId";

    /**
     * Empty means not yet detected. Every branch of HardwareType stores a non-empty value,
     * "Unknown" included, so after one run the getters return this cached value until a setter
     * puts back an empty string.
     */
    public static String current_hardware_type = "";
    /**
     * Non-empty marker for failed detection, so an Unknown result is cached rather than retried.
     */
    public static String unknown = "Unknown";
    public static String currentManufactor = "";

    /**
     * Sources are tried in this order: SDK N or N_MR1, then SDK P, then a model containing "8909",
     * then the /proc file. Every branch writes both fields.
     */
    public static void HardwareType() {

        if (isAndroid7x()) {
            String scanType = ReadQualcommScanType70();
            // A missing subdevice file yields null. Mapping it to "" keeps the contains calls from
            // throwing and sends it to the final else, which gives MOTO_4710.
            if (scanType == null) { scanType = ""; }

            logI(TAG, "-----8953 scantype str=" + scanType );
            // "hsm_imager" is tested before the "qcom" names, and within it "6-0018" is tested
            // before "6-0048". Any other hsm_imager name falls to HONYWELL_3603. For example,
            // "hsm_imager 6-0048" gives HONYWELL_3601.
            if (scanType.contains("hsm_imager")){
                if (scanType.contains("6-0018")){
                    /**honeywell 6603指令**/
                    setCurrentHardwareType(Model_HONYWELL_6603);
                    logI(TAG, "------6603--------");
                } else if (scanType.contains("6-0048")) {
                    /**honeywell 3601指令**/
                    setCurrentHardwareType(Model_HONYWELL_3601);
                    logI(TAG, "------3601--------");
                } else {
                    /**honeywell 3603指令**/
                    setCurrentHardwareType(Model_HONYWELL_3603);
                    logI(TAG, "------3603--------");
                }
                setCurrentHardwareManufactor(MANUFACTOR_HONYWELL);
            } else if (scanType.contains("qcom,enginectrl")) {
                // In this branch "qcom,enginectrl" is tested before "qcom,se", so a name
                // containing both is classed IA_400S.
                setCurrentHardwareType(Model_IA_400S);
                setCurrentHardwareManufactor(MANUFACTOR_IA);
                logI(TAG, "------4710--------");
            } else if (scanType.contains("qcom,se")) {
                /**moto 4710指令**/
                setCurrentHardwareType(Model_MOTO_4710);
                // MOTO_4710 is written first and overwritten when the name also contains "2100".
                // For example, "qcom,se 2100" ends as MOTO_2100, with manufacturer MOTO either
                // way.
                if (scanType.contains("2100")) {
                    setCurrentHardwareType(Model_MOTO_2100);
                }
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
                logI(TAG, "------4710--------");
            } else {
                /**moto 4710指令**/
                setCurrentHardwareType(Model_MOTO_4710);
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
                logI(TAG, "------4710--------");
            }

        } else if (isAndroid9x()) {
            // Matching follows the SDK N branch with three differences: the files are subdev18
            // then subdev17, there is no "qcom,enginectrl" test, and IA_400S is keyed on "6-00c0",
            // which is checked only after "qcom,se".
            String scanType = ReadQualcommScanType90();
            if (scanType == null) { scanType = ""; }
            logI(TAG, "-----smd450 90 scantype str=" + scanType );
            if (scanType.contains("hsm_imager")){
                if (scanType.contains("6-0018")){
                    /**honeywell 6603指令**/
                    setCurrentHardwareType(Model_HONYWELL_6603);
                    logI(TAG, "------6603--------");
                } else if (scanType.contains("6-0048")) {
                    /**honeywell 3601指令**/
                    setCurrentHardwareType(Model_HONYWELL_3601);
                    logI(TAG, "------3601--------");
                } else {
                    /**honeywell 3603指令**/
                    setCurrentHardwareType(Model_HONYWELL_3603);
                    logI(TAG, "------3603--------");
                }
                setCurrentHardwareManufactor(MANUFACTOR_HONYWELL);
            } else if (scanType.contains("qcom,se")) {
                /**moto 4710指令**/
                setCurrentHardwareType(Model_MOTO_4710);
                if (scanType.contains("2100")) {
                    setCurrentHardwareType(Model_MOTO_2100);
                }
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
                logI(TAG, "------4710--------");
            } else if (scanType.contains("6-00c0")) {
                setCurrentHardwareType(Model_IA_400S);
                setCurrentHardwareManufactor(MANUFACTOR_IA);
            } else {
                /**moto 4710指令**/
                setCurrentHardwareType(Model_MOTO_4710);
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
                logI(TAG, "------4710--------");
            }
        } else if (DeviceConfiguration.getModel().contains("8909")) {
            // Ids 0, 1 and above all give MOTO_4750. Only negative results give Unknown, such as
            // -3 for a missing file or -2 for an unreadable one.
            int cameraId = readScannerCameraId();
            if (cameraId == 0 || cameraId == 1) {
                setCurrentHardwareType(Model_MOTO_4750);
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
            } else if (cameraId > 1) {
                /**moto 4750指令**/
                setCurrentHardwareType(Model_MOTO_4750);
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
            } else {
                setCurrentHardwareType(unknown);
                setCurrentHardwareManufactor(unknown);
            }
        } else {
            // This value is never null, so contains is called on it directly. An empty line, from
            // a missing file or a read error, matches nothing and gives Unknown.
            String scannerInfo = readMTKScannerInfo();
            logI(TAG, "-----HardwareType result=" + scannerInfo);

            // The first match wins, so "6603" outranks the later numbers, and a line holding both
            // "4710" and "2100" gives MOTO_4710.
            if (scannerInfo.contains("6603")) {
                /**honeywell 6603指令**/
                setCurrentHardwareType(Model_HONYWELL_6603);
                setCurrentHardwareManufactor(MANUFACTOR_HONYWELL);
            } else if (scannerInfo.contains("3601")) {
                /**honeywell 3601指令**/
                setCurrentHardwareType(Model_HONYWELL_3601);
                setCurrentHardwareManufactor(MANUFACTOR_HONYWELL);
            } else if (scannerInfo.contains("4710")) {
                /**moto 4710指令**/
                setCurrentHardwareType(Model_MOTO_4710);
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
            } else if (scannerInfo.contains("4750")) {
                /**moto 4750指令**/
                setCurrentHardwareType(Model_MOTO_4750);
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
            } else if (scannerInfo.contains("2100")) {
                /**moto 2100指令**/
                setCurrentHardwareType(Model_MOTO_2100);
                setCurrentHardwareManufactor(MANUFACTOR_MOTO);
            } else if (scannerInfo.contains("FrontCamera:ialengmipiraw")) {
                // "FrontCamera:ialengmipiraw" is tested last, after every model number, and must
                // appear as this exact substring.
                setCurrentHardwareType(Model_IA_400S);
                setCurrentHardwareManufactor(MANUFACTOR_IA);
            } else {
                setCurrentHardwareType(unknown);
                setCurrentHardwareManufactor(unknown);
            }
        }

        logI(TAG, "-----HardwareType 扫描头类型="+current_hardware_type);
        logI(TAG, "-----HardwareType 扫描头厂家="+currentManufactor);
    }
    /**
     * True only for SDK levels 24 and 25. SDK 26, 27 and anything above 28 fall through to the
     * model check.
     */
    public static boolean isAndroid7x(){
        int sdk_int = Build.VERSION.SDK_INT;
        return sdk_int == Build.VERSION_CODES.N || sdk_int == Build.VERSION_CODES.N_MR1;
    }
    public static boolean isAndroid9x(){
        int sdk_int = Build.VERSION.SDK_INT;
        return sdk_int == Build.VERSION_CODES.P;
    }
    /**
     * Despite its name, this writes at debug level through Log.d.
     */
    public static void logI(String tag, String msg) { Log.d(tag, msg); }


    /**
     * 读取 /proc/wtk_cameraInfo 的第一行
     */
    public static String readMTKScannerInfo() {
        // Stays empty when the file is absent, has no lines, or any exception occurs, because the
        // catch block does nothing. Only the first line is read.
        String scannerInfo = "";
        File file = new File("/proc/wtk_cameraInfo");
        FileInputStream fis = null;
        InputStreamReader read = null;
        BufferedReader reader = null;
        if (file.exists()) {
            try {
                fis = new FileInputStream("/proc/wtk_cameraInfo");
                read = new InputStreamReader(fis);
                reader = new BufferedReader(read, 4096);
                String data = reader.readLine();
                logI(TAG, "/proc/wtk_cameraInfo:" + data);
                if (data != null) {
                    scannerInfo = data;
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (read != null) {
                        read.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return scannerInfo;
    }

    /**
     * Returns -3 when the file is missing, -2 when opening, reading or parsing fails, and
     * otherwise the integer on the first line. For example, an empty file gives a null line,
     * parseInt throws, and the result is -2.
     */
    public static int readScannerCameraId() {
        File file = new File(ScannerCameraIdFile);
        if (!file.exists()) {
            return -3;
        }
        FileInputStream fis = null;
        InputStreamReader read = null;
        BufferedReader reader = null;
        int cameraId = -2;
        try {
            fis = new FileInputStream(file);
            read = new InputStreamReader(fis);
            reader = new BufferedReader(read);
            cameraId = Integer.parseInt(reader.readLine());
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (read != null) {
                    read.close();
                }
                if (reader != null) {
                    reader.close();
                }
            }catch (Exception e) {
            }
        }
        return cameraId;
    }

    /**
     * 获取高通70平台扫描头类型
     */
    public static String ReadQualcommScanType70() {
        // subdev19 is tried first. subdev18 is read only when subdev19 yields null (missing or
        // empty file) or an empty string, and its result, possibly null, is returned as is.
        logI(TAG, "ReadQualcommScanType70");
        String scanType = ReadQualcommScanType("/sys/class/video4linux/v4l-subdev19/name");
        if (scanType == null || scanType.isEmpty()) {
            scanType = ReadQualcommScanType("/sys/class/video4linux/v4l-subdev18/name");
        }

        return scanType;
    }

    /**
     * 获取高通90平台扫描头类型
     */
    public static String ReadQualcommScanType90() {
        // Uses the same fallback as ReadQualcommScanType70, one index lower: subdev18 first, then
        // subdev17.
        logI(TAG, "ReadQualcommScanType90");
        String scanType = ReadQualcommScanType("/sys/class/video4linux/v4l-subdev18/name");
        if (scanType == null || scanType.isEmpty()) {
            scanType = ReadQualcommScanType("/sys/class/video4linux/v4l-subdev17/name");
        }

        return scanType;
    }
    /**
     * Returns null when the path is missing, and also null when the file exists but is empty.
     * Returns "" when opening or reading throws before a line is read, and otherwise the first
     * line without its terminator.
     */
    public static String ReadQualcommScanType(String FilePath) {

        File file = new File(FilePath);
        if (!file.exists()) {
            logI(TAG, "ReadQualcommScanType ==> 找不到路径:" + FilePath);
            return null;
        }
        FileInputStream fis = null;
        InputStreamReader read = null;
        BufferedReader reader = null;
        String data = "";
        try {
            fis = new FileInputStream(file);
            read = new InputStreamReader(fis);
            reader = new BufferedReader(read);
            data = reader.readLine();
            logI(TAG, "ReadFile ==> data=" + data);
        } catch (Exception ex) {
            logI(TAG, "ReadFile ==>ex=" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (read != null) {
                    read.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ex) {

            }
        }
        return data;
    }

    /**
     * Stores the value as given; passing "" makes the next getCurrentHardwareType call rerun
     * detection.
     */
    public static void setCurrentHardwareType(String currentHardwareType) {
        current_hardware_type = currentHardwareType;
    }
    public static void setCurrentHardwareManufactor(String manufactor) {

        currentManufactor = manufactor;
    }
    /**
     * Detection fills both fields, so calling this first also caches the model for
     * getCurrentHardwareType.
     */
    public static String getCurrentHardwareManufactor() {
        if (currentManufactor.equals("")) {
            HardwareType();
        }
        return currentManufactor;
    }
    /**
     * Unlike the manufacturer getter, this also treats null as not yet detected.
     */
    public static String getCurrentHardwareType() {
        if (current_hardware_type == null || current_hardware_type.equals("")){
            HardwareType();
        }
        return current_hardware_type;
    }

}
