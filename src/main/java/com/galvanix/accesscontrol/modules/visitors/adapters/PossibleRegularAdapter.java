/*
 * Shows possible regular visitors from a live Realm collection in a RecyclerView, one row per
 * item. Passing true to the base adapter lets it refresh rows when the collection changes, and
 * each row is inflated here and filled by PossibleRegularViewHolder.bind.
 */
package com.galvanix.accesscontrol.modules.visitors.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class PossibleRegularAdapter extends RealmRecyclerViewAdapter<PossibleRegularContract, PossibleRegularViewHolder> {

    private RecyclerViewClickListener mOnClickListener;

    public PossibleRegularAdapter(OrderedRealmCollection<PossibleRegularContract> data) {
        super(data, true);
    }

    /**
     * The listener is handed to each holder when the holder is created, so it must be set before
     * rows are laid out; holders made earlier keep the listener they got.
     */
    public void setOnItemClickListener(RecyclerViewClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public PossibleRegularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_possible_regular, parent, false);

        return new PossibleRegularViewHolder(view, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(PossibleRegularViewHolder holder, int position) {
        PossibleRegularContract possibleRegularContract = getItem(position);
        holder.bind(possibleRegularContract);
    }
}
