/*
 * Stores a message, an int error code and a native call stack string, handing them to
 * MorphoKitException and keeping private copies for its getters.
 */
package morpho.morphoKit.api;

public class FileException extends MorphoKitException
{
	public FileException(String message, int error, String callstack) 
	{
		super(message, error, callstack);
		this.message = message;
		this.error = error;
		this.callstack = callstack;
	}
	
	public String getMessage() 
	{
		return message;
	}
	
	public int getError()
	{
		return error;
	}

	public String getNativeCallStack()
	{
		return callstack;
	}
	
	private String message;
	private int error;
	private String callstack;
}
