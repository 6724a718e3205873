/*
 * An ArrayAdapter whose filter keeps the items whose toString contains the typed text, ignoring
 * case, and passes each filtered list to an optional listener. The full list is copied once at
 * construction, and every filter pass starts from that copy. The adapter's displayed list is
 * replaced with each new result.
 */
package com.galvanix.accesscontrol.modules.registration.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions whose text contains what was typed, ignoring case; the listener hears each
 * filtered list.
 */
public class EstateArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * The master copy that filtering reads. It is separate from the list given to super, which
     * clear and addAll overwrite.
     */
    private final List<T> mItems;
    private OnFilterListener mFilterListener;

    public interface OnFilterListener {
        /**
         * The items are passed on as EstateSupportContract, so a listener only fits an adapter of
         * that type.
         */
        void onFilter(List<EstateSupportContract> items);
    }

    public EstateArrayAdapter(Context context, int layout, List<T> items) {
        super(context, layout, new ArrayList<>(items));
        mItems = new ArrayList<>(items);
    }

    public void setFilterListener(OnFilterListener listener) {
        mFilterListener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> matches = new ArrayList<>();
                // A null constraint becomes the empty string, which every item contains, so
                // clearing the text shows the full list. For example, "OAK" becomes "oak" and
                // matches an item whose text is "Oak Park".
                String query = constraint == null ? "" : constraint.toString().toLowerCase();
                for (T item : mItems) {
                    // String.valueOf calls toString, so for EstateSupportContract this compares
                    // the estate name.
                    if (String.valueOf(item).toLowerCase().contains(query))
                        matches.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread. The displayed list is therefore only changed here.
                List<T> matches = (List<T>) results.values;
                clear();
                addAll(matches);
                notifyDataSetChanged();
                if (mFilterListener != null)
                    mFilterListener.onFilter((List<EstateSupportContract>) matches);
            }
        };
    }
}
