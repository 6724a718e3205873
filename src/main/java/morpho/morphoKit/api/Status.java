/*
 * Maps native result codes to Java constants: 0 for success and negative codes for two warnings.
 * swigToEnum turns a code back into a constant.
 */
package morpho.morphoKit.api;

public enum Status {
  OK(0),
  FACECODER_EXPORTED_IMAGE_SIZE_WARNING(-1),
  FACECODER_EXPORTED_IMAGE_NOHIT_WARNING(-2);

  public final int swigValue() {
    return swigValue;
  }

  public static Status swigToEnum(int swigValue) {
    Status[] swigValues = Status.class.getEnumConstants();
    // Only OK (code 0, ordinal 0) passes this check; -1 and -2 are found by the scan, and any
    // other code throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Status swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Status.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Status() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Status(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Status(Status swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
