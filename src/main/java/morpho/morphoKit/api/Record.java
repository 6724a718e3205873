/*
 * Java proxy for a native record that holds an id, two indexed lists of templates and a payload
 * blob. Fingerprint-style and face templates are kept in separate lists, each with its own add,
 * remove, count, get and id calls. Every call passes the native pointer held here, and blobs cross
 * as their own native pointers. delete or finalization frees the native record when this proxy
 * owns it.
 */
package morpho.morphoKit.api;

public class Record {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected Record(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Record obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Safe to call twice: a zeroed pointer skips the body, and native memory is freed only while
   * ownership is held.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_Record(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Record(String id) {
    this(ProxyMorphoKit_ClassesJNI.new_Record__SWIG_0(id), true);
  }

  public Record() {
    this(ProxyMorphoKit_ClassesJNI.new_Record__SWIG_1(), true);
  }

  /**
   * Builds a new owned native record from src's pointer, so deleting src later leaves this copy
   * alone.
   */
  public Record(Record src) {
    this(ProxyMorphoKit_ClassesJNI.new_Record__SWIG_2(Record.getCPtr(src), src), true);
  }

  public void setId(String id) {
    ProxyMorphoKit_ClassesJNI.Record_setId(swigCPtr, this, id);
  }

  public String getId() {
    return ProxyMorphoKit_ClassesJNI.Record_getId(swigCPtr, this);
  }

  /**
   * The blob's native pointer is passed along with the Java blob, keeping it reachable for the
   * length of the call.
   */
  public void addTemplate(short morphoSoFormat, Blob templateBlob) {
    ProxyMorphoKit_ClassesJNI.Record_addTemplate(swigCPtr, this, morphoSoFormat, Blob.getCPtr(templateBlob), templateBlob);
  }

  /**
   * Position indexes the same list that numberOfTemplates counts; face templates use their own
   * list and index.
   */
  public void removeTemplate(long position) {
    ProxyMorphoKit_ClassesJNI.Record_removeTemplate(swigCPtr, this, position);
  }

  public int numberOfTemplates() {
    return ProxyMorphoKit_ClassesJNI.Record_numberOfTemplates(swigCPtr, this);
  }

  /**
   * The returned Blob owns its native memory, so the caller's delete or its finalization frees it.
   */
  public Blob getTemplate(long index) {
    return new Blob(ProxyMorphoKit_ClassesJNI.Record_getTemplate(swigCPtr, this, index), true);
  }

  public short getTemplateId(long index) {
    return ProxyMorphoKit_ClassesJNI.Record_getTemplateId(swigCPtr, this, index);
  }

  public void addFaceTemplate(short morphoSoFormat, Blob templateBlob) {
    ProxyMorphoKit_ClassesJNI.Record_addFaceTemplate(swigCPtr, this, morphoSoFormat, Blob.getCPtr(templateBlob), templateBlob);
  }

  public void removeFaceTemplate(long position) {
    ProxyMorphoKit_ClassesJNI.Record_removeFaceTemplate(swigCPtr, this, position);
  }

  public int numberOfFaceTemplates() {
    return ProxyMorphoKit_ClassesJNI.Record_numberOfFaceTemplates(swigCPtr, this);
  }

  /**
   * Like getTemplate, but reads the face list and returns an owned Blob.
   */
  public Blob getFaceTemplate(long index) {
    return new Blob(ProxyMorphoKit_ClassesJNI.Record_getFaceTemplate(swigCPtr, this, index), true);
  }

  public short getFaceTemplateId(long index) {
    return ProxyMorphoKit_ClassesJNI.Record_getFaceTemplateId(swigCPtr, this, index);
  }

  public void setPayLoad(Blob payLoad) {
    ProxyMorphoKit_ClassesJNI.Record_setPayLoad(swigCPtr, this, Blob.getCPtr(payLoad), payLoad);
  }

  /**
   * Each call wraps a new owned Blob, so two calls give two proxies that each free their own
   * native object.
   */
  public Blob getPayLoad() {
    return new Blob(ProxyMorphoKit_ClassesJNI.Record_getPayLoad(swigCPtr, this), true);
  }

}
