/*
 * Wraps a native quality scorer with the same ownership rule as the other wrappers: delete() frees
 * the native object only when owned and only once. compute takes image bytes either alone or with
 * explicit width and height, lets native code write the score into the caller's int array, and
 * returns the native status value.
 */
package morpho.morphoKit.api;

public class Nfiq2 {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Nfiq2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Nfiq2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_Nfiq2(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Nfiq2() {
    this(ProxyMorphoKit_ClassesJNI.new_Nfiq2(), true);
  }

  /**
   * qualityScore is an output array filled by native code, while the returned int is the native
   * call's result.
   */
  public int compute(byte[] buffer, long width, long height, int[] qualityScore) {
    return ProxyMorphoKit_ClassesJNI.Nfiq2_compute__SWIG_0(swigCPtr, this, buffer, width, height, qualityScore);
  }

  public int compute(byte[] buffer, int[] qualityScore) {
    return ProxyMorphoKit_ClassesJNI.Nfiq2_compute__SWIG_1(swigCPtr, this, buffer, qualityScore);
  }

}
