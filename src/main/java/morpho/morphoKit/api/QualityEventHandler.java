/*
 * Java proxy for a native quality-event handler. It holds a native pointer plus a flag saying
 * whether this object must free it. The public constructor creates the native object and connects
 * it to this Java instance. OnQualityEvent forwards a quality value through the native side, and
 * delete or finalization frees the native object only while ownership is held.
 */
package morpho.morphoKit.api;

public class QualityEventHandler {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected QualityEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(QualityEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: the pointer is zeroed after the first call, so later calls and finalize do
   * nothing. When this object does not own the memory, only the pointer is dropped.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_QualityEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first makes the delete below drop the pointer without freeing native
   * memory.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Native code keeps the object after this, so delete will no longer free it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ProxyMorphoKit_ClassesJNI.QualityEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ProxyMorphoKit_ClassesJNI.QualityEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void OnQualityEvent(short imageQuality) {
    ProxyMorphoKit_ClassesJNI.QualityEventHandler_OnQualityEvent(swigCPtr, this, imageQuality);
  }

  /**
   * The native object is created first, so swigCPtr is set before the director connection is made.
   */
  public QualityEventHandler() {
    this(ProxyMorphoKit_ClassesJNI.new_QualityEventHandler(), true);
    ProxyMorphoKit_ClassesJNI.QualityEventHandler_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
