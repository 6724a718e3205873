package com.galvanix.accesscontrol.modules.visitors.adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.utils.RecyclerViewCheckedListener;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists regular visitors plus one extra trailing row with no item, and tracks selection by adapter
 * position.
 */
public class VisitorAdapter extends RealmRecyclerViewAdapter<RegularVisitorContract, VisitorViewHolder> {

    private boolean mEditMode = false;

    private RecyclerViewClickListener mListener;
    private RecyclerViewCheckedListener mActivateListener;

    /**
     * Keys are positions, not visitors, so selections point to different visitors once the
     * collection changes.
     */
    private SparseBooleanArray mSelected = new SparseBooleanArray();
    private OrderedRealmCollection<RegularVisitorContract> mVisitors;
    private String mFilter;

    public VisitorAdapter(OrderedRealmCollection<RegularVisitorContract> visitors) {
        super(visitors, true);
        mVisitors = visitors;
    }

    @Override
    public VisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visitor, parent, false);

        return new VisitorViewHolder(view, mListener, mActivateListener);
    }

    @Override
    public void onBindViewHolder(VisitorViewHolder holder, int position) {
        RegularVisitorContract visitor = getItem(position);

        // Positions never selected read as false.
        holder.bind(visitor, mSelected.get(position));
    }

    public void setOnClickListener(RecyclerViewClickListener clickListener) {
        mListener = clickListener;
    }

    public void setOnActivateListener(RecyclerViewCheckedListener activateListener) {
        mActivateListener = activateListener;
    }

    public void onSelect(int position) {
        mSelected.put(position, true);
        notifyItemChanged(position);
    }

    public void onDeselect(int position) {
        mSelected.put(position, false);
        // A full refresh here, unlike the single-row update in onSelect.
        notifyDataSetChanged();
    }

    /**
     * Returns detached copies of selected visitors so they remain usable after the Realm instance
     * opened here is closed.
     */
    public List<RegularVisitorContract> getSelected() {
        Realm realm = Realm.getDefaultInstance();
        List<RegularVisitorContract> selectedEvents = new ArrayList<>();

        try {
            for (int index = 0; index < mSelected.size(); index++) {
                if (mSelected.get(mSelected.keyAt(index))) {
                    try {
                        RegularVisitorContract visitor = getItem(mSelected.keyAt(index));

                        if (visitor != null) {
                            selectedEvents.add(realm.copyFromRealm(visitor));
                        }
                    } catch (Exception e) {
                        // A failing item is recorded and skipped so the rest are still returned.
                        Crashlytics.getInstance().recordException(e);
                    }
                }
            }
        } finally {
            realm.close();
        }

        return selectedEvents;
    }

    public void reset() {
        try {
            for (int index = 0; index < mSelected.size(); index++) {
                // This writes keys 0 to size minus 1, not the stored keys, so a selection at a
                // higher position can stay true.
                mSelected.put(index, false);
            }

            notifyDataSetChanged();
        } catch (IllegalArgumentException ignored) {
            // Nothing to do here
        }
    }

    @Override
    public RegularVisitorContract getItem(int index) {
        // Indexes past the data, such as the trailing row, return null instead of throwing.
        if (index < mVisitors.size()) {
            return mVisitors.get(index);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // One more than the data size; the extra last row gets a null item, which the holder
        // hides.
        return mVisitors.size() + 1;
    }

    public boolean isSelected(int position) {
        return mSelected.get(position);
    }

    @Override
    public void updateData(OrderedRealmCollection<RegularVisitorContract> data) {
        super.updateData(data);

        mVisitors = data;
    }
}
