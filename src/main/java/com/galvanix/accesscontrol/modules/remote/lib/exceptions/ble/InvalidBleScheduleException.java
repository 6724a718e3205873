/*
 * Checked exception whose message is fixed text asking the user to check the visitor schedule.
 */
package com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble;

public class InvalidBleScheduleException extends Exception {

    public InvalidBleScheduleException(){
        super();
    }

    @Override
    public String getMessage() {
        // This text is the same for every instance and includes no schedule detail.
        return "Invalid Visitor Schedule. Please Check Access";
    }
}
