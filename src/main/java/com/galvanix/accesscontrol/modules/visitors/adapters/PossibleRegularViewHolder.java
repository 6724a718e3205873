/*
 * Holds one possible regular visitor row: the constructor looks up the name and identifier views,
 * and bind fills them and wires a tap on the container to the listener given at creation.
 */
package com.galvanix.accesscontrol.modules.visitors.adapters;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;

public class PossibleRegularViewHolder extends RecyclerView.ViewHolder {

    TextView tvVisitor;
    TextView tvVisitorIdentity;
    LinearLayout lContainer;
    RecyclerViewClickListener onClickListener;

    public PossibleRegularViewHolder(View itemView, RecyclerViewClickListener onClickListener) {
        super(itemView);

        lContainer = itemView.findViewById(R.id.lContainer);
        tvVisitor = itemView.findViewById(R.id.tvVisitor);
        tvVisitorIdentity = itemView.findViewById(R.id.tvVisitorIdentity);
        this.onClickListener = onClickListener;
    }

    public void bind(PossibleRegularContract possibleRegularContract) {
        tvVisitor.setText(possibleRegularContract.getVisitorName());
        tvVisitorIdentity.setText(possibleRegularContract.getPersonIdentifier());

        // The listener is replaced on each bind and reads getAdapterPosition only when tapped, so
        // a recycled or moved row reports its current position; with a null listener a tap only
        // logs.
        lContainer.setOnClickListener((view) -> {
            Log.d("PossibleRegular", "On Click");
            if (onClickListener != null) {
                onClickListener.onClick(view, getAdapterPosition());
            }
        });
    }
}
