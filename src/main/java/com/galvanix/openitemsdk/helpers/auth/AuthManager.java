package com.galvanix.openitemsdk.helpers.auth;

import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.auth.managers.BiometricCredentialStrategy;
import com.galvanix.openitemsdk.helpers.auth.managers.BiometricStrategy;
import com.galvanix.openitemsdk.helpers.auth.managers.CredentialStrategy;
import com.galvanix.openitemsdk.helpers.auth.managers.FingerprintStrategy;
import com.galvanix.openitemsdk.helpers.auth.managers.IAuthStrategy;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.Semaphore;

/**
 * AuthManager is a general-purpose class for authenticating users, providing a consistent interface to all versions of Android
 * by selecting an authentication strategy based on the device's API level.
 */
public class AuthManager implements AuthHelper.AuthenticationCallbacks {

    private static final String TAG = "AuthManager";
    /**
     * Lazily created and not synchronized, so the strategy is fixed by the first caller's API
     * level.
     */
    private static AuthManager mInstance;

    private static boolean isAuthenticating = false;

    private IAuthStrategy mStrategy;

    /**
     * One permit so only one authentication prompt runs at a time; each successful acquire needs
     * exactly one release from a callback.
     */
    private final Semaphore lock = new Semaphore(1);

    /**
     * Singleton Constructor
     *
     * @param strategy the strategy
     */
    private AuthManager(IAuthStrategy strategy) {
        this.mStrategy = strategy;
    }

    /**
     * Get the global handle to the AuthManager instance.
     *
     * @return a handle to the global instance of the AuthManager.
     */
    public static AuthManager getInstance() {

        if (mInstance == null) {

            // Above API 29 uses the biometric prompt, 29 the biometric or device-credential
            // strategy, 23 to 28 the fingerprint strategy, and below 23 the device credential
            // only.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                mInstance = new AuthManager(new BiometricStrategy());
            } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                mInstance = new AuthManager(new BiometricCredentialStrategy());
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mInstance = new AuthManager(new FingerprintStrategy());
            } else {
                mInstance = new AuthManager((new CredentialStrategy()));
            }
        }

        return mInstance;
    }

    /**
     * Authenticate the user with the selected strategy, or prompt for enrollment when no credential is set.
     *
     * @param ctx      the ctx
     * @param listener the listener
     */
    public void authenticate(final Fragment ctx, final AuthHelper.AuthenticationCallbacks listener){
        // Check for deviceSupportStatus
        int status = mStrategy.canAuthenticate(ctx);

        // Only the success status starts a prompt; an unavailable status does nothing and the
        // listener is never called.
        if (status == IAuthStrategy.AUTH_SUCCESS) {
            isAuthenticating = true;
            boolean acquired = false;
            try {
                Log.d("RemotesClick","Attempting to Acquire Authentication Lock");
                // Off the main thread, blocks until the previous prompt's callback releases the
                // lock; on the main thread, returns if a prompt is already open.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (!lock.tryAcquire()) {
                        return;
                    }
                } else {
                    lock.acquire();
                }
                acquired = true;
                Log.d("RemotesClick","Authentication Lock Acquired");
                Log.d(TAG, "authenticate: " + mStrategy.getClass());
                // The wrapper releases the lock in finally, so it is freed even if the listener
                // throws; the listener's exceptions are swallowed.
                mStrategy.authenticate(ctx, new AuthHelper.AuthenticationCallbacks() {
                    @Override
                    public void onAuthenticationComplete(boolean result) {
                        try {
                            isAuthenticating = false;
                            listener.onAuthenticationComplete(result);
                            // The timestamp is recorded after the listener runs, whatever the
                            // result is.
                            setAuthenticationTimestamp(new Date());
                        }
                        catch (Exception ignore) { }
                        finally {
                            lock.release();
                        }
                    }

                    @Override
                    public void onAuthenticationError(Exception e) {
                        try {
                            isAuthenticating = false;
                            listener.onAuthenticationError(e);
                        }
                        catch (Exception ignore) { }
                        finally {
                            lock.release();
                        }
                    }
                });
            }
            catch (Exception e) {
                if (acquired) {
                    isAuthenticating = false;
                    lock.release();
                    if (listener != null)
                        listener.onAuthenticationError(e);
                }
            }

        } else if (status == IAuthStrategy.AUTH_NONE_ENROLLED){
            // No device credential is set, so the passcode is marked as "NoAuth" and the listener
            // gets false before the enrollment dialog shows.
            OpenItemData.getInstance().setMobileAppPasscode("NoAuth");
            if(listener!= null)
                listener.onAuthenticationComplete(false);
            mStrategy.enroll(ctx);
        }
    }

    public boolean canAuthenticate(Fragment ctx)
    {
        // Returns true only for the success status; none enrolled and unavailable both give false.
        int check = mStrategy.canAuthenticate(ctx);
        return check == IAuthStrategy.AUTH_SUCCESS;
    }

    /**
     * Return the SHA-256 hash of the given data.
     *
     * @param data the data
     * @return the data hash, or null on failure
     */
    public static byte[] getHash(String data){
        try {
            MessageDigest digest =  null;
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                Crashlytics.getInstance().recordException(TAG, "[getHash] NoSuchAlgorithmException: " +  e.getMessage(), e);
            }
            // If SHA-256 is missing, digest stays null and the call throws here, which the outer
            // catch turns into a null return.
            digest.reset();
            // Uses the platform default charset, so the same string can hash differently on
            // platforms with another default.
            return digest.digest(data.getBytes());
        } catch (Exception exception){
            Crashlytics.getInstance().recordException(TAG, "[getHash] Unable to generate hash: " + exception.getMessage(), exception);
        }
        return null;
    }

    /**
     * Sets authentication time stamp.
     *
     * @param date the date derived from the current time
     */
    private void setAuthenticationTimestamp(Date date){
        // The date argument is unused; the stored timestamp is set by the data layer.
        OpenItemData.getInstance().setRemoteAuthenticationTimestamp();
    }

    /**
     * Gets authentication time stamp.
     *
     * @return the authentication time stamp
     */
    public long getAuthenticationTimestamp(){
        return OpenItemData.getInstance().getRemoteAuthenticationTimestamp();
    }

    /**
     * On authentication complete: records the timestamp and releases the lock.
     *
     * @param result true if the result is expected
     */
    @Override
    public void onAuthenticationComplete(boolean result) {
        try {
            isAuthenticating = false;
            setAuthenticationTimestamp(new Date());
        }
        catch (Exception ignore) {
        }
        finally {
            // Releases a permit whether or not this instance acquired one.
            lock.release();
        }
    }

    /**
     * On authentication error
     *
     * @param exception the exception that occurred
     */
    @Override
    public void onAuthenticationError(Exception exception) {
        try {
            isAuthenticating = false;
        }
        catch (Exception ignore) {
        }
        finally {
            lock.release();
        }
    }


    /**
     * Has the contact by device access token expired
     *
     * @return the expired or not value
     */
    public static boolean hasDeviceTokenExpired(){
        return OpenItemData.getInstance().hasContactByDeviceTokenExpired();
    }

    /**
     * Sets the timestamp for the contact by device token expiration against the device token expiration time
     */
    public static void setDeviceExpiryToken(){
        OpenItemData.getInstance().setContactByDeviceTokenTimestamp();
    }
}
