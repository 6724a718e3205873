/*
 * Exposes native image conversion through an owned native converter. GetImageInfo inspects a Blob
 * and returns a newly owned ImageInfo. ConvertToRAW fills a caller-supplied ImageData from a Blob
 * and a ColorSpace, and ConvertToBMP fills an ImageData from a slice of a byte array. Outputs are
 * written in place, and the int results come straight from native code.
 */
package morpho.morphoKit.api;

public class ImageConverter {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ImageConverter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImageConverter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_ImageConverter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ImageConverter() {
    this(ProxyMorphoKit_ClassesJNI.new_ImageConverter(), true);
  }

  public ImageInfo GetImageInfo(Blob buffer) {
    // The result is wrapped with ownership, so deleting the returned ImageInfo frees its native
    // object.
    return new ImageInfo(ProxyMorphoKit_ClassesJNI.ImageConverter_GetImageInfo(swigCPtr, this, Blob.getCPtr(buffer), buffer), true);
  }

  public int ConvertToRAW(Blob buffer, ColorSpace color, ImageData raw) {
    // color.swigValue() is read in Java, so a null color throws NullPointerException before any
    // native call, while a null buffer or raw becomes pointer 0.
    return ProxyMorphoKit_ClassesJNI.ImageConverter_ConvertToRAW(swigCPtr, this, Blob.getCPtr(buffer), buffer, color.swigValue(), ImageData.getCPtr(raw), raw);
  }

  public int ConvertToBMP(byte[] input, int inputOffset, int length, ImageData itOutput) {
    // The array, offset and length go through unchanged, and Java checks neither the range nor a
    // null array.
    return ProxyMorphoKit_ClassesJNI.ImageConverter_ConvertToBMP(swigCPtr, this, input, inputOffset, length, ImageData.getCPtr(itOutput), itOutput);
  }
}
