/*
 * Binds a list of Client objects to a RecyclerView, one row per client. Each row uses the
 * platform's simple_list_item_1 layout and shows getClientName.
 */
package com.galvanix.accesscontrol.modules.registration.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.modules.registration.lib.client.Client;

import java.util.List;

/**
 * One row per estate the phone number belongs to, showing the estate's name.
 */
public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.ViewHolder> {

    /**
     * Public and held by reference, not copied. A caller that changes the list must notify the
     * adapter itself. A null list shows no rows.
     */
    public List<Client> mClients;

    public ClientAdapter(List<Client> clients) {
        mClients = clients;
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
        // The cast holds because the root view of simple_list_item_1 is a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mClients.get(position).getClientName());
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so the adapter can be created before the clients have loaded.
        return mClients == null ? 0 : mClients.size();
    }
}
