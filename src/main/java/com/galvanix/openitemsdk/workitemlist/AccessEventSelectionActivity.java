/*
 * Shows a selectable list of access events by plugging an adapter into a generic Realm selection
 * activity template. The template calls onAdapterRequired with the item list and the search text.
 * The adapter then registers a listener that inflates the user_item row layout and fills each row
 * from the AccessEventContract behind it. Each row gets a name, a detail line that adds the
 * customer ID when there is one, and a photo loaded by Glide with a fallback portrait.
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
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.ArrayList;

public class AccessEventSelectionActivity extends GenericRealmSelectionTemplateActivity<AccessEventSelectionActivity.AccessEventSelectionAdapter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * The template calls this with the current items and search text, and a new adapter is built
     * on each call.
     */
    @Override
    public AccessEventSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> data, String search) {
        return new AccessEventSelectionAdapter(data, search);
    }


    public class AccessEventSelectionAdapter extends GenericRealmSelectionAdapterTemplate<AccessEventSelectionAdapter.ViewHolder> {

        public AccessEventSelectionAdapter(ArrayList<IDisplayItem> items, String search) {
            super(items, search);
            // Row creation and binding are supplied to the template as a listener instead of
            // overriding the adapter methods directly.
            setListener(new GenericRealmSelectionAdapterTemplateListener<AccessEventSelectionAdapter.ViewHolder>
                    () {
                @Override
                public AccessEventSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                 int viewType) {
                    View itemView = null;
                    itemView = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.user_item, parent, false);
                    AccessEventSelectionAdapter.ViewHolder vh = new AccessEventSelectionAdapter.ViewHolder(itemView);
                    return vh;

                }

                @Override
                public void onBindViewHolder(AccessEventSelectionAdapter.ViewHolder holder, int position, IDisplayItem currentModel) {
                    // Every item in the list must be an AccessEventContract; any other
                    // IDisplayItem makes this cast throw ClassCastException.
                    AccessEventContract item = (AccessEventContract) currentModel;
                    holder.tvDisplayName.setText(item.realmGet$DisplayName());

                    // Example: with customer ID C12, the detail shows the name-with-username text,
                    // a newline, then C12. When StringHelper reports the ID null or empty, only
                    // the first line shows.
                    String subText = item.realmGet$DisplayNameWithUserName();
                    if(!StringHelper.isNullOrEmpty(item.realmGet$CustomerID()))
                        subText = subText + "\n" + item.realmGet$CustomerID();

                    holder.tvDetails.setText(subText);

                    int fallback = R.drawable.missing_profile_portrait;
                    // A row with a photo URL shows the fallback as a placeholder until Glide
                    // finishes loading. A row without one loads the fallback drawable directly, so
                    // a recycled view never keeps the previous row's photo.
                    if (!TextUtils.isEmpty(item.getPhotoUrl())) {

                        Glide.with(holder.ivPhoto.getContext()).load(item.getPhotoUrl()).placeholder(fallback).
                                into(holder.ivPhoto);
                    }else
                    {
                        Glide.with(holder.ivPhoto.getContext()).load(fallback).
                                into(holder.ivPhoto);

                    }
                    // INVISIBLE rather than GONE hides the disclosure arrow but keeps its space in
                    // the row layout.
                    holder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);

                }

            });
        }

        /**
         * Caches the four views of one row so that binding does not look them up again; the IDs
         * come from the user_item layout and are reused here for name, detail, photo and arrow.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvDetails;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;

            public ViewHolder(View v) {
                super(v);

                tvDisplayName = (TextView) v.findViewById(R.id.tv_subject);
                tvDetails = (TextView) v.findViewById(R.id.tv_body);
                ivPhoto = (ImageView) v.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = (ImageView) v.findViewById(R.id.iv_disclosure);

            }
        }

    }
}
