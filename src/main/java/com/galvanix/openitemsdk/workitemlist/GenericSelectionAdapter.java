/*
 * RecyclerView adapter that lists IDisplayItem entries sorted case-insensitively by
 * _displaySelect, showing one subject and one body per row. It keeps two lists: genericList is
 * what the rows show, and original is a copy that filtering always reads from. Narrowing the list
 * therefore never loses items. The filter keeps items whose display text contains the query, plus
 * the item whose _id equals otherKey. UpdateSource swaps in new data for both lists.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GenericSelectionAdapter extends RecyclerView.Adapter<GenericSelectionAdapter.ViewHolder> implements Filterable {

    /**
     * Id of an item the filter keeps whatever the query is, compared ignoring case; null turns
     * this off.
     */
    public String otherKey=null;
    public ArrayList<IDisplayItem> genericList;
    /**
     * Copy of the sorted list, taken at construction or in UpdateSource, so the filter's
     * reassignment of genericList leaves it whole.
     */
    public ArrayList<IDisplayItem> original;
    private boolean isSearchMode=false;

    public GenericSelectionAdapter(ArrayList<IDisplayItem> genericList,String otherKey) {
        this.genericList = genericList;
        this.otherKey=otherKey;
        // Sort alphabetically
        Collections.sort(this.genericList, new Comparator<IDisplayItem>() {
            @Override
            public int compare(IDisplayItem o1, IDisplayItem o2) {
                return o1._displaySelect().compareToIgnoreCase(o2._displaySelect());
            }
        });
        original = new ArrayList<IDisplayItem>();
        original.addAll(genericList);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                List<IDisplayItem> FilteredArray = new ArrayList<IDisplayItem>();


                // A null or empty query skips matching and restores the full list.
                if ((constraint != null && !constraint.toString().isEmpty())) {
                    if (original != null & original.size() > 0) {
                        for (IDisplayItem g : original) {

                            // Spaces are stripped from the query but not from the text, so "Jo
                            // Smith" becomes "josmith" and matches "JoSmith" but not "Jo Smith".
                            if(g._displaySelect().toLowerCase().contains(constraint.toString().toLowerCase().replace(" ","")) ||
                                    (otherKey!=null && otherKey.equalsIgnoreCase(g._id()))

                                    ) {
                                FilteredArray.add(g);
                            }
                        }

                    }
                    Collections.sort(FilteredArray, new Comparator<IDisplayItem>() {
                        @Override
                        public int compare(IDisplayItem o1, IDisplayItem o2) {
                            return o1._displaySelect().compareToIgnoreCase(o2._displaySelect());
                        }
                    });
                    results.values = FilteredArray;

                    }else{
                    // This hands back original itself, not a copy, so genericList and original
                    // then share one list.
                    results.values = original;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering only ever stores an ArrayList or
                // original here.
                genericList = (ArrayList<IDisplayItem>) results.values;
                notifyDataSetChanged();
            }

        };
        return filter;
    }
    /**
     * Replaces both lists and sorts the passed list in place; a query typed earlier is not applied
     * again until the filter runs.
     */
    public void UpdateSource(ArrayList<IDisplayItem> genericList){
        this.genericList = genericList;
        Collections.sort(this.genericList, new Comparator<IDisplayItem>() {
            @Override
            public int compare(IDisplayItem o1, IDisplayItem o2) {
                return o1._displaySelect().compareToIgnoreCase(o2._displaySelect());
            }
        });
        original = new ArrayList<IDisplayItem>();
        original.addAll(genericList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GenericSelectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genericselection_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GenericSelectionAdapter.ViewHolder holder, int position) {
        IDisplayItem genericObject = genericList.get(position);
        String subject = genericObject._displaySelect();
        String body = "";
        // For displaySelect "Smith", display "John Smith" and id "42", the body becomes "John
        // Smith | 42"; if display equals displaySelect, it is "42".
        if(!genericObject._displaySelect().equalsIgnoreCase(genericObject._display())){
            body = body + genericObject._display();
        }

        // The id is left out when it equals either the subject or the display text, so the same
        // value is not shown twice.
        if(!(genericObject._displaySelect().equalsIgnoreCase(genericObject._id()) || genericObject._display().equalsIgnoreCase(genericObject._id())) ){
            body = body + (!body.isEmpty() ? " | " : "") + genericObject._id();
        }
        //Set text values and display
        holder.tvSubject.setText(subject);
        holder.tvBody.setText(body);
    }

    @Override
    public int getItemCount() {
        // A null list, such as one set through UpdateSource, shows zero rows instead of failing.
        return genericList!= null ? genericList.size() : 0;
    }

    public void refreshWithSearchMode(boolean searchMode) {
        this.isSearchMode = searchMode;
        notifyDataSetChanged();  // Refresh RecyclerView
    }

    /**
     * Non-static inner holder that looks up the two text views once, when the row view is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSubject;
        public TextView tvBody;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
            tvBody = (TextView) itemView.findViewById(R.id.tv_body);
        }
    }
}
