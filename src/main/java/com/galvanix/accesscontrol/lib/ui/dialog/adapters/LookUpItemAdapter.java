/*
 * Shows look-up items as a single-choice list. The chosen state lives on each LookupItem, not on
 * the views, and getView copies it onto the row.
 */
package com.galvanix.accesscontrol.lib.ui.dialog.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.lib.ui.dialog.model.LookupItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import java.util.List;

/**
 * Single-choice list of look-up items (e.g. the reasons to cancel a PIN).
 */
public class LookUpItemAdapter extends ArrayAdapter<LookupItem> {

    public LookUpItemAdapter(FragmentActivity activity, List<LookupItemContract> items) {
        // This layout's root is a CheckedTextView, which the cast in getView relies on. Each row's
        // text comes from LookupItem.toString.
        super(activity, android.R.layout.select_dialog_singlechoice);
        // Each item starts unchosen, since mSelected defaults to false.
        for (LookupItemContract item : items)
            add(new LookupItem(item));
    }

    /**
     * Marks the item at the position as the only chosen one.
     */
    public void itemSelected(int position) {
        // Also clears every other item. A position outside the list, such as -1, leaves nothing
        // chosen.
        for (int i = 0; i < getCount(); i++)
            getItem(i).mSelected = i == position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        // Check state is set from the model on every bind, so recycled rows never keep an old
        // check mark.
        view.setChecked(getItem(position).mSelected);
        return view;
    }
}
