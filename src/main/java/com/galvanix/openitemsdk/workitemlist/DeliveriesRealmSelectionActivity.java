/*
 * Shows a pickable list of active delivery pins backed by Realm. On creation it asks RealmHelper
 * to load active PINs from the default Realm instance. When the template asks for an adapter, it
 * turns a comma-separated purpose-of-visit intent extra into a filter list and passes it to the
 * adapter with the search text and keyfilter. Tapping a row returns the pin at that position of
 * the adapter's current list through returnIntentForDisplayItem.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.util.Log;

import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IContactDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeliveriesRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<DeliveriesRealmSelectionAdapter> {

	public static final String TAG = DeliveriesRealmSelectionActivity.class.getName();

	public static String PROPERTY_PURPOSE_OF_VISIT_FILTER = "PROPERTY_PURPOSE_OF_VISIT_FILTER";

	private List<String> purposeOfVisitFilter = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		try {
			// super.onCreate is inside the try, so a failure in base setup is recorded and handled
			// instead of crashing the screen.
			super.onCreate(savedInstanceState);

			loadActivePins();

		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
			ExceptionHelper.handleException(this, ex);
		}

	}

	@Override
	public DeliveriesRealmSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> contracts, String searchText) {

		try {
			// The extra is read again on every adapter request, so the filter follows the current
			// intent.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				String visitFilters = extras.getString(PROPERTY_PURPOSE_OF_VISIT_FILTER);
				if (!StringHelper.isNullOrEmpty(visitFilters)) {
					// "a,b" becomes ["a","b"]; spaces around commas are kept, so "a, b" yields "
					// b". With no extra or an empty one, the field stays an empty list, which the
					// adapter treats as no purpose filter.
					purposeOfVisitFilter = Arrays.asList(visitFilters.split(","));
				}
			}

			return new DeliveriesRealmSelectionAdapter(contracts, searchText, keyfilter, purposeOfVisitFilter);

		} catch (Exception ex) {
			ExceptionHelper.handleException(this, ex);

			// A null adapter is returned when building it throws, for example when a pin is not a
			// CaseContract.
			return null;
		}
	}


	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onListItemSelected(int pos) {

		// -1 means no position selected
		if (pos != -1) {
			try {

				// pos indexes mActivePins, which holds only the search results after filtering, so
				// it matches the visible rows.
				IContactDisplayItem contract = mAdapter.mActivePins.get(pos);

				returnIntentForDisplayItem(contract);
			} catch (Exception ex) {
				Log.e(TAG, "Error accessing resident.", ex);
			}
		}

	}

	@Override
	protected boolean shouldConfirmRefreshRealmData() {
		return true;
	}

	private void loadActivePins() {
		// The completion callback is empty, so nothing runs once loading finishes.
		RealmHelper.loadActivePINS(Realm.getDefaultInstance(), this, () -> {

		});
	}

}
