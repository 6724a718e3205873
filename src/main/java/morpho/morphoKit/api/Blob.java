package morpho.morphoKit.api;

/**
 * Java handle to a native Blob. swigCPtr holds the native address, and swigCMemOwn says whether
 * delete() frees that memory.
 */
public class Blob {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Blob(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Blob obj) {
    // A null Blob is passed to native calls as address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /*
   * Is called automatically by the GC, no need to call it manually
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Call manually to release memory that has been taken by the template before the GC does it
   */
  public synchronized void delete() {
    // Zero marks a released or null handle, so a second delete(), or finalize after delete(), does
    // nothing.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // Ownership is cleared before the native free, so the same memory is never freed twice.
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_Blob(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected static long[] cArrayUnwrap(Blob[] arrayWrapper) {
    long[] cArray = new long[arrayWrapper.length];
    for(int i = 0; i < arrayWrapper.length; i++)
      cArray[i] = getCPtr(arrayWrapper[i]);
    return cArray;
  }

  /**
   * Every wrapper gets the same ownership flag. When it is true, each element frees its own native
   * memory on delete().
   */
  protected static Blob[] cArrayWrap(long[] cArray, boolean cMemoryOwn) {
    Blob[] arrayWrapper = new Blob[cArray.length];
    for(int i = 0; i < cArray.length; i++)
      arrayWrapper[i] = new Blob(cArray[i], cMemoryOwn);
    return arrayWrapper;
  }

  /**
   * An empty constructor
   */
  public Blob() {
    this(ProxyMorphoKit_ClassesJNI.new_Blob__SWIG_0(), true);
  }

  /**
   * This constructor will fill the internal data buffer with the input data
   * The corresponding memory will be allocated
   */
  public Blob(byte[] data) {
    this(ProxyMorphoKit_ClassesJNI.new_Blob__SWIG_1(data), true);
  }

  /**
   * Copy constructor
   */
  public Blob(Blob blob) {
    this(ProxyMorphoKit_ClassesJNI.new_Blob__SWIG_2(getCPtr(blob), blob), true);
  }

  /**
   * Set the data arrays. An internal copy will be made
   */
  public void setData(byte[] data) {
    ProxyMorphoKit_ClassesJNI.Blob_setData(swigCPtr, this, data);
  }

  /**
   * Get the internal data
   */
  public byte[] getData() {
    return ProxyMorphoKit_ClassesJNI.Blob_getData(swigCPtr, this);
  }

}
