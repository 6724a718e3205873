/*
 * Wraps a native callback object whose OnAcquisitionEvent can be overridden in Java. The public
 * constructor allocates the native handler and then calls director_connect, which hands this Java
 * instance to native code. swigReleaseOwnership and swigTakeOwnership flip the Java owner flag and
 * report it to the native side, and delete consults that flag when deciding whether to free the
 * native object.
 */
package morpho.morphoKit.api;

public class FingerAcquisitionEventHandler {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected FingerAcquisitionEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FingerAcquisitionEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_FingerAcquisitionEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete only drops the pointer and leaves the native object
    // for its other owner to free.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void OnAcquisitionEvent(FingerAcquisitionEvent pEvent) {
    // Passes the event's pointer, which is 0 when pEvent is null, together with the Java reference
    // itself.
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEventHandler_OnAcquisitionEvent(swigCPtr, this, FingerAcquisitionEvent.getCPtr(pEvent), pEvent);
  }

  public FingerAcquisitionEventHandler() {
    this(ProxyMorphoKit_ClassesJNI.new_FingerAcquisitionEventHandler(), true);
    // This must follow the this(...) call, because it reads the freshly stored swigCPtr and
    // swigCMemOwn.
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEventHandler_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
