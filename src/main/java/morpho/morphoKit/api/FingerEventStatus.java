/*
 * Maps finger-guidance states to native int codes. MK_UNKNOWN_FINGER_EVENT is pinned to -1, and
 * each later constant takes the previous code plus one, so MK_NO_FINGER is 0 and MK_LIVE_OK is 11.
 * swigValue reads a constant's code, and swigToEnum turns a code back into a constant.
 */
package morpho.morphoKit.api;

public enum FingerEventStatus {
  MK_UNKNOWN_FINGER_EVENT(-1),
  MK_NO_FINGER,
  MK_MOVE_FINGER_UP,
  MK_MOVE_FINGER_DOWN,
  MK_MOVE_FINGER_LEFT,
  MK_MOVE_FINGER_RIGHT,
  MK_PRESS_FINGER_HARDER,
  MK_LATENT,
  MK_REMOVE_FINGER,
  MK_FINGER_OK,
  MK_FINGER_DETECTED,
  MK_FINGER_MISPLACED,
  MK_LIVE_OK;

  public final int swigValue() {
    return swigValue;
  }

  public static FingerEventStatus swigToEnum(int swigValue) {
    FingerEventStatus[] swigValues = FingerEventStatus.class.getEnumConstants();
    // The fast path indexes by ordinal, but here ordinals run one ahead of codes. Code 3, for
    // example, lands on MK_MOVE_FINGER_DOWN (code 2), fails the check, and the scan below then
    // finds MK_MOVE_FINGER_LEFT.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FingerEventStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code outside -1 to 11 ends here.
    throw new IllegalArgumentException("No enum " + FingerEventStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FingerEventStatus() {
    // Takes the shared counter and bumps it, which relies on the constants being built in
    // declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FingerEventStatus(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value resets the counter, so the constants after it continue from value plus
    // one.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FingerEventStatus(FingerEventStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
