/*
 * Keeps a local Realm database in step with server data services and answers lookups against it.
 * Realm is set up once and recovered by deleting and reopening its file when it cannot be opened.
 * Server lists come in through loadRealmDataFromService: it posts a form body from inside an
 * asynchronous Realm transaction and upserts the returned JSON array, while many load methods
 * instead pass a loader or command object to RealmController. Static fields are shared across
 * calls and threads: paging state for access events and users, and a progress message and counter
 * that updateProgress raises and the transaction callbacks lower, so the progress display closes
 * when the counter returns to zero or on failure. Finders copy managed objects out with
 * copyFromRealm before returning them or passing them to listener callbacks, and several of them
 * fall back to a server load when the local lookup misses, then query again in the load's
 * callback.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.IAsyncActivityProgress;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmTransaction;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.AddContact;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.AddContactsFromCustomerContacts;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadActivePins;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadAssets;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadCheckPointsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadContacts;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadContactsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadCustomerContactsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadCustomers;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadCustomersFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadFingerPrintTemplatesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadLookupItemsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadPrincipalRegistrar;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadTombstonesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadTransportersFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadUsersFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadVehiclesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadVisitorTypes;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadVisitorsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.LoadVisitorsSchedules;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshActivePins;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshContactsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshTombstonesFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshUsersFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshVisitorSchedules;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.RefreshVisitorsFromLastEditDate;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.FindRegularContractByGuid;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryActivePinFromDate;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class RealmHelper {
    private static final String TAG = RealmHelper.class.getName();
    /**
     * Paging state shared by every call. For access events it holds the start offset of the next
     * page, the total row count reported by the server and the page size. The page size starts at
     * 1000 and can be replaced by a "limit" response header. The user fields mirror these. maxRows
     * is put in place of the {Limit} placeholder in request URLs whenever no debugger is attached.
     */
    private static int startAccessEvents = 0, totalAccessEvents = 0, limitAccessEvent = 1000, startUsers = 0, totalUsers = 0,
                limitUser = 1000, maxRows = 20000;
    /**
     * The two header flags decide whether loadRealmDataFromService copies paging headers from a
     * response into the fields above. realmInitdone makes initRealm run only once, until
     * deleteRealm clears it.
     */
    private static boolean getAccessEventsHeaders = false, getUsersHeaders = false, realmInitdone = false;
    /**
     * Start times of the current paged load. They are set lazily on first read and used only to
     * show elapsed seconds in the progress text.
     */
    private static Date initialAccessEventTime, initialUserTime;
    /**
     * lastEditDateFromHeader keeps the server's "fromLastEditDate" response header. Once it is
     * set, getAccessEventsFromDate reuses it for every later page instead of recomputing the local
     * maximum, which moves as each page is written. defaultSearchDate is the lower bound sent when
     * a single user's access events are fetched on demand.
     */
    private static String lastEditDateFromHeader, lastUserEditDateFromHeader, defaultSearchDate = "2000-01-01T00:00:00";
    /**
     * Holds the shared fallback ProgressDialog through a WeakReference, so this static field does
     * not keep the dialog or its Context alive. updateProgress builds a new dialog when the
     * reference has been cleared.
     */
    private static WeakReference<ProgressDialog> progress;
    /**
     * realmLoadingMessage collects one line per load that has started. realmQueryCounter counts
     * the loads still running, and the progress display is hidden when it drops back to zero.
     */
    private static String realmLoadingMessage = "";
    private static int realmQueryCounter = 0;
    /**
     * Calls Realm.init and sets the default configuration at most once. If either step throws, the
     * error is reported silently and the flag stays false, so the next call tries again.
     */
    public static  void initRealm() {
        try {
            if(!realmInitdone) {
                Realm.init(OpenItemSDK.context.get());
                Realm.setDefaultConfiguration(OpenItemSDK.getDefaultRealmConfiguration());
                realmInitdone = true;
            }
        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(OpenItemSDK.context.get(), ex);
        }
    }
    /**
     * Opens a Realm with the SDK's separate transaction configuration rather than the default one.
     * As with any Realm instance, the caller must close it on the same thread.
     */
    public static Realm getTransactionInstance() {
        return Realm.getInstance(OpenItemSDK.getRealmTransactionConfiguration());
    }
    /**
     * Makes sure Realm is initialised, then opens the default instance. Any failure goes to
     * handleRealmException, which may wipe the database file before reopening it. The result can
     * still be null if every attempt fails, so callers that dereference it without checking will
     * throw.
     */
    public static Realm getDefaultRealmInstance() {
        Realm realm = null;
        initRealm();
        try { realm = Realm.getDefaultInstance(); } catch(Exception ex) { realm = handleRealmException(realm, ex); }
        return realm;
    }
    /**
     * Recovers from a failed open. For file errors, pending migrations, or messages about failed
     * decryption or a wrong key, it logs the error and deletes the whole default database, so all
     * local data is lost and must be downloaded again. It then tries to open the database again.
     * If that fails for any reason, it deletes the file once more and makes one last attempt,
     * returning null if that also fails. The realm argument is only used as the variable that
     * receives the result.
     */
    public static Realm handleRealmException(Realm realm, Exception ex) {
        String exMessage = "";
        try {
            // A null exception message is turned into an empty string so the contains checks below
            // cannot throw.
            exMessage = (ex.getMessage() == null) ? "" : ex.getMessage();
        } catch(Exception exc) {
        }
        if(ex instanceof RealmFileException || ex instanceof RealmMigrationNeededException || exMessage.contains("Decryption failed") || exMessage.contains("Wrong key used to decrypt Realm.")) {
            Logger.e(TAG, "handleRealmException", ex);
            deleteRealm();
        }
        try {
            realm = Realm.getDefaultInstance();
        } catch(Exception exc) {
            deleteRealm();
            try {
                realm = Realm.getDefaultInstance();
            } catch(Exception exce) {
            }
        }
        return realm;
    }

    /**
     * Realm keeps a reference count per thread, and deleteRealm refuses to delete a file while
     * instances are open. This method fetches an instance through getDefaultRealmInstance, which
     * adds one more reference, then calls close repeatedly until the instance reports closed,
     * waiting 100 ms between tries. Errors are logged and do not stop the deletion that follows.
     */
    private static void closeRealm() {
        try {
            Realm realm = getDefaultRealmInstance();
            if(realm != null) {
                while(!realm.isClosed()) {
                    realm.close();
                    if(!realm.isClosed()) {
                        Thread.sleep(100);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "closeRealm exception", ex, true);

        }
    }
    /**
     * Closing happens only after initialisation, because closeRealm goes through
     * getDefaultRealmInstance, and on an uninitialised Realm that would initialise it first. The
     * finally block clears realmInitdone even when deletion fails, so the next
     * getDefaultRealmInstance call runs Realm.init and sets the default configuration again.
     */
    public static void deleteRealm() {
        try {
            if(realmInitdone) {
                closeRealm();
            }
            Realm.deleteRealm(OpenItemSDK.getDefaultRealmConfiguration());
        } catch(Exception ex) {
            Logger.e(TAG, "deleteRealm", ex, true);

        } finally {
            realmInitdone = false;
        }
    }

    /**
     * Resets the shared paging state and then removes every object of every class in one
     * synchronous transaction on the given realm. It blocks the calling thread while the
     * transaction runs.
     */
    public static void clearData(Realm realm) {
        lastEditDateFromHeader = null;
        startAccessEvents = 0;totalAccessEvents = 0; getAccessEventsHeaders = false; initialAccessEventTime = null;
        startUsers = 0; totalUsers = 0;getUsersHeaders = false; lastUserEditDateFromHeader = null;
        realm.executeTransaction((realm2) -> {
            realm2.deleteAll();
        });
    }

    /**
     * Resets the same paging state as clearData without touching stored data. Use it to start the
     * next paged load from offset zero with no remembered date bound.
     */
    public static void reset() {
        lastEditDateFromHeader = null;
        startAccessEvents = 0;totalAccessEvents = 0; getAccessEventsHeaders = false; initialAccessEventTime = null;
        startUsers = 0; totalUsers = 0;getUsersHeaders = false; lastUserEditDateFromHeader = null;

    }


    /**
     * Resets the paging state and deletes every object of just one model class, in a synchronous
     * transaction.
     */
    public static <E extends RealmObject> void clearData (Realm realm, final Class<E> tableName) {
        lastEditDateFromHeader = null;
        startAccessEvents = 0;totalAccessEvents = 0; getAccessEventsHeaders = false; initialAccessEventTime = null;
        startUsers = 0; totalUsers = 0;getUsersHeaders = false; lastUserEditDateFromHeader = null;
        realm.executeTransaction((realm2) -> {
            realm2.delete(tableName);
        });
    }

    /**
     * Convenience overload with no pre-import hook.
     */
    public static <E extends RealmObject> void loadRealmData(Realm realm, IAsyncActivity activity, String filter, final Class<E> tableName, String controller, String message, Realm.Transaction.OnSuccess onSuccess) {
        loadRealmData(realm, activity, filter, tableName, controller, message, null, onSuccess);
    }

    /**
     * Builds a URL template from the controller name and hands it to loadRealmDataFromService,
     * which fills in the placeholders. A null filter counts as empty, and a filter should begin
     * with "&". Example: controller "Vehicles" with filter "&a=1" gives
     * "{BaseUrl}/data/Vehicles.ashx?limit={Limit}&jsonarray=true&a=1".
     */
    public static <E extends RealmObject> void loadRealmData(Realm realm, IAsyncActivity activity, String filter, final Class<E> tableName, String controller, String message, RealmTransaction.ExcuteBefore excuteBefore, Realm.Transaction.OnSuccess onSuccess) {

        loadRealmDataFromService(realm, activity, "{BaseUrl}/data/" + controller + ".ashx?limit={Limit}&jsonarray=true" + (filter == null?"":filter), tableName,  message, excuteBefore, onSuccess);
    }
    /**
     * Returns the newest non-null LastEditDate stored for the model, converted with
     * DateHelper.getDateUTC. It returns null when the realm is null or closed, or when no row has
     * a date. Callers turn the result into a "fromLastEditDate" filter so only newer rows are
     * downloaded.
     */
    public static <E extends RealmObject> Date getLastEditDateUTC(Realm realm, final Class<E> model) {
        Date lastEditDate = null;
        if(realm == null || realm.isClosed()) {
            return lastEditDate;
        }
        lastEditDate = realm.where(model).isNotNull("LastEditDate").maximumDate("LastEditDate");
        if (lastEditDate != null) {
            lastEditDate = DateHelper.getDateUTC(lastEditDate);
        }
        return lastEditDate;
    }

    /**
     * Lazily records when the current access event paging began. resetPartialLoadVariables and the
     * end of a paged load clear it, so the next load starts a new timer.
     */
    private static Date getInitialAccessEventTime() {
        if(initialAccessEventTime == null){
            initialAccessEventTime = new Date();
        }
        return initialAccessEventTime;
    }
    /**
     * Same lazy start time, for paged user loads.
     */
    private static Date getInitialUserTime() {
        if(initialUserTime == null){
            initialUserTime = new Date();
        }
        return initialUserTime;
    }
    /**
     * Overload with no pre-import hook.
     */
    public static void loadPessimisticAccessEvents(final Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        loadPessimisticAccessEvents(realm, activity, filter, null, onSuccess);
    }
    /**
     * Downloads access events one page at a time. Turning on the header flag makes the response's
     * start, limit, total and fromLastEditDate headers overwrite the paging fields. Each success
     * either finishes or calls this method again for the next page. Example with total 2500 and
     * limit 1000: requests start at 0, then 1000, then 2000. After the third page 2000+1000 >=
     * 2500, so the state is reset and onSuccess runs. The recursive call uses the four-argument
     * overload.
     */
    public static void loadPessimisticAccessEvents(final Realm realm, IAsyncActivity activity, String filter, RealmTransaction.ExcuteBefore excuteBefore, Realm.Transaction.OnSuccess onSuccess) {
        getAccessEventsHeaders = true;


        Date currentDateTime = Calendar.getInstance().getTime(); // get current date time with Calendar()

        currentDateTime = DateHelper.setTimeToMidnight(currentDateTime);
        // The request filter is the caller's filter, then the page offset, then the date bound.
        // Example: filter "&x=1" at offset 1000 with a remembered header date gives
        // "&x=1&start=1000&fromLastEditDate=<header value>".
        String dateFilter = filter + "&start=" + Integer.toString(startAccessEvents) + getAccessEventsFromDate();
        // Example: at offset 1000 with total 2500, 45 seconds after the first page began, this
        // reads "Loading Events Record 1000 of 2501" and "Seconds Elapsed  45" on two lines.
        String progressMessage = "Loading Events Record " + Integer.toString(startAccessEvents) + " of " + Integer.toString(totalAccessEvents + 1) + "\nSeconds Elapsed  " + Long.toString((new Date().getTime() - getInitialAccessEventTime().getTime()) / 1000);
        // On the first page the total is still 0, because no response header has arrived yet, so a
        // generic message is shown instead of record counts.
        String message = (startAccessEvents == 0) ? "Loading Events...." : progressMessage;
        loadRealmDataFromService(realm, activity, "{BaseUrl}/data/AccessEvents.ashx?limit=" + Integer.toString(limitAccessEvent) + "&jsonarray=true" + dateFilter, AccessEventContract.class, message, () -> {
            // If the server sends no "total" header, totalAccessEvents stays 0, so 0+1000 >= 0 and
            // the load ends after a single page.
            if(startAccessEvents + limitAccessEvent >= totalAccessEvents) {
                startAccessEvents = 0;totalAccessEvents = 0; getAccessEventsHeaders = false; initialAccessEventTime = null;
                lastEditDateFromHeader = null;
                onSuccess.onSuccess();
            } else {
                startAccessEvents += limitAccessEvent;
                loadPessimisticAccessEvents(realm, activity, filter, onSuccess);
            }
        });
    }

    /**
     * Chooses the lower date bound for access event pages. A date remembered from a response
     * header wins. Otherwise it uses the newest local LastEditDate, formatted as
     * yyyy-MM-dd'T'HH:mm:ss with no zone suffix. An empty string means no bound, so the server's
     * full list is requested.
     */
    private static String getAccessEventsFromDate() {
        if(!StringHelper.isNullOrEmpty(lastEditDateFromHeader)) {
            return"&fromLastEditDate=" + lastEditDateFromHeader;
        }
        Realm realm = getDefaultRealmInstance();
        Date lastEditDate;
        if(realm != null && !realm.isClosed()) {
            lastEditDate = getLastEditDateUTC(realm, AccessEventContract.class);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            if(lastEditDate != null) {
                return "&fromLastEditDate=" + sdf.format(lastEditDate);
            }
        }
        return "";
    }
    /**
     * Fetches access events in a single request with no paging loop. The response headers are
     * copied into the paging fields only if a paged load has already turned the header flag on.
     */
    public static void loadAccessEvents(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {

        loadRealmDataFromService(realm, activity, "{BaseUrl}/data/AccessEvents.ashx?limit={Limit}&jsonarray=true" + filter, AccessEventContract.class, "Loading Events....", onSuccess);
    }
    /**
     * Downloads checkpoints only while the table is empty. If any checkpoint is stored, onSuccess
     * runs at once with no network call, so updated checkpoints arrive only after the table has
     * been cleared.
     */
    public static void loadCheckPoints(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {

        RealmResults<CheckPointContract> items = realm.where(CheckPointContract.class).findAll();
        if(!items.isEmpty()) {
            onSuccess.onSuccess();
        } else {
            loadRealmDataFromService(realm, activity, "{BaseUrl}/data/checkpoints.ashx?limit={Limit}&jsonarray=true" + filter, CheckPointContract.class, "Loading CheckPoints....", onSuccess);
        }

    }
    /**
     * Returns a detached copy of the case whose ExternalID matches exactly, or null for an empty
     * id, no match or any error. It opens the default instance directly, without the recovery
     * path, and closes it after copying. The copy stays usable after the close because it is no
     * longer managed by Realm.
     */
    public static CaseContract queryCaseContractByExternalID(String externalId) {
        CaseContract caseContract = null;
        try {
            if(StringHelper.isNullOrEmpty(externalId)) {
                return null;
            }
            Realm realm = Realm.getDefaultInstance();
            if(realm != null && !realm.isClosed()) {
                caseContract = realm.where(CaseContract.class).equalTo("ExternalID", externalId).findFirst();
            }
            if(caseContract != null) {
                caseContract = realm.copyFromRealm(caseContract);
            }
            realm.close();
        } catch(Exception ex) {
            Logger.e(TAG, "queryCaseContractByExternalID", ex, true);
        }
        return caseContract;
    }
    /**
     * Like the similar one-line methods below, this passes a loader object to the RealmController
     * singleton, which runs it against the given realm. The loader class holds the URL, the
     * date-bound logic and the callback handling.
     */
    public static void loadCheckPointsFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadCheckPointsFromLastEditDate(activity, filter, onSuccess), realm);
    }
    public static void loadLookupItemsFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadLookupItemsFromLastEditDate(activity, filter, onSuccess), realm);
    }
    public static void loadCustomers(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadCustomers(activity, filter, onSuccess), realm);
    }

    public static void loadCustomersFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadCustomersFromLastEditDate(activity, filter, onSuccess), realm);
    }

    /**
     * Downloads all tombstone rows, each naming a table and a primary key. processTombstones later
     * uses them to delete local records. The progress text is the same one used for customer
     * contacts.
     */
    public static void loadTombstones(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {

        loadRealmDataFromService(realm, activity, "{BaseUrl}/data/Tombstones.ashx?limit={Limit}&jsonarray=true" + filter, TombstoneContract.class, "Loading Customer Contacts....", onSuccess);
    }

    public static void refreshTombstonesFromLastEditDate(Realm realm, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new RefreshTombstonesFromLastEditDate(filter, onSuccess), realm);
    }
    public static void loadTombstonesFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadTombstonesFromLastEditDate(activity, filter, onSuccess), realm);
    }
    /**
     * Opens the default realm. On a RealmFileException it deletes the file and opens again, and
     * that second open is not guarded. The tombstones are applied only while the activity exists
     * and is not finishing.
     */
    public static void processTombstones(IAsyncActivity activity) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
        } catch(RealmFileException ex) {
            Logger.e(TAG, "processTombstones", ex);
            try { Realm.deleteRealm(OpenItemSDK.getDefaultRealmConfiguration()); } catch(Exception exc) {
                Logger.e(TAG, "processTombstones deleteRealm", exc, true);
            }
            realm = Realm.getDefaultInstance();
        }
        if(realm != null && activity != null && !activity.isFinishing()) {
            processTombstones(realm);
        }
    }
    /**
     * Walks the tombstones newest first. For the "Contacts" and "VisitorSchedules" table names,
     * matched ignoring case, it finds the local record by guid and deletes it in its own
     * transaction. Other table names are ignored. All tombstones are then removed in one
     * transaction so they are not applied again. If an exception stops the walk, the tombstones
     * stay stored until the next run.
     */
    public static void processTombstones(Realm realm) {
        try {
            if(!realm.isClosed()) {
                RealmResults<TombstoneContract> tombstones = realm.where(TombstoneContract.class).sort("LastEditDate", Sort.DESCENDING).findAll();
                for(TombstoneContract tombstone : tombstones) {
                    if("Contacts".equalsIgnoreCase(tombstone.realmGet$TableName())) {
                        ContactContract item = findContactByGuidRealm(realm, tombstone.realmGet$PrimaryKey());
                        if(item != null) {
                            realm.beginTransaction();
                            item.deleteFromRealm();
                            realm.commitTransaction();
                        }
                    }
                    else if("VisitorSchedules".equalsIgnoreCase(tombstone.realmGet$TableName())) {
                        VisitorScheduleContract item = findVisitorScheduleByGuidRealm(realm, tombstone.realmGet$PrimaryKey());
                        if(item != null) {
                            realm.beginTransaction();
                            item.deleteFromRealm();
                            realm.commitTransaction();
                        }
                    }
                }
                realm.beginTransaction();
                tombstones.deleteAllFromRealm();
                realm.commitTransaction();
                Log.d("Tombstones", "Tombstones Refreshed.");
            }
        } catch(Exception ex) { Logger.e(TAG, "processTombstones deleteRealm", ex, true); }
    }
    /**
     * Full download of customer contact rows, with the caller's filter appended as is.
     */
    public static void loadCustomersContacts(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {

        loadRealmDataFromService(realm, activity, "{BaseUrl}/data/customerscontacts.ashx?limit={Limit}&jsonarray=true" + filter, CustomerContactContract.class, "Loading Customer Contacts....", onSuccess);
    }

    public static void loadCustomersContactsFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadCustomerContactsFromLastEditDate(activity, filter, onSuccess), realm);
    }

    /**
     * Runs the command that builds contacts from customer contacts through RealmController. Any
     * exception is written to the debug log and swallowed, so the caller gets no sign of failure.
     */
    public static void createContactsFromCustomerContacts() {
        try {
            RealmController.getInstance().execute(new AddContactsFromCustomerContacts());
        } catch (Exception e) {
            Log.d(TAG, "[func: createContactsFromCustomerContacts] | " + e.getMessage());
        }
    }
    /**
     * Stores one contact through the RealmController command. Failures are only written to the
     * debug log.
     */
    public static void addContact(ContactContract contact) {
        try {
            RealmController.getInstance().execute(new AddContact(contact));
        } catch (Exception e) {
            Log.d(TAG, "[func: addContact] | " + e.getMessage());
        }
    }
    public static void loadContacts(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadContacts(activity, filter, onSuccess), realm);
    }

    public static void refreshContactsFromLastEditDate(Realm realm, String filter) {
        RealmController.getInstance().load(new RefreshContactsFromLastEditDate(filter), realm);
    }

    public static void loadContactsFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadContactsFromLastEditDate(activity, filter, onSuccess), realm);
    }
    public static void refreshVisitorsFromLastEditDate(Realm realm, String filter) {
        RealmController.getInstance().load(new RefreshVisitorsFromLastEditDate(filter), realm);
    }
    public static void loadVisitorsFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadVisitorsFromLastEditDate(activity, filter, onSuccess), realm);
    }
    public static void loadFingerPrintTemplatesFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadFingerPrintTemplatesFromLastEditDate(activity, filter, onSuccess), realm);
    }
    /**
     * Looks up a fingerprint template by guid, ignoring case, and returns a detached copy or null.
     */
    public static FingerPrintTemplateContract findFingerPrintTemplateContractByGuid(String fingerPrintGuid) {
        Realm realm = RealmHelper.getDefaultRealmInstance();

        FingerPrintTemplateContract fptc = realm.where(FingerPrintTemplateContract.class).equalTo("FingerPrintTemplateGuid", fingerPrintGuid, Case.INSENSITIVE).findFirst();
        return (fptc == null) ? fptc : realm.copyFromRealm(fptc);
    }
    public static void loadVehiclesFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadVehiclesFromLastEditDate(activity, filter, onSuccess), realm);
    }

    public static void refreshUsersFromLastEditDate(Realm realm) {
        RealmController.getInstance().load(new RefreshUsersFromLastEditDate(), realm);
    }
    public static void loadUsersFromLastEditDate(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadUsersFromLastEditDate(activity, onSuccess), realm);
    }


    /**
     * Same lower-bound logic as getAccessEventsFromDate, applied to UserContract rows and to the
     * user header field.
     */
    private static String getUserEventsFromEditDate() {
        if(!StringHelper.isNullOrEmpty(lastUserEditDateFromHeader)) {
            return"&fromLastEditDate=" + lastUserEditDateFromHeader;
        }
        Realm realm = RealmHelper.getDefaultRealmInstance();
        Date lastEditDate = getLastEditDateUTC(realm, UserContract.class);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if(lastEditDate != null) {
            return "&fromLastEditDate=" + sdf.format(lastEditDate);
        }
        return "";
    }

    public static void loadTransportersFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadTransportersFromLastEditDate(activity, filter, onSuccess), realm);

    }
    /**
     * Downloads the security check visitor rows for one access event. The guid is appended to the
     * query string as it is.
     */
    public static void loadSecurityCheckVisitors(Realm realm, IAsyncActivity activity, String accessEventGuid, Realm.Transaction.OnSuccess onSuccess) {
        String visitorAccessEventFilter = "&AccessEventGuid=" + accessEventGuid;
        loadRealmDataFromService(realm, activity, "{BaseUrl}/data/SecurityChecksVisitors.ashx?limit={Limit}&jsonarray=true" + visitorAccessEventFilter, SecurityCheckVisitorContract.class, "Loading Visitors....", onSuccess);
    }
    public static void loadAssets(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadAssets(activity, filter, onSuccess), realm);
    }
    /**
     * When assets are already stored, only rows edited since the newest local LastEditDate are
     * requested, and the caller's filter is ignored. With no dated local rows, it does a full
     * download using the caller's filter.
     */
    public static void loadAssetsFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        Date lastEditDate = getLastEditDateUTC(realm, AssetContract.class);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if(lastEditDate != null) {
            String dateFilter = "&fromLastEditDate=" + sdf.format(lastEditDate);
            loadRealmDataFromService(realm, activity, "{BaseUrl}/data/assets.ashx?limit={Limit}&jsonarray=true" + dateFilter, AssetContract.class, "Loading Assets....", onSuccess);
        } else {
            loadRealmDataFromService(realm, activity, "{BaseUrl}/data/assets.ashx?limit={Limit}&jsonarray=true" + filter, AssetContract.class, "Loading Assets....", onSuccess);
        }
    }
    /**
     * Same incremental-or-full choice as loadAssetsFromLastEditDate, for firearms.
     */
    public static void loadFirearmsFromLastEditDate(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        Date lastEditDate = getLastEditDateUTC(realm, FirearmContract.class);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if(lastEditDate != null) {
            String dateFilter = "&fromLastEditDate=" + sdf.format(lastEditDate);
            loadRealmDataFromService(realm, activity, "{BaseUrl}/data/firearms.ashx?limit={Limit}&jsonarray=true" + dateFilter, FirearmContract.class, "Loading Firearms....", onSuccess);
        } else {
            loadRealmDataFromService(realm, activity, "{BaseUrl}/data/firearms.ashx?limit={Limit}&jsonarray=true" + filter, FirearmContract.class, "Loading Firearms....", onSuccess);
        }
    }
    /**
     * Downloads firearm states only while the table is empty. Otherwise it completes at once, like
     * loadCheckPoints.
     */
    public static void loadFirearmStates(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {

        RealmResults<FirearmStatusContract> items = realm.where(FirearmStatusContract.class).findAll();
        if(!items.isEmpty()) {
            onSuccess.onSuccess();
        } else {
            loadRealmDataFromService(realm, activity, "{BaseUrl}/data/firearmstates.ashx?limit={Limit}&jsonarray=true" + filter, FirearmStatusContract.class, "Loading Firearm states....", onSuccess);
        }

    }
    /**
     * Downloads firearm types only while the table is empty. Otherwise it completes at once.
     */
    public static void loadFirearmTypes(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {
        RealmResults<FirearmTypeContract> items = realm.where(FirearmTypeContract.class).findAll();
        if(!items.isEmpty()) {
            onSuccess.onSuccess();
        } else {
            loadRealmDataFromService(realm, activity, "{BaseUrl}/data/firearmtypes.ashx?limit={Limit}&jsonarray=true" + filter, FirearmTypeContract.class, "Loading Firearm types....", onSuccess);
        }

    }
    public static void loadActivePINS(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadActivePins(activity, onSuccess), realm);
    }
    public static void loadVisitorTypes(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadVisitorTypes(activity, onSuccess), realm);
    }

    public static void loadPrincipalRegistrar(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadPrincipalRegistrar(activity, onSuccess), realm);
    }

    public static void refreshActivePINS(Realm realm) {
        RealmController.getInstance().load(new RefreshActivePins(), realm);
    }

    /**
     * Downloads active PIN cases on the calling thread and writes them straight into the given
     * realm. createOrUpdateAllFromJson needs a write transaction, so the caller must already have
     * begun one on this realm and must call from a thread where network access is allowed. Every
     * exception, including network and transaction errors, is swallowed, and there is no callback.
     */
    public static void loadActivePINS(final Realm realm) {
        String filter = (String) RealmController.getInstance().query(new QueryActivePinFromDate(), realm);
        String url = "{BaseUrl}/Data/ActivePINS.ashx?jsonarray=true&limit=1000" + filter;

        try {
            Uri.Builder builder;
            OutputStream os;

            // Trailing slashes are stripped from the base URL before substitution so the path join
            // gives one slash. Example: a base ending in "/api//" becomes "/api" followed by
            // "/Data/ActivePINS.ashx".
            url = url.replace("{BaseUrl}", OpenItemData.getInstance().getBaseUrl().replaceAll("[/]+$", ""));

            url = url.replace("{Limit}", (Debug.isDebuggerConnected() ? 10000 : maxRows ) + "");
            Logger.v(TAG, "loadRealmDataFromService: " + url);
            URL uRl = new URL(url);
            java.net.HttpURLConnection urlConnection = (java.net.HttpURLConnection) FirebasePerfUrlConnection.instrument(uRl.openConnection());


            // When BuildHelper requires pinning for this host, a pinned-certificate socket factory
            // is installed. The cast assumes the connection is HTTPS.
            if (BuildHelper.isSSLPinningRequired(uRl)) {
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
            }
            // Both connecting and each read give up after 20 seconds, and the exception is then
            // swallowed by the catch below.
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(20000);

            // The request goes out as a form-encoded POST body, so the member number and
            // verification token are not part of the URL. The body looks like
            // "method=list&username=...&RequestVerificationToken=..." followed by the SDK's
            // default parameters.
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            builder = new Uri.Builder();
            builder.appendQueryParameter("method", "list");
            builder.appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber());
            builder.appendQueryParameter("RequestVerificationToken",
                    OpenItemData.getInstance().getRequestVerificationToken());
            APIHelper.appendDefaultParameters(builder);
            String query = builder.build().getEncodedQuery();
            os = urlConnection.getOutputStream();

            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(query);
            writer.flush();
            writer.close();
            os.close();

            // getOutputStream has already opened the connection, and HttpURLConnection ignores
            // connect on a connection that is already open.
            urlConnection.connect();

            BufferedInputStream bis = new BufferedInputStream(urlConnection.getInputStream());
            realm.createOrUpdateAllFromJson(CaseContract.class, bis);
        } catch (Exception ex) {
        }
    }
    /**
     * The fixed UserTypeIDs list is inserted through %s. The {Limit} braces are not format
     * specifiers, so they survive String.format for loadRealmDataFromService to replace. The
     * caller's filter is appended only when it is not empty.
     */
    public static void loadUsers(Realm realm, IAsyncActivity activity, String filter, Realm.Transaction.OnSuccess onSuccess) {

        String url = String.format("{BaseUrl}/data/UserList.ashx?limit={Limit}%s&jsonarray=true", "&UserTypeIDs=1,3,4,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99");
        loadRealmDataFromService(realm, activity, !StringHelper.isNullOrEmpty(filter) ?(url + filter):url, UserContract.class, "Loading user database....", onSuccess);
    }

    /**
     * Deletes every case whose EndDate is before today, one transaction per row. A null or closed
     * realm is ignored. On an exception the recovery path runs, which may wipe the database, and
     * the recovered instance is not returned to the caller.
     */
    public static void deleteOldPins(Realm realm) {
        try {
            if(realm == null || realm.isClosed()) {
                return;
            }
            RealmResults<CaseContract> cases = realm.where(CaseContract.class).lessThan("EndDate", DateHelper.getTodayDate()).findAll();
            for(CaseContract item : cases) {
                realm.beginTransaction();
                item.deleteFromRealm();
                realm.commitTransaction();
            }
        } catch(Exception ex) {
            realm = handleRealmException(realm, ex);
        }
    }

    /**
     * Builds the "&fromLastEditDate=" bound for PIN downloads from the newest dated CaseContract.
     * It returns an empty string when no dated case exists, which means a full download. A
     * RealmFileException on open deletes the file and opens again.
     */
    private static String getActivePinFromDate() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmFileException ex) {
            Logger.e(TAG, "getActivePinFromDate", ex);
            try {
                Realm.deleteRealm(OpenItemSDK.getDefaultRealmConfiguration());
            } catch (Exception exc) {
                Logger.e(TAG, "getActivePinFromDate deleteRealm", exc, true);
            }
            realm = Realm.getDefaultInstance();
        }
        RealmQuery<CaseContract> select = realm.where(CaseContract.class).isNotNull("LastEditDate");

        Date lastEditDate = select.maximumDate("LastEditDate");


        if (lastEditDate == null) {
            if (select.count() <= 0) {
                return "";
            }

            CaseContract latest = realm.where(CaseContract.class).isNotNull("LastEditDate").findAll().sort("LastEditDate", Sort.DESCENDING).first();

            if (latest == null) {
                return "";
            }
            CaseContract copy = realm.copyToRealm(latest);
            if (copy.realmGet$LastEditDate() == null) {
                return "";
            }

            lastEditDate = DateHelper.getDateUTC(copy.realmGet$LastEditDate());

        } else {
            lastEditDate = DateHelper.getDateUTC(lastEditDate);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return "&fromLastEditDate=" + sdf.format(lastEditDate);
    }


    /**
     * Finds the active case for a typed PIN. StringHelper.parsePIN turns the PIN into a DayID, and
     * a value of 0 or less reports null. Cases with that DayID are copied, and the first one whose
     * StartDate is strictly before now and whose EndDate is strictly after now is chosen. The copy
     * is marked Offline and given to the listener before its status code is changed. The realm
     * opened here is never closed.
     */
    public static void findActivePINsByPINWithCallback(String pin, String action, ActivePinSearchListener activePinSearchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();
        // "Now" is the local time given by DateHelper.getDateLocal, and both window ends are
        // compared against it.
        Date current = DateHelper.getDateLocal(new Date());
        int dayID = StringHelper.parsePIN(pin);
        if(dayID <= 0) {
            if(activePinSearchListener != null) { activePinSearchListener.onSearchExactResult(null); }
            return;
        }
        RealmQuery<CaseContract> caseSelect = realm.where(CaseContract.class);

        caseSelect.equalTo("DayID", dayID);
        List<CaseContract> cases = new ArrayList<>(realm.copyFromRealm(caseSelect.findAll()));
        Optional<CaseContract> contractOptional = Stream.of(cases)
                .filter(item -> (current.after(item.realmGet$StartDate()) &&
                        current.before(item.realmGet$EndDate()) && item.realmGet$DayID() == dayID))
                .findFirst();
        CaseContract contract = null;
        if(contractOptional != null && contractOptional.isPresent()) {
            contract = contractOptional.get();
        }

        if(contract != null) {
            contract.realmSet$Offline(true);
            activePinSearchListener.onSearchExactResult(contract);

            updateStatusCodeForCaseContract(contract, action, realm);
        } else {
            if(activePinSearchListener != null) {
                activePinSearchListener.onSearchExactResult(null);
            }
        }
    }
    /**
     * Maps the action to a status code: "Enter" gives "Redeemed", and any other action, including
     * null, gives "Exited". The change is made inside a synchronous transaction on the given
     * realm. getAllActivePins filters on these same status values.
     */
    private static void updateStatusCodeForCaseContract(CaseContract contractModel, String action, Realm realm) {
        final String statusCode = "Enter".equals(action) ? "Redeemed" : "Exited";

        realm.executeTransaction(r -> {
            contractModel.setStatusCode(statusCode);
        });

    }

    /**
     * Stores a work item only when verbose logging is on. copyToRealm inserts a new object, so an
     * existing primary key makes it throw. Such failures are reported through the Crashlytics
     * helper and not rethrown.
     */
    public static void SaveWorkitem(Realm realm, WorkItemContract workitem) {
        if (!OpenItemData.getInstance().requireVerboseLogging()) { return; }

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(workitem);
                }
            });
        } catch(Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[SaveWorkitem] Attempting to Save WorkItem: " + ex.getMessage(), ex);
        }
    }
    /**
     * Sets the filename on the stored work item with the matching guid, inside one transaction. If
     * no item matches, nothing changes. As with SaveWorkitem, it only runs when verbose logging is
     * on.
     */
    public static void UpdateWorkItemFilename(Realm realm, final String workItemGuid, final String filename) {
        if(!OpenItemData.getInstance().requireVerboseLogging()) { return; }
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    WorkItemContract workItem = realm.where(WorkItemContract.class)
                            .equalTo("WorkitemGUID", workItemGuid)
                            .findFirst();

                    if(workItem != null) {
                        workItem.realmSet$Filename(filename);
                        realm.copyToRealmOrUpdate(workItem);
                    }
                }
            });
        } catch(Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[UpdateWorkItemFilename] Attempting to Update WorkItem: " + ex.getMessage(), ex);
        }
    }

    /**
     * Builds a transaction record and logs it through the realm overload. A null work item gives
     * empty name, client key and guid fields. The message gets the item name as a prefix, so name
     * "Gate" and message "opened" become "[Gate]: opened". The default instance opened here is
     * closed after logging.
     */
    public static void Log(WorkItem workItem, final String type, String message) {
        String workItemName = (workItem == null || workItem.workItemListItem == null) ? "" : workItem.workItemListItem.getWorkItemName();
        String clientKey = (workItem == null) ? "" : OpenItemData.getInstance().getClientConfigKey();
        String workitemGuid = (workItem == null) ? "" : workItem.workItemGuid.toString();
        message = String.format("[%s]: %s", workItemName, message);

        TransactionContract transaction = new TransactionContract(clientKey, workitemGuid, "", type, message);
        Realm realm = Realm.getDefaultInstance();
        Log(realm, transaction);
        realm.close();
    }

    /**
     * Only runs with verbose logging. It sends the transaction to the server's Contacts/Log
     * endpoint under its uuid without waiting for the reply, with type "Realm." plus its state. It
     * then stores the record locally whatever the outcome of the POST. Failures to store locally
     * are reported, not thrown.
     */
    public static void Log(Realm realm, final TransactionContract transaction) {
        if (!OpenItemData.getInstance().requireVerboseLogging()) { return; }

        String url = OpenItemData.getInstance().getBaseUrl() + "/Contacts/Log/" + transaction.getUuid();
        Log.d(TAG, url);
        Map<String, Object> params = new HashMap<>();
        params.put("type", "Realm." + transaction.realmGet$state());
        params.put("message", transaction.toString());

        HttpClientHelper.volleyPOST(url, params, result -> {
            Log.d(TAG, "" + result.JSONObjectResult);
        });

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(transaction);
                }
            });
        } catch(Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[Log] Attempting to Log Transaction: " + ex.getMessage(), ex);
        }
    }
    public static void refreshVisitorSchedules(Realm realm) {
        RealmController.getInstance().load(new RefreshVisitorSchedules(), realm);
    }
    public static void loadVisitorSchedules(Realm realm, IAsyncActivity activity, Realm.Transaction.OnSuccess onSuccess) {
        RealmController.getInstance().load(new LoadVisitorsSchedules(activity, onSuccess), realm);
    }
    /**
     * Same lower-bound logic as getActivePinFromDate, applied to RegularContract rows. It returns
     * an empty string when none has a LastEditDate.
     */
    private static String getVisitorSchedulesFromDate() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmFileException ex) {
            Logger.e(TAG, "getVisitorSchedulesFromDate", ex);
            try {
                Realm.deleteRealm(OpenItemSDK.getDefaultRealmConfiguration());
            } catch (Exception exc) {
                Logger.e(TAG, "getVisitorSchedulesFromDate deleteRealm", exc, true);
            }
            realm = Realm.getDefaultInstance();
        }
        RealmQuery<RegularContract> select = realm.where(RegularContract.class).isNotNull("LastEditDate");

        Date lastEditDate = select.maximumDate("LastEditDate");


        if (lastEditDate == null) {
            if (select.count() <= 0) {
                return "";
            }

            RegularContract latest = realm.where(RegularContract.class).isNotNull("LastEditDate").findAll().sort("LastEditDate", Sort.DESCENDING).first();

            if (latest == null) {
                return "";
            }
            RegularContract copy = realm.copyToRealm(latest);
            if (copy.realmGet$LastEditDate() == null) {
                return "";
            }

            lastEditDate = DateHelper.getDateUTC(copy.realmGet$LastEditDate());

        } else {
            lastEditDate = DateHelper.getDateUTC(lastEditDate);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return "&fromLastEditDate=" + sdf.format(lastEditDate);
    }


    /**
     * Matches PersonIdentifier ignoring case, or PIN or VehicleRegNo exactly. It keeps the first
     * match whose Status is exactly "Active", with case counted. Example: two matches with
     * statuses "Inactive" and "Active" return the second. The listener gets the same value that is
     * returned, or null. An empty identifier reports null without querying.
     */
    public static RegularContract findVisitorScheduleRegular(String personIdentifier, RegularSearchListener regularSearchListener) {
        RegularContract exactMatch = null;
        if(StringHelper.isNullOrEmpty(personIdentifier)) {
            if(regularSearchListener != null) {
                regularSearchListener.onSearchExactResult(null);
            }
            return null;
        }
        Realm realm = RealmHelper.getDefaultRealmInstance();
        DateHelper.getDateLocal(new Date());

        RealmQuery<RegularContract> query = realm.where(RegularContract.class);
            query.equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE).or()
                .equalTo("PIN", personIdentifier).or()
                .equalTo("VehicleRegNo", personIdentifier);

        List<RegularContract> items = new ArrayList<>(realm.copyFromRealm(query.findAll()));
            Optional<RegularContract> itemOptional = Stream.of(items).filter(a -> {
                return ("Active".equals(a.realmGet$Status()));
            }).findFirst();
            if(itemOptional != null && itemOptional.isPresent()) {
               exactMatch = itemOptional.get();
            }

        if(exactMatch != null) {
            if(regularSearchListener != null) {
                regularSearchListener.onSearchExactResult(exactMatch);
            }
        } else {
            if(regularSearchListener != null) {
                regularSearchListener.onSearchExactResult(null);
            }
        }
        return exactMatch;
    }

    /**
     * Returns a copy of the first blocked access event matching the text. It returns null when the
     * access events feature is off or the text is shorter than 5 or longer than 50 characters.
     * Realm joins consecutive conditions with AND, so the group keeps the four ORed field matches
     * together under Blocked == true. Without it, an unblocked row could match by UserName alone.
     */
    public static AccessEventContract findBlockedAccessEvent(String searchText) {
        if (!OpenItemData.getInstance().hasAccessEvents()) { return null; }
        if(StringHelper.isNullOrEmpty(searchText) || searchText.length() < 5 || searchText.length() > 50) { return null; }
        Realm realm = getDefaultRealmInstance();

        RealmQuery<AccessEventContract> query = realm.where(AccessEventContract.class)
                .equalTo("Blocked", true);
        query.beginGroup();
            query.equalTo("UserGuid", searchText, Case.INSENSITIVE).or()
                    .equalTo("UserName", searchText, Case.INSENSITIVE).or()
                    .equalTo("PersonIdentifier", searchText, Case.INSENSITIVE).or()
                    .equalTo("SerialNumber", searchText, Case.INSENSITIVE);
        query.endGroup();
        AccessEventContract localResult =query.findFirst();

        if(localResult != null) {
            return realm.copyFromRealm(localResult);
        }
        return null;
    }

    /**
     * Searches access events locally, then on the server if needed. Text shorter than 5 or longer
     * than 50 characters reports an empty non-local result at once. The local query combines the
     * principal time window with equality on UserName, PersonIdentifier or SerialNumber, and the
     * results are sorted by PrincipalStartTime.
     */
    public static void findAccessEventsByUserGuidorUserNameorPersonIdentifierWithCallBack(IAsyncActivity activity, final String searchText, final String customerID, final AccessEventsSearchListener accessEventsSearchListener) {

        DateHelper.getTodayDate();
        Date current = DateHelper.getDateLocal(new Date());
        if(StringHelper.isNullOrEmpty(searchText) || searchText.length() < 5 || searchText.length() > 50) { accessEventsSearchListener.onSearchResult(null, false); return; }
        Realm realm = getDefaultRealmInstance();
        RealmQuery<AccessEventContract> query = realm.where(AccessEventContract.class)
                .lessThanOrEqualTo("PrincipalStartTime", current).beginGroup().isNull("PrincipalEndTime").or().greaterThanOrEqualTo("PrincipalEndTime", current).endGroup();
        query.equalTo("UserName", searchText, Case.INSENSITIVE).or()
                .equalTo("PersonIdentifier", searchText, Case.INSENSITIVE).or()
                .equalTo("SerialNumber", searchText, Case.INSENSITIVE);
        RealmResults<AccessEventContract> localResults2 =query.findAll().sort("PrincipalStartTime");
        if(localResults2 != null && !localResults2.isEmpty()) {
            ArrayList<AccessEventContract> localResults = new ArrayList<AccessEventContract>(realm.copyFromRealm(localResults2));
            // With no customer, every local match is reported with fromLocal true. With a
            // customer, the first copy is chosen whose CustomerID equals it ignoring case and
            // whose window contains now, with the start strict and a null end meaning open. If
            // none is chosen, the method continues to the server search even when other local
            // matches exist.
            if(StringHelper.isNullOrEmpty(customerID)){
                accessEventsSearchListener.onSearchResult(localResults, true); return;
            }
            Optional<AccessEventContract> itemOptional = Stream.of(localResults).filter(item -> ((customerID.equalsIgnoreCase(item.realmGet$CustomerID()))
                    && current.after(item.realmGet$PrincipalStartTime())
                    && (item.realmGet$PrincipalEndTime() == null || current.before(item.realmGet$PrincipalEndTime())))).findFirst();
            if(itemOptional != null && itemOptional.isPresent()) {
                AccessEventContract paItem = itemOptional.get();
                accessEventsSearchListener.onSearchExactResult(paItem);
                return;
            }
        }
        // The server filter asks for the user's events from defaultSearchDate onward. Only the
        // customer id is URL-encoded, so "A B" is sent as "A+B", while the search text is appended
        // as is.
        String userFilter = "&UserID=" + searchText + "&fromLastEditDate=" + defaultSearchDate;
        if(!StringHelper.isNullOrEmpty(customerID)) {
            try {
                userFilter += "&CustomerID=" + URLEncoder.encode(customerID, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // When the load finishes, the same query object is extended and run again in the callback.
        // SerialNumber can also hold a "|"-separated list, so the text is matched as the first,
        // last or a middle element. Example: "111|ABC12|222" matches "ABC12". Results from this
        // path are reported with fromLocal false.
        loadAccessEvents(realm, activity, userFilter, () -> {
            Realm innerRealm = Realm.getDefaultInstance();

            RealmResults<AccessEventContract> localResults3 = query.equalTo("UserName", searchText).or()
                    .equalTo("PersonIdentifier", searchText).or()
                    .equalTo("SerialNumber", searchText).or().beginsWith("SerialNumber", searchText + "|").or().endsWith("SerialNumber", "|" + searchText).or().contains("SerialNumber", "|" + searchText + "|").findAll().sort("PrincipalStartTime");
            if (localResults3 == null || localResults3.isEmpty()) {
                accessEventsSearchListener.onSearchResult(null, false);
                return;
            }

            ArrayList<AccessEventContract> localResults4 = new ArrayList<AccessEventContract>(innerRealm.copyFromRealm(localResults3));
            if (StringHelper.isNullOrEmpty(customerID)) {
                if (accessEventsSearchListener != null) {
                    accessEventsSearchListener.onSearchResult(localResults4, false);
                }
            } else {
                Optional<AccessEventContract> itemOptional2 = Stream.of(localResults4).filter(item -> ((customerID.equalsIgnoreCase(item.realmGet$CustomerID()))
                        && current.after(item.realmGet$PrincipalStartTime())
                        && (item.realmGet$PrincipalEndTime() == null || current.before(item.realmGet$PrincipalEndTime())))).findFirst();
                if (itemOptional2 != null && itemOptional2.isPresent()) {

                    if (accessEventsSearchListener != null) {
                        AccessEventContract paItem2 = itemOptional2.get();
                        accessEventsSearchListener.onSearchExactResult(paItem2);
                    }
                } else {
                    if (accessEventsSearchListener != null) {
                        accessEventsSearchListener.onSearchResult(null, false);
                    }
                }
            }
        });
    }

    /**
     * Counts the distinct PersonIdentifier values recorded for one access event. It returns 0 when
     * the access events feature is off.
     */
    public static long getDistinctVisitorCountForAccessEventGuid (String accessEventGuid) {
        if (!OpenItemData.getInstance().hasAccessEvents()) { return 0; }
        Realm realm = Realm.getDefaultInstance();

        return realm.where(SecurityCheckVisitorContract.class).equalTo("AccessEventGuid", accessEventGuid).distinct("PersonIdentifier").count();
    }

    /**
     * Builds a numbered list of the distinct visitors for an event, one per line ending in \r\n.
     * If the name already contains the identifier, only the name is shown, otherwise
     * "identifier-name". Example: ("P1","Ann") gives "1).P1-Ann" and ("P1","Ann P1") gives "1).Ann
     * P1". With no visitors it returns "No previous attendance.".
     */
    public static String getDistinctVisitorSummaryMessageForAccessEventGuid (String accessEventGuid) {
        if (!OpenItemData.getInstance().hasAccessEvents()) { return ""; }
        Realm realm = Realm.getDefaultInstance();
        int counter = 1;
        String results = "";

        RealmResults<SecurityCheckVisitorContract> localResults3 = realm.where(SecurityCheckVisitorContract.class).equalTo("AccessEventGuid", accessEventGuid).distinct("PersonIdentifier").findAll();

        for(SecurityCheckVisitorContract localResults : localResults3) {
            if(!StringHelper.isNullOrEmpty(localResults.realmGet$VisitorName()) && localResults.realmGet$PersonIdentifier() != null && localResults.realmGet$VisitorName().contains(localResults.realmGet$PersonIdentifier())) {
                results += counter + ")." + localResults.realmGet$VisitorName() + "\r\n";
            } else {
                results += counter + ")." + localResults.realmGet$PersonIdentifier() + "-" + localResults.realmGet$VisitorName() + "\r\n";
            }
            counter++;
        }
        if (StringHelper.isNullOrEmpty(results)) results = "No previous attendance.";
        return results;
    }

    /**
     * Returns a copy of the first visitor row for the event and person pair, or null. It also
     * returns null when the access events feature is off.
     */
    public static SecurityCheckVisitorContract findSecurityCheckVisitorContract (String accessEventGuid, String personIdentifier) {
        if (!OpenItemData.getInstance().hasAccessEvents()) { return null; }
        SecurityCheckVisitorContract contract = null;
        Realm realm = Realm.getDefaultInstance();
        contract = realm.where(SecurityCheckVisitorContract.class).equalTo("AccessEventGuid", accessEventGuid).equalTo("PersonIdentifier", personIdentifier).findFirst();
        return contract == null?contract:realm.copyFromRealm(contract);
    }
    /**
     * Looks up a customer by id, ignoring case, and gives the listener a copy when one is stored.
     * On a miss it loads customers using the caller's filter and runs the same query again in the
     * callback. The listener gets null if the customer is still missing.
     */
    public static void findCustomerByID(IAsyncActivity activity, final String customerID, String optionFilter, CustomerExactSearchListener customerExactSearchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();

        RealmQuery<CustomerContract> query = realm.where(CustomerContract.class);
        CustomerContract localResult = query.equalTo("CustomerID", customerID, Case.INSENSITIVE).findFirst();

        if(localResult != null) {
            CustomerContract copy = realm.copyFromRealm(localResult);
            if(customerExactSearchListener != null) {
                customerExactSearchListener.onSearchExactResult(copy);
            }
            return;
        }

        loadCustomers(realm, activity, optionFilter, () -> {
            Realm innerRealm = Realm.getDefaultInstance();
            if (!innerRealm.isClosed()) {
                CustomerContract localResult2 = query.equalTo("CustomerID", customerID, Case.INSENSITIVE).findFirst();
                if (localResult2 == null) {
                    customerExactSearchListener.onSearchExactResult(null);
                }
            }
        });
    }

    /**
     * Returns a copy of the first customer contact with this customer id, ignoring case, or null.
     */
    public static CustomerContactContract findCustomerContactByID(final String customerID) {
        Realm realm = RealmHelper.getDefaultRealmInstance();
        CustomerContactContract localResult = realm.where(CustomerContactContract.class).equalTo("CustomerID", customerID, Case.INSENSITIVE).findFirst();
        if(localResult != null) {
            CustomerContactContract copy = realm.copyFromRealm(localResult);
            return copy;
        }
        return null;
    }

    public static ArrayList<IContactDisplayItem> addResidences(ArrayList<IContactDisplayItem> items) {
        List<CustomerContactContract> customerContacts = getAllCustomerContactContracts();
        for(CustomerContactContract contact : customerContacts) {
            for(IContactDisplayItem contractItem : items) {
                if(contact.realmGet$CustomerID().equals(contractItem._CustomerID())) {
                }
            }
        }
        return null;
    }


    /**
     * Finds assets whose CustomerID contains the id, ignoring case. The listener is called only
     * when something matches, so an empty result gives no callback at all.
     */
    public static void findAssetsByCustomerID(Realm realm, IAsyncActivity activity, final String customerID, AssetsSearchListener assetsSearchListener) {
        RealmResults<AssetContract> results = realm.where(AssetContract.class).contains("CustomerID", customerID, Case.INSENSITIVE)
                .findAll();

        if(results != null && !results.isEmpty()) {
            assetsSearchListener.onSearchResult(new ArrayList<AssetContract>(realm.copyFromRealm(results)));
        }
    }
    /**
     * Same substring match on CustomerID, narrowed to assets that have a Barcode. The listener is
     * called only on a non-empty result.
     */
    public static void findAssetsByUserGuidWithCallback(Realm realm, IAsyncActivity activity, final String userGuid, AssetsSearchListener assetsSearchListener) {
        RealmResults<AssetContract> results = realm.where(AssetContract.class).contains("CustomerID", userGuid, Case.INSENSITIVE)
                .findAll().where().isNotNull("Barcode")
                .findAll();

        if(results != null && !results.isEmpty()) {
            assetsSearchListener.onSearchResult(new ArrayList<AssetContract>(realm.copyFromRealm(results)));
        }
    }

    /**
     * Matches Barcode or SerialNumber ignoring case and always calls the listener, with null on a
     * miss.
     */
    public static void findFirearmByBarcodeOrSerialNumberWithCallback(Realm realm, IAsyncActivity activity, final String barcodeOrSerialNumber, FirearmExactSearchListener firearmExactSearchListener) {
        RealmQuery<FirearmContract> query = realm.where(FirearmContract.class)
                .equalTo("Barcode", barcodeOrSerialNumber, Case.INSENSITIVE).or().
                equalTo("SerialNumber", barcodeOrSerialNumber, Case.INSENSITIVE);

        FirearmContract result = query.findFirst();

        if(result == null) {
            firearmExactSearchListener.onSearchExactResult(null);
        } else {
                firearmExactSearchListener.onSearchExactResult(realm.copyFromRealm(result));
            }
    }
    /**
     * Matches Barcode or UserGuid ignoring case. On a local miss it downloads all assets with an
     * empty filter, then queries again in the callback and always reports, with null when nothing
     * is found.
     */
    public static void findAssetByBarcodeOrUserGuidWithCallback(Realm realm, IAsyncActivity activity, final String barcodeOrUserGuid, AssetExactSearchListener assetExactSearchListener) {

        RealmQuery<AssetContract> query = realm.where(AssetContract.class);
        AssetContract localResult = query.equalTo("Barcode", barcodeOrUserGuid, Case.INSENSITIVE).or().equalTo("UserGuid", barcodeOrUserGuid, Case.INSENSITIVE).findFirst();

        if(localResult != null) {
            assetExactSearchListener.onSearchExactResult(realm.copyFromRealm(localResult));
        } else {

            loadAssets(realm, activity, "", () -> {

                AssetContract localResult2 = query.equalTo("Barcode", barcodeOrUserGuid, Case.INSENSITIVE).or().equalTo("UserGuid", barcodeOrUserGuid, Case.INSENSITIVE).findFirst();
                if(localResult2 != null) {
                    AssetContract result = realm.copyFromRealm(localResult2);
                    assetExactSearchListener.onSearchExactResult(result);
                } else {
                    assetExactSearchListener.onSearchExactResult(null);
                }
            });
        }
    }
    /**
     * Matches registration number, Barcode or VIN ignoring case. A hit is copied and
     * ensureVehicleContract is called on it before it is reported and returned. Empty input
     * returns null without calling the listener.
     */
    public static VehicleContract findVehicleByVehicleRegOrBarcodeOrVIN(String vehicleNumberOrBarcode, VehicleExactSearchListener vehicleExactSearchListener) {
        VehicleContract vehicleContract = null;
        if(StringHelper.isNullOrEmpty(vehicleNumberOrBarcode)) { return null; }
        Realm realm = RealmHelper.getDefaultRealmInstance();

        vehicleContract = realm.where(VehicleContract.class).equalTo("VehicleRegNo", vehicleNumberOrBarcode, Case.INSENSITIVE).or().equalTo("Barcode", vehicleNumberOrBarcode, Case.INSENSITIVE).or().equalTo("VIN", vehicleNumberOrBarcode, Case.INSENSITIVE).findFirst();
        if(vehicleContract == null) {
            if(vehicleExactSearchListener != null) {
                vehicleExactSearchListener.onSearchExactResult(null);
            }
        } else {
            vehicleContract = realm.copyFromRealm(vehicleContract);
            vehicleContract.ensureVehicleContract();
            if(vehicleExactSearchListener != null) {
                vehicleExactSearchListener.onSearchExactResult(vehicleContract);
            }
        }

        return vehicleContract;
    }
    /**
     * Substring search on CustomerName or Address. The listener is called only on a non-empty
     * result.
     */
    public static void findCustomersBySearchTextWithCallback(String searchText, searchListener searchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();
        RealmQuery<CustomerContract> query = realm.where(CustomerContract.class)
                .contains("CustomerName", searchText, Case.INSENSITIVE).or()
                .contains("Address", searchText, Case.INSENSITIVE);
        RealmResults<CustomerContract> localResults = query.findAll();

        if(localResults != null && !localResults.isEmpty()) {

            searchListener.onSearchResult(new ArrayList<IDisplayItem>(realm.copyFromRealm(localResults)));
        }
    }
    /**
     * Both conditions must hold: Name contains the text and GroupName contains the group. Results
     * are ordered by Sequence. The listener is called only on a non-empty result.
     */
    public static void findLookupItemsBySearchTextWithCallback(String searchText, String GroupName, searchListener searchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();
        RealmQuery<LookupItemContract> query = realm.where(LookupItemContract.class)
                .contains("Name", searchText, Case.INSENSITIVE)
                .contains("GroupName", GroupName, Case.INSENSITIVE);
        RealmResults<LookupItemContract> localResults = query.findAll().sort("Sequence");

        if(localResults != null && !localResults.isEmpty()) {

            searchListener.onSearchResult(new ArrayList<IDisplayItem>(realm.copyFromRealm(localResults)));
        }
    }
    /**
     * Combines expiry-date conditions with substring matches on name, customer id, customer name
     * and email, using "today" from DateHelper. The listener is called only on a non-empty result.
     */
    public static void findContactsBySearchTextWithCallback(String searchText, searchListener searchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();
        Date current = DateHelper.getTodayDate();
        RealmQuery<ContactContract> query = realm.where(ContactContract.class)
                .isNull("ExpiryDate").or()
                .lessThanOrEqualTo("ExpiryDate", current)
                .contains("ContactName", searchText, Case.INSENSITIVE).or()
                .contains("CustomerID", searchText, Case.INSENSITIVE).or()
                .contains("CustomerName", searchText, Case.INSENSITIVE)
                .or()
                .contains("EmailAddress", searchText, Case.INSENSITIVE);

        RealmResults<ContactContract> localResults = query.findAll();
        if(localResults != null && !localResults.isEmpty()) {
            searchListener.onSearchResult(new ArrayList<IDisplayItem>(realm.copyFromRealm(localResults)));
        }
    }
    /**
     * Exact match on contact number, ignoring case. A miss produces no callback.
     */
    public static void findContactByContactNumber(IAsyncActivity activity, final String contactNumber, String optionFilter, ContactExactSearchListener contactExactSearchListener) {

        Realm realm = RealmHelper.getDefaultRealmInstance();
        ContactContract localResult = realm.where(ContactContract.class).equalTo("ContactNumber", contactNumber, Case.INSENSITIVE).findFirst();
        if(localResult != null) {
            ContactContract copy = realm.copyFromRealm(localResult);
            contactExactSearchListener.onSearchExactResult(copy);
        }
    }
    /**
     * Looks up a contact by customer id, ignoring case, and reports a copy when one is stored. On
     * a miss it loads contacts with the caller's filter and reports null if the query still finds
     * nothing.
     */
    public static void findContactByID(IAsyncActivity activity, final String customerID, String optionFilter, ContactExactSearchListener contactExactSearchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();

        RealmQuery<ContactContract> query = realm.where(ContactContract.class);
        ContactContract localResult = query.equalTo("CustomerID", customerID, Case.INSENSITIVE).findFirst();

        if(localResult != null) {
            ContactContract copy = realm.copyFromRealm(localResult);
            contactExactSearchListener.onSearchExactResult(copy);
            return;
        }

        loadContacts(realm, activity, optionFilter, () -> {
            Realm.getDefaultInstance();
            ContactContract localResult2 = query.equalTo("CustomerID", customerID, Case.INSENSITIVE).findFirst();
            if (localResult2 == null) {
                contactExactSearchListener.onSearchExactResult(null);
            }
        });
    }

    /**
     * Public lookup that returns a detached copy, or null.
     */
    public static ContactContract findContactByGuid(String contactGuid) {

        Realm realm = RealmHelper.getDefaultRealmInstance();
        ContactContract localResult = findContactByGuidRealm(realm, contactGuid);
        if(localResult != null) {
            ContactContract copy = realm.copyFromRealm(localResult);
            return copy;
        }
        return null;
    }

    /**
     * Returns the managed object, not a copy, so processTombstones can call deleteFromRealm on it
     * inside its transaction.
     */
    private static ContactContract findContactByGuidRealm(Realm realm, String contactGuid) {

        return realm.where(ContactContract.class).equalTo("ContactGuid", contactGuid, Case.INSENSITIVE).findFirst();

    }
    /**
     * Returns a detached copy of the visitor schedule with this guid, ignoring case, or null.
     */
    public static VisitorScheduleContract findVisitorScheduleByGuid(String visitorScheduleGuid) {

        Realm realm = RealmHelper.getDefaultRealmInstance();
        VisitorScheduleContract localResult = realm.where(VisitorScheduleContract.class).equalTo("VisitorScheduleGuid", visitorScheduleGuid, Case.INSENSITIVE).findFirst();
        if(localResult != null) {
            VisitorScheduleContract copy = realm.copyFromRealm(localResult);
            return copy;
        }
        return null;
    }
    /**
     * Hands the lookup to a RealmController query. Any exception is logged at debug level and
     * turned into null.
     */
    public static RegularContract findRegularContractByGuid(String visitorScheduleGuid) {
        try {
            return (RegularContract)RealmController.getInstance().query(new FindRegularContractByGuid(visitorScheduleGuid));
        } catch (Exception e) {
            Log.d(TAG, "findRegularContractByGuid | " + e.getMessage());
            return null;
        }
    }
    /**
     * Returns the managed schedule so processTombstones can delete it.
     */
    private static VisitorScheduleContract findVisitorScheduleByGuidRealm(Realm realm, String visitorScheduleGuid) {
        return realm.where(VisitorScheduleContract.class).equalTo("VisitorScheduleGuid", visitorScheduleGuid, Case.INSENSITIVE).findFirst();

    }

    /**
     * An empty identifier reports null straight away, so in that case the listener must not be
     * null. Otherwise a case-insensitive match is copied, reported and returned. The realm is
     * closed either way, which the detached copy survives. A miss returns null without calling the
     * listener.
     */
    public static ContactContract findContactByPersonIdentifier(IAsyncActivity activity, String personIdentifier, ContactExactSearchListener contactExactSearchListener) {
        if(StringHelper.isNullOrEmpty(personIdentifier)) {
            contactExactSearchListener.onSearchExactResult(null);
        } else {
            Realm realm = RealmHelper.getDefaultRealmInstance();
            ContactContract localResult = realm.where(ContactContract.class).equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE).findFirst();
            if(localResult != null) {
                ContactContract copy = realm.copyFromRealm(localResult);
                if(contactExactSearchListener != null) {
                    contactExactSearchListener.onSearchExactResult(copy);
                }
                realm.close();
                return copy;
            } else {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Looks up a visitor by PersonIdentifier, ignoring case, and runs a second lookup on
     * ExternalID when the first finds nothing. Hits are copied before the realm is closed. As with
     * findContactByPersonIdentifier, an empty identifier calls the listener with null, so the
     * listener must then be non-null.
     */
    public static VisitorRealmContract findVisitorByPersonIdentifier(IAsyncActivity activity, String personIdentifier, VisitorRealmContractExactSearchListener visitorRealmContractExactSearchListener) {
        if(StringHelper.isNullOrEmpty(personIdentifier)) {
            visitorRealmContractExactSearchListener.onSearchExactResult(null);
        } else {
            Realm realm = RealmHelper.getDefaultRealmInstance();
            RealmQuery<VisitorRealmContract> query = realm.where(VisitorRealmContract.class);
            VisitorRealmContract localResult = query.equalTo("PersonIdentifier", personIdentifier, Case.INSENSITIVE).findFirst();
            if(localResult == null) {
               localResult = query.equalTo("ExternalID", personIdentifier, Case.INSENSITIVE).findFirst();
            }
            if(localResult != null) {
                VisitorRealmContract copy = realm.copyFromRealm(localResult);
                if(visitorRealmContractExactSearchListener != null) {
                    visitorRealmContractExactSearchListener.onSearchExactResult(copy);
                }
                realm.close();
                return copy;
            } else {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Finds a checkpoint whose Barcode contains the scanned code followed by "-". Example: "CP7"
     * matches both "CP7-01" and "XCP7-01", because this is a substring test and not a prefix test.
     */
    public static CheckPointContract findNFCCheckPointByBarcode(String barcode) {
        CheckPointContract checkPoint;
        Realm realm = RealmHelper.getDefaultRealmInstance();
        RealmQuery<CheckPointContract> query = realm.where(CheckPointContract.class)
                .contains("Barcode", barcode + "-", Case.INSENSITIVE);

        checkPoint = query.findFirst();
        if(checkPoint == null) {
            return null;
        } else {
            return realm.copyFromRealm(checkPoint);
        }
    }

    /**
     * Exact case-insensitive barcode match, returned as a copy or null.
     */
    public static CheckPointContract findCheckPointByBarcode(IAsyncActivity activity, String barcode) {

        CheckPointContract checkPoint;
        Realm realm = RealmHelper.getDefaultRealmInstance();
        checkPoint = realm.where(CheckPointContract.class)
                .equalTo("Barcode", barcode, Case.INSENSITIVE).findFirst();

        if(checkPoint == null) {
            return null;
        } else {
            return realm.copyFromRealm(checkPoint);
        }
    }
    /**
     * Third-party setups always get an empty list. Otherwise LookupItemRepository does the lookup,
     * and its result must be an ArrayList for the cast to succeed. Any exception is handled and an
     * empty list is returned.
     */
    public static ArrayList<IDisplayItem> findLookupItemsByGroupName(String groupName, String displaySelect) {
        try {
            if (OpenItemData.getInstance().isThirdParty()) {
                return new ArrayList<>();
            }
            Realm realm = getDefaultRealmInstance();
            ArrayList<IDisplayItem> results = (ArrayList<IDisplayItem>) LookupItemRepository.FindLookupItemsByGroupName(realm, groupName, displaySelect);
            realm.close();
            return results;
        } catch(Exception ex) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), ex);
        }
        return new ArrayList<IDisplayItem>();
    }
    /**
     * Same as the overload above, without the display-select argument.
     */
    public static ArrayList<IDisplayItem> findLookupItemsByGroupName(String groupName) {
        try {
            if (OpenItemData.getInstance().isThirdParty()) {
                return new ArrayList<>();
            }
            Realm realm = getDefaultRealmInstance();
            ArrayList<IDisplayItem> results = (ArrayList<IDisplayItem>) LookupItemRepository.FindLookupItemsByGroupName(realm, groupName);
            realm.close();
            return results;
        } catch(Exception ex) {
            ExceptionHelper.handleException(OpenItemSDK.getContext(), ex);
        }
        return new ArrayList<IDisplayItem>();
    }

    /**
     * Returns the code that LookupItemRepository finds for the group and name, then closes the
     * realm.
     */
    public static String findLookupItemCodeByGroupNameAndName(String groupName, String displaySelect) {
        Realm realm = getDefaultRealmInstance();
        realm.where(LookupItemContract.class);
        String results = LookupItemRepository.FindLookupItemCodeByGroupNameAndName(realm, groupName, displaySelect);
        realm.close();
        return results;
    }


    /**
     * Turns each lookup item into its _displaySelect text. The lookup never returns null, so a
     * failure shows up as an empty array.
     */
    public static String[] findLookupItemNamesByGroupName(String groupName, String displaySelect) {
        ArrayList<IDisplayItem> items = findLookupItemsByGroupName(groupName, displaySelect);
        if(items != null) {
            String[] results = Stream.of(items).map(item -> item._displaySelect()).toArray(String[]::new);
            return results;
        }
        return new String[]{};
    }
    public static String[] findLookupItemNamesByGroupName(String groupName) {
        ArrayList<IDisplayItem> items = findLookupItemsByGroupName(groupName);
        if(items != null) {
            String[] results = Stream.of(items).map(item -> item._displaySelect()).toArray(String[]::new);
            return results;
        }
        return new String[]{};
    }
    /**
     * Substring search, ignoring case, on display names and person identifier. The listener is
     * called only when something matches.
     */
    public static void findAccessEventsBySearchTextWithCallback(String searchText, searchListener searchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();

        RealmQuery<AccessEventContract> query = realm.where(AccessEventContract.class)
                .contains("DisplayNameWithUserName", searchText, Case.INSENSITIVE).or()
                .contains("PersonIdentifier", searchText, Case.INSENSITIVE).or()
                .contains("DisplayName", searchText, Case.INSENSITIVE);

        RealmResults<AccessEventContract> localResults = query.findAll();
        if(localResults != null && !localResults.isEmpty()) {

            searchListener.onSearchResult(new ArrayList<IDisplayItem>(realm.copyFromRealm(localResults)));
        }
    }
    /**
     * Substring search on UserName, PersonIdentifier and DisplayName, with an exact match on
     * SerialNumber. Unlike most text searches here, it also reports an empty result.
     */
    public static void findUsersBySearchTextWithCallback(String searchText, searchListener searchListener) {
        if(StringHelper.isNullOrEmpty(searchText)) {
            searchListener.onSearchResult(new ArrayList<IDisplayItem>());
        }
        Realm realm = RealmHelper.getDefaultRealmInstance();

        RealmQuery<UserContract> query = realm.where(UserContract.class)
                .contains("UserName", searchText, Case.INSENSITIVE).or()
                .contains("PersonIdentifier", searchText, Case.INSENSITIVE).or()
                .contains("DisplayName", searchText, Case.INSENSITIVE).or()
                .equalTo("SerialNumber", searchText, Case.INSENSITIVE);

        RealmResults<UserContract> localResults = query.findAll();
        if(localResults == null) {
            searchListener.onSearchResult(new ArrayList<IDisplayItem>());
        } else {
            searchListener.onSearchResult(new ArrayList<IDisplayItem>(realm.copyFromRealm(localResults)));
        }
    }
    /**
     * Substring search across six vehicle fields. The listener is called only on a non-empty
     * result.
     */
    public static void findVehiclesBySearchTextWithCallback(String searchText, searchListener searchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();

        RealmQuery<VehicleContract> query = realm.where(VehicleContract.class)
                .contains("DisplayName", searchText, Case.INSENSITIVE).or()
                .contains("VehicleRegNo", searchText, Case.INSENSITIVE).or()
                .contains("Barcode", searchText, Case.INSENSITIVE).or()
                .contains("Make", searchText, Case.INSENSITIVE).or()
                .contains("Model", searchText, Case.INSENSITIVE).or()
                .contains("VehicleDescription", searchText, Case.INSENSITIVE);

        RealmResults<VehicleContract> localResults = query.findAll();
        if(localResults != null && !localResults.isEmpty()) {
            searchListener.onSearchResult(new ArrayList<IDisplayItem>(realm.copyFromRealm(localResults)));
        }
    }
    /**
     * Substring search on TransporterName. The listener is called only on a non-empty result.
     */
    public static void findTransportersBySearchTextWithCallback(String searchText, searchListener searchListener) {
        Realm realm = RealmHelper.getDefaultRealmInstance();

        RealmQuery<TransporterContract> query = realm.where(TransporterContract.class)
                .contains("TransporterName", searchText, Case.INSENSITIVE);

        RealmResults<TransporterContract> localResults = query.findAll();
        if(localResults != null && !localResults.isEmpty()) {

            searchListener.onSearchResult(new ArrayList<IDisplayItem>(realm.copyFromRealm(localResults)));
        }
    }
    /**
     * Exact match, ignoring case, on guid, user name, person identifier or serial number. On a
     * miss it downloads users filtered by the URL-encoded text, then queries a fresh default
     * instance in the callback and reports the copy or null. Exceptions are handled through the
     * activity's context, so the activity must be non-null.
     */
    public static void findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(IAsyncActivity activity, final String searchText, UserSearchListener userSearchListener) {
        try {
            Realm realm = RealmHelper.getDefaultRealmInstance();
            RealmQuery<UserContract> query = realm.where(UserContract.class);
            UserContract localResult = query.equalTo("UserGuid", searchText, Case.INSENSITIVE).or().equalTo("UserName", searchText, Case.INSENSITIVE).or().equalTo("PersonIdentifier", searchText, Case.INSENSITIVE).or().equalTo("SerialNumber", searchText, Case.INSENSITIVE).findFirst();
            if (localResult != null) {
                userSearchListener.onUserSearchResult(realm.copyFromRealm(localResult));
            } else {
                loadUsers(realm, activity, "&UserID=" + StringHelper.UTF8URLEncode(searchText), () -> {
                    Realm innerRealm = Realm.getDefaultInstance();
                    UserContract localResult2 = innerRealm.where(UserContract.class).equalTo("UserGuid", searchText, Case.INSENSITIVE).or().equalTo("UserName", searchText, Case.INSENSITIVE).or().equalTo("PersonIdentifier", searchText, Case.INSENSITIVE).or().equalTo("SerialNumber", searchText, Case.INSENSITIVE).findFirst();
                    if (localResult2 == null) {
                        userSearchListener.onUserSearchResult(null);
                    } else {
                        userSearchListener.onUserSearchResult(innerRealm.copyFromRealm(localResult2));
                    }
                });
            }
        } catch(Exception ex) {
            ExceptionHelper.handleException(activity.getContext(), ex);
        }
    }
    /**
     * Sends the search to the finder for the runtime type of item. Any other type, or null,
     * produces no callback.
     */
    public static void findItemsBySearchTextWithCallback(Object item, String searchText, searchListener searchListener) {
        if(item instanceof CustomerContract) {
            findCustomersBySearchTextWithCallback(searchText, searchListener);
        }else if (item instanceof AccessEventContract) {
            findAccessEventsBySearchTextWithCallback(searchText, searchListener);
        } else if (item instanceof UserContract) {
            findUsersBySearchTextWithCallback(searchText, searchListener);
        } else if (item instanceof VehicleContract) {
            findVehiclesBySearchTextWithCallback(searchText, searchListener);
        } else if (item instanceof TransporterContract) {
            findTransportersBySearchTextWithCallback(searchText, searchListener);
        } else if (item instanceof ContactContract) {
            findContactsBySearchTextWithCallback(searchText, searchListener);
        }
    }
    public interface ActivePinSearchListener {
        void onSearchExactResult(CaseContract result);
    }
    /**
     * fromLocal is true only when the results came from the local store without a server fetch.
     * onSearchExactResult is used when a customer id picked out one event.
     */
    public interface AccessEventsSearchListener {
        void onSearchResult(ArrayList<AccessEventContract> results, boolean fromLocal);
        void onSearchExactResult(AccessEventContract result);
    }
    public interface AccessEventSearchListener {
        void onSearchResult(AccessEventContract result, boolean fromLocal);
    }

    public interface SecurityCheckVisitorContractListener {
        void onSearchResult(ArrayList<SecurityCheckVisitorContract> results);
    }
    public interface UserSearchListener {
        void onUserSearchResult(UserContract result);
    }
    public interface CustomerExactSearchListener {
       void onSearchExactResult(CustomerContract result);
    }

    public interface AssetsSearchListener {
        void onSearchResult(ArrayList<AssetContract> results);
    }
    public interface AssetExactSearchListener {
        void onSearchExactResult(AssetContract result);
    }

    public interface FirearmExactSearchListener {
        void onSearchExactResult(FirearmContract result);
    }

    public interface ContactExactSearchListener {
        void onSearchExactResult(ContactContract result);
    }

    public interface VisitorRealmContractExactSearchListener {
        void onSearchExactResult(VisitorRealmContract result);
    }
    public interface VisitorSchedulesListener {
        void onSearchExactResult(VisitorContract result);
    }
    public interface RegularSearchListener {
        void onSearchExactResult(RegularContract result);
    }
    public interface CheckPointExactSearchListener {
        void onSearchExactResult(CheckPointContract result);
    }
    /**
     * Shared callback for the text searches. Most of them call it only when there is at least one
     * result.
     */
    public interface searchListener {
        void onSearchResult(ArrayList<IDisplayItem> results);
    }
    public interface getListListener {
        void onResult(ArrayList<IDisplayItem> results);
    }
    public interface VehicleExactSearchListener {
        void onSearchExactResult(VehicleContract result);
    }

    /**
     * Returns every row of the model as live results tied to the given realm. They become unusable
     * once that realm is closed.
     */
    public static <E extends RealmObject> RealmResults<E> query(final Class<E> model, Realm realm) {
        RealmResults<E> results = realm.where(model).findAll();
        return results;
    }
    /**
     * Turns a comma-separated list of integers into an ORed group of equality tests on one field.
     * Example: "1, 3" gives (field == 1 OR field == 3). Items that fail to parse are logged and
     * skipped. A null or empty value leaves the query unchanged.
     */
    private static <E extends RealmObject> RealmQuery<E> addGroupFilter(RealmQuery<E> query, final String propertyName, final String value) {
        if(!StringHelper.isNullOrEmpty(value)) {
            String[] groups = value.split(",");
            if (query != null && groups != null && groups.length > 0) {
                query.beginGroup();

                for (int i = 0; i < groups.length; i++) {
                    try {
                        int filterValue = Integer.parseInt(groups[i].trim());
                        query = query.equalTo(propertyName, filterValue);
                        Log.d("FilterParam", propertyName + " - " + filterValue);
                        if (i != groups.length - 1) {
                            query = query.or();
                        }
                    } catch (Exception ex) {
                        Log.d("FilterParam", ex.toString());
                    }
                }
                query.endGroup();
            }
        }
        return query;
    }

    /**
     * String version of addGroupFilter. Each comma-separated item is trimmed and compared exactly,
     * so "A, B" gives (field == "A" OR field == "B").
     */
    private static <E extends RealmObject> RealmQuery<E> addStringGroupFilter(RealmQuery<E> query, final String propertyName, final String value) {
        if(!StringHelper.isNullOrEmpty(value)) {
            String[] groups = value.split(",");
            if (query != null && groups != null && groups.length > 0) {
                query.beginGroup();

                for (int i = 0; i < groups.length; i++) {
                    try {
                        String filterValue = (groups[i].trim());
                        query = query.equalTo(propertyName, filterValue);
                        Log.d("FilterParam", propertyName + " - " + filterValue);
                        if (i != groups.length - 1) {
                            query = query.or();
                        }
                    } catch (Exception ex) {
                        Log.d("FilterParam", ex.toString());
                    }
                }
                query.endGroup();
            }
        }
        return query;
    }

    /**
     * Gives the listener display items for a model. For access event items it builds a local query
     * from optionFilter and sort, then adds a time window. For other models it filters and sorts
     * the stored rows, or downloads the table when it is empty. The listener is called only when
     * there are rows to report.
     */
    public static <E extends RealmObject> void getData(IAsyncActivity activity, Object item, final Class<E> model, String optionFilter, String sort, String service, String realmLoadingText, RealmHelper.getListListener getListListener) {

        Date current = DateHelper.getTodayDate();
        Date currentTime = DateHelper.getDateLocal(new Date());
        Realm realm = RealmHelper.getDefaultRealmInstance();
        if(item instanceof AccessEventContract) {
            RealmQuery<E> select = realm.where(model);
            if(!StringHelper.isNullOrEmpty(optionFilter)) {
                // optionFilter is split into key/value pairs. UserTypeID and CustomerTypeID become
                // ORed groups. Any other key becomes a case-insensitive substring test on the
                // field of that name, so keys must be real field names.
                Map<String, String> filterParams = StringHelper.splitQuery(optionFilter);
                Realm.getDefaultInstance();
                for (String filterKey : filterParams.keySet()) {
                    String filterValue = filterParams.get(filterKey);
                    if("UserTypeID".equalsIgnoreCase(filterKey)) {
                        select = addGroupFilter(select, filterKey, filterValue);
                    } else if("CustomerTypeID".equalsIgnoreCase(filterKey)) {
                        select = addStringGroupFilter(select, filterKey, filterValue);
                    } else {
                        select = select.contains(filterKey, filterValue, Case.INSENSITIVE);
                    }
                }
            }


        if(!StringHelper.isNullOrEmpty(sort)) {
            // Each sort key parsed from the sort string is applied in turn, and keys whose
            // direction is null are skipped.
            Map<String, Sort> sortParams = StringHelper.parseSortKey(sort);
            if(sortParams != null) {
                Log.d("GenericSelection", "Has SORT KEY?");
                for (String sortKey : sortParams.keySet()) {
                    Sort sortValue = sortParams.get(sortKey);
                    if(sortValue != null) {
                        select = select.sort(sortKey, sortValue);
                    }
                }
            }
        }
            // The window keeps events that start today or later, together with events already
            // under way that have a non-empty EventName. Example: an event that started yesterday
            // and ends tomorrow is kept only if it has an EventName.
            select = select.beginGroup()
                    .greaterThanOrEqualTo("PrincipalStartTime", current)
                    .or()
                    .beginGroup()
                    .lessThan("PrincipalStartTime", currentTime).and().greaterThan("PrincipalEndTime", currentTime)
                    .and().isNotNull("EventName").and().notEqualTo("EventName", "")
                    .endGroup()
                    .endGroup();
            RealmResults<E> results = select.findAll();
            if(results != null && !results.isEmpty()) {
                ArrayList<IDisplayItem> aList = new ArrayList<>();

                List<IDisplayItem> results2 =
                        Stream.of(realm.copyFromRealm(results))
                        .map(a -> {
                            return (IDisplayItem)a;
                        })
                        .collect(Collectors.toList());

                aList.addAll(results2);
                getListListener.onResult(aList);
            }

        } else {
            RealmResults<E> data = query(model, realm);
            if(data != null && !data.isEmpty()) {
                Log.d("GenericSelection", "[getData] Filter: " + optionFilter);
                if(!StringHelper.isNullOrEmpty(optionFilter)) {
                    Map<String, String> filterParams = StringHelper.splitQuery(optionFilter);
                    // Runs the filtered query on a second default instance of this thread and
                    // copies the results out of that instance.
                    Realm backgroundRealm = Realm.getDefaultInstance();

                    RealmQuery<E> weburlsQuery = backgroundRealm.where(model);

                    for (String filterKey : filterParams.keySet()) {
                        String filterValue = filterParams.get(filterKey);

                        Log.d("FilterParam", filterKey);
                        if("UserTypeID".equalsIgnoreCase(filterKey)) {
                            weburlsQuery = addGroupFilter(weburlsQuery, filterKey, filterValue);
                        } else if("ContactTypeID".equalsIgnoreCase(filterKey)) {
                            weburlsQuery = addGroupFilter(weburlsQuery, filterKey, filterValue);
                        } else if("CustomerTypeID".equalsIgnoreCase(filterKey)) {
                            weburlsQuery = addStringGroupFilter(weburlsQuery, filterKey, filterValue);
                        } else {
                            weburlsQuery = weburlsQuery.contains(filterKey, filterValue, Case.INSENSITIVE);
                        }
                    }
                    if(!StringHelper.isNullOrEmpty(sort)) {

                        Map<String, Sort> sortParams = StringHelper.parseSortKey(sort);
                        if(sortParams != null) {
                            for (String sortKey : sortParams.keySet()) {
                                Sort sortValue = sortParams.get(sortKey);
                                if(sortValue != null) {
                                    weburlsQuery = weburlsQuery.sort(sortKey, sortValue);
                                }
                            }
                        }
                    }
                    RealmResults<E> results = weburlsQuery.findAll();
                    if(results != null && !results.isEmpty()) {
                        ArrayList<IDisplayItem> aList = new ArrayList<>();

                        List<IDisplayItem> results2 =
                                Stream.of(backgroundRealm.copyFromRealm(results))
                                        .map(a -> {
                                            return (IDisplayItem)a;
                                        })
                                        .collect(Collectors.toList());

                        aList.addAll(results2);
                        getListListener.onResult(aList);
                    }
                } else {
                    if(!StringHelper.isNullOrEmpty(sort)) {
                        Map<String, Sort> sortParams = StringHelper.parseSortKey(sort);
                        if(sortParams != null) {
                            for (String sortKey : sortParams.keySet()) {
                                Sort sortValue = sortParams.get(sortKey);
                                if(sortValue != null) {
                                    data = data.sort(sortKey, sortValue);
                                }
                            }
                        }
                    }
                    getListListener.onResult(new ArrayList<IDisplayItem>((ArrayList)realm.copyFromRealm(data)));
                }
            } else {
                if(item instanceof AccessEventContract) {
                    loadPessimisticAccessEvents(realm, activity, optionFilter, () -> {
                        Realm realm2 = Realm.getDefaultInstance();
                        RealmResults<E> results = query(model, realm2);
                        if(results != null && !results.isEmpty()) {
                            getListListener.onResult(new ArrayList<IDisplayItem>((List) realm2.copyFromRealm(results)));
                        }
                    });
                } else {
                    Log.d("GenericSelection", "5");
                    // When the table is empty, optionFilter is sent as the server filter and the
                    // service name is used as the controller. After the download the listener gets
                    // every row of the table, with no local filtering or sorting.
                    loadRealmData(realm, activity, optionFilter, model, service, realmLoadingText, () -> {
                        RealmResults<E> results = query(model, realm);
                        if(results != null && !results.isEmpty()) {
                            getListListener.onResult(new ArrayList<IDisplayItem>((List) realm.copyFromRealm(results)));
                        }
                    });
                }
            }
        }
    }

    /**
     * Version without a sort argument. UserTypeIDs keys are skipped because they are meant for the
     * server. Access events are limited to those starting today or later, with no in-progress
     * case.
     */
    public static <E extends RealmObject> void getData(IAsyncActivity activity, Object item, final Class<E> model, String optionFilter, String service, String realmLoadingText, getListListener getListListener) {
        Date current = DateHelper.getTodayDate();
        DateHelper.getDateLocal(new Date());
        Realm realm = RealmHelper.getDefaultRealmInstance();
        if(item instanceof AccessEventContract) {
            RealmQuery<E> select = realm.where(model);
            if(!StringHelper.isNullOrEmpty(optionFilter)) {
                Map<String, String> filterParams = StringHelper.splitQuery(optionFilter);
                Realm.getDefaultInstance();
                for (String filterKey : filterParams.keySet()) {
                    String filterValue = filterParams.get(filterKey);
                    if("UserTypeIDs".equalsIgnoreCase(filterKey)) {
                        continue;
                    } else {
                        select = select.contains(filterKey, filterValue, Case.INSENSITIVE);
                    }
                }
            }
            select = select.greaterThanOrEqualTo("PrincipalStartTime", current);
            RealmResults<E> results = select.findAll();
            if(results != null && !results.isEmpty()) {
                ArrayList<IDisplayItem> aList = new ArrayList<>();

                List<IDisplayItem> results2 =
                        Stream.of(realm.copyFromRealm(results))
                                .map(a -> {
                                    return (IDisplayItem)a;
                                })
                                .collect(Collectors.toList());

                aList.addAll(results2);
                getListListener.onResult(aList);
            }

        } else {
            Log.d(TAG, "Get Data: " + model);

            RealmResults<E> data = query(model, realm);
            if(data != null && !data.isEmpty()) {
                if(!StringHelper.isNullOrEmpty(optionFilter)) {
                    Map<String, String> filterParams = StringHelper.splitQuery(optionFilter);
                    Realm backgroundRealm = Realm.getDefaultInstance();

                    RealmQuery<E> select = backgroundRealm.where(model);
                    for (String filterKey : filterParams.keySet()) {
                        String filterValue = filterParams.get(filterKey);
                        if("UserTypeIDs".equalsIgnoreCase(filterKey)) {
                            continue;
                        } else {
                            select = select.contains(filterKey, filterValue, Case.INSENSITIVE);
                        }
                    }

                    RealmResults<E> results = select.findAll();
                    if(results != null && !results.isEmpty()) {
                        ArrayList<IDisplayItem> aList = new ArrayList<>();

                        List<IDisplayItem> results2 =
                                Stream.of(backgroundRealm.copyFromRealm(results))
                                        .map(a -> {
                                            return (IDisplayItem)a;
                                        })
                                        .collect(Collectors.toList());

                        aList.addAll(results2);
                        getListListener.onResult(aList);
                    }
                } else {
                    getListListener.onResult(new ArrayList<IDisplayItem>((ArrayList)realm.copyFromRealm(data)));
                }
            } else {
                if(item instanceof AccessEventContract) {
                    loadPessimisticAccessEvents(realm, activity, optionFilter, () -> {
                        Realm realm2 = Realm.getDefaultInstance();
                        RealmResults<E> results = query(model, realm2);
                        if(results != null && !results.isEmpty()) {
                            getListListener.onResult(new ArrayList<IDisplayItem>((List) realm2.copyFromRealm(results)));
                        }
                    });
                } else {
                    loadRealmData(realm, activity, optionFilter, model, service, realmLoadingText, () -> {
                        RealmResults<E> results = query(model, realm);
                        if(results != null && !results.isEmpty()) {
                            getListListener.onResult(new ArrayList<IDisplayItem>((List) realm.copyFromRealm(results)));
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns copies of the cases whose Symptom contains any of the given symptoms. On an exit
     * work item it keeps cases marked "Redeemed" and cases with no status. Otherwise it keeps only
     * cases with no status, so a case redeemed on entry drops out of entry lists. This assumes the
     * current work item, when set, has a list item.
     */
    public static ArrayList<IContactDisplayItem> getAllActivePins(String[] symptoms) {

        Realm realm = RealmHelper.getDefaultRealmInstance();

            RealmQuery<CaseContract> select = realm.where(CaseContract.class);
            select = select.beginGroup();
            for(String symptom : symptoms) {
                select = select.or().contains("Symptom", symptom, Case.INSENSITIVE);
            }
            select = select.endGroup();
            select = select.beginGroup();
            if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()) {
                    select = select.contains("StatusCode", "Redeemed", Case.INSENSITIVE);
                    select = select.or().isNull("StatusCode");
            } else {
                select = select.isNull("StatusCode");
            }
            select = select.endGroup();
            RealmResults<CaseContract> results2 = select.findAll();
            return (results2 == null || results2.isEmpty())? new ArrayList<IContactDisplayItem>(): new ArrayList<IContactDisplayItem>(realm.copyFromRealm(results2) );
        }

    /**
     * Returns copies of schedules whose StartDate..EndDate range contains now, with both ends
     * inclusive, and that have a facial template photo guid.
     */
    public static ArrayList<IContactDisplayItem> getAllActiveSchedules() {

        Realm realm = RealmHelper.getDefaultRealmInstance();

        Date current = DateHelper.getDateLocal(new Date());

        RealmQuery<RegularContract> select = realm.where(RegularContract.class);

        select = select.greaterThanOrEqualTo("EndDate", current).and().lessThanOrEqualTo("StartDate", current).and().isNotNull("FacialTemplatePhotoGuid");
        RealmResults<RegularContract> results2 = select.findAll();
        return (results2 == null || results2.isEmpty())? new ArrayList<IContactDisplayItem>(): new ArrayList<IContactDisplayItem>(realm.copyFromRealm(results2) );
    }
    /**
     * Returns copies of every stored customer contact, or an empty list when there are none.
     */
    public static ArrayList<CustomerContactContract> getAllCustomerContactContracts() {

        Realm realm = RealmHelper.getDefaultRealmInstance();

        DateHelper.getDateLocal(new Date());

        RealmQuery<CustomerContactContract> select = realm.where(CustomerContactContract.class);
        RealmResults<CustomerContactContract> results2 = select.findAll();
        return (results2 == null || results2.isEmpty())? new ArrayList<CustomerContactContract>(): new ArrayList<CustomerContactContract>(realm.copyFromRealm(results2) );
    }
    /**
     * Overload with no pre-import hook.
     */
    public static void loadRealmDataFromService(Realm realm, IAsyncActivity activity, String url, final Class tableName, String message, Realm.Transaction.OnSuccess onSuccess) {
        loadRealmDataFromService(realm, activity, url, tableName, message, null, onSuccess);
    }
    /**
     * Downloads a JSON array and upserts it into modelClass inside an asynchronous Realm
     * transaction, so the realm's thread needs a Looper for the callbacks. If the server is known
     * to be unreachable, or the realm is null or closed, it calls onSuccess at once, so a load
     * chain carries on even though nothing was loaded.
     */
    public static void loadRealmDataFromService(Realm realm, IAsyncActivity activity, String url, final Class modelClass, String message, RealmTransaction.ExcuteBefore excuteBefore, Realm.Transaction.OnSuccess onSuccess) {

        if (activity != null && activity.getApi() != null && !activity.getApi().isServerLastReachable()) {
            Logger.v(TAG, "loadRealmDataFromService not reachable.");
            if (!activity.isFinishing()) {
                DialogHelper.showInternetDisconnected(activity.getWeakContentView());
            }
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
            return;
        }
        if(realm == null || realm.isClosed()) {
            Logger.v(TAG, "loadRealmDataFromService realm is closed.");
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
            return;
        }
        Log.d("LoadRealmData", "Class: " + modelClass.toString() + " Size: " + realm.where(modelClass).findAll().size());
        // The progress update is posted to the main thread because it touches dialogs and activity
        // views.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            updateProgress(activity, message);
        });

        realm.executeTransactionAsync(bgRealm -> {

            try {
                URL uRl = null;
                BufferedInputStream bis = null;
                java.net.HttpURLConnection urlConnection = null;
                if (!StringHelper.isNullOrEmpty(url)) {

                    {
                        Uri.Builder builder;
                        OutputStream os;

                        // Placeholders are filled in here, on the background thread. Example: a
                        // base ending in "/api/" and the template "{BaseUrl}/data/x.ashx" give
                        // ".../api/data/x.ashx".
                        String requestUrl = url.replace("{BaseUrl}", OpenItemData.getInstance().getBaseUrl().replaceAll("[/]+$", ""));

                        // {Limit} becomes 10000 while a debugger is attached and maxRows (20000)
                        // otherwise.
                        requestUrl = requestUrl.replace("{Limit}", (Debug.isDebuggerConnected() ? 10000 : maxRows ) + "");
                        Logger.v(TAG, "loadRealmDataFromService: " + requestUrl);
                        uRl = new URL(requestUrl);
                        urlConnection = (java.net.HttpURLConnection) FirebasePerfUrlConnection.instrument(uRl.openConnection());


                        if (BuildHelper.isSSLPinningRequired(uRl)) {
                            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
                        }
                        urlConnection.setConnectTimeout(20000);
                        urlConnection.setReadTimeout(20000);

                        urlConnection.setRequestMethod("POST");
                        urlConnection.setDoOutput(true);
                        builder = new Uri.Builder();
                        builder.appendQueryParameter("method", "list");
                        builder.appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber());
                        builder.appendQueryParameter("RequestVerificationToken",
                                OpenItemData.getInstance().getRequestVerificationToken());
                        APIHelper.appendDefaultParameters(builder);
                        String query = builder.build().getEncodedQuery();
                        os = urlConnection.getOutputStream();

                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(os, "UTF-8"));
                        writer.write(query);
                        writer.flush();
                        writer.close();
                        os.close();

                        urlConnection.connect();

                        // Paging headers are read only during a paged access event load.
                        // totalAccessEvents is taken only while it is still 0, so the total from
                        // the first page decides when the paging loop ends. Example: if the first
                        // page reports 2500 and a later page reports 2600, the loop still stops at
                        // 2500.
                        if (getAccessEventsHeaders && requestUrl.contains("AccessEvents.ashx")) {
                            if(urlConnection.getHeaderField("start") != null) {
                                startAccessEvents = Integer.parseInt(urlConnection.getHeaderField("start"));
                            }
                            if(urlConnection.getHeaderField("limit") != null) {
                                limitAccessEvent = Integer.parseInt(urlConnection.getHeaderField("limit"));
                            }
                            if(urlConnection.getHeaderField("total") != null && totalAccessEvents == 0) {
                                totalAccessEvents = Integer.parseInt(urlConnection.getHeaderField("total"));
                            }
                            if(urlConnection.getHeaderField("fromLastEditDate") != null) {
                                lastEditDateFromHeader = urlConnection.getHeaderField("fromLastEditDate");
                            }


                        }

                        // Mirrors the access event header capture for users, under getUsersHeaders
                        // and a lowercase "userlist.ashx" test on the request URL.
                        if (getUsersHeaders && requestUrl.contains("userlist.ashx")) {
                            if(urlConnection.getHeaderField("start") != null) {
                                startUsers = Integer.parseInt(urlConnection.getHeaderField("start"));
                            }
                            if(urlConnection.getHeaderField("limit") != null) {
                                limitUser = Integer.parseInt(urlConnection.getHeaderField("limit"));
                            }
                            if(urlConnection.getHeaderField("total") != null && totalAccessEvents == 0) {
                                totalUsers = Integer.parseInt(urlConnection.getHeaderField("total"));
                            }
                            if(urlConnection.getHeaderField("fromLastEditDate") != null) {
                                lastUserEditDateFromHeader = urlConnection.getHeaderField("fromLastEditDate");
                            }
                        }

                        // The response body is read only after the headers above have been
                        // processed.
                        bis = new BufferedInputStream(urlConnection.getInputStream());

                        // The pre-import hook runs on the same background realm inside the same
                        // transaction. Any changes it makes are committed or rolled back together
                        // with the imported rows.
                        if (excuteBefore != null) {
                            excuteBefore.onPreExecute(bgRealm);
                        }
                        // Upserts by primary key, so repeated or incremental downloads update
                        // existing rows instead of duplicating them.
                        bgRealm.createOrUpdateAllFromJson(modelClass, bis);
                    }

                }
            } catch (Exception ex) {
                // Errors inside the transaction body are caught here, so the transaction error
                // callback is not triggered. The progress state and paging are reset, and the
                // error is shown on the main thread.
                realmLoadingMessage = "";
                realmQueryCounter = 0;
                resetPartialLoadVariables();
                new Handler(Looper.getMainLooper()).post(() -> {
                    hideProgress(activity);
                });
                new Handler(Looper.getMainLooper()).post(() -> {
                    ExceptionHelper.handleException(activity.getContext(), ex);
                });
            }
        }, () -> {

            // Transaction was a success.
            {
                // Runs on the realm's thread after a commit. If that realm has been closed
                // meanwhile, the counter is left as it is and onSuccess is skipped.
                if(!realm.isClosed()) {
                    Log.d("LoadRealmData", " After: Class: " + modelClass.toString() + " Size: " + realm.where(modelClass).findAll().size());
                    // Example: two loads in flight leave the counter at 2. The first success
                    // lowers it to 1 and the dialog stays. The second lowers it to 0, clears the
                    // message and hides the progress.
                    realmQueryCounter--;
                    if(realmQueryCounter == 0) {
                        realmLoadingMessage = "";
                        new Handler(Looper.getMainLooper()).post(() -> {
                            hideProgress(activity);
                        });
                    }
                    Logger.v(TAG, "loadRealmDataFromService realmQueryCounter=" + realmQueryCounter);

                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                }
            }
        }, (error) -> {

            // Transaction failed and was automatically canceled.
            {

                // On a failed transaction the counter is set to 0, dropping the count of any other
                // load still running, so progress is hidden even if they have not finished.
                // onSuccess still runs so that chained loads continue.
                realmLoadingMessage = "";
                realmQueryCounter = 0;

                resetPartialLoadVariables();
                new Handler(Looper.getMainLooper()).post(() -> {
                    hideProgress(activity);
                });
                ExceptionHelper.handleException(activity.getContext(), "Server Error", error);
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            }
        });
    }

    /**
     * Does nothing when the activity is null, or for the one main activity class named here when
     * the access events feature is off. Activities that support their own progress handle it
     * themselves. Otherwise the shared dialog is shown, and any exception from that is ignored.
     */
    private static void showProgress(IAsyncActivity activity) {
            if (activity == null) { return; }
        if(activity.getClass().getName().equalsIgnoreCase("com.galvanix.accesscontrol.MainActivity") && !OpenItemData.getInstance().hasAccessEvents()) {
            return;
        }
        if (activity instanceof IAsyncActivityProgress) {
            IAsyncActivityProgress activityProgress = (IAsyncActivityProgress) activity;
            if (activityProgress.isProgressSupported()) {
                activityProgress.onProgressStarted();
                return;
            }
        }
        try {
            if (progress != null) {
                progress.get().show();
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Clears the paging state for both access events and users, including both start times. The
     * remembered header dates are kept.
     */
    private static void resetPartialLoadVariables() {
        startAccessEvents = 0; totalAccessEvents = 0; getAccessEventsHeaders = false; initialAccessEventTime = null;
        startUsers = 0; totalUsers = 0; getUsersHeaders = false; initialUserTime = null;
    }
    /**
     * Does nothing when the activity is null or the app is in the background. Otherwise it adds
     * the message as a new line and raises the counter. Activities with their own progress get the
     * whole accumulated text. Otherwise a dialog that is already showing gets the accumulated text
     * through the activity, and a dialog that is not showing starts over with just this message
     * and the counter reset to 1.
     */
    private static void updateProgress(IAsyncActivity activity, String message) {
        if(activity == null || OpenItemData.getInstance().isInBackground()) { return; }
        realmLoadingMessage += message + "\n";
        realmQueryCounter++;
        if (activity instanceof IAsyncActivityProgress) {
            IAsyncActivityProgress activityProgress = (IAsyncActivityProgress) activity;
            if (activityProgress.isProgressSupported()) {
                activityProgress.onProgressUpdated(realmLoadingMessage);
                return;
            }
        }
        if (!activity.isFinishing() && !OpenItemData.getInstance().isInBackground()) {
            if (progress == null || progress.get() == null) {
                progress = new WeakReference(new ProgressDialog(activity.getContext()));
            }
            if (progress != null && progress.get() != null && progress.get().isShowing()) {
                activity.updateDialogWithMessage(realmLoadingMessage);
            } else {
                if (progress != null && progress.get() != null && !progress.get().isShowing()) {
                    progress.get().setMessage(message);
                    realmLoadingMessage = (message + "\n");
                    // Restarting the counter at 1 counts only this load. This keeps the new dialog
                    // from waiting on a stale count left by earlier loads.
                    realmQueryCounter = 1;
                    showProgress(activity);
                    activity.setDialog(progress.get());
                }
            }

        }
    }

    /**
     * Stops progress through the activity when it supports it. Otherwise it dismisses the shared
     * dialog, but only while it is showing, the activity is not finishing and the app is in the
     * foreground. Any exception, such as a cleared weak reference, is ignored.
     */
    private static void hideProgress(IAsyncActivity activity) {
        if(activity == null) { return; }
        if(activity instanceof IAsyncActivityProgress) {
            IAsyncActivityProgress activityProgress = (IAsyncActivityProgress)activity;
            if(activityProgress.isProgressSupported()) {
                activityProgress.onProgressStopped();
                return;
            }
        }
        try {
            if (progress != null && progress.get().isShowing() && !activity.isFinishing() && !OpenItemData.getInstance().isInBackground()) {
                progress.get().dismiss();
            }
        } catch(Exception ex) {}
        }

    public static void testMethod(Realm realm, IAsyncActivity activity) {

    }
}
