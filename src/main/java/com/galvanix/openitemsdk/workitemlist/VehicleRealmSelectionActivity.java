/*
 * Shows a searchable list of vehicles, reusing the user_item row layout to show a title and a
 * multi-line details block. The template base class calls onAdapterRequired, and the adapter's
 * listener inflates rows and binds each VehicleContract into a ViewHolder. A scanned barcode goes
 * to the base class first. ScanHelper then resolves a person from it, and a non-empty person
 * identification number becomes the submitted search query, turning search mode on when it is off.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

import java.util.ArrayList;

/**
 * The type parameter ties the generic realm selection screen to VehicleSelectionAdapter so the
 * base class receives this adapter type.
 */
public class VehicleRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<VehicleRealmSelectionActivity.VehicleSelectionAdapter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void BarcodeProcessGeneric(byte[] genericData, String genericScan) {
        // Base-class barcode handling runs before the person lookup.
        super.BarcodeProcessGeneric(genericData, genericScan);

        ScanHelper.getPersonFromBarcode(this,
                genericData,
                genericScan,
                loyaltyCardScanData -> {
                    // A null result or one without a person identification number leaves the
                    // search untouched.
                    if (loyaltyCardScanData != null && !StringHelper.isNullOrEmpty(loyaltyCardScanData.PersonIdentificationNumber)) {
                        etSearch.setQuery(loyaltyCardScanData.PersonIdentificationNumber, true);
                        if (!isSearchMode) search();
                    }
                });

    }

    /**
     * The list is passed through unfiltered; filtering by search text is left to the base adapter.
     */
    @Override
    public VehicleSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> genericList, String searchText) {

        return new VehicleSelectionAdapter(genericList, searchText);
    }

    public class VehicleSelectionAdapter extends GenericRealmSelectionAdapterTemplate<VehicleSelectionAdapter.ViewHolder> {


        /**
         * Looks up the subject, body, icon and disclosure views once per inflated row.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvDetails;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;

            public ViewHolder(final View view) {
                super(view);

                tvDisplayName = view.findViewById(R.id.tv_subject);
                tvDetails = view.findViewById(R.id.tv_body);
                ivPhoto = view.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = view.findViewById(R.id.iv_disclosure);

            }
        }

        public VehicleSelectionAdapter(ArrayList<IDisplayItem> genericList, String searchText) {
            super(genericList, searchText);

            // The base template delegates row creation and binding to this listener;
            // onBindViewHolder casts back to the ViewHolder created here.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Vehicles use the same row layout as users, so the view ids looked up in
                    // ViewHolder must exist in user_item.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem selectItem) {

                    ViewHolder selectionHolder = (ViewHolder) holder;
                    // The cast assumes every item is a VehicleContract; any other IDisplayItem
                    // throws ClassCastException here.
                    VehicleContract vehicle = (VehicleContract) selectItem;
                    String title;

                    // An empty or null display name falls back to the registration number as the
                    // title.
                    if (StringHelper.isNullOrEmpty(vehicle.realmGet$DisplayName()))
                        title = vehicle.realmGet$VehicleRegNo();
                    else
                        title = vehicle.realmGet$DisplayName();

                    // A positive capacity is appended, e.g. title "ABC" with capacity 50 becomes
                    // "ABC (50ℓ )". A null or zero capacity adds nothing.
                    if (vehicle.realmGet$Capacity() != null && vehicle.realmGet$Capacity() > 0)
                        title += " (" + vehicle.realmGet$Capacity() + "ℓ )";
                    selectionHolder.tvDisplayName.setText(title);

                    String details = "";

                    // The barcode is shown only when non-empty and different, ignoring case, from
                    // the registration number. Every later field is prefixed with a newline, so if
                    // the barcode is skipped, details begin with a blank line.
                    if(!StringHelper.isNullOrEmpty(vehicle.realmGet$Barcode()) && !vehicle.realmGet$Barcode().equalsIgnoreCase(vehicle.realmGet$VehicleRegNo()))
                        details += vehicle.realmGet$Barcode();
                    if(!StringHelper.isNullOrEmpty(vehicle.realmGet$Make()))
                        details += "\n" + vehicle.realmGet$Make();
                    if(!StringHelper.isNullOrEmpty(vehicle.realmGet$Model()))
                        details += "\n" + vehicle.realmGet$Model();

                    if(!StringHelper.isNullOrEmpty(vehicle.realmGet$VehicleDescription()))
                        details += "\n" + vehicle.realmGet$VehicleDescription();

                    selectionHolder.tvDetails.setText(details);

                    // The disclosure arrow is hidden on every bound row.
                    selectionHolder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);
                }
            });

        }
    }
}
