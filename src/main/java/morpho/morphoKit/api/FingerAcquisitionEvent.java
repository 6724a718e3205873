/*
 * Wraps a native event record holding two flags, fake finger detected and moist finger detected,
 * behind a raw pointer. Each getter and setter forwards that pointer and this object to
 * ProxyMorphoKit_ClassesJNI. The public constructor allocates a native instance and takes
 * ownership of it, so delete, whether called directly or from finalize, frees it.
 */
package morpho.morphoKit.api;

public class FingerAcquisitionEvent {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected FingerAcquisitionEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FingerAcquisitionEvent obj) {
    // A null object maps to pointer 0, so callers can pass null straight into native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees at most once. The owner flag is cleared before the native delete and the pointer is
    // zeroed after it, so a second call, such as finalize after an explicit delete, does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_FingerAcquisitionEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFake_finger_detected(boolean value) {
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEvent_fake_finger_detected_set(swigCPtr, this, value);
  }

  public boolean getFake_finger_detected() {
    return ProxyMorphoKit_ClassesJNI.FingerAcquisitionEvent_fake_finger_detected_get(swigCPtr, this);
  }

  public void setMoist_finger_detected(boolean value) {
    ProxyMorphoKit_ClassesJNI.FingerAcquisitionEvent_moist_finger_detected_set(swigCPtr, this, value);
  }

  public boolean getMoist_finger_detected() {
    return ProxyMorphoKit_ClassesJNI.FingerAcquisitionEvent_moist_finger_detected_get(swigCPtr, this);
  }

  public FingerAcquisitionEvent() {
    this(ProxyMorphoKit_ClassesJNI.new_FingerAcquisitionEvent(), true);
  }

}
