/*
 * Declares three enum constants, Error, FirearmLicense and Firearmcompetency, with ordinals 0, 1
 * and 2 in that order.
 */
package za.co.dorretix.exidlicense;

public enum FirearmLicenseType {

    Error,
    FirearmLicense,
    Firearmcompetency

}
