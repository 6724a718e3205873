/*
 * Binds a list of work items to RecyclerView rows, each showing an icon, a name, a description and
 * a disclosure arrow when the item has children. Steps of a parent that enforces sequence also get
 * a tick and an enabled or disabled background. The adapter keeps the list it was given and
 * replaces its contents in place.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.UIHelper;

import java.util.ArrayList;

public class WorkItemListArrayItemAdapter extends RecyclerView.Adapter<WorkItemListArrayItemAdapter.ViewHolder> implements Filterable
{

    /**
     * Held by reference, so swap and any change the caller makes to its own list both act on this
     * same list.
     */
    public ArrayList<WorkItemListItem> workItemArray=null;

    public WorkItemListArrayItemAdapter(ArrayList<WorkItemListItem> items)
    {
        this.workItemArray = items;

    }

    @Override
    public WorkItemListArrayItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row takes its layout params from the parent but is not attached, because
        // RecyclerView adds the view itself.
        boolean shouldAttachToParentImmediately = false;
        View view = inflater.inflate(R.layout.workitemtemplateitem_item, viewGroup, shouldAttachToParentImmediately);
        WorkItemListArrayItemAdapter.ViewHolder viewHolder = new WorkItemListArrayItemAdapter.ViewHolder(view);

        return viewHolder;
    }

    /**
     * Replaces the contents of the existing list rather than the reference, then redraws every
     * row.
     */
    public void swap(ArrayList<WorkItemListItem> datas){
        workItemArray.clear();
        workItemArray.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        WorkItemListItem workItemListItem = workItemArray.get(position);
        // Falls back to Name when WorkItemName is empty, and shows a blank description when none
        // is set.
        String name = TextUtils.isEmpty(workItemListItem.WorkItemName) ? workItemListItem.Name : workItemListItem.WorkItemName;
        String description = TextUtils.isEmpty(workItemListItem.WorkItemDescription) ? "" : workItemListItem.WorkItemDescription;
        holder.tvSubject.setText(name);
        holder.tvDescription.setText(description);
        if (workItemListItem.getChildren().isEmpty()) {
            // INVISIBLE rather than GONE keeps the arrow's space reserved in rows without
            // children.
            holder.ivDisclosure.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDisclosure.setVisibility(View.VISIBLE);
        }

        final OpenItemData openItemData = OpenItemData.getInstance();
        boolean parentWorkItemEnforceSequence = openItemData.parentWorkItemEnforceSequence();
        // For a step of a sequence-enforcing parent, the background is greyed when shouldDisable
        // returns true, and the tick is shown but enabled only while the step is not complete.
        if (WorkItemWizardHelper.isChildWorkItem(workItemListItem) && parentWorkItemEnforceSequence) {
            Context c = holder.relBackground.getContext();
            int backgroundRes = WorkItemWizardHelper.shouldDisable(workItemListItem) ?
                    R.drawable.border_bottom_grey_disabled : R.drawable.border_bottom_grey;
            // Context.getDrawable exists from API 21; older devices use the deprecated
            // Resources.getDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.relBackground.setBackground(c.getDrawable(backgroundRes));
            } else {
                holder.relBackground.setBackgroundDrawable(c.getResources().getDrawable(backgroundRes));
            }

            boolean completed = WorkItemWizardHelper.isChildComplete(workItemListItem);
            holder.tvTick.setVisibility(View.VISIBLE);
            holder.tvTick.setEnabled(!completed);
        }
        else {
            // Both branches set the tick and the background so a recycled row never keeps the
            // previous item's state.
            holder.tvTick.setVisibility(View.GONE);
            Context c = holder.relBackground.getContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.relBackground.setBackground(c.getDrawable(R.drawable.border_underline));
            } else {
                holder.relBackground.setBackgroundDrawable(c.getResources().getDrawable(R.drawable.border_underline));
            }
        }

        UIHelper.loadImage(holder.ivIcon, workItemListItem);
    }

    @Override
    public int getItemCount() {
        return workItemArray.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    /**
     * Looks up each row view once when the row is created, so binding does not search the view
     * hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon, ivDisclosure;
        public TextView  tvSubject, tvDescription, tvTick;
        public RelativeLayout relBackground;

        public ViewHolder(View view) {
            super(view);
            relBackground = (RelativeLayout) view.findViewById(R.id.rel_background);
            tvSubject = (TextView) view.findViewById(R.id.tv_subject);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            ivDisclosure = (ImageView) view.findViewById(R.id.iv_disclosure);
            tvTick = (TextView) view.findViewById(R.id.tv_value_tick);
        }
    }
}
