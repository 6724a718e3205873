/*
 * Feeds regular visitors from a live Realm collection into a RecyclerView and adds one empty row
 * after them. getItem, getItemCount and isSelected all read mVisitors, which updateData keeps in
 * step with the base adapter. Selection lives in a set of visitor GUIDs changed by onSelect,
 * onDeselect and reset, and getSelected turns it back into detached copies of the selected
 * visitors.
 */
package com.galvanix.accesscontrol.modules.visitors.adapters;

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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists regular visitors plus one extra trailing row with no item, and tracks selection by visitor
 * GUID.
 */
public class VisitorAdapter extends RealmRecyclerViewAdapter<RegularVisitorContract, VisitorViewHolder> {

    private boolean mEditMode = false;

    private RecyclerViewClickListener mListener;
    private RecyclerViewCheckedListener mActivateListener;

    /**
     * Holds the selected visitors' GUIDs, so a selection stays with its visitor when the
     * collection changes.
     */
    private Set<String> mSelected = new HashSet<>();
    /**
     * Kept beside the base adapter's data because the overridden getItem and getItemCount read
     * this field.
     */
    private OrderedRealmCollection<RegularVisitorContract> mVisitors;
    private String mFilter;

    public VisitorAdapter(OrderedRealmCollection<RegularVisitorContract> visitors) {
        super(visitors, true);
        mVisitors = visitors;
    }

    @Override
    public VisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visitor, parent, false);

        // Listeners are taken at holder creation, so setOnClickListener and setOnActivateListener
        // must run before rows are first created.
        return new VisitorViewHolder(view, mListener, mActivateListener);
    }

    @Override
    public void onBindViewHolder(VisitorViewHolder holder, int position) {
        RegularVisitorContract visitor = getItem(position);

        // The trailing row and visitors never selected read as false.
        holder.bind(visitor, isSelected(position));
    }

    public void setOnClickListener(RecyclerViewClickListener clickListener) {
        mListener = clickListener;
    }

    public void setOnActivateListener(RecyclerViewCheckedListener activateListener) {
        mActivateListener = activateListener;
    }

    /**
     * The position must name a visitor row, since getItem is null for the trailing row; only this
     * row is redrawn.
     */
    public void onSelect(int position) {
        mSelected.add(getItem(position).realmGet$VisitorGuid());
        notifyItemChanged(position);
    }

    public void onDeselect(int position) {
        mSelected.remove(getItem(position).realmGet$VisitorGuid());
        notifyDataSetChanged();
    }

    public List<RegularVisitorContract> getSelected() {
        Realm realm = Realm.getDefaultInstance();
        List<RegularVisitorContract> selectedEvents = new ArrayList<>();

        try {
            // Walks only the real visitors, never the trailing row: with visitors A, B and C and
            // the set holding B's GUID, the result is one copy of B.
            for (int index = 0; index < mVisitors.size(); index++) {
                if (isSelected(index)) {
                    try {
                        RegularVisitorContract visitor = getItem(index);

                        if (visitor != null) {
                            // copyFromRealm gives a copy detached from Realm, so the result stays
                            // usable after the finally block closes the instance.
                            selectedEvents.add(realm.copyFromRealm(visitor));
                        }
                    } catch (Exception e) {
                        // A visitor that fails to load or copy is recorded and left out, and the
                        // loop goes on.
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
            mSelected.clear();

            notifyDataSetChanged();
        } catch (IllegalArgumentException ignored) {
            // Nothing to do here
        }
    }

    @Override
    public RegularVisitorContract getItem(int index) {
        // Any index at or past the collection size, such as the trailing row, gives null.
        if (index < mVisitors.size()) {
            return mVisitors.get(index);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // One more than the visitors: with 3 visitors there are 4 rows, and row 3 binds a null
        // visitor that the holder hides.
        return mVisitors.size() + 1;
    }

    public boolean isSelected(int position) {
        RegularVisitorContract visitor = getItem(position);

        return visitor != null && mSelected.contains(visitor.realmGet$VisitorGuid());
    }

    @Override
    public void updateData(OrderedRealmCollection<RegularVisitorContract> data) {
        super.updateData(data);

        // Without this, getItem and getItemCount would keep reading the old collection; selections
        // carry over by GUID to matching visitors in the new one.
        mVisitors = data;
    }
}
