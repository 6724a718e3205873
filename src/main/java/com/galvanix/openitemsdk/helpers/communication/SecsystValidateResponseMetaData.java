/*
 * Holds the person details returned with a Secsyst validation and builds a display name from them.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class SecsystValidateResponseMetaData {
    public String firstname;
    public String name;
    public String standno;
    public String address;
    public String tel;
    public String surname;

    /**
     * Joins firstname, surname and name in that order, skipping null or empty parts; firstname
     * "Ann", surname null and name "B" give "Ann B", and all empty gives "".
     */
    public String displayName() {
        String display = "";
        if (!StringHelper.isNullOrEmpty(this.firstname))
            display = this.firstname + " ";
        if (!StringHelper.isNullOrEmpty(this.surname))
            display = display + this.surname + " ";
        if (!StringHelper.isNullOrEmpty(this.name))
            display =  display + this.name + " ";
        return display.trim();
    }
}
