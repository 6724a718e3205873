/*
 * Stores one visitor record in Realm, keyed by VisitorGuid, and can fill itself from a JSON
 * object. The JSON constructor reads each field under the key named by its FIELD_ constant through
 * getString, and writes the values through the public setters. Those setters and getters forward
 * to the realmGet$/realmSet$ methods, which on an unmanaged object read and write the plain public
 * fields. Each constant's value equals the name of its field, so the same strings serve as JSON
 * keys and as field names.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.JSONHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class PossibleRegularContract extends RealmObject
        implements com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface
{
    /**
     * Realm primary key, so one table cannot hold two records with the same GUID.
     */
    @PrimaryKey
    public String VisitorGuid;
    public String PersonIdentifier;
    public String PersonIdentifierType;
    public String Company;
    public String VisitorName;
    public String VisitorTypeName;
    public String Gender;
    public String ContactNumber;

    /**
     * Each value must match both its JSON key and its field name; renaming a field without
     * changing its constant breaks the JSON mapping.
     */
    public static final String  FIELD_VISITOR_GUID="VisitorGuid";
    public static final String  FIELD_VISITOR_IDENTIFIER="PersonIdentifier";
    public static final String  FIELD_VISITOR_IDENTIFIER_TYPE ="PersonIdentifierType";
    public static final String  FIELD_VISITOR_COMPANY="Company";
    public static final String  FIELD_VISITOR_NAME="VisitorName";
    public static final String  FIELD_VISITOR_TYPE_NAME="VisitorTypeName";
    public static final String  FIELD_GENDER="Gender";
    public static final String  FIELD_CONTACT_NUMBER="ContactNumber";

    public PossibleRegularContract()
    {
        // Realm needs a no-argument constructor; the context injection runs only when this
        // instance is a generated proxy subclass, and it happens before any other use of the
        // object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public PossibleRegularContract(JSONObject item)
    {
        // Injection has to come before the setters below, because they go through realmSet$
        // methods that a proxy overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        Log.d("PossibleRegular", item.toString());

        // The GUID is set inside its own try, so an exception here is logged and the remaining
        // fields are still filled; the setters after it have no such guard, and an exception from
        // any of them leaves the constructor.
        try
        {
            Log.d("PossibleRegular", " " + getString(item, FIELD_VISITOR_GUID));
            setVisitorGuid  ( getString(item, FIELD_VISITOR_GUID));
        }
        catch(Exception ex)
        {
            Log.d("PossibleRegular", ex.toString());
        }

        setVisitorName  (getString(item,FIELD_VISITOR_NAME));
        setPersonIdentifier  (getString(item,FIELD_VISITOR_IDENTIFIER));
        setPersonIdentifierType  (getString(item,FIELD_VISITOR_IDENTIFIER_TYPE));
        setCompany  (getString(item,FIELD_VISITOR_COMPANY));
        setVisitorTypeName  (getString(item,FIELD_VISITOR_TYPE_NAME));
        setGender  (getString(item,FIELD_GENDER));
        setContactNumber  (getString(item,FIELD_CONTACT_NUMBER));
    }

    // Missing fields yield null
    private String getString(JSONObject item, String fieldName)
    {
        String itemValue = null;
        // Only a JSONException from JSONHelper.getString is swallowed, leaving itemValue null; any
        // other exception type reaches the caller.
        try
        {
            itemValue = JSONHelper.getString(item,fieldName);
        }
        catch (JSONException ex)
        {
        }
        return itemValue;
    }

    //region Getters and Setters

    public String getVisitorGuid() {
        // Going through realmGet$ rather than the field lets a proxy subclass supply the stored
        // value; reading VisitorGuid directly would bypass that on a managed object.
        return realmGet$VisitorGuid();
    }

    public void setVisitorGuid(String visitorGuid){
        realmSet$VisitorGuid(visitorGuid);
    }

    public String getPersonIdentifier() {
        return realmGet$PersonIdentifier();
    }

    public void setPersonIdentifier(String personIdentifier){
        realmSet$PersonIdentifier(personIdentifier);
    }

    public String getPersonIdentifierType() {
        return realmGet$PersonIdentifierType();
    }

    public void setPersonIdentifierType(String personIdentifierType){
        realmSet$PersonIdentifierType(personIdentifierType);
    }

    public String getVisitorName() {
        return realmGet$VisitorName();
    }

    public void setVisitorName(String visitorName){
        realmSet$VisitorName(visitorName);
    }

    public String getContactNumber() {
        return realmGet$ContactNumber();
    }

    public void setContactNumber(String contactNumber){
        realmSet$ContactNumber(contactNumber);
    }

    public String getGender() {
        return realmGet$Gender();
    }

    public void setGender(String gender){
        realmSet$Gender(gender);
    }

    public String getCompany() {
        return realmGet$Company();
    }

    public void setCompany(String company){
        realmSet$Company(company);
    }

    public String getVisitorTypeName() {
        return realmGet$VisitorTypeName();
    }

    public void setVisitorTypeName(String visitorTypeName){
        realmSet$VisitorTypeName(visitorTypeName);
    }
    //endregion

    //region Realm Getters and Setters
    @Override
    public String realmGet$VisitorGuid() {
        // These realmGet$/realmSet$ bodies touch only the plain fields, and they form the whole
        // behaviour of an unmanaged instance.
        return VisitorGuid;
    }

    @Override
    public void realmSet$VisitorGuid(String visitorGuid) {
        this.VisitorGuid = visitorGuid;
    }

    @Override
    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    @Override
    public void realmSet$PersonIdentifier(String personIdentifier) {
        this.PersonIdentifier = personIdentifier;
    }

    @Override
    public String realmGet$PersonIdentifierType() {
        return PersonIdentifierType;
    }

    @Override
    public void realmSet$PersonIdentifierType(String personIdentifierType) {
        this.PersonIdentifierType = personIdentifierType;
    }

    @Override
    public String realmGet$VisitorName() {
        return VisitorName;
    }

    @Override
    public void realmSet$VisitorName(String visitorName) {
        this.VisitorName = visitorName;
    }

    @Override
    public String realmGet$ContactNumber() {
        return ContactNumber;
    }

    @Override
    public void realmSet$ContactNumber(String contactNumber) {
        this.ContactNumber = contactNumber;
    }

    @Override
    public String realmGet$Gender() {
        return Gender;
    }

    @Override
    public void realmSet$Gender(String gender) {
        this.Gender = gender;
    }

    @Override
    public String realmGet$Company() {
        return Company;
    }

    @Override
    public void realmSet$Company(String company) {
        this.Company = company;
    }

    @Override
    public String realmGet$VisitorTypeName() {
        return VisitorTypeName;
    }

    @Override
    public void realmSet$VisitorTypeName(String visitorTypeName) {
        this.VisitorTypeName = visitorTypeName;
    }
    //endregion
}
