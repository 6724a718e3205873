/*
 * Holds one contact of a customer together with the customer's ID, name and address, and passes it
 * between Android components as a Parcelable. Each field is written to and read from the parcel in
 * the same fixed order, with the date sent as epoch milliseconds. toSearchString builds the text
 * the supervisor list filters on.
 */
package com.galvanix.openitemsdk.supervisor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Resident implements Parcelable {

    public String contactGuid;
    public String contactName;
    public String contactNumber;
    public String emailAddress;
    public String photoGuid;
    public String location;
    public String customerID;
    public String customerName;
    public String customerAddress;
    /**
     * Both constructors set it to one millisecond after the epoch; it is left out of toString and
     * toSearchString.
     */
    public Date pinGeneratedAt;

    /**
     * id, name and address fill customerID, customerName and customerAddress.
     */
    public Resident(String contactGuid, String contactName, String contactNumber, String emailAddress, String photoGuid, String location, String id, String name, String address) {
        this.contactGuid = contactGuid;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.emailAddress = emailAddress;
        this.photoGuid = photoGuid;
        this.location = location;
        this.customerID = id;
        this.customerName = name;
        this.customerAddress = address;
        this.pinGeneratedAt = new Date(1);
    }

    /**
     * Every string starts empty rather than null, so toSearchString works on a default resident.
     */
    public Resident()
    {
        this.contactGuid = "";
        this.contactName = "";
        this.contactNumber = "";
        this.emailAddress = "";
        this.photoGuid = "";
        this.location = "";
        this.customerID = "";
        this.customerName = "";
        this.customerAddress = "";
        this.pinGeneratedAt = new Date(1);
    }

    @Override
    public String toString() {
        return
                "Resident{" +
                        "contactGuid='" + contactGuid + '\'' +
                        ", contactName='" + contactName + '\'' +
                        ", contactNumber='" + contactNumber + '\'' +
                        ", emailAddress='" + emailAddress + '\'' +
                        ", photoGuid='" + photoGuid + '\'' +
                        ", location='" + location + '\'' +
                        ", customerID='" + customerID + '\'' +
                        ", customerName='" + customerName + '\'' +
                        ", customerAddress='" + customerAddress + '\'' +
                        '}';
    }

    public String toSearchString() {
        // Spaces are removed from each part and the parts are joined with no separator; contact
        // "Ann Lee", customer "Acme Co", address "1 Main St" and ID "42" give
        // "AnnLeeAcmeCo1MainSt42". A null in any of these four fields throws NullPointerException.
        return contactName.replace(" ", "")  + customerName.replace(" ", "") + customerAddress.replace(" ", "") + customerID.replace(" ", "");
    }

    public static final Creator<Resident> CREATOR = new Creator<Resident>() {
        @Override
        public Resident createFromParcel(Parcel in) {
            return new Resident(in);
        }

        @Override
        public Resident[] newArray(int size) {
            return new Resident[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; a null date is sent as -1.
        dest.writeString(this.contactGuid);
        dest.writeString(this.contactName);
        dest.writeString(this.contactNumber);
        dest.writeString(this.emailAddress);
        dest.writeString(this.photoGuid);
        dest.writeString(this.location);
        dest.writeString(this.customerID);
        dest.writeString(this.customerName);
        dest.writeString(this.customerAddress);
        dest.writeLong(this.pinGeneratedAt != null ? this.pinGeneratedAt.getTime() : -1);
    }

    protected Resident(Parcel in) {
        this.contactGuid = in.readString();
        this.contactName = in.readString();
        this.contactNumber = in.readString();
        this.emailAddress = in.readString();
        this.photoGuid = in.readString();
        this.location = in.readString();
        this.customerID = in.readString();
        this.customerName = in.readString();
        this.customerAddress = in.readString();
        // -1 turns back into null, so a date of exactly -1 ms would also come back as null.
        long tmpPinGeneratedAt = in.readLong();
        this.pinGeneratedAt = tmpPinGeneratedAt == -1 ? null : new Date(tmpPinGeneratedAt);
    }

}
