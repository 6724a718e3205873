/*
 * Shows a live Realm collection of AccessContracts as remote cards and forwards taps on active
 * cards to one registered listener. Each bind sets the title, shows or hides the details and sets
 * the enabled look according to whether the contract is active. It then picks a tile image from
 * the contract's image field, loading it with Glide when that field holds a web address, and
 * chooses a Bluetooth or internet pin icon.
 */
package com.galvanix.accesscontrol.modules.remote.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class RemotesAdapter extends RealmRecyclerViewAdapter<AccessContracts, RemotesAdapter.ViewHolder> {
    private static final String TAG = "RemotesAdapter";
    private int mMargin = 72;
    /**
     * Holds at most one listener; while it is null, card taps are ignored.
     */
    private RemotesOnClickListener mOnClickListner;

    public RemotesAdapter(OrderedRealmCollection<AccessContracts> data) {
        // Passing true makes the adapter watch the collection and refresh its rows when the Realm
        // data changes.
        super(data, true);

        // size() can throw IllegalStateException, and catching it here keeps this debug log line
        // from stopping construction.
        try {
            Log.d("RealmRemotesAdapter", "Data Size: " + data.size());
        } catch(IllegalStateException e) {
        }
    }

    /**
     * Replaces any listener set earlier rather than adding another one.
     */
    public void addOnClickListener(RemotesOnClickListener listener) {
        this.mOnClickListner = listener;
    }

    @Override
    public RemotesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_remote, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void  onBindViewHolder( ViewHolder viewHolder, int i) {
        AccessContracts contract = getItem(i);
        viewHolder.bind(contract);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public TextView lblRemoteTitle;
        public TextView tvDetails;
        public LinearLayout lContainer;
        public ImageView ivRemoteTypeIndicator;
        public ImageView icRemoteType;
        public CardView lCard;


        /**
         * The holder is an inner class so its click lambda can read the adapter's current
         * listener.
         */
        ViewHolder(View v) {
            super(v);

            mView = v;

            lblRemoteTitle = v.findViewById(R.id.lblRemoteTitle);
            ivRemoteTypeIndicator = (ImageView)v.findViewById(R.id.ivRemoteType);

            tvDetails = v.findViewById(R.id.tvDetails);
            lContainer = (LinearLayout)v.findViewById(R.id.lContainer);
            icRemoteType = (ImageView)v.findViewById(R.id.icRemoteType);
            lCard = (CardView) v.findViewById(R.id.card);
        }

        /**
         * Holders are reused, so every view property is set on both branches; otherwise one card's
         * state would carry over to the next.
         */
        public void bind(final AccessContracts contract) {
            lblRemoteTitle.setText(contract.realmGet$CheckpointName());

            if(!contract.isActive()) {
                tvDetails.setVisibility(View.GONE);
                tvDetails.setText("");

                // The inactive colour is the active grey with alpha B3, so disabled titles look
                // faded.
                lblRemoteTitle.setTextColor(Color.parseColor("#B3999999"));

                ivRemoteTypeIndicator.setEnabled(false);
                lCard.setEnabled(false);
                // a recycled holder may still carry the listener of an active remote
                mView.setOnClickListener(null);
            } else {
                Log.d(TAG, "Description: "+contract.getDescription());
                tvDetails.setVisibility(View.VISIBLE);
                tvDetails.setText(contract.getDescription());
                lblRemoteTitle.setTextColor(Color.parseColor("#999999"));
                ivRemoteTypeIndicator.setEnabled(true);
                lCard.setEnabled(true);

                // The lambda reads mOnClickListner when the tap happens, so a listener registered
                // after bind still receives the tap.
                mView.setOnClickListener(v -> {
                    if(null != mOnClickListner) {
                        mOnClickListner.onClick(v, contract);
                    }
                });
            }

            int remoteTypeImageDrawableResource ;
            // The image value is matched without regard to case; for example "Exit_Vehicle" gives
            // the exit vehicle tile, while null, a URL or any other value falls through to the
            // barcode tile.
            if("enter_pedestrian".equalsIgnoreCase(contract.realmGet$Image())) {
                remoteTypeImageDrawableResource = R.drawable.enter_pedestrian_tile;
            } else if("exit_pedestrian".equalsIgnoreCase(contract.realmGet$Image())) {
                remoteTypeImageDrawableResource = R.drawable.exit_pedestrian_tile;
            } else if("enter_vehicle".equalsIgnoreCase(contract.realmGet$Image())) {
                remoteTypeImageDrawableResource = R.drawable.enter_vehicle_tile;
            } else if("exit_vehicle".equalsIgnoreCase(contract.realmGet$Image())) {
                remoteTypeImageDrawableResource = R.drawable.exit_vehicle_tile;
            }  else {
                remoteTypeImageDrawableResource = R.drawable.enter_barcode_tile;
            }

            // Any value starting with "http" (which also covers https) is loaded remotely, and the
            // chosen tile is shown as the placeholder while it loads.
            if(!StringHelper.isNullOrEmpty(contract.realmGet$Image()) && contract.realmGet$Image().startsWith("http")) {
                Glide.with(tvDetails.getContext()).load(contract.realmGet$Image()).placeholder(remoteTypeImageDrawableResource).into(ivRemoteTypeIndicator);
            } else {
                // Clearing cancels a remote load started by an earlier bind of this holder, so a
                // late result cannot replace the local tile.
                Glide.clear(ivRemoteTypeIndicator);
                Drawable drawable = mView.getResources().getDrawable(remoteTypeImageDrawableResource);
                ivRemoteTypeIndicator.setImageDrawable(drawable);
            }

            // BLE checkpoints get the Bluetooth pin; all other contracts get the internet pin.
            int remoteIndicatorDrawableResource = contract.isBLECheckPoint() ? R.drawable.ic_bluetooth_pin : R.drawable.ic_internet_pin;
            Drawable drawable = mView.getResources().getDrawable(remoteIndicatorDrawableResource);
            icRemoteType.setImageDrawable(drawable);
        }
    }

    /**
     * Gets the tapped card view and its contract; it is called only for active contracts.
     */
    public interface RemotesOnClickListener {
        void onClick(View view, AccessContracts remote);
    }
}
