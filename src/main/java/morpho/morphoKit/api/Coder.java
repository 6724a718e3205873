/*
 * Wraps a native coder object: every call passes the stored native pointer, together with this
 * object, to ProxyMorphoKit_ClassesJNI, so all settings and results live on the native side.
 * Template format, coder algorithm and juvenile mode are get/set pairs, and their enums cross the
 * boundary as ints through swigValue and swigToEnum. The enrol methods pass raw frame bytes, a
 * caller-created Blob and int arrays to the native call and return its int result. The native
 * object is freed at most once by delete, whether that is called directly or from finalize.
 */
package morpho.morphoKit.api;

public class Coder {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Coder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Coder obj) {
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
   * Call manually to release memory that has been taken by this object before the GC does it
   */
  public synchronized void delete() {
    // The ownership flag is cleared before the native delete and the pointer is zeroed afterwards,
    // so a later call, such as finalize after an explicit delete, finds 0 and frees nothing twice;
    // objects built with cMemoryOwn false only lose their pointer.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_Coder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Coder() {
    this(ProxyMorphoKit_ClassesJNI.new_Coder(), true);
  }

  public TemplateFormat getTemplateFormat() {
    return TemplateFormat.swigToEnum(ProxyMorphoKit_ClassesJNI.Coder_getTemplateFormat(swigCPtr, this));
  }

  public void setTemplateFormat(TemplateFormat format) {
    ProxyMorphoKit_ClassesJNI.Coder_setTemplateFormat(swigCPtr, this, format.swigValue());
  }

  public CoderAlgorithm getCoderAlgorithm() {
    return CoderAlgorithm.swigToEnum(ProxyMorphoKit_ClassesJNI.Coder_getCoderAlgorithm(swigCPtr, this));
  }

  public void setCoderAlgorithm(CoderAlgorithm coderAlgorithm) {
    ProxyMorphoKit_ClassesJNI.Coder_setCoderAlgorithm(swigCPtr, this, coderAlgorithm.swigValue());
  }

  public boolean getJuvenileMode() {
    return ProxyMorphoKit_ClassesJNI.Coder_getJuvenileMode(swigCPtr, this);
  }

  public void setJuvenileMode(boolean mode) {
    ProxyMorphoKit_ClassesJNI.Coder_setJuvenileMode(swigCPtr, this, mode);
  }

  public int enroll(byte[] frame, long width, long height, short option, Blob template, int[] templateQuality) {
    return ProxyMorphoKit_ClassesJNI.Coder_enroll(swigCPtr, this, frame, width, height, option, Blob.getCPtr(template), template, templateQuality);
  }

  public int enrollConsolidated(byte[] frame1, byte[] frame2, byte[] frame3, long frameWidth, long frameHeight, short option, Blob template, int[] templateQuality, int[] frameIndexes) {
    return ProxyMorphoKit_ClassesJNI.Coder_enrollConsolidated(swigCPtr, this, frame1, frame2, frame3, frameWidth, frameHeight, option, Blob.getCPtr(template), template, templateQuality, frameIndexes);
  }

/**
compute and return quality of input template
**/
  public static short getTemplateQuality(Blob iso) {
    // This method is static and passes no coder pointer, so its result cannot depend on any coder
    // instance's format or algorithm settings; a null Blob reaches native code as pointer 0.
    return ProxyMorphoKit_ClassesJNI.Coder_getTemplateQuality(Blob.getCPtr(iso), iso);
  }

/**
check the quality of composite templates
**/
  public static short getCompositeTemplateQuality(Blob compositeIso, short option, int fingerValues) {
    return ProxyMorphoKit_ClassesJNI.Coder_getCompositeTemplateQuality(Blob.getCPtr(compositeIso), compositeIso, option, fingerValues);
  }

}
