// Stand-in for Infinum Goldfinger 1.x (co.infinum:goldfinger 1.x, not served here; 2.x has another
// API): fingerprint authentication over the platform FingerprintManager, as the library does,
// without its cipher (crypto-less) mode. After cancel() no more callbacks are delivered.
package co.infinum.goldfinger;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class Goldfinger {
    private final FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private Callback activeCallback;

    private Goldfinger(Context context) {
        this.fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    public boolean hasFingerprintHardware() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprint() {
        return hasFingerprintHardware() && fingerprintManager.hasEnrolledFingerprints();
    }

    public void authenticate(Callback callback) {
        cancel();
        if (!hasFingerprintHardware()) {
            callback.onError(Error.HARDWARE_UNAVAILABLE);
            return;
        }
        activeCallback = callback;
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (activeCallback == callback) callback.onSuccess("");
            }

            @Override
            public void onAuthenticationFailed() {
                if (activeCallback == callback) callback.onError(Error.FAILURE);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (activeCallback == callback) callback.onError(toError(errorCode));
            }
        }, null);
    }

    public void cancel() {
        activeCallback = null;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private static Error toError(int errorCode) {
        switch (errorCode) {
            case FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE: return Error.HARDWARE_UNAVAILABLE;
            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT: return Error.TIMEOUT;
            case FingerprintManager.FINGERPRINT_ERROR_CANCELED: return Error.CANCELED;
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT: return Error.LOCKOUT;
            default: return Error.UNKNOWN;
        }
    }

    public abstract static class Callback {
        public abstract void onSuccess(String value);

        public abstract void onError(Error error);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Goldfinger build() {
            return new Goldfinger(context);
        }
    }
}
