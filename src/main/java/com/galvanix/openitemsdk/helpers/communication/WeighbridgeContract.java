/*
 * Carries one weighbridge ticket read from XML attributes through Simple XML and presents it as an
 * IDisplayItem. Every attribute is optional, so any that are absent from the XML leave the field
 * at null or 0. Display, selection and search text all come from _displayFull, which joins the
 * vehicle, person and customer fields. compareTo orders tickets by that text, ignoring case.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

import org.simpleframework.xml.Attribute;

public class WeighbridgeContract  implements IDisplayItem{
    @Attribute(required=false)
    public String WeighbridgeGuid;
    @Attribute(required=false)
    public String VehicleRegNo;
    @Attribute(required=false)
    public String Customer;
    @Attribute(required=false)
    public String Trailer1RegNo;
    @Attribute(required=false)
    public String Trailer2RegNo;
    @Attribute(required=false)
    public String TicketNumber;
    @Attribute(required=false)
    public Date CreationDate;
    @Attribute(required=false)
    public Date DateCompleted;
    @Attribute(required=false)
    public int OdometerReading;
    @Attribute(required=false)
    public String PersonIdentifier;
    @Attribute(required=false)
    public String PersonIdentifierName;
    @Attribute(required=false)
    public String WorkItemGuid;
    @Attribute(required=false)
    public String CustomerVisitTypeName;
    @Attribute(required=false)
    public int CustomerVisitTypeID;
    @Attribute(required=false)
    public String TicketData;
    @Attribute(required=false)
    public double Weight;
    @Attribute(required=false)
    public int GrossMass;
    @Attribute(required=false)
    public int TareMass;
    @Attribute(required=false)
    public int NettMass;
    @Attribute(required=false)
    public Date GrossDate;
    @Attribute(required=false)
    public String ValidationReason;
    @Attribute(required=false)
    public Date TareDate;
    @Attribute(required=false)
    public String ProductName;
    @Attribute(required=false)
    public String ProductCode;

    @Override
    public String _id() {
        return WeighbridgeGuid;
    }

    @Override
    public String _displaySelect() {
        return _display();
    }

    @Override
    public String _display() {
        return _displayFull();
    }

    @Override
    public void _set_display(String s) {

    }

    /**
     * Appends each non-empty value of VehicleRegNo, PersonIdentifier, PersonIdentifierName and
     * Customer in that order, each followed by "\r\n". The result therefore keeps a trailing line
     * break, and it is "" when all four are empty. Example: a reg of "AB12" and a Customer of
     * "Acme" give "AB12\r\nAcme\r\n".
     */
    public String _displayFull(){
        String ret = "";
        if (!StringHelper.isNullOrEmpty(VehicleRegNo)){
            ret += VehicleRegNo + "\r\n";
        }

        if (!StringHelper.isNullOrEmpty(PersonIdentifier)){
            ret += PersonIdentifier + "\r\n";
        }

        if (!StringHelper.isNullOrEmpty(PersonIdentifierName)){
            ret += PersonIdentifierName + "\r\n";
        }

        if (!StringHelper.isNullOrEmpty(Customer)){
            ret += Customer + "\r\n";
        }

        return ret;

    }

    /**
     * Search terms are the display text and the guid; the guid entry is null when the attribute
     * was missing.
     */
    public String[] _searchables() {
        return new String[]{_displaySelect(), _id()};
    }

    /**
     * This side's _displaySelect() is never null, because _displayFull starts from "", so the
     * branch taken depends on the other item. When the other item's selection text is null, the
     * two _display() values are compared instead.
     */
    @Override
    public int compareTo(IDisplayItem comparestu) {
        if (_displaySelect() != null && comparestu._displaySelect() != null) {
            return _displaySelect().compareToIgnoreCase(comparestu._displaySelect());
        } else {
            return _display().compareToIgnoreCase(comparestu._display());
        }
    }

}
