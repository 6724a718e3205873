/*
 * Maps native template-format codes to Java constants. Each Sagem constant copies the code of the
 * Morpho constant before it, so two names share one code. Unlisted constants count up from the
 * last value, and swigToEnum looks a code up in declaration order.
 */
package morpho.morphoKit.api;

public enum TemplateFormat {
  Morpho_CFV(0),
  /**
   * The alias constructor copies Morpho_CFV's code 0 and sets the counter to 1.
   */
  Sagem_CFV(Morpho_CFV),
  Morpho_PkMat(1),
  Sagem_PKMAT(Morpho_PkMat),
  Morpho_PkCompV2(2),
  Sagem_PKCOMPV2(Morpho_PkCompV2),
  Morpho_PkLite(3),
  ANSI_378(10),
  ANSI_378_2009(11),
  ISO_19794_2(20),
  ISO_19794_2_CF_NS(21),
  ISO_19794_2_CF_CS(22),
  ISO_19794_2_2011(23);

  public final int swigValue() {
    return swigValue;
  }

  public static TemplateFormat swigToEnum(int swigValue) {
    TemplateFormat[] swigValues = TemplateFormat.class.getEnumConstants();
    // Aliases push ordinals past codes, so only code 0 hits here. For code 1, index 1 is Sagem_CFV
    // with code 0, and the scan returns Morpho_PkMat. Because each Morpho constant is declared
    // first, the scan returns it and never its Sagem alias.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TemplateFormat swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TemplateFormat.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TemplateFormat() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TemplateFormat(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TemplateFormat(TemplateFormat swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
