/*
 * Fragment that shows, in a vertical list, the residences the member can switch between. onCreate
 * builds the ResidenceAdapter once. Its first entry is AppData's default customer ID, named from
 * the contact result's CustomerName, followed by one entry per object in AppData's
 * linked-customers JSON array. onCreateView inflates the list layout and attaches that adapter, so
 * a selection made in the list goes straight to AppData through the adapter.
 */
package com.galvanix.accesscontrol.modules.settings.options.residence;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.utils.VerticalSpacingDecorator;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResidenceFragment extends Fragment {

    private static final String TAG = "ResidenceFragment";

    private View _view;
    private RecyclerView mResidenceRecycler;
    private ResidenceAdapter mResidences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResidences = new ResidenceAdapter();
        // Populate Member Residences
        CustomerContract contract = new CustomerContract();
        contract.realmSet$CustomerID(AppData.getInstance().getCustomerIDDefault());

        // A missing contact result or CustomerName key falls back to an empty name, so the default
        // residence is still added.
        try{
            contract.realmSet$CustomerName(AppData.getInstance().getContactByDeviceTokenResult()
                    .getString("CustomerName"));
        } catch (Exception e){
            contract.realmSet$CustomerName("");
        }
        mResidences.addResidence(contract);

        // A JSONException stops the loop at the bad element; entries added before it stay in the
        // list, and the error is recorded and logged.
        try{
            JSONArray linkedToCustomers = AppData.getInstance().getLinkedToCustomers();

            for(int i = 0; i < linkedToCustomers.length(); i++){
                JSONObject customer = linkedToCustomers.getJSONObject(i);
                CustomerContract customerContract = new CustomerContract(customer);
                mResidences.addResidence(customerContract);
            }
        }catch(JSONException e){
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            _view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            _view = inflater.inflate(R.layout.setting_residences_fragment, container, false);
        }

        mResidenceRecycler = _view.findViewById(R.id.recycler_residences);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // The adapter was filled in onCreate, so a recreated view reuses the same entries instead
        // of rebuilding them; the VerticalSpacingDecorator is given 8 as its spacing.
        mResidenceRecycler.setLayoutManager(layoutManager);
        mResidenceRecycler.setAdapter(mResidences);
        mResidenceRecycler.addItemDecoration(new VerticalSpacingDecorator(8));
        return _view;
    }

}
