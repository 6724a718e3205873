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

/**
 * For each customer-contact link whose source contact exists locally, makes sure a contact row
 * exists under the customer's contact guid, copying personal fields from the source contact.
 */
public class AddContactsFromCustomerContacts implements Command {

    public static final String TAG = "AddContactsFromCustomer";

    @Override
    public void execute(Realm realm) {

        RealmController realmController = RealmController.getInstance();

        QueryAllCustomerContactContracts queryAllCustomerContactContracts = new QueryAllCustomerContactContracts();

        try {
            // The cast only holds while the query returns an ArrayList; any exception here or in
            // the loop is caught below and ends the whole pass.
            ArrayList<CustomerContactContract> customerContactContracts = (ArrayList<CustomerContactContract>) realmController.query(queryAllCustomerContactContracts);
            for (CustomerContactContract customerContactContract : customerContactContracts) {
                ContactContract contact = realmController.query(new FindContactByGuid(customerContactContract.getContactGuid()), realm);
                // Links whose source contact is not stored yet are skipped and are picked up on a
                // later run.
                if (contact != null) {

                    ContactContract contactContract = realmController.query(new FindContactByGuid(customerContactContract.getCustomersContactGuid()), realm);

                    // If we cant find the contact lets add it
                    if (contactContract == null) {
                        // The new row takes its customer fields from the link and its personal
                        // fields from the source contact.
                        contactContract = new ContactContract();
                        contactContract.setContactGuid(customerContactContract.getCustomersContactGuid());
                        contactContract.setCustomerID(customerContactContract.getCustomerID());
                        contactContract.setCustomerName(customerContactContract.getCustomerName());
                        contactContract.setCustomerAddress(customerContactContract.getCustomerAddress());
                        contactContract.setSequence(customerContactContract.getSequence());
                        contactContract.setContactName(contact.getContactName());
                        contactContract.setContactNumber(contact.getContactNumber());
                        contactContract.setCustomerPhotoGuid(contact.getCustomerPhotoGuid());
                        contactContract.setPersonIdentifier(contact.getPersonIdentifier());
                        contactContract.setExpiryDate(contact.getExpiryDate());
                        contactContract.setLastEditDate(contact.getLastEditDate());
                        contactContract.setContactTypeID(contact.getContactTypeID());
                        contactContract.setEmailAddress(contact.getEmailAddress());
                        contactContract.setPhotoGuid(contact.getPhotoGuid());
                        contactContract.setNPRPhotoGuid(contact.getNPRPhotoGuid());

                        // AddContact opens its own transaction, so this command must run outside
                        // one.
                        realmController.execute(new AddContact(contactContract), realm);
                        toast("Contacted Created. " + contactContract.getContactGuid());

                        // Lets see if we need to update anything
                    } else {
                        // Only the expiry date is refreshed, and only when it falls on a different
                        // day. The setter is called on a stored object outside any transaction
                        // shown here.
                        if (!DateHelper.isSameDay(contactContract.getExpiryDate(), contact.getExpiryDate())) {
                            toast("Contacted Updated. " + contactContract.getContactGuid());
                            contactContract.setExpiryDate(contact.getExpiryDate());
                        }
                    }

                }

            }
        } catch (Exception e) {
            // Errors are logged rather than rethrown, so a failed pass leaves any contacts already
            // added in place.
            Logger.e("RealmController", "AddContactsFromCustomerContacts", e, true);
        }
    }

    /**
     * Despite the name, this only writes a debug log line under the tag "LinkedResidences".
     */
    private void toast(String feedback) {
        Log.d("LinkedResidences", feedback);
    }

}
