/*
 * Carries plain string fields for a Secsyst trigger: PIN, vehicle details, direction, checkpoint,
 * site, API key, case id, message and visitor name.
 */
package com.galvanix.openitemsdk.helpers.communication;

public class SecsystTriggerContract {
    public String PIN;
    public String Make;
    public String Model;
    public String Color;
    public String RegNo;
    public String Direction;
    public String CheckPointName;
    public String CheckPointBarcode;
    public String siteId;
    public String apiKey;
    public String CaseID;
    public String Message;
    public String VehicleRegNo;
    public String VisitorName;
}
