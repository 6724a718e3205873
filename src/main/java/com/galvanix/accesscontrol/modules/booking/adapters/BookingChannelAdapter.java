/*
 * Runs a RecyclerView of booking channels that become active when registered. Each channel passed
 * to register is stored by its class's canonical name for lookup by class. The object its own
 * register() returns, when not null, is appended to the displayed list. Binding delegates to the
 * channel's ViewHolder and attaches the shared click listener.
 */
package com.galvanix.accesscontrol.modules.booking.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;
import com.galvanix.accesscontrol.modules.booking.lib.BookingChannelClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookingChannelAdapter extends RecyclerView.Adapter<BookingChannel.ViewHolder> {

	/**
	 * A second channel of the same class replaces the first here, but activeChannels is still
	 * appended to, so both can be shown.
	 */
	private HashMap<String, BookingChannel> channels = new HashMap<>();
	/**
	 * Registration order is display order; getItemCount and onBindViewHolder read from this list.
	 */
	private ArrayList<BookingChannel> activeChannels = new ArrayList<>();
	private Activity activity;

	private BookingChannelClickListener onClickListener;


	public BookingChannelAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public BookingChannel.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_channel, parent, false);

		return new BookingChannel.ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(BookingChannel.ViewHolder holder, int i) {
		final BookingChannel channel = activeChannels.get(i);

		if (channel != null) {
			holder.bind(activeChannels.get(i));
			if (onClickListener != null) {
				// Holders bound before setOnClickListener is called get no listener until they are
				// bound again.
				holder.setOnClickListener(v -> {
					onClickListener.onClick(channel, holder);
				});
			}
		}
	}

	public BookingChannelAdapter register(BookingChannel channel) {
		channels.put(channel.getClass().getCanonicalName(), channel);
		// A null result leaves the channel findable through getChannel but not shown in the list.
		BookingChannel registeredChannel = channel.register();
		if (registeredChannel != null)
			activeChannels.add(registeredChannel);

		return this;
	}

	@Override
	public int getItemCount() {
		return activeChannels.size();
	}

	/**
	 * Returns the live list, so changes made through it affect what the adapter shows, with no
	 * change notification.
	 */
	public List<BookingChannel> getChannels() {
		return activeChannels;
	}

	/**
	 * The lookup is by class, not by instance; an unregistered class, or one with no canonical
	 * name such as an anonymous class, yields null.
	 */
	public BookingChannel getChannel(Class clazz) {
		return channels.get(clazz.getCanonicalName());
	}

	public void setOnClickListener(BookingChannelClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
