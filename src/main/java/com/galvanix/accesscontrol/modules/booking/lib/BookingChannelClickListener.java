/*
 * Callback that receives a booking channel together with its ViewHolder when that channel is
 * clicked.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;

public interface BookingChannelClickListener {
    void onClick(BookingChannel channel, BookingChannel.ViewHolder viewHolder);
}
