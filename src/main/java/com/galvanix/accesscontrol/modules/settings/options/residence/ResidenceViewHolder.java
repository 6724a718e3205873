/*
 * Binds the residences settings row: the title shows how many residences exist and the description
 * shows which one is selected. bind rebuilds the list that ResidenceFragment shows, the default
 * customer plus each entry of AppData's linked-customers array. It turns the selected ID from
 * AppData into a display name when a linked entry matches. The whole row uses the owning
 * ResidenceSetting as its click listener.
 */
package com.galvanix.accesscontrol.modules.settings.options.residence;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResidenceViewHolder extends SettingViewHolder {

    private final static String TAG = "ResidenceViewHolder";

    TextView tvTitle;
    TextView tvDescription;
    ConstraintLayout lContainer;

    public ResidenceViewHolder(View view) {
        super(view);
        tvDescription = view.findViewById(R.id.tv_description);
        tvTitle = view.findViewById(R.id.tv_title);
        lContainer = view.findViewById(R.id.container_residence);

        TextView ic = view.findViewById(R.id.ic_chevron);
        ic.setTypeface(AppData.getInstance().getFontAwesome());

        ic = view.findViewById(R.id.ic_gear);
        ic.setTypeface(AppData.getInstance().getFontAwesome());
    }

    @Override
    public void bind(Setting setting) {

        ResidenceSetting ownerSetting = (ResidenceSetting)setting;
        String currentName;

        // Populate Member Residences
        ArrayList<CustomerContract> userResidences = new ArrayList<>();
        CustomerContract contract = new CustomerContract();
        contract.realmSet$CustomerID(AppData.getInstance().getCustomerIDDefault());

        try{
            contract.realmSet$CustomerName(AppData.getInstance().getContactByDeviceTokenResult()
                    .getString("CustomerName"));
        } catch (Exception e){
            contract.realmSet$CustomerName("");
        }
        userResidences.add(contract);

        // When AppData's selected ID is null or empty, the default customer ID is used as the
        // current one.
        if(StringHelper.isNullOrEmpty(AppData.getInstance().getCustomerIDOnly()))
                currentName = AppData.getInstance().getCustomerIDDefault();
        else
            currentName = AppData.getInstance().getCustomerIDOnly();

        try{
            JSONArray linkedToCustomers = AppData.getInstance().getLinkedToCustomers();


            // Matching trims both IDs and ignores case, so a selected ID of " c12 " matches a
            // linked CustomerID "C12". The default entry is outside this loop, so a selected
            // default keeps showing its ID.
            for(int i = 0; i < linkedToCustomers.length(); i++){
                JSONObject customer = linkedToCustomers.getJSONObject(i);
                CustomerContract customerContract = new CustomerContract(customer);

                userResidences.add(customerContract);

                // Show the display name of the selected residence instead of its ID
                if(customerContract.realmGet$CustomerID().trim()
                        .equalsIgnoreCase(currentName.trim())){
                    currentName = customerContract.getCustomerDisplayName();
                }
            }

        }catch(JSONException e){
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, e.toString());
        }

        // With the default entry and two linked customers, the title reads "Residences (3)", built
        // from the owner's title.
        if(userResidences.size() != 0)
            tvTitle.setText(String.format("%s (%s)", ownerSetting.getTitle(), userResidences.size()));
        else
            tvTitle.setText(ownerSetting.getTitle());
        tvDescription.setText(currentName);

        // The Setting receives the row's clicks, so tapping anywhere in the container runs
        // ResidenceSetting.onClick.
        lContainer.setOnClickListener(ownerSetting);
    }
}
