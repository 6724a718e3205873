package com.galvanix.accesscontrol.modules.inbox.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.lib.filters.InboxFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows inbox filters as radio buttons with at most one selected, tracked by list index. A tag
 * identifies a filter, and add, update, remove and select all match on it.
 */
public class InboxFilterAdapter extends RecyclerView.Adapter<InboxFilterAdapter.ViewHolder> {

    // <editor-fold desc="Private Class Members">
    private int mSelectedFilter = -1;
    /**
     * Package-visible and returned as is by getFilters, so changes made outside the adapter skip
     * its notify calls. The list passed to the second constructor is kept without a copy.
     */
    List<InboxFilter> filters;
    // </editor-fold>

    // <editor-fold desc="Callback Methods">
    private OnFilterSelectListener onFilterListener;
    public interface OnFilterSelectListener {
        void onFilterClick(String filterTag);
    }
    // </editor-fold>

    // <editor-fold desc="Constructors">
    /**
     * Constructor
     */
    public InboxFilterAdapter(){
        // Only this constructor wraps the list as synchronized; the iterations below still take no
        // lock on it.
        this.filters = Collections.synchronizedList(new ArrayList<InboxFilter>());
    }

    /**
     * Constructor
     */
    public InboxFilterAdapter(ArrayList<InboxFilter> filters){
        this.filters = filters;
    }
    // </editor-fold>

    // <editor-fold desc="Views">
    /**
     * Overload of RecyclerView.ViewHolder, facilitates linking xml to this class
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        // <editor-fold desc="Members">
        RadioButton radioButton;
        /**
         * The colours are resolved once per holder in onCreateViewHolder, so there is no resource
         * lookup on every bind.
         */
        int activeLblColor;
        int inactiveLblColor;
        // </editor-fold>

        // <editor-fold desc="Constructors">
        /**
         * Constructor
         * @param view View of single item in list
         * @param inactiveColor Color to use when inactive
         * @param activeColor Color to use when active
         */
        public ViewHolder(View view, int inactiveColor, int activeColor){
            super(view);
            radioButton = view.findViewById(R.id.inbox_filter);
            inactiveLblColor = inactiveColor;
            activeLblColor = activeColor;
        }
        // </editor-fold>
    }
    // </editor-fold>

    // <editor-fold desc="Adapter">
    /**
     * Adds a filter to display in dropdown menu
     *
     * @param filter dropdown filter to add
     */
    public void addFilter(InboxFilter filter) {

        boolean exists = false;
        // Checks if filter already exists and sets it if it does not
        for (InboxFilter f : filters) {
            // A filter with a null tag throws here, because equals is called on each stored
            // filter's tag.
            if (f.getTag().equals(filter.getTag())) {
                exists = true;
            }
        }

        // Duplicate tags are ignored, so adding the same tag again keeps the first instance and
        // fires no refresh.
        if (!exists) {
            filters.add(filter);
            notifyDataSetChanged();
        }
    }

    /**
     * Updates a filter in a dropdown menu
     * @param filter dropdown filter to update
     */
    public void updateFilter(InboxFilter filter) {

        // Checks if filter already exists and updates it
        int index = 0;
        for (InboxFilter f : filters) {
            if (f.getTag().equals(filter.getTag())) {
                // Set replaces an element without changing the size, so it can run inside the loop
                // without a concurrent modification error. Every filter with a matching tag is
                // replaced.
                filters.set(index, filter);
                notifyItemChanged(index);
            }
            index++;
        }
    }

    /**
     * Removes a filter from a dropdown menu
     * @param filter dropdown filter to remove
     */
    public void removeFilter(InboxFilter filter) {

        // Null entries are skipped when searching, but a null argument or list is ignored without
        // effect.
        if (filters == null || filter == null){
            return;
        }

        // Finds the index for the filter that is being removed
        int index = 0;
        boolean exists = false;
        for(InboxFilter f : filters){
            if(f != null) {
                if (f.getTag().equals(filter.getTag())) {
                    exists = true;
                    break;
                }
            }
            index++;
        }
        // Only the first match is removed. Removing the selected filter clears the selection, and
        // removing one before it shifts the selection down so it stays on the same filter.
        if(exists){
            // Removes the filter and updates the displayed list
            filters.remove(index);
            if (index == mSelectedFilter) {
                setFilter(-1);
            } else if (index < mSelectedFilter) {
                setFilter(mSelectedFilter - 1);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Method to return the active filter
     */
    public InboxFilter getActiveFilter() {
        InboxFilter activeFilter;
        // The index is not checked against the size; removeFilter keeps it in range.
        if (mSelectedFilter != -1) {
            activeFilter = filters.get(mSelectedFilter);
        } else {
            activeFilter = null;
        }

        return activeFilter;
    }

    /**
     * Method to set the active filter
     * @param filterTag tag id for the filter
     */
    public void setActiveFilter(String filterTag) {
        int filterIndex = 0;
        // The loop does not stop at the first match, so with duplicate tags the last match wins
        // and the listener fires once per match.
        for (InboxFilter filter : filters) {
            if (filter.getTag().equals(filterTag)) {
                // Sets the filter as the active filter
                setFilter(filterIndex);
                if (onFilterListener != null) {
                    onFilterListener.onFilterClick(filterTag);
                }
                notifyDataSetChanged();
            }
            filterIndex++;
        }
    }

    /**
     * Method to return all filters
     * @return Returns list of all filters
     */
    public List<InboxFilter> getFilters() {
        return filters;
    }

    /**
     * Method to set the active filter
     * @param position position of filter in filters which is set as active
     */
    private void setFilter(int position) {
        this.mSelectedFilter = position;
    }


    @Override
    public int getItemCount() {
        // The selection stays as an index even if the list is replaced or reordered elsewhere.
        return filters.size();
    }

    /**
     * Initialises views within each ViewHolder
     *
     * @param holder   ViewHolder associated with each filter
     * @param position position of filter within list
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InboxFilter filter = filters.get(position);
        holder.radioButton.setText(filter.getLabel());

        // Set radio button to active if it is selected
        holder.radioButton.setChecked(position == mSelectedFilter);

        if (position == mSelectedFilter) {
            // Set text appearance
            holder.radioButton.setTypeface(Typeface.DEFAULT_BOLD);
            holder.radioButton.setTextColor(holder.activeLblColor);
        } else {
            // Set text appearance
            holder.radioButton.setTypeface(Typeface.DEFAULT);
            holder.radioButton.setTextColor(holder.inactiveLblColor);
        }

        // The captured position is the one from this bind. Each click triggers
        // notifyDataSetChanged, which rebinds every row, so the captured value is refreshed.
        holder.radioButton.setOnClickListener((v) -> {

            // Set filter to selected
            setFilter(position);

            // Trigger callback actions
            if (onFilterListener != null) {
                onFilterListener.onFilterClick(filter.getTag());
            }

            // Update displayed filters
            notifyDataSetChanged();
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Create view for holder from inbox_filter xml
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inbox_filter, parent, false);

        // Set text colours
        int altColor = parent.getContext().getResources().getColor(R.color.header_alt_action);
        // The first argument is the inactive colour and the second the active one, so the title
        // colour marks the selected filter.
        int titleColor = parent.getContext().getResources().getColor(R.color.header_title);

        // Set view holder
        return new ViewHolder(itemView, altColor, titleColor);
    }
    // </editor-fold>

    // <editor-fold desc="Events">
    /**
     * Adds listener for filter selection
     *
     * @param onFilterListener method triggered when a filter is selected
     */
    public void setOnFilterListener(OnFilterSelectListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }
    // </editor-fold>
}
