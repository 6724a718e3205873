/*
 * Maps the native biometric purpose codes to Java constants: each constant carries an int code,
 * and swigToEnum turns a code back into a constant. The shared SwigNext counter gives constants
 * without an explicit value the previous value plus one, so declaration order fixes the codes.
 */
package morpho.morphoKit.api;

public enum Purpose {
  VerifyPurpose(0),
  IdentifyPurpose,
  EnrollPurpose,
  EnrollForVerificationOnlyPurpose,
  EnrollForIdentificationOnlyPurpose,
  AuditPurpose,
  __PurposeNotSet(-1);

  public final int swigValue() {
    return swigValue;
  }

  public static Purpose swigToEnum(int swigValue) {
    Purpose[] swigValues = Purpose.class.getEnumConstants();
    // Fast path: IdentifyPurpose through AuditPurpose count up from VerifyPurpose(0), so codes 0
    // to 5 equal their ordinals. Code 3 hits index 3 at once, while -1 fails the range check and
    // falls through to the linear scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Purpose swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Purpose.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Purpose() {
    // Implicit codes read and bump the counter, so IdentifyPurpose gets 1 after VerifyPurpose(0)
    // set it to 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Purpose(int swigValue) {
    this.swigValue = swigValue;
    // Resets the counter so the next implicit constant continues from this explicit value.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Purpose(Purpose swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
