/*
 * Shows one visitor row, or hides its content for the null trailing row. bind fills the name, an
 * optional phone number, the masked identifier, the schedule and a photo loaded with Glide, then
 * chooses between an activation switch and a chevron. Clicks, long clicks and switch changes go to
 * the listeners given to the constructor. For a non-null visitor, each view whose look depends on
 * the visitor is set on both sides of its condition, so a recycled holder shows nothing from its
 * previous visitor.
 */
package com.galvanix.accesscontrol.modules.visitors.adapters;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.visitors.utils.VisitorHelper;
import com.galvanix.accesscontrol.utils.RecyclerViewCheckedListener;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;

public class VisitorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = VisitorViewHolder.class.getSimpleName();

    private TextView tvVisitorIdentity;
    private TextView tvVisitorName;
    private TextView tvVisitorNumber;
    private TextView tvValidDateTime;
    private TextView tvChevron;

    private View mView;
    private ConstraintLayout mContainer;
    private CircleImageView ivVisitor;
    private Switch swActivateVisitor;

    private RecyclerViewClickListener mListener;
    private RecyclerViewCheckedListener mActiveListener;

    public VisitorViewHolder(View itemView, RecyclerViewClickListener onClickListener, RecyclerViewCheckedListener activeListener) {
        super(itemView);

        mView = itemView;
        tvVisitorIdentity = itemView.findViewById(R.id.tvVisitorIdentity);
        tvVisitorName = itemView.findViewById(R.id.tvVisitor);
        tvValidDateTime = itemView.findViewById(R.id.tvValidDateTime);
        ivVisitor = itemView.findViewById(R.id.ivVisitor);
        swActivateVisitor = itemView.findViewById(R.id.swActivateVisitor);
        tvChevron = itemView.findViewById(R.id.tvChevron);
        tvVisitorNumber = itemView.findViewById(R.id.tvVisitorNumber);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        mListener = onClickListener;
        mActiveListener = activeListener;

        mContainer = itemView.findViewById(R.id.cl_container);

    }

    public void bind(RegularVisitorContract visitor, boolean selected) {

        // A null visitor is the adapter's extra trailing row; only its container is hidden.
        if (visitor != null) {

            mContainer.setVisibility(View.VISIBLE);

            if (selected) {
                mView.setSelected(true);
            } else {
                mView.setSelected(false);
            }

            tvVisitorName.setText(visitor.realmGet$VisitorName());

            if (!StringHelper.isNullOrEmpty(visitor.realmGet$ContactNumber())) {
                tvVisitorNumber.setText(visitor.realmGet$ContactNumber());
                tvVisitorNumber.setVisibility(View.VISIBLE);
            }
            else
            {
                tvVisitorNumber.setVisibility(View.GONE);
            }
            tvVisitorIdentity.setText(visitor.getMaskedIdentifier());
            tvValidDateTime.setText(VisitorHelper.getVisitorSchedule(mView.getContext(), visitor));

            // The photo URL is the app's base URL, then the fixed path, then the visitor's person
            // identifier.
            String visitorImage = MessageFormat.format("{0}Visitors/FacialImageRaw/{1}", AppData.getInstance().getBaseUrl(), visitor.realmGet$PersonIdentifier());

            Glide.with(mView.getContext())
                    .load(visitorImage)
                    .into(ivVisitor);

            // The listener is removed before unchecking so that resetting a recycled switch does
            // not report a change for the previous visitor.
            swActivateVisitor.setOnCheckedChangeListener(null);
            swActivateVisitor.setChecked(false);

            // The switch shows when the app setting is on or the visitor has no schedule;
            // otherwise the chevron shows.
            if(AppData.getInstance().getMobileAppRegularDetailSegue()) {
                swActivateVisitor.setVisibility(View.VISIBLE);
                tvChevron.setVisibility(View.GONE);
            }
            else if (visitor.realmGet$VisitorSchedule() == null) {
                swActivateVisitor.setVisibility(View.VISIBLE);
                tvChevron.setVisibility(View.GONE);
            } else {
                tvChevron.setVisibility(View.VISIBLE);
                swActivateVisitor.setVisibility(View.GONE);
            }

            // The lambda captures this visitor, so a change reports the visitor bound last to this
            // holder.
            swActivateVisitor.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mActiveListener != null) {
                    mActiveListener.OnChecked(buttonView, isChecked, visitor);
                }
            });

            // Non-regular visitors override the choice above: the status replaces the identifier
            // in the error colour and the switch is hidden, while the chevron keeps its earlier
            // state. For example, with the setting off and no schedule the chevron was already
            // hidden, so neither control shows.
            if (visitor.realmGet$isRegular()) {

                tvVisitorIdentity.setTextColor(tvVisitorIdentity.getResources().getColor(R.color.colorSecondaryText));
                tvValidDateTime.setVisibility(View.VISIBLE);
            } else {
                tvVisitorIdentity.setText(visitor.realmGet$Status());
                tvValidDateTime.setVisibility(View.GONE);
                swActivateVisitor.setVisibility(View.GONE);
                tvVisitorIdentity.setTextColor(tvVisitorIdentity.getResources().getColor(R.color.error_color));
            }
        }
        else
        {
            mContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Reports the position at click time, which follows the row if it has moved since binding.
        if (mListener != null) {
            mListener.onClick(view, getAdapterPosition());
        }
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    @Override
    public boolean onLongClick(View view) {
        if (mListener != null) {
            mListener.onLongClick(view, getAdapterPosition());
        }
        return true;
    }
}
