/*
 * Numbers image formats for native code in declaration order. RAW is pinned to 0, so each code
 * equals its ordinal: BMP is 1, WSQ_Image is 9 and UNSUPPORTED is 12. swigValue gives a constant's
 * code, and swigToEnum maps a code back to its constant.
 */
package morpho.morphoKit.api;

public enum ImageFormat {
  RAW(0),
  BMP,
  JPG,
  JPG2000,
  JPG2000_FP,
  PNG,
  GIF,
  TIFF,
  PNM,
  WSQ_Image,
  RAS,
  PGX,
  UNSUPPORTED;

  public final int swigValue() {
    return swigValue;
  }

  public static ImageFormat swigToEnum(int swigValue) {
    ImageFormat[] swigValues = ImageFormat.class.getEnumConstants();
    // Because codes equal ordinals, every code from 0 to 12 resolves here by direct index without
    // the scan. Any other value misses both paths and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ImageFormat swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ImageFormat.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ImageFormat() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ImageFormat(int swigValue) {
    this.swigValue = swigValue;
    // RAW sets the counter to 1, and each implicit constant after it takes and increments it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ImageFormat(ImageFormat swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
