/*
 * Data-source contract behind LicenseManager: local validity and path lookups, plus a Single that
 * yields license text from activation.
 */
package com.garbezo.rosetta.lib.license.repository;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

public interface ILicenseRepository {

  boolean isValid(Context context, String clientCode);

  String getLicensePath(Context context, String clientCode);

  Single<String> activate(Context context, String serial, String clientCode, String secret);
}
