/*
 * Holds three descriptor strings for an acquisition device, product, software and sensor, in a
 * native object. The public constructor passes the strings to native allocation and owns the
 * result. Each getter reads one string back through ProxyMorphoKit_ClassesJNI using the stored
 * pointer, which is 0 once delete has run.
 */
package morpho.morphoKit.api;

public class IAcquisitionDeviceDescriptor {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IAcquisitionDeviceDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAcquisitionDeviceDescriptor obj) {
    // A null descriptor maps to pointer 0 for native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees the native object only when this wrapper owns it, and then zeroes the pointer so
    // repeat calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProxyMorphoKit_ClassesJNI.delete_IAcquisitionDeviceDescriptor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IAcquisitionDeviceDescriptor(String productDescriptor, String softwareDescriptor, String sensorDescriptor) {
    this(ProxyMorphoKit_ClassesJNI.new_IAcquisitionDeviceDescriptor(productDescriptor, softwareDescriptor, sensorDescriptor), true);
  }

  public String getProductDescriptor() {
    return ProxyMorphoKit_ClassesJNI.IAcquisitionDeviceDescriptor_getProductDescriptor(swigCPtr, this);
  }

  public String getSoftwareDescriptor() {
    return ProxyMorphoKit_ClassesJNI.IAcquisitionDeviceDescriptor_getSoftwareDescriptor(swigCPtr, this);
  }

  public String getSensorDescriptor() {
    return ProxyMorphoKit_ClassesJNI.IAcquisitionDeviceDescriptor_getSensorDescriptor(swigCPtr, this);
  }

}
