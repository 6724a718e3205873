/*
 * Security-specific MorphoKit exception that keeps its own copies of the message, error code and
 * native call stack, and returns them from the overridden getters.
 */
package morpho.morphoKit.api;

public class SecurityException extends MorphoKitException {
  private String message;
  private int error;
  private String callstack;

  public SecurityException(String message, int error, String callstack) {
    super(message, error, callstack);
    this.message = message;
    this.error = error;
    this.callstack = callstack;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public int getError() {
    return error;
  }

  @Override
  public String getNativeCallStack() {
    return callstack;
  }
}
