/*
 * Maps native colour-space codes to constants: Y8 is 1, the next four take 2 to 5 from the
 * SwigNext counter, and __ColorSpaceNotDefined is set to -1.
 */
package morpho.morphoKit.api;

public enum ColorSpace {
  Y8(1),
  Y16LE,
  BGR24,
  RGB24,
  RGBA32,
  __ColorSpaceNotDefined(-1);

  public final int swigValue() {
    return swigValue;
  }

  public static ColorSpace swigToEnum(int swigValue) {
    ColorSpace[] swigValues = ColorSpace.class.getEnumConstants();
    // Values here are not their indexes, so swigToEnum(1) looks at Y16LE, whose value is 2, fails
    // the check and falls to the scan, which returns Y8; -1 fails the bounds check, and the scan
    // finds __ColorSpaceNotDefined.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ColorSpace swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ColorSpace.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ColorSpace() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ColorSpace(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ColorSpace(ColorSpace swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
