/*
 * Numbers the fingers for native code. RIGHT_THUMB is pinned to 1, so the right hand runs 1 to 5
 * and the left hand runs 6 to 10 (LEFT_LITTLE is 10). UNKNOWN_FINGER is set explicitly to 255
 * (0xff). swigValue and swigToEnum convert between constants and codes.
 */
package morpho.morphoKit.api;

public enum FingerPosition {
  RIGHT_THUMB(1),
  RIGHT_INDEX,
  RIGHT_MIDDLE,
  RIGHT_RING,
  RIGHT_LITTLE,
  LEFT_THUMB,
  LEFT_INDEX,
  LEFT_MIDDLE,
  LEFT_RING,
  LEFT_LITTLE,
  UNKNOWN_FINGER(0xff);

  public final int swigValue() {
    return swigValue;
  }

  public static FingerPosition swigToEnum(int swigValue) {
    FingerPosition[] swigValues = FingerPosition.class.getEnumConstants();
    // The fast path never matches here, because each ordinal is one below its code; 1, for
    // instance, lands on RIGHT_INDEX, whose code is 2. Every lookup therefore falls to the scan,
    // and 0 or any value other than 1 to 10 and 255 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FingerPosition swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FingerPosition.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FingerPosition() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FingerPosition(int swigValue) {
    this.swigValue = swigValue;
    // After UNKNOWN_FINGER the counter moves to 256, but no constant follows to use it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FingerPosition(FingerPosition swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
