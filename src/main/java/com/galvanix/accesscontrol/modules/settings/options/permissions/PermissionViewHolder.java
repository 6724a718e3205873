/*
 * One row of the permissions list: an icon, a label and a switch that shows whether the Permission
 * is granted. PermissionAdapter calls bind for each position, and bind is the only place the row's
 * state is set. It resets the switch fully every time because a recycled holder still carries the
 * previous item's state.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.Permission;
import com.galvanix.openitemsdk.helpers.UIHelper;

public class PermissionViewHolder extends RecyclerView.ViewHolder
{

    private View _view;
    private ImageView _icIcon;
    private TextView _tvPermission;
    private Switch    _swPermission;

    public PermissionViewHolder(View itemView) {
        super(itemView);

        _view = itemView;
        _icIcon = itemView.findViewById(R.id.icIcon);
        _tvPermission = itemView.findViewById(R.id.tvPermission);
        _swPermission = itemView.findViewById(R.id.swPermission);
    }

    public void bind(Permission permission) {

        // The icon is loaded only when UIHelper reports that the view's context is neither
        // finishing nor null.
        if (_view != null && !UIHelper.isFinishingOrNull(_view.getContext()))
            _icIcon.setImageDrawable(permission.getIcon(_view.getContext()));

        if (permission != null)
        {
            _tvPermission.setText(permission.getLabel());
            // The old listener is removed before setChecked, so checking the switch from code
            // cannot fire a request for the item previously bound to this holder.
            _swPermission.setOnCheckedChangeListener(null);
            if (permission.isPermissionGranted())
            {
                // A granted permission locks the switch on, and it cannot be turned off from this
                // row.
                _swPermission.setEnabled(false);
                _swPermission.setChecked(true);

            } else {
                _swPermission.setEnabled(true);
                _swPermission.setChecked(false);

                _swPermission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only turning the switch on sends a request, and turning it off again
                        // does nothing. The row is redrawn from the grant state when the adapter
                        // is notified of the result.
                        if (isChecked)
                        {
                            permission.requestPermission();
                        }
                    }
                });
            }
        }
    }
}
