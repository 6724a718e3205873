/*
 * Lists NFC access points one per row, showing each one's ID, name and direction text plus an icon
 * glyph in AppData's FontAwesome typeface. The supported flag, fixed at construction, gives every
 * row either a warning glyph in the error color or an info glyph. The final row gets an extra
 * bottom margin and a taller minimum height.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.modules.nfc.NFCAccessPoint;

import java.util.ArrayList;

public class AccessPointAdapter extends RecyclerView.Adapter<AccessPointAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, and the row count and positions come straight from
     * it.
     */
    private ArrayList<NFCAccessPoint> accessPoints;
    private boolean mSupported;

    public AccessPointAdapter(ArrayList<NFCAccessPoint> accessPoints, boolean supported) {
        this.accessPoints = accessPoints;
        this.mSupported = supported;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.access_point_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NFCAccessPoint accessPoint = accessPoints.get(position);

        holder.tvAccessPointID.setText(accessPoint.getAccessPointID());
        holder.tvAccessPointName.setText(accessPoint.getAccessPointName());
        // Direction is the same fixed text for every access point.
        holder.tvAccessPointDirection.setText("Enter");
        if (!mSupported) {
            holder.icAccess.setText(R.string.icon_warning);
            if (holder.icAccess.getContext() != null) {
                holder.icAccess.setTextColor(holder.icAccess.getContext().getResources().getColor(R.color.error_color));
            }
        } else {
            holder.icAccess.setText(R.string.icon_info);
        }

        holder.icAccess.setTypeface(AppData.getInstance().getFontAwesome());

        // Sizes are dp converted to pixels, and +0.5 rounds to the nearest pixel. At density 2.0
        // the margin is 56*2+0.5 = 112.5, cast to 112 px, and the minimum height is 106*2+0.5 =
        // 212.5, cast to 212 px.
        if (position == accessPoints.size() - 1) {
            float scale = holder.tvAccessPointID.getContext().getResources().getDisplayMetrics().density;

            ConstraintLayout.LayoutParams lParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            lParams.setMargins(0, 0,  0, (int) (56 * scale + 0.5f));

            holder.lAccessPoint.setLayoutParams(lParams);
            holder.lAccessPoint.setMinHeight((int) (106 * scale + 0.5f));
        }
    }

    @Override
    public int getItemCount() {
        return accessPoints.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_access_point_name) TextView tvAccessPointName;
        @BindView(R.id.tv_access_point_direction) TextView tvAccessPointDirection;
        @BindView(R.id.tv_access_point_id) TextView tvAccessPointID;
        @BindView(R.id.ic_access) TextView icAccess;
        @BindView(R.id.access_point) ConstraintLayout lAccessPoint;

        public ViewHolder(View view) {
            super(view);

            // Binding fills the annotated fields from the row view, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }

    }

}
