/*
 * Backs a searchable RecyclerView of residents with two views of one source list. In customer mode
 * it shows one entry per distinct customerID, the first resident found for it, sorted by customer
 * name; in contact mode it shows every resident of the chosen customer in source order. The shown
 * list, residents, is one of those two lists itself or a filter result, and
 * refreshWithContactMode, swap and the Filter switch it and redraw. Binding picks the row text and
 * icon by the same mode.
 */
package com.galvanix.openitemsdk.supervisor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SupervisorAdapter extends RecyclerView.Adapter<SupervisorAdapter.ViewHolder> implements Filterable {
    /**
     * customers and neighbours are rebuilt in place and never replaced, so residents can keep
     * pointing at them across swap and refreshWithContactMode.
     */
    public ArrayList<Resident> customers;
    public ArrayList<Resident> neighbours;
    public String currentCustomerID;

    public ArrayList<Resident> residents;
    /**
     * The list passed to the constructor, kept by reference; swap clears and refills it, so the
     * caller's list changes too.
     */
    public ArrayList<Resident> original;
    private boolean isSearchMode = false;
    private boolean isContactMode = false;

    public SupervisorAdapter(ArrayList<Resident> residents) {
        this.original = residents;
        this.residents = new ArrayList<>();
        this.customers = new ArrayList<>();
        this.neighbours = new ArrayList<>();

        ArrayList<String> customerIds = new ArrayList<>();

        for (Resident resident :
                original) {
            // Keeps the first resident of each customerID; IDs A, B, A give two customers, the
            // first A resident and B.
            if(!customerIds.contains(resident.customerID)){
                customerIds.add(resident.customerID);
                customers.add(resident);
            }
        }

        // Ignores case; Collections.sort is stable, so customers with equal names keep their
        // source order.
        Collections.sort(customers,new Comparator<Resident>(){
            public int compare(final Resident r1, final Resident r2) {
                return r1.customerName.compareToIgnoreCase(r2.customerName);
            }
        });

        // isContactMode is still false here, so the adapter always starts in customer mode.
        this.residents = isContactMode ? original : customers;
    }

    public void add(int position, Resident resident) {
        // residents is one of the mode lists or a filter result, so this changes that list
        // directly.
        residents.add(position, resident);

        notifyItemInserted(position);
    }

    public void remove(Resident resident) {
        // The resident must be shown: indexOf gives -1 otherwise and remove(-1) throws.
        int position = residents.indexOf(resident);
        residents.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing first shifts later items down, so toPosition counts positions in the list
        // without the moved item.
        final Resident resident = residents.remove(fromPosition);
        residents.add(toPosition, resident);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void swap(ArrayList<Resident> residents) {
        this.original.clear();
        this.customers.clear();
        this.neighbours.clear();
        this.original.addAll(residents);

        ArrayList<String> customerIds = new ArrayList<>();

        for (Resident resident :
                original) {
            if(!customerIds.contains(resident.customerID)){
                customerIds.add(resident.customerID);
                customers.add(resident);
            }
            // currentCustomerID comes from the last refreshWithContactMode call.
            if (isContactMode && resident.customerID.equals(currentCustomerID)) {
                neighbours.add(resident);
            }
        }

        Collections.sort(customers,new Comparator<Resident>(){
            public int compare(final Resident r1, final Resident r2) {
                return r1.customerName.compareToIgnoreCase(r2.customerName);
            }
        });

        // In contact mode this shows the current customer's contacts, rebuilt above.
        this.residents = isContactMode ? neighbours : customers;

        notifyDataSetChanged();
    }

    public void refreshWithSearchMode(boolean searchMode) {
        this.isSearchMode = searchMode;
        notifyDataSetChanged();
    }

    /**
     * neighbours is rebuilt from original for the given customerID on every call, even when
     * leaving contact mode, and residents is then pointed at the list for the new mode.
     */
    public void refreshWithContactMode(boolean contactMode,String customerID) {
        this.isContactMode = contactMode;
        this.currentCustomerID = customerID;

        neighbours.clear();
        for (Resident resident :
                original) {
            if (resident.customerID.equals(customerID)) {
                neighbours.add(resident);
            }
        }

        this.residents = contactMode ? neighbours : customers;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Resident current = residents.get(position);
        // Contact rows show name and number with a phone icon; customer rows show "Name - ID" over
        // the address and the representative contact's name, with a house icon.
        String subject = isContactMode ? current.contactName : current.customerName + " - " + current.customerID;
        String body = isContactMode ? current.contactNumber : current.customerAddress + "\n" + current.contactName;
        holder.tvSubject.setText((subject));
        holder.tvBody.setText((body));
        int icon = isContactMode ? R.drawable.phone_call : R.drawable.house_color;
        Glide.with(holder.ivIcon.getContext())
                .load(icon)
                .into(holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        return residents.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Resident> filteredResults = new ArrayList<>();
                ArrayList<String> customersFound = new ArrayList<>();

                if (constraint != null && !constraint.toString().isEmpty()) {
                    if ((original != null) & (original.size() > 0)) {
                        // In customer mode every resident is searched, so a customer matches when
                        // any of its contacts does and its first matching contact stands for it;
                        // contact mode searches only the current customer's contacts.
                        for (final Resident resident : isContactMode ? neighbours : original) {
                            // Both sides are lowercased and the query's spaces removed to fit
                            // toSearchString's space-free text; "acme co" becomes "acmeco" and
                            // matches "AnnLeeAcmeCo1MainSt42".
                            if (resident.toSearchString().toLowerCase().contains(constraint.toString().toLowerCase().replace(" ", ""))) {
                                if (isContactMode) {
                                    filteredResults.add(resident);
                                } else {
                                    if (!customersFound.contains(resident.customerID)) {
                                        customersFound.add(resident.customerID);
                                        filteredResults.add(resident);
                                    }
                                }
                            }
                        }
                    }

                    if(!isContactMode) {
                        Collections.sort(filteredResults, new Comparator<Resident>() {
                            public int compare(final Resident r1, final Resident r2) {
                                return r1.customerName.compareToIgnoreCase(r2.customerName);
                            }
                        });
                    }

                    results.values = filteredResults;
                } else {
                    // A null or empty query returns the mode list itself, not a copy, so later add
                    // and remove calls change that list again.
                    results.values = isContactMode ? neighbours : customers;
                }

                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and this on the main thread;
                // residents stays the filtered list until the mode or the data changes.
                residents = (ArrayList<Resident>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubject;
        public TextView tvBody;
        public ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
            tvBody = (TextView) itemView.findViewById(R.id.tv_body);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }


    public interface RecyclerClickListener {
        void onItemClick(final View view, final int position);
    }
}
