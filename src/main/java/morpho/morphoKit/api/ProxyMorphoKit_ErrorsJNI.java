package morpho.morphoKit.api;

@SuppressWarnings("serial")
public class ProxyMorphoKit_ErrorsJNI {
	/**
	 * This class calling the SWIG function.
	 * SWIG function allow the Java to call the MorphoKit APIs which are developed by c++. 
	 *
	 */
	
  public final static native int MKIT_ACQUSITION_NO_DEVICES_get();
  /**
   * Each getter reads a status constant defined in native code rather than fixing the value in
   * Java. Compare results against these getters and do not hardcode the numbers.
   */
  public final static native int MKIT_INTERNAL_ERROR_get();
  public final static native int MKIT_INVALID_PARAMETER_get();
  public final static native int MKIT_LICENCE_ERROR_get();
  public final static native int MKIT_NOT_IMPLEMENTED_get();
  public final static native int MKIT_NULL_PARAMETER_get();
  /**
   * The value that marks success. Other codes signal a failure.
   */
  public final static native int MKIT_OK_get();
  public final static native int MKIT_TEMPLATE_COMPRESSION_ERROR_get();
  public final static native int MKIT_VALUE_OUT_OF_BOUND_get();
}
