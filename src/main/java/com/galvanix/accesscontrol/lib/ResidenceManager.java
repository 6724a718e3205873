/*
 * Builds the residences (customer contracts) a member can act for, all from AppData. A primary
 * residence is made from the default customer ID, the booking limits and the contact's name, and
 * any linked customers are added after it, parsed from a JSON array. getActiveResidence matches
 * the current customer ID against that list and falls back to the primary residence. getAdapter
 * feeds the same list to a simple list view. Nothing is cached, so every call reflects AppData as
 * it stands at that moment.
 */
package com.galvanix.accesscontrol.lib;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResidenceManager {
    private static final String TAG = "ResidenceManager";

    /**
     * Created lazily without synchronization; the instance holds no fields and only gives access
     * to getMemberResidences.
     */
    private static ResidenceManager mInstance;
    private ResidenceManager() {
    }

    public static ResidenceManager getInstance() {
        if (mInstance == null) {
            mInstance = new ResidenceManager();
        }
        return mInstance;
    }

    /**
     * Builds a new contract on each call. Any failure reading the name from the device-token
     * contact JSON, such as a missing object or key, leaves the name empty instead of failing.
     */
    public static CustomerContract getPrimaryResidence() {
        CustomerContract residence = new CustomerContract();
        residence.realmSet$CustomerID(AppData.getInstance().getCustomerIDDefault());
        residence.realmSet$MaxNumberOfPeople(AppData.getInstance().getMobileAppAdvancedBookingsNumberOfPeople());
        residence.realmSet$MaxNumberOfMinors(AppData.getInstance().getMobileAppAdvancedBookingsNumberOfMinors());

        try {
            JSONObject oSettings = AppData.getInstance().getContactByDeviceTokenResult();
            residence.realmSet$CustomerName(oSettings.getString("CustomerName"));
        } catch (Exception ex) {
            residence.realmSet$CustomerName("");
        }

        return residence;
    }

    /**
     * IDs are compared ignoring case, so "abc" matches a stored "ABC". The primary residence is
     * first in the list, so it wins when its ID matches. With no match a new primary contract is
     * returned, so the result is never null.
     */
    public static CustomerContract getActiveResidence() {
        CustomerContract residence = null;
        String cid = AppData.getInstance().getCustomerIDOnly();
        Log.d(TAG, "Active Residence: " + cid);
        ResidenceManager mgr = ResidenceManager.getInstance();
        List<CustomerContract> residences = mgr.getMemberResidences();
        boolean found = false;
        for (CustomerContract c : residences) {
            Log.d(TAG, "Customer Residence: " + c.realmGet$CustomerID());
            if (cid.equalsIgnoreCase(c.realmGet$CustomerID())) {
                residence = c;
                found = true;
                break;
            }
        }

        if (!found) {
            residence = getPrimaryResidence();
        }

        return residence;
    }

    public static boolean hasLinkedResidences() {
        return AppData.getInstance().hasPossibleLinkedCustomers();
    }

    public static ArrayAdapter<CustomerContract> getAdapter(Context ctx) {
        final ResidenceManager mgr = ResidenceManager.getInstance();
        ArrayAdapter<CustomerContract> adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, mgr.getMemberResidences());
        return adapter;
    }

    /**
     * The primary residence is always element 0. A JSONException ends the loop: linked entries
     * parsed before the failing one are kept and the rest are dropped, and the error is logged and
     * reported instead of thrown.
     */
    public List<CustomerContract> getMemberResidences() {
        List<CustomerContract> residences = new ArrayList<>();
        residences.add(getPrimaryResidence());

        if (AppData.getInstance().hasPossibleLinkedCustomers()) {
            try {
                JSONArray jArray = AppData.getInstance().getLinkedToCustomers();
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject linkedCustomer = jArray.getJSONObject(i);

                    CustomerContract residence = new CustomerContract(linkedCustomer);
                    residences.add(residence);
                }
            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
                Log.e(TAG, e.toString());
            }
        }

        return residences;
    }
}
