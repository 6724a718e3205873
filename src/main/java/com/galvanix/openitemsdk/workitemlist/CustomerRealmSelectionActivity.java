/*
 * Provides a customer selection screen by giving the generic realm selection template an adapter,
 * built in onAdapterRequired from the items and identifier it receives. The adapter binds nothing
 * itself. It registers a listener that inflates user_item rows and fills each one from a
 * CustomerContract: the customer name, the address with the ID below it, a photo loaded with
 * Glide, and a hidden disclosure arrow.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.ArrayList;

public class CustomerRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<CustomerRealmSelectionActivity.CustomerSelectionAdapter> {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public CustomerSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> items, String identifier) {
        return new CustomerSelectionAdapter(items, identifier);
    }

    public class CustomerSelectionAdapter extends GenericRealmSelectionAdapterTemplate<CustomerSelectionAdapter.ViewHolder> {

        public CustomerSelectionAdapter(ArrayList<IDisplayItem> dataSet,
                                        String identifier) {
            super(dataSet, identifier);

            setListener(new GenericRealmSelectionAdapterTemplateListener() {

                @Override
                public CustomerSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate( R.layout.user_item, parent, false);

                    return new CustomerSelectionAdapter.ViewHolder(v);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem item) {
                    CustomerSelectionAdapter.ViewHolder vHolder = (CustomerSelectionAdapter.ViewHolder)holder;
                    // Every item must be a CustomerContract, since any other type throws
                    // ClassCastException here.
                    CustomerContract i = (CustomerContract)item;
                    vHolder.tvDisplayName.setText(i.realmGet$CustomerName());

                    String userName = i.realmGet$Address();

                    // The ID goes on its own line only when it is non-empty. For example, "12 High
                    // St" and "C42" give "12 High St\nC42"; with no ID, only the address shows.
                    if (!StringHelper.isNullOrEmpty(i.realmGet$CustomerID())) {
                        userName = userName + "\n" + i.realmGet$CustomerID();
                    }

                    vHolder.tvDetails.setText(userName);

                    int placeHolder = R.drawable.missing_profile_portrait;

                    // With a photo URL, the portrait placeholder shows while Glide loads it.
                    // Without one, the placeholder drawable is loaded directly, which replaces any
                    // image left over from a recycled row.
                    if (!TextUtils.isEmpty(i.getPhotoUrl())) {
                        Glide.with(vHolder.ivPhoto.getContext())
                                .load(i.getPhotoUrl())
                                .placeholder(placeHolder)
                                .into(vHolder.ivPhoto);
                    } else {
                        Glide.with(vHolder.ivPhoto.getContext())
                                .load(placeHolder)
                                .into(vHolder.ivPhoto);
                    }

                    // INVISIBLE rather than GONE keeps the arrow's space in the row layout.
                    vHolder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);
                }
            });
        }

        /**
         * Looks up the four views of user_item by id: tv_subject holds the name, and tv_body holds
         * the address and ID lines.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder  {
            public TextView tvDisplayName;
            public ImageView ivPhoto;
            public TextView tvDetails;
            public ImageView ivDisclosureIndicator;

            public ViewHolder(View itemView) {
                super(itemView);
                this.tvDisplayName = (TextView)itemView.findViewById(R.id.tv_subject);
                this.tvDetails = (TextView)itemView.findViewById(R.id.tv_body);
                this.ivPhoto = (ImageView)itemView.findViewById(R.id.iv_icon);
                this.ivDisclosureIndicator = (ImageView)itemView.findViewById(R.id.iv_disclosure);
            }
        }
    }

}
