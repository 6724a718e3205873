/*
 * A booking channel built from one purpose-of-visit lookup entry: setPurposeOfBooking stores its
 * code, name and description, which then supply the label, description and icon. register keeps
 * the channel only when lookup entries exist and the entry for the stored code has type
 * "MobileAppPreBook", and returns null otherwise. A click looks the entry up again and reads an
 * optional "Disclaimer" from its tag info. It then opens DeliveriesAndCollectionsActivity with the
 * code, either at once or after the user confirms a dialog showing the disclaimer.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.channels.deliveries.DeliveriesAndCollectionsActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;

public class PurposeOfVisitBooking extends BookingChannel {

	public final static String TAG = "PurposeOfVisitBooking";


	private String mPurposeOfVisitCode;
	private String mPurposeOfVisitName;
	private String mPurposeOfVisitDescription;


	public PurposeOfVisitBooking(Fragment fragment) {
		super(fragment);
	}


	/**
	 * Returns this so the call can be chained straight after the constructor.
	 */
	public PurposeOfVisitBooking setPurposeOfBooking(String purposeOfVisitCode, String purposeOfVisitName, String purposeOfVisitDescription) {
		this.mPurposeOfVisitCode = purposeOfVisitCode;
		this.mPurposeOfVisitName = purposeOfVisitName;
		this.mPurposeOfVisitDescription = purposeOfVisitDescription;
		return this;
	}


	@Override
	public String getDescription() {
		return mPurposeOfVisitDescription;
	}


	@Override
	public Drawable getDrawable() {
		// setPurposeOfBooking must run before this, because a switch on a null code throws
		// NullPointerException.
		String code = mPurposeOfVisitCode;

		// Matching is exact and case-sensitive: "Taxi" gets the taxi icon, while "taxi" or any
		// unlisted code falls back to the delivery truck icon.
		switch (code) {
			case "Taxi" : return super.getDrawable(R.drawable.taxi);
			case "PackageDelivery" : return super.getDrawable(R.drawable.icon_package_delivery);
			case "ShowHouse" : return super.getDrawable(R.drawable.icon_showhouse);
			case "HomeDelivery" : return super.getDrawable(R.drawable.icon_home_delivery);
			case "GoodsRemoval" : return super.getDrawable(R.drawable.icon_goods_removal);
			default : return super.getDrawable(R.drawable.icon_delivery_truck);
		}

	}


	@Override
	public String getLabel() {
		return mPurposeOfVisitName;
	}


	@Override
	public BookingChannel register() {
		LookupItemContract purposeOfVisit = LookupItemRepository.LookUpPurposeOfVisitByCode(mPurposeOfVisitCode);

		// The null check comes before realmGet$Type, so a missing entry returns null instead of
		// throwing; the type comparison ignores case.
		if (LookupItemRepository.LookUpPurposeOfVisit().length == 0 || purposeOfVisit == null || !"MobileAppPreBook".equalsIgnoreCase(purposeOfVisit.realmGet$Type()))
			return null;

		return this;
	}


	/* listen for events */


	@Override
	public void onClick(View view) {

		try {

			if (getActivity() != null ) {

				LookupItemContract purposeOfVisit = LookupItemRepository.LookUpPurposeOfVisitByCode(mPurposeOfVisitCode);
				String disclaimer = "";
				// If the entry is gone or its tag map cannot be read, the exception is swallowed
				// and disclaimer stays empty, so the activity opens without a dialog.
				try {
					HashMap<String, String> tagInfo = (purposeOfVisit.getTagInfoXmlMap() != null) ? purposeOfVisit.getTagInfoXmlMap() : new HashMap<>();
					disclaimer = tagInfo.get("Disclaimer");
				}
				catch (Exception ex) {}

				Intent show = new Intent(getActivity(), DeliveriesAndCollectionsActivity.class);
				// The activity receives only the code, under this key.
				show.putExtra("EXTRA_PURPOSE_OF_VISIT_CODE", mPurposeOfVisitCode);

				// A null or empty disclaimer starts the activity directly; otherwise Continue
				// dismisses and starts it, and Cancel only dismisses.
				if (StringHelper.isNullOrEmpty(disclaimer))
					fragment.startActivity(show);
				else
					new ActionDialog.Builder(getActivity())
						.setTitle(mPurposeOfVisitName)
						.setMessage(disclaimer)
						.setPrimaryAction(new ActionDialogButton("Continue", (dialog, btn) -> { dialog.dismiss(); fragment.startActivity(show); }))
						.setSecondaryAction(new ActionDialogButton("Cancel", (dialog, btn) -> { dialog.dismiss(); }) )
						.create()
						.show();

			}

		} catch (Exception ex) {

			// Any failure in the click path is logged and reported, so the click does nothing
			// instead of crashing.
			Log.e(TAG, "Error opening collections and delivery scheduler.", ex);
			Crashlytics.getInstance().recordException(ex);

		}

	}

}
