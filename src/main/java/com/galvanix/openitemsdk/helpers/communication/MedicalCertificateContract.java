/*
 * Holds one person's certificate record, read from optional XML attributes by the Simple XML
 * framework, and turns its expiry dates into display text, expired flags and a combined validation
 * message for a selectable list item. Both date-string getters format through one formatter that
 * all instances share. A missing date always counts as expired. The id prefers CertificateNumber
 * and falls back to PersonIdentifier, while the display text prefers DisplayName over
 * PersonIdentifier plus PersonIdentifierName.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.simpleframework.xml.Attribute;

public class MedicalCertificateContract implements IDisplayItem
{
    @Attribute(required = false)
    public String EmployeeNumber;

    @Attribute(required = false)
    public String CertificateNumber;

    @Attribute(required = false)
    public  String PersonIdentifier;


    @Attribute(required = false)
    public String PersonIdentifierName;

    @Attribute(required = false)
    public Date MedicalExpiryDate;


    @Attribute(required = false)
    public Date InductionExpiryDate;

    @Attribute(required = false)
    public Date PDPExpiryDate;

    @Attribute(required = false)
    public String DisplayName;

    /**
     * Shared by every instance and created on the first call to either date-string getter, so both
     * getters always use the same yyyy-MM-dd pattern.
     */
    private static SimpleDateFormat dateFormat;

    public  String getMedicalExpiryDateString()
    {
        if(MedicalExpiryDate == null)
            return "No Medical";

        if(dateFormat == null)
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return dateFormat.format(MedicalExpiryDate);
    }

    public  String getInductionExpiryDateString()
    {
        if(InductionExpiryDate == null)
            return "No Induction";

        if(dateFormat == null)
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return dateFormat.format(InductionExpiryDate);
    }


    public boolean isMedicalExpiryDateExpired()
    {
        if(MedicalExpiryDate == null)
            return true;

        // Compares against the current moment, time of day included, so an expiry stored as today
        // at 00:00 counts as expired from just after midnight even though its formatted string
        // still shows today's date.
        if(MedicalExpiryDate.before(new Date()))
            return true;

        return false;
    }

    public boolean isInductionExpiryDateExpired()
    {
        if(InductionExpiryDate == null)
            return true;

        if(InductionExpiryDate.before(new Date()))
            return  true;

        return false;
    }



    @Override
    public String _id()
    {
        if(!StringHelper.isNullOrEmpty(CertificateNumber))
            return  CertificateNumber;

        return PersonIdentifier;
    }

    @Override
    public String _display()
    {
        if(!StringHelper.isNullOrEmpty(DisplayName))
            return DisplayName;

        String display = PersonIdentifier;

        // When a name is present the result spans two lines, for example PersonIdentifier "A1"
        // with name "Smith" gives "A1\nSmith".
        if(!StringHelper.isNullOrEmpty(PersonIdentifierName))
            display += "\n" + PersonIdentifierName;

        return display;
    }

    @Override
    public String _displaySelect()
    {
        return _display();
    }

    @Override
    public void _set_display(String value) { DisplayName = value; }

    public String getValidationMessage()
    {
        // An empty result means both dates are present and still in the future; each problem adds
        // one newline-terminated line, for example a null medical date and an expired induction
        // give "No Medical\n" followed by "Induction Expired on : " plus the yyyy-MM-dd date and
        // "\n".
        String message = "";

        // The null check must come first because isMedicalExpiryDateExpired also returns true for
        // null, which would print the expired text with "No Medical" as its date.
        if(MedicalExpiryDate == null)
            message += "No Medical\n";
        else if(isMedicalExpiryDateExpired())
            message += "Medical Expired on : " + getMedicalExpiryDateString() + "\n";

        if(InductionExpiryDate == null)
            message += "No Induction\n";
        else if(isInductionExpiryDateExpired())
            message += "Induction Expired on : " + getInductionExpiryDateString() + "\n";

        return  message;
    }


    @Override
    public int compareTo(IDisplayItem other)
    {
        // _displaySelect returns _display here, so both branches order by the same text, ignoring
        // case.
        if(_displaySelect() != null && other._displaySelect() != null)
            return _displaySelect().compareToIgnoreCase(other._displaySelect());
        else
            return _display().compareToIgnoreCase(other._display());
    }
}
