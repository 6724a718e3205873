/*
 * Parses text holding one or more vCards into Contact objects. Parse finds BEGIN:VCARD and
 * END:VCARD without regard to case and cuts out each block. It reads the block's lines as
 * KEY:VALUE pairs for the name, phone numbers and emails, then searches the remaining text for the
 * next block. It returns null for empty input, when no begin or end marker is found, or when any
 * exception occurs. Otherwise it returns a list with one Contact per block.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VCard {

    private static final String TAG = "VCard";
    private static final String VCARD_CONTACT_START_TAG = "BEGIN:VCARD";
    private static final String VCARD_CONTACT_END_TAG = "END:VCARD";

    public static List<Contact> Parse(String input) {
        List<Contact> contacts = new ArrayList<>();
        try{
            if(TextUtils.isEmpty(input)) return null;
            int _s = input.toLowerCase().indexOf(VCARD_CONTACT_START_TAG.toLowerCase());
            int _e = input.toLowerCase().indexOf(VCARD_CONTACT_END_TAG.toLowerCase());
            if(_s>=0 && _e>=0) {
                String buffer = input;
                while(_s>=0 && _e>=0) {
                    Contact c = new Contact();
                    // The block runs from the begin marker through the end marker, and the buffer
                    // keeps only the text after it, so the next search starts past this card.
                    String contact = buffer.substring(_s, _e + VCARD_CONTACT_END_TAG.length());
                    buffer = buffer.substring(_e + VCARD_CONTACT_END_TAG.length());

                    for (String part : contact.replace("\r\n", "\n").split("\n")) {
                        String[] dts = part.trim().split(":");
                        Log.d(TAG,"Fields: " + dts.toString());
                        // Only lines that split into exactly two parts are used, so a value that
                        // itself contains a colon, or an empty value, is skipped.
                        if(dts.length==2) {
                            // EMAIL and TEL are matched on the part before ";" so typed forms like
                            // EMAIL;TYPE=WORK or TEL;TYPE=CELL are kept.
                            String[] dT = dts[0].trim().split(";");
                            // N and FN both set the name, so whichever appears later in the card
                            // wins.
                            if (dts[0].trim().equalsIgnoreCase("N")) {
                                c.setName(dts[1].trim());
                            } else if (dts[0].trim().equalsIgnoreCase("FN")) {
                                c.setName(dts[1].trim());
                            } else if (dT[0].trim().equalsIgnoreCase("TEL")) {
                                Log.d(TAG, "Add Number: "+dts[1].trim());
                                c.addContactNumber(dts[1].trim());
                            } else if (dts[0].trim().equalsIgnoreCase("TEL;CELL")) {
                                Log.d(TAG, "Add Number: "+dts[1].trim());
                                c.addContactNumber(dts[1].trim());
                            } else if (dT[0].trim().equalsIgnoreCase("EMAIL")) {
                                Log.d(TAG, "Email: "+dts[1].trim());
                                c.addEmailAddress(dts[1].trim());
                            }
                        }
                    }
                    _s = buffer.toLowerCase().indexOf(VCARD_CONTACT_START_TAG.toLowerCase());
                    _e = buffer.toLowerCase().indexOf(VCARD_CONTACT_END_TAG.toLowerCase());
                    contacts.add(c);
                }
                return contacts;
            } else {
                return null;
            }

        } catch (Exception ignore) {
            return null;
        }
    }
}
