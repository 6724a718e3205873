/*
 * Holds a colour space and an image format in a native object as plain ints. Setters convert
 * constants with swigValue, and getters turn the stored int back into a constant with swigToEnum.
 * The public constructor allocates and owns the record, and ImageConverter.GetImageInfo also
 * returns owned instances of it.
 */
package morpho.morphoKit.api;

public class ImageInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ImageInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImageInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_ImageInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setImageColor(ColorSpace value) {
    // A null value throws NullPointerException at swigValue before anything reaches native code.
    ProxyMorphoKit_ClassesJNI.ImageInfo_imageColor_set(swigCPtr, this, value.swigValue());
  }

  public ColorSpace getImageColor() {
    return ColorSpace.swigToEnum(ProxyMorphoKit_ClassesJNI.ImageInfo_imageColor_get(swigCPtr, this));
  }

  public void setImageFormat(ImageFormat value) {
    ProxyMorphoKit_ClassesJNI.ImageInfo_imageFormat_set(swigCPtr, this, value.swigValue());
  }

  public ImageFormat getImageFormat() {
    // If the native field holds a code with no ImageFormat constant, swigToEnum throws
    // IllegalArgumentException.
    return ImageFormat.swigToEnum(ProxyMorphoKit_ClassesJNI.ImageInfo_imageFormat_get(swigCPtr, this));
  }

  public ImageInfo() {
    this(ProxyMorphoKit_ClassesJNI.new_ImageInfo(), true);
  }

}
