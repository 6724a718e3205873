/*
 * Selection list of transporters built on the generic Realm selection template. A scanned barcode
 * is resolved to a person, and that person's identification number becomes the search query. The
 * template asks onAdapterRequired for an adapter whose listener inflates the user_item row and
 * binds each TransporterContract to it.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

import java.util.ArrayList;

public class TransporterRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<TransporterRealmSelectionActivity.TransporterSelectionAdapter>{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] scanData, String symbology) {
        super.BarcodeProcessGeneric(scanData, symbology);
        ScanHelper.getPersonFromBarcode(this, scanData, symbology, base -> {
            if(base != null && StringHelper.isNullOrEmpty(base.PersonIdentificationNumber) == false) {
                // The true argument submits the query, and search mode is then turned on if off.
                etSearch.setQuery(base.PersonIdentificationNumber, true);
                // search is only called here when the list is not already in search mode.
                if (!isSearchMode) search();
            }
        });
    }

    /**
     * The template calls this with the items and group name to list.
     */
    @Override
    public TransporterSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> items, String groupName) {
        return new TransporterSelectionAdapter(items, groupName);
    }

    public class TransporterSelectionAdapter extends GenericRealmSelectionAdapterTemplate<TransporterSelectionAdapter.ViewHolder> {

        /**
         * Holds the row views of one user_item layout, looked up once per row.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvDetails;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;

            public ViewHolder(View v) {
                super(v);
                tvDisplayName = v.findViewById(R.id.tv_subject);
                tvDetails = v.findViewById(R.id.tv_body);
                ivPhoto = v.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = v.findViewById(R.id.iv_disclosure);
            }
        }

        public TransporterSelectionAdapter(ArrayList<IDisplayItem> items, String groupName)
        {
            super(items, groupName);
            // Row creation and binding come from this listener instead of overridden adapter
            // methods.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {
                @Override
                public TransporterSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
                    ViewHolder vh = new ViewHolder(v);
                    return vh;
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem item) {
                    Log.d("VisitorSelection", "Transporter");
                    // Both casts assume every item in this list is a TransporterContract.
                    TransporterSelectionAdapter.ViewHolder realHolder = (TransporterSelectionAdapter.ViewHolder)holder;
                    final TransporterContract transporterItem = (TransporterContract)item;
                    realHolder.tvDisplayName.setText(transporterItem.realmGet$TransporterName());
                    realHolder.tvDetails.setText(transporterItem.realmGet$TransporterName());
                    // Every row shows the same placeholder portrait.
                    int id = R.drawable.missing_profile_portrait;
                    Glide.with(realHolder.ivPhoto.getContext())
                            .load(id)
                            .into(realHolder.ivPhoto);

                    // INVISIBLE rather than GONE keeps the indicator's space, so the row layout
                    // does not shift.
                    realHolder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);
                }
            });
        }

    }
}
