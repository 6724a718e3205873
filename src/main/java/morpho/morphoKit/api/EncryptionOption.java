/*
 * Maps native encryption option codes to constants: NoEncryption is 0, Encryption takes 1 from the
 * SwigNext counter, and __EncryptionOptionNotSet is -1.
 */
package morpho.morphoKit.api;

public enum EncryptionOption {
  NoEncryption(0),
  Encryption,
  __EncryptionOptionNotSet(-1);

  public final int swigValue() {
    return swigValue;
  }

  public static EncryptionOption swigToEnum(int swigValue) {
    EncryptionOption[] swigValues = EncryptionOption.class.getEnumConstants();
    // 0 and 1 are resolved by this index check; -1 fails the bounds check and is found by the
    // scan; any other value, say 5, ends in IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EncryptionOption swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EncryptionOption.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EncryptionOption() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EncryptionOption(int swigValue) {
    this.swigValue = swigValue;
    // Resets the counter so that a following constant declared without a value continues from
    // swigValue+1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EncryptionOption(EncryptionOption swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
