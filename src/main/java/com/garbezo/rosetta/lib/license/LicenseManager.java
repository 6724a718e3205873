/*
 * Process-wide license facade. init stores one repository in a static instance, and getInstance
 * throws InitializationException until init has run. Validity and path queries pass straight to
 * the repository. Activation fetches license text from the repository, then writes it to the
 * license path only when the text is non-empty and no file is there yet. It emits true for a write
 * and false otherwise.
 */
package com.garbezo.rosetta.lib.license;

import android.content.Context;
import android.text.TextUtils;

import com.garbezo.rosetta.lib.exceptions.InitializationException;
import com.garbezo.rosetta.lib.license.repository.ILicenseRepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.TimeUnit;

public class LicenseManager implements ILicenseManager {

  private final static String TAG = "LicenseManager";

  private ILicenseRepository mRepository;

  private static LicenseManager mInstance = null;

  /**
   * Only the first call takes effect; later calls keep the first repository and do nothing.
   */
  public static void init(ILicenseRepository repository)
  {
    if (mInstance == null) {
      mInstance = new LicenseManager(repository);
    }
  }

  public static LicenseManager getInstance() throws InitializationException
  {
    if (mInstance == null) {
       throw new InitializationException();
    }
    return mInstance;
  }

  private LicenseManager(ILicenseRepository repository)
  {
    mRepository = repository;
  }

  @Override
  public String getLicensePath(Context context, String clientCode) {
    return mRepository.getLicensePath(context, clientCode);
  }

  @Override
  public boolean isLicenseValid(Context context, String clientCode) {
    return mRepository.isValid(context, clientCode);
  }

  @Override
  public Single<Boolean> activate(Context context, String serial, String clientCode, String secret) {

    // The repository's Single yields the license text, and flatMap turns it into a write step: an
    // empty reply or an existing file gives false, and an I/O failure arrives through onError.
    return mRepository.activate(context, serial, clientCode, secret)
            .flatMap(response -> Single.create((SingleOnSubscribe<Boolean>) emitter -> {

              try {
                File file = new File(getLicensePath(context, clientCode));

                // only write a fresh license; an existing file is never overwritten
                if (TextUtils.isEmpty(response) || file.exists()) {
                  emitter.onSuccess(false);
                } else {
                  OutputStreamWriter writer;

                  writer = new OutputStreamWriter(new FileOutputStream(file));

                  writer.write(response);
                  writer.close();

                  emitter.onSuccess(true);
                }

              } catch (Exception e) {
                emitter.onError(e);
              }
            }))
            .timeout(20L, TimeUnit.SECONDS);

  }
}
