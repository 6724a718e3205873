/*
 * Shared gateway to the app's Realm database. init sets the default configuration once. query and
 * execute run Query and Command objects either on a Realm the caller owns or on one they open and
 * close themselves. loadFromService downloads JSON lists by POST and inserts or updates them in
 * Realm. The asynchronous loader also keeps a counter and an accumulated message for the progress
 * UI across overlapping loads. While the matching flag is set, it records paging headers (start,
 * limit, total, fromLastEditDate) for access-event and user downloads. init must run with a
 * Context before Realm-backed calls.
 */
package com.galvanix.openitemsdk.helpers.communication.realm;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
import com.galvanix.openitemsdk.helpers.communication.realm.commands.Command;
import com.galvanix.openitemsdk.helpers.communication.realm.config.DefaultRealmConfig;
import com.galvanix.openitemsdk.helpers.communication.realm.loaders.Loader;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.Query;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;

public class RealmController {
    /**
     * Created lazily by getInstance; init returns this same object.
     */
    private static RealmController instance;
    private static final String TAG = "RealmController";
    /**
     * Held weakly so the dialog, which holds an activity context, is not kept alive by this
     * long-lived object; updateProgress recreates it after it is cleared.
     */
    private WeakReference<ProgressDialog> progress;
    /**
     * Set in init; deleteRealmInstance removes the database this points to.
     */
    private RealmConfiguration activeConfiguration;
    /**
     * Makes init set up Realm only on the first successful call; getLastEditDateUTC(Class) throws
     * while it is false.
     */
    private Boolean initilized = false;
    /**
     * Newline-joined messages of the loads currently shown in the progress UI; cleared when the
     * counter returns to 0 or any load fails.
     */
    private String realmLoadingMessage = "";
    /**
     * Number of async loads counted in the progress UI; each counted success takes one off, and
     * the progress is hidden at 0.
     */
    private int realmQueryCounter = 0;
    /**
     * Substituted for {Limit} in request URLs, except that 10000 is used while a debugger is
     * attached.
     */
    private int maxRows = 20000;
    // AccessEvent Headers
    private boolean getAccessEventsHeaders = false;
    /**
     * Paging values read from AccessEvents.ashx response headers, but only while
     * getAccessEventsHeaders is true.
     */
    private int startAccessEvents = 0;
    private int totalAccessEvents = 0;
    /**
     * Not cleared by resetPartialLoadVariables, so a limit taken from a header stays in effect
     * after a failure.
     */
    private int limitAccessEvent = 1000;
    /**
     * Kept as the raw header string; no date parsing happens here.
     */
    private String lastEditDateFromHeader;
    private Date initialAccessEventTime;
    // User Headers
    private int startUsers = 0;
    /**
     * Taken only from the first response's total header, while it is still 0, so later pages
     * cannot change it.
     */
    private int totalUsers = 0;
    /**
     * Default user page size, replaced by the limit header; getLimitUser can override it.
     */
    private int limitUser = 1000;
    private String lastUserEditDateFromHeader;
    private Date initialUserTime;
    /**
     * When false, userlist.ashx responses leave all user paging fields unchanged.
     */
    private boolean getUsersHeaders = false;
    /**
     * Private so the only instance comes from getInstance.
     */
    private RealmController() {
    }
    /**
     * Returns the shared instance, or null if Realm setup throws; the error is recorded and
     * handled silently. After one successful call, later calls skip setup and ignore their
     * context.
     */
    public RealmController init(Context context) {
        try {
            if (!initilized) {
                Realm.init(context);
                RealmConfiguration realmConfig = new DefaultRealmConfig(context).getConfig();
                Realm.setDefaultConfiguration(realmConfig);
                this.activeConfiguration = realmConfig;
                initilized = true;

                Log.d(TAG, "Realm init");
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "[init] Context Set: " + context.toString());
            }
            return getInstance();
        } catch (Exception ex) {
            String message = "[init] Realm Init Exception: " + ex.getMessage();
            Crashlytics.getInstance().recordException(TAG, message, ex);
            ExceptionHelper.handleExceptionSilent(context, ex);
        }
        return null;
    }
    /**
     * Creates the object on first use without touching Realm, so init is still needed before any
     * database call.
     */
    public static RealmController getInstance() {
        if (instance == null) {
            instance = new RealmController();
        }
        return instance;
    }
    /**
     * Opens a default Realm for this one query and closes it in finally. Live Realm objects in the
     * result would belong to a closed Realm once this returns, so queries used here should return
     * plain values or copies. The unchecked cast to T only fails where the caller assigns the
     * result.
     */
    public <T> T query(Query query) throws Exception {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return (T) query.query(realm);
        }
        catch (Exception ex) {
            throw ex;
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    /**
     * Runs on a Realm the caller opened and will close; nothing is closed here.
     */
    public <T> T query(Query query, Realm realm) {
            return (T) query.query(realm);
    }
    /**
     * Returns every stored object of classObj as live results tied to the given realm.
     */
    public <E extends RealmObject> RealmResults<E> query(Class<E> classObj, Realm realm) {
        RealmResults<E> result = realm.where(classObj).findAll();
        return result;
    }
    /**
     * Same lifecycle as query(Query): a Realm is opened for one Command and closed before any
     * exception propagates.
     */
    public void execute(Command command) throws Exception {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            command.execute(realm);
        }
        catch (Exception ex) {
            throw ex;
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    public void execute(Command command, Realm realm) {
            command.execute(realm);
    }
    /**
     * Skips the loader when realm is null or already closed, instead of letting bulkWrite fail.
     */
    public void load(Loader loader, Realm realm) {
        if (realm != null && !realm.isClosed()) {
            loader.bulkWrite(realm);
        }
    }
    /**
     * With executeSafely true, any failure to open (migration needed, unreadable or encrypted
     * file, or anything else) deletes the database for activeConfiguration and retries once with
     * false, losing all local data. A second failure is thrown. With false, errors are recorded
     * and rethrown.
     */
    public Realm getDefaultInstance(boolean executeSafely) {
        try {
            return Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException ex) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultInstance] Realm Migration Exception: " + ex.getMessage(), ex);
            if (executeSafely) {
                deleteRealmInstance();
                return getDefaultInstance(false);
            } else {
                throw ex;
            }
        } catch (RealmFileException ex) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultInstance] Realm File Exception: " + ex.getMessage(), ex);
            if (executeSafely) {
                Log.d(TAG, "Realm File is Encrypted");
                deleteRealmInstance();
                return getDefaultInstance(false);
            } else {
                throw ex;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[getDefaultInstance] Realm Exception: " + ex.getMessage(), ex);
            if (executeSafely) {
                deleteRealmInstance();
                return getDefaultInstance(false);
            } else {
                throw ex;
            }
        }
    }
    /**
     * Newest non-null LastEditDate of classObj, converted by DateHelper.getDateUTC. Returns null
     * when realm is null or closed, or when no row has a date. The field name must match the model
     * field exactly.
     */
    public <E extends RealmObject> Date getLastEditDateUTC(Class<E> classObj, Realm realm) {
        Date lastEditDate = null;
        if (realm != null && !realm.isClosed()) {
            lastEditDate = realm.where(classObj).isNotNull("LastEditDate").maximumDate("LastEditDate");
            if (lastEditDate != null) {
                lastEditDate = DateHelper.getDateUTC(lastEditDate);
            }
        }
        return lastEditDate;
    }
    /**
     * Same as the method above, but uses the lowercase lastModifiedDate field.
     */
    public <E extends RealmObject> Date getLastModifiedDateUTC(Class<E> classObj, Realm realm) {
        Date lastModifiedDate = null;
        if (realm != null && !realm.isClosed()) {
            lastModifiedDate = realm.where(classObj).isNotNull("lastModifiedDate").maximumDate("lastModifiedDate");
            if (lastModifiedDate != null) {
                lastModifiedDate = DateHelper.getDateUTC(lastModifiedDate);
            }
        }
        return lastModifiedDate;
    }
    /**
     * Opens its own Realm through getDefaultInstance(true), so a database that cannot be opened is
     * deleted here before the query runs.
     */
    public <E extends RealmObject> Date getLastEditDateUTC(Class<E> classObj) throws Exception {
        if (!initilized) {
            throw new Exception("Realm not initalized...");
        }
        Realm realm = null;
        try {
            realm = getDefaultInstance(true);
            Date lastEditDate = realm.where(classObj).isNotNull("LastEditDate").maximumDate("LastEditDate");
            if (lastEditDate != null) {
                lastEditDate = DateHelper.getDateUTC(lastEditDate);
            }
            return lastEditDate;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    /**
     * Returns at once. Does nothing when the app is not registered or urlFormat is empty. When the
     * server was last unreachable, it shows a disconnection dialog and calls onSuccess without
     * downloading. Otherwise it posts a progress update to the main thread, then downloads and
     * writes in an async Realm transaction. onSuccess runs after success and also after a failure
     * has been reported.
     */
    public void loadFromService(IAsyncActivity activity, String urlFormat, Class tClass, String loadingMessage,Realm.Transaction.OnSuccess onSuccess, Realm realm) {
        if (!OpenItemData.getInstance().getIsRegistered() || StringHelper.isNullOrEmpty(urlFormat)) {
            Logger.v(TAG, "loadRealmDataFromService !OpenItemData.getInstance().getIsRegistered()).");
            return;
        }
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
        // One-element array so the main-thread lambda can record whether this load was counted;
        // the success callback takes one off the counter only if it was.
        final boolean[] progressCounted = {false};
        try {
            // Progress UI is touched only on the main thread, so the update is posted rather than
            // run on the caller's thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                progressCounted[0] = activity != null && !OpenItemData.getInstance().isInBackground();
                updateProgress(activity,loadingMessage);
            });
        } catch (Exception ex) {
            Logger.d(TAG,ex.getMessage());
        }
        // Starts the async transaction; it stays open until one of the two callbacks closes it.
        // Realm delivers those callbacks on this thread, which must have a Looper.
        Realm defaultInstance = Realm.getDefaultInstance();
        try {
            // Errors inside this lambda are rethrown, so Realm cancels the transaction and the
            // error callback reports them.
            defaultInstance.executeTransactionAsync(realmInner -> {
                try {
                    if (StringHelper.isNullOrEmpty(urlFormat)) {
                        return;
                    }
                    // Trailing slashes are stripped from the base URL first; for example, base
                    // "host/api//" with template "{BaseUrl}/x.ashx" gives "host/api/x.ashx".
                    String url = urlFormat.replace("{BaseUrl}", OpenItemData.getInstance().getBaseUrl().replaceAll("[/]+$", ""));
                    int limit = Debug.isDebuggerConnected() ? 10000 : maxRows;
                    url = url.replace("{Limit}", String.valueOf(limit));
                    Logger.v(TAG,"loadRealmDataFromService: " + url);
                    java.net.HttpURLConnection urlConnection;
                    URL urlToRequest = new URL(url);
                    // Wrapped with Firebase Performance instrumentation; the HttpURLConnection
                    // cast holds for http and https URLs.
                    urlConnection = (java.net.HttpURLConnection) FirebasePerfUrlConnection.instrument(urlToRequest.openConnection());
                    // The pinned-certificate socket factory is installed only when BuildHelper
                    // requires it for this URL.
                    if (BuildHelper.isSSLPinningRequired(urlToRequest)) {
                        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
                    }
                    // Connect and read each time out after 20 seconds, which fails the
                    // transaction.
                    urlConnection.setConnectTimeout(20000);
                    urlConnection.setReadTimeout(20000);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoOutput(true);

                    // The list method, member number and verification token go in the POST body as
                    // a form-encoded string, not in the URL.
                    Uri.Builder builder = new Uri.Builder();
                    builder.appendQueryParameter("method", "list");
                    builder.appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber());
                    builder.appendQueryParameter("RequestVerificationToken", OpenItemData.getInstance().getRequestVerificationToken());
                    APIHelper.appendDefaultParameters(builder);

                    // getEncodedQuery gives percent-encoded key=value pairs joined by &, written
                    // to the body as UTF-8.
                    String query = builder.build().getEncodedQuery();
                    OutputStream os = urlConnection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(query);
                    writer.flush();
                    writer.close();
                    os.close();
                    urlConnection.connect();

                    // Reading a header waits for the response. A non-numeric start, limit or total
                    // value throws NumberFormatException, which fails this whole load.
                    if (getAccessEventsHeaders && url.contains("AccessEvents.ashx")) {
                        //if call for Access Events headers is still required check headers
                        if (urlConnection.getHeaderField("start") != null) {
                            startAccessEvents = Integer.parseInt(urlConnection.getHeaderField("start"));
                        }
                        if (urlConnection.getHeaderField("limit") != null) {
                            limitAccessEvent = Integer.parseInt(urlConnection.getHeaderField("limit"));
                        }
                        if (urlConnection.getHeaderField("total") != null && totalAccessEvents == 0) {
                            //Only take the total from the first call
                            totalAccessEvents = Integer.parseInt(urlConnection.getHeaderField("total"));
                        }
                        if (urlConnection.getHeaderField("fromLastEditDate") != null) {
                            //Last edit date reported by the server
                            lastEditDateFromHeader = urlConnection.getHeaderField("fromLastEditDate");
                        }
                    }
                    // Same header handling as above, applied to userlist.ashx and the user paging
                    // fields.
                    if (getUsersHeaders && url.contains("userlist.ashx")) {
                        //if call for Users headers is still required check headers
                        if (urlConnection.getHeaderField("start") != null) {
                            startUsers = Integer.parseInt(urlConnection.getHeaderField("start"));
                        }
                        if (urlConnection.getHeaderField("limit") != null) {
                            limitUser = Integer.parseInt(urlConnection.getHeaderField("limit"));
                        }
                        if (urlConnection.getHeaderField("total") != null && totalUsers == 0) {
                            //Only take the total from the first call
                            totalUsers = Integer.parseInt(urlConnection.getHeaderField("total"));
                        }
                        if (urlConnection.getHeaderField("fromLastEditDate") != null) {
                            //Last edit date reported by the server
                            lastUserEditDateFromHeader = urlConnection.getHeaderField("fromLastEditDate");
                        }
                    }
                    // Streams the response body straight into Realm, inserting or replacing
                    // objects by primary key. Because this runs inside the transaction, a parse
                    // error rolls back every row from this response.
                    realmInner.createOrUpdateAllFromJson(tClass, new java.io.BufferedInputStream(urlConnection.getInputStream()));

                } catch (Exception ex) {
                    // A failure resets the shared counter, message and paging state for all loads,
                    // not just this one. It then hides progress and rethrows so Realm cancels the
                    // transaction.
                    realmLoadingMessage = "";
                    realmQueryCounter = 0;
                    resetPartialLoadVariables();
                    Log.e(TAG, ex.toString());
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> { hideProgress(activity); });
                    throw new RuntimeException(ex);
                }

            }, () -> {
                // onSuccess = Transaction was a success.
                defaultInstance.close();
                // For example, two counted loads leave the counter at 1 after the first success;
                // the second success brings it to 0 and hides the progress.
                if (progressCounted[0]) {
                    realmQueryCounter = realmQueryCounter - 1;
                }
                if (realmQueryCounter == 0) {
                    realmLoadingMessage = "";
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> { hideProgress(activity); });
                }
                Logger.v(TAG, "loadRealmDataFromService realmQueryCounter" + "=" + realmQueryCounter);

                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            }, error -> {
                // onError = The transaction encountered an exception and all changes were canceled.
                defaultInstance.close();
                // Repeats the reset, because failures raised by Realm outside the lambda's own
                // catch arrive only here.
                realmLoadingMessage = "";
                realmQueryCounter = 0;
                resetPartialLoadVariables();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    hideProgress(activity);
                });
                if (activity != null) {
                    // Reports the cause when present, so the RuntimeException wrapped in the catch
                    // above is unwrapped to the original error.
                    ExceptionHelper.handleException(activity.getContext(),"Server Error", error.getCause() != null ? error.getCause() : error);
                }else{
                    Logger.d(TAG,error.getMessage());
                }

                // Also called on failure, after the error is reported, so callers chaining loads
                // continue either way.
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            });
        }
        catch (Exception ex) {
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }
    /**
     * Synchronous form with no completion callback.
     */
    public void loadFromService(String urlFormat, Class tClass, Realm realm) {
        loadFromService(urlFormat,tClass,null,realm);
    }
    /**
     * Synchronous form: downloads and writes on the calling thread into the caller's open realm,
     * so it must not run on the Android main thread. It has no registration, reachability or
     * progress handling. Errors, including a null urlFormat, are only logged after the shared
     * state is reset, and onSuccess is not called on failure.
     */
    public void loadFromService(String urlFormat, Class tClass, Realm.Transaction.OnSuccess onSuccess, Realm realm) {
        try {
            String url = urlFormat.replace("{BaseUrl}", OpenItemData.getInstance().getBaseUrl().replaceAll("[/]+$", ""));

            int limit = Debug.isDebuggerConnected() ? 10000 : maxRows;
            url = url.replace("{Limit}", String.valueOf(limit));
            Logger.v(TAG,"loadRealmDataFromService: " + url);
            java.net.HttpURLConnection urlConnection;
            URL urlToRequest = new URL(url);
            urlConnection = (java.net.HttpURLConnection) FirebasePerfUrlConnection.instrument(urlToRequest.openConnection());
            if (BuildHelper.isSSLPinningRequired(urlToRequest)) {
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
            }
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(20000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);

            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("method", "list");
            builder.appendQueryParameter("username", OpenItemData.getInstance().getMemberNumber());
            builder.appendQueryParameter("RequestVerificationToken", OpenItemData.getInstance().getRequestVerificationToken());
            APIHelper.appendDefaultParameters(builder);

            String query = builder.build().getEncodedQuery();
            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(query);
            writer.flush();
            writer.close();
            os.close();
            urlConnection.connect();
            if (getAccessEventsHeaders && url.contains("AccessEvents.ashx")) {
                //if call for Access Events headers is still required check headers
                if (urlConnection.getHeaderField("start") != null) {
                    startAccessEvents = Integer.parseInt(urlConnection.getHeaderField("start"));
                }
                if (urlConnection.getHeaderField("limit") != null) {
                    limitAccessEvent = Integer.parseInt(urlConnection.getHeaderField("limit"));
                }
                if (urlConnection.getHeaderField("total") != null && totalAccessEvents == 0) {
                    //Only take the total from the first call
                    totalAccessEvents = Integer.parseInt(urlConnection.getHeaderField("total"));
                }
                if (urlConnection.getHeaderField("fromLastEditDate") != null) {
                    //Last edit date reported by the server
                    lastEditDateFromHeader = urlConnection.getHeaderField("fromLastEditDate");
                }
            }
            if (getUsersHeaders && url.contains("userlist.ashx")) {
                //if call for Users headers is still required check headers
                if (urlConnection.getHeaderField("start") != null) {
                    startUsers = Integer.parseInt(urlConnection.getHeaderField("start"));
                }
                if (urlConnection.getHeaderField("limit") != null) {
                    limitUser = Integer.parseInt(urlConnection.getHeaderField("limit"));
                }
                if (urlConnection.getHeaderField("total") != null && totalUsers == 0) {
                    //Only take the total from the first call
                    totalUsers = Integer.parseInt(urlConnection.getHeaderField("total"));
                }
                if (urlConnection.getHeaderField("fromLastEditDate") != null) {
                    //Last edit date reported by the server
                    lastUserEditDateFromHeader = urlConnection.getHeaderField("fromLastEditDate");
                }
            }
            // The response stream is opened before the transaction starts, so a connection failure
            // leaves the Realm untouched. A bad JSON body rolls back the single synchronous write.
            BufferedInputStream json = new BufferedInputStream(urlConnection.getInputStream());
            realm.executeTransaction(realmInner -> {
                realmInner.createOrUpdateAllFromJson(tClass, json);
            });
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        } catch (Exception ex) {
            realmLoadingMessage = "";
            realmQueryCounter = 0;
            resetPartialLoadVariables();
            Log.d(TAG, ex.toString());
        }

    }
    /**
     * Runs on the main thread. Skips both counting and appending when there is no activity or the
     * app is in the background, which matches how progressCounted is computed. Activities with
     * their own progress get the full accumulated text. Otherwise, a showing dialog gets the
     * accumulated text. A hidden dialog restarts the message and counter at this one load and is
     * then shown and handed to the activity.
     */
    private void updateProgress(IAsyncActivity activity, String loadingMessage) {
        if (activity == null || OpenItemData.getInstance().isInBackground()) {
            return;
        }
        realmLoadingMessage += loadingMessage + "\n";
        realmQueryCounter += 1;

        if (activity instanceof IAsyncActivityProgress){
            IAsyncActivityProgress iAsyncActivityProgress = (IAsyncActivityProgress)activity;
            if (iAsyncActivityProgress.isProgressSupported()){
                iAsyncActivityProgress.onProgressUpdated(realmLoadingMessage);
                return;
            }
        }

        if (activity.isFinishing() || OpenItemData.getInstance().isInBackground()) {
            return;
        }
        // Recreated when the weak reference was never set or its dialog was collected.
        if (progress == null || progress.get() == null) {
            this.progress = new WeakReference<>(new ProgressDialog(activity.getContext()));
        }
        if (progress != null && progress.get() != null && progress.get().isShowing()) {
            activity.updateDialogWithMessage(realmLoadingMessage);
        } else if (progress != null && progress.get() != null && !progress.get().isShowing()){
            progress.get().setMessage(loadingMessage);
            // For example, with a counter of 3 left over and the dialog hidden, the counter
            // becomes 1 and the message holds only this load's text.
            realmLoadingMessage = loadingMessage + "\n";
            realmQueryCounter = 1;
            showProgress(activity);
            activity.setDialog(progress.get());
        }
    }
    /**
     * For an activity whose class name equals com.galvanix.accesscontrol.MainActivity (ignoring
     * case), nothing is shown unless OpenItemData reports access events. Custom-progress
     * activities get onProgressStarted. Others show the stored dialog, and any exception from that
     * is ignored.
     */
    private void showProgress(IAsyncActivity activity) {
        if(activity == null){
            return;
        }

        if(activity.getClass().getName().equalsIgnoreCase("com.galvanix.accesscontrol.MainActivity")){
            if(!OpenItemData.getInstance().hasAccessEvents()) {
                return;
            }
        }

        if (activity instanceof IAsyncActivityProgress){
            IAsyncActivityProgress iAsyncActivityProgress = (IAsyncActivityProgress)activity;
            if (iAsyncActivityProgress.isProgressSupported()){
                iAsyncActivityProgress.onProgressStarted();
                return;
            }
        }

        try {
            if (progress != null) {
                progress.get().show();
            }
        } catch (Exception ex) {}
    }
    /**
     * Clears the paging positions, totals, header flags and start times for both downloads; limits
     * and the last-edit dates from headers are kept.
     */
    private void resetPartialLoadVariables(){
        //Access Events
        startAccessEvents = 0;
        totalAccessEvents = 0;
        getAccessEventsHeaders = false;
        initialAccessEventTime = null;
        //Users
        startUsers = 0;
        totalUsers = 0;
        getUsersHeaders = false;
        initialUserTime = null;
    }

    /**
     * Dismisses the dialog only if it is showing and the activity is neither finishing nor in the
     * background. Exceptions, such as from a cleared weak reference, are ignored.
     */
    private void hideProgress(IAsyncActivity activity) {

        if(activity == null){
            return;
        }

        if (activity instanceof IAsyncActivityProgress){
            IAsyncActivityProgress iAsyncActivityProgress = (IAsyncActivityProgress)activity;
            if (iAsyncActivityProgress.isProgressSupported()){
                iAsyncActivityProgress.onProgressStopped();
                return;
            }
        }
        try {
            if (progress != null && progress.get().isShowing() && !activity.isFinishing() && !OpenItemData.getInstance().isInBackground()) {

                progress.get().dismiss();
            }
        } catch (Exception ex) {}
    }
    public String getLastUserEditDateFromHeader() {
        return lastUserEditDateFromHeader;
    }
    /**
     * When set to true, later userlist.ashx responses update the user paging fields.
     */
    public void setGetUsersHeaders(Boolean getUsersHeaders) {
        this.getUsersHeaders = getUsersHeaders;
    }
    public int getStartUsers() {
        return startUsers;
    }
    public int getTotalUsers() {
        return totalUsers;
    }
    /**
     * The first read fixes the start time to now; it stays until setInitialUserTime or a failed
     * load clears it.
     */
    public Date getInitialUserTime() {
        if(this.initialUserTime == null ){
            this.initialUserTime = new Date();
        }
        return initialUserTime;
    }
    /**
     * Returns 5000 whenever isAssmangKhumani is true, whatever limit the server sent.
     */
    public int getLimitUser() {
        if(OpenItemData.getInstance().isAssmangKhumani()){
            return 5000;
        }
        return limitUser;
    }
    public void setStartUsers(int startUsers) {
        this.startUsers = startUsers;
    }
    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }
    public void setInitialUserTime(Date initialUserTime) {
        this.initialUserTime = initialUserTime;
    }
    public void setLastUserEditDateFromHeader(String lastUserEditDateFromHeader) {
        this.lastUserEditDateFromHeader = lastUserEditDateFromHeader;
    }
    /**
     * Deletes the database for activeConfiguration, removing every stored object.
     */
    private void deleteRealmInstance() {
        Realm.deleteRealm(activeConfiguration);
    }

}
