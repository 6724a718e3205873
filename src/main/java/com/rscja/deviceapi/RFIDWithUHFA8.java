/*
 * Drives the UHF RFID reader on A8 models, building on the parent UART reader class. init opens
 * the device and UART, lights the sniff and antenna LEDs and powers on; free stops the notify
 * thread and turns LEDs off before the parent's free. Antenna selection travels to and from the
 * native layer as a 16-bit mask in two chars, and each enabled antenna's LED is kept in step
 * through antLedSwitch. successNotify goes through blink, which stores pulse timings and lazily
 * starts NotifyThread; the thread pulses the buzzer and scan LED and shares isRun, notifyTime and
 * interval with the outer object.
 */
package com.rscja.deviceapi;


import android.util.Log;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * A8 (8909 / 8953) UHF RFID reader
 */
public class RFIDWithUHFA8 extends RFIDWithUHFUART {

	public static String TAG = "DeviceAPI_RFIDWithUHFA8";

	/**
	 * Lazily created shared instance handed out by getInstance.
	 */
	public static RFIDWithUHFA8 single = null;

	/**
	 * Returns the single instance of RFIDWithUHFA8.
	 * 
	 * @return single instance of RFIDWithUHFA8
	 * @throws ConfigurationException if the reader object cannot be created
	 */
	public static synchronized RFIDWithUHFA8 getInstance() throws ConfigurationException {
		// If the constructor throws, single stays null, so the next call tries again.
		if (single == null) {
			synchronized (RFIDWithUHFA8.class) {
				if (single == null) {
					single = new RFIDWithUHFA8();
				}
			}
		}
		return single;
	}

	public RFIDWithUHFA8() throws ConfigurationException {
		super();
	}

	@Override
	public synchronized boolean init() {
		// A negative UHFInit result stops here. The UART is opened only after init succeeds, and
		// LEDs and power are set only after both calls succeed.
		int initret = getDeviceAPI().UHFInit(config.getDeviceName());
		if (initret > -1) {
			int ret = getDeviceAPI().UHFOpenAndConnect(config.getUart());
			Log.i(TAG, "init() Uart = " + config.getUart());
			if (ret > -1) {
				initLed();
				setPowerOn(true);
				return true;
			}
		} else {
			Log.e(TAG, "init() err UHFInit result:" + initret);
		}
		return false;
	}

	@Override
	public synchronized boolean free() {
		freeSuccessNotify();
		return super.free();
	}

	/**
	 * Two input bits come from a sysfs value. For example, "3" gives [1,1] and "2" gives [0,1].
	 * Null is returned for a missing or empty file, and a non-numeric line makes parseInt throw.
	 */
	public int[] inputStatus() {
		String result = null;
		String file1 = "sys/devices/platform/soc/soc:msmgpio_ctrl/optoc_status";// 8953
		if (DeviceConfiguration.getModel().equals(DeviceConfiguration.A8_8909))
			file1 = "/sys/devices/soc.0/msmgpio_ctrl.71/optoc_status";// 8909
		result = ReadStatus(file1);
		if (result == null || result.isEmpty())
			return null;
		int data = Integer.parseInt(result);
		int[] state = new int[] { data & 0x1, (data >> 1) & 0x1 };
		return state;
	}

	public boolean output3On() {
		// Succeeds only when the native call returns 0; the same holds for the other output
		// methods.
		return (DeviceAPI.getInstance().A8UhfOutput3On(config.getDeviceName()) == 0);
	}

	public boolean output3Off() {
		return (DeviceAPI.getInstance().A8UhfOutput3Off(config.getDeviceName()) == 0);
	}

	public boolean output4On() {
		return (DeviceAPI.getInstance().A8UhfOutput4On(config.getDeviceName()) == 0);
	}

	public boolean output4Off() {
		return (DeviceAPI.getInstance().A8UhfOutput4Off(config.getDeviceName()) == 0);
	}

	/**
	 * 成功提示：蜂鸣器与扫描灯闪烁一次
	 */
	public void successNotify() {
		// Asks for a 100 ms pulse with at least 20 ms between pulses. It does nothing on models
		// that blink does not check for.
		blink(100, 20);
	}

	public synchronized int[] getANT() {
		char[] ret = DeviceAPI.getInstance().UHFGetANT();
		// ret[0] is a status byte, and ret[1]/ret[2] are the high and low bytes of the mask. For
		// example, {0,0x00,0x05} gives ant=5, which becomes [1,0,1,0,0,0,0,0]. Only the low 8 bits
		// are reported.
		if (ret[0] == 0x00) {
			int ant = (((ret[1] & 0xff) << 8) | (ret[2] & 0xff));
			int[] antArray = { (ant & 0x0001), ((ant & 0x0002) > 0 ? 1 : 0), ((ant & 0x0004) > 0 ? 1 : 0), ((ant & 0x0008) > 0 ? 1 : 0), ((ant & 0x0010) > 0 ? 1 : 0),
					((ant & 0x0020) > 0 ? 1 : 0), ((ant & 0x0040) > 0 ? 1 : 0), ((ant & 0x0080) > 0 ? 1 : 0) };
			String s = "antArray[0]=" + antArray[0];
			s += ",antArray[1]=" + antArray[1];
			s += ",antArray[2]=" + antArray[2];
			s += ",antArray[3]=" + antArray[3];
			s += ",antArray[4]=" + antArray[4];
			s += ",antArray[5]=" + antArray[5];
			s += ",antArray[6]=" + antArray[6];
			s += ",antArray[7]=" + antArray[7];
			Log.i(TAG, "getANT() ant=" + ant + "  ," + s);
			return antArray;
		} else {
			Log.i(TAG, "getANT() err:" + ret[0]);
			return null;
		}
	}

	public synchronized boolean setANT(int[] ants) {
		if (ants == null || ants.length == 0)
			return false;
		int length = ants.length;
		if (ants.length > 16)
			length = 16;
		int temp = 0;
		// Only values equal to 1 set a bit, and at most 16 entries count. For example, {1,0,1}
		// gives 1 | (2<<1) = 5.
		for (int i = 0; i < length; i++) {
			if (ants[i] == 1) {
				if (i == 0)
					temp |= 1;
				else if (i == 1)
					temp |= 2;
				else
					temp |= (2 << (i - 1));
			}
		}
		Log.i(TAG, "SetANT() temp=" + temp);
		// The mask is split into a high byte and a low byte, e.g. 5 becomes {0,5}.
		char[] Ants = { (char) (((char) (temp >> 8)) & 0xff), (char) (((char) (temp)) & 0xff) };
		if (DeviceAPI.getInstance().UHFSetANT(1, Ants) == 0) {
			for (int i = 0; i < ants.length; i++) {
				// LEDs change only after the native call accepts the mask. antLedSwitch ignores
				// indexes above 8.
				antLedSwitch(i + 1, ants[i] == 1);
			}
			return true;
		}
		return false;
	}

	/**
	 * ON/OFF are passed to UHFLedOnOff. 101–103 pick the buzzer, scan LED and sniff LED, while
	 * antenna LEDs use 1–8.
	 */
	public final int ON = 1;
	public final int OFF = 0;
	public final int LED_SCAN = 101;
	public final int BUZZER = 102;
	public final int SNIFF = 103;

	/**
	 * pending is a single flag, so several requests made before the next pulse merge into one.
	 * shutdown clears the outer isRun and wakes the lock so the loop exits without waiting out its
	 * 10 ms poll.
	 */
	public class NotifyThread extends Thread {
		public long lastNotifyTime = 0;
		public Object lock = new Object();
		public boolean pending = false;

		public NotifyThread() {
		}

		public void requestNotify() {
			pending = true;
		}

		public void shutdown() {
			pending = false;
			isRun = false;
			synchronized (lock) {
				lock.notifyAll();
			}
		}

		@Override
		public void run() {
			while (isRun) {
				try {
					if (pending) {
						// With interval 20, if the last pulse ended 15 ms ago, this round is
						// skipped and the request is retried after the next 10 ms wait.
						if ((System.currentTimeMillis() - lastNotifyTime) >= interval) {// 时间间隔，低速频率执行
							openSuccessNotify();
							sleep(notifyTime);
							closeSuccessNotify();
							lastNotifyTime = System.currentTimeMillis();
							// Cleared after the pulse, so a request made while the pulse is
							// running is absorbed by this reset.
							pending = false;
						}
					}

					synchronized (lock) {
						lock.wait(10);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Pulse length and minimum gap in ms. blink writes them and NotifyThread reads them.
	 */
	public int notifyTime = 50;
	public int interval = 50;
	public NotifyThread notifyThread = null;
	public boolean isRun = false;

	private void blink(int notifyTime, int interval) {
		if ((DeviceConfiguration.getModel().equals(DeviceConfiguration.A8_8909)) || (DeviceConfiguration.getModel().equals(DeviceConfiguration.A8_8953_90))) {
			// Both values are raised to at least 20 ms.
			if (interval < 20) {
				interval = 20;
			}
			if (notifyTime < 20) {
				notifyTime = 20;
			}
			this.notifyTime = notifyTime;
			this.interval = interval;
			Log.d(TAG, "blink  notifyTime=" + notifyTime + "  interval=" + interval);
			// 一次扫描起声音、灯闪烁的时间
			if (notifyThread == null) {
				Log.d(TAG, "--notifyThread.start()----");
				// isRun is set before start so the loop body runs. The thread is created only once
				// until freeSuccessNotify clears it.
				isRun = true;
				notifyThread = new NotifyThread();
				notifyThread.start();
			}
			notifyThread.requestNotify();
		}
	}

	private void initLed() {
		sniffLed(true);
		// The sniff LED is lit on every model, but antenna LEDs follow getANT only on these two
		// models.
		if ((DeviceConfiguration.getModel().equals(DeviceConfiguration.A8_8909)) || (DeviceConfiguration.getModel().equals(DeviceConfiguration.A8_8953_90))) {
			int[] ants = getANT();
			if (ants != null) {
				for (int i = 0; i < ants.length; i++) {
					if (ants[i] == 1) // open
						antLedSwitch(i + 1, true);
					else
						// close
						antLedSwitch(i + 1, false);
				}
			}
		}
	}

	private void antLedSwitch(int ant, boolean isOn) {
		Log.i(TAG, "SetANT() ant=" + ant + ",isOn=" + isOn + "  " + config.getDeviceName());
		if (ant < 1 || ant > 8)
			return;
		int OnOff = isOn ? ON : OFF;
		DeviceAPI.getInstance().UHFLedOnOff(config.getDeviceName(), ant, OnOff);
	}

	private void closeSuccessNotify() {
		Log.d(TAG, "--closeSuccessNotify--");
		DeviceAPI.getInstance().UHFLedOnOff(config.getDeviceName(), BUZZER, OFF);
		DeviceAPI.getInstance().UHFLedOnOff(config.getDeviceName(), LED_SCAN, OFF);
	}

	private void openSuccessNotify() {
		Log.d(TAG, "--openSuccessNotify--");
		DeviceAPI.getInstance().UHFLedOnOff(config.getDeviceName(), BUZZER, ON);
		DeviceAPI.getInstance().UHFLedOnOff(config.getDeviceName(), LED_SCAN, ON);
	}

	private void freeSuccessNotify() {
		// Runs only on A8_8909. notifyThread is nulled so that a later blink starts a fresh
		// thread.
		if ((DeviceConfiguration.getModel().equals(DeviceConfiguration.A8_8909))) {
			if (notifyThread != null) {
				notifyThread.shutdown();
				notifyThread = null;
			}
			sniffLed(false);
			closeSuccessNotify();
			for (int i = 1; i <= 8; i++) {
				antLedSwitch(i, false);
			}
		}
	}

	private void sniffLed(boolean isOn) {
		Log.d(TAG, "--sniffLed--");
		if (isOn)
			DeviceAPI.getInstance().UHFLedOnOff(config.getDeviceName(), SNIFF, ON);
		else
			DeviceAPI.getInstance().UHFLedOnOff(config.getDeviceName(), SNIFF, OFF);
	}

	/**
	 * Returns the file's first line, "" if the file is missing or reading fails, and null if the
	 * file is empty.
	 */
	public static String ReadStatus(String path) {
		String strLine = "";
		FileInputStream stream = null;
		InputStreamReader in = null;
		BufferedReader br = null;
		try {
			File uartStatus = new File(path);
			// 得到文件输入流
			if (uartStatus.exists()) {
				stream = new FileInputStream(uartStatus);
				in = new InputStreamReader(stream);
				br = new BufferedReader(in, 4096);
				strLine = br.readLine();
				Log.i(TAG, "ReadStatus:" + strLine);
			}
		} catch (Exception ex) {
			Log.i(TAG, "-------ReadStatus----------ex=" + ex.getMessage());
		} finally {
			try {
				if (stream != null)
					stream.close();
				if (stream != null)
					in.close();
				if (stream != null)
					br.close();
			} catch (Exception e) {

			}

		}
		return strLine;
	}

}
