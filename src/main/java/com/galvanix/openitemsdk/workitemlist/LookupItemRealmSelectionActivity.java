/*
 * Lists lookup items for selection on the shared realm selection template, supplying the adapter
 * that draws and filters the rows. Each row shows the item's name and an icon that Glide loads
 * from an image URL built from the item's code. Typing a search text runs a lookup search within
 * the group name passed to the screen, sorts the hits and swaps them into the list. An empty
 * search text restores the full original list.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LookupItemRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<LookupItemRealmSelectionActivity.LookupItemSelectionAdapter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Override to add your class specific event handlers
        //Optional
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] barcodeByte, String barcodeValue) {
        super.BarcodeProcessGeneric(barcodeByte, barcodeValue);
        //Override to add your class specific event handlers
        //Optional
    }

    /**
     * Called by the template with the item list and group name; each call builds a new adapter.
     */
    @Override
    public LookupItemSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> list, String propertyGroupName) {
        return new LookupItemSelectionAdapter(list, propertyGroupName);
    }

    @Override
    protected boolean shouldConfirmRefreshRealmData() {
        // The template reads this flag for this table before it refreshes realm data.
        return true; //Change this value depending on your requirement to refresh realm data for this realm table
    }

    public class LookupItemSelectionAdapter extends GenericRealmSelectionAdapterTemplate<LookupItemSelectionAdapter.ViewHolder> {

        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            /**
             * Holds the item's name; bound in onBindViewHolder.
             */
            public TextView tvDisplayName;
            /**
             * Hidden for every row by onBindViewHolder.
             */
            public TextView tvDetails;
            public ImageView icLookupItem;

            public ViewHolder(View itemView) {
                super(itemView);
                tvDisplayName = itemView.findViewById(R.id.tv_subject);
                tvDetails = itemView.findViewById(R.id.tv_body);
                icLookupItem = itemView.findViewById(R.id.ic_lookup_item);

            }


        }


        public LookupItemSelectionAdapter(ArrayList<IDisplayItem> list, String propertyGroupame) {
            super(list, propertyGroupame);
            // Row creation and binding are supplied to the template as a listener instead of by
            // overriding adapter methods.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lookup_selection_item, parent, false);
                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem itemData) {
                    ViewHolder vh = (ViewHolder) holder;
                    LookupItemContract lookupItem = (LookupItemContract) itemData;

                    // The image file name is the item's code plus ".png", so an item with code
                    // "ABC" loads "ABC.png" from the shared image folder.
                    String imageURL = "https://cdn.lookup-images.example/Content/Images/flaticons/" + lookupItem.realmGet$Code() + ".png";
                    Glide.with(vh.icLookupItem.getContext()).load(imageURL).into(vh.icLookupItem);
                    vh.tvDisplayName.setText(lookupItem.realmGet$Name());

                    // Rows show only the name and icon; the details line is hidden.
                    vh.tvDetails.setVisibility(View.GONE);

                }
            });
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // A one-element array works as a mutable holder, because the lambda below
                    // cannot assign a local variable directly.
                    List<IDisplayItem>[] arrayList = new List[]{new ArrayList<IDisplayItem>()};
                    // A null or empty search text restores the full original list instead of
                    // searching.
                    if (constraint == null || constraint.toString().isEmpty()) {
                        results.values = original;
                    } else {
                        // The group name is read from the extra that launched this screen, so
                        // searches stay within that group.
                        String groupName = getIntent().getStringExtra(PROPERTY_GROUPNAME);
                        RealmHelper.findLookupItemsBySearchTextWithCallback(constraint.toString(), groupName, lookupItems -> {
                            arrayList[0] = lookupItems;
                        });
                        // Whatever list the holder has when the search call returns is sorted with
                        // the items' own compareTo.
                        Collections.sort(arrayList[0], (o1, o2) -> o1.compareTo(o2));
                        results.values = arrayList[0];
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces the shown list with the filter result and redraws the rows;
                    // Android's Filter calls this on the UI thread.
                    genericList = (ArrayList<IDisplayItem>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
