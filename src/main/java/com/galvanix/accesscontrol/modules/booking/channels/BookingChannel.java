/*
 * Defines the common shape of a booking option on the bookings screen and the RecyclerView row
 * that shows it. A subclass supplies the icon, label, visibility and tap behaviour. The ViewHolder
 * reads them through bind, so getDrawable and getLabel run at bind time and must cope with a
 * detached fragment. The resource helpers return null or an empty string when there is no
 * activity.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * One way of booking a visitor, shown as a row on the bookings screen. register returns the
 * channel when its feature is enabled, or null to hide it.
 */
public abstract class BookingChannel {

	protected Fragment fragment;

	public BookingChannel(Fragment fragment) {
		this.fragment = fragment;
	}

	public abstract Drawable getDrawable();

	public abstract String getLabel();

	/**
	 * Callers treat a null return as hidden, so an override returns this only when its feature is
	 * enabled.
	 */
	public abstract BookingChannel register();

	/**
	 * The anchor is the row that was tapped, or null when the channel is resumed after a passcode.
	 */
	public abstract void onClick(View anchor);

	/**
	 * Empty by default, which bind turns into a hidden description line.
	 */
	public String getDescription() {
		return "";
	}

	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
	}

	public Drawable getDrawable(int resId) {
		return getActivity() != null ? ContextCompat.getDrawable(getActivity(), resId) : null;
	}

	public String getLabel(int resId) {
		return getActivity() != null ? getActivity().getString(resId) : "";
	}

	/**
	 * Null when there is no fragment or it is not attached; each helper here checks it before
	 * using a context.
	 */
	public FragmentActivity getActivity() {
		return fragment != null ? fragment.getActivity() : null;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private final ImageView ivIcon;
		private final TextView tvTitle;
		private final TextView tvDesc;
		private final View anchor;

		public ViewHolder(View itemView) {
			super(itemView);
			ivIcon = itemView.findViewById(R.id.iv_icon);
			tvTitle = itemView.findViewById(R.id.tv_title);
			tvDesc = itemView.findViewById(R.id.tv_desc);
			anchor = itemView.findViewById(R.id.anchor);
		}

		public void bind(BookingChannel channel) {
			ivIcon.setImageDrawable(channel.getDrawable());
			tvTitle.setText(channel.getLabel());
			String description = channel.getDescription();
			tvDesc.setText(description);
			// GONE rather than INVISIBLE, so rows without a description take no space for it.
			tvDesc.setVisibility(StringHelper.isNullOrEmpty(description) ? View.GONE : View.VISIBLE);
		}

		public void setOnClickListener(View.OnClickListener listener) {
			itemView.setOnClickListener(listener);
		}

		/**
		 * Falls back to the whole row when the layout has no R.id.anchor view, so callers always
		 * get a view to position against.
		 */
		public View getViewAnchor() {
			return anchor != null ? anchor : itemView;
		}
	}
}
