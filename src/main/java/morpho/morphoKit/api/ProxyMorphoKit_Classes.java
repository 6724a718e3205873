/*
 * Static accessors for two native size constants and a Consolidate call that passes four blobs,
 * each as handle plus wrapper with null mapped to 0, and hands wsq_leng to native code.
 */
package morpho.morphoKit.api;

public class ProxyMorphoKit_Classes {

  public static int getCANDIDATE_ID_SIZE() {
    return ProxyMorphoKit_ClassesJNI.CANDIDATE_ID_SIZE_get();
  }

  public static int getDEVICE_DEFAULT_STRING_SIZE() {
    return ProxyMorphoKit_ClassesJNI.DEVICE_DEFAULT_STRING_SIZE_get();
  }

  public static boolean Consolidate(Blob blob1, Blob blob2, Blob blob3, Blob blob4, int[] wsq_leng) {
    return ProxyMorphoKit_ClassesJNI.Consolidate(Blob.getCPtr(blob1), blob1, Blob.getCPtr(blob2), blob2, Blob.getCPtr(blob3), blob3, Blob.getCPtr(blob4), blob4, wsq_leng);
  }

}
