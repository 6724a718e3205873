/*
 * Holds one candidate visitor row for the possible-regulars list. It carries a Selected flag that
 * the adapter toggles, a masked identifier for display, and a space-free search key.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

import com.galvanix.accesscontrol.config.AppData;

public class RegularPossibleArrayItem
{
    public String VisitorGuid;
    public String VisitorName;
    public String PersonIdentifier;
    public String Gender;
    public boolean Selected;

    public String getPersonIdentifierWithPossibleMask()
    {
        AppData appData = AppData.getInstance();

        return appData.getMaskedPersonIdentifier(PersonIdentifier);
    }

    public String toSearchString()
    {
        String visitorName = VisitorName == null ? "" : VisitorName;
        // Null fields count as empty text. For example, name "Ann Lee" with a null identifier
        // gives the key "AnnLee".
        String personIdentifier = PersonIdentifier == null ? "" : PersonIdentifier;

        return (visitorName.replace(" ", "")
                + personIdentifier.replace(" ", ""));
    }
}
