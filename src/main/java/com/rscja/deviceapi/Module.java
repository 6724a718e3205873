/*
 * Wraps the native DeviceAPI singleton to set up, power and talk to a serial-attached module
 * chosen by an integer code. Each init overload, powerOn(int) and SerailOpen map the code to a
 * DeviceConfiguration and store it in the shared config field. Later calls such as powerOff(int),
 * free, SerailClose and uartSwitch reuse whatever configuration was stored last, so one of those
 * setup calls must come first. Data then moves through send, receive, receiveEx or sendAndReceive,
 * which hand byte arrays to DeviceAPI. For code 3 a second path uses broadcasts and reads a status
 * value back from settings or a system property instead of native power calls.
 */
package com.rscja.deviceapi;


import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.lang.reflect.Method;

public class Module {
    public static final String TAG = "DeviceAPI_Module";
    /**
     * Lazily created by getInstance; public, so callers can also read or replace it directly.
     */
    public static Module single;
    /**
     * Overwritten by each setup call; an unrecognised module code leaves it at its previous value,
     * so the earlier module's device name is reused.
     */
    public DeviceConfiguration config;


    /**
     * 读取LUhf功率变化节点，如果读取到数据代表读取成功
     */
    private String readLUhfPowerState(Context context){
        // First source is a Settings.System string; a null or empty result falls through to the
        // system property below.
        String state = Settings.System.getString(context.getContentResolver(), "com.rscja.uhf_power_status");
        Log.i(TAG, "readLUhfPowerState ====> " + state);
        if (state != null && !state.isEmpty()) return state;

        String value = null;
        String nodePath = "persist.sys.com.rscja.p80.customized.uhf_power_status";
        try {
            // SystemProperties is not in the public SDK, so its static get(String) is looked up by
            // reflection; any failure is only logged and leaves value null.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = null;
            if(systemPropertiesClass != null) {
                getMethod = systemPropertiesClass.getDeclaredMethod("get",String.class);
            }
            if(getMethod != null) {
                // get is static, so the receiver passed to invoke is null.
                value = (String) getMethod.invoke(null,nodePath);
            }
        }catch(Exception e){
            Log.i(TAG, "readLUhfPowerState===>  Exception="+e.toString());
        }
        // The property value is returned as it is, null or empty included, without the emptiness
        // check applied to the settings value.
        state = value;
        Log.i(TAG, "readLUhfPowerState===>  state="+state);
        return state;
    }


    public static Module getInstance() throws ConfigurationException{
        // Both the outer and inner blocks lock on the class, so the instance is created at most
        // once even when threads race.
        synchronized (Module.class) {
            if (single == null) {
                synchronized (Module.class) {
                    if (single == null) {
                        single = new Module();
                    }
                }
            }
            return single;
        }
    }

    public DeviceAPI getDeviceAPI(){
        return DeviceAPI.getInstance();
    }

	/**
	 * 模块初始化
	 *
	 * @param module 模块
	 * @return 是否成功
	 */
	public synchronized boolean init(int module) {
		// Stays -1 when config is null, which makes the method return false; any ModuleInit result
		// above -1 counts as success.
		int serial = -1;
		// Codes 2, 5 and 6 all resolve to the RFID configuration; a builder that throws only
		// prints the trace and leaves config as it was.
		switch (module){
			case 2:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				try {
					config = DeviceConfiguration.builderUHFConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					config = DeviceConfiguration.builder1DConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 4:
				try {
					config = DeviceConfiguration.builderFingerprintConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 5:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 6:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
		}
		// The baud rate comes from the configuration here, unlike the overloads that take one.
		if(config != null)
			serial = getDeviceAPI().ModuleInit(config.getDeviceName(), config.getUart(),config.getBaudrate(),module);
		return serial > -1;
    }

	/**
	 * 模块初始化
	 *
	 * @param module 模块
	 * @param baudrate 波特率
	 * @return 是否成功
	 */
	public synchronized boolean init(int module, int baudrate) {
		int serial = -1;
		switch (module){
			case 2:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				try {
					config = DeviceConfiguration.builderUHFConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					config = DeviceConfiguration.builder1DConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 4:
				try {
					config = DeviceConfiguration.builderFingerprintConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 5:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 6:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
		}
		// The caller's baudrate replaces config.getBaudrate(); device name and uart still come
		// from the configuration.
		if(config != null)
			serial = getDeviceAPI().ModuleInit(config.getDeviceName(), config.getUart(), baudrate, module);
		return serial > -1;
	}

    /**
     * 模块初始化
     *
     * @param module   模块
     * @param baudrate 波特率
     * @param databits 数据位
     * @param stopbits 停止位
     * @param check    校验
     * @return 是否成功
     */
    public synchronized boolean init(int module, int baudrate, int databits, int stopbits, int check) {
        int serial = -1;
        switch (module) {
            case 2:
                try {
                    config = DeviceConfiguration.builderRFIDConfiguration();
                } catch (ConfigurationException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    config = DeviceConfiguration.builderUHFConfiguration();
                } catch (ConfigurationException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    config = DeviceConfiguration.builder1DConfiguration();
                } catch (ConfigurationException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    config = DeviceConfiguration.builderFingerprintConfiguration();
                } catch (ConfigurationException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    config = DeviceConfiguration.builderRFIDConfiguration();
                } catch (ConfigurationException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    config = DeviceConfiguration.builderRFIDConfiguration();
                } catch (ConfigurationException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Tries plain ModuleInit first; only when it returns a negative value are databits,
        // stopbits and check passed to ModuleInitEX, whose result then decides. For example,
        // ModuleInit returning -1 and ModuleInitEX returning 0 gives true.
        if (config != null) {
            serial = getDeviceAPI().ModuleInit(config.getDeviceName(), config.getUart(), baudrate, module);
            if (serial > -1) {
                return true;
            }
            Log.i(TAG, "DeviceName=" + config.getDeviceName() + "   Uart= " + config.getUart() + "   getBaudrate= " + baudrate + "   module=" + module + "   databits=" + databits +
                    "   stopbits=" + stopbits + "   check=" + check);
            serial = getDeviceAPI().ModuleInitEX(config.getDeviceName(), config.getUart(), baudrate, module, databits, stopbits, check);
        }
        return serial > -1;
    }

    /**
     * 模块初始化串口,串口默认位置
     * @param port 模块IO路径
     * @param baudrate 波特率
     * @param databits 数据位
     * @param stopbits 停止位
     * @param check    校验
     * @return 是否成功
     */
    public synchronized boolean openSerail(String port, int baudrate, int databits, int stopbits, int check){
        // Only 7 or 8 data bits, 1 or 2 stop bits and check values 0, 1 or 2 pass; anything else
        // throws IllegalArgumentException before the native layer is reached.
        if(databits != 7 && databits != 8){
            throw new IllegalArgumentException();
        }

        if(stopbits!= 1 && stopbits != 2){
            throw new IllegalArgumentException();
        }

        if(check != 0 && check != 1 && check != 2){
            throw new IllegalArgumentException();
        }


        // Success here means exactly 0 from OpenSerail, not any non-negative value as in init;
        // this path neither reads nor sets config.
        return DeviceAPI.getInstance().OpenSerail(port,baudrate,databits,stopbits,check) == 0;

    }
	
    /**
     * 关闭串口
     */
	public synchronized boolean closeSerail() {
		// Closes by the fixed name "device" rather than the configured device name, and returns
		// true whatever SerailClose reports.
		getDeviceAPI().SerailClose("device");
		return true;
	}

	/**
	 * 打开模块串口
	 *
	 * @param module   模块
	 * @param baudrate 波特率
	 * @param mode     传给底层的串口参数
	 * @return 是否成功
	 */
	@Deprecated
	public synchronized boolean SerailOpen(int module, int baudrate, int mode) {
		// Only codes 1 to 3 set config here; for other codes the previously stored configuration,
		// if any, is opened with the given module code.
		switch (module){
			case 1:
				try {
					config = DeviceConfiguration.builder1DConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				try {
					config = DeviceConfiguration.builderUHFConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
		}
		if(config == null)
			return false;
		else
			return getDeviceAPI().SerailOpen(config.getDeviceName(), config.getUart(), baudrate, module, mode) != -1;
	}

	/**
	 * 关闭当前配置的模块串口
	 *
	 * @return 是否成功
	 */
	@Deprecated
	public synchronized boolean SerailClose() {
		// Closes whichever device name the last setup call stored.
		if(config == null)
			return false;
		else
			return getDeviceAPI().SerailClose(config.getDeviceName()) != -1;
	}

	/**
	 * 模块上电
	 *
	 * @param module 模块
	 * @return 是否成功
	 */
    public boolean powerOn(int module) {
		// Same code-to-configuration mapping as init; success is any ModulePowerOn result other
		// than -1.
		int flag = -1;
		switch (module){
			case 2:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				try {
					config = DeviceConfiguration.builderUHFConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					config = DeviceConfiguration.builder1DConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 4:
				try {
					config = DeviceConfiguration.builderFingerprintConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 5:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
			case 6:
				try {
					config = DeviceConfiguration.builderRFIDConfiguration();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
		}
		if(config != null) {
			Log.i(TAG, "config.getDeviceName()=" + config.getDeviceName() + "  module=" + module);
			flag = getDeviceAPI().ModulePowerOn(config.getDeviceName(), module);
		}
		return flag != -1;
    }

	
	/**
	 * 模块上电（广播方式）
	 *
	 * @param module 模块
	 * @return 是否成功
	 */
	public boolean powerOn(Context context,int module) {
		// Only module 3 with a non-null context is handled; every other case returns false without
		// sending anything.
		if(context != null){
			if(module == 3){
				Intent intent = new Intent("com.rscja.action.UHF_POWER_ON");
				// setPackage makes the broadcast explicit, so only receivers in that package get
				// it.
				intent.setPackage("com.rscja.p80.customized");
				context.sendBroadcast(intent);
				try {
					// Blocks the calling thread for one second so the receiver can update the
					// status before it is read; an interrupt is printed and the read still
					// happens.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				String state = readLUhfPowerState(context);
				// Only the exact string "1" counts as powered on; null, empty or any other value
				// gives false.
				if ("1".equals(state)) return true;
			}
		}
		return false;
	}

	/**
	 * 模块下电
	 *
	 * @param module 模块
	 * @return 是否成功
	 */
	public boolean powerOff(int module) {
		// The module code is not mapped again; the device name comes from the stored config and
		// the code is passed straight through.
		if(config == null)
            return false;
        else
            return getDeviceAPI().ModulePowerOff(config.getDeviceName(), module) != -1;
	}



	/**
	 * 模块下电(广播方式)
	 *
	 * @param module 模块
	 * @return 是否成功
	 */
	public boolean powerOff(Context context, int module) {
		if(context != null){
			if(module == 3){
				// Unlike the broadcast powerOn, no status is read back: after a 100 ms pause it
				// returns true once the broadcast has been sent.
				Intent intent = new Intent("com.rscja.action.UHF_POWER_OFF");
				intent.setPackage("com.rscja.p80.customized");
				context.sendBroadcast(intent);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 模块释放
	 *
	 * @return 是否成功
	 */
    public synchronized boolean free() {
        // Releases the module named by the stored config; false when no setup call has stored one.
        if(config == null)
            return false;
        else
            return getDeviceAPI().ModuleFree(config.getDeviceName()) != -1;
    }

	/**
	 * 模块GPIO
	 *
	 * @param pin   gpio脚
	 * @param level true 传 1，false 传 0
	 */
	public void ioctl_gpio(int pin, boolean level) {
		// Addresses the pin by DeviceConfiguration.getModel() rather than the stored config, so no
		// prior init is needed.
		getDeviceAPI().ioctl_gpio(DeviceConfiguration.getModel(), pin, level ? 1 : 0);
	}

	/**
	 * 发送数据并接收返回数据
	 */
	public synchronized int sendAndReceive(byte[] sendData, byte[] receiveBuffer){
        // Null or empty arrays return -1 without a native call; otherwise the native result is
        // returned unchanged.
        if(sendData == null || sendData.length == 0 || receiveBuffer == null || receiveBuffer.length == 0)
            return -1;


		// Both lengths are taken from the arrays themselves, so receiveBuffer.length is passed as
		// the capacity.
		int result = DeviceAPI.getInstance().ModuleSendAndReceive(sendData,sendData.length,receiveBuffer,receiveBuffer.length);
		Log.d(TAG,"sendAndReceive result:" + result);
		return result;
	}


    /**
     * 发送数据
     */
    public synchronized boolean send(byte[]data){
        if(data == null || data.length == 0)
            return false;

        // Any nonzero native result, negative or positive, is logged and reported as false.
        int sendResult = DeviceAPI.getInstance().ModuleSend(data,data.length);
        if(sendResult !=  0) {
            Log.e("DeviceAPI_Module", "send() err:" + sendResult);
            return false;
        }
        return true;
    }

    /**
     * 接收返回数据
     */
	public byte[] receive(){
		// Not synchronized, unlike send, so it can run while another thread is inside a
		// synchronized method.
		return DeviceAPI.getInstance().ModuleReceive();
	}

    /**
     * 接收返回数据
     */
    public byte[] receiveEx(){
        return DeviceAPI.getInstance().ModuleReceiveEx();
    }


	/**
	 * 切换串口
	 *
	 * @param uart 串口
	 * @return 是否成功
	 */
	@Deprecated
	public boolean uartSwitch(int uart) {
		// Switches using the device name of the stored configuration.
		return getDeviceAPI().UartSwitch(config.getDeviceName(), uart) != -1;
	}

	/**
	 * 切换串口，切换前后关闭或打开北斗导航串口
	 *
	 * @param uart 串口
	 * @return 是否成功
	 */
	@Deprecated
	public synchronized boolean uartSwitch2(int uart) {
		// For uart 2 or 4 the navigation port is closed before switching; for 7 the switch happens
		// first and the port is reopened afterwards. Any other uart leaves result at -1, so false
		// is returned without a switch.
		int result = -1;
		switch (uart){
			case 2:
				try {
					BDNavigation.getInstance().setClosePort();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				result = getDeviceAPI().UartSwitch(DeviceConfiguration.getModel(), uart);
				break;
			case 4:
				try {
					BDNavigation.getInstance().setClosePort();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				result = getDeviceAPI().UartSwitch(DeviceConfiguration.getModel(), uart);
				break;
			case 7:
				result = getDeviceAPI().UartSwitch(DeviceConfiguration.getModel(), uart);
				try {
					BDNavigation.getInstance().setOpenPort();
				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				break;
		}

		return result != -1;
	}
}
