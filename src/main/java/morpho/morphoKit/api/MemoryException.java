/*
 * Unchecked error for memory failures that stores the message, numeric error code and native call
 * stack itself and returns those stored values from its overridden getters.
 */
package morpho.morphoKit.api;

public class MemoryException extends MorphoKitException {
    private String message;
    private int error;
    private String callstack;

    public MemoryException(String message, int error, String callstack) {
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
