/*
 * Holds the application context taken from the constructor argument and offers setters that take a
 * preference key with an integer, string or boolean value.
 */
package com.garbezo.openitemcore.lib;

import android.content.Context;

public class RemoteConfigManager {

    private Context mCtx;

    public RemoteConfigManager(Context ctx){
        // Keeping the application context rather than the argument means an Activity passed in is
        // not held.
        mCtx = ctx.getApplicationContext();
    }

    public void setIntegerValue(String prefKey, Integer intVal){

    }

    public void setStringValue(String prefKey, String strVal){

    }
    public void setBooleanValue(String prefKey, Boolean boolVal){

    }
}
