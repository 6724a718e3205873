/*
 * Serves a RecyclerView from a sorted list of IDisplayItem values, keeping a sorted copy of the
 * full list so a filter can be cleared. Row creation and binding are delegated to a listener,
 * which must be set before the list is drawn. Filtering with non-empty text searches Realm through
 * RealmHelper, using a new instance of the class named by className as the type to search.
 * Published results replace the displayed list.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenericRealmSelectionAdapterTemplate<VH extends GenericRealmSelectionAdapterTemplate.ViewHolder> extends RecyclerView.Adapter<VH>
        implements Filterable {
    private static final String TAG = GenericRealmSelectionAdapterTemplate.class.getSimpleName();
    public String otherKey = null;
    public String className = null;
    /**
     * List currently displayed; the filter replaces it with search results or with original.
     */
    public ArrayList<IDisplayItem> genericList;

    /**
     * Sorted copy of the full list taken whenever a source is set, used when the filter text is
     * empty.
     */
    public ArrayList<IDisplayItem> original;

    private GenericRealmSelectionAdapterTemplateListener listener = null;
    private boolean isSearchMode = false;

    public ArrayList<String> keyFilter;

    /**
     * Sorts the caller's list in place by compareTo; a null list leaves original null and the item
     * count at zero.
     */
    public GenericRealmSelectionAdapterTemplate(ArrayList<IDisplayItem> list, String otherKey) {
        this.genericList = list;
        this.otherKey = otherKey;
        if (genericList != null) {
            Collections.sort(genericList, (lhs, rhs) -> lhs.compareTo(rhs));
            original = new ArrayList<IDisplayItem>();
            original.addAll(genericList);
        }
    }

    /**
     * Same as the two-argument constructor, also storing keysFilter.
     */
    public GenericRealmSelectionAdapterTemplate(ArrayList<IDisplayItem> list, String otherKey, ArrayList<String> keysFilter) {
        this.genericList = list;
        this.otherKey = otherKey;
        this.keyFilter = keysFilter;
        if (genericList != null) {
            Collections.sort(genericList, (lhs, rhs) -> lhs.compareTo(rhs));
            original = new ArrayList<IDisplayItem>();
            original.addAll(genericList);
        }
    }


    public void setListener(GenericRealmSelectionAdapterTemplateListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the constructors this requires a non-null list, since it is sorted without a null
     * check.
     */
    public void updateSource(ArrayList<IDisplayItem> list) {
        this.genericList = list;
        Collections.sort(genericList, (lhs, rhs) -> lhs.compareTo(rhs));
        original = new ArrayList<IDisplayItem>();
        original.addAll(genericList);

        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // View holders come only from the listener.
        if (listener != null)
            return (VH) listener.onCreateViewHolder(parent, viewType);
        else
            return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final IDisplayItem currentModel = genericList.get(position);
        if (listener != null)
            listener.onBindViewHolder(holder, position, currentModel);
    }

    @Override
    public int getItemCount() {
        return genericList != null ? genericList.size() : 0;
    }

    /**
     * Stores the flag and redraws every row.
     */
    public void refreshWithSearchMode(boolean isSearchMode) {
        this.isSearchMode = isSearchMode;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface GenericRealmSelectionAdapterTemplateListener<VH> {
        public VH onCreateViewHolder(ViewGroup parent, int viewType);

        public void onBindViewHolder(VH holder, int position, IDisplayItem currentModel);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // Single-element array so the search callback lambda can assign the result,
                // because captured locals must be effectively final.
                final List results_filtered[] = new List[1];
                results_filtered[0] = new ArrayList();
                Object item = null;
                try {
                    // className must be set before filtering; if it is null or cannot be
                    // instantiated, item stays null and is still passed to the search.
                    item = Class.forName(className).newInstance();
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(TAG, "[performFiltering] Exception: " + e.getMessage(), e);
                }

                // Null or empty text returns the original full list instead of searching.
                if (constraint != null && !constraint.toString().isEmpty()) {
                    RealmHelper.findItemsBySearchTextWithCallback(item, constraint.toString(), result -> results_filtered[0] = result);

                    // Raw result list is sorted with casts to IDisplayItem, matching the order
                    // used for the unfiltered list.
                    Collections.sort(results_filtered[0], (lhs, rhs) -> ((IDisplayItem) lhs).compareTo((IDisplayItem) rhs));
                    results.values = results_filtered[0];
                } else {
                    results.values = original;

                }

                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After an empty filter genericList refers to the same list object as original
                // rather than a copy.
                genericList = (ArrayList<IDisplayItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
