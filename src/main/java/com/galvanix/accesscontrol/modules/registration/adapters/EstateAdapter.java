/*
 * Binds a list of strings to a RecyclerView, one row per string. Each row uses the platform's
 * simple_list_item_1 layout and shows the text as it is.
 */
package com.galvanix.accesscontrol.modules.registration.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

/**
 * One row per estate name.
 */
public class EstateAdapter extends RecyclerView.Adapter<EstateAdapter.ViewHolder> {

    /**
     * Public and kept by reference. Changes to it show only after the caller notifies the adapter.
     * Null means no rows.
     */
    public List<String> mDataset;

    public EstateAdapter(List<String> dataset) {
        mDataset = dataset;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(TextView view) {
            super(view);
            tvName = view;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because the root of the platform layout is a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mDataset.get(position));
    }

    @Override
    public int getItemCount() {
        // A null dataset counts as zero rows instead of throwing.
        return mDataset == null ? 0 : mDataset.size();
    }
}
