/*
 * Connects the Java proxy classes to the native library through one static gateway. Loading the
 * class runs the native module initializer once, before any member can be used. The five public
 * non-native methods are callbacks that native code invokes to reach Java handler objects. Every
 * other member is a native entry point: instance operations take the object's native address as a
 * long plus its Java proxy, constructors return a new address, and the delete functions free one.
 * Because every native method is static, all state lives on the native side behind those
 * addresses.
 */
package morpho.morphoKit.api;

@SuppressWarnings("serial")
public class ProxyMorphoKit_ClassesJNI {

  /**
   * This class calling the SWIG function.
   * SWIG function allow the Java to call the MorphoKit APIs which are developed by c++. 
   *
   */
	
  static {
    // Runs exactly once, when the JVM initializes this class, so it precedes any director
    // connection or other native call made through it. If the native symbol cannot be resolved,
    // class initialization fails, and every later use of the class throws NoClassDefFoundError
    // instead of retrying.
    swig_module_init();
  }

  /**
   * Native code calls this when a finger event fires and passes the Java handler that was
   * connected to the native director. The status int is forwarded unchanged, so its meaning is
   * whatever the native side reports. If jself were null, the NullPointerException would be raised
   * in this thread and propagate back into the native caller.
   */
  public static void SwigDirector_FingerEventHandler_OnFingerEvent(FingerEventHandler jself, int status) {
    jself.OnFingerEvent(status);
  }

  /**
   * Enrolment callback entry: the single int is handed to the handler untouched, with no
   * validation or mapping on the Java side.
   */
  public static void SwigDirector_EnrolmentEventHandler_OnEnrolmentEvent(EnrolmentEventHandler jself, int d) {
    jself.OnEnrolmentEvent(d);
  }

  /**
   * Quality callback entry: the value arrives as a short and is passed on as a short, so any range
   * limits come from the native side, not from here.
   */
  public static void SwigDirector_QualityEventHandler_OnQualityEvent(QualityEventHandler jself, short q) {
    jself.OnQualityEvent(q);
  }

  /**
   * Image callback entry: the byte array and the three ints are forwarded positionally in the same
   * order they arrive. No copy is made here, so the handler receives the very array the native
   * layer supplied.
   */
  public static void SwigDirector_ImageEventHandler_OnImageEvent(ImageEventHandler jself, byte[] arg0, int arg1, int arg2, int i) {
    jself.OnImageEvent(arg0, arg1, arg2, i);
  }

  public static void SwigDirector_FingerAcquisitionEventHandler_OnAcquisitionEvent(FingerAcquisitionEventHandler jself, long arg0) {
	  // The event reaches Java only as a raw native address, so a new FingerAcquisitionEvent proxy
	  // is built around it on every call. The false flag is passed in the ownership position of
	  // the usual SWIG proxy constructor, so this proxy is not the one expected to free the event.
	  // The handler should therefore read the event's fields during the call instead of relying on
	  // it afterwards.
	  FingerAcquisitionEvent e = new FingerAcquisitionEvent(arg0, false);
    jself.OnAcquisitionEvent(e);
  }

  /**
   * This is the first of the instance methods, and all of them share the same argument shape. The
   * long is the native address of the target object, and the proxy beside it keeps that Java
   * object referenced while the native call runs. Here an AcquisitionDeviceInfo is added by
   * passing its own address and proxy in the same way.
   */
  public final static native void AcquisitionDeviceInfoVector_add(long jarg1, AcquisitionDeviceInfoVector jarg1_, long jarg2, AcquisitionDeviceInfo jarg2_);
  /**
   * Capacity is what the native vector has reserved, and it can exceed size. It is returned as a
   * long to match the native size type.
   */
  public final static native long AcquisitionDeviceInfoVector_capacity(long jarg1, AcquisitionDeviceInfoVector jarg1_);
  public final static native void AcquisitionDeviceInfoVector_clear(long jarg1, AcquisitionDeviceInfoVector jarg1_);
  /**
   * Indexes are int even though size() returns a long. The result is the address of the element,
   * which the caller must wrap in an AcquisitionDeviceInfo proxy.
   */
  public final static native long AcquisitionDeviceInfoVector_get(long jarg1, AcquisitionDeviceInfoVector jarg1_, int jarg2);
  public final static native boolean AcquisitionDeviceInfoVector_isEmpty(long jarg1, AcquisitionDeviceInfoVector jarg1_);
  /**
   * Reserves room for the given number of elements without changing size, so get and set are still
   * limited to indexes below size.
   */
  public final static native void AcquisitionDeviceInfoVector_reserve(long jarg1, AcquisitionDeviceInfoVector jarg1_, long jarg2);
  /**
   * Replaces the element at an int index with the object at the given address. Bounds checking, if
   * any, happens natively.
   */
  public final static native void AcquisitionDeviceInfoVector_set(long jarg1, AcquisitionDeviceInfoVector jarg1_, int jarg2, long jarg3, AcquisitionDeviceInfo jarg3_);
  public final static native long AcquisitionDeviceInfoVector_size(long jarg1, AcquisitionDeviceInfoVector jarg1_);
  /**
   * Reads and writes a string field of a native AcquisitionDeviceInfo. The conversion between Java
   * String and native characters happens in the JNI layer on each call.
   */
  public final static native String AcquisitionDeviceInfo_Properties_get(long jarg1, AcquisitionDeviceInfo jarg1_);
  public final static native void AcquisitionDeviceInfo_Properties_set(long jarg1, AcquisitionDeviceInfo jarg1_, String jarg2);
  public final static native String AcquisitionDeviceInfo_SerialNumber_get(long jarg1, AcquisitionDeviceInfo jarg1_);
  public final static native void AcquisitionDeviceInfo_SerialNumber_set(long jarg1, AcquisitionDeviceInfo jarg1_, String jarg2);
  /**
   * This and the five following declarations call separate native overloads of acquire, one for
   * each numeric suffix. The int arrays follow SWIG's pattern for pointer or reference
   * out-parameters: the native code writes into them, and callers read the values back after the
   * call returns.
   */
  public final static native int AcquisitionDevice_acquire__SWIG_0(long jarg1, AcquisitionDevice jarg1_, String jarg2, long jarg3, Blob jarg3_, int[] jarg4, int[] jarg5);
  public final static native int AcquisitionDevice_acquire__SWIG_1(long jarg1, AcquisitionDevice jarg1_, long jarg2, Blob jarg2_, int[] jarg3, int[] jarg4);
  /**
   * This overload takes three Blob targets instead of one, so a single acquisition fills three
   * separate native buffers.
   */
  public final static native int AcquisitionDevice_acquire__SWIG_2(long jarg1, AcquisitionDevice jarg1_, String jarg2, long jarg3, Blob jarg3_, long jarg4, Blob jarg4_, long jarg5, Blob jarg5_, int[] jarg6, int[] jarg7);
  public final static native int AcquisitionDevice_acquire__SWIG_3(long jarg1, AcquisitionDevice jarg1_, long jarg2, Blob jarg2_, long jarg3, Blob jarg3_, long jarg4, Blob jarg4_, int[] jarg5, int[] jarg6);
  /**
   * Here the device is chosen by three ints instead of a string, while the Blob output and the two
   * int-array outputs keep the same shape as overload 0.
   */
  public final static native int AcquisitionDevice_acquire__SWIG_4(long jarg1, AcquisitionDevice jarg1_, int jarg2, int jarg3, int jarg4,long jarg5, Blob jarg5_, int[] jarg6, int[] jarg7);
  public final static native int AcquisitionDevice_acquire__SWIG_5(long jarg1, AcquisitionDevice jarg1_, int jarg2, int jarg3, int jarg4,long jarg5, Blob jarg5_, long jarg6, Blob jarg6_, long jarg7, Blob jarg7_, int[] jarg8, int[] jarg9);
  /**
   * Cancelling takes only the device address, so it targets whatever acquisition that native
   * device has in progress.
   */
  public final static native int AcquisitionDevice_cancelAcquisition(long jarg1, AcquisitionDevice jarg1_);
  /**
   * Returns the address of a native result object instead of a Java collection. The caller wraps
   * it and, depending on ownership, may need to free it through the matching delete function.
   */
  public final static native long AcquisitionDevice_enumerateDevices(long jarg1, AcquisitionDevice jarg1_);
  public final static native int AcquisitionDevice_getAcquisitionMode(long jarg1, AcquisitionDevice jarg1_);
  /**
   * Looks a descriptor up by string; overload 1 does the same with three ints, mirroring the two
   * ways acquire selects a device. Both return a native address for an
   * IAcquisitionDeviceDescriptor proxy.
   */
  public final static native long AcquisitionDevice_getDescriptor__SWIG_0(long jarg1, AcquisitionDevice jarg1_, String jarg2);
  public final static native long AcquisitionDevice_getDescriptor__SWIG_1(long jarg1, AcquisitionDevice jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native String AcquisitionDevice_getDeviceType(long jarg1, AcquisitionDevice jarg1_, String jarg2);
  public final static native int AcquisitionDevice_getFFDMode(long jarg1, AcquisitionDevice jarg1_);
  public final static native boolean AcquisitionDevice_getForceFingerOnTop(long jarg1, AcquisitionDevice jarg1_);
  /**
   * Returns void and reports its result only through the two int arrays, which are filled for the
   * device named by the string.
   */
  public final static native void AcquisitionDevice_getImageSize(long jarg1, AcquisitionDevice jarg1_, String jarg2, int[] jarg2_, int[] jarg3_);
  public final static native int AcquisitionDevice_getLiveQualityThreshold(long jarg1, AcquisitionDevice jarg1_);
  public final static native int AcquisitionDevice_getNumberOfDevices(long jarg1, AcquisitionDevice jarg1_);
  public final static native int AcquisitionDevice_getTimeOut(long jarg1, AcquisitionDevice jarg1_);
  /**
   * Registers a handler by passing both its native director address and its proxy. Native code can
   * then call it back through SwigDirector_FingerAcquisitionEventHandler_OnAcquisitionEvent above.
   * The four setters that follow for enrolment, finger, image and quality events work in the same
   * way.
   */
  public final static native void AcquisitionDevice_setAcquisitionEventHandler(long jarg1, AcquisitionDevice jarg1_, long jarg2, FingerAcquisitionEventHandler jarg2_);
  public final static native void AcquisitionDevice_setAcquisitionMode(long jarg1, AcquisitionDevice jarg1_, int jarg2);
  public final static native void AcquisitionDevice_setEnrolmentEventHandler(long jarg1, AcquisitionDevice jarg1_, long jarg2, EnrolmentEventHandler jarg2_);
  public final static native void AcquisitionDevice_setFFDMode(long jarg1, AcquisitionDevice jarg1_, int jarg2);
  public final static native void AcquisitionDevice_setFingerEventHandler(long jarg1, AcquisitionDevice jarg1_, long jarg2, FingerEventHandler jarg2_);
  public final static native void AcquisitionDevice_setForceFingerOnTop(long jarg1, AcquisitionDevice jarg1_, boolean jarg2);
  public final static native void AcquisitionDevice_setImageEventHandler(long jarg1, AcquisitionDevice jarg1_, long jarg2, ImageEventHandler jarg2_);
  public final static native void AcquisitionDevice_setLiveQualityThreshold(long jarg1, AcquisitionDevice jarg1_, int jarg2);
  public final static native void AcquisitionDevice_setQualityEventHandler(long jarg1, AcquisitionDevice jarg1_, long jarg2, QualityEventHandler jarg2_);
  public final static native void AcquisitionDevice_setTimeOut(long jarg1, AcquisitionDevice jarg1_, int jarg2);
  /**
   * Compares two Blobs. The int array receives an extra result through the out-parameter pattern,
   * separate from the int the method returns.
   */
  public final static native int Authenticator_authenticate(long jarg1, Authenticator jarg1_, long jarg2, Blob jarg2_, long jarg3, Blob jarg3_, int[] jarg4);
  /**
   * The face variant and authenticateRecord report their outcome through a boolean array, not an
   * int array, while still returning an int.
   */
  public final static native int Authenticator_authenticateFace(long jarg1, Authenticator jarg1_, long jarg2, Blob jarg2_, long jarg3, Blob jarg3_, boolean[] jarg4);
  public final static native int Authenticator_authenticateRecord(long jarg1, Authenticator jarg1_, long jarg2, Record jarg2_, long jarg3, Record jarg3_, boolean[] jarg4);
  /**
   * Reads a value stored natively by the most recent matching call on this Authenticator. It
   * therefore depends on the order of calls made on the same instance.
   */
  public final static native int Authenticator_getLastMatchingScore(long jarg1, Authenticator jarg1_);
  public final static native int Authenticator_getMatchingThreshold(long jarg1, Authenticator jarg1_);
  public final static native void Authenticator_setMatchingThreshold(long jarg1, Authenticator jarg1_, int jarg2);
  /**
   * Copies bytes across the JNI boundary in both directions. getData builds a new Java array from
   * the native buffer, and setData hands a Java array to the native Blob.
   */
  public final static native byte[] Blob_getData(long jarg1, Blob jarg1_);
  public final static native void Blob_setData(long jarg1, Blob jarg1_, byte[] jarg2);
  /**
   * Every call to this constant getter, and to DEVICE_DEFAULT_STRING_SIZE_get, crosses into native
   * code, so callers that use the value often can cache it.
   */
  public final static native int CANDIDATE_ID_SIZE_get();
  public final static native String Candidate2_Id_get(long jarg1, Candidate2 jarg1_);
  public final static native void Candidate2_Id_set(long jarg1, Candidate2 jarg1_, String jarg2);
  public final static native boolean Candidate2_Result_get(long jarg1, Candidate2 jarg1_);
  public final static native void Candidate2_Result_set(long jarg1, Candidate2 jarg1_, boolean jarg2);
  public final static native String Candidate_Id_get(long jarg1, Candidate jarg1_);
  public final static native void Candidate_Id_set(long jarg1, Candidate jarg1_, String jarg2);
  public final static native int Candidate_Score_get(long jarg1, Candidate jarg1_);
  public final static native void Candidate_Score_set(long jarg1, Candidate jarg1_, int jarg2);
  /**
   * The raw bytes arrive as a Java array, the two longs and the short follow as plain values, and
   * the template goes into the Blob at the given address. The int array carries an extra output
   * value.
   */
  public final static native int Coder_enroll(long jarg1, Coder jarg1_, byte[] jarg2, long jarg3, long jarg4, short jarg5, long jarg6, Blob jarg6_, int[] jarg7);
  /**
   * Consolidated enrolment takes three separate byte arrays, writes one Blob, and uses two int
   * arrays as outputs.
   */
  public final static native int Coder_enrollConsolidated(long jarg1, Coder jarg1_, byte[] jarg2, byte[] jarg3, byte[] jarg4, long jarg5, long jarg6, short jarg7, long jarg8, Blob jarg8_, int[] jarg9, int[] jarg10);
  public final static native int Coder_getCoderAlgorithm(long jarg1, Coder jarg1_);
  /**
   * Takes a Blob address but no Coder address, so it needs no Coder instance and works only on the
   * template bytes plus the short and int arguments. getTemplateQuality below is the single-Blob
   * form of the same idea.
   */
  public final static native short Coder_getCompositeTemplateQuality(long jarg1, Blob jarg1_, short jarg2, int jarg3);
  public final static native boolean Coder_getJuvenileMode(long jarg1, Coder jarg1_);
  public final static native int Coder_getTemplateFormat(long jarg1, Coder jarg1_);
  public final static native short Coder_getTemplateQuality(long jarg1, Blob jarg1_);
  public final static native void Coder_setCoderAlgorithm(long jarg1, Coder jarg1_, int jarg2);
  public final static native void Coder_setJuvenileMode(long jarg1, Coder jarg1_, boolean jarg2);
  public final static native void Coder_setTemplateFormat(long jarg1, Coder jarg1_, int jarg2);
  /**
   * A free function with no owning object. It reads or writes four Blobs by address, reports
   * through an int array, and returns a boolean.
   */
  public final static native boolean Consolidate(long jarg1, Blob jarg1_, long jarg2, Blob jarg2_, long jarg3, Blob jarg3_, long jarg4, Blob jarg4_, int[] jarg5);
  public final static native int Converter_convert(long jarg1, Converter jarg1_, long jarg2, Blob jarg2_, int jarg3, short jarg4, long jarg5, Blob jarg5_, int jarg6);
  public final static native void Converter_exportTemplate(long jarg1, Converter jarg1_, long jarg2, Blob jarg2_, short jarg3, long jarg4, Blob jarg4_, int jarg5);
  public final static native int Converter_getNumberOfFingerTemplates(long jarg1, Converter jarg1_, long jarg2, Blob jarg2_, int jarg3);
  public final static native int Converter_import_(long jarg1, Converter jarg1_, long jarg2, Blob jarg2_, int jarg3, short jarg4, long jarg5, Blob jarg5_);
  /**
   * Unlike most entries, the inputs arrive as a long array of raw native addresses, so callers
   * must collect each Blob's address themselves. The result goes into the single Blob passed at
   * the end.
   */
  public final static native int Converter_merge(long jarg1, Converter jarg1_, long[] jarg2, int jarg3, int jarg4, long jarg5, Blob jarg5_);
  /**
   * Writes native addresses into the supplied long array. The caller must size the array
   * beforehand and wrap each returned address afterwards.
   */
  public final static native int Converter_split(long jarg1, Converter jarg1_, long jarg2, Blob jarg2_, int jarg3, long[] jarg4);
  public final static native int DEVICE_DEFAULT_STRING_SIZE_get();
  /**
   * Calls the native implementation of OnEnrolmentEvent directly, so it does not go back through
   * the Java override in SwigDirector_EnrolmentEventHandler_OnEnrolmentEvent.
   */
  public final static native void EnrolmentEventHandler_OnEnrolmentEvent(long jarg1, EnrolmentEventHandler jarg1_, int jarg2);
  /**
   * Changes which side is responsible for freeing the native director object. take selects the
   * direction.
   */
  public final static native void EnrolmentEventHandler_change_ownership(EnrolmentEventHandler obj, long cptr, boolean take);
  /**
   * Binds a Java handler object to its native director so that native virtual calls reach the Java
   * methods. mem_override and weak_global pass the memory-ownership flag and the global-reference
   * strength to the native side.
   */
  public final static native void EnrolmentEventHandler_director_connect(EnrolmentEventHandler obj, long cptr, boolean mem_override, boolean weak_global);
  public final static native void FaceCoder_activateImageExport(long jarg1, FaceCoder jarg1_, boolean jarg2);
  /**
   * Face enrolment adds an int and a float to the image arguments. extractForEnroll and
   * extractForMatch below share this argument list, and extractForEnroll adds a second output
   * Blob.
   */
  public final static native int FaceCoder_enroll(long jarg1, FaceCoder jarg1_, byte[] jarg2, long jarg3, long jarg4, int jarg5, float jarg6, short jarg7, long jarg8, Blob jarg8_, int[] jarg9);
  public final static native int FaceCoder_extractForEnroll(long jarg1, FaceCoder jarg1_, byte[] jarg2, long jarg3, long jarg4, int jarg5, float jarg6, short jarg7, long jarg8, Blob jarg8_, int[] jarg9, long jarg10, Blob jarg10_);
  public final static native int FaceCoder_extractForMatch(long jarg1, FaceCoder jarg1_, byte[] jarg2, long jarg3, long jarg4, int jarg5, float jarg6, short jarg7, long jarg8, Blob jarg8_, int[] jarg9);
  public final static native int FaceCoder_getTemplateFormat(long jarg1, FaceCoder jarg1_);
  /**
   * Reports quality through an int array and a double array, alongside the int it returns.
   */
  public final static native int FaceCoder_getTemplateQuality(long jarg1, FaceCoder jarg1_, long jarg2, Blob jarg2_, int[] jarg3, double[] jarg4);
  public final static native void FaceCoder_setTemplateFormat(long jarg1, FaceCoder jarg1_, int jarg2);
  /**
   * Calls the native base implementation with the event's address and proxy, so the Java side
   * never builds an event object on this path.
   */
  public final static native void FingerAcquisitionEventHandler_OnAcquisitionEvent(long jarg1, FingerAcquisitionEventHandler jarg1_, long jarg2, FingerAcquisitionEvent jarg2_);
  public final static native void FingerAcquisitionEventHandler_change_ownership(FingerAcquisitionEventHandler obj, long cptr, boolean take);
  public final static native void FingerAcquisitionEventHandler_director_connect(FingerAcquisitionEventHandler obj, long cptr, boolean mem_override, boolean weak_global);
  public final static native boolean FingerAcquisitionEvent_fake_finger_detected_get(long jarg1, FingerAcquisitionEvent jarg1_);
  public final static native void FingerAcquisitionEvent_fake_finger_detected_set(long jarg1, FingerAcquisitionEvent jarg1_, boolean jarg2);
  public final static native boolean FingerAcquisitionEvent_moist_finger_detected_get(long jarg1, FingerAcquisitionEvent jarg1_);
  public final static native void FingerAcquisitionEvent_moist_finger_detected_set(long jarg1, FingerAcquisitionEvent jarg1_, boolean jarg2);
  public final static native void FingerEventHandler_OnFingerEvent(long jarg1, FingerEventHandler jarg1_, int jarg2);
  public final static native void FingerEventHandler_change_ownership(FingerEventHandler obj, long cptr, boolean take);
  public final static native void FingerEventHandler_director_connect(FingerEventHandler obj, long cptr, boolean mem_override, boolean weak_global);
  public final static native String IAcquisitionDeviceDescriptor_getProductDescriptor(long jarg1, IAcquisitionDeviceDescriptor jarg1_);
  public final static native String IAcquisitionDeviceDescriptor_getSensorDescriptor(long jarg1, IAcquisitionDeviceDescriptor jarg1_);
  public final static native String IAcquisitionDeviceDescriptor_getSoftwareDescriptor(long jarg1, IAcquisitionDeviceDescriptor jarg1_);
  /**
   * Converts a Java byte array with two int parameters into the ImageData at the given address.
   * ConvertToRAW does the reverse, starting from a Blob.
   */
  public final static native int ImageConverter_ConvertToBMP(long jarg1, ImageConverter jarg1_, byte[] jarg2, int jarg3, int jarg4, long jarg5, ImageData jarg5_);
  public final static native int ImageConverter_ConvertToRAW(long jarg1, ImageConverter jarg1_, long jarg2, Blob jarg2_, int jarg3, long jarg4, ImageData jarg4_);
  /**
   * Returns the address of an ImageInfo, which the caller wraps to read imageColor and
   * imageFormat.
   */
  public final static native long ImageConverter_GetImageInfo(long jarg1, ImageConverter jarg1_, long jarg2, Blob jarg2_);
  /**
   * Returns the address of the Blob held in the ImageData, not a copy of its bytes. Reading the
   * bytes needs a Blob proxy followed by Blob_getData.
   */
  public final static native long ImageData_buffer_get(long jarg1, ImageData jarg1_);
  public final static native void ImageData_buffer_set(long jarg1, ImageData jarg1_, long jarg2, Blob jarg2_);
  public final static native long ImageData_height_get(long jarg1, ImageData jarg1_);
  public final static native void ImageData_height_set(long jarg1, ImageData jarg1_, long jarg2);
  public final static native float ImageData_resolutionDPI_get(long jarg1, ImageData jarg1_);
  public final static native void ImageData_resolutionDPI_set(long jarg1, ImageData jarg1_, float jarg2);
  public final static native long ImageData_width_get(long jarg1, ImageData jarg1_);
  public final static native void ImageData_width_set(long jarg1, ImageData jarg1_, long jarg2);
  public final static native void ImageEventHandler_OnImageEvent(long jarg1, ImageEventHandler jarg1_, byte[] jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void ImageEventHandler_change_ownership(ImageEventHandler obj, long cptr, boolean take);
  public final static native void ImageEventHandler_director_connect(ImageEventHandler obj, long cptr, boolean mem_override, boolean weak_global);
  public final static native int ImageInfo_imageColor_get(long jarg1, ImageInfo jarg1_);
  public final static native void ImageInfo_imageColor_set(long jarg1, ImageInfo jarg1_, int jarg2);
  public final static native int ImageInfo_imageFormat_get(long jarg1, ImageInfo jarg1_);
  public final static native void ImageInfo_imageFormat_set(long jarg1, ImageInfo jarg1_, int jarg2);
  /**
   * Removes a record by its string id. Matcher_find uses the same key and returns a record address
   * instead.
   */
  public final static native int Matcher_Delete(long jarg1, Matcher jarg1_, String jarg2);
  public final static native int Matcher_clear(long jarg1, Matcher jarg1_);
  public final static native long Matcher_find(long jarg1, Matcher jarg1_, String jarg2);
  public final static native int Matcher_getLastMatchingScore(long jarg1, Matcher jarg1_);
  public final static native int Matcher_getMatchingThreshold(long jarg1, Matcher jarg1_);
  /**
   * One of the few entries that returns a ready Java array, built natively from the ids of the
   * records currently in the matcher.
   */
  public final static native String[] Matcher_getRecordIds(long jarg1, Matcher jarg1_);
  /**
   * Identification writes its best result into the Candidate or Candidate2 passed by address. The
   * two suffixes of identifyRecord and identifyTemplate differ only in which candidate type they
   * fill.
   */
  public final static native int Matcher_identifyFaceTemplate(long jarg1, Matcher jarg1_, long jarg2, Blob jarg2_, long jarg3, Candidate2 jarg3_);
  public final static native int Matcher_identifyRecord__SWIG_0(long jarg1, Matcher jarg1_, long jarg2, Record jarg2_, long jarg3, Candidate jarg3_);
  public final static native int Matcher_identifyRecord__SWIG_1(long jarg1, Matcher jarg1_, long jarg2, Record jarg2_, long jarg3, Candidate2 jarg3_);
  public final static native int Matcher_identifyTemplate__SWIG_0(long jarg1, Matcher jarg1_, long jarg2, Blob jarg2_, long jarg3, Candidate jarg3_);
  public final static native int Matcher_identifyTemplate__SWIG_1(long jarg1, Matcher jarg1_, long jarg2, Blob jarg2_, long jarg3, Candidate2 jarg3_);
  /**
   * Adds a record to the matcher's native collection. numberOfRecords and getRecordIds then
   * reflect the change.
   */
  public final static native int Matcher_insert(long jarg1, Matcher jarg1_, long jarg2, Record jarg2_);
  public final static native int Matcher_numberOfRecords(long jarg1, Matcher jarg1_);
  public final static native void Matcher_setMatchingThreshold(long jarg1, Matcher jarg1_, int jarg2);
  /**
   * Overload 0 passes the byte data with two longs. Overload 1 passes only the byte array, so any
   * dimensions come from the data or from native defaults. Both return the score through the int
   * array.
   */
  public final static native int Nfiq2_compute__SWIG_0(long jarg1, Nfiq2 jarg1_, byte[] jarg2, long jarg3, long jarg4, int[] jarg5);
  public final static native int Nfiq2_compute__SWIG_1(long jarg1, Nfiq2 jarg1_, byte[] jarg2, int[] jarg3);
  public final static native void QualityEventHandler_OnQualityEvent(long jarg1, QualityEventHandler jarg1_, short jarg2);
  public final static native void QualityEventHandler_change_ownership(QualityEventHandler obj, long cptr, boolean take);
  public final static native void QualityEventHandler_director_connect(QualityEventHandler obj, long cptr, boolean mem_override, boolean weak_global);
  /**
   * Templates are added under a short identifier. The getters below use a long position and return
   * either a Blob address or the identifier stored at that position.
   */
  public final static native void Record_addFaceTemplate(long jarg1, Record jarg1_, short jarg2, long jarg3, Blob jarg3_);
  public final static native void Record_addTemplate(long jarg1, Record jarg1_, short jarg2, long jarg3, Blob jarg3_);
  public final static native long Record_getFaceTemplate(long jarg1, Record jarg1_, long jarg2);
  public final static native short Record_getFaceTemplateId(long jarg1, Record jarg1_, long jarg2);
  public final static native String Record_getId(long jarg1, Record jarg1_);
  /**
   * Returns the payload Blob's address, which setPayLoad replaces by passing another Blob's
   * address.
   */
  public final static native long Record_getPayLoad(long jarg1, Record jarg1_);
  public final static native long Record_getTemplate(long jarg1, Record jarg1_, long jarg2);
  public final static native short Record_getTemplateId(long jarg1, Record jarg1_, long jarg2);
  public final static native int Record_numberOfFaceTemplates(long jarg1, Record jarg1_);
  public final static native int Record_numberOfTemplates(long jarg1, Record jarg1_);
  public final static native void Record_removeFaceTemplate(long jarg1, Record jarg1_, long jarg2);
  public final static native void Record_removeTemplate(long jarg1, Record jarg1_, long jarg2);
  public final static native void Record_setId(long jarg1, Record jarg1_, String jarg2);
  public final static native void Record_setPayLoad(long jarg1, Record jarg1_, long jarg2, Blob jarg2_);
  /**
   * The StringVector entries mirror AcquisitionDeviceInfoVector, except that elements pass as Java
   * Strings, so get returns a value and not an address.
   */
  public final static native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native long StringVector_size(long jarg1, StringVector jarg1_);
  /**
   * Writes the compressed template into the second Blob, using the int argument as a setting.
   * decompress reads one Blob and writes the other.
   */
  public final static native void TemplateCompressor_compress(long jarg1, TemplateCompressor jarg1_, long jarg2, Blob jarg2_, int jarg3, long jarg4, Blob jarg4_);
  public final static native void TemplateCompressor_decompress(long jarg1, TemplateCompressor jarg1_, long jarg2, Blob jarg2_, long jarg3, Blob jarg3_);
  /**
   * WSQ compression takes the source Blob and four longs and writes the result to the target Blob.
   * decompress returns two dimensions through long arrays.
   */
  public final static native int WSQ_compress(long jarg1, WSQ jarg1_, long jarg2, Blob jarg2_, long jarg3, long jarg4, long jarg5, long jarg6, Blob jarg6_);
  public final static native int WSQ_decompress(long jarg1, WSQ jarg1_, long jarg2, Blob jarg2_, long[] jarg3, long[] jarg4, long jarg5, Blob jarg5_);
  /**
   * Each delete function frees the native object at the given address. It must be called at most
   * once for an address the Java side owns. After the call the address is invalid, so any proxy
   * still holding it must not be used.
   */
  public final static native void delete_AcquisitionDevice(long jarg1);
  public final static native void delete_AcquisitionDeviceInfo(long jarg1);
  public final static native void delete_AcquisitionDeviceInfoVector(long jarg1);
  public final static native void delete_Authenticator(long jarg1);
  public final static native void delete_Blob(long jarg1);
  public final static native void delete_Candidate(long jarg1);
  public final static native void delete_Candidate2(long jarg1);
  public final static native void delete_Coder(long jarg1);
  public final static native void delete_Converter(long jarg1);
  public final static native void delete_EnrolmentEventHandler(long jarg1);
  public final static native void delete_FaceCoder(long jarg1);
  public final static native void delete_FingerAcquisitionEvent(long jarg1);
  public final static native void delete_FingerAcquisitionEventHandler(long jarg1);
  public final static native void delete_FingerEventHandler(long jarg1);
  public final static native void delete_IAcquisitionDeviceDescriptor(long jarg1);
  public final static native void delete_ImageConverter(long jarg1);
  public final static native void delete_ImageData(long jarg1);
  public final static native void delete_ImageEventHandler(long jarg1);
  public final static native void delete_ImageInfo(long jarg1);
  public final static native void delete_Matcher(long jarg1);
  public final static native void delete_Nfiq2(long jarg1);
  public final static native void delete_QualityEventHandler(long jarg1);
  public final static native void delete_Record(long jarg1);
  public final static native void delete_StringVector(long jarg1);
  public final static native void delete_TemplateCompressor(long jarg1);
  public final static native void delete_WSQ(long jarg1);
  /**
   * Each new function allocates a native object and returns its address. The Java proxy that wraps
   * the address becomes responsible for releasing it through the matching delete function.
   */
  public final static native long new_AcquisitionDevice();
  public final static native long new_AcquisitionDeviceInfo();
  public final static native long new_AcquisitionDeviceInfoVector__SWIG_0();
  /**
   * The long argument is passed to a second native vector constructor; new_StringVector__SWIG_1
   * and new_Matcher__SWIG_1 have the same shape.
   */
  public final static native long new_AcquisitionDeviceInfoVector__SWIG_1(long jarg1);
  public final static native long new_Authenticator();
  public final static native long new_Blob__SWIG_0();
  public final static native long new_Blob__SWIG_1(byte[] jarg1);
  /**
   * Builds a new native Blob from an existing one, which is given by both address and proxy.
   * new_Record__SWIG_2 does the same for records.
   */
  public final static native long new_Blob__SWIG_2(long jarg1, Blob jarg1_);
  public final static native long new_Candidate();
  public final static native long new_Candidate2();
  public final static native long new_Coder();
  public final static native long new_Converter();
  public final static native long new_EnrolmentEventHandler();
  public final static native long new_FaceCoder();
  public final static native long new_FingerAcquisitionEvent();
  public final static native long new_FingerAcquisitionEventHandler();
  public final static native long new_FingerEventHandler();
  /**
   * The only constructor that takes data, three strings, which map to the three descriptor
   * getters.
   */
  public final static native long new_IAcquisitionDeviceDescriptor(String jarg1, String jarg2, String jarg3);
  public final static native long new_ImageConverter();
  public final static native long new_ImageData();
  public final static native long new_ImageEventHandler();
  public final static native long new_ImageInfo();
  public final static native long new_Matcher__SWIG_0();
  public final static native long new_Matcher__SWIG_1(long jarg1);
  public final static native long new_Nfiq2();
  public final static native long new_QualityEventHandler();
  /**
   * Overload 0 creates a record with the given string id, and overload 1 creates one without an
   * id, which Record_setId can set later.
   */
  public final static native long new_Record__SWIG_0(String jarg1);
  public final static native long new_Record__SWIG_1();
  public final static native long new_Record__SWIG_2(long jarg1, Record jarg1_);
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1);
  public final static native long new_TemplateCompressor();
  public final static native long new_WSQ();
  /**
   * Private, and called only from the static initializer above, so it runs once per class loader
   * that loads this class.
   */
  private final static native void swig_module_init();
}
