/*
 * Abstracts where booking pins come from and where they are stored. Every operation returns an
 * RxJava Single or Completable, so work runs and reports results through subscription.
 */
package com.galvanix.accesscontrol.modules.booking.repositories;

import com.galvanix.openitemsdk.helpers.communication.BookingPin;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface IBookingDataSource {

    Single<List<BookingPin>> FetchBookingPins(String memberID, List<String> warnings);

    Completable UpdatePins(List<BookingPin> bookingPins);

    Completable DeletePins();

    Completable DeletePin(String caseID);

}
