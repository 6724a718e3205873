/*
 * RecyclerView adapter that keeps an ordered list of Permission items and shows each through a
 * PermissionViewHolder. Items are appended with add before the list is displayed, and add does not
 * notify the view. When a permission request returns, notify is called with a label. It refreshes
 * the matching row, then tells the optional listener whether every item is now granted.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.Permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

    List<Permission> _permissions = new ArrayList<>();

    public void add(Permission permission){
        _permissions.add(permission);
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_permission, parent, false);
        return new PermissionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        holder.bind(_permissions.get(position));
    }

    private OnPermissionsGranted mOnPermissionsGranted;
    public void setOnPermissionsGrantedListener(OnPermissionsGranted onPermissionsGranted)
    {
        mOnPermissionsGranted = onPermissionsGranted;
    }

    @Override
    public int getItemCount() {
        return _permissions.size();
    }

    /**
     * Labels are compared with case ignored, and the loop stops at the first match, so with
     * duplicate labels only the first row is refreshed. A name that matches nothing refreshes no
     * row, but the listener still receives the overall grant state.
     */
    public void notify(String permission_name) {
        int index = 0;
        for (Permission permission : _permissions)
        {

            if (permission.getLabel().equalsIgnoreCase(permission_name))
            {
                notifyItemChanged(index);
                break;
            }

            index++;
        }

        if (mOnPermissionsGranted != null)
        {
            mOnPermissionsGranted.onPermissonsGranted(isPermissionsGranted());
        }
    }

    public boolean isPermissionsGranted()
    {
        // Starts as true, so an empty list counts as all granted. A single ungranted item makes
        // the result false.
        boolean allGranted = true;
        for (Permission per : _permissions)
        {
            if (!per.isPermissionGranted())
                allGranted = false;
        }

        return allGranted;
    }

    public interface OnPermissionsGranted {
        void onPermissonsGranted(boolean isGranted);
    }
}
