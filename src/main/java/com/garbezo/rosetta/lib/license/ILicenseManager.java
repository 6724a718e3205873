/*
 * Contract for checking, locating and activating a client's license; in LicenseManager, activate
 * emits whether a new license file was written.
 */
package com.garbezo.rosetta.lib.license;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

public interface ILicenseManager {

  boolean isLicenseValid(Context context, String clientCode);

  String getLicensePath(Context context, String clientCode);

  Single<Boolean> activate(Context context, String serial, String clientCode, String secret);
}
