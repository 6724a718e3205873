// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the extra frames of Chainway's
// network (URx) UHF readers, as the in-tree parsers (app.uhf.protocol) implement them.
package com.rscja.deviceapi.interfaces;

import com.rscja.deviceapi.entity.UhfIpConfig;

public interface IUHFProtocolParseUrx {
    UhfIpConfig parseGetReaderDestIpData(byte[] p0);
    UhfIpConfig parseGetReaderIpData(byte[] p0);
    boolean parseSetAntData(byte[] p0);
    boolean parseSetAntWorkTimeReceiveData(byte[] p0);
    boolean parseSetIOControlReceiveData(byte[] p0);
    boolean parseSetReaderDestIpData(byte[] p0);
    boolean parseSetReaderIpData(byte[] p0);
    boolean parseSetSoftResetData(byte[] p0);
    boolean parseSetTriggerWorkModeParaReceiveData(byte[] p0);
    boolean parseSetWorkModeReceiveData(byte[] p0);
    byte[] getAntSendData();
    byte[] getAntWorkTimeSendData(byte p0);
    byte[] getIOControlSendData();
    byte[] getReaderBeepStatusSendData();
    byte[] getReaderDestIpSendData();
    byte[] getReaderIpSendData();
    byte[] getSetSoftResetSendData();
    byte[] getTriggerWorkModeParaSendData();
    byte[] getWorkModeSendData();
    byte[] parseGetAntData(byte[] p0);
    byte[] parseGetIOControlReceiveData(byte[] p0);
    byte[] setAntSendData(char p0, byte[] p1);
    byte[] setAntWorkTimeSendData(byte p0, int p1);
    byte[] setIOControlSendData(byte p0, byte p1, byte p2);
    byte[] setReaderDestIpSendData(UhfIpConfig p0);
    byte[] setReaderIpSendData(UhfIpConfig p0);
    byte[] setTriggerWorkModeParaSendData(int p0, int p1, int p2, int p3);
    byte[] setWorkModeSendData(int p0);
    int parseGetAntWorkTimeReceiveData(byte[] p0);
    int parseGetReaderBeepStatusData(byte[] p0);
    int parseGetWorkModeReceiveData(byte[] p0);
    int[] parseGetTriggerWorkModeParaReceiveData(byte[] p0);
}
