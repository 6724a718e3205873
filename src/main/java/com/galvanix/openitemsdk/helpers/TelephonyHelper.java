/*
 * Ends an active phone call and reports whether the device has a telephony radio. It reads system
 * services from the SDK's shared context or from a context the caller supplies. On API 28 and
 * later, endCall goes through TelecomManager; on earlier releases it reaches the internal
 * ITelephony binder by reflection. Failures on either path go to the optional EndCallErrorListener
 * instead of being thrown.
 */
package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.galvanix.openitemsdk.OpenItemSDK;

import java.lang.reflect.Method;

public class TelephonyHelper {

    /**
     * Called with the exception when ending a call fails, on the same thread that called endCall,
     * because no step of endCall is asynchronous.
     */
    public interface EndCallErrorListener {
        void onEndCallError(Exception e);
    }

    /**
     * Get whether the platform supports calling
     */
    public static boolean isCallingSupported() {
        Context context = OpenItemSDK.getContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // PHONE_TYPE_NONE means there is no voice radio, so any other phone type counts as
            // supporting calls.
            return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        }
        return true;
    }

    /**
     * Stop an ongoing call
     * @param callback receives any error raised while ending the call
     */
    public static void endCall(Context context, EndCallErrorListener callback) {

        try {
            if (BuildHelper.getSDKVersion() >= Build.VERSION_CODES.P) {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);

                // When no call is in progress, nothing happens and no callback fires; a false
                // return from endCall is turned into a new exception for the listener.
                if (telecomManager.isInCall()) {
                    // This api requires Android 9
                    if (!telecomManager.endCall()) {
                        if (callback != null) {
                            callback.onEndCallError(new Exception("Failed to End Call."));
                        }
                    }
                }
            }
            else {
                // Reach the internal ITelephony service through reflection
                String serviceManagerName = "android.os.ServiceManager";
                String serviceManagerNativeName = "android.os.ServiceManagerNative";
                String telephonyName = "com.android.internal.telephony.ITelephony";
                Class<?> telephonyClass;
                Class<?> telephonyStubClass;
                Class<?> serviceManagerClass;
                Class<?> serviceManagerNativeClass;
                Method telephonyEndCall;
                Object telephonyObject;
                Object serviceManagerObject;
                telephonyClass = Class.forName(telephonyName);
                // Treats the first public nested class of ITelephony as its Stub, the class that
                // holds the static asInterface method.
                telephonyStubClass = telephonyClass.getClasses()[0];
                serviceManagerClass = Class.forName(serviceManagerName);
                serviceManagerNativeClass = Class.forName(serviceManagerNativeName);
                Method getServiceMethod = serviceManagerClass.getMethod(
                        "getService", String.class);
                Method tempInterfaceMethod = serviceManagerNativeClass.getMethod(
                        "asInterface", IBinder.class);
                Binder tmpBinder = new Binder();
                tmpBinder.attachInterface(null, "fake");
                serviceManagerObject = tempInterfaceMethod.invoke(null, tmpBinder);
                // Looks up the binder registered under the service name "phone".
                IBinder retbinder = (IBinder) getServiceMethod.invoke(serviceManagerObject, "phone");
                Method serviceMethod = telephonyStubClass.getMethod("asInterface", IBinder.class);
                // Stub.asInterface wraps that binder in an ITelephony proxy, and endCall is then
                // invoked on it with no arguments.
                telephonyObject = serviceMethod.invoke(null, retbinder);
                telephonyEndCall = telephonyClass.getMethod("endCall");
                telephonyEndCall.invoke(telephonyObject);
            }
        }
        catch(Exception e) {
            if (callback != null) {
                callback.onEndCallError(e);
            }
        }
    }

}
