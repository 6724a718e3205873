/*
 * Java side of a SWIG director for enrolment events: once constructed, it is connected to its
 * native peer so native code can call back into this object, and OnEnrolmentEvent forwards an
 * event code to the native implementation. Ownership of the native object can be moved between the
 * Java and native sides.
 */
package morpho.morphoKit.api;

public class EnrolmentEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EnrolmentEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EnrolmentEventHandler obj) {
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
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_EnrolmentEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership before calling delete, so only the Java pointer is cleared and the native
   * object is not freed from here.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ProxyMorphoKit_ClassesJNI.EnrolmentEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ProxyMorphoKit_ClassesJNI.EnrolmentEventHandler_change_ownership(this, swigCPtr, true);
  }

  public void OnEnrolmentEvent(int event) {
    ProxyMorphoKit_ClassesJNI.EnrolmentEventHandler_OnEnrolmentEvent(swigCPtr, this, event);
  }

  public EnrolmentEventHandler() {
    this(ProxyMorphoKit_ClassesJNI.new_EnrolmentEventHandler(), true);
    // Connects the director as soon as the pointer is set, passing along the current ownership
    // flag.
    ProxyMorphoKit_ClassesJNI.EnrolmentEventHandler_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
