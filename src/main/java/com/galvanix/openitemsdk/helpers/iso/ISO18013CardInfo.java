package com.galvanix.openitemsdk.helpers.iso;

import java.util.Date;

/**
 * A decoded ISO 18013 driving licence, whichever decoder read it (ExID or GarbezoID).
 */
public interface ISO18013CardInfo {
    /**
     * Depending on the decoder, getFirstName may hold only initials and getState a country.
     */
    String getFirstName();

    String getSurname();

    String getDocumentNo();

    String getGender();

    String getState();

    Date getDOB();

    Date getIssueDate();

    Date getExpiryDate();
}
