/*
 * Fills a list row with one booking's visitor name, time, phone number and PIN, reusing recycled
 * rows when the list supplies them. The PIN gets a rounded background whose colour depends on the
 * booking status. Green is used for Redeemed, Approved or Exited, and light blue for any other
 * status.
 */
package com.galvanix.accesscontrol.modules.booking.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.lib.BookingArrayItem;
import com.galvanix.openitemsdk.helpers.DateHelper;

import java.util.ArrayList;

public class BookingArrayItemAdapter extends ArrayAdapter<BookingArrayItem> {
	/**
	 * Inflated for each new row, so the layout must contain every id that getView looks up.
	 */
	int layoutResourceId;
	/**
	 * The same list passed to the superclass, so getView reads the items that ArrayAdapter counts.
	 */
	private ArrayList<BookingArrayItem> items;

	public BookingArrayItemAdapter(Activity activity, int layoutResourceId, ArrayList<BookingArrayItem> items) {
		super(activity, layoutResourceId, items);
		this.layoutResourceId = layoutResourceId;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old text and colour, but every field below is set again, so
		// nothing stale remains.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(layoutResourceId, parent, false);
		}
		((TextView) convertView.findViewById(R.id.lblBookingsVisitorName)).setText(items.get(position).VisitorName);
		((TextView) convertView.findViewById(R.id.lblBookingsTimeIcon)).setTypeface(AppData.getInstance().getFontAwesome());
		((TextView) convertView.findViewById(R.id.lblBookingsTime))
				.setText(DateHelper.getTimeOnlyFormatter().format(items.get(position).BookingDateTime));
		((TextView) convertView.findViewById(R.id.lblBookingsPhoneNumberIcon)).setTypeface(AppData.getInstance().getFontAwesome());
		((TextView) convertView.findViewById(R.id.lblBookingsPhoneNumber)).setText(items.get(position).VisitorPhoneNumber);
		TextView bookingPinControl = ((TextView) convertView.findViewById(R.id.lblBookingsBookingPin));
		bookingPinControl.setText(items.get(position).BookingPin);
		// The background is reset on each bind and then mutated, so the colour change stays on
		// this row instead of the drawable state shared with other rows. The cast requires
		// rounded_corners to be a shape (GradientDrawable).
		bookingPinControl.setBackgroundResource(R.drawable.rounded_corners);
		GradientDrawable drawable = (GradientDrawable) bookingPinControl.getBackground().mutate();
		// The comparison runs on the literal, so a null StatusCode gives false and the row falls
		// to light blue; case is ignored, so "approved" also turns green.
		if ("Redeemed".equalsIgnoreCase(items.get(position).StatusCode)
				|| "Approved".equalsIgnoreCase(items.get(position).StatusCode)
				|| "Exited".equalsIgnoreCase(items.get(position).StatusCode)) {
			drawable.setColor(Color.argb(255, 70, 135, 70));
		} else {
			drawable.setColor(parent.getContext().getResources().getColor(R.color.lightblue));
		}

		return convertView;
	}
}
