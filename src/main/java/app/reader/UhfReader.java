/*
 * Extends the UART UHF reader with sensor-tag operations: reads of sensor code, on-chip RSSI,
 * temperature and calibration data, a calibration write, starting temperature inventory, and
 * parsing received temperature-tag records into UhfTagData. Each tag command converts the hex EPC
 * to chars, encodes the power argument with encodePower and calls the device API. A reply whose
 * first element is 0 counts as success, and its payload from index 2 onward is returned as hex.
 * Inventory is started with startTempInventory or startTempInventoryV2, and records are then
 * pulled one at a time with readTempTagData or readTempTagDataV2, which return null when nothing
 * was received.
 */
package app.reader;

import android.text.TextUtils;

import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.utility.StringUtility;

import java.util.Arrays;

public class UhfReader extends RFIDWithUHFUART {
    public static UhfReader uhfReader = null;

    /**
     * Lazily creates the single instance; if the constructor throws ConfigurationException the
     * trace is printed, null is returned and the next call tries again.
     */
    public static synchronized UhfReader getInstance() {
        if(uhfReader == null) {
            synchronized (UhfReader.class) {
                if (uhfReader == null) {
                    try {
                        uhfReader = new UhfReader();
                    }catch (ConfigurationException e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return uhfReader;
    }

    public UhfReader() throws ConfigurationException {
    }

    /**
     * Returns null for an empty EPC, when hexString2Chars returns null, or when the reply is null
     * or its first element is nonzero; otherwise returns the elements at indexes 2 and 3 as a
     * four-digit hex string.
     */
    public String readSensorCode(String epc, int mmem, int power) {
        String err = null;
        if (TextUtils.isEmpty(epc))
            return null;
        char[] acepc = StringUtility.hexString2Chars(epc);
        if (acepc == null)
            return err;
        char[] acpwd = encodePower(power);
        char[] acdata = getDeviceAPI().UHFGetSensorCode(acepc, (char)mmem, acpwd);
        if (acdata != null && acdata[0] == 0) {
            char[] acdata_valid = new char[2];
            acdata_valid[0] = acdata[2];
            acdata_valid[1] = acdata[3];
            err = StringUtility.chars2HexString(acdata_valid, 2);
        }
        return err;
    }

    public String readOnChipRssiAndTemp(String epc, int mmem, int power) {
        String err = null;
        if (TextUtils.isEmpty(epc))
            return null;
        char[] acepc = StringUtility.hexString2Chars(epc);
        if (acepc == null)
            return err;
        char[] acpwd = encodePower(power);
        char[] acdata = getDeviceAPI().UHFGetOnChipRSSIAndTempCode(acepc, (char)mmem, acpwd);
        // Same checks as readSensorCode, but four payload elements, indexes 2 to 5, are returned
        // as eight hex digits.
        if (acdata != null && acdata[0] == 0) {
            char[] acdata_valid = new char[4];
            acdata_valid[0] = acdata[2];
            acdata_valid[1] = acdata[3];
            acdata_valid[2] = acdata[4];
            acdata_valid[3] = acdata[5];
            err = StringUtility.chars2HexString(acdata_valid, 4);
        }
        return err;
    }

    public String readOnChipRssi(String epc, int mmem, int power) {
        String err = null;
        if (TextUtils.isEmpty(epc))
            return null;
        char[] acepc = StringUtility.hexString2Chars(epc);
        if (acepc == null)
            return err;
        char[] acpwd = encodePower(power);
        char[] acdata = getDeviceAPI().UHFGetOnChipRSSI(acepc, (char)mmem, acpwd);
        // The success test and two-element payload match readSensorCode.
        if (acdata != null && acdata[0] == 0) {
            char[] acdata_valid = new char[2];
            acdata_valid[0] = acdata[2];
            acdata_valid[1] = acdata[3];
            err = StringUtility.chars2HexString(acdata_valid, 2);
        }
        return err;
    }

    public String readTemperatureCode(String epc, int mmem, int power) {
        String err = null;
        if (TextUtils.isEmpty(epc))
            return null;
        char[] acepc = StringUtility.hexString2Chars(epc);
        if (acepc == null)
            return err;
        char[] acpwd = encodePower(power);
        char[] acdata = getDeviceAPI().UHFGetTempertureCode(acepc, (char)mmem, acpwd);
        if (acdata != null && acdata[0] == 0) {
            char[] acdata_valid = new char[2];
            acdata_valid[0] = acdata[2];
            acdata_valid[1] = acdata[3];
            err = StringUtility.chars2HexString(acdata_valid, 2);
        }
        return err;
    }

    public String readCalibrationData(String epc, int mmem, int power) {
        String err = null;
        if (TextUtils.isEmpty(epc))
            return null;
        char[] acepc = StringUtility.hexString2Chars(epc);
        if (acepc == null)
            return err;
        char[] acpwd = encodePower(power);
        char[] acdata = getDeviceAPI().UHFGetCalibrationData(acepc, (char)mmem, acpwd);
        if (acdata != null && acdata[0] == 0) {
            // Calibration data is the eight elements from index 2 to 9, giving sixteen hex digits.
            char[] acdata_valid = new char[8];
            for (int k = 0; k < acdata_valid.length; k++)
                acdata_valid[k] = acdata[k + 2];
            err = StringUtility.chars2HexString(acdata_valid, 8);
        }
        return err;
    }

    public boolean writeCalibrationData(String epc, int mmem, int power, String rdata) {
        if (TextUtils.isEmpty(epc) || TextUtils.isEmpty(rdata))
            return false;
        char[] acepc = StringUtility.hexString2Chars(epc);
        if (acepc == null)
            return false;
        // The converted payload is passed as is; the result is true only when the API returns 0.
        char[] acdata = StringUtility.hexString2Chars(rdata);
        char[] acpwd = encodePower(power);
        if (getDeviceAPI().UHFWriteCalibrationData(acepc, (char)mmem, acpwd, acdata) == 0)
            return true;
        return false;
    }

    public boolean startTempInventoryV2(int antenna, int inventoryBank) {
        // inventoryBank goes through the same scale-by-100 high/low split as a power value; for
        // example, 1 becomes {0x00, 0x64}.
        char[] acpwd = encodePower(inventoryBank);
        if (getDeviceAPI().UHFInventoryTempTag2((char)antenna, acpwd) == 0)
            return true;
        return false;
    }

    public boolean startTempInventory(int antenna, int inventoryBank) {
        char[] acpwd = encodePower(inventoryBank);
        if (getDeviceAPI().UHFInventoryTempTag((char)antenna, acpwd) == 0)
            return true;
        return false;
    }


    /**
     * Plain holder for one tag record; every field except antenna is a hex string. It is an inner
     * class, so each instance is tied to a UhfReader.
     */
    public class UhfTagData {
        public String pc;
        public String epc;
        public String tid;
        public String user;
        public String reserved;
        public String rssi;
        public int antenna;

        public UhfTagData() {
        }

        public void setPc(String pc) {
            this.pc = pc;
        }

        public void setEpc(String epc) {
            this.epc = epc;
        }

        public String getEpc() {
            return epc;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getUser() {
            return user;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }

        public String getRssi() {
            return rssi;
        }

        public String getTid() {
            return tid;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public String getReserved() {
            return reserved;
        }

        public String getPc() {
            return pc;
        }

        public int getAntenna() {
            return antenna;
        }

        public void setAntenna(int antenna) {
            this.antenna = antenna;
        }
    }

    public UhfTagData readTempTagDataV2() {
        // 150-element buffer filled by the device; a positive return means a record is present,
        // otherwise null is returned.
        char[] acdata = new char[150];
        int nret = getDeviceAPI().UHFGetTempTagReceived2(acdata);
        if (nret > 0) {
            // Record: EPC length, EPC block, data length, optional data, then fixed-size fields
            int epcLen = acdata[0];
            int idx_epclen = 1;
            // Example with epcLen 14 and a zero data length: the length byte is at 15, TID at
            // 16–17, reserved at 18–19, RSSI at 20–21 and antenna at 22. With a data length of 4,
            // the data fills 16–19 and TID starts at 21.
            int idx_plen_pos = epcLen + 1;
            int p_len = acdata[idx_plen_pos];
            int idx_plen = acdata[idx_plen_pos] > 0 ? idx_plen_pos + 1 : idx_plen_pos;
            int idx_data_end = idx_plen + p_len;
            int idx_tid = idx_data_end + 1;
            int idx_res = idx_tid + 2;
            int idx_rssi = idx_res + 2;
            int idx_ant = idx_rssi + 2;
            int data_end = idx_ant + 1;

            char[] aepc_len = new char[epcLen];
            char[] paccess = new char[epcLen - 2];
            char[] aepc = Arrays.copyOfRange(acdata, idx_epclen, idx_plen_pos);
            // The first two elements of the EPC block are dropped, so an epcLen of 14 yields a
            // 12-element EPC of 24 hex digits; epcLen must be at least 2, or the array sizing
            // above throws.
            aepc = Arrays.copyOfRange(aepc, 2, epcLen);
            char[] rdata = new char[p_len];
            if (acdata[idx_plen_pos] > 0) {
                rdata = Arrays.copyOfRange(acdata, idx_plen_pos + 1, idx_data_end);
            }

            char[] atid = Arrays.copyOfRange(acdata, idx_tid, idx_res);

            char[] ares = Arrays.copyOfRange(acdata, idx_res, idx_rssi);

            char[] arssi = Arrays.copyOfRange(acdata, idx_rssi, idx_ant);

            char[] aanttmp = Arrays.copyOfRange(acdata, idx_ant, data_end);
            UhfTagData pud = new UhfTagData();

            pud.setEpc(StringUtility.chars2HexString(aepc, aepc.length));

            pud.setTid(StringUtility.chars2HexString(atid, atid.length));

            pud.setReserved(StringUtility.chars2HexString(ares, ares.length));

            String rssi ="" ;
            // RSSI is read big-endian and offset by 65535, and integer division truncates toward
            // zero: 0xFF9C is 65436, giving -99/10 = -9, stored as "-9".
            int irssi = (arssi[0] & 0xFF)<<8 | (arssi[1] & 0xFF);
            rssi += (irssi-65535)/10;
            pud.setRssi(""+(rssi));

            // The antenna is the single element at idx_ant widened to int.
            pud.setAntenna(aanttmp[0]);

            return pud;
        }
        return null;
    }

    public UhfTagData readTempTagData() {
        UhfTagData pud = null;
        char[] acdata = new char[150];
        int nret = getDeviceAPI().UHFGetTempTagReceived(acdata);
        if (nret > 0) {
            // Record: EPC length, EPC block, data length, optional data, then fixed-size fields
            int epcLen = (int) acdata[0];
            int idx_epclen = 1;
            int idx_plen_pos = epcLen + 1;
            int p_len = (int) acdata[idx_plen_pos];
            int idx_plen = acdata[idx_plen_pos] > 0 ? idx_plen_pos + 1 : idx_plen_pos;
            int idx_data_end = idx_plen + p_len;
            // Same layout as readTempTagDataV2, except that an 8-element PC field and a 2-element
            // user field come before TID; with epcLen 14 and no data, PC is at 16–23, user at
            // 24–25, TID at 26–27, reserved at 28–29, RSSI at 30–31 and antenna at 32.
            int idx_pc = idx_data_end + 1;
            int idx_user = idx_pc + 8;
            int idx_tid = idx_user + 2;
            int idx_res = idx_tid + 2;
            int idx_rssi = idx_res + 2;
            int idx_ant = idx_rssi + 2;
            int data_end = idx_ant + 1;
            char[] aepc_len = new char[epcLen];
            char[] paccess = new char[epcLen - 2];
            char[] aepc = Arrays.copyOfRange(acdata, idx_epclen, idx_plen_pos);
            aepc = Arrays.copyOfRange(aepc, 2, epcLen);
            char[] rdata = new char[p_len];
            if (acdata[idx_plen_pos] > 0) {
                rdata = Arrays.copyOfRange(acdata, idx_plen_pos + 1, idx_data_end);
            }

            char[] apc = Arrays.copyOfRange(acdata, idx_pc, idx_user);

            char[] auser = Arrays.copyOfRange(acdata, idx_user, idx_tid);

            char[] atid = Arrays.copyOfRange(acdata, idx_tid, idx_res);

            char[] ares = Arrays.copyOfRange(acdata, idx_res, idx_rssi);

            char[] arssi = Arrays.copyOfRange(acdata, idx_rssi, idx_ant);

            char[] aanttmp = Arrays.copyOfRange(acdata, idx_ant, data_end);
            pud = new UhfTagData();
            pud.setAntenna(aanttmp[0]);

            pud.setPc(StringUtility.chars2HexString(apc, apc.length));

            pud.setEpc(StringUtility.chars2HexString(aepc, aepc.length));

            String rssi ="" ;
            int irssi = (arssi[0] & 0xFF)<<8 | (arssi[1] & 0xFF);
            rssi += (irssi-65535)/10;
            pud.setRssi(""+(rssi));

            pud.setTid(StringUtility.chars2HexString(atid, atid.length));

            pud.setUser(StringUtility.chars2HexString(auser, auser.length));

            pud.setReserved(StringUtility.chars2HexString(ares, ares.length));
        }
        // pud stays null when nothing was received.
        return pud;
    }

    // Scales the value by 100 and splits it into high and low bytes.
    private char[] encodePower(int power) {
        char[] pwd = new char[2];
        // Example: power 5 becomes 500 = 0x01F4, giving {0x01, 0xF4}; any bits of the scaled value
        // above 16 are lost.
        int p = power * 100;
        pwd[0] = (char)((p >> 8) & 0xFF);
        pwd[1] = (char)(p & 0xFF);
        return pwd;
    }
}
