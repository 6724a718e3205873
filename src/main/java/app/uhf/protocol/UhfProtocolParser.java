package app.uhf.protocol;

import com.rscja.deviceapi.DeviceAPI;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.IUHFProtocolParse;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * UHF协议组装解析类</br>
 */
public class UhfProtocolParser implements IUHFProtocolParse {

    public static UhfProtocolParser instance = null;
    public final boolean debugEnabled = false;

    public String tag = "DeviceAPI_UHF_Parse";

    public static UhfProtocolParser getInstance() {
        synchronized (UhfProtocolParser.class) {
            if (instance == null) {
                synchronized (UhfProtocolParser.class) {
                    if (instance == null) {
                        instance = new UhfProtocolParser();
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public byte[] GBTagLockSendData(String accessPwd, char maskMem,
                                    int maskAddress, int maskLen, String mask,
                                    char lockMem, char memLockAction, char pwdLockAction) {
        if (!checkFilterParams(mask, maskAddress, maskLen, maskMem)) {
            return null;
        }
        if (!checkAccessPwd(accessPwd)) {
            return null;
        }
        byte[] passwordData = StringUtility.hexString2Bytes(accessPwd);
        byte[] filterData = StringUtility.hexString2Bytes(mask);

        byte[] datas = DeviceAPI.getInstance().UHFGBTagLockSendData(passwordData, maskMem, maskAddress, maskLen, filterData, lockMem, memLockAction, pwdLockAction);
        return extractPayload(datas);

    }

    @Override
    public byte[] UHFStopUpdateSendData() {
        return extractPayload(DeviceAPI.getInstance().UHFStopUpdateSendData());
    }

    public DeviceAPI getDeviceApi() {
        DeviceAPI deviceApi = DeviceAPI.getInstance();
        return deviceApi;
    }

    @Override
    public byte[] blockEraseDataSendData(String accessPwd,
                                         char ufBank, int ufPtr, int ufLen, String ufData, char bank,
                                         int sa, char dataLen) {
        if (!checkFilterParams(ufData, ufPtr, ufLen, ufBank)) {
            return null;
        }
        if (!checkAccessPwd(accessPwd)) {
            return null;
        }
        if (bank < 0 || sa < 0 || dataLen < 0) {
            throw new IllegalArgumentException("bank or ptr or cnt error !");
        }

        byte[] momData = StringUtility.hexString2Bytes(accessPwd);
        byte[] SelValue = StringUtility.hexString2Bytes(ufData);

        byte[] datas = getDeviceApi().UHFBlockEraseDataSendData(momData,
                ufBank, ufPtr, ufLen, SelValue, bank, sa, dataLen);
        return extractPayload(datas);
    }

    @Override
    public byte[] blockWriteDataSendData(String accessPwd, char ufBank,
                                         int ufPtr, int ufLen, String ufData, char wMem, int waddr,
                                         char cnt, String wData) {
        if (!checkFilterParams(ufData, ufPtr, ufLen, ufBank)) {
            return null;
        }
        if (!checkAccessPwd(accessPwd)) {
            return null;
        }
        if (!checkWriteParams(wMem, waddr, cnt, wData)) {
            return null;
        }
        byte[] momData = StringUtility.hexString2Bytes(accessPwd);
        byte[] SelValue = StringUtility.hexString2Bytes(ufData);
        byte[] rdata = StringUtility.hexString2Bytes(wData);

        byte[] datas = getDeviceApi().UHFBlockWriteDataSendData(momData,
                ufBank, ufPtr, ufLen, SelValue, wMem, waddr, cnt, rdata);
        return extractPayload(datas);
    }

    @Override
    public byte[] btDeleteAllTagToFlashSendData() {
        byte[] datas = getDeviceApi().UHFBTDeleteAllTagToFlashSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] btGetAllTagNumFromFlashSendData() {
        byte[] datas = getDeviceApi().UHFBTGetAllTagNumFromFlashSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] btGetTagDataFromFlashSendData() {
        byte[] datas = getDeviceApi().UHFBTGetTagDataFromFlashSendData();
        return extractPayload(datas);
    }

    @Override
    public String generateLockCode(ArrayList<Integer> protectMaskList,
                                   int accessOrNot) {
        if (protectMaskList == null || protectMaskList.size() == 0) {
            throw new IllegalArgumentException();
        }
        return UhfTagParser.buildFlagMask(protectMaskList, accessOrNot);
    }

    @Override
    public byte[] getBatterySendData() {
        return StringUtility.hexString2Bytes("A55A0009E401EC0D0A");
    }

    @Override
    public byte[] getBeepSendData(boolean isEnable) {
        return StringUtility.hexString2Bytes(isEnable ? "A55A000AE40301EC0D0A" : "A55A000AE40300ED0D0A");
    }

    @Override
    public byte[] getCWSendData() {
        byte[] datas = getDeviceApi().UHFGetCWSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getEPCTIDModeSendData(char mixVal, char flag) {

        byte[] datas = getDeviceApi().UHFGetEPCTIDModeSendData(mixVal, flag);
        return extractPayload(datas);
    }

    @Override
    public byte[] getFastIDSendData() {
        return UhfProtocolParser2.getInstance().getFastIDSendData();
    }

    @Override
    public byte[] getFrequencyModeSendData() {
        byte[] datas = getDeviceApi().UHFGetRegionSendData();
        return extractPayload(datas);

    }

    @Override
    public byte[] getGen2SendData() {
        byte[] datas = getDeviceApi().UHFGetGen2SendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getInventorySingleTagSendData() {
        byte[] datas = DeviceAPI.getInstance().UHFInventorySingleSendData();
        return extractPayload(datas);

    }

    @Override
    public byte[] getKillSendData(String accessPwd, int select, int ptr,
                                  int cnt, String mask) {
        byte[] momData = StringUtility.hexString2Bytes(accessPwd);
        if (momData == null || momData.length != 4) {
            throw new IllegalArgumentException("accessPwd illegal !");
        }

        if (cnt == 0) {
            mask = "00";
            select = 1;
            ptr = 0;
        } else {
            if (select < 0 || ptr < 0 || cnt < 0) {
                throw new IllegalArgumentException(
                        "filterBank or filterPtr or filterCnt error!");
            }
        }
        byte[] SelValue = StringUtility.hexString2Bytes(mask);
        if (SelValue == null || SelValue.length == 0) {
            throw new IllegalArgumentException("filterData cannot be empty!");
        }
        int maskLen = cnt / 8 + (cnt % 8 == 0 ? 0 : 1);// 按字节转成的Lenght
        if (SelValue.length < maskLen) {
            throw new IllegalArgumentException("filterCnt error !");
        }
        byte[] datas = DeviceAPI.getInstance().UHFKillTagSendData(momData,
                (char) select, ptr, cnt, SelValue);
        return extractPayload(datas);
    }

    @Override
    public byte[] getLockSendData(String accessPwd, int select, int ptr,
                                  int cnt, String mask, String lockCode) {
        byte[] momData = StringUtility.hexString2Bytes(accessPwd);
        byte[] lock = StringUtility.hexString2Bytes(lockCode);

        if (momData == null || momData.length != 4) {
            throw new IllegalArgumentException("accessPwd illegal !");
        }
        if (lock == null || lock.length != 3) {
            throw new IllegalArgumentException("lockCode error !");
        }
        if (cnt == 0) {
            mask = "00";
            select = 1;
            ptr = 0;
        } else {
            if (select < 0 || ptr < 0 || cnt < 0) {
                throw new IllegalArgumentException(
                        "filterBank or filterPtr or filterCnt error!");
            }
        }
        byte[] SelValue = StringUtility.hexString2Bytes(mask);
        if (SelValue == null || SelValue.length == 0) {
            throw new IllegalArgumentException("ufilterData cannot be empty!");
        }
        int maskLen = cnt / 8 + (cnt % 8 == 0 ? 0 : 1);// 按字节转成的Lenght
        if (SelValue.length < maskLen) {
            throw new IllegalArgumentException("filterCnt error !");
        }
        byte[] datas = DeviceAPI.getInstance().UHFLockTagSendData(momData,
                (char) select, ptr, cnt, SelValue, lock);
        return extractPayload(datas);

    }

    @Override
    public byte[] getPowerSendData() {
        return extractPayload(DeviceAPI.getInstance().UHFGetPowerSendData());

    }

    @Override
    public byte[] getProtocolSendData() {
        byte[] datas = DeviceAPI.getInstance().UHFGetProtocolTypeSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getRFLinkSendData() {
        return UhfProtocolParser2.getInstance().getRFLinkSendData();
    }

    @Override
    public byte[] getReadSendData(String accessPwd, int select, int ptr,
                                  int cnt, String mask, int mem, int sa, int dataLen) {
        byte[] momData = StringUtility.hexString2Bytes(accessPwd);
        if (momData == null || momData.length != 4) {
            throw new IllegalArgumentException("accessPwd illegal !");
        }
        if (mem < 0 || sa < 0 || dataLen < 0) {
            throw new IllegalArgumentException("bank or ptr or cnt error !");
        }
        byte[] SelValue = null;
        if (cnt == 0) {
            SelValue = new byte[1];
            select = 1;
            ptr = 0;
        } else {
            if (select < 0 || ptr < 0 || cnt < 0) {
                throw new IllegalArgumentException(
                        "filterBank or filterPtr or filterCnt error!");
            }
            SelValue = StringUtility.hexString2Bytes(mask);
            if (SelValue == null || SelValue.length == 0) {
                throw new IllegalArgumentException(
                        "filterData cannot be empty!");
            }
            int maskLen = cnt / 8 + (cnt % 8 == 0 ? 0 : 1);// 按字节转成的Lenght
            if (SelValue.length < maskLen) {
                throw new IllegalArgumentException("filterCnt error !");
            }
        }
        byte[] datas = DeviceAPI.getInstance().UHFReadDataSendData(momData,
                (char) select, ptr, cnt, SelValue, (char) mem, sa,
                (char) dataLen);
        return extractPayload(datas);
    }

    @Override
    public byte[] getReadTagSendData() {
        byte[] datas = DeviceAPI.getInstance().UHFGetTagsDataSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getReaderAwaitSleepTimeSendData() {
        byte[] datas = DeviceAPI.getInstance().UHFGetSleepTimeSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getSTM32VersionSendData() {

        byte[] datas = getDeviceApi().UHFGetSTM32VersionSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getScanBarcodeSendData() {
        byte[] datas = StringUtility.hexString2Bytes("A55A0009E402EF0D0A");
        return datas;
    }

    @Override
    public byte[] getStartInventoryTagSendData() {
        byte[] datas = getDeviceApi().UHFInventorySendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getStopInventorySendData() {
        byte[] datas = DeviceAPI.getInstance().UHFStopInventorySendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getTagfocusSendData() {

        byte[] datas = getDeviceApi().UHFGetTagfocusSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getTemperatureSendData() {

        byte[] datas = getDeviceApi().UHFGetTemperatureSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getVersionSendData() {
        byte[] datas = getDeviceApi().UHFGetSoftwareVersionSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] getWriteSendData(String accessPwd, int select, int ptr,
                                   int cnt, String mask, int mem, int sa, int dataLen,
                                   String wData) {
        byte[] momData = StringUtility.hexString2Bytes(accessPwd);
        if (momData == null || momData.length != 4) {
            throw new IllegalArgumentException("accessPwd illegal !");
        }
        if (mem < 0 || sa < 0 || dataLen < 0) {
            throw new IllegalArgumentException("bank or ptr or cnt error !");
        }

        byte[] temData = StringUtility.hexString2Bytes(wData);
        int tmpLen = dataLen / 8 + (dataLen % 8 == 0 ? 0 : 1);
        if (temData.length < tmpLen) {
            throw new IllegalArgumentException("writeData cnt error!");
        }
        byte[] SelValue = null;
        if (cnt == 0) {
            SelValue = new byte[1];
            select = 1;
            ptr = 0;
        } else {
            if (select < 0 || ptr < 0 || cnt < 0) {
                throw new IllegalArgumentException(
                        "filterBank or filterPtr or filterCnt error!");
            }
            SelValue = StringUtility.hexString2Bytes(mask);
            if (SelValue == null || SelValue.length == 0) {
                throw new IllegalArgumentException("filterCnt error !");
            }
            int maskLen = cnt / 8 + (cnt % 8 == 0 ? 0 : 1);// 按字节转成的Lenght
            if (SelValue.length < maskLen) {
                throw new IllegalArgumentException("filterCnt error 2!");
            }
        }
        byte[] tag = DeviceAPI.getInstance().UHFWriteDataSendData(momData,
                (char) select, ptr, cnt, SelValue, (char) mem, sa,
                (char) dataLen, temData);
        return extractPayload(tag);
    }

    @Override
    public byte[] parseBarcodeData(byte[] inData) {
        if (inData == null) {
            return null;
        }
        byte[] datas = getDeviceApi().UHFBTOpen2DRecvData(inData,
                inData.length);
        byte[] barcodeData = null;
        if (datas != null && datas[0] == 0x00) {

            barcodeData = Arrays.copyOfRange(datas, 2,
                    (datas[1] & 0xff) + 2);
            return barcodeData;
        }
        return null;
    }

    @Override
    public int parseBatteryData(byte[] inData) {
        if (inData == null) {
            return -1;
        }
        return getDeviceApi().UHFBTGetPowerValueRecvData(inData, inData.length);
    }

    @Override
    public boolean parseBeepData(byte[] inData) {
        if (inData == null) {
            return false;
        }
        return getDeviceApi().UHFBTSetBeepRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseBlockEraseDataData(byte[] inData) {

        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFBlockEraseDataRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseBlockWriteData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFBlockWriteDataRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseBtDeleteAllTagToFlashData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFBTDeleteAllTagToFlashRecvData(inData, inData.length) == 0;
    }

    @Override
    public int parseBtGetAllTagNumFromFlashData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFBTGetAllTagNumFromFlashRecvData(inData, inData.length);
    }

    @Override
    public byte[] parseBtGetTagDataFromFlashData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] datas = getDeviceApi().UHFBTGetTagDataFromFlashRecvData(inData,
                inData.length);

        return extractPayload(datas);
    }

    @Override
    public boolean parseFastIdData(byte[] inData) {
        return UhfProtocolParser2.getInstance().parseFastIdData(inData);
    }

    @Override
    public boolean parseGBTagLockData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFGBTagLockRecvData(inData, inData.length) == 0;
    }

    @Override
    public int parseGetCWData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] data = getDeviceApi().UHFGetCWRecvData(inData, inData.length);
        if (data != null && data[0] == 0x00) {
            return data[2];
        }
        return -1;
    }

    @Override
    public byte[] parseGetEPCTIDModeData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] datas = getDeviceApi().UHFGetEPCTIDModeRecvData(inData,
                inData.length);
        return extractPayload(datas);
    }

    @Override
    public boolean parseGetFastIdData(byte[] inData) {
        return UhfProtocolParser2.getInstance().parseGetFastIdData(inData);
    }

    @Override
    public byte parseGetFrequencyModeData(byte[] inData) {

        byte[] datas = getDeviceApi().UHFGetRegionRecvData(inData,
                inData.length);
        if (datas != null && datas[0] == 0x00) {
            return datas[2];
        }
        return -1;
    }

    @Override
    public byte[] parseGetGen2Data(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }

        byte[] inData2 = getDeviceApi().UHFGetGen2RecvData(inData,
                inData.length);
        if (inData2[0] == 0x00) {
            return Arrays.copyOfRange(inData2, 2, inData2[1] + 2);
        } else {
            return null;
        }
    }

    @Override
    public int parseGetPowerData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }

        byte[] datas = DeviceAPI.getInstance().UHFGetPowerRecvData(inData,
                inData.length);
        if (datas != null && datas.length > 2 && datas[0] == 0x00) {
            return datas[2] & 0xff;
        }
        return -1;
    }

    @Override
    public int parseGetProtocolData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException("inData is null!");
        }

        byte[] datas = DeviceAPI.getInstance().UHFGetProtocolTypeRecvData(inData, inData.length);
        if (datas[0] == 0x00) {
            return datas[2];
        } else {
            return -1;
        }
    }

    @Override
    public int parseGetRFLinkData(byte[] data) {
        return UhfProtocolParser2.getInstance().parseGetRFLinkData(data);
    }

    @Override
    public int parseGetReaderAwaitSleepTimeData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException("inData is null!");
        }

        byte[] datas = DeviceAPI.getInstance().UHFGetSleepTimeRecvData(inData, inData.length);
        if (datas != null && datas.length > 2 && datas[0] == 0x00) {
            return datas[2] & 0xff;
        }
        return -1;
    }

    @Override
    public int parseGetTagfocusData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] datas = getDeviceApi().UHFGetTagfocusRecvData(inData,
                inData.length);
        if (datas != null && datas[0] == 0x00) {
            return datas[2] & 0xff;
        }
        return -1;
    }

    @Override
    public UHFTAGInfo parseInventorySingleTagData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] datas = DeviceAPI.getInstance().UHFInventorySingleRecvData(inData, inData.length);
        logData(datas);
        if (datas != null && datas.length > 0 && datas[0] == 0x00) {
            byte[] tagDatas = Arrays.copyOfRange(datas, 2,
                    (datas[1] & 0xff) + 2);
            return UhfTagParser.parseTag(tagDatas, true);
        } else {
            return null;
        }

    }

    @Override
    public boolean parseKillData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException("inData is null!");
        }

        return DeviceAPI.getInstance().UHFKillTagRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseLockData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException("inData is null!");
        }
        return DeviceAPI.getInstance().UHFLockTagRecvData(inData, inData.length) == 0;

    }

    @Override
    public String parseReadData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException("inData is null!");
        }
        byte[] datas = DeviceAPI.getInstance().UHFReadDataRecvData(inData, inData.length);
        logData(datas);
        if (datas != null && datas[0] == 0x00) {
            int len = datas[1] & 0xff;
            log("len=" + len);
            byte[] tagDatas = Arrays.copyOfRange(datas, 2, len + 2);
            return StringUtility.bytes2HexString2(tagDatas, tagDatas.length);
        }
        return null;
    }

    @Override
    public String parseSTM32VersionData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] datas = getDeviceApi().UHFGetSTM32VersionRecvData(inData, inData.length);
        if (datas != null && datas[0] == 0x00) {
            return new String(datas, 2, datas[1]);
        }
        return null;
    }

    @Override
    public boolean parseSetCWData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFSetCWRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetEPCAndTIDModeData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFSetEPCTIDModeRecvData(inData, inData.length) == 0;

    }

    @Override
    public boolean parseSetEPCAndTIDUserModeData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFSetEPCTIDModeRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetEPCModeData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFSetEPCTIDModeRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetFilterData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFSetFilterRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetFrequencyModeData(byte[] inData) {

        return getDeviceApi().UHFSetRegionRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetGen2Data(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFSetGen2RecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetJumpFrequencyData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFSetJumpFrequencyRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetPowerData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return DeviceAPI.getInstance().UHFSetPowerRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetProtocolData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException("inData is null!");
        }
        return DeviceAPI.getInstance().UHFSetProtocolTypeRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetR6WorkModeData(byte[] inData) {

        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHTSetR6WorkmodeRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetRFLinkData(byte[] inData) {
        return UhfProtocolParser2.getInstance().parseSetRFLinkData(inData);
    }

    @Override
    public boolean parseSetReaderAwaitSleepTimeData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException("inData is null!");
        }

        return DeviceAPI.getInstance().UHFSetSleepTimeRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseSetTagfocusData(byte[] inData) {

        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFSetTagfocusRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseStartInventoryTagData(byte[] inData) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public boolean parseStopInventoryData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return DeviceAPI.getInstance().UHFStopInventoryRecvData(inData, inData.length) == 0;

    }

    @Override
    public int parseTemperatureData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] datas = getDeviceApi().UHFGetTemperatureRecvData(inData, inData.length);
        if (datas != null && datas[0] == 0x00) {
            logBytes(datas, 4);
            if ((datas[2] & 0xff) >= 240) {
                return -((65535 - Integer.valueOf(StringUtility.bytes2HexString2(new byte[]{datas[2], datas[3]}, 2), 16)) / 100);
            } else {
                return Integer.valueOf(StringUtility.bytes2HexString2(new byte[]{datas[2], datas[3]}, 2), 16) / 100;
            }
        }
        return -1;
    }

    @Override
    public boolean parseUHFJump2BootData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFJump2BootRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseUHFStartUpdateData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFStartUpdateRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseUHFStopUpdateData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFStopUpdateRecvData(inData, inData.length) == 0;
    }

    @Override
    public boolean parseUHFUpdatingData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        return getDeviceApi().UHFUpdatingRecvData(inData, inData.length) == 0;
    }

    @Override
    public String parseVersionData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }

        String versionStr = null;

        byte[] datas = getDeviceApi().UHFGetSoftwareVersionRecvData(inData, inData.length);

        if (datas != null && datas[0] == 0x00) {
            byte[] dateData = Arrays.copyOfRange(datas, 2,
                    datas[1] + 2);
            versionStr = new String(dateData);
            return versionStr;
        }
        return null;
    }

    @Override
    public boolean parseWriteData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException("inData is null!");
        }
        logData(inData);
        return DeviceAPI.getInstance().UHFWriteDataRecvData(inData, inData.length) == 0;
    }

    @Override
    public byte[] setCWSendData(char isCW) {
        byte[] datas = getDeviceApi().UHFSetCWSendData(isCW);

        return extractPayload(datas);
    }

    @Override
    public byte[] setEPCAndTIDModeSendData() {
        byte[] datas = getDeviceApi().UHFSetEPCTIDModeSendData('\u0000',
                '\u0001', '\u0000', '\u0000');
        return extractPayload(datas);
    }

    @Override
    public byte[] setEPCAndTIDUserModeSendData(int userAddr, int userLen) {
        byte[] datas = getDeviceApi().UHFSetEPCTIDModeSendData('\u0000',
                '\u0002', (char) userAddr, (char) userLen);
        return extractPayload(datas);
    }


    @Override
    public byte[] setEPCModeSendData() {
        byte[] datas = getDeviceApi().UHFSetEPCTIDModeSendData('\u0000', '\u0000', '\u0000', '\u0000');
        return extractPayload(datas);
    }

    @Override
    public byte[] setFastIdSendData(int isFastid) {
        return UhfProtocolParser2.getInstance().setFastIdSendData(isFastid);
    }

    @Override
    public byte[] setFilterSendData(char ufBank, int ufPtr, int ufLen,
                                    String ufData) {
        if (!StringUtility.isHexNumberRex(ufData) || ufData.length() % 2 != 0) {
            throw new IllegalArgumentException("filterData not hex!");
        }

        byte[] data = StringUtility.hexString2Bytes(ufData);
        int datalen = data.length * 8 < ufLen ? data.length * 8 : ufLen;
        log("setFilterSendData ufBank:" + (int) ufBank);
        log("setFilterSendData ufPtr:" + ufPtr);
        log("setFilterSendData datalen:" + datalen);
        log("setFilterSendData data2:");
        logBytes(data, data.length);
        byte[] datas = getDeviceApi().UHFSetFilterSendData('\u0000', ufBank,
                ufPtr, datalen, data);
        return extractPayload(datas);
    }

    @Override
    public byte[] setFrequencyModeSendData(int mode) {
        byte[] datas = getDeviceApi().UHFSetRegionSendData(
                '\u0001', (char) mode);

        return extractPayload(datas);
    }

    @Override
    public byte[] setGen2SendData(char Q, char Session, char M,
                                  char TAgen2Profile, char TruncatedCode, char BlfTRext, char TAgen2Sel,
                                  char LinkFrequency, char downlinkfrequency, char ModulationDepth,
                                  char TargetA, char TargetB, char TagFocus, char FastID) {
        byte[] datas = getDeviceApi().UHFSetGen2SendData(Q, Session, M,
                TAgen2Profile, TruncatedCode, BlfTRext, TAgen2Sel, LinkFrequency, downlinkfrequency, ModulationDepth,
                TargetA, TargetB, TagFocus, FastID);
        return extractPayload(datas);
    }

    @Override
    public byte[] setPowerSendData(int dbm) {

        if (dbm < 1 || dbm > 30) {
            throw new IllegalArgumentException();
        }
        return extractPayload(DeviceAPI.getInstance().UHFSetPowerSendData('\u0001', (char) dbm));

    }

    @Override
    public byte[] setProtocolSendData(int protocolType) {
        return extractPayload(DeviceAPI.getInstance().UHFSetProtocolTypeSendData((char) protocolType));
    }

    @Override
    public byte[] setR6WorkmodeSendData(char Mode) {
        byte[] datas = getDeviceApi().UHTSetR6WorkmodeSendData(Mode);
        return extractPayload(datas);
    }

    @Override
    public byte[] setRFLinkSendData(int value) {
        return UhfProtocolParser2.getInstance().setRFLinkSendData(value);
    }

    @Override
    public byte[] setReaderAwaitSleepTimeSendData(char Time) {

        return extractPayload(DeviceAPI.getInstance().UHFSetSleepTimeSendData(Time));
    }

    @Override
    public byte[] setTagfocusSendData(char Tagfocus) {
        byte[] datas = getDeviceApi().UHFSetTagfocusSendData(Tagfocus);
        return extractPayload(datas);
    }

    @Override
    public byte[] uhfJump2BootSendData(char isOldProtocol) {
        byte[] datas = getDeviceApi().UHFJump2BootSendData(isOldProtocol);
        return extractPayload(datas);
    }

    @Override
    public byte[] uhfStartUpdateSendData() {
        byte[] datas = getDeviceApi().UHFStartUpdateSendData();
        return extractPayload(datas);
    }

    @Override
    public byte[] uhfUpdatingSendData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] datas = getDeviceApi().UHFUpdatingSendData(inData);
        return extractPayload(datas);
    }

    public void logData(byte[] inDatas) {
    }

    public void logBytes(byte[] inDatas, int size) {
    }

    public void log(String log) {
    }

    /**
     * 检查过滤器参数
     *
     * @param datas
     * @param ptr
     * @param length
     * @param filterBank
     * @return
     */
    private boolean checkFilterParams(String datas, int ptr, int length,
                                      int filterBank) {
        if (filterBank < 0 || ptr < 0 || length < 0) {
            throw new IllegalArgumentException(
                    "filterBank or filterPtr or filterCnt error!");
        }
        if (!StringUtility.isHexNumberRex(datas) || datas.length() % 2 != 0) {
            throw new IllegalArgumentException("filterData not hex!");
        }

        // 需要过滤的值长度(hexstring转byte[]后的长度)
        int compareLen = length / 8 + (length % 8 == 0 ? 0 : 1);
        if (datas.length() / 2 < compareLen) {
            throw new IllegalArgumentException("filterCnt error 2!");
        }
        return true;
    }

    @Override
    public ArrayList<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        log("parseReadTagDataEPC_TID_USER 原始数据:");
        logBytes(inData, inData.length);
        byte[] datas = DeviceAPI.getInstance().UHFGetTagsDataRecvData(inData, inData.length);
        if (datas == null) {
            return null;
        }

        log("parseReadTagDataEPC_TID_USER  data[0]" + datas[0]);
        if (datas[0] == 0x00) {

            int len = (datas[1] & 0xff) + 2;
            log("parseReadTagDataEPC_TID_USER len:" + len);
            if (datas.length < len + 2) {
                return null;
            }
            byte[] datas2 = Arrays.copyOfRange(datas, 2, len);
            ArrayList<UHFTAGInfo> list = UhfTagParser.parseTagList(datas2);
            return list;
        }
        return null;
    }

    @Override
    public ArrayList<UHFTAGInfo> parseReadTagData_EPC(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] datas = DeviceAPI.getInstance().UHFGetTagsDataRecvData(inData, inData.length);
        if (datas != null && datas.length > 2) {
            int len = datas[1] & 0xff;
            if (datas[0] == 0x00 && len > 0) {
                byte[] data = datas;
                data = Arrays.copyOfRange(data, 2, data.length);
                ArrayList<UHFTAGInfo> list = UhfTagParser.parseEpcList(data);
                return list;
            }
        }
        return null;
    }

    @Override
    public byte[] setJumpFrequencySendData(int freqType) {
        int band[] = new int[1];
        band[0] = freqType;
        byte[] datas = getDeviceApi().UHFSetJumpFrequencySendData('\u0001',
                band);
        return extractPayload(datas);
    }

    /**
     * 提取数据<br/>
     *
     * @param inDatas
     * @return
     */
    public byte[] extractPayload(byte[] inDatas) {
        byte[] temDatas = null;
        if (null != inDatas && inDatas[0] == 0x00) {
            temDatas = Arrays.copyOfRange(inDatas, 2,
                    (inDatas[1] & 0xff) + 2);
        }
        return temDatas;
    }

    private boolean checkWriteParams(char dataMem, int datasa, int dataLen,
                                     String accessPwd) {
        if (dataMem < 0 || datasa < 0 || dataLen < 0) {
            throw new IllegalArgumentException("bank or ptr or cnt error !");
        }

        if (!StringUtility.isHexNumberRex(accessPwd)
                || accessPwd.length() % 2 != 0) {
            throw new IllegalArgumentException("accessPwd not hex!");
        }

        int compareLen = dataLen / 8 + (dataLen % 8 == 0 ? 0 : 1);
        if (accessPwd.length() / 2 < compareLen) {
            throw new IllegalArgumentException("writeData cnt error!");
        }
        return true;
    }

    private boolean checkAccessPwd(String accessPwd) {
        if (!StringUtility.isHexNumberRex(accessPwd)
                || accessPwd.length() % 2 != 0) {
            throw new IllegalArgumentException("accessPwd not hex!");
        }
        if (accessPwd.length() != 8) {
            throw new IllegalArgumentException("accessPwd illegal !");
        } else {
            return true;
        }
    }
}
