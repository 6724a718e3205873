/*
 * Wraps a native image record: a Blob buffer, width and height as long, and resolution in DPI as
 * float. Each field is read and written through ProxyMorphoKit_ClassesJNI with the stored pointer.
 * The public constructor allocates and owns the record, and getBuffer returns a Blob wrapper
 * created without ownership, so deleting that Blob leaves the native buffer untouched.
 */
package morpho.morphoKit.api;

public class ImageData {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ImageData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ImageData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_ImageData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setBuffer(Blob value) {
    // The Blob's pointer, 0 for null, and its Java reference are both passed on.
    ProxyMorphoKit_ClassesJNI.ImageData_buffer_set(swigCPtr, this, Blob.getCPtr(value), value);
  }

  public Blob getBuffer() {
    long cPtr = ProxyMorphoKit_ClassesJNI.ImageData_buffer_get(swigCPtr, this);
    // A zero native pointer yields null. Otherwise the new Blob gets false as its owner flag, so
    // its own delete does not free the buffer.
    return (cPtr == 0) ? null : new Blob(cPtr, false);
  }

  public void setWidth(long value) {
    ProxyMorphoKit_ClassesJNI.ImageData_width_set(swigCPtr, this, value);
  }

  public long getWidth() {
    return ProxyMorphoKit_ClassesJNI.ImageData_width_get(swigCPtr, this);
  }

  public void setHeight(long value) {
    ProxyMorphoKit_ClassesJNI.ImageData_height_set(swigCPtr, this, value);
  }

  public long getHeight() {
    return ProxyMorphoKit_ClassesJNI.ImageData_height_get(swigCPtr, this);
  }

  public void setResolutionDPI(float value) {
    ProxyMorphoKit_ClassesJNI.ImageData_resolutionDPI_set(swigCPtr, this, value);
  }

  public float getResolutionDPI() {
    return ProxyMorphoKit_ClassesJNI.ImageData_resolutionDPI_get(swigCPtr, this);
  }

  public ImageData() {
    this(ProxyMorphoKit_ClassesJNI.new_ImageData(), true);
  }

}
