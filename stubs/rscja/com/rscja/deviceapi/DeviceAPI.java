// Stand-in for the Chainway DeviceAPI (com.rscja, the JNI gateway of its handheld SDK, not served
// here). The one Chainway module the app drives through it is the built-in thermal printer: once
// opened, every byte sent to it (ESC/POS commands and text) is appended to the file named by the
// system property "stub.print.file" (default: stub-printed-slips.txt in java.io.tmpdir), which is
// the printed slip, and a status query answers "ready". No other module is attached to this
// stand-in device (UHF reader on the UART, serial modules, PSAM and e-purse card, GPS, the A8's
// outputs), so those calls answer as the library does when the module does not respond: -1 or
// null. The UHF tags, barcodes, cards and fingers the app reads come from the run through
// RFIDWithUHFUART, Barcode1D/2D, Barcode2DWithSoft, RFIDWithISO14443A and Fingerprint(WithFIPS).
package com.rscja.deviceapi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps one flag for the printer: PrinterInit or PrinterSerialPortOpen with a non-null device sets
 * it, and PrinterFree clears it. Until it is set, PrinterSend, PrinterReceive and
 * PrinterSendAndReceive return -1. Every other module call returns a fixed value and touches no
 * state, whereas the library's calls go to its native code.
 */
public class DeviceAPI {
    private static final DeviceAPI instance = new DeviceAPI();
    /**
     * The flag is not tied to a device name: the name passed to PrinterFree is not checked, so any
     * name closes the printer.
     */
    private boolean printerOpen;

    private DeviceAPI() {
    }

    public static DeviceAPI getInstance() {
        return instance;
    }

    /**
     * Only a null device fails; the uart and baudrate given to PrinterInit or
     * PrinterSerialPortOpen are ignored, so no port is opened or checked.
     */
    private int printerOpen(String device) {
        printerOpen = device != null;
        return printerOpen ? 0 : -1;
    }

    /**
     * Opens the file in append mode on each call, so slips from this run follow those of earlier
     * runs; for example, PrinterSend(data, 3) adds the first three bytes of data and returns 3. An
     * IOException gives -1, while a length beyond data.length or below zero throws
     * IndexOutOfBoundsException from write.
     */
    private static int print(byte[] data, int length) {
        String file = System.getProperty("stub.print.file", new File(System.getProperty("java.io.tmpdir"), "stub-printed-slips.txt").getPath());
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(data, 0, length);
            return length;
        } catch (IOException e) {
            return -1;
        }
    }

    public int A8UhfOutput3Off(String a0) {
        return -1;
    }

    public int A8UhfOutput3On(String a0) {
        return -1;
    }

    public int A8UhfOutput4Off(String a0) {
        return -1;
    }

    public int A8UhfOutput4On(String a0) {
        return -1;
    }

    public byte[] CardBalance() {
        return null;
    }

    public byte[] CardConsume(byte[] a0, char[] a1, String a2, int a3) {
        return null;
    }

    public byte[] CardConsumeConfirm(byte[] a0, char[] a1, char[] a2) {
        return null;
    }

    public void CleanVar() {
    }

    public int ModuleFree(String a0) {
        return -1;
    }

    public int ModuleInit(String a0, String a1, int a2, int a3) {
        return -1;
    }

    public int ModuleInitEX(String a0, String a1, int a2, int a3, int a4, int a5, int a6) {
        return -1;
    }

    public int ModulePowerOff(String a0, int a1) {
        return -1;
    }

    public int ModulePowerOn(String a0, int a1) {
        return -1;
    }

    public byte[] ModuleReceive() {
        return null;
    }

    public byte[] ModuleReceiveEx() {
        return null;
    }

    public int ModuleSend(byte[] a0, int a1) {
        return -1;
    }

    public int ModuleSendAndReceive(byte[] a0, int a1, byte[] a2, int a3) {
        return -1;
    }

    public int OpenSerail(String a0, int a1, int a2, int a3, int a4) {
        return -1;
    }

    /**
     * Returns 0 even when the printer was never opened, and the device name is ignored.
     */
    public int PrinterFree(String device) {
        printerOpen = false;
        return 0;
    }

    public int PrinterInit(String device, String uart, int baudrate) {
        return printerOpen(device);
    }

    /**
     * Reports 0 bytes read and leaves data unchanged, since no printer output is ever queued for
     * reading.
     */
    public int PrinterReceive(byte[] data, int length) {
        return printerOpen ? 0 : -1;
    }

    public int PrinterSend(byte[] data, int length) {
        return printerOpen ? print(data, length) : -1;
    }

    /**
     * The command bytes are neither checked nor written to the slip file, so status queries leave
     * no trace in it; replyLength is ignored, and reply must hold at least one byte.
     */
    public int PrinterSendAndReceive(byte[] data, int length, byte[] reply, int replyLength) {
        if (!printerOpen) return -1;
        // The query is answered with status byte 0: ready, paper in, cover closed, not hot.
        reply[0] = 0;
        return 1;
    }

    public int PrinterSerialPortOpen(String device, String uart, int baudrate) {
        return printerOpen(device);
    }

    public int ScanerLed_Free(String a0) {
        // A light or GPIO line: nothing to report back.
        return 0;
    }

    public int ScanerLed_Init(String a0) {
        // A light or GPIO line: nothing to report back.
        return 0;
    }

    public int ScanerLed_Off(String a0) {
        // A light or GPIO line: nothing to report back.
        return 0;
    }

    public int ScanerLed_On(String a0) {
        // A light or GPIO line: nothing to report back.
        return 0;
    }

    public int SerailClose(String a0) {
        return -1;
    }

    public int SerailOpen(String a0, String a1, int a2, int a3, int a4) {
        return -1;
    }

    public int UHFBTDeleteAllTagToFlashRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFBTDeleteAllTagToFlashSendData() {
        return null;
    }

    public int UHFBTGetAllTagNumFromFlashRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFBTGetAllTagNumFromFlashSendData() {
        return null;
    }

    public int UHFBTGetPowerValueRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFBTGetTagDataFromFlashRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFBTGetTagDataFromFlashSendData() {
        return null;
    }

    public byte[] UHFBTOpen2DRecvData(byte[] a0, int a1) {
        return null;
    }

    public int UHFBTSetBeepRecvData(byte[] a0, int a1) {
        return -1;
    }

    public int UHFBlockEraseDataRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFBlockEraseDataSendData(byte[] a0, char a1, int a2, int a3, byte[] a4, char a5, int a6, char a7) {
        return null;
    }

    public int UHFBlockWriteDataRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFBlockWriteDataSendData(byte[] a0, char a1, int a2, int a3, byte[] a4, char a5, int a6, char a7, byte[] a8) {
        return null;
    }

    public int UHFGBTagLockRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFGBTagLockSendData(byte[] a0, char a1, int a2, int a3, byte[] a4, char a5, char a6, char a7) {
        return null;
    }

    public char[] UHFGetANT() {
        return null;
    }

    public byte[] UHFGetANTRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetANTSendData() {
        return null;
    }

    public byte[] UHFGetCWRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetCWSendData() {
        return null;
    }

    public char[] UHFGetCalibrationData(char[] a0, char a1, char[] a2) {
        return null;
    }

    public byte[] UHFGetEPCTIDModeRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetEPCTIDModeSendData(char a0, char a1) {
        return null;
    }

    public byte[] UHFGetGen2RecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetGen2SendData() {
        return null;
    }

    public byte[] UHFGetIpRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetIpSendData() {
        return null;
    }

    public char[] UHFGetOnChipRSSI(char[] a0, char a1, char[] a2) {
        return null;
    }

    public char[] UHFGetOnChipRSSIAndTempCode(char[] a0, char a1, char[] a2) {
        return null;
    }

    public byte[] UHFGetPowerRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetPowerSendData() {
        return null;
    }

    public byte[] UHFGetProtocolTypeRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetProtocolTypeSendData() {
        return null;
    }

    public int UHFGetReaderBeepRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFGetReaderBeepSendData() {
        return null;
    }

    public int UHFGetReceived_EX2(char[] a0) {
        return -1;
    }

    public byte[] UHFGetRegionRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetRegionSendData() {
        return null;
    }

    public byte[] UHFGetSTM32VersionRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetSTM32VersionSendData() {
        return null;
    }

    public char[] UHFGetSensorCode(char[] a0, char a1, char[] a2) {
        return null;
    }

    public byte[] UHFGetSleepTimeRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetSleepTimeSendData() {
        return null;
    }

    public byte[] UHFGetSoftwareVersionRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetSoftwareVersionSendData() {
        return null;
    }

    public byte[] UHFGetTagfocusRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetTagfocusSendData() {
        return null;
    }

    public byte[] UHFGetTagsDataRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetTagsDataSendData() {
        return null;
    }

    public int UHFGetTempTagReceived(char[] a0) {
        return -1;
    }

    public int UHFGetTempTagReceived2(char[] a0) {
        return -1;
    }

    public byte[] UHFGetTemperatureRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFGetTemperatureSendData() {
        return null;
    }

    public char[] UHFGetTempertureCode(char[] a0, char a1, char[] a2) {
        return null;
    }

    public int UHFInit(String a0) {
        return -1;
    }

    public byte[] UHFInventorySendData() {
        return null;
    }

    public char[] UHFInventorySingleEPCTIDUSER() {
        return null;
    }

    public byte[] UHFInventorySingleRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFInventorySingleSendData() {
        return null;
    }

    public int UHFInventoryTempTag(char a0, char[] a1) {
        return -1;
    }

    public int UHFInventoryTempTag2(char a0, char[] a1) {
        return -1;
    }

    public int UHFJump2BootRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFJump2BootSendData(char a0) {
        return null;
    }

    public int UHFKillTagRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFKillTagSendData(byte[] a0, char a1, int a2, int a3, byte[] a4) {
        return null;
    }

    public int UHFLedOnOff(String a0, int a1, int a2) {
        // A light or GPIO line: nothing to report back.
        return 0;
    }

    public int UHFLockTagRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFLockTagSendData(byte[] a0, char a1, int a2, int a3, byte[] a4, byte[] a5) {
        return null;
    }

    public int UHFOpenAndConnect(String a0) {
        return -1;
    }

    public byte[] UHFReadDataRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFReadDataSendData(byte[] a0, char a1, int a2, int a3, byte[] a4, char a5, int a6, char a7) {
        return null;
    }

    public int UHFSetANT(int a0, char[] a1) {
        return -1;
    }

    public int UHFSetANTRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetANTSendData(char a0, byte[] a1, int a2) {
        return null;
    }

    public int UHFSetCWRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetCWSendData(char a0) {
        return null;
    }

    public int UHFSetEPCTIDModeRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetEPCTIDModeSendData(char a0, char a1, char a2, char a3) {
        return null;
    }

    public int UHFSetEPCUserMode(char a0, int a1, int a2, int a3) {
        return -1;
    }

    public int UHFSetFilterRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetFilterSendData(char a0, char a1, int a2, int a3, byte[] a4) {
        return null;
    }

    public int UHFSetGen2RecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetGen2SendData(char a0, char a1, char a2, char a3, char a4, char a5, char a6, char a7, char a8, char a9, char a10, char a11, char a12, char a13) {
        return null;
    }

    public int UHFSetIpRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetIpSendData(byte[] a0, byte[] a1) {
        return null;
    }

    public int UHFSetJumpFrequencyRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetJumpFrequencySendData(char a0, int[] a1) {
        return null;
    }

    public int UHFSetPowerRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetPowerSendData(char a0, char a1) {
        return null;
    }

    public int UHFSetProtocolTypeRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetProtocolTypeSendData(char a0) {
        return null;
    }

    public int UHFSetReaderBeepRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetReaderBeepSendData(char a0) {
        return null;
    }

    public int UHFSetRegionRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetRegionSendData(char a0, char a1) {
        return null;
    }

    public int UHFSetSleepTimeRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetSleepTimeSendData(char a0) {
        return null;
    }

    public int UHFSetSoftResetRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetSoftResetSendData() {
        return null;
    }

    public int UHFSetTagfocusRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFSetTagfocusSendData(char a0) {
        return null;
    }

    public int UHFStartUpdateRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFStartUpdateSendData() {
        return null;
    }

    public int UHFStopInventoryRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFStopInventorySendData() {
        return null;
    }

    public int UHFStopUpdateRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFStopUpdateSendData() {
        return null;
    }

    public byte[] UHFTCPTagsDataParseRecvData(byte[] a0, int a1) {
        return null;
    }

    public byte[] UHFUSBGetTagsDataRecvData(byte[] a0, int a1) {
        return null;
    }

    public int UHFUpdatingRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFUpdatingSendData(byte[] a0) {
        return null;
    }

    public int UHFWriteCalibrationData(char[] a0, char a1, char[] a2, char[] a3) {
        return -1;
    }

    public int UHFWriteDataRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHFWriteDataSendData(byte[] a0, char a1, int a2, int a3, byte[] a4, char a5, int a6, char a7, byte[] a8) {
        return null;
    }

    public int UHTSetR6WorkmodeRecvData(byte[] a0, int a1) {
        return -1;
    }

    public byte[] UHTSetR6WorkmodeSendData(char a0) {
        return null;
    }

    public int UartSwitch(String a0, int a1) {
        return -1;
    }

    public byte[] getPsamId() {
        return null;
    }

    public int ioctl_gpio(String a0, int a1, int a2) {
        // A light or GPIO line: nothing to report back.
        return 0;
    }
}
