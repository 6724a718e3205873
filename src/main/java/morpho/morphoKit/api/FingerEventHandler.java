/*
 * Wraps a native finger-state callback whose OnFingerEvent takes a plain int. The public
 * constructor allocates the native handler and connects it to this Java instance through
 * director_connect. The ownership methods move the right to free the native object between the
 * Java and native sides, and delete honours whichever side holds it.
 */
package morpho.morphoKit.api;

public class FingerEventHandler {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected FingerEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FingerEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_FingerEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ProxyMorphoKit_ClassesJNI.FingerEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ProxyMorphoKit_ClassesJNI.FingerEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void OnFingerEvent(int state) {
    // The state is forwarded as a raw int, and no enum conversion happens here.
    ProxyMorphoKit_ClassesJNI.FingerEventHandler_OnFingerEvent(swigCPtr, this, state);
  }

  public FingerEventHandler() {
    this(ProxyMorphoKit_ClassesJNI.new_FingerEventHandler(), true);
    // Connecting needs the pointer and owner flag that the delegated constructor has just set.
    ProxyMorphoKit_ClassesJNI.FingerEventHandler_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
