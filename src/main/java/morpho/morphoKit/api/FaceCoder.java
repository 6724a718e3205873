/*
 * Wraps a native face coder: the instance's native pointer travels with every call, and the face
 * template format is a get/set pair stored natively. The extraction methods take a raw frame with
 * its size, a ColorSpace, a roll angle and an encryption option as a plain short. Results come
 * back in a caller-created Blob and int arrays, with an int or Status return value. The native
 * object is freed once by delete, called explicitly or from finalize.
 */
package morpho.morphoKit.api;

public class FaceCoder {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FaceCoder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FaceCoder obj) {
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
    // The ownership flag is cleared before the native delete and the pointer is zeroed after it,
    // so any repeated call does nothing.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_FaceCoder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FaceCoder() {
    this(ProxyMorphoKit_ClassesJNI.new_FaceCoder(), true);
  }

  public FaceTemplateFormat getTemplateFormat() {
    return FaceTemplateFormat.swigToEnum(ProxyMorphoKit_ClassesJNI.FaceCoder_getTemplateFormat(swigCPtr, this));
  }

  public void setTemplateFormat(FaceTemplateFormat format) {
    ProxyMorphoKit_ClassesJNI.FaceCoder_setTemplateFormat(swigCPtr, this, format.swigValue());
  }

  public int enroll(byte[] frame, long width, long height, ColorSpace colorSpace, float rollAngle, short encryptionOption, Blob template, int[] templateQuality) {
    return ProxyMorphoKit_ClassesJNI.FaceCoder_enroll(swigCPtr, this, frame, width, height, colorSpace.swigValue(), rollAngle, encryptionOption, Blob.getCPtr(template), template, templateQuality);
  }

/**
compute quality of input template
**/
  public int getTemplateQuality(Blob template, int[] templateQuality, double[] matchScore) {
    // Unlike the static Coder.getTemplateQuality, this goes through the face coder's own native
    // pointer and also fills a double array with a match score.
    return ProxyMorphoKit_ClassesJNI.FaceCoder_getTemplateQuality(swigCPtr, this, Blob.getCPtr(template), template, templateQuality, matchScore);
  }

/**
extract template for match only
**/
  public int extractForMatch(byte[] frame, long frameWidth, long frameHeight, ColorSpace colorSpace, float rollAngle, short encryptionOption, Blob template, int[] templateQuality) {
    return ProxyMorphoKit_ClassesJNI.FaceCoder_extractForMatch(swigCPtr, this, frame, frameWidth, frameHeight, colorSpace.swigValue(), rollAngle, encryptionOption, Blob.getCPtr(template), template, templateQuality);
  }

/**
extract template for enrolment
**/
  public Status extractForEnroll(byte[] frame, long frameWidth, long frameHeight, ColorSpace colorSpace, float rollAngle, short encryptionOption, Blob template, int[] templateQuality, Blob enrollmentFrame) {
    // The native int is turned into a Status through swigToEnum, which throws
    // IllegalArgumentException for a code with no constant; a second Blob, enrollmentFrame, is
    // passed alongside the template.
    return Status.swigToEnum(ProxyMorphoKit_ClassesJNI.FaceCoder_extractForEnroll(swigCPtr, this, frame, frameWidth, frameHeight, colorSpace.swigValue(), rollAngle, encryptionOption, Blob.getCPtr(template), template, templateQuality, Blob.getCPtr(enrollmentFrame), enrollmentFrame));
  }

/**
activate image export
**/
  public void activateImageExport(boolean active) {
    ProxyMorphoKit_ClassesJNI.FaceCoder_activateImageExport(swigCPtr, this, active);
  }

}
