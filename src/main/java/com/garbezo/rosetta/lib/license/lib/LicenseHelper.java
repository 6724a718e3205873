/*
 * Locates a client's license file in the app-specific external Downloads directory, named after
 * the client code, and counts a license as valid whenever that file exists. getLicense returns
 * null when that directory is unavailable, and getLicensePath turns that null into an empty
 * string.
 */
package com.garbezo.rosetta.lib.license.lib;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class LicenseHelper {

  public final static String TAG = "LicenseHelper";

  public static boolean isLicenseValid(Context context, String clientCode) {

    if (context == null || TextUtils.isEmpty(clientCode)) {
      return false;
    }

    File license = getLicense(context, clientCode);

    return license != null && license.exists();
  }

  public static File getLicense(Context context, String clientCode) {
    String mFilename = getFilename(context, clientCode);

    if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) != null) {
      return new File(context.getExternalFilesDir(
        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + mFilename);
    }

    return null;
  }

  public static String getFilename(Context context, String clientCode) {
    // For client code "abc" the name is "abc-license.base64"; the context is not used.
    return String.format("%s-license.base64", clientCode);
  }

  public static String getLicensePath(Context context, String clientCode) {

    File license = getLicense(context, clientCode);

    if (license != null) {
      return license.getAbsolutePath();
    }

    return "";
  }
}
