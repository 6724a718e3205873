/*
 * Maps the native quality markers to Java constants, with code -1 for the not-set case. swigToEnum
 * turns a native code back into a constant.
 */
package morpho.morphoKit.api;

public enum Quality {
  /**
   * The short casts widen to int codes 255 and 254.
   */
  QualitySupportedByBDBCreatorButNotSet((short)0xFF),
  QualityNotSupportedByBDBCreator((short)0xFE),
  __QualityNotSet(-1);

  public final int swigValue() {
    return swigValue;
  }

  public static Quality swigToEnum(int swigValue) {
    Quality[] swigValues = Quality.class.getEnumConstants();
    // With only three constants, codes 255, 254 and -1 all fail this range check. Lookup therefore
    // always takes the scan below, and any other code throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Quality swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Quality.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Quality() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Quality(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Quality(Quality swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
