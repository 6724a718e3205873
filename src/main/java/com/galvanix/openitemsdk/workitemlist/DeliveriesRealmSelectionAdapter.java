/*
 * Builds and filters the delivery pins shown by the selection screen, and searches them. The
 * constructor fetches active pins for two fixed names, drops those whose CaseID contains any
 * keyFilter entry, and, when purpose-of-visit filters are given, keeps only pins whose
 * PurposeOfVisit matches one of them. The result becomes mActivePins, the list that is bound and
 * counted. A copy goes into original, which the search Filter always scans. Searching replaces
 * mActivePins with the matching subset, and an empty query restores original.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.IContactDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveriesRealmSelectionAdapter extends GenericRealmSelectionAdapterTemplate<DeliveriesRealmSelectionAdapter.ViewHolder> implements Filterable {

	private final static String TAG = DeliveriesRealmSelectionAdapter.class.getName();

	private boolean isSearchMode = false;

	/**
	 * Public so the activity can read the selected pin. Search results replace this reference
	 * rather than being copied into it.
	 */
	public ArrayList<IContactDisplayItem> mActivePins;

	private List<String> mPurposeOfVisitFilters;

	public DeliveriesRealmSelectionAdapter(ArrayList<IDisplayItem> cases, String contractType, ArrayList<String> keyfilter, List<String> purposeOfVisitFilters) {

		super(cases, contractType, keyfilter);

		this.mPurposeOfVisitFilters = purposeOfVisitFilters;

		ArrayList<IContactDisplayItem> tempCases = RealmHelper.getAllActivePins(new String[] { "pre-book-CollectionsDeliveries", "VerifyMemberAndCreatePinDelivery" });
		ArrayList<IContactDisplayItem> verifiedCases = new ArrayList<>();

		HashMap<String, Integer> tempFilterCases = new HashMap<>();

		// Collect the case IDs matching the key filter so they can be excluded.
		for (String filter : keyFilter) {
			for (IContactDisplayItem temp: tempCases) {
				// Each active pin is cast to CaseContract here and below. A pin of another type
				// throws from the constructor.
				CaseContract caseContract = (CaseContract)temp;
				if (caseContract.realmGet$CaseID().contains(filter)) {
					tempFilterCases.put(caseContract.realmGet$CaseID(),1);
				}
			}
		}

		for (IContactDisplayItem displayItem : tempCases) {

			boolean meetsCriteria = true;
			CaseContract temp = (CaseContract)displayItem;

			// An empty filter list lets every pin through. Otherwise at least one filter must
			// equal PurposeOfVisit, ignoring case, so "delivery" matches "Delivery".
			if (mPurposeOfVisitFilters.size() > 0) {
				meetsCriteria = false;
				for (String filter : mPurposeOfVisitFilters) {
					if (filter.equalsIgnoreCase(temp.realmGet$PurposeOfVisit())) {
						meetsCriteria = true;
					}
				}
			}

			// A pin is kept only if it is not excluded by the key filter and it passes the purpose
			// filter.
			if (tempFilterCases.get(temp.realmGet$CaseID()) == null && meetsCriteria) {
				verifiedCases.add(displayItem);
			}

		}

		mActivePins = verifiedCases;

		this.setListener(new GenericRealmSelectionAdapterTemplateListener() {
			@Override
			public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
				return DeliveriesRealmSelectionAdapter.this.onCreateViewHolder(parent, i);
			}

			@Override
			public void onBindViewHolder(Object holder, int i, IDisplayItem item) {
				DeliveriesRealmSelectionAdapter.this.onCreateViewHolder((ViewGroup)holder, i);
			}
		});

		// original is a separate list, so replacing mActivePins during a search never loses the
		// full set.
		this.original = new ArrayList<>(this.mActivePins.size());

		this.original.addAll(Stream.of(this.mActivePins).map(item -> (CaseContract)item).collect(Collectors.toList()));

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = null;

		// On OutOfMemoryError the error is logged, a GC is requested, and inflation is tried once
		// more. If that also fails, a plain View is used so a holder is still returned.
		try {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_item, parent, false);
		} catch (OutOfMemoryError ex) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view.");
			Crashlytics.getInstance().recordException(ex);
			System.gc();
			try {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_item, parent, false);
			} catch (OutOfMemoryError ex2) {
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view a second time.");
				Crashlytics.getInstance().recordException(ex);

				view = new View(parent.getContext());
			}
		}

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		CaseContract group = (CaseContract)mActivePins.get(position);

		String subject = group._ContactName();
		// Example: customer "Acme" and display "Order 5" give "Acme - Order 5".
		String body = String.format("%s - %s", group._CustomerName(), group._display());

		holder.tvSubject.setText(subject);
		holder.tvBody.setText(body);

		int actionResourceId = R.drawable.delivery_truck;

		// A non-empty photo URL is loaded by Glide. Otherwise the delivery_truck drawable is
		// shown.
		if (!StringHelper.isNullOrEmpty(group.getPhotoURL())) {
			Glide.with(holder.ivIcon.getContext()).load(group.getPhotoURL()).into(holder.ivIcon);
		} else {
			Glide.with(holder.ivIcon.getContext())
					.load(actionResourceId)
					.into(holder.ivIcon);
		}
	}

	@Override
	public int getItemCount() {
		return mActivePins.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();

				// A null or empty query publishes original itself, so mActivePins then points at
				// that same list.
				if (constraint == null || constraint.toString().isEmpty()) {
					results.values = original;
				} else {

					// Here is the search code.
					List<IContactDisplayItem> filt = new ArrayList<>();

					if (original != null && original.size() > 0) {
						for (IDisplayItem loop : original) {
							try {
								IContactDisplayItem item = (IContactDisplayItem) loop;

								// The query is split on whitespace, and every token must occur in
								// the item's lowercased search string. "john 12" matches only
								// items whose search string contains both "john" and "12".
								String[] tokens = constraint.toString().split("\\s+");
								boolean addToList = true;
								for (String token : tokens) {
									if (!item._toSearchString().toLowerCase().contains(token.toLowerCase())) {
										addToList = false;
									}
								}

								// An all-numeric query of at least 6 characters is also tried as a
								// phone number. Leading zeros are trimmed, so "0821234567" looks
								// for "821234567" in the contact number, and this can add an item
								// even when the token test failed.
								boolean isNumericSearch = (StringHelper.isNumeric(constraint.toString()) && constraint.length() >= 6);

								if (isNumericSearch) {
									String newNumber = StringHelper.trimStartChar(constraint.toString(), '0');
									//assume a search by phone number.
									if (item._ContactNumber().contains(newNumber)) {
										addToList = true;
									}
								}

								if (addToList) {
									filt.add(item);
								}
							} catch (Exception ex) {
								// An item that throws is logged and left out, and the search goes
								// on with the next item.
								Crashlytics.getInstance().log(Log.ERROR, TAG, "Search exception: " + ex.getMessage());
							}
						}
					}

					results.values = filt;

				}
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				if (results.values != null) {
					// Both result lists are ArrayLists, so this cast holds. If no values were set,
					// the current list is cleared instead.
					mActivePins = (ArrayList<IContactDisplayItem>) results.values;
				} else {
					mActivePins.clear();
				}

				notifyDataSetChanged();

			}

		};
	}


	/**
	 * Looks up the subject text, body text and icon views from the inflated row layout.
	 */
	public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {

		public TextView tvSubject;
		public TextView tvBody;
		public ImageView ivIcon;

		public ViewHolder(View itemView) {

			super(itemView);

			tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
			tvBody = (TextView) itemView.findViewById(R.id.tv_body);

			ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);

		}


	}

}
