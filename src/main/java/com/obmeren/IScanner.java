/*
 * Declares the operations a handheld scanner driver offers for barcode, RFID and UHF reading,
 * together with the integer codes those operations accept. Every method takes an Android Context.
 * The FUNCTION_ codes identify a reader type by id, and the FORMAT_ codes name text encodings for
 * the decoded data.
 */
package com.obmeren;

import android.content.Context;

public interface IScanner {
	/**
	 * Reader type ids. The values are all distinct and run from 0 to 12, but they are not declared
	 * in numeric order.
	 */
	int FUNCTION_14443A    = 3;
	int FUNCTION_15693     = 4;
	int FUNCTION_1D        = 0;
	int FUNCTION_2D        = 2;
	int FUNCTION_2D_H      = 1;//增强解码
	int FUNCTION_LF_HID    = 10;
	int FUNCTION_LF_HITAG  = 7;
	int FUNCTION_LF_ID	   = 5;
	int FUNCTION_LF_ANIMAL = 6;
	int FUNCTION_LF_EM4450 = 9;
	int FUNCTION_LF_HDX    = 8;
	int FUNCTION_LF_NEEDLE = 12;
	int FUNCTION_UHF       = 11;

	/**
	 * Text encoding codes, numbered 0 through 6.
	 */
	int FORMAT_DEFAULT     = 0;
	/** ASCII 国际码 无法转换中文*/
	int FORMAT_ASCII       = 1;
	/** GB2312 中文编码*/
	int FORMAT_GB2312      = 2;
	/** UTF-8 */
	int FORMAT_UTF8        = 3;
	int FORMAT_UNICODE	   = 4;
	int FORMAT_GBK         = 5;
	/** GB18030 */
	int FORMAT_GB18030     = 6;

	/**
	 * FORMAT_HEX and FORMAT_DECIMAL reuse 5 and 6, the same values as FORMAT_GBK and
	 * FORMAT_GB18030. A receiving method therefore gets identical ints for both, and which meaning
	 * applies depends on the method the value is passed to.
	 */
	int FORMAT_HEX 	       = 5;
	int FORMAT_DECIMAL 	   = 6;

	void resetScan(Context context);
	void stopScan(Context context,int type);
	void startScan(Context context,int type);
	void setOutputMode(Context context,int mode);
	void enableEnter(Context context,boolean enable);
	void enableTAB(Context context,boolean enable);
	void enableFunction(Context context, int functionId);
	void disableFunction(Context context, int functionId);
	void setContinuousScan(Context context,boolean enable);
	/**
	 * Timeout and interval values are plain ints, and no unit is stated here.
	 */
	void setContinuousScanTimeOut(Context context, int timeOut);
	void setContinuousScanIntervalTime(Context context, int time);
	void setSuffix(Context context,String suffix);	

	/** 前缀*/
	void setPrefix(Context context,String prefix);

	/** 截取左边多少个字符 */
	void interceptTrimLeft(Context context,int interceptTrimLeft);

	/** 截取右边多少个字符 */
	void interceptTrimRight(Context context,int interceptTrimRight);

	/** 条码的编码格式 */
	void setBarcodeEncodingFormat(Context context,  int barcodeEncodingFormat);
	void setScanResultBroadcast(Context context, String action, String extraDataName);
	void setScanResultBroadcastRFID(Context context, String action, String extraDataName);
	/**
	 * The RFID settings mirror the barcode continuous-scan settings above but are separate calls,
	 * so each reader type is configured on its own.
	 */
	void setContinuousScanRFID(Context context,boolean enable);
	void setContinuousScanTimeOutRFID(Context context, int timeOut);
	void setContinuousScanIntervalTimeRFID(Context context, int time);
	/**
	 *
	 * @param context
	 * @param format FORMAT
	 */
	void setRFIDEncodingFormat(Context context,int format);
	void setScanOutTime(Context context, int type);
	void setParam_zebra(Context context,  int nnetidtime ,int nnetidtype);

	void enableScanTakePhoto(Context context, boolean enable);

	void scanTakePhoto(Context context);
	/**
	 * The single scanKey and the scanKeys array are passed together.
	 */
	void setScanKey(Context context, final int scanKey,final int [] scanKeys);
	void setUHFPower(Context context, int power);
	void setUHFMode(Context context, int type);
	/** 扫描结束释放驱动连接 */
	void setReleaseScan(Context context, boolean enable);
	void enableAuxiliaryLight(Context context, boolean enable);
	void enablePlayFailureSound(Context context, boolean enable);
	void enableVibrate(Context context, boolean enable);
	void setGroupSeparator(Context context, boolean enable);
	void enableBarcodeNotRepeat(Context context, boolean enable);
	void open(Context context);
	void close(Context context);
	void setScanFailureBroadcast(Context context,boolean enable);
	void enableBlockScankey(Context context, boolean enable);
	void setBarcodeContinuousMode(Context context,int timeout);
	void enablePlaySuccessSound(Context context, boolean enable);
	void filterCharacter(Context context, String characters);
}
