/*
 * Declares an empty class with no fields or methods.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

public class WorkerBooking {
}
