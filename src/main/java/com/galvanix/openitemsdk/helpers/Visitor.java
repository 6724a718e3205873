/*
 * Maps a Visitor XML element for the Simple XML framework, with each public field bound to an
 * attribute of the same name. No attribute is required.
 */
package com.galvanix.openitemsdk.helpers;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Visitor")
public class Visitor {
    @Attribute(required = false)
    public String Company;

    @Attribute(required = false)
    public String ContactNumber;

    @Attribute(required = false)
    public String CountryCode;

    @Attribute(required = false)
    public String Gender;

    @Attribute(required = false)
    public String PersonIdentifier;

    @Attribute(required = false)
    public String PersonIdentifierType;

    @Attribute(required = false)
    public String PhotoUrl;

    @Attribute(required = false)
    public String VehicleRegNo;

    @Attribute(required = false)
    public String VisitorName;

    /**
     * When this attribute is absent, the primitive int stays 0, while the String fields stay null.
     */
    @Attribute(required = false)
    public int VisitorTypeID;
}
