// Stand-in for IDEMIA MorphoKit (morpho.morphoKit.api, a vendor SDK over native code, not served
// here): the SWIG handle of the native Authenticator, which the tree names only as a parameter type of
// ProxyMorphoKit_ClassesJNI. Nothing in the app creates one.
package morpho.morphoKit.api;

public class Authenticator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Authenticator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Authenticator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
