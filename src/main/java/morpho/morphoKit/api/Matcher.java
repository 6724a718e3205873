/*
 * Wraps a native matcher object behind the handle in swigCPtr, and each instance method passes
 * that handle plus this wrapper to a JNI binding, returning its int result. Records are inserted,
 * deleted by serial, looked up, counted and listed, and probe records or templates are identified
 * against the stored set, which fills a caller-supplied candidate object. The native object is
 * freed at most once by delete(), which finalize() also calls as a fallback.
 */
package morpho.morphoKit.api;

public class Matcher {
  /**
   * True while this wrapper must free the native object; delete() clears it before freeing, so a
   * repeated call cannot free twice.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Matcher(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to handle 0, so callers can pass null where native code accepts a null
   * pointer.
   */
  protected static long getCPtr(Matcher obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and finalize() cannot both free the object; the handle is
   * zeroed even when not owned, so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_Matcher(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Matcher() {
    this(ProxyMorphoKit_ClassesJNI.new_Matcher__SWIG_0(), true);
  }

  public Matcher(long maximumSize) {
    this(ProxyMorphoKit_ClassesJNI.new_Matcher__SWIG_1(maximumSize), true);
  }

  public int insert(Record record) {
    // The wrapper is passed along with its handle, which keeps the Java object reachable while the
    // native call runs.
    return ProxyMorphoKit_ClassesJNI.Matcher_insert(swigCPtr, this, Record.getCPtr(record), record);
  }

  public int Delete(String serial) {
    return ProxyMorphoKit_ClassesJNI.Matcher_Delete(swigCPtr, this, serial);
  }

  public int clear() {
    return ProxyMorphoKit_ClassesJNI.Matcher_clear(swigCPtr, this);
  }

  public int numberOfRecords() {
    return ProxyMorphoKit_ClassesJNI.Matcher_numberOfRecords(swigCPtr, this);
  }

  public Record find(String serial) {
    // The returned Record is created as owner of the native result, so deleting or finalizing it
    // frees that result.
    return new Record(ProxyMorphoKit_ClassesJNI.Matcher_find(swigCPtr, this, serial), true);
  }

  /**
   * The overloads differ only in candidate type, and each type selects its own native entry point.
   */
  public int identifyRecord(Record record, Candidate candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyRecord__SWIG_0(swigCPtr, this, Record.getCPtr(record), record, Candidate.getCPtr(candidate), candidate);
  }

  public int identifyRecord(Record record, Candidate2 candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyRecord__SWIG_1(swigCPtr, this, Record.getCPtr(record), record, Candidate2.getCPtr(candidate), candidate);
  }

  public int identifyTemplate(Blob template, Candidate candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyTemplate__SWIG_0(swigCPtr, this, Blob.getCPtr(template), template, Candidate.getCPtr(candidate), candidate);
  }

  public int identifyTemplate(Blob template, Candidate2 candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyTemplate__SWIG_1(swigCPtr, this, Blob.getCPtr(template), template, Candidate2.getCPtr(candidate), candidate);
  }

  public int identifyFaceTemplate(Blob template, Candidate2 candidate) {
    return ProxyMorphoKit_ClassesJNI.Matcher_identifyFaceTemplate(swigCPtr, this, Blob.getCPtr(template), template, Candidate2.getCPtr(candidate), candidate);
  }

  public int getLastMatchingScore() {
    return ProxyMorphoKit_ClassesJNI.Matcher_getLastMatchingScore(swigCPtr, this);
  }

  public int getMatchingThreshold() {
    return ProxyMorphoKit_ClassesJNI.Matcher_getMatchingThreshold(swigCPtr, this);
  }

  public void setMatchingThreshold(int threshold) {
    ProxyMorphoKit_ClassesJNI.Matcher_setMatchingThreshold(swigCPtr, this, threshold);
  }

  public String[] getRecordIds() {
    return ProxyMorphoKit_ClassesJNI.Matcher_getRecordIds(swigCPtr, this);
  }

}
