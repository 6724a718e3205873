/*
 * Java proxy for a native WSQ image codec. compress and decompress pass blobs and image parameters
 * to the native side and return its int result. The native object is freed on delete or
 * finalization while owned.
 */
package morpho.morphoKit.api;

public class WSQ {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected WSQ(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WSQ obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_WSQ(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WSQ() {
    this(ProxyMorphoKit_ClassesJNI.new_WSQ(), true);
  }

  /**
   * Writes into the caller-supplied outBuffer and returns the native int result unchanged.
   */
  public int compress(Blob img, long imgWidth, long imgHeight, long pixelSize, Blob outBuffer) {
    return ProxyMorphoKit_ClassesJNI.WSQ_compress(swigCPtr, this, Blob.getCPtr(img), img, imgWidth, imgHeight, pixelSize, Blob.getCPtr(outBuffer), outBuffer);
  }

  /**
   * The dim and pix arrays go straight to the native call alongside the input and output blobs,
   * and its int result is returned unchanged.
   */
  public int decompress(Blob in, long[] dim, long[] pix, Blob out) {
    return ProxyMorphoKit_ClassesJNI.WSQ_decompress(swigCPtr, this, Blob.getCPtr(in), in, dim, pix, Blob.getCPtr(out), out);
  }

}
