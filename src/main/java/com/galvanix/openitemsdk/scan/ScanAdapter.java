/*
 * Shows a list of scanner strings in a RecyclerView, one scan_item row each, with the row's
 * tv_subject text set to the string. The adapter keeps the list it was given by reference, so add,
 * remove and swap edit the caller's list and then notify the view; getItemCount and binding read
 * that same list. View creation and binding catch OutOfMemoryError, report it through Crashlytics
 * and request garbage collection.
 */
package com.galvanix.openitemsdk.scan;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ViewHolder> {
    /**
     * Shared with the caller and the view: a change made through this field without a notify call
     * leaves the RecyclerView out of step with its data.
     */
    public ArrayList<String> scanners;
    private boolean isDeleteMode = false;
    private static final String TAG = "ScanAdapter";

    public ScanAdapter(ArrayList<String> scanners) {
        this.scanners = scanners;

    }

    public void add(int position, String scanner) {
        // position must be from 0 to the current size inclusive; ArrayList.add throws
        // IndexOutOfBoundsException otherwise.
        scanners.add(position, scanner);
        notifyItemInserted(position);
    }

    public void remove(String scanner) {
        // The scanner must be in the list: indexOf gives -1 otherwise and remove(-1) throws. Only
        // the first equal entry is removed.
        int position = scanners.indexOf(scanner);
        scanners.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clears and refills the shared list in place, so the caller's original list is emptied too;
     * passing that same list keeps its entries and only redraws.
     */
    public void swap(ArrayList<String> scanners) {
        if (this.scanners != scanners) {
            this.scanners.clear();
            this.scanners.addAll(scanners);
        }
        notifyDataSetChanged();
    }


    /**
     * Stores the flag and redraws every row.
     */
    public void refreshWithDeleteMode(boolean deleteMode) {
        this.isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_item, parent, false);

            ViewHolder viewHolder = new ViewHolder(listItem);
            return viewHolder;
        } catch (OutOfMemoryError error) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view.");
            Crashlytics.getInstance().recordException(error);
            System.gc();

            // One retry after collection; if it fails too, a plain empty View is returned so the
            // RecyclerView still gets a holder, and findViewById on it finds nothing, so its
            // tvSubject is null.
            try {
                View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_item, parent, false);

                ViewHolder viewHolder = new ViewHolder(listItem);
                return viewHolder;
            }
            catch (OutOfMemoryError error2) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view a second time.");
                Crashlytics.getInstance().recordException(error);
                return new ViewHolder(new View(parent.getContext()));
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        try {
            // position is within getItemCount only as long as every list change was notified.
            String current = scanners.get(position);

            holder.tvSubject.setText((current));

        }
        catch (OutOfMemoryError error) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not bind viewholder.");
            Crashlytics.getInstance().recordException(error);
            System.gc();
        }

    }

    @Override
    public int getItemCount() {
        return scanners.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubject;

        public ViewHolder(View itemView) {
            super(itemView);

            try
            {
                // A ClassCastException, if tv_subject is not a TextView, lands in the catch and
                // leaves tvSubject null.
                tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
            }
            catch (Exception ex)
            {
                Log.e(TAG, "Could not attach view from viewholder.", ex);
            }

        }


    }

    public interface RecyclerClickListener
    {
        void onItemClick(final View view, final int position);
    }
}
