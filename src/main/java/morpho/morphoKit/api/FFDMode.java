/*
 * Maps native FFD mode codes 0 to 4 to constants: FFD_MODE_DISABLED is set to 0, and the other
 * four take 1 to 4 from the SwigNext counter.
 */
package morpho.morphoKit.api;

public enum FFDMode {
  FFD_MODE_DISABLED(0),
  FFD_MODE_DEFAULT,
  FFD_MODE_LOW,
  FFD_MODE_MEDIUM,
  FFD_MODE_HIGH;

  public final int swigValue() {
    return swigValue;
  }

  public static FFDMode swigToEnum(int swigValue) {
    FFDMode[] swigValues = FFDMode.class.getEnumConstants();
    // Because each constant's value equals its index, every code from 0 to 4 is resolved by this
    // check; any other code reaches the scan and then the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FFDMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FFDMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FFDMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FFDMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FFDMode(FFDMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
