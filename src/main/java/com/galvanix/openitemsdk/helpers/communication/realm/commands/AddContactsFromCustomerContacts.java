/*
 * Creates or refreshes contacts derived from customer-contact links. Each link whose source
 * contact (found by its ContactGuid) exists yields a contact keyed by the link's
 * CustomersContactGuid. That contact takes its customer fields from the link and its person fields
 * from the source contact. Existing contacts only have their expiry date updated, and any
 * exception ends the whole pass.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.FindContactByGuid;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryAllCustomerContactContracts;

import io.realm.Realm;

import java.util.ArrayList;

public class AddContactsFromCustomerContacts implements Command {

    public static final String TAG = "AddContactsFromCustomer";

    @Override
    public void execute(Realm realm) {

        RealmController realmController = RealmController.getInstance();

        QueryAllCustomerContactContracts queryAllCustomerContactContracts = new QueryAllCustomerContactContracts();

        try {
            // The cast requires the query to return an ArrayList; any other list type throws
            // ClassCastException, which the catch below logs, and then no link is processed.
            ArrayList<CustomerContactContract> customerContactContracts = (ArrayList<CustomerContactContract>) realmController.query(queryAllCustomerContactContracts);
            for (CustomerContactContract customerContactContract : customerContactContracts) {
                // Source contact lookup; a link whose ContactGuid matches no stored contact is
                // skipped.
                ContactContract contact = realmController.query(new FindContactByGuid(customerContactContract.realmGet$ContactGuid()), realm);
                if (contact != null) {

                    // The contact created below stores this same GUID as its ContactGuid, so a
                    // later pass looks it up with the same value.
                    ContactContract contactContract = realmController.query(new FindContactByGuid(customerContactContract.realmGet$CustomersContactGuid()), realm);

                    // If we cant find the contact lets add it
                    if (contactContract == null) {
                        contactContract = new ContactContract();
                        // The customer details come from the link, and the person details below
                        // come from the source contact.
                        contactContract.realmSet$ContactGuid(customerContactContract.realmGet$CustomersContactGuid());
                        contactContract.realmSet$CustomerID(customerContactContract.realmGet$CustomerID());
                        contactContract.realmSet$CustomerName(customerContactContract.realmGet$CustomerName());
                        contactContract.realmSet$CustomerAddress(customerContactContract.realmGet$CustomerAddress());
                        contactContract.realmSet$Sequence(customerContactContract.realmGet$Sequence());
                        contactContract.realmSet$ContactName(contact.realmGet$ContactName());
                        contactContract.realmSet$ContactNumber(contact.realmGet$ContactNumber());
                        contactContract.realmSet$CustomerPhotoGuid(contact.realmGet$CustomerPhotoGuid());
                        contactContract.realmSet$PersonIdentifier(contact.realmGet$PersonIdentifier());
                        contactContract.realmSet$ExpiryDate(contact.realmGet$ExpiryDate());
                        contactContract.realmSet$LastEditDate(contact.realmGet$LastEditDate());
                        contactContract.realmSet$ContactTypeID(contact.realmGet$ContactTypeID());
                        contactContract.realmSet$EmailAddress(contact.realmGet$EmailAddress());
                        contactContract.realmSet$PhotoGuid(contact.realmGet$PhotoGuid());
                        contactContract.realmSet$NPRPhotoGuid(contact.realmGet$NPRPhotoGuid());

                        // AddContact opens its own transaction on this realm and commits each
                        // contact separately.
                        realmController.execute(new AddContact(contactContract), realm);
                        toast("Contacted Created. " + contactContract.realmGet$ContactGuid());

                        // Lets see if we need to update anything
                    } else {
                        // Only the expiry date is refreshed, and only when it falls on a different
                        // day. The found contact is a detached copy, so AddContact stores the
                        // change.
                        if (!DateHelper.isSameDay(contactContract.realmGet$ExpiryDate(), contact.realmGet$ExpiryDate())) {
                            // The log line is written before the save.
                            toast("Contacted Updated. " + contactContract.realmGet$ContactGuid());
                            // Only ExpiryDate is copied; every other field that differs from the
                            // source contact stays as stored.
                            contactContract.realmSet$ExpiryDate(contact.realmGet$ExpiryDate());
                            realmController.execute(new AddContact(contactContract), realm);
                        }
                    }

                }

            }
        } catch (Exception e) {
            // A failure on any link stops the loop; contacts already committed stay saved.
            Logger.e("RealmController", "AddContactsFromCustomerContacts", e, true);
        }
    }

    /**
     * Writes feedback only to the debug log under the LinkedResidences tag.
     */
    private void toast(String feedback) {
        Log.d("LinkedResidences", feedback);
    }

}
