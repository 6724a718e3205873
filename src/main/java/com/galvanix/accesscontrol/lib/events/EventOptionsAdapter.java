package com.galvanix.accesscontrol.lib.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.events.options.IEventOption;

import java.util.List;

/**
 * RecyclerView adapter showing one button per event option.
 */
public class EventOptionsAdapter extends RecyclerView.Adapter<EventOptionsAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so changes to it show after a notify call.
     */
    private List<IEventOption> mEventOptions;
    private EventOptionsAdapter.OnClickListener mOnEventSelected;

    /**
     * Instantiate Event options adapter
     *
     * @param eventOptions list of event options
     */
    public EventOptionsAdapter(List<IEventOption> eventOptions) {
        mEventOptions = eventOptions;
    }

    @NonNull
    @Override
    public EventOptionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false lets the RecyclerView attach the view itself.
        View view = inflater.inflate(R.layout.list_item_event_option, parent, false);
        return new EventOptionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventOptionsAdapter.ViewHolder holder, int position) {
        holder.onBind(mEventOptions.get(position));
    }

    /**
     * Set the listener called when an event option button is clicked
     *
     * @param onClick triggered on button click
     */
    public void setOnEventSelected(EventOptionsAdapter.OnClickListener onClick) {
        // Affects only holders bound after this call; rows already bound keep their old listener
        // until rebound.
        mOnEventSelected = onClick;
    }

    @Override
    public int getItemCount() {
        return mEventOptions.size();
    }

    /**
     * Inner class, not static, so it can reach the adapter's listener at bind time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button mEventOption;

        /**
         * Instantiate
         *
         * @param itemView view used in adapter
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mEventOption = itemView.findViewById(R.id.btnEventOption);
        }

        /**
         * On event bind to the adapter.
         *
         * @param eventOption event option displayed on item bind
         */
        public void onBind(IEventOption eventOption) {
            mEventOption.setText(eventOption.getLabel());
            // Places the icon to the left of the label; zeros mean no drawable on the other sides.
            mEventOption.setCompoundDrawablesWithIntrinsicBounds(eventOption.getIcon(), 0, 0, 0);
            // With no listener set, a recycled button keeps any click listener from an earlier
            // bind.
            if (mOnEventSelected != null) {
                mEventOption.setOnClickListener(item -> mOnEventSelected.onClick(eventOption));
            }
        }
    }

    public interface OnClickListener {
        /**
         * On event option selected from list
         *
         * @param eventOption selected option
         */
        void onClick(IEventOption eventOption);
    }
}
