package morpho.morphoKit.api;

/**
 * Native record holding an id and a boolean result. Accessors pass the current address, so after
 * delete() they pass 0.
 */
public class Candidate2 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Candidate2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Candidate2 obj) {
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
    // Zero means already released, so repeated calls do nothing.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_Candidate2(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(String value) {
    ProxyMorphoKit_ClassesJNI.Candidate2_Id_set(swigCPtr, this, value);
  }

  public String getId() {
    return ProxyMorphoKit_ClassesJNI.Candidate2_Id_get(swigCPtr, this);
  }

  public void setResult(boolean value) {
    ProxyMorphoKit_ClassesJNI.Candidate2_Result_set(swigCPtr, this, value);
  }

  public boolean getResult() {
    return ProxyMorphoKit_ClassesJNI.Candidate2_Result_get(swigCPtr, this);
  }

  public Candidate2() {
    // The new object owns its native memory and frees it on delete() or finalization.
    this(ProxyMorphoKit_ClassesJNI.new_Candidate2(), true);
  }

}
