/*
 * Runs one trigger attempt as a pipeline of optional validation, a trigger strategy with retries,
 * and an optional failover strategy. doTrigger checks the remote ID and runs validation, whose
 * result map is merged into the remote's extras before _doTrigger starts. Trigger errors are
 * logged into the remote, retried up to mRetries times with a one-second or throttle-length delay,
 * and then passed to _doFailover. The retry counter is a field of this instance and is reset
 * whenever the retry handler is set up. RemoteStrategyFactory chooses which strategies and retry
 * count go into each instance.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnspecifiedRemoteIDException;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.ITriggerStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.IValidationStrategy;
import com.galvanix.accesscontrol.repositories.AppRepository;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.TimeUnit;

public class RemoteStrategy {
    private final static String TAG = "RemoteStrategy";

    public final static String PARAM_BARCODE = "Barcode";
    public final static String PARAM_IMAGE = "PhotoData";

    public enum RemoteType {
        Online,
        OnlineBarcode,
        Bluetooth,
        BluetoothWithOnlineFailover,
        BluetoothBarcode,
        Authentication,
        VisitorCheckin
    }
    /**
     * A throttle wait longer than this sends the error straight to failover when a failover
     * strategy exists; shorter waits are sat out before retrying.
     */
    public static final int THROTTLE_THRESHOLD_MS = 2000;

    private IValidationStrategy mValidationStrategy;
    private ITriggerStrategy mTriggerStrategy;
    private ITriggerStrategy mFailoverStrategy;
    /**
     * Number of retries after the first failed trigger run; it stays 0 unless set, which means no
     * retries.
     */
    private int mRetries;
    /** Current Retry attempts **/
    private int mRetryAttempts=0;

    @Override
    public String toString() {
        // The failover line uses toString rather than getTag; each missing strategy prints as an
        // empty value.
        return    "-------------------\n" +
                "Validation Strategy: " + (mValidationStrategy == null ? "" : mValidationStrategy.getTag()) + "\n" +
                "Trigger Strategy: " + (mTriggerStrategy == null ? "" : mTriggerStrategy.getTag()) + "\n" +
                "Fail over Strategy: " + (mFailoverStrategy == null ? "" : mFailoverStrategy.toString()) + "\n" +
                "-------------------";
    }

    public int getRetries() {
        return mRetries;
    }

    public Single<RemoteTriggerResult> doTrigger(Context context, Remote remote) {
        // Checked before validation, so a null or empty ID fails without running any strategy.
        if (StringHelper.isNullOrEmpty(remote.getRemoteID())) {
            return Single.error(new UnspecifiedRemoteIDException());
        }

        Log.d(TAG, "Preform Trigger\n" + toString());

        if (mValidationStrategy != null) {
            Log.d(TAG, "Preform Validation Strategy: " + mValidationStrategy.getTag());

            remote.log("Preforming Validation Strategy: " + mValidationStrategy.getTag());

            // Captured when doTrigger is called, not when the Single is subscribed, so the logged
            // validation duration counts from that call.
            long currentTime = System.currentTimeMillis();

            // Validation errors are logged and then passed on unchanged; they bypass the retry and
            // failover in _doTrigger, so a failed validation ends the request.
            return mValidationStrategy.doValidation(context, remote)
                    .doOnError(e -> {
                        if (e instanceof CompositeException) {
                            CompositeException composite = (CompositeException) e;

                            for (Throwable exception : composite.getExceptions()) {
                                remote.log("Validation Exception: " + exception.toString());
                            }
                        } else {
                            remote.log("Validation Exception: " + e.toString());
                        }
                    })
                    .flatMap(results -> {
                        // The results go into the extras before the trigger runs, so the trigger
                        // strategy can read them; a key already present is overwritten.
                        for (String key : results.keySet())
                            remote.addExtra(key, results.get(key));

                        remote.log("Validation Duration: " + (System.currentTimeMillis() - currentTime));

                        return _doTrigger(context, remote);
                    });
        }

        return _doTrigger(context, remote);
    }

    private Single<RemoteTriggerResult> _doTrigger(Context context, Remote remote) {
        // Returned directly, so this error skips the retry and failover steps below.
        if (mTriggerStrategy == null) {
            return Single.error(new Exception("Trigger Strategy Not Provided"));
        }

        Log.d(TAG, "Preform Trigger Strategy: " + mTriggerStrategy.getTag());

        remote.log("Preform Trigger Strategy: " + mTriggerStrategy.getTag());

        return mTriggerStrategy.Trigger(context, remote)
                .doOnError(e -> {
                    Log.d("RemoteTriggerException", "Trigger Exception: " + e.toString());

                    if (e instanceof CompositeException) {
                        CompositeException composite = (CompositeException) e;

                        for (Throwable exception : composite.getExceptions()) {
                            remote.log("Trigger Exception: " + exception.toString());
                        }
                    } else {
                        remote.log("Trigger Exception: " + e.toString());
                    }
                })
                .retryWhen(flowable -> {
                    // Reset each time the retry handler is set up, which happens once per
                    // subscription; all retries of that subscription share the count.
                    mRetryAttempts = 0;
                    return flowable.flatMapSingle(e -> {
                        Log.d(TAG, "Trigger Exception: " + e);

                        // Example with mRetries 2: the first failure becomes attempt 1 and waits
                        // one second, the second failure becomes attempt 2, and the third failure
                        // emits the error, which goes on to failover, giving at most three trigger
                        // runs.
                        if (mRetryAttempts < getRetries()) {
                            mRetryAttempts++;

                            Log.d(TAG, "Retry Attempt: " + mRetryAttempts + " - " + remote.getTag());
                            remote.log("Retry Attempt: " + mRetryAttempts);

                            if (e instanceof BleScanException) {
                                BleScanException scanException = (BleScanException) e;
                                // Reason code for a throttled scan
                                if (scanException.getReason() == 2147483646) {
                                    // Remaining throttle time, e.g. a suggested retry date 5000 ms
                                    // ahead gives 5000.
                                    long throttledTime = scanException.getRetryDateSuggestion().getTime() - System.currentTimeMillis();

                                    // With a failover strategy and 5000 ms left, the error is
                                    // emitted at once, skipping the remaining retries; without
                                    // one, or with 2000 ms or less left, the code waits out the
                                    // positive remaining time before retrying.
                                    if (mFailoverStrategy != null && throttledTime > THROTTLE_THRESHOLD_MS) {
                                        return Single.error(e);
                                    } else {
                                        Log.d(TAG, "Unthrottled Exception: " + throttledTime);
                                        if (throttledTime > 0) {
                                            remote.log("Scan Throttle: " + throttledTime);
                                            return Single.timer(throttledTime, TimeUnit.MILLISECONDS);
                                        }
                                    }
                                }
                            }

                            Log.d("RemoteTrigger", "Retry Trigger");

                            // The timer's emission makes retryWhen subscribe to the trigger again;
                            // an error returned from this handler stops retrying and passes that
                            // error downstream.
                            return Single.timer(1, TimeUnit.SECONDS);
                        } else {
                            return Single.error(e);
                        }
                    });
                })
                .onErrorResumeNext(e -> {
                    Log.d("RemoteTrigger", "Preform Trigger Failover");
                    return _doFailover(context, remote, e);
                });
    }

    private Single<RemoteTriggerResult> _doFailover(Context context, Remote remote, Throwable e) {
        if (mFailoverStrategy != null) {
            // Refresh the stored contact data before failing over
            AppRepository.getContactByDeviceToken().subscribe((result, error) -> {
                if (result != null && result.JSONObjectResult != null && result.Error == null) {
                    AppData.getInstance().parse(result.JSONObjectResult);
                }
            });

            Log.d(TAG, "Preforming Failover Strategy: " + mFailoverStrategy.getTag());
            remote.log("Preforming Failover Strategy: " + mFailoverStrategy.getTag());

            // Records the primary path as a 500 outcome, with the duration so far, before the
            // failover runs.
            LogHelper.log(remote.getTransactionID().toString(),500,"TriggerMode: " + remote.getRemoteTypeIdentifier(),"RemoteTrigger", remote.getStackTrace() + " \n Duration: " + remote.getDuration());

            // The failover trigger runs once, with no validation and no retry.
            return mFailoverStrategy.Trigger(context, remote);
        } else {
            return Single.error(e);
        }
    }

    public void setTriggerStrategy(ITriggerStrategy trigger) {
        mTriggerStrategy = trigger;
    }

    public void setValidationStrategy(IValidationStrategy validation) {
        mValidationStrategy = validation;
    }

    public void setFailoverStrategy(ITriggerStrategy trigger) {
        mFailoverStrategy = trigger;
    }

    public void setRetryAttempts(int attempts) {
        mRetries = attempts;
    }

    /**
     * Every setter mutates the single RemoteStrategy made in the constructor, and build returns
     * that same instance.
     */
    public static class Builder {
        private RemoteStrategy mTransaction;

        public Builder() {
            mTransaction = new RemoteStrategy();
        }

        public Builder setTriggerStrategy(ITriggerStrategy trigger) {
            mTransaction.setTriggerStrategy(trigger);
            return this;
        }

        public Builder setValidationStrategy(IValidationStrategy validation) {
            mTransaction.setValidationStrategy(validation);
            return this;
        }

        public Builder setFailoverStrategy(ITriggerStrategy failover) {
            mTransaction.setFailoverStrategy(failover);
            return this;
        }

        public Builder setRetryAttempts(int retries) {
            mTransaction.setRetryAttempts(retries);
            return this;
        }

        public RemoteStrategy build() {
            return mTransaction;
        }
    }
}
