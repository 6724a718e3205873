/*
 * RecyclerView adapter that lists residences as radio buttons, one for each CustomerContract added
 * through addResidence, in the order they were added. The selected residence is not stored in the
 * adapter but in AppData's customer ID. A click writes that ID and triggers a full rebind, and
 * each bind checks the row whose CustomerID equals it.
 */
package com.galvanix.accesscontrol.modules.settings.options.residence;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;

import java.util.ArrayList;

public class ResidenceAdapter extends RecyclerView.Adapter<ResidenceAdapter.ViewHolder> {

    private static final String TAG = "ResidenceAdapter";

    /**
     * Filled through addResidence without notifying the RecyclerView; ResidenceFragment adds all
     * its entries in onCreate, before the adapter is attached.
     */
    private ArrayList<CustomerContract> residences;

    public ResidenceAdapter(){
        residences = new ArrayList<>();
    }

    public void addResidence(CustomerContract contract){
        residences.add(contract);
        Log.d(TAG, contract.getCustomerDisplayName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_residence_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.btnResidence.setText(residences.get(position).getCustomerDisplayName());

        holder.btnResidence.setOnClickListener(v ->{
           AppData.getInstance().setCustomerIDOnly(residences.get(position).realmGet$CustomerID());
           notifyDataSetChanged();
        });

        // Checked is set both ways because holders are recycled. With a default entry A and a
        // linked entry B, clicking B stores B's ID, and the rebind then checks B and clears A.
        if(AppData.getInstance().getCustomerIDOnly()
                .equals(residences.get(position).realmGet$CustomerID()))
            holder.btnResidence.setChecked(true);
        else
            holder.btnResidence.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return residences.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton btnResidence;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            btnResidence = itemView.findViewById(R.id.btn_residence);
            TextView ic = itemView.findViewById(R.id.ic_house);
            ic.setTypeface(AppData.getInstance().getFontAwesome());


        }
    }
}
