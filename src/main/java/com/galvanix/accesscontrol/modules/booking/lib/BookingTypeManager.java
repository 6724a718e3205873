/*
 * Lazily created singleton holding no state; getInstance builds it once and then returns it.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

public class BookingTypeManager {
  private static BookingTypeManager mInstance;

  private BookingTypeManager() {

  }

  public static BookingTypeManager getInstance() {
    if (mInstance == null) {
      mInstance = new BookingTypeManager();
    }
    return mInstance;
  }
}
