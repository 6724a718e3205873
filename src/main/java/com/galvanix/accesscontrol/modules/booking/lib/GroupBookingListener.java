/*
 * Callback run by BookingHelper.createGroupMessage after its success alert is shown.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

public interface GroupBookingListener {
  void onSuccessfulCreateGroupMessages();

}
