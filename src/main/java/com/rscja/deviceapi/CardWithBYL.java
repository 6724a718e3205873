/*
 * Drives a transit-card reader that pairs an ISO 14443A RFID reader with a PSAM module, both
 * brought up together by init and released by free. Balance queries, consume, consume-confirm and
 * PSAM ID reads each send one command through the DeviceAPI singleton and decode a reply whose
 * byte 0 is a status code. Failed consume or confirm replies become readable text through
 * getMessage. Optional file logging, gated by isLog, appends records to a per-day file under
 * log_path and a separator header to api_log.txt in external storage. Older daily files are pruned
 * so that seven remain.
 */
package com.rscja.deviceapi;

import android.os.Environment;
import android.util.Log;

import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.utility.StringUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the RFID and PSAM singletons plus the RFID configuration; callers normally reach it
 * through getInstance rather than the constructor.
 */
public class CardWithBYL extends Device
{

    /**
     * Tag prefix used for every Log call in this class.
     */
    public String TAG = StringUtility.TAG + "CardWithBYL";

    /**
     * Gates a small number of extra log lines, in cardConsumeConfirm and deleteFile.
     */
    public boolean DEBUG = StringUtility.DEBUG;

    /**
     * Lazily created shared instance returned by getInstance.
     */
    public static CardWithBYL single;
    public PSAM mPSAM;
    public RFIDWithISO14443A mRFID;
    public DeviceConfiguration config;

    /**
     * Any ConfigurationException thrown while building the RFID configuration propagates out of
     * the constructor and out of getInstance.
     */
    public CardWithBYL() throws ConfigurationException {

        mRFID = RFIDWithISO14443A.getInstance();
        mPSAM = PSAM.getInstance();

        config = DeviceConfiguration.builderRFIDConfiguration();

    }

    /**
     * 获取实例对象
     * @return
     * @throws ConfigurationException
     */
    public static synchronized CardWithBYL getInstance() throws ConfigurationException {
        // The method is synchronized on the class, so only one thread can build the instance;
        // later calls return the cached object.
        if (single == null) {
            synchronized (CardWithBYL.class) {
                if (single == null) {
                    single = new CardWithBYL();
                }

            }
        }
        return single;
    }

    /**
     * Every card command in this class goes through this singleton.
     */
    public DeviceAPI getDeviceAPI() {
        return DeviceAPI.getInstance();
    }


    /**
     * 初始化
     */
    
    public synchronized boolean init() {
        Log.i(TAG, "rfid init()");
        // PSAM init runs only after RFID init succeeds, so false means whichever step failed
        // first.
        boolean ret = mRFID.init();
        Log.i(TAG, "rfid init():" + ret);
        if (ret) {
            Log.i(TAG, "psam init()");
            ret = mPSAM.init();

            Log.i(TAG, "psam init():" + ret);
        }

        return ret;
    }


    /**
     * 释放
     */
    
    public synchronized boolean free() {
        // The RFID free result is ignored; the return value reflects only the PSAM release.
        mRFID.free();
        boolean ret = mPSAM.free();
        return ret;
    }


    /**
     * 获取卡余额
     * @return                        返回String[]：
     *                                   [0]：余额
     *                                   [1]：城市代码
     *                                   [2]：卡号
     *                                   [null]：失败
     */
    public String[] getBalance() {

        // Reply layout: byte 0 is the status, byte 1 the card type, bytes 2 to 5 the balance,
        // bytes 6 to 9 the city code and bytes 10 to 13 the card number.
        byte[] data = getDeviceAPI().CardBalance();
        if(data == null || data.length == 0){
            return null;
        }
        // Any nonzero status is logged and reported as null rather than as a message.
        if (data[0] != 0) {
            Log.e(TAG, "init() err:" + data[0]);
            return null;
        }
        byte mCardtype = data[1];

        byte[] mBalance = Arrays.copyOfRange(data, 2, 6);
        byte[] mCityCode = Arrays.copyOfRange(data, 6, 10);
        byte[] mCardNO = Arrays.copyOfRange(data, 10, 14);


        // The balance is in cents. A value of 1234 becomes 12.34 and is shown as "12.34"; a value
        // of 5 becomes "0.05", because the pattern forces one integer digit and two decimals.
        String mBalanceBYL = new DecimalFormat("##0.00").format((float) StringUtility.byteArrayTolong(mBalance)/100);
        // The city code and card number are returned as hex text of their four raw bytes, not as
        // decimals.
        String mCityCodeBYL = StringUtility.bytes2HexString(mCityCode, mCityCode.length);
        String mCardNOBYL = StringUtility.bytes2HexString(mCardNO, mCardNO.length);

        return new String[]{mBalanceBYL,mCityCodeBYL, mCardNOBYL};
    }



    /**
     * 扣费
     * @param f       消费金额(元)
     * @return        返回String数组
     *                说明：
     *                成功时依次为交易时间、POS号、PSAM卡号、卡号、cpu、城市代码、
     *                原余额、消费金额、类型、tac、行业代码、卡标志、有效期、芯片类型、
     *                交易标志、卡版本号、卡号字符串、状态码；
     *                失败时只含错误信息；
     *                没有返回数据时为null
     */
    public String[] Consume(float f) {

        //获取当前时间字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The timestamp is a 14-digit local time string, and it is the form sent to the device at
        // the consume call.
        String mCurrentTime=sdf.format(new Date());

        //获取消费金额字符串(以分为单位)
        String mConsumeMoney=String.format("%08x",Math.round(f*100.0F));

        //当前时间到byte数组
        byte newTime[] = new byte[8];
        // Copies the first eight digit characters of the timestamp, one digit per byte.
        for(int i=0;i<newTime.length;i++){
            newTime[i]=Byte.parseByte(mCurrentTime.substring(i, i + 1));
        }

        //打印Log
        writeLog("\r\n"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The native call takes the logging switch as an int, 1 when enabled.
        int mIsLog = this.isLog ? 1 : 0;
        //写入日志分隔头
        writeLog2();

        //消费金额到char数组
        char consumeMoney[]=StringUtility.hexString2Chars(mConsumeMoney);

        // The amount goes in as eight hex digits of cents. For example, 12.5 rounds to 1250, which
        // becomes "000004e2". logfilePath is set by the writeLog call above, so it stays empty
        // while logging is off.
        byte[] data = getDeviceAPI().CardConsume(StringUtility.hexString2Bytes(mCurrentTime),consumeMoney,logfilePath,mIsLog);

        if (data == null || data.length == 0) {
            return null;
        }

        // Statuses 0 and 1 both parse the full record and return it, with the status appended as
        // the last element. Only status 0 also writes the labelled log entry. Any other status
        // returns a one-element message array.
        if (data[0] == 0 || data[0] == 1) {

            // Byte 1 is skipped. The trade time takes bytes 2 to 8, the POS number bytes 9 to 14,
            // the PSAM number bytes 15 to 18 and the card number bytes 19 to 26. copyOfRange pads
            // with zeros when the reply ends before an upper bound.
            byte[] mTradeTime = Arrays.copyOfRange(data, 2, 9);
            byte[] mPosSeriNO = Arrays.copyOfRange(data, 9, 15);
            byte[] mPSAMCardNO = Arrays.copyOfRange(data, 15, 19);
            byte[] mCardNO = Arrays.copyOfRange(data, 19, 27);
            // The last four bytes of the card number are read as an unsigned hex value. For
            // example, 00 BC 61 4E gives 12345678. reverse pads this to "0012345678" and splits it
            // into the pairs 00,12,34,56,78. Reversing those pairs gives the low part
            // "7856341200".
            byte[]mCardNOTempBiteArray=Arrays.copyOfRange(mCardNO, mCardNO.length - 4, mCardNO.length);
            long mCardNOTempLong=Long.parseLong(StringUtility.bytes2HexString(mCardNOTempBiteArray),16);
            String mCardNOTempStr=mCardNOTempLong+"";
            int[] i= reverse(mCardNOTempStr);
            String mCardNOLowPart="";
            for (int j=0; j<i.length; j++) {
                // %02d restores the leading zero that parsing each pair as an int removed, so a 00
                // pair stays "00".
                mCardNOLowPart+=String.format("%02d",i[j]);
            }
            // The remaining fields sit at bytes 27-28, 29-30, 31-34, 35-38, 39, 40-43, 44-45, 46,
            // 47-54, 55, 56 and 57. The log labels them cpu, city, old, consume, type, tac, hy,
            // cardflag, valid_date, chiptype, dealflag and cardversion.
            byte[] mCPUCardNO = Arrays.copyOfRange(data, 27, 29);
            byte[] remain = Arrays.copyOfRange(data, 29, 31);
            byte[] balance = Arrays.copyOfRange(data, 31, 35);
            byte[] offline = Arrays.copyOfRange(data, 35, 39);
            byte[] mMoneyType = Arrays.copyOfRange(data, 39, 40);
            byte[] signtype = Arrays.copyOfRange(data, 40, 44);
            byte[] mMoneyChecked = Arrays.copyOfRange(data, 44, 46);
            byte[] mCardLock = Arrays.copyOfRange(data, 46, 47);
            byte[] mCardType = Arrays.copyOfRange(data, 47, 55);
            byte[] mCardGraph = Arrays.copyOfRange(data, 55, 56);
            byte[] mOfflineTransLimit = Arrays.copyOfRange(data, 56, 57);
            byte[] mCardVersion = Arrays.copyOfRange(data, 57, 58);




            // Only a status-0 reply is written to the daily log file.
            if (data[0] == 0) {
                String mTradeTimeStr = StringUtility.bytes2HexString(mTradeTime, mTradeTime.length);
                String mPosSeriNOStr = StringUtility.bytes2HexString(mPosSeriNO);
                String mPSAMCardNoStr = StringUtility.bytes2HexString(mPSAMCardNO);
                String mCardNoStr = StringUtility.bytes2HexString(mCardNO);
                String mCPUCardNOStr = StringUtility.bytes2HexString(mCPUCardNO);
                String remainStr = StringUtility.bytes2HexString(remain);
                // Amounts are cents divided by 100 and printed with Float.toString, so 1050
                // becomes "10.5". getBalance, by contrast, always shows two decimals.
                String balanceStr = StringUtility.byteArrayTolong(balance)/(float)100 + "";
                String offlineStr = StringUtility.byteArrayTolong(offline)/(float)100 + "";
                String mMoneyTypeStr = StringUtility.bytes2HexString(mMoneyType);
                String signtypeStr = StringUtility.bytes2HexString(signtype);
                String mMoneyCheckedStr = StringUtility.bytes2HexString(mMoneyChecked);
                String mCardLockStr = StringUtility.bytes2HexString(mCardLock);
                String mCardTypeStr = StringUtility.bytes2HexString(mCardType);
                String mCardGraphStr = StringUtility.bytes2HexString(mCardGraph);
                String mOfflineTransLimitStr = StringUtility.bytes2HexString(mOfflineTransLimit);
                String mCardVersionStr= StringUtility.bytes2HexString(mCardVersion);
                // The composed ID is "U", then a check digit, then the low part. For "7856341200"
                // the check digit is 2, which gives "U27856341200".
                String mAllCard="U"+doGetCheckCode(mCardNOLowPart)+mCardNOLowPart;

                writeLog("\r\n"
                        + "CardWithBYL.java------>" + "\r\n"
                        + "Time:" + mTradeTimeStr + "\r\n"
                        + "pos:" + mPosSeriNOStr + "\r\n"
                        + "psam:" + mPSAMCardNoStr + "\r\n"
                        + "card:" + mCardNoStr + "\r\n"
                        + "cpu:" + mCPUCardNOStr + "\r\n"
                        + "city:" + remainStr + "\r\n"
                        + "old:" + balanceStr + "\r\n"
                        + "consume:" + offlineStr + "\r\n"
                        + "type:" + mMoneyTypeStr + "\r\n"
                        + "tac:" + signtypeStr + "\r\n"
                        + "hy:" + mMoneyCheckedStr + "\r\n"
                        + "cardflag:" + mCardLockStr + "\r\n"
                        + "valid_date:" + mCardTypeStr + "\r\n"
                        + "chiptype:" + mCardGraphStr + "\r\n"
                        + "dealflag:" + mOfflineTransLimitStr + "\r\n"
                        + "cardversion:" + mCardVersionStr + "\r\n"
                        + "strId:" + mAllCard + "\r\n"
                        + "---------------------------------");
            }//end if

                String mTradeTimeStr = StringUtility.bytes2HexString(mTradeTime, mTradeTime.length);
                String mPosSeriNOStr = StringUtility.bytes2HexString(mPosSeriNO);
                String mPSAMCardNoStr = StringUtility.bytes2HexString(mPSAMCardNO);
                String mCardNoStr = StringUtility.bytes2HexString(mCardNO);
                String mCPUCardNOStr = StringUtility.bytes2HexString(mCPUCardNO);
                String remainStr = StringUtility.bytes2HexString(remain);
                String balanceStr = StringUtility.byteArrayTolong(balance)/(float)100 + "";
                String offlineStr = StringUtility.byteArrayTolong(offline)/(float)100 + "";
                String mMoneyTypeStr = StringUtility.bytes2HexString(mMoneyType);
                String signtypeStr = StringUtility.bytes2HexString(signtype);
                String mMoneyCheckedStr = StringUtility.bytes2HexString(mMoneyChecked);
                String mCardLockStr = StringUtility.bytes2HexString(mCardLock);
                String mCardTypeStr = StringUtility.bytes2HexString(mCardType);
                String mCardGraphStr = StringUtility.bytes2HexString(mCardGraph);
                String mOfflineTransLimitStr = StringUtility.bytes2HexString(mOfflineTransLimit);
                String mCardVersionStr= StringUtility.bytes2HexString(mCardVersion);
                String mAllCard="U"+doGetCheckCode(mCardNOLowPart)+mCardNOLowPart;
                // The element order follows the method's documentation. The final element is the
                // status byte as text, either "0" or "1".
                String[] result =new String[]
                        {
                                mTradeTimeStr,
                                mPosSeriNOStr,
                                mPSAMCardNoStr,
                                mCardNoStr,
                                mCPUCardNOStr,
                                remainStr,
                                balanceStr,
                                offlineStr,
                                mMoneyTypeStr,
                                signtypeStr,
                                mMoneyCheckedStr,
                                mCardLockStr,
                                mCardTypeStr,
                                mCardGraphStr,
                                mOfflineTransLimitStr,
                                mCardVersionStr,
                                mAllCard,
                                String.valueOf(data[0])
                        };

            return result;
        } else {
            // The status byte is mapped to text by getMessage.
            return new String[]{getMessage(data[0])};
        }

    }

    /**
     * 计算卡号的mod10校验位
     * @param idstr String 传入的卡号数字串
     * @return String  返回校验位
     */
    private   String doGetCheckCode(String idstr) {
        // Returns null for null or empty input and for fewer than 8 digits. Otherwise it sums the
        // first ten digits, doubling those at odd indexes and adding the two digits of any doubled
        // value of 10 or more.
        String ruleCode = idstr;
        if (ruleCode == null || ruleCode.length() == 0) {
            return null;
        }
        int nLen = ruleCode.length();
        if (nLen < 8) {
            return null;
        }

        int[] num = new int[nLen];
        // Each character is parsed as a decimal digit; a non-digit character throws
        // NumberFormatException.
        for (int i = 0; i < nLen; i++) {
            String sss = ruleCode.substring(i, i + 1);
            num[i] = Integer.parseInt(sss, 10);
        }
        int sum = 0;
        // Worked example for "7856341200". The even-index digits 7+5+3+1+0 sum to 16. The
        // odd-index digits 8,6,4,2,0 double to 16,12,8,4,0, which count as 7+3+8+4+0 = 22. The
        // total is 38, r is 8 and the check digit is 2.
        for (int i = 0; i < 10; i++) {
            if (i % 2 != 0) {
                int m = num[i] * 2;
                if (m >= 10) {
                    sum += m / 10 + m % 10;
                } else {
                    sum += m;
                }
            } else {
                sum += num[i];
            }

        }
        int r = sum % 10;
        // When the sum is a multiple of ten the check digit is 0, so the result is a single
        // digit.
        r = (10 - r) % 10;
        return r+"";
    }

    /**
     * 将4位十六进制数加1
     */
    private String getNewData(String data) {
        // Reads the first four hex characters as a 16-bit value and adds one. "0FFF" gives 4096,
        // which is "1000". "FFFF" gives 65536, whose low 16 bits are zero, so the result wraps to
        // "0000".
        int value = Integer.parseInt(data.substring(0, 2), 16) * 256 + Integer.parseInt(data.substring(2, 4), 16) + 1;
        return bytesToHexString(new byte[]{(byte) ((0xff00 & value) >> 8), (byte) (value & 0xff)}, 2);
    }

    /***数组倒序
     * 0102 0304 0506->0605 0403 0201
     * **/
    private int[] reverse(String input){
        // Returns null for null or empty input. Shorter strings are left-padded with zeros to ten
        // digits, then split into decimal digit pairs in reverse order. A four-byte unsigned value
        // has at most ten digits, so the card-number input always forms five full pairs.
        if (input == null || input.length() == 0) {
            return null;
        }else{
            int nLen = input.length();
            if(nLen<10){
                int chajia=10-nLen;
                for(int a=chajia;a>0;a--)
                {
                    input="0"+input;
                }
            }
            int nLen2 = input.length()/2;
            int [] num = new int[nLen2];
            for (int i = 0; i < nLen2; i++) {
                    String sss = input.substring(i * 2, i * 2 + 2);
                    num[i] = Integer.parseInt(sss, 10);
                }
            int[] num2=new int[nLen2];
            for(int i=0; i<nLen2; i++){
                num2[i]=num[nLen2-1-i];
            }
            return num2;
        }
    }

    /**
     * 卡消费确认
     * @param time            扣费成功需要确认的时间
     * @param dealnum         扣费成功需要确认的交易序列号
     * @param cardnum         扣费成功需要确认的卡号
     * @return                消费确认成功结果
     */
    public String cardConsumeConfirm(String time, String dealnum, String cardnum) {
        // The logging loops below index dealnum2 up to 2 and cardnum2 up to 8 characters, so
        // shorter inputs throw before the device is called.
        Log.i(TAG, "dealnum=" + dealnum);
        Log.i(TAG, "cardnum=" + cardnum);
        Log.i(TAG, "time="+time);
        Log.i(TAG, "new dealnum=" + dealnum);
        byte ctime[]=StringUtility.hexString2Bytes(time);
        char dealnum2[] = StringUtility.hexString2Chars(dealnum);
        char cardnum2[] = StringUtility.hexString2Chars(cardnum);
        for(int i=0;i<ctime.length;i++){
            Log.i(TAG, "ctime["+i+"]="+(int)ctime[i]);
        }
        for(int i=0;i<2;i++){
            Log.i(TAG, "dealnum2["+i+"]="+(int)dealnum2[i]);
        }
        for(int i=0;i<8;i++){
            Log.i(TAG, "cardnum2["+i+"]="+(int)cardnum2[i]);
        }
        if (DEBUG)Log.i(TAG, "cardConsumeConfirm");
        // time is packed by hexString2Bytes, while the deal and card numbers go to the device as
        // hex character arrays.
        byte[] data = getDeviceAPI().CardConsumeConfirm(ctime, dealnum2, cardnum2);
        
        // A null or empty reply returns null. On success byte 1 gives the payload length and the
        // payload starts at byte 2.
        if (data == null || data.length == 0) {
            return null;
        }
        if (data[0] == 0) {
            // The length byte is read unsigned and clamped to the bytes actually present. For
            // example, a length of 10 with only 3 bytes after the header copies 3, and a one-byte
            // reply copies none.
            int len = data.length > 1 ? Math.min(data[1] & 0xff, data.length - 2) : 0;
            byte[] b = new byte[len];
            for (int i = 0; i < len; i++) {
                b[i] = data[i + 2];
            }
            return StringUtility.bytes2HexString(b);
        } else {
            // Failures come back as text such as "余额不足(-50)" instead of null, so callers must tell
            // success from failure by content.
            return getMessage(data[0]);
        }
    }

    /**
     * Sends the device API's CleanVar command and returns nothing.
     */
    public void cleanFaultCard() {
        getDeviceAPI().CleanVar();
    }

    /**
     * 获取PSAM卡自身ID
     * @return    返回获取的PSAM卡自身ID
     */
    public String getPsamCardID() {

        // Reply byte 0 is the status. Bytes 2 to 8 are copied, and the conversion is passed a
        // length of b.length - 1, which is 6.
        byte[] psamId = getDeviceAPI().getPsamId();
        if(psamId == null || psamId.length == 0){
            return null;
        }
        if (psamId[0] != 0) {
            Log.e(TAG, "getPsamCardID() err:" + psamId[0]);
            return null;
        }
        byte[] b = Arrays.copyOfRange(psamId, 2, 9);
        return StringUtility.bytes2HexString(b, b.length - 1);
    }




    /**
     * 获取异常提示信息
     */
    public String getMessage(int errorCode) {
        // Groups of negative device codes share one message each, and unlisted codes fall back to
        // the generic failure text. The numeric code is always appended in parentheses.
        String msg = "扣款失败";
        switch (errorCode) {
            case -214:
            case -213:
            case -212:
            case -211:
            case -55:
                msg = "不在有效期";
                break;
            case -70:
            case -50:
                msg = "余额不足";
                break;
            case -105:
            case -94:
            case -84:
            case -71:
            case -72:
            case -30:
            case -22:
            case -34:
                msg = "无效卡";
                break;
            case -98:
            case -96:
            case -85:
            case -80:
            case -45:
            case -33:
            case -31:
            case -7:
            case -5:
            case -3:
                msg = "请重新刷卡";
                break;
            case -66:
                msg = "请重刷故障卡";
                break;
            case -65:
            case -63:
                msg = "扣款失败，联系公共交通卡客服";
                break;
            case -62:
                msg = "扣款失败，再刷一次";
                break;
            case -61:
                msg = "扣款失败，再刷一次";
                break;
            case -23:
                msg = "公交卡不能使用";
                break;
            default:
                msg = "扣款失败";
                break;
        }
        return msg + "(" + errorCode + ")";
    }


    /**
     * Masks to 0..255 and pads to two uppercase hex digits. For example, (byte) -1 gives "FF" and
     * 10 gives "0A".
     */
    public static String byte2HexString(byte temp) {
        String tempStr = "";
        int tmp = temp & 0xff;
        try {
            tempStr = tempStr
                    + (Integer.toHexString(tmp).length() == 1 ? "0"
                    + Integer.toHexString(tmp) : Integer
                    .toHexString(tmp));
            tempStr = tempStr.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return tempStr;
        }

        return tempStr;
    }

    /**
     * Converts the first len bytes. If len exceeds src.length, the index exception is caught and
     * the hex of the bytes read so far is returned.
     */
    public static String bytesToHexString(byte[] src, int len) {
        String string = "";
        try {
            int i = 0;
            while (i < len) {
                string += byte2HexString(src[i]);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return string;
        }
        return string;
    }


//-------------------------------LOG----------------------------------------------
    public boolean isLog=false;
    /**
     * Rewritten by writeLog to the current day's file and passed to the native consume call.
     */
    public String logfilePath="";
    /**
     * Directory for the daily log files, each named by its date in yyyyMMdd form with a .txt
     * suffix.
     */
    public String log_path="/storage/sdcard0/byllog/";

    public void setLog(boolean mNewLog){
    }

    //删除文件
    private void deleteFile(){
        // Does nothing unless logging is on. A file name with no dot or a non-numeric prefix
        // throws during parsing, which the catch swallows, so no file is deleted. Sorting by File
        // order puts same-length date names from oldest to newest.
        if(!isLog) return;
        try{
            File mLogFile =new File(this.log_path);//取得文件夹
            if(mLogFile.exists()){//判断文件是否存在
                File[] files=mLogFile.listFiles();//取得目录里的文件
                if(files.length>7){//当数组大于7时，删除最前面的几个文件，保留最新的7个文件
                    Map<Integer,File>  fileSort= new HashMap<>();
                    for(int i=0;i<files.length;i++){
                        String filename=files[i].getName();
                        Integer date=Integer.parseInt(filename.substring(0,filename.indexOf(".")));
                        fileSort.put(date,files[i]);
                    }
                    List<Map.Entry<Integer,File>> entryList=
                            new ArrayList<>(fileSort.entrySet());

                    //按文件路径从小到大排序
                    Collections.sort(entryList,new Comparator<Map.Entry<Integer,File>>(){
                        @Override
                        public int  compare(final Map.Entry<Integer,File> mapping1,final Map.Entry<Integer,File> mapping2){
                            return  mapping1.getValue().compareTo(mapping2.getValue());
                        }});

                    // Deletes exactly files.length - 7 entries from the front. For example, 9
                    // files give i = 2: two files are deleted, then i reaches 0 and the loop
                    // stops, leaving 7.
                    int i=files.length-7;
                    for(Map.Entry<Integer,File> entry:entryList){

                        entry.getValue().delete();
                        i--;
                        if(i<=0){
                            break;
                        }
                    }
                }
            }

        }catch (Exception e){
            if(DEBUG)Log.e(TAG, "deleteFile   Exceptione");
        }
    }

    /**
     * Does nothing unless logging is on. It creates the log directory if needed and opens the file
     * named for today. It appends the text unless the text is empty, closes the stream, then
     * prunes old files through deleteFile.
     */
    private void writeLog(String strDataForWrite)
    {
        if(!isLog) return;
        Log.i(TAG, "writeLog data="+strDataForWrite);
        FileOutputStream os = null;
        File mLogFilePath = new File(this.log_path);
        if (!mLogFilePath.exists()) {// 检测目录是否存在
            mLogFilePath.mkdirs();// 创建多级目录！！
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        String date=dateFormat.format(new Date());

        // Updating the path here is what makes the log file for the consume call follow the
        // current day, because Consume calls writeLog before the device call.
        logfilePath=this.log_path +date+".txt";
        File file = new File(logfilePath);
        if (!file.exists()) {// 检测文件是否存在
            try {
                // A new file is made world-readable and writable through a shell chmod; failures
                // are ignored.
                file.createNewFile();// 创建文件
                //更改log文件属性，可读可写
                Runtime.getRuntime().exec("chmod 0666 "+file);
            } catch (Exception e) {
            }
        }
        try
        {
            // An empty string still creates the day's file but writes nothing to it.
            if(!strDataForWrite.isEmpty()) {
                os = new FileOutputStream(file, true);
                os.write( strDataForWrite.getBytes());
                Log.i(TAG, "写入日志ok");
            }
        }
        catch (Exception e)
        {
            Log.i(TAG, "写入日志异常");
            e.printStackTrace();
        }
        finally
        {
            if( os!=null)
            {
                try
                {
                    os.close();
                }
                catch ( Exception e)
                {

                }
                os = null;
            }
        }

        //删除多余文件
        deleteFile();
    }


    /**
     * Does nothing unless logging is on. It appends a timestamped separator line to api_log.txt in
     * the external storage root.
     */
    private void writeLog2()
    {
        if(!isLog) return;

        // Both the success path and the catch path break, so the loop body runs once and only
        // wraps the try/finally that closes the stream.
        while(true)
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            String date=dateFormat.format(new Date());
            String logfilePath2= Environment.getExternalStorageDirectory()+ File.separator+ "api_log.txt";
            FileOutputStream os = null;
            File file = new File(logfilePath2);
            if (!file.exists()) {// 检测文件是否存在
                try {
                    file.createNewFile();// 创建文件
                    //更改log文件属性，可读可写
                    Runtime.getRuntime().exec("chmod 0666 "+file);

                } catch (Exception e) {
                }
            }
            try
            {

                os = new FileOutputStream(file, true);
                os.write(("\r\n\r\n" +
                        "==========" + date + "========>").getBytes());
                Log.i(TAG, "写入日志ok");
                break;
            }
            catch (Exception e)
            {
                Log.i(TAG, "写入日志异常");
                e.printStackTrace();
                break;
            }
            finally
            {
                if( os!=null)
                {
                    try
                    {
                        os.close();
                    }
                    catch ( Exception e)
                    {

                    }
                    os = null;
                }
            }
        }
    }


}
