/*
 * Unchecked base exception holding a message, numeric error code and native call stack; the
 * superclass message is never set, so getMessage returns the stored field instead.
 */
package morpho.morphoKit.api;

public class MorphoKitException extends RuntimeException {
  private String message;
  private int error;
  private String callstack;

  public MorphoKitException(String message, int error, String callstack) {
    this.message = message;
    this.error = error;
    this.callstack = callstack;
  }

  @Override
  public String getMessage() {
    return message;
  }

  public int getError() {
    return error;
  }

  public String getNativeCallStack() {
    return callstack;
  }
}
