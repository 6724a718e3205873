/*
 * Links callers to pin storage and to the booking server. Pin fetch, update and delete calls only
 * log and pass through to whichever IBookingDataSource the caller supplies, so the repository
 * keeps no pin state of its own. Booking requests take another path: the convenience overloads
 * build a Booking with one visitor and route into requestBooking(Booking). That method sends a
 * single-visitor form POST to Cases/CreatePIN, or a JSON POST to Cases/createGroupJSON when there
 * are several contacts. requestBooking returns its failures as error Singles instead of throwing
 * them.
 */
package com.galvanix.accesscontrol.modules.booking.repositories;

import android.net.Uri;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.contacts.exceptions.NullContactException;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Organises booking data: pin storage is delegated to the given data source,
   booking requests are sent to the server.
*/
public class BookingRepository implements IBookingRepository {
    private static final String TAG = BookingRepository.class.getSimpleName();

    /**
     * FetchBookingPins
     * Fetch pins from the given data source, filtered by the symptom list
     * @param dataSource (which IBookingDataSource)
     * @param memberID (Member ID as a string)
     * @param warnings (List of symptoms)
     * @return Single
     */
    @Override
    public Single<List<BookingPin>> FetchBookingPins(IBookingDataSource dataSource, String memberID, List<String> warnings) {
        // The symptom list is joined only for the log line; the data source receives the original
        // list unchanged.
        Log.d(TAG, "[Fetch Pins]: Symptom List: " + _symptomsAsString(warnings));
        return dataSource.FetchBookingPins(memberID, warnings);
    }

    /**
     * Joins the entries with commas and no spaces. For example, ["pre-book-Golf", "App-Auth"]
     * becomes "pre-book-Golf,App-Auth", and an empty list gives "". The prefix starts empty and
     * becomes a comma after the first item, so no separator appears at either end.
     */
    private String _symptomsAsString(List<String> warnings) {
        StringBuilder sb = new StringBuilder();
        String prefix = "";
        for (String warning: warnings) {
            sb.append(prefix);
            prefix = ",";
            sb.append(warning);
        }
        return sb.toString();
    }

    /**
     * UpdatePins
     * Store the given pins in the data source
     * @param dataSource (IBookingDataSource)
     * @param bookingPins (List of pins to be updated)
     * @return Completable
     */
    @Override
    public Completable UpdatePins(IBookingDataSource dataSource, List<BookingPin> bookingPins) {
        Log.d(TAG, "[Update Pins]: " + bookingPins.size());
        return dataSource.UpdatePins(bookingPins);
    }

    /**
     * DeletePins
     * Delete all pins in the data source
     * @param dataSource
     * @return Completable
     */
    @Override
    public Completable DeletePins(IBookingDataSource dataSource) {
        Log.d(TAG, "[Delete Pins]");
        return dataSource.DeletePins();
    }

    /**
     * DeletePin
     * Delete single pin if it exists in the data source
     * @param dataSource
     * @param caseID
     * @return Completable
     */
    @Override
    public Completable DeletePin(IBookingDataSource dataSource, String caseID) {
        return dataSource.DeletePin(caseID);
    }

    /**
     * BookingSymptoms - Motive or symptoms
     * @return List of bookingSymptoms
     */
    public static List<String> BookingSymptoms() {
        // Each call builds a new list of 13 entries, so a caller may change the returned list
        // without affecting other callers.
        List<String> bookingSymptoms = new ArrayList<String>();
        bookingSymptoms.add("pre-book-Visitors");
        bookingSymptoms.add("pre-book-Contractors");
        bookingSymptoms.add("pre-book-Pedestrians");
        bookingSymptoms.add("pre-book-Vehicles");
        bookingSymptoms.add("pre-book-CollectionsDeliveries");
        bookingSymptoms.add("pre-book-Golf");
        bookingSymptoms.add("pre-book-permanent");
        bookingSymptoms.add("pre-book-permanent-personidentifier");
        bookingSymptoms.add("pre-book-permanent-ShortTermRental");
        bookingSymptoms.add("pre-book-permanent-contractors-personidentifier");
        bookingSymptoms.add("pre-book-Import");
        bookingSymptoms.add("pre-book-Email");
        bookingSymptoms.add("App-Auth");

        return bookingSymptoms;
    }

    /**
     * requestGroupBooking
     * Request a booking for several contacts, fails with NullContactException when there are none
     * @param booking
     * @return Single<HttpResponseResult>
     */
    private Single<HttpResponseResult> requestGroupBooking(Booking booking) {
        // This path is reached from requestBooking only when there are two or more contacts. The
        // contact check here also covers any direct caller.
        List<Contact> contacts = booking.getContacts();
        if(contacts != null && contacts.size() > 0) {
            // Request Group Booking
            String startDate = DateHelper.getISODateOnlyFormatted(booking.getBookingStartDate());
            Uri.Builder builder = new Uri.Builder();
            // The builder starts from the configured base URL, which is then extended with the
            // Cases/createGroupJSON path.
            builder = Uri.parse(AppData.getInstance().getBaseUrl()).buildUpon();
            builder.appendPath("Cases").appendPath("createGroupJSON");
            // Group requests always use the Visitors symptom, whatever booking type the Booking
            // carries. Only the start date is sent, in ISO date-only format.
            builder.appendQueryParameter("symptom", "pre-book-" + "Visitors");
            builder.appendQueryParameter("Date", startDate);
            String url = APIHelper.appendDefaultParameters(builder);

            Map<String,Object> payload = new HashMap<String,Object>();
            // All the contacts travel in one JSON array under the "visitors" key, instead of as
            // separate form fields.
            payload.put("visitors",booking.getContactsAsJSONArray());

            //Request POST Call
            return HttpClientHelper.volleyPOSTWithObservable(url, payload);
        } else {
            return Single.error(new NullContactException());
        }
    }

    /**
     * Request Booking
     * @param booking
     * @return Single<HttpResponseResult>
     */
    public Single<HttpResponseResult> requestBooking(Booking booking) {
        try {
            // A null contact list makes this size() call throw. The outer catch then logs the
            // failure and returns a NullContactException.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Attempting to Book Pin: "+booking.getContacts().size());
            String endpoint = "Cases/CreatePIN";
            String url = APIHelper.getBaseUrlWithPathString(endpoint);

            List<Contact> contacts = booking.getContacts();

            // The contact count picks the request type: exactly one contact gives a single
            // form-data booking, more than one gives a group request, and none gives a
            // NullContactException error.
            if(contacts != null && contacts.size() > 0) {
                if(contacts.size() == 1) {
                    // Any exception raised while building the single-booking parameters, such as a
                    // null member or null dates, is returned as-is in an error Single. It does not
                    // reach the outer catch, so it is not logged or recorded.
                    try {
                        /* Single Booking */
                        Contact contact = contacts.get(0);
                        Contact member = booking.getMember();
                        String visitor = StringHelper.fixMobileNumber(contact.getContactNumber());
                        String startDate = DateHelper.getCaseFormattedDate(booking.getBookingStartDate());
                        String endDate = DateHelper.getCaseFormattedDate(booking.getBookingEndDate());

                        String cellphone = StringHelper.fixMobileNumber(member.getContactNumber());
                        String visitorName = contact.getContactName();

                        HashMap<String, String> extraParams = booking.getExtras();
                        boolean isMultiUsePin = booking.isMultiUsePin();

                        Map<String,String> params = new HashMap<String,String>();
                        // The member's normalised phone number is sent as membershipNumber, and
                        // the visitor's number is sent as cellphone.
                        params.put("membershipNumber", cellphone);
                        params.put("cellphone", visitor);
                        // The booking type gets the prefix "pre-book-". For example, type
                        // "Visitors" becomes "pre-book-Visitors", which matches an entry in
                        // BookingSymptoms.
                        params.put("symptom", "pre-book-" + booking.getBookingType());
                        params.put("comments", visitorName);
                        params.put("abid", "");
                        // The string concatenation turns the flag into "true" or "false".
                        params.put("permanent", "" + isMultiUsePin);
                        params.put("Date", startDate);
                        params.put("EndDate", endDate);
                        params.put("CustomerID", booking.getMemberId());
                        // The extras are added last, so any extra key with the same name as a
                        // field above replaces that field's value.
                        params.putAll(extraParams);

                        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params);
                    } catch (Exception e) {
                        return Single.error(e);
                    }
                } else {
                    /* Group Request */
                    return requestGroupBooking(booking);
                }
            } else {
                return Single.error(new NullContactException());
            }

        } catch (Exception e) {
            // Any failure that reaches this catch is logged with code 500 and recorded in
            // Crashlytics. It is then reported as a NullContactException, whatever the real cause
            // was.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "PinBooking", "Failed to Create Pin Booking: "+e.toString());
            Crashlytics.getInstance().recordException(e);
            return Single.error(new NullContactException());
        }
    }

    /**
     * request Booking
     * @param motive
     * @param member
     * @param visitor
     * @param visitorName
     * @param startDate
     * @param endDate
     * @param isMultiUsePin
     * @return Single<HttpResponseResult>
     */
    @Override
    public Single<HttpResponseResult> requestBooking(String motive, String member, String visitor, String visitorName, Date startDate, Date endDate, boolean isMultiUsePin) {

        // The member is a Contact holding only a phone number, and the customer ID comes from
        // AppData. Exactly one visitor contact is added, so this overload always takes the
        // single-booking branch.
        return requestBooking(new Booking(AppData.getInstance().getCustomerIDOnly(), new Contact().setContactNumber(member))
                .setBookingType(motive)
                .setBookingStartDate(startDate)
                .setBookingEndDate(endDate)
                .setMultiUsePin(isMultiUsePin)
                .addContact(new Contact()
                        .setContactName(visitorName)
                        .setContactNumber(visitor)));
    }

    /**
     * requestBooking with single date
     * @param motive
     * @param member
     * @param visitor
     * @param visitorName
     * @param date
     * @param isMultiUsePin
     * @return Single<HttpResponseResult>
     */
    public Single<HttpResponseResult> requestBooking(String motive, String member, String visitor, String visitorName, Date date, boolean isMultiUsePin) {
        // The single date is used as both the start and the end of the booking.
        return requestBooking(motive, member, visitor, visitorName, date, date, isMultiUsePin);
    }

    public Single<HttpResponseResult> requestBooking(String motive, String member, String visitor, String visitorName, Date date) {
        // Overloads without the flag book a pin that is not multi-use.
        return requestBooking(motive, member, visitor, visitorName, date, date, false);
    }

    public Single<HttpResponseResult> requestBooking(String motive, String member, String visitor, String visitorName, Date startDate, Date endDate) {
        return requestBooking(motive, member, visitor, visitorName, startDate, endDate, false);
    }

}
