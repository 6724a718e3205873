/*
 * Implements pin storage with Realm, and fetches pins from the server. FetchBookingPins sends a
 * form POST with the membership number and the comma-joined symptoms to Cases/ListJSON. It then
 * passes the HTTP result through fetchBookingPins, which emits the "pre-book" pins or maps a
 * server error envelope to a typed exception. UpdatePins, DeletePins and DeletePin each open the
 * default Realm when subscribed and run an asynchronous Realm transaction. They close that Realm
 * in both the success and the error callback before signalling the Completable. Nothing touches
 * the network or the database until the returned Single or Completable is subscribed.
 */
package com.galvanix.accesscontrol.modules.booking.repositories;

import android.util.Log;

import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.BookingException;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.ExpiredUserException;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.NetworkException;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RealmBookingDataSource
 * Fetches pins from the server and stores them in Realm
 */
public class RealmBookingDataSource implements IBookingDataSource {
    /**
     * LogTag: RealmBookingDataSource
     */
    private static final String TAG = "RealmBookingDataSource";

    /**
     * FetchBookingPins
     * @param memberID (memberID is a string)
     * @param warnings (List of symptoms)
     * @return Single<list<bookingPin>>
     */
    @Override
    public Single<List<BookingPin>> FetchBookingPins(String memberID, List<String> warnings) {
        // Builds a comma-separated list with no leading or trailing comma. For example,
        // ["pre-book-Golf", "App-Auth"] gives "pre-book-Golf,App-Auth", and an empty list gives an
        // empty symptom.
        String motives = "";
        String sep = "";
        for (String motive:warnings) {
            motives += sep;
            sep = ",";
            motives += motive;
        }

        String endpoint = "Cases/ListJSON";
        String url = APIHelper.getBaseUrlWithPathString(endpoint);

        Map<String,String> params = new HashMap<String,String>();
        // The membership number is read from the OpenItemData singleton.
        params.put("membershipNumber", OpenItemData.getInstance().getMemberNumber());
        params.put("symptom", motives);

        // Only a successful HTTP Single reaches fetchBookingPins. Errors from the HTTP call pass
        // straight through flatMap to the subscriber.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, params)
                .flatMap(this::fetchBookingPins);
    }

    /**
     * Fetch Booking Pins
     * Turns the server response into the list of "pre-book" pins, or into an error
     * @param responseResult
     * @return Single<List<BookingPin>>
     */
    private Single<List<BookingPin>> fetchBookingPins(HttpResponseResult responseResult) {
        // Single.create routes any exception thrown in this lambda to onError. This includes
        // JSONException from get or getInt and ClassCastException from a non-object item.
        return Single.create(emitter -> {
            if (responseResult.Error == null) {
                Log.d(TAG, "[fetchBookingPins] Pins Fetched...");
                // An array response is the success path. When there is no array, the response is
                // read as an object holding an error envelope.
                if (responseResult.JSONArrayResult != null) {
                    JSONArray jsonArray = responseResult.JSONArrayResult;
                    Log.d(TAG, "[fetchBookingPins] Pins: "+jsonArray.toString());
                    Log.d(TAG, "[fetchBookingPins] Pins: "+jsonArray.length());

                    List<BookingPin> pins = new ArrayList<BookingPin>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObject = (JSONObject) jsonArray.get(i);
                        String symptom = JSONHelper.getString(itemObject, "Symptom");

                        // Rows whose Symptom does not start with "pre-book" are dropped, even when
                        // they were requested. For example, "App-Auth" rows are removed here.
                        if (!StringHelper.isNullOrEmpty(symptom) && symptom.startsWith("pre-book")) {
                            // A row that fails to parse is logged and skipped, and the other pins
                            // are still emitted. An empty array results in an empty list, not an
                            // error.
                            try {
                                Log.d(TAG, "[fetchBookingPins] Pin: "+itemObject.toString());
                                BookingPin pin = new BookingPin(itemObject);
                                pins.add(pin);
                            } catch (JSONException e) {
                                Log.e(TAG, "[fetchBookingPins] Exception: "+e.toString());
                            }
                        }
                    }

                    Log.d(TAG, "[fetchBookingPins] Successfully Processed Pins.");
                    emitter.onSuccess(pins);

                } else {
                    JSONObject jsonObject = responseResult.JSONObjectResult;
                    // Error mapping works like this. ReturnCode 702 with a message containing
                    // "expired", in any letter case, gives ExpiredUserException. Any other 702
                    // gives BookingException, and any other code gives a generic exception. An
                    // object without ReturnCode, or no object at all, gives NetworkException.
                    if (jsonObject != null && jsonObject.has("ReturnCode")) {
                        int returnCode = jsonObject.getInt("ReturnCode");
                        String message = JSONHelper.getString(jsonObject, "Message");
                        if(returnCode == 702){
                            if(message.toLowerCase().contains("expired")) {
                                emitter.onError(new ExpiredUserException(message));
                            } else {
                                emitter.onError(new BookingException(message));
                            }
                        } else {
                            emitter.onError(new Exception("BookingServerException"));
                        }
                    } else {
                        emitter.onError(new NetworkException());
                    }
                }
            } else {
                // A transport error recorded in the result is forwarded unchanged.
                emitter.onError(responseResult.Error);
            }
        });
    }

    /**
     * DeletePins
     * @return Completable
     */
    @Override
    public Completable DeletePins() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The Realm is opened on the subscribing thread. Realm runs the transaction on its
                // own background instance and then delivers the callbacks to this thread. Each
                // callback closes this instance once.
                Realm realm = Realm.getDefaultInstance();
                // Deletes every stored BookingPin in a single transaction.
                realm.executeTransactionAsync(
                        threadRealm -> threadRealm.where(BookingPin.class).findAll().deleteAllFromRealm()
                        , () -> {
                            realm.close();
                            emitter.onComplete();
                        }
                        ,(throwable) -> {
                            realm.close();
                            emitter.onError(throwable);
                        }
                );
            }
        });
    }

    /**
     * UpdatePins
     * @param bookingPins
     * @return Completable
     */
    @Override
    public Completable UpdatePins(List<BookingPin> bookingPins) {

        // This follows the same open, transact and close pattern as DeletePins, written as a
        // lambda.
        return Completable.create(emitter -> {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(
                    threadRealm -> {
                        for (BookingPin pin: bookingPins) {
                            try {
                                // Inserts each pin, or overwrites the stored pin with the same
                                // primary key. A pin that fails is logged and skipped, so the
                                // other pins are still saved, the transaction commits, and the
                                // Completable completes.
                                threadRealm.copyToRealmOrUpdate(pin);
                            } catch (Exception e) {
                                Log.e(TAG, "[UpdatePins] Exception: "+e.toString());
                            }
                        }
                    }
                    , () -> {
                        realm.close();
                        emitter.onComplete();
                    }
                    ,(throwable) -> {
                        realm.close();
                        emitter.onError(throwable);
                    }
            );
        });
    }

    /**
     * DeletePin
     * @param caseID
     * @return Completable
     */
    @Override
    public Completable DeletePin(String caseID) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = Realm.getDefaultInstance();

                realm.executeTransactionAsync(
                        threadRealm -> {
                            // Finds the first pin whose CaseID matches. When none matches, nothing
                            // is deleted and the Completable still completes.
                            BookingPin pin = threadRealm.where(BookingPin.class).equalTo("CaseID", caseID).findFirst();

                            if(pin != null)
                                pin.deleteFromRealm();
                        }
                        , () -> {
                            realm.close();
                            emitter.onComplete();
                        }
                        ,(throwable) -> {
                            realm.close();
                            emitter.onError(throwable);
                        }
                );
            }
        });
    }
}
