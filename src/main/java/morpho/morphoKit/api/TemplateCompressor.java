/*
 * Java proxy for a native template compressor. It turns a template blob into a compressed blob and
 * back, writing into an output blob the caller supplies. The native object is created by the
 * constructor and freed on delete or finalization while owned.
 */
package morpho.morphoKit.api;

public class TemplateCompressor {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TemplateCompressor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TemplateCompressor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: after the first call the zeroed pointer skips the body.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_TemplateCompressor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TemplateCompressor() {
    this(ProxyMorphoKit_ClassesJNI.new_TemplateCompressor(), true);
  }

  /**
   * Output goes into templateOut, so the caller creates that Blob before the call; templateFormat
   * is passed as a plain int.
   */
  public void compress(Blob in, int templateFormat, Blob templateOut) {
    ProxyMorphoKit_ClassesJNI.TemplateCompressor_compress(swigCPtr, this, Blob.getCPtr(in), in, templateFormat, Blob.getCPtr(templateOut), templateOut);
  }

  /**
   * Writes the result into the caller-supplied out Blob rather than returning a new one.
   */
  public void decompress(Blob templateIn, Blob out) {
    ProxyMorphoKit_ClassesJNI.TemplateCompressor_decompress(swigCPtr, this, Blob.getCPtr(templateIn), templateIn, Blob.getCPtr(out), out);
  }

}
