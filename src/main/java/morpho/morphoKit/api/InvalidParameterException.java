/*
 * Signals an invalid parameter and carries a message, a numeric error code and a native call
 * stack. It passes all three to MorphoKitException and keeps its own copies, which the getters
 * return.
 */
package morpho.morphoKit.api;

public class InvalidParameterException extends MorphoKitException {
  private String message;
  private int error;
  private String callstack;

  public InvalidParameterException(String message, int error, String callstack) {
    super(message, error, callstack);
    this.message = message;
    this.error = error;
    this.callstack = callstack;
  }

  public String getMessage() {
    // Returns the copy stored here rather than the superclass's message.
    return this.message;
  }

  public int getError() {
    return this.error;
  }

  public String getNativeCallStack() {
    return this.callstack;
  }
}
