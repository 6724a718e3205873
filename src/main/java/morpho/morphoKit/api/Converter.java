/*
 * Wraps a native template converter: each method passes this object's native pointer, passes
 * template Blobs as pointer plus object and passes TemplateFormat values as ints to
 * ProxyMorphoKit_ClassesJNI, returning the native int result, except exportTemplate, which returns
 * nothing. Arrays of Blobs are flattened into arrays of native pointers by Blob.cArrayUnwrap
 * before the call. The native object is released once through delete, called explicitly or from
 * finalize.
 */
package morpho.morphoKit.api;

public class Converter {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Converter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Converter obj) {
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
    // Clearing the ownership flag first and zeroing the pointer afterwards means repeated calls,
    // such as finalize after an explicit delete, free the native object only once.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_Converter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Converter() {
    this(ProxyMorphoKit_ClassesJNI.new_Converter(), true);
  }

  public int getNumberOfFingerTemplates(Blob standardTemplate, TemplateFormat templateFormat) {
    return ProxyMorphoKit_ClassesJNI.Converter_getNumberOfFingerTemplates(swigCPtr, this, Blob.getCPtr(standardTemplate), standardTemplate, templateFormat.swigValue());
  }

  public int split(Blob standardTemplate, TemplateFormat templateFormat, Blob[] standardTemplateBuffer) {
    // cArrayUnwrap reads each element's pointer and turns null elements into 0; a null array or a
    // null templateFormat throws NullPointerException before native code runs.
    return ProxyMorphoKit_ClassesJNI.Converter_split(swigCPtr, this, Blob.getCPtr(standardTemplate), standardTemplate, templateFormat.swigValue(), Blob.cArrayUnwrap(standardTemplateBuffer));
  }

  public int merge(Blob[] standardTemplateBuffer, int missedTemplate, TemplateFormat templateFormat, Blob standardTemplate) {
    return ProxyMorphoKit_ClassesJNI.Converter_merge(swigCPtr, this, Blob.cArrayUnwrap(standardTemplateBuffer), missedTemplate, templateFormat.swigValue(), Blob.getCPtr(standardTemplate), standardTemplate);
  }

  public int import_(Blob standardTemplate, TemplateFormat templateFormat, short encryptionOption, Blob encOrEncInner) {
    return ProxyMorphoKit_ClassesJNI.Converter_import_(swigCPtr, this, Blob.getCPtr(standardTemplate), standardTemplate, templateFormat.swigValue(), encryptionOption, Blob.getCPtr(encOrEncInner), encOrEncInner);
  }

  public void exportTemplate(Blob plainOrEnc, short encryptionOption, Blob standardTemplate, TemplateFormat templateFormat) {
    ProxyMorphoKit_ClassesJNI.Converter_exportTemplate(swigCPtr, this, Blob.getCPtr(plainOrEnc), plainOrEnc, encryptionOption, Blob.getCPtr(standardTemplate), standardTemplate, templateFormat.swigValue());
  }

  public int convert(Blob standardTemplate, TemplateFormat templateFormat, short encryptionOption, Blob oldOrNewStandard, TemplateFormat newTemplateFormat) {
    // Two formats are passed, the source format after standardTemplate and the target format last,
    // each reduced to its swigValue.
    return ProxyMorphoKit_ClassesJNI.Converter_convert(swigCPtr, this, Blob.getCPtr(standardTemplate), standardTemplate, templateFormat.swigValue(), encryptionOption, Blob.getCPtr(oldOrNewStandard), oldOrNewStandard, newTemplateFormat.swigValue());
  }

}
