/*
 * Stand-in for libexidlicense, the native half of the ExID SDK (za.co.dorretix.exidlicense).
 * Everything in it runs under a licence that its licence server must issue for the device, and
 * licence checks here always refuse: the licence never authenticates (cppIsAuthenticated false,
 * cppAuthenticate -1, no expiry date), so every decoder refuses its input with its failure code
 * and the field getters, which only read a decode's result, hold nothing (empty strings, null).
 * The device identity calls answer empty: this stand-in reads no device identity.
 */
#include <jni.h>

#define PKG(cls, name) Java_za_co_dorretix_exidlicense_##cls##_##name
#define EMPTY(env) (*(env))->NewStringUTF((env), "")

/* A field getter without arguments, with one (the card handle), or with two (handle, index). */
#define GET0(cls, name) \
    JNIEXPORT jstring JNICALL PKG(cls, name)(JNIEnv *env, jobject self) { return EMPTY(env); }
#define GET1(cls, name) \
    JNIEXPORT jstring JNICALL PKG(cls, name)(JNIEnv *env, jobject self, jint info) { return EMPTY(env); }
#define GET2(cls, name) \
    JNIEXPORT jstring JNICALL PKG(cls, name)(JNIEnv *env, jobject self, jint info, jint index) { return EMPTY(env); }
/* A decoder, refusing with the given failure code. */
#define DECODE(cls, name, failure) \
    JNIEXPORT jint JNICALL PKG(cls, name)(JNIEnv *env, jobject self, jbyteArray data) { return (failure); }

/* ExIdLicense: the licence engine. */
JNIEXPORT void JNICALL PKG(ExIdLicense, cppInit)(JNIEnv *env, jobject self, jobject context) {}
JNIEXPORT void JNICALL PKG(ExIdLicense, cppFree)(JNIEnv *env, jobject self) {}
JNIEXPORT jboolean JNICALL PKG(ExIdLicense, cppIsAuthenticated)(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jint JNICALL PKG(ExIdLicense, cppAuthenticate)(JNIEnv *env, jobject self, jbyteArray data) { return -1; }
JNIEXPORT jint JNICALL PKG(ExIdLicense, cppCardInfo)(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jbyteArray JNICALL PKG(ExIdLicense, cppFacialImage)(JNIEnv *env, jobject self) { return NULL; }
DECODE(ExIdLicense, cppDecode, -1)
GET0(ExIdLicense, cppRequestMessage)
GET0(ExIdLicense, cppDeviceId)
GET0(ExIdLicense, cppIMEI)
GET0(ExIdLicense, cpproSerial)
GET0(ExIdLicense, cppLicenseExpiry)
JNIEXPORT jstring JNICALL PKG(ExIdLicense, cppVersion)(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "stand-in");
}

/* SADLCardInfo: fields of a decoded SA driving licence. */
GET1(SADLCardInfo, cppszLastName)
GET1(SADLCardInfo, cppszInitials)
GET1(SADLCardInfo, cppszSADCCountry)
GET1(SADLCardInfo, cppszIssuedPlace)
GET1(SADLCardInfo, cppszLicenceNo)
GET1(SADLCardInfo, cppszIDNo)
GET1(SADLCardInfo, cppszIDType)
GET1(SADLCardInfo, cppszGender)
GET1(SADLCardInfo, cppszRestrictions)
GET1(SADLCardInfo, cppszLicenceIssueNo)
GET1(SADLCardInfo, cppszBirthDate)
GET1(SADLCardInfo, cppszValidDateFrom)
GET1(SADLCardInfo, cppszValidDateTo)
GET1(SADLCardInfo, cppszLicenceType)
GET1(SADLCardInfo, cppszLicenceState)
GET1(SADLCardInfo, cppszEndorsement)
GET2(SADLCardInfo, cppVehicleCode)
GET2(SADLCardInfo, cppVehicleRestriction)
GET2(SADLCardInfo, cppVehicleFirstIssue)
GET1(SADLCardInfo, cppPermitCategories)
GET1(SADLCardInfo, cppPermitExpiryDate)

/* ISO18013: success is 1, so 0 refuses. */
DECODE(ISO18013, cppDecodeISO18013, 0)
GET0(ISO18013, cppSurname)
GET0(ISO18013, cppFirstnames)
GET0(ISO18013, cppFullname)
GET0(ISO18013, cppType)
GET0(ISO18013, cppDob)
GET0(ISO18013, cppValid)
GET0(ISO18013, cppExpiry)
GET0(ISO18013, cppState)
GET0(ISO18013, cppAuthority)
GET0(ISO18013, cppSex)
GET0(ISO18013, cppNumber)
GET0(ISO18013, cppPlaceOfBirth)
GET0(ISO18013, cppAddress)
GET0(ISO18013, cppRegisterNumber)
GET0(ISO18013, cppIssuer)
JNIEXPORT jobject JNICALL PKG(ISO18013, cppGetVehicleCategory)(JNIEnv *env, jobject self, jint index, jstring className)
{
    return NULL;
}

/* SA ID card. */
DECODE(SAId, cppDecodeSAId, -1)
GET0(SAIdInformation, cppSAIdIdNumber)
GET0(SAIdInformation, cppSAIdLastName)
GET0(SAIdInformation, cppSAIdFirstNames)
GET0(SAIdInformation, cppSAIdGender)
GET0(SAIdInformation, cppSAIdCountryOfResidence)
GET0(SAIdInformation, cppSAIdDateOfBirth)
GET0(SAIdInformation, cppSAIdCountryOIssue)
GET0(SAIdInformation, cppSAIdResidentStatus)
GET0(SAIdInformation, cppSAIdIssueDate)
GET0(SAIdInformation, cppSAIdControl1)
GET0(SAIdInformation, cppSAIdDocumentNumber)

/* Mozambique driving licence. */
DECODE(MozambiqueDl, cppDecodeMozambiqueDl, -1)
GET0(MozambiqueDlInfo, cppFullName)
GET0(MozambiqueDlInfo, cppIdNumber)
GET0(MozambiqueDlInfo, cppDob)
GET0(MozambiqueDlInfo, cppLicenceNumber)
GET0(MozambiqueDlInfo, cppunknown1)
GET0(MozambiqueDlInfo, cppValidFromTo)
GET0(MozambiqueDlInfo, cppLicenceCode)
GET0(MozambiqueDlInfo, cppVehicleRestrictions)
GET0(MozambiqueDlInfo, cppFirstIssue)
GET0(MozambiqueDlInfo, cppDriverRestrictions)
GET0(MozambiqueDlInfo, cppGender)
GET0(MozambiqueDlInfo, cppIssueNumber)
GET0(MozambiqueDlInfo, cppPDPCategories)
GET0(MozambiqueDlInfo, cppPDPExpiry)

/* SA firearm licence and competency. */
GET0(SAFirearmLicenseInformation, cppFAIdNumber)
GET0(SAFirearmLicenseInformation, cppFALicenseNumber)
GET0(SAFirearmLicenseInformation, cppFAFullName)
GET0(SAFirearmLicenseInformation, cppFAIssueDate)
GET0(SAFirearmLicenseInformation, cppFAExpiryDate)
GET0(SAFirearmLicenseInformation, cppFADescription)
GET0(SAFirearmLicenseInformation, cppFAUNKNOWN1)
GET0(SAFirearmLicenseInformation, cppFASerialNumber)
GET0(SAFirearmLicenseInformation, cppFAMake)
GET0(SAFirearmLicenseInformation, cppFACalibre)
GET0(SAFirearmLicenseInformation, cppFAType)
GET0(SAFirearmLicenseInformation, cppFAModel)
GET0(SAFirearmLicenseInformation, cppFABarrelSerial)
GET0(SAFirearmLicenseInformation, cppFABarrelMake)
GET0(SAFirearmLicenseInformation, cppFAReceiverSerial)
GET0(SAFirearmLicenseInformation, cppFAReceiverMake)
GET0(SAFirearmLicenseInformation, cppFAFrameSerial)
GET0(SAFirearmLicenseInformation, cppFAFrameMake)
GET0(SAFirearmCompetencyInformation, cppFCLicenseNumber)
GET0(SAFirearmCompetencyInformation, cppFCFullName)
GET0(SAFirearmCompetencyInformation, cppFCWeaponTypes)
GET0(SAFirearmCompetencyInformation, cppFCIssueDate)
GET0(SAFirearmCompetencyInformation, cppFCExpiryDate)
GET0(SAFirearmCompetencyInformation, cppFCIdNumber)
GET0(SAFirearmCompetencyInformation, cppFCDescription)
GET0(SAFirearmCompetencyInformation, cppFCUnknown1)

/* Swazi ID. */
DECODE(SwaziId, cppDecodeSwaziId, -1)
GET0(SwaziIdInfo, cppSwaziId)
GET0(SwaziIdInfo, cppDocumentNumber)
