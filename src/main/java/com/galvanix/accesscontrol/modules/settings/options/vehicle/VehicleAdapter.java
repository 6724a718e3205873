/*
 * Adapts a list of RegisteredVehicle objects into RecyclerView cards showing make and model,
 * colour, registration number and an optional contact name. One click listener is stored on the
 * adapter and passed to every holder when it is created. Each bind then attaches a card click that
 * hands that row's vehicle to the listener. The list reference is used as given, without copying,
 * and positions index straight into it.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ViewHolder> {
    private List<RegisteredVehicle> vehicles;
    private SparseBooleanArray mSelected;

    public VehicleAdapter(List<RegisteredVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Call this before the adapter is attached: each holder copies the listener in its
     * constructor, so holders created earlier keep the old value.
     */
    public void setOnClickListener(AdapterClickListener<RegisteredVehicle> listener) {
        mOnClickListener = listener;
    }

    public interface AdapterClickListener<T> {
        void onClick(T object);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_vehicle_item, parent, false);
        return new ViewHolder(view, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(vehicles.get(position));
    }

    /**
     * Walks the sparse array's keys and collects the vehicle at each key whose flag is true; keys
     * are treated as list positions.
     */
    public List<RegisteredVehicle> getSelected() {
        List<RegisteredVehicle> selection = new ArrayList<>();
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(mSelected.keyAt(i))) {
                selection.add(vehicles.get(mSelected.keyAt(i)));
            }
        }
        return selection;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    private AdapterClickListener<RegisteredVehicle> mOnClickListener;

    /**
     * Inner class, so each holder can read the adapter's state; it caches row views and the
     * listener it was created with.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMakeModel;
        TextView tvColor;
        TextView tvRegno;
        TextView icCar;
        TextView tvContactName;
        MaterialCardView lVehicle;
        LinearLayout lContactName;

        AdapterClickListener<RegisteredVehicle> onClickListener;

        public ViewHolder(@NonNull View itemView, AdapterClickListener<RegisteredVehicle> listener) {
            super(itemView);
            tvMakeModel = itemView.findViewById(R.id.tv_vehicle_make);
            tvColor = itemView.findViewById(R.id.tv_vehicle_color);
            tvRegno = itemView.findViewById(R.id.tv_regno);
            icCar = itemView.findViewById(R.id.tv_car_icon);
            lVehicle = itemView.findViewById(R.id.lVehicle);

            lContactName = itemView.findViewById(R.id.l_contact_name);
            tvContactName = itemView.findViewById(R.id.tv_contact_name);

            // These three labels are icon glyphs rendered with the Font Awesome typeface, which is
            // set once per holder.
            TextView icPalette = itemView.findViewById(R.id.ic_palette);
            icPalette.setTypeface(AppData.getInstance().getFontAwesome());

            TextView icDocument = itemView.findViewById(R.id.ic_document);
            icDocument.setTypeface(AppData.getInstance().getFontAwesome());

            TextView icContact = itemView.findViewById(R.id.ic_contact);
            icContact.setTypeface(AppData.getInstance().getFontAwesome());

            onClickListener = listener;
        }

        /**
         * Runs on every rebind, so every view and the click lambda are reset for the new vehicle.
         * This prevents a recycled card from keeping the previous row's contact name or click
         * target.
         */
        public void bind(RegisteredVehicle vehicle) {
            // For example, "Ford" and "Focus" become "Ford Focus"; an empty model leaves a
            // trailing space.
            tvMakeModel.setText(String.format("%s %s", vehicle.mMake, vehicle.mModel));
            tvColor.setText(vehicle.mColour);
            tvRegno.setText(vehicle.mRegNo);

            // The whole contact row is collapsed when the name is null or empty, so it takes no
            // space.
            if (!StringHelper.isNullOrEmpty(vehicle.mContactName)) {
                lContactName.setVisibility(View.VISIBLE);
                tvContactName.setText(vehicle.mContactName);
            } else {
                lContactName.setVisibility(View.GONE);
            }

            icCar.setTypeface(AppData.getInstance().getFontAwesome());

            // The lambda captures this row's vehicle; a null listener makes the tap do nothing.
            lVehicle.setOnClickListener((view) -> {
                if (onClickListener != null) {
                    onClickListener.onClick(vehicle);
                }
            });
        }
    }
}
