/*
 * A booking channel that opens the visitors screen for regular visitors. It registers only when
 * the app data has regulars enabled and the regulars tab hidden. A click swaps
 * VisitorsControllerFragment into the parent fragment's container.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.visitors.VisitorsControllerFragment;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class RegularsBooking extends BookingChannel {

	private static final String TAG = "RegularsBooking";


	public RegularsBooking(Fragment fragment) {
		super(fragment);
	}


	@Override
	public Drawable getDrawable() {
		return super.getDrawable(R.drawable.icon_regulars);
	}


	@Override
	public String getLabel() {
		return super.getLabel(R.string.btnBookingsRegulars);
	}


	@Override
	public BookingChannel register() {
		// Both flags must be true; if either is false the channel returns null and is left out.
		return (AppData.getInstance().getMobileAppRegulars() && AppData.getInstance().getMobileAppRegularsTabHidden()) ? this : null;
	}


    @Override
    public void onClick(View view) {

		try {

			Fragment fragment = getFragment();
			
			// The transaction runs on the parent fragment's child manager, so without a parent
			// there is nowhere to place the screen.
			if (fragment == null || fragment.getParentFragment() == null)
			{
				return;
			}
			
			FragmentTransaction fragmentTransaction = fragment.getParentFragment().getChildFragmentManager().beginTransaction();
			// The back-stack entry lets Back return to the previous screen; the same "Regulars"
			// string serves as both the tag and the back-stack name.
			fragmentTransaction.replace(R.id.container, new VisitorsControllerFragment(), "Regulars").addToBackStack("Regulars");
			fragmentTransaction.commit();

		} catch(Exception ex) {

			Log.e(TAG, ex.toString());
			Crashlytics.getInstance().recordException(ex);

		}
	}

}
