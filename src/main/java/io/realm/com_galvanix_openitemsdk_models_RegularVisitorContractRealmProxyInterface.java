/*
 * Declares a get and set method for each stored field of one Realm model object: text fields, a
 * Date, three booleans, an int and a link to one RegularVisitorScheduleContract object. Each
 * getter has a setter with the same field name and type, and all setters follow all getters.
 */
package io.realm;

import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;

import java.util.Date;

/**
 * Accessor pair for each persisted field of the regular-visitor model.
 */
public interface com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface {
    /**
     * The String and Date accessors use reference types, so null can be passed and returned
     * through them.
     */
    public String realmGet$VisitorGuid();
    public String realmGet$PersonIdentifier();
    public String realmGet$VisitorName();
    public Date realmGet$CreationDate();
    public String realmGet$Gender();
    public String realmGet$ContactNumber();
    public String realmGet$VehicleMake();
    public String realmGet$VehicleRegNo();
    public String realmGet$FacialTemplatePhotoGuid();
    public String realmGet$NPRFacialTemplatePhotoGuid();
    public String realmGet$NPRPhotoGuid();
    /**
     * These three flags are primitive boolean, so unlike the String and Date fields they can never
     * be null through this interface.
     */
    public boolean realmGet$Blocked();
    public boolean realmGet$Undesired();
    public boolean realmGet$isRegular();
    public String realmGet$Status();
    public int realmGet$_maskPersonIdentifierAfterDigits();
    /**
     * This is a link to a single schedule object, whose own fields are declared by the schedule
     * proxy interface.
     */
    public RegularVisitorScheduleContract realmGet$VisitorSchedule();
    /**
     * The setters run in the same order as the getters above, one per field, with matching
     * parameter types.
     */
    public void realmSet$VisitorGuid(String value);
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$VisitorName(String value);
    public void realmSet$CreationDate(Date value);
    public void realmSet$Gender(String value);
    public void realmSet$ContactNumber(String value);
    public void realmSet$VehicleMake(String value);
    public void realmSet$VehicleRegNo(String value);
    public void realmSet$FacialTemplatePhotoGuid(String value);
    public void realmSet$NPRFacialTemplatePhotoGuid(String value);
    public void realmSet$NPRPhotoGuid(String value);
    public void realmSet$Blocked(boolean value);
    public void realmSet$Undesired(boolean value);
    public void realmSet$isRegular(boolean value);
    public void realmSet$Status(String value);
    public void realmSet$_maskPersonIdentifierAfterDigits(int value);
    public void realmSet$VisitorSchedule(RegularVisitorScheduleContract value);
}
