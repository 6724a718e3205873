/*
 * Channel that opens the deliveries and collections scheduler. It is listed only while the
 * collections and deliveries setting is enabled, and a tap starts DeliveriesAndCollectionsActivity
 * from the host fragment.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.deliveries.DeliveriesAndCollectionsActivity;

/**
 * Opens the deliveries and collections scheduler with no purpose chosen in advance.
 */
public class DeliveryAndCollectionBooking extends BookingChannel {

	public DeliveryAndCollectionBooking(Fragment fragment) {
		super(fragment);
	}

	@Override
	public Drawable getDrawable() {
		return super.getDrawable(R.drawable.icon_delivery_truck);
	}

	@Override
	public String getLabel() {
		return super.getLabel(R.string.DeliveriesCollections_Title);
	}

	@Override
	public BookingChannel register() {
		// Returning null instead of this hides the row.
		return AppData.getInstance().getMobileAppCollectionsDeliveries() ? this : null;
	}

	@Override
	public void onClick(View anchor) {
		// Skipped while the fragment has no activity.
		if (getActivity() != null)
			fragment.startActivity(new Intent(getActivity(), DeliveriesAndCollectionsActivity.class));
	}
}
