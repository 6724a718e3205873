/*
 * Wraps one SharedPreferences file named AppPreferences in a lazily built singleton with typed put
 * and get helpers. Whichever getInstance overload runs first builds the instance, from the SDK
 * context or from a passed context; later calls reuse it and ignore any context. Every put commits
 * before returning. Only getBoolean and getUUID check that a key exists before reading it.
 */
package com.galvanix.openitemsdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.UUID;

/* Example Usage - Write
 *
 * AppPreferences.getInstance().putInt("MY_INT_KEY", 3);
 * AppPreferences.getInstance().putString("MY_STR_KEY", "Hello World");
 *
 * Example Usage - Read
 *
 * int   myInt      = AppPreferences.getInstance().getInt("MY_INT_KEY", -1);
 * String myString  = AppPreferences.getInstance().getString("MY_STR_KEY", "");
 *
 */
public class AppPreferences {

	/*           App Startup              */
	/**********************************************/
	public static final String C_AppPreferences = "AppPreferences";

	private SharedPreferences _sharedPreferences;
	private static AppPreferences _instance = null;

	/*             App Startup Lifecycle   */
	/**********************************************/
	private AppPreferences(SharedPreferences defaultSharedPreferences) {
		_sharedPreferences = defaultSharedPreferences;
	}

	public static AppPreferences getInstance() {
		// If OpenItemSDK has no context yet, no instance is made and null is returned, so callers
		// must check for null or use getBooleanSafely.
		if (_instance == null) {
			Context context = OpenItemSDK.getContext();
			if (context != null) {
				// Mode 0 is Context.MODE_PRIVATE.
				_instance = new AppPreferences(context.getSharedPreferences(
						C_AppPreferences, 0));
			}
		}
		return _instance;
	}

	/**
	 * Throws on a null context instead of failing later inside getSharedPreferences; once an
	 * instance exists, a call has no effect.
	 */
	public static void init(Context context) throws Exception {
		if (context == null) {
			throw new Exception("NullContextException");
		}
		getInstance(context);
	}

	public static AppPreferences getInstance(Context context) {
		if (_instance == null) {
			_instance = new AppPreferences(context.getSharedPreferences(
					C_AppPreferences, 0));
		}
		return _instance;
	}

	/*                Typed Functions      */
	/**********************************************/
	public void clearAll() {
		// Removes every key in the file at once and commits before returning.
		_sharedPreferences.edit().clear().commit();
	}
	public boolean contains(String key){
		return(_sharedPreferences.contains(key));
	}
	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = _sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Returns defaultVal instead of throwing when no instance can be made; for example,
	 * getBooleanSafely("k", true) gives true before any context is set.
	 */
	public static boolean getBooleanSafely(String key, boolean defaultVal) {
		AppPreferences appPreferences = getInstance();
		if (appPreferences == null) {
			return defaultVal;
		}
		return appPreferences.getBoolean(key, defaultVal);
	}
	
	public boolean getBoolean(String key, boolean defaultVal) {
		if (_sharedPreferences == null || !_sharedPreferences.contains(key)) {
			return defaultVal;
		}
		return _sharedPreferences.getBoolean(key, defaultVal);
	}

	public void putInt(String key, int value) {
		SharedPreferences.Editor editor = _sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public int getInt(String key, int defaultVal) {
		return _sharedPreferences.getInt(key, defaultVal);
	}

	public void putLong(String key, long value) {
		SharedPreferences.Editor editor = _sharedPreferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public long getLong(String key, long defaultVal) {
		return _sharedPreferences.getLong(key, defaultVal);
	}

	public void putString(String key, String value) {
		SharedPreferences.Editor editor = _sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public String getString(String key, String defaultVal) {
		return _sharedPreferences.getString(key, defaultVal);
	}

	/**
	 * A missing key, or a stored null or empty string, yields defaultVal; any other text goes to
	 * UUID.fromString, which throws IllegalArgumentException when it is not in UUID form.
	 */
	public UUID getUUID(String key, UUID defaultVal) {
		UUID uuid = defaultVal;
		if (_sharedPreferences.contains(key)) {
			String uuidStr = _sharedPreferences.getString(key, null);
			if (StringHelper.isNullOrEmpty(uuidStr)) {
				uuid = defaultVal;
			} else {
				uuid = UUID.fromString(uuidStr);
			}
		}
		return uuid;
	}
}
