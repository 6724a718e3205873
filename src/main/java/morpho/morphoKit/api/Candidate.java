package morpho.morphoKit.api;

/**
 * Native record holding an id and an integer score. Accessors pass the current address, so after
 * delete() they pass 0.
 */
public class Candidate {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Candidate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Candidate obj) {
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
        ProxyMorphoKit_ClassesJNI.delete_Candidate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(String value) {
    ProxyMorphoKit_ClassesJNI.Candidate_Id_set(swigCPtr, this, value);
  }

  public String getId() {
    return ProxyMorphoKit_ClassesJNI.Candidate_Id_get(swigCPtr, this);
  }

  public void setScore(int value) {
    ProxyMorphoKit_ClassesJNI.Candidate_Score_set(swigCPtr, this, value);
  }

  public int getScore() {
    return ProxyMorphoKit_ClassesJNI.Candidate_Score_get(swigCPtr, this);
  }

  public Candidate() {
    // The new object owns its native memory and frees it on delete() or finalization.
    this(ProxyMorphoKit_ClassesJNI.new_Candidate(), true);
  }

}
