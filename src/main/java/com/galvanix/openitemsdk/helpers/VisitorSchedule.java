/*
 * Maps an XML element named Visitor, via Simple XML, onto a Visitor subtype adding four optional
 * string attributes; any absent attribute leaves its field null.
 */
package com.galvanix.openitemsdk.helpers;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Visitor")
public class VisitorSchedule extends Visitor {

    @Attribute(required = false)
    public String VisitorScheduleGuid;
    @Attribute(required = false)
    public String StartDate;
    @Attribute(required = false)
    public String EndDate;
    @Attribute(required = false)
    public String PIN;
}
