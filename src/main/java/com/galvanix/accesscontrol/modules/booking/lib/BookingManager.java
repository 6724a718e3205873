/*
 * Process-wide holder for the booking being built and for the user's remembered booking defaults.
 * init must run once with a Context before getInstance, which returns null until then. The
 * preferences are taken from the application context, so no Activity is kept alive. Defaults are
 * stored as strings under the key constants and read back as "" when unset. The static getters
 * read group limits and the multi-use PIN setting from AppData and do not need init.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.modules.booking.repositories.BookingRepository;
import com.galvanix.openitemsdk.config.AppPreferences;

import java.util.List;

public class BookingManager {
  /**
   * Keys into AppPreferences; renaming one leaves values saved under the old key unread.
   */
  public static final String DEFAULT_VISITOR_TYPE = "DEFAULT_VISITOR_TYPE";
  public static final String DEFAULT_SHARE_VIA_METHOD = "DEFAULT_SHARE_VIA_METHOD";
  public static final String DEFAULT_SELECT_CONTACT_VIA_METHOD = "DEFAULT_SELECT_CONTACT_VIA_METHOD";

  public static final String DEFAULT_BOOKING_START_DATE = "DEFAULT_BOOKING_START_DATE";
  public static final String DEFAULT_BOOKING_END_DATE = "DEFAULT_BOOKING_END_DATE";

  private static BookingManager mInstance;

  private AppPreferences mPreferences;
  /**
   * The booking most recently created; null until createBooking runs.
   */
  private Booking mBooking;

  private BookingManager(Context context) {
    mPreferences = AppPreferences.getInstance(context.getApplicationContext());
  }

  /**
   * Calls after the first are ignored, even with a different context.
   */
  public static void init(Context context) {
    if(mInstance == null) {
      mInstance = new BookingManager(context);
    }
  }

  public static int getMaxGroupBooking() {
    return AppData.getInstance().getMobileAppGroupBookingsMax();
  }

  public static boolean allowMultiUsePins() {
    return AppData.getInstance().getMobileAppAdvancedBookingsMultiEntryPins();
  }

  public static int getMinGroupBooking() {
    return AppData.getInstance().getMobileAppGroupBookingsMin();
  }

  public static BookingManager getInstance() {
    return mInstance;
  }

  /**
   * Replaces any earlier booking, so getBooking afterwards returns this new one.
   */
  public Booking createBooking(String userDefaultPhoneCountryCode, Contact contact) {
    mBooking = new Booking(userDefaultPhoneCountryCode, contact);
    return mBooking;
  }

  public Booking getBooking() {
    return mBooking;
  }

  public List<String> getBookingTypes() {
    return BookingRepository.BookingSymptoms();
  }

  public void setDefaultSelectContactViaMethod(String contactVia) {
    mPreferences.putString(DEFAULT_SELECT_CONTACT_VIA_METHOD, contactVia);
  }

  public void setDefaultShareViaMethod(String shareVia) {
    mPreferences.putString(DEFAULT_SHARE_VIA_METHOD, shareVia);
  }

  public void setDefaultVisitorType(String visitorType) {
    mPreferences.putString(DEFAULT_VISITOR_TYPE, visitorType);
  }

  public void setDefaultBookingStartDate(String startDate) {
    mPreferences.putString(DEFAULT_BOOKING_START_DATE, startDate);
  }

  public String getDefaultBookingStartDate() {
    // An unset default comes back as "" rather than null, so callers check for empty.
    return mPreferences.getString(DEFAULT_BOOKING_START_DATE, "");
  }

  public void setDefaultBookingEndDate(String endDate) {
    mPreferences.putString(DEFAULT_BOOKING_END_DATE, endDate);
  }

  public String getDefaultBookingEndDate() {
    return mPreferences.getString(DEFAULT_BOOKING_END_DATE, "");
  }

  public String getDefaultShareViaMethod() {
    return mPreferences.getString(DEFAULT_SHARE_VIA_METHOD, "");
  }

  public String getDefaultSelectContactViaMethod() {
    return mPreferences.getString(DEFAULT_SELECT_CONTACT_VIA_METHOD, "");
  }

  public String getDefaultVisitorType() {
    return mPreferences.getString(DEFAULT_VISITOR_TYPE, "");
  }
}
