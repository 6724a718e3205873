/*
 * Gives integrity choices native int codes: NoIntegrity is 0, Integrity follows as 1, and
 * __IntegrityOptionNotSet is pinned to -1. swigValue and swigToEnum convert between constants and
 * codes.
 */
package morpho.morphoKit.api;

public enum IntegrityOption {
  NoIntegrity(0),
  Integrity,
  __IntegrityOptionNotSet(-1);

  public final int swigValue() {
    return swigValue;
  }

  public static IntegrityOption swigToEnum(int swigValue) {
    IntegrityOption[] swigValues = IntegrityOption.class.getEnumConstants();
    // Codes 0 and 1 match their ordinals and resolve by index. -1 fails the range test and is
    // found by the scan, and any other value throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (IntegrityOption swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + IntegrityOption.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private IntegrityOption() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private IntegrityOption(int swigValue) {
    this.swigValue = swigValue;
    // After __IntegrityOptionNotSet the counter resets to 0, but no later constant reads it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private IntegrityOption(IntegrityOption swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
