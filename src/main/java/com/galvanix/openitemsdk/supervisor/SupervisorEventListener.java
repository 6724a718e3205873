/*
 * Event callbacks: two pass a selected Resident, the third passes contact name, serial number and
 * drop time strings.
 */
package com.galvanix.openitemsdk.supervisor;

public interface SupervisorEventListener {
    void ResidentSelected(Resident resident);
    void ContactSelected(Resident resident);
    void AdHocCompleted(String contactName, String serialNumber, String dropTime);
}
