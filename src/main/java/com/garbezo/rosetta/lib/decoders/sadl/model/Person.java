/*
 * Holds personal details read from an identity record: initials, surname, date of birth, gender,
 * ID number, its type and its issuing country. As with DriversLicense, instances come only from
 * the nested Builder, whose setters write straight into one shared instance that build() returns.
 * The public setters allow changes after that, and unset fields stay null.
 */
package com.garbezo.rosetta.lib.decoders.sadl.model;

import java.util.Date;

public class Person {
    /**
     * Initials as given; nothing here splits or validates them.
     */
    private String mInitials;
    private String mSurname;
    /** D.O.B of person */
    private Date mDOB;
    /** Gender of person */
    private String mGender;
    /** Three Letter ISO country of person identification number */
    private String mCountryOfIssueID;
    /** Person Identification number*/
    private String mID;
    /** Type of identification Number */
    private String mIDNumberType;

    /**
     * Private, so code outside this class must go through Builder.
     */
    private Person(){}

    public void setInitials(String initials) {
        this.mInitials = initials;
    }
    public void setSurname(String surname) {
        this.mSurname = surname;
    }
    public void setID(String id) {
        this.mID = id;
    }
    public void setDOB(Date DOB) {
        this.mDOB = DOB;
    }
    public void setGender(String gender) {
        this.mGender = gender;
    }
    public void setCountryOfIssueID(String countryOfIssueID) {
        this.mCountryOfIssueID = countryOfIssueID;
    }
    public void setIDNumberType(String IDNumberType) {
        this.mIDNumberType = IDNumberType;
    }

    public String getInitials() { return mInitials; }
    public String getSurname() { return mSurname; }
    public String getID() { return mID; }
    public Date getDOB() { return mDOB; }
    public String getGender() { return mGender; }
    public String getCountryOfIssueID() { return mCountryOfIssueID; }
    public String getIDNumberType() { return mIDNumberType; }



    /**
     * Chained setters that forward to Person's own setters and return this Builder.
     */
    public static class Builder {
        /**
         * Single instance filled by every setter call and returned by build().
         */
        private Person mPerson = new Person();

        public Builder setInitials(String initials) {
            mPerson.setInitials(initials);
            return this;
        }
        public Builder setSurname(String Surname) {
            mPerson.setSurname(Surname);
            return this;
        }
        public Builder setID(String ID) {
            mPerson.setID(ID);
            return this;
        }
        public Builder setDOB(Date DOB) {
            mPerson.setDOB(DOB);
            return this;
        }
        public Builder setGender(String gender) {
            mPerson.setGender(gender);
            return this;
        }
        public Builder setCountryOfIssueID(String countryOfIssueID) {
            mPerson.setCountryOfIssueID(countryOfIssueID);
            return this;
        }
        public Builder setIDNumberType(String IDNumberType) {
            mPerson.setIDNumberType(IDNumberType);
            return this;
        }

        /**
         * Hands back the same Person each time, so later Builder calls keep changing it.
         */
        public Person build() { return mPerson;}
    }
}
