/*
 * Shows candidate visitors in a list, with a checkbox per row and a text filter that narrows the
 * rows. Two lists are kept: original, the full set given to the constructor, and items, the one on
 * screen. getCount and getView read items, while the filter always searches original and replaces
 * items with its result. Checking a row writes Selected on that item and shows btnOK while at
 * least one displayed item is selected. Each row's photo is loaded with Picasso from the service
 * base URL.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.util.ArrayList;

public class RegularPossibleArrayItemAdapter extends ArrayAdapter<RegularPossibleArrayItem>
{
    private final Activity context;
    /**
     * The full list passed in; every filter run searches this one.
     */
    private ArrayList<RegularPossibleArrayItem> original = null;
    /**
     * The displayed list. It starts as the same list object as original and is replaced in
     * publishResults.
     */
    private ArrayList<RegularPossibleArrayItem> items = null;
    int layoutResourceId;
    /**
     * Assigned from outside the adapter; its visibility is changed only when it is non-null.
     */
    public Button btnOK;

    public RegularPossibleArrayItemAdapter(Activity context, int layoutResourceId, ArrayList<RegularPossibleArrayItem> original) {
        super(context, layoutResourceId, original);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.original = original;
        this.items = original;
    }

    public int getCount()
    {
        // Counts the displayed list, so after filtering the row count follows items rather than
        // the full set.
        return items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // Reuse or inflate the row view
        View contactView;
        // Recycled rows are refilled in place; only a missing row is inflated from
        // layoutResourceId, without attaching it to parent.
        if (view == null)
        {
            LayoutInflater inflator = context.getLayoutInflater();
            contactView = inflator.inflate(layoutResourceId, parent, false);
        } else
        {
            contactView = view;
        }

        // Set Name
        TextView labelView = (TextView) contactView.findViewById(R.id.lblRegularsVisitorName);
        labelView.setText(items.get(position).VisitorName);

        // Set Person Identifier
        labelView = (TextView) contactView.findViewById(R.id.lblRegularPersonIdentifier);
        // The label shows the possibly masked identifier, while the image address below uses the
        // raw identifier.
        labelView.setText(items.get(position).getPersonIdentifierWithPossibleMask());

        // Set Selected - do this before setting the OnClick event to prevent it firing on load
        CheckBox checkedView = (CheckBox) contactView.findViewById(R.id.cbRegularsSelected);
        // The tag carries the item so the listener updates the right object. On a recycled row the
        // previous listener is still attached when setChecked runs, but because the tag already
        // points to this item it only writes back this item's own Selected value.
        checkedView.setTag(items.get(position));
        checkedView.setChecked(items.get(position).Selected);

        // Set OnClick Action
        checkedView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                RegularPossibleArrayItem item = (RegularPossibleArrayItem)buttonView.getTag();
                item.Selected = isChecked;

                // Check if any are selected
                boolean selectedCount = false;
                // Scans the displayed list and stops at the first selected item; with none
                // selected the flag stays false and the button is hidden.
                for (RegularPossibleArrayItem i : items) {
                    if (i.Selected) {
                        selectedCount = true;
                        break;
                    }
                }
                // Visible if at least one is checked
                if (btnOK != null)
                    btnOK.setVisibility(selectedCount ? View.VISIBLE : View.GONE);
            }
        });

        // Set Facial Image
        ImageView imgFacialView = (ImageView) contactView.findViewById(R.id.imgRegularsFacial);
        // The base URL text is placed directly before the Visitors/FacialImageRaw/ path with no
        // separator added, followed by the raw identifier.
        String imageUrl = MessageFormat.format("{0}Visitors/FacialImageRaw/{1}", AppData.getInstance().getBaseUrl(), items.get(position).PersonIdentifier);
        Picasso.get().load(imageUrl).into(imgFacialView);

        // Return
        return contactView;
    }

    @Override
    public Filter getFilter()
    {
        // A new Filter is made per call; it keeps no state of its own and works on the adapter's
        // original and items fields.
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // A fresh list is made on each run, so a filtered result never shares storage with
                // original.
                ArrayList<RegularPossibleArrayItem> tempItems = new ArrayList<RegularPossibleArrayItem>();

                // If a filter has been set
                if (constraint != null && !constraint.toString().isEmpty())
                {
                    // Add all items that match the constraint to the results
                    boolean originalFullSet = original != null & original.size() > 0;
                    if (originalFullSet) {
                        // Both sides are lowercased and the query has its spaces removed; the item
                        // key already has none. For example, "Ann Lee" with identifier "12 34"
                        // gives "annlee1234", so the query "Lee 12" becomes "lee12" and matches,
                        // because a match may cross from name into identifier.
                        for (RegularPossibleArrayItem item : original) {
                            // Determine if the item matches on the filter criteria
                            if (item.toSearchString().toLowerCase().contains(constraint.toString().toLowerCase().replace(" ","")))
                                tempItems.add(item);
                        }
                    }
                    // Return the matching items
                    results.values = tempItems;
                }
                else
                {
                    // Restore the original set
                    results.values = original;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // An empty or null query puts back the original list object itself; any other
                // query installs the new match list, then the view is redrawn.
                items = (ArrayList<RegularPossibleArrayItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
