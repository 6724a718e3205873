/*
 * Maps native coder algorithm codes to constants: V6 is set to 0, and V9 and V10 take 1 and 2 from
 * the SwigNext counter, which each constructor advances as the constants are created in order.
 */
package morpho.morphoKit.api;

public enum CoderAlgorithm {
  V6(0),
  V9,
  V10;

  public final int swigValue() {
    return swigValue;
  }

  public static CoderAlgorithm swigToEnum(int swigValue) {
    CoderAlgorithm[] swigValues = CoderAlgorithm.class.getEnumConstants();
    // Fast path when the constant at that index carries that value, so 2 gives V10; otherwise a
    // linear scan runs, then IllegalArgumentException is thrown.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CoderAlgorithm swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CoderAlgorithm.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CoderAlgorithm() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CoderAlgorithm(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CoderAlgorithm(CoderAlgorithm swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
