/*
 * Maps native face template format codes to constants: INNER is 0, and MOC takes 1 from the
 * SwigNext counter, which the constructors below advance in declaration order.
 */
package morpho.morphoKit.api;

public enum FaceTemplateFormat {
  INNER(0),
  MOC;

  public final int swigValue() {
    return swigValue;
  }

  public static FaceTemplateFormat swigToEnum(int swigValue) {
    FaceTemplateFormat[] swigValues = FaceTemplateFormat.class.getEnumConstants();
    // Both values match their indexes, so 0 and 1 return here; any other code is scanned for and
    // then rejected with IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FaceTemplateFormat swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FaceTemplateFormat.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FaceTemplateFormat() {
    // Takes the counter's current value, then increments it for the next constant.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FaceTemplateFormat(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FaceTemplateFormat(FaceTemplateFormat swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
