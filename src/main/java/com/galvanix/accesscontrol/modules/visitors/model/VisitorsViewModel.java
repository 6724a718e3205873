/*
 * Keeps a list of regular visitors in step with a server and reports each outcome to the screen as
 * one-shot LiveData events. pullRegulars fetches the list through VisitorsRepository, parses each
 * JSON entry into a VisitorArrayItem with an optional VisitorSchedule, and stores the batch in
 * Realm. onDelete and modifyVisitorSchedule send their change to the server and then re-pull or
 * delete locally. onSearch reads Realm directly. The constructor opens the shared Realm and
 * onCleared closes it, so no method may run after onCleared.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Every outcome reaches the screen through an Event pushed with setValue. LiveData only allows
 * setValue on the main thread, so the repository callbacks must run there.
 */
public class VisitorsViewModel extends AndroidViewModel {

    private final static String TAG = VisitorsViewModel.class.getSimpleName();
    /**
     * Opened in the constructor and closed and nulled in onCleared. Searches, batch writes, local
     * deletes and copyFromRealm all go through this one instance.
     */
    private Realm mRealm;
    /**
     * User-facing failures, including transport errors, unexpected return codes and failed deletes
     * or refreshes.
     */
    private MutableLiveData<Event<Throwable>> mOnException;
    /**
     * Carries the whole HttpResponseResult, but only when the server answers the regulars request
     * with ReturnCode 702, so the observer can read the response itself.
     */
    private MutableLiveData<Event<HttpResponseResult>> mOnError;
    /**
     * An Event holding null means an operation finished without error. Some failure paths set a
     * bare null instead of an Event, so observers must handle a null value too.
     */
    private MutableLiveData<Event<Throwable>> mOnRefresh;
    /**
     * Holds every server subscription so onCleared can cancel all of them at once.
     */
    private CompositeDisposable mDisposable;
    private MutableLiveData<Event<Integer>> mOnSelect;
    /**
     * Asks the screen to show a visitor's details or an alert built from a VisitorNotification.
     */
    private MutableLiveData<Event<VisitorNotification>> mOnNotify;
    private MutableLiveData<Event<Throwable>> mOnModifySchedule;
    /**
     * Delivers live RealmResults bound to mRealm, so they stay valid only until onCleared closes
     * it.
     */
    private MutableLiveData<Event<RealmResults<RegularVisitorContract>>> mOnSearch;
    private String mSearch = "";

    /**
     * Realm.getDefaultInstance returns an instance bound to the calling thread, and Realm
     * instances can't cross threads. Every later use of mRealm must therefore happen on this same
     * thread.
     */
    public VisitorsViewModel(Application application) {
        super(application);
        mRealm = Realm.getDefaultInstance();
        mOnException = new MutableLiveData<>();
        mOnError = new MutableLiveData<>();
        mOnRefresh = new MutableLiveData<>();
        mDisposable = new CompositeDisposable();
        mOnSelect = new MutableLiveData<>();
        mOnNotify = new MutableLiveData<>();
        mOnModifySchedule = new MutableLiveData<>();
        mOnSearch = new MutableLiveData<>();
    }

    public LiveData<Event<RealmResults<RegularVisitorContract>>> onSearch() {
        return mOnSearch;
    }

    /**
     * Saves the query and publishes matching visitors from Realm without any network call.
     */
    public void onSearch(String query) {
        mSearch = query;
        // A null or empty query is passed on as null, so "" and null give the same result:
        // QueryVisitors(mRealm, null).
        RealmResults<RegularVisitorContract> result = !StringHelper.isNullOrEmpty(query) ?
                VisitorsRepository.QueryVisitors(mRealm, query) :
                VisitorsRepository.QueryVisitors(mRealm, null);

        mOnSearch.setValue(new Event<>(result));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mDisposable.dispose();
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            // Nulling the field after close keeps the isClosed guard from being reached twice on a
            // closed instance.
            mRealm = null;
        }
    }

    /**
     * Fetches all regulars. On success it parses them, replaces the local copy through PutRegulars
     * and fires a refresh event. Every failure path also ends the refresh, so a waiting indicator
     * can stop.
     */
    public void pullRegulars() {
        mDisposable.add(VisitorsRepository.RequestRegulars()
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {
                        try {
                            // A transport-level error: the refresh ends with no error attached and
                            // the error itself goes to onException.
                            if (result.Error != null) {
                                onRefresh(null);
                                mOnException.setValue(new Event<>(result.Error));
                                return;
                            }

                            // The server sent a status object instead of the visitor array. A
                            // ReturnCode of 702 is passed whole to onError, and any other code
                            // becomes an exception carrying the server's Message.
                            if (result.JSONArrayResult == null
                                    && result.JSONObjectResult != null
                                    && result.JSONObjectResult.has("ReturnCode")) {

                                int errorCode = result.JSONObjectResult.getInt("ReturnCode");
                                String message = JSONHelper.getString(result.JSONObjectResult, "Message");
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, 702 + " > : " + message);
                                Crashlytics.getInstance().recordException(new Exception(702 + " > : " + message));

                                if (errorCode == 702) {
                                    mOnError.setValue(new Event<>(result));
                                } else {
                                    mOnException.setValue(new Event<>(new Exception(message)));
                                }

                                onRefresh(null);
                                return;
                            }

                            // Neither an array nor a ReturnCode object arrived, so this is
                            // reported as a network failure.
                            if (result.JSONArrayResult == null) {
                                mOnException.setValue(new Event<>(new Exception("Network Failure: Please check internet connection")));
                                onRefresh(null);
                                return;
                            }

                            List<VisitorArrayItem> items = new ArrayList<>();
                            // Each array element becomes at most one item. An element whose basic
                            // fields can't be read is logged and skipped by continue, so the
                            // finally below never adds it.
                            for (int i = 0; i < result.JSONArrayResult.length(); i++) {
                                VisitorArrayItem item;
                                JSONObject current;
                                try {
                                    current = (JSONObject) result.JSONArrayResult.get(i);

                                    item = new VisitorArrayItem();

                                    item.VisitorGuid = JSONHelper.getString(current, "VisitorGuid");
                                    item.VisitorName = JSONHelper.getString(current, "VisitorName");
                                    item.PersonIdentifier = JSONHelper.getString(current, "PersonIdentifier");
                                    item.ContactNumber = JSONHelper.getString(current, "ContactNumber");
                                    item.Status = JSONHelper.getString(current, "StatusMessage");
                                    // The three photo GUIDs are only assigned when their keys are
                                    // present. Otherwise they keep VisitorArrayItem's defaults.
                                    if (current.has("FacialTemplatePhotoGuid"))
                                        item.FacialTemplatePhotoGuid = JSONHelper.getString(current, "FacialTemplatePhotoGuid");
                                    if (current.has("NPRFacialTemplatePhotoGuid"))
                                        item.NPRFacialTemplatePhotoGuid = JSONHelper.getString(current, "NPRFacialTemplatePhotoGuid");
                                    if (current.has("NPRPhotoGuid"))
                                        item.NPRPhotoGuid = JSONHelper.getString(current, "NPRPhotoGuid");
                                } catch (Exception e) {
                                    Log.e(TAG, e.toString());
                                    Crashlytics.getInstance().recordException(e);
                                    continue;
                                }

                                // A schedule that fails to parse is dropped, but the finally still
                                // adds the visitor. For example, a schedule missing "Friday" makes
                                // getBoolean throw, and the visitor is stored without a schedule.
                                try {
                                    // isNull is true both for a missing "Schedule" key and for a
                                    // JSON null, so either way the item gets no schedule.
                                    if (!current.isNull("Schedule")) {
                                        JSONObject schedule = current.getJSONObject("Schedule");

                                        VisitorSchedule visitorSchedule = new VisitorSchedule();

                                        visitorSchedule.VisitorScheduleGuid = JSONHelper.getString(schedule, "VisitorScheduleGuid");
                                        visitorSchedule.VisitorName = JSONHelper.getString(schedule, "VisitorName");
                                        visitorSchedule.StartDate = JSONHelper.getDate(schedule, "StartDate");
                                        visitorSchedule.EndDate = JSONHelper.getDate(schedule, "EndDate");
                                        // Unlike the string fields, these getBoolean calls throw
                                        // when a key is missing or isn't a boolean, which sends
                                        // control to the catch.
                                        visitorSchedule.Repeat = schedule.getBoolean("Repeat");
                                        visitorSchedule.AfterHours = schedule.getBoolean("AfterHours");
                                        visitorSchedule.Monday = schedule.getBoolean("Monday");
                                        visitorSchedule.Tuesday = schedule.getBoolean("Tuesday");
                                        visitorSchedule.Wednesday = schedule.getBoolean("Wednesday");
                                        visitorSchedule.Thursday = schedule.getBoolean("Thursday");
                                        visitorSchedule.Friday = schedule.getBoolean("Friday");
                                        visitorSchedule.Saturday = schedule.getBoolean("Saturday");
                                        visitorSchedule.Sunday = schedule.getBoolean("Sunday");
                                        visitorSchedule.Comments = JSONHelper.getString(schedule, "Comments");

                                        String purposeOfVisit = schedule.optString("PurposeOfVisit", "");
                                        // Splits the comma-joined list into separate entries, so
                                        // "Meeting,Delivery" becomes two purposes. An absent field
                                        // gives "" and TextUtils.split returns an empty array for
                                        // empty text.
                                        String[] purposes = TextUtils.split(purposeOfVisit, ",");
                                        visitorSchedule.Purposes = new ArrayList<>(Arrays.asList(purposes));

                                        String amenities = schedule.optString("Amenities", "");
                                        String[] amenitiesSplit = TextUtils.split(amenities, ",");
                                        visitorSchedule.Amenities = new ArrayList<>(Arrays.asList(amenitiesSplit));
                                        visitorSchedule.PIN = JSONHelper.getString(schedule, "PIN");

                                        visitorSchedule.VehicleRegNo = JSONHelper.getString(schedule, "VehicleRegNo");
                                        visitorSchedule.VehicleMake = JSONHelper.getString(schedule, "VehicleMake");
                                        visitorSchedule.Approved = JSONHelper.getNullableBoolean(schedule, "Approved");

                                        // A day time code that is missing or null is stored as
                                        // "Disabled" rather than left null.
                                        visitorSchedule.MondayTimeCode = JSONHelper.hasStringNotNull(schedule, "Monday_TimeCode") ? JSONHelper.getString(schedule, "Monday_TimeCode") : "Disabled";
                                        visitorSchedule.TuesdayTimeCode = JSONHelper.hasStringNotNull(schedule, "Tuesday_TimeCode") ? JSONHelper.getString(schedule, "Tuesday_TimeCode") : "Disabled";
                                        visitorSchedule.WednesdayTimeCode = JSONHelper.hasStringNotNull(schedule, "Wednesday_TimeCode") ? JSONHelper.getString(schedule, "Wednesday_TimeCode") : "Disabled";
                                        visitorSchedule.ThursdayTimeCode = JSONHelper.hasStringNotNull(schedule, "Thursday_TimeCode") ? JSONHelper.getString(schedule, "Thursday_TimeCode") : "Disabled";
                                        visitorSchedule.FridayTimeCode = JSONHelper.hasStringNotNull(schedule, "Friday_TimeCode") ? JSONHelper.getString(schedule, "Friday_TimeCode") : "Disabled";
                                        visitorSchedule.SaturdayTimeCode = JSONHelper.hasStringNotNull(schedule, "Saturday_TimeCode") ? JSONHelper.getString(schedule, "Saturday_TimeCode") : "Disabled";
                                        visitorSchedule.SundayTimeCode = JSONHelper.hasStringNotNull(schedule, "Sunday_TimeCode") ? JSONHelper.getString(schedule, "Sunday_TimeCode") : "Disabled";

                                        // A missing Biometric flag defaults to false.
                                        visitorSchedule.biometric = JSONHelper.getBoolean(schedule,
                                                "Biometric", false);

                                        // Attach only a fully parsed schedule
                                        item.VisitorSchedule = visitorSchedule;
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, e.toString());
                                    Crashlytics.getInstance().recordException(e);
                                } finally {
                                    // Runs whether or not schedule parsing succeeded, so every
                                    // element that got past the first try is kept.
                                    items.add(item);
                                }
                            }

                            // Hands the whole parsed batch to the repository. Success ends the
                            // refresh cleanly; failure ends it with an error and also raises a
                            // user-facing exception.
                            VisitorsRepository.PutRegulars(mRealm, items,
                                    (success) -> onRefresh(null),
                                    (error) -> {
                                        onRefresh(new Exception("Unable to Refresh Regulars: Please try again later."));
                                        mOnException.setValue(new Event<>(new Exception("Unable to Refresh Regulars: Please try again later.")));
                                    });
                        } catch (Exception e) {
                            // An unexpected failure anywhere above, for example getInt on a
                            // non-numeric ReturnCode, only logs the error and sets a bare null on
                            // the refresh stream.
                            Crashlytics.getInstance().log("[pullRegulars]");
                            Crashlytics.getInstance().recordException(e);
                            mOnRefresh.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The request failed outright: the bare null ends the refresh, and the
                        // original error goes to the user.
                        mOnRefresh.setValue(null);
                        mOnException.setValue(new Event<>(e));
                        Crashlytics.getInstance().log("[PullRegulars] Error Fetching Regulars");
                        Crashlytics.getInstance().recordException(e);
                    }
                }));
    }

    public LiveData<Event<Throwable>> onRefresh() {
        return mOnRefresh;
    }

    /**
     * Republishes the tapped list position as a one-shot event for the screen.
     */
    public void onSelect(int index) {
        mOnSelect.setValue(new Event<>(index));
    }

    /**
     * Handles each visitor independently, with its own request. A visitor with a schedule has that
     * schedule removed on the server and then the whole list re-pulled. A visitor without one is
     * removed by PersonIdentifier and deleted from Realm. Deleting several scheduled visitors
     * therefore starts several pulls.
     */
    public void onDelete(List<RegularVisitorContract> visitors) {
        for (RegularVisitorContract visitor : visitors) {
            if (visitor.realmGet$VisitorSchedule() != null) {
                mDisposable.add(VisitorsRepository.RegularScheduleRemove(visitor.realmGet$VisitorSchedule().realmGet$VisitorScheduleGuid())
                        .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                            @Override
                            public void onSuccess(HttpResponseResult result) {
                                Log.d(TAG, "On Delete Success");
                                // A clean removal triggers a full re-pull rather than a local
                                // delete, so Realm picks up whatever the server now holds.
                                if (result.Error == null) {
                                    pullRegulars();
                                    return;
                                }

                                mOnException.setValue(new Event<>(result.Error));
                                Crashlytics.getInstance().log("[VisitorsViewModel] onDelete");
                                Crashlytics.getInstance().recordException(result.Error);
                                // The server's error ends the refresh, so the screen stops
                                // waiting.
                                onRefresh(result.Error);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The user sees a generic message while the underlying error is
                                // only recorded.
                                Exception ex = new Exception("Exception deleting Visitor Schedule");
                                mOnException.setValue(new Event<>(ex));
                                onRefresh(ex);
                                Crashlytics.getInstance().recordException(e);
                            }
                        }));
            } else {
                mDisposable.add(VisitorsRepository.RemoveRegular(visitor.realmGet$PersonIdentifier())
                        .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                            @Override
                            public void onSuccess(HttpResponseResult result) {
                                if (result.Error == null) {
                                    // The server removal succeeded, so the visitor is also deleted
                                    // locally. If the local delete fails, a full re-pull brings
                                    // Realm back in line with the server.
                                    VisitorsRepository.DeleteRegular(mRealm,
                                            visitor.realmGet$PersonIdentifier(),
                                            success -> onRefresh(null),
                                            error -> {
                                                Crashlytics.getInstance().recordException(error);
                                                pullRegulars();
                                            });
                                } else {
                                    // The server refused the removal, so Realm is left unchanged.
                                    onRefresh(result.Error);
                                    mOnException.setValue(new Event<>(new Exception("Failed to Remove Regular. Please try again later.")));
                                    Crashlytics.getInstance().recordException(result.Error);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Crashlytics.getInstance().recordException(e);
                                mOnException.setValue(new Event<>(new Exception("Unable to Remove Regular. Please retry.")));
                                // The refresh ends with no error attached even though the removal
                                // failed; the failure only goes to onException.
                                onRefresh(null);
                            }
                        }));
            }
        }
    }

    /**
     * Starts editing a visitor's schedule. A null visitor does nothing. With the detail-segue
     * setting on, the screen is notified at once and no request is sent. With it off, the current
     * schedule is sent to the server, and on success the list is re-pulled and the screen possibly
     * notified.
     */
    public void modifyVisitorSchedule(RegularVisitorContract visitor) {
        if (visitor != null) {
            RegularVisitorContract regular = null;
            try {
                // copyFromRealm makes an unmanaged copy, so the visitor can be held in a
                // notification and read inside later callbacks without touching the Realm. If
                // copying throws, the refresh ends with that error, and the null check below then
                // also fires a second refresh.
                regular = mRealm.copyFromRealm(visitor);
            } catch (Exception e) {
                onRefresh(e);
                Crashlytics.getInstance().recordException(e);
            }

            if (regular != null) {
                String contact = "";
                // comments is read while contact is still "", so a missing schedule or missing
                // comments gives "". The next line then sets contact, also falling back to "" when
                // there's no number.
                String comments = (regular.realmGet$VisitorSchedule() != null && regular.realmGet$VisitorSchedule().realmGet$Comments() != null) ? regular.realmGet$VisitorSchedule().realmGet$Comments() : contact;
                contact = (regular.realmGet$ContactNumber() != null) ? regular.realmGet$ContactNumber() : contact;

                // With the segue enabled, the screen gets the visitor right away and no server
                // request is made.
                if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                    onRefresh(null);
                    onNotify(new VisitorNotification(regular, comments, contact));
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    if (regular.realmGet$VisitorSchedule() != null) {
                        map.put("VisitorScheduleGuid", regular.realmGet$VisitorSchedule().realmGet$VisitorScheduleGuid());

                        // Repeat is recomputed from the day flags rather than read from the stored
                        // Repeat field; the non-short-circuit OR evaluates all seven. For example,
                        // only Friday set gives true, and no day set gives false.
                        boolean repeat = regular.realmGet$VisitorSchedule().realmGet$Monday()
                                      | regular.realmGet$VisitorSchedule().realmGet$Tuesday()
                                      | regular.realmGet$VisitorSchedule().realmGet$Wednesday()
                                      | regular.realmGet$VisitorSchedule().realmGet$Thursday()
                                      | regular.realmGet$VisitorSchedule().realmGet$Friday()
                                      | regular.realmGet$VisitorSchedule().realmGet$Saturday()
                                      | regular.realmGet$VisitorSchedule().realmGet$Sunday();

                        map.put("Repeat", repeat);
                        // The remaining keys come from the app's string resources, so the names
                        // sent to the server follow those resource values.
                        map.put(getApplication().getApplicationContext().getString(R.string.after_hours), regular.realmGet$VisitorSchedule().realmGet$AfterHours());
                        map.put(getApplication().getApplicationContext().getString(R.string.monday), regular.realmGet$VisitorSchedule().realmGet$Monday());
                        map.put(getApplication().getApplicationContext().getString(R.string.tuesday), regular.realmGet$VisitorSchedule().realmGet$Tuesday());
                        map.put(getApplication().getApplicationContext().getString(R.string.wednesday), regular.realmGet$VisitorSchedule().realmGet$Wednesday());
                        map.put(getApplication().getApplicationContext().getString(R.string.thursday), regular.realmGet$VisitorSchedule().realmGet$Thursday());
                        map.put(getApplication().getApplicationContext().getString(R.string.friday), regular.realmGet$VisitorSchedule().realmGet$Friday());
                        map.put(getApplication().getApplicationContext().getString(R.string.saturday), regular.realmGet$VisitorSchedule().realmGet$Saturday());
                        map.put(getApplication().getApplicationContext().getString(R.string.sunday), regular.realmGet$VisitorSchedule().realmGet$Sunday());
                        map.put(getApplication().getApplicationContext().getString(R.string.startdate), regular.realmGet$VisitorSchedule().realmGet$StartDate());
                        map.put(getApplication().getApplicationContext().getString(R.string.enddate), regular.realmGet$VisitorSchedule().realmGet$EndDate());
                    }

                    // The anonymous observer below needs effectively final locals, so the values
                    // are copied into these.
                    RegularVisitorContract finalRegular = regular;
                    String finalComments = comments;
                    String finalContact = contact;
                    // A visitor without a schedule still sends a request, but with an empty map.
                    mDisposable.add(VisitorsRepository.ModifyVisitorSchedule(regular.realmGet$PersonIdentifier(), map)
                            .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                                @Override
                                public void onSuccess(HttpResponseResult result) {
                                    try {
                                        // A null result ends the call quietly, without any refresh
                                        // event. A result with an Error publishes that Error.
                                        if (result != null && result.Error == null) {
                                            // Throws when the response carries no return code or
                                            // one other than 200 (a refusal, thrown with the
                                            // server's Message); the catch reports it by onRefresh
                                            if (result.JSONObjectResult.getInt("ReturnCode") != 200) {
                                                throw new Exception(result.JSONObjectResult.optString("Message"));
                                            }
                                            // After a confirmed save, the segue setting gets a
                                            // plain notification. Otherwise non-empty comments get
                                            // an alert-flagged notification, and empty comments
                                            // get none.
                                            if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                                                onNotify(new VisitorNotification(finalRegular, finalComments, finalContact));
                                            } else if (!TextUtils.isEmpty(finalComments)) {
                                                onNotify(new VisitorNotification(finalRegular, finalComments, finalContact, true));
                                            }

                                            pullRegulars();
                                        } else if (result != null) {
                                            onRefresh(result.Error);
                                            mOnException.setValue(new Event<>(result.Error));
                                            Crashlytics.getInstance().recordException(result.Error);
                                        }
                                    } catch (Exception e) {
                                        onRefresh(e);
                                        Crashlytics.getInstance().recordException(e);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The observer first sees a bare null and then an Event
                                    // carrying a generic network error; the original error is only
                                    // recorded.
                                    mOnRefresh.setValue(null);
                                    onRefresh(new Exception("Network Exception: Please try again later."));
                                    Crashlytics.getInstance().recordException(e);
                                }
                            }));
                }
            } else {
                // Reached only when copyFromRealm failed and regular stayed null.
                onRefresh(new Throwable("Unable to Modify Schedule. Please try again."));
            }
        }
    }

    /**
     * Wraps the outcome in an Event. Passing null signals success, which is how most paths end a
     * refresh.
     */
    private void onRefresh(Throwable e) {
        mOnRefresh.setValue(new Event<>(e));
    }

    private void onNotify(VisitorNotification notification) {
        mOnNotify.setValue(new Event<>(notification));
    }

    public LiveData<Event<VisitorNotification>> onNotify() {
        return mOnNotify;
    }

    public LiveData<Event<Integer>> onSelect() {
        return mOnSelect;
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    public LiveData<Event<HttpResponseResult>> onError() {
        return mOnError;
    }

    /**
     * A read-only payload for onNotify. It holds the detached visitor copy, a message (the
     * schedule comments), a contact number and whether the screen should show it as an alert.
     */
    public static class VisitorNotification {
        private String mMessage;
        private String mContact;
        private RegularVisitorContract mVisitor;
        private Boolean mAlert;


        /**
         * The three-argument form is the non-alert case, used when opening the visitor's details.
         */
        public VisitorNotification(RegularVisitorContract visitor, String message, String contact) {
            mMessage = message;
            mContact = contact;
            mAlert = false;
            mVisitor = visitor;
        }

        public VisitorNotification(RegularVisitorContract visitor, String message, String contact, Boolean alert) {
            mMessage = message;
            mContact = contact;
            mAlert = alert;
            mVisitor = visitor;
        }

        public String getMessage() {
            return mMessage;
        }

        public String getContact() {
            return mContact;
        }

        public RegularVisitorContract getVisitor() {
            return mVisitor;
        }

        /**
         * Unboxes mAlert, so passing null as alert to the four-argument constructor makes this
         * call throw NullPointerException.
         */
        public boolean shouldAlert() {
            return mAlert;
        }
    }
}
