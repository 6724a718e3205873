// Stand-in for Infinum Goldfinger 1.x (co.infinum:goldfinger 1.x, not served here; 2.x has another
// API): why a fingerprint authentication did not succeed.
package co.infinum.goldfinger;

public enum Error {
    HARDWARE_UNAVAILABLE,
    TIMEOUT,
    CANCELED,
    LOCKOUT,
    FAILURE,
    UNKNOWN
}
