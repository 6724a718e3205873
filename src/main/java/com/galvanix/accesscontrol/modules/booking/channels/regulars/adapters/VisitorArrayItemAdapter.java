/*
 * Backs the regular visitors list with two lists: original holds every visitor and items holds
 * what is shown. The Filter builds a new items list from original and publishes it. getCount,
 * getView and getItemAtPositionHandlingFilter all read items, so positions refer to the filtered
 * list. Delete mode only shows the row tick boxes, whose state is written back to each item.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;

import java.util.ArrayList;

/**
 * The regular visitors list: name and identifier per row, a tick box per row in delete mode, and
 * a filter over name, number and identifier.
 */
public class VisitorArrayItemAdapter extends ArrayAdapter<VisitorArrayItem> {

    private final Activity context;
    private final ArrayList<VisitorArrayItem> original;
    private ArrayList<VisitorArrayItem> items;
    private final int layoutResourceId;
    private boolean isDeleteMode = false;

    public VisitorArrayItemAdapter(Activity context, int layoutResourceId, ArrayList<VisitorArrayItem> original) {
        super(context, layoutResourceId, original);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.original = original;
        // Both start as the same list; filtering replaces items and never changes original.
        this.items = original;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The item shown at the position, taking the current filter into account.
     */
    public VisitorArrayItem getItemAtPositionHandlingFilter(int position) {
        // The position indexes the filtered list. The inherited getItem still indexes the full
        // list given to the constructor, so this method is the one to use after filtering.
        return items.get(position);
    }

    public void refreshWithDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row when one is given; otherwise it inflates the layout without
        // attaching it to the parent.
        View row = view != null ? view : context.getLayoutInflater().inflate(layoutResourceId, parent, false);
        VisitorArrayItem item = items.get(position);
        ((TextView) row.findViewById(R.id.lblRegularsVisitorName)).setText(item.VisitorName);
        ((TextView) row.findViewById(R.id.lblRegularPersonIdentifier)).setText(item.getPersonIdentifierWithPossibleMask());
        CheckBox checkedView = row.findViewById(R.id.cbRegularsSelected);
        // The old listener is removed first. On a recycled row, setChecked would otherwise fire it
        // and write this row's state into the previous row's item.
        checkedView.setOnCheckedChangeListener(null);
        checkedView.setChecked(item.isSelected);
        checkedView.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);
        checkedView.setOnCheckedChangeListener((buttonView, isChecked) -> item.isSelected = isChecked);
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Null or empty text restores the full list.
                if (constraint == null || constraint.toString().isEmpty()) {
                    results.values = original;
                    return results;
                }
                ArrayList<VisitorArrayItem> matches = new ArrayList<>();
                // Spaces are removed and the query is lower-cased, so "Ab C" becomes "abc" and
                // matches only where those characters sit together in the lower-cased search
                // string.
                String query = constraint.toString().toLowerCase().replace(" ", "");
                for (VisitorArrayItem item : original) {
                    if (item.toSearchString().toLowerCase().contains(query))
                        matches.add(item);
                }
                results.values = matches;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. The cast holds because performFiltering only ever stores
                // ArrayLists.
                items = (ArrayList<VisitorArrayItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
