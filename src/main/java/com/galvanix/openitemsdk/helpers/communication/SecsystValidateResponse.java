/*
 * Holds a Secsyst access result with its reason and optional person metadata, and turns it into an
 * offline CaseContract with Symptom "Secsyst".
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SecsystValidateResponse {

    public static final String  C_SecsystAPIKey = "YOUR_SECSYST_API_KEY";
    public static final String C_GRANTED = "GRANTED";
    public static final String C_DENIED = "DENIED";

    public String access;
    public String reason;
    public SecsystValidateResponseMetaData meta;

    public CaseContract toCaseContract(String dayId) {
        CaseContract contract = new CaseContract();
        contract.Symptom = "Secsyst";
        contract.Offline = true;
        // dayId must parse as an int or NumberFormatException is thrown; the same text is also
        // appended to CaseID.
        contract.DayID = Integer.parseInt(dayId);
        contract.CreationDate = new Date();
        // The access text is copied as-is, so it becomes "GRANTED" or "DENIED" only when the
        // response holds those values.
        contract.StatusCode = access;
        contract.ValidationMessage = this.reason;
        // CaseID has the form yyyyMMdd_HH_mm_ss-<dayId>, using the current local time, so two
        // cases created in the same second for the same day share an id.
        contract.CaseID = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date()) + "-" + dayId;
        // With no metadata the customer, membership and address fields stay unset.
        if (this.meta != null) {
            contract.CustomerID = this.meta.standno;
            contract.MembershipNumber = this.meta.tel;
            contract.MembershipName = this.meta.displayName();
            contract.Address = this.meta.address;
        }
        return contract;
    }
}
