/*
 * Mirrors native integer levels: constants without an explicit value take the next counter value,
 * so the first five are 0 to 4 and the last is -1.
 */
package morpho.morphoKit.api;

public enum ProcessedLevel {
  RawProcessedLevel,
  IntermediateProcessedLevel,
  CompleteProcessedLevel,
  EncryptedProcessedLevel,
  SignedProcessedLevel,
  __ProcessedLevelNotSet(-1);

  public final int swigValue() {
    return swigValue;
  }

  public static ProcessedLevel swigToEnum(int swigValue) {
    ProcessedLevel[] swigValues = ProcessedLevel.class.getEnumConstants();
    // Fast path for values that equal their ordinal, e.g. 2 indexes straight to
    // CompleteProcessedLevel; -1 fails the range test and is found by the loop, and unknown values
    // throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ProcessedLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ProcessedLevel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ProcessedLevel() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ProcessedLevel(int swigValue) {
    this.swigValue = swigValue;
    // Resets the counter so a constant declared after this one would continue from swigValue + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ProcessedLevel(ProcessedLevel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter in a nested class because enum constructors cannot read the enum's own
   * static fields during initialization.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
