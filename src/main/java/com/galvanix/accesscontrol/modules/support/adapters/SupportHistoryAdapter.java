/*
 * Lists the replies of a support ticket in a RecyclerView. Each row shows the reply text and its
 * creation date. The adapter reads the list given to its constructor directly, with no copy, so
 * row count and content follow that list.
 */
package com.galvanix.accesscontrol.modules.support.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.support.model.TicketHistory;

import java.util.List;

public class SupportHistoryAdapter extends RecyclerView.Adapter<SupportHistoryAdapter.ViewHolder> {

    private List<TicketHistory> mHistory;

    public SupportHistoryAdapter(List<TicketHistory> ticketHistory) {
        this.mHistory = ticketHistory;
    }

    @NonNull
    @Override
    public SupportHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.support_ticket_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SupportHistoryAdapter.ViewHolder holder, int position) {
        TicketHistory history = mHistory.get(position);
        holder.bind(history);
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls getItemCount often, so this writes a log line on every layout pass.
        Log.d("SupportHistoryAdapter","Size: " + mHistory.size());
        return mHistory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvComment;
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);

            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        }

        public void bind(TicketHistory history) {
            tvComment.setText(history.Reply);
            // Only null counts as missing, so an empty date string shows an empty date rather than
            // "Most Recent".
            if(history.CreationDate == null){
                tvDate.setText("Most Recent");
            }
            else{
                tvDate.setText(history.CreationDate);
            }
        }
    }
}
