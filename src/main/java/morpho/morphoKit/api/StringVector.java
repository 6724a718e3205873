/*
 * Java proxy for a native vector of strings. It offers size, capacity, reserve, add, get, set and
 * clear, each forwarded with the native pointer. Sizes are longs while get and set take int
 * indices. The proxy frees the native vector on delete or finalization when it owns it.
 */
package morpho.morphoKit.api;

public class StringVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls are no-ops because the pointer is zeroed; a non-owning proxy never frees the
   * native vector.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(ProxyMorphoKit_ClassesJNI.new_StringVector__SWIG_0(), true);
  }

  /**
   * n is passed straight to the native constructor, so the vector's starting contents are fixed
   * there.
   */
  public StringVector(long n) {
    this(ProxyMorphoKit_ClassesJNI.new_StringVector__SWIG_1(n), true);
  }

  public long size() {
    return ProxyMorphoKit_ClassesJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return ProxyMorphoKit_ClassesJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    ProxyMorphoKit_ClassesJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return ProxyMorphoKit_ClassesJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    ProxyMorphoKit_ClassesJNI.StringVector_clear(swigCPtr, this);
  }

  /**
   * Appends at the end, so the new string's index is the previous size().
   */
  public void add(String x) {
    ProxyMorphoKit_ClassesJNI.StringVector_add(swigCPtr, this, x);
  }

  /**
   * Index i is an int, while size() returns a long, so callers convert when looping to size().
   */
  public String get(int i) {
    return ProxyMorphoKit_ClassesJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    ProxyMorphoKit_ClassesJNI.StringVector_set(swigCPtr, this, i, val);
  }

}
