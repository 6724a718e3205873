/*
 * Wraps a native image callback whose OnImageEvent can be overridden in Java to receive image
 * bytes with a size, a status and an acquisition type. The public constructor allocates the native
 * handler and then connects it to this instance. swigReleaseOwnership and swigTakeOwnership decide
 * which side frees the native object, and delete and swigDirectorDisconnect honour that choice.
 */
package morpho.morphoKit.api;

public class ImageEventHandler {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ImageEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImageEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_ImageEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Giving up ownership first makes delete only zero the pointer and leave the native handler
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ProxyMorphoKit_ClassesJNI.ImageEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ProxyMorphoKit_ClassesJNI.ImageEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void OnImageEvent(byte[] pImage, int pSize, int pStatus, int pAcquisitionType) {
    // The array and the three ints are forwarded unchanged, so any agreement between pSize and the
    // array length is left to the native side.
    ProxyMorphoKit_ClassesJNI.ImageEventHandler_OnImageEvent(swigCPtr, this, pImage, pSize, pStatus, pAcquisitionType);
  }

  public ImageEventHandler() {
    this(ProxyMorphoKit_ClassesJNI.new_ImageEventHandler(), true);
    // Must run after the delegated constructor has stored the pointer and owner flag it passes
    // along.
    ProxyMorphoKit_ClassesJNI.ImageEventHandler_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
