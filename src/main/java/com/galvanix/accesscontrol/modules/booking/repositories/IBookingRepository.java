/*
 * The booking operations exposed to callers. Each pin operation takes the IBookingDataSource to
 * act on as an argument, so the caller chooses the storage for each call. Booking requests are
 * sent to the server and return the raw HttpResponseResult.
 */
package com.galvanix.accesscontrol.modules.booking.repositories;

import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public interface IBookingRepository {

    Single<List<BookingPin>> FetchBookingPins(IBookingDataSource dataSource, String memberID, List<String> warnings);

    Completable UpdatePins(IBookingDataSource dataSource, List<BookingPin> bookingPins);

    Completable DeletePins(IBookingDataSource dataSource);

    Completable DeletePin(IBookingDataSource dataSource, String caseID);

    Single<HttpResponseResult> requestBooking(String motive, String member, String visitor, String visitorName, Date startDate, Date endDate, boolean isMultiUsePin);

}
