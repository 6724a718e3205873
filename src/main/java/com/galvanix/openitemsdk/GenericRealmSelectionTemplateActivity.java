/*
 * Shows a searchable list of records of one Realm model class, named by class in the launching
 * intent, and returns the tapped item to the caller as an activity result. onCreate reads the
 * intent extras, fills the shared service, message and filter maps, then getData fetches the list
 * through RealmHelper and passes it to onAdapterRequired to build the adapter. Pull-to-refresh
 * goes through refreshRealmData and doRefreshRealmData, which reload the class's data and then
 * call getData again. Typed or scanned search text drives the adapter's filter, and both a
 * selection and a back press end in doFinish, which powers off a held hardware scanner before
 * finishing.
 */
package com.galvanix.openitemsdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.CallbackActivity;
import com.galvanix.openitemsdk.workitemlist.GenericRealmSelectionAdapterTemplate;

import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Type parameter A is the adapter type that onAdapterRequired returns. The base versions of
 * onAdapterRequired, shouldConfirmRefreshRealmData, getHardwareScannerEnabled and parseSortKey
 * only return defaults or do nothing. getDialog, setDialog and updateDialogWithMessage give
 * RealmHelper and APIHelper a progress dialog to report into.
 */
public class GenericRealmSelectionTemplateActivity<A extends GenericRealmSelectionAdapterTemplate> extends CallbackActivity implements ScannerEventListener.BarcodeScannedListener, IAsyncActivity {

    /**
     * These three maps are static, so they are shared by every instance. setupServiceMaps writes
     * into them on each onCreate, and clears the filters first, so a filter stored for one class
     * by an earlier screen does not carry over.
     */
    private static final Map<Class, String> serviceNameMap = new HashMap<>();
    /**
     * Keyed by model class; the loading message is handed to RealmHelper together with the service
     * name whenever that class is fetched or reloaded.
     */
    private static final Map<Class, String> loadingMessageMap = new HashMap<>();
    /**
     * Holds the filter string per model class that is passed to RealmHelper. The class named in
     * the intent gets the intent's filter extra, customers get the current work item's cache URL
     * filter, and users get the work item's allowed user types.
     */
    private static final Map<Class, String> filterMap = new HashMap<>();
    /**
     * Pull-to-refresh control; its spinner is stopped by the reload completion callbacks, or by
     * Cancel in the refresh confirmation dialog.
     */
    public SwipeRefreshLayout swipeContainer;
    public static String TAG = "GenericSelection";
    /**
     * These keys name extras read from the launching intent in onCreate; some of them are also
     * written into the result intent.
     */
    public static String PROPERTY_TITLE = "GENERICSELECTION_TITLE";
    /**
     * Carries the chosen IDisplayItem back in the result intent. The control id and control name
     * extras are echoed back with it, so the caller can tell which control started the selection.
     */
    public static String PROPERTY_SELECTED = "GENERICSELECTION_SELECTED";
    /**
     * The named class needs a public no-argument constructor, because getData, the refresh
     * listener and doRefreshRealmData all create an instance of it with newInstance.
     */
    public static String PROPERTY_LIST_OBJECT = "GENERICSELECTION_LIST_OBJECT"; // Class name string
    /**
     * Read in onCreate as a string list. Each entry is lowercased before it is stored in
     * keyfilter.
     */
    public static String PROPERTY_KEY_FILTER = "PROPERTY_KEY_FILTER";
    /**
     * When the tapped item's _id equals this value, ignoring case, the user must type a value
     * instead of the item being returned directly.
     */
    public static String PROPERTY_OTHER_KEY = "PROPERTY_OTHER_KEY";
    public static String PROPERTY_CONTROL_ID = "PROPERTY_CONTROL_ID";
    /**
     * Read only in getData, and only when the model class is LookupItemContract, to pick the
     * lookup items of that group.
     */
    public static String PROPERTY_GROUPNAME = "PROPERTY_GROUPNAME";
    public static String PROPERTY_SORT_KEY = "PROPERTY_SORT_KEY";
    private String otherKey = null;
    private String filterKey = null;
    /**
     * The default is the four-letter text "null", not a null reference. It is passed to
     * RealmHelper.getData unchanged unless the intent carries a sort key extra.
     */
    private String sortKey = "null";
    /**
     * Stays -1 when the intent has no control id extra, and is echoed back in both the OK and the
     * cancel result.
     */
    protected int controlId = -1;
    protected String returnControlName = "";
    public String dialogMessage;
    /**
     * Held weakly; getDialog returns null when no dialog was set or the referenced dialog has been
     * collected.
     */
    protected WeakReference<ProgressDialog> dialog;
    private String titleProperty = "";
    protected View _contentView;
    protected APIHelper api;
    protected SearchView etSearch = null;
    private Button bSearch = null;
    protected Button bBack = null;
    protected AutoResizeTextView tvGenericSelectionTitle = null;
    private RecyclerView recycler_generic = null;
    /**
     * Created in onCreate and used to delay search filtering. onDestroy sets it to null, and the
     * search listener checks for null before posting.
     */
    private Handler handler;
    private ProgressBar loading;

    private Class<RealmObject> realmInstance = null;
    /**
     * Opened in onCreate with getDefaultInstance and closed in onDestroy. doRefreshRealmData
     * passes it to RealmHelper for reloads.
     */
    private Realm realm;
    /**
     * The most recently posted delayed filter call. It is removed before a new one is posted, so
     * only the latest search text is applied.
     */
    private Runnable runnable;
    /**
     * Null until getData's callback gets an adapter from onAdapterRequired, which is why the
     * search, refresh and mode code check it first.
     */
    protected A mAdapter = null;
    /**
     * Not assigned in this class. onResume and doFinish act on it only when it is non-null.
     */
    protected ScannerBase hwScanner = null; // keeps the current ScannerBase object
    /**
     * Switched by search() and onBack. When it is true, the reload callbacks apply the current
     * search text to mAdapter again.
     */
    protected boolean isSearchMode = false;
    public ArrayList<String> keyfilter = new ArrayList<>();
    /**
     * Fully qualified model class name from PROPERTY_LIST_OBJECT. When it is null, getData and
     * doRefreshRealmData do nothing.
     */
    String classname;

    @Override
    public APIHelper getApi() {
        return this.api;
    }

    @Override
    public View getContentView() {
        return _contentView;
    }

    /**
     * The order of steps matters here. classname and filterKey must be read before
     * setupServiceMaps, because it stores the filter under Class.forName(classname). getData runs
     * last, so otherKey, controlId and the title are already set when the adapter is built. Any
     * exception goes to ExceptionHelper, and the remaining setup steps are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_generic_selection);
            _contentView = _contentView = findViewById(android.R.id.content);
            api = new APIHelper(this, _contentView);

            realm = Realm.getDefaultInstance();

            tvGenericSelectionTitle = findViewById(R.id.tvGenericSelectionTitle);
            recycler_generic = findViewById(R.id.recycler_generic);
            bBack = findViewById(R.id.btnback);
            etSearch = findViewById(R.id.et_search);
            bSearch = findViewById(R.id.button_search);
            swipeContainer = findViewById(R.id.swipe_refresh_container);
            loading = findViewById(R.id.progress_loading);

            RelativeLayout rlTitle = findViewById(R.id.rl_title);
            if (rlTitle != null) {
                // When the BuildHelper device check passes or the configured top padding is above
                // zero, the title bar's top margin is set to that padding. For example, a padding
                // of 24 gives a 24 px top margin. The layout params object is changed in place.
                if (BuildHelper.isZebra()|| OpenItemData.getInstance().getMobileAppScreenPaddingTop() > 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
                    params.topMargin = OpenItemData.getInstance().getMobileAppScreenPaddingTop();
                }
            }
            // A Handler made without a Looper binds to the current thread's looper, which is the
            // main thread in onCreate. That lets the delayed filter calls touch the adapter.
            handler = new Handler();

            Intent i = getIntent();
            if (i != null) {
                // The filter, sort key and control name extra keys come from
                // GenericSelectionActivity's constants, not from the ones declared in this class.
                if (i.hasExtra(GenericSelectionActivity.PROPERTY_FILTER)) {
                    filterKey = i.getStringExtra(GenericSelectionActivity.PROPERTY_FILTER);
                }
                if (i.hasExtra(GenericSelectionActivity.PROPERTY_SORT_KEY)) {
                    sortKey = i.getStringExtra(GenericSelectionActivity.PROPERTY_SORT_KEY);
                }
            }
            Log.d(TAG, "Filter Key:" + filterKey);
            Log.d(TAG, "Sort Key: " + sortKey);
            classname = i.getStringExtra(PROPERTY_LIST_OBJECT);
            // Must run after classname and filterKey are set; see setupServiceMaps for the order
            // in which the filters are put.
            setupServiceMaps();

            // Instantiates the model class only to test its type. Access events, when the app has
            // them, need a Yes in this dialog first. refreshRealmData may then ask a second time
            // if shouldConfirmRefreshRealmData returns true.
            swipeContainer.setOnRefreshListener(() -> {
                try {
                    Class c = Class.forName(classname);
                    Object o = c.newInstance();
                    if (OpenItemData.getInstance().hasAccessEvents() && o instanceof AccessEventContract) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Confirm refresh")
                                .setMessage("Refresh events?")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton(android.R.string.yes, (dialog, whichButton) -> {
                                    refreshRealmData();
                                })
                                .setNegativeButton(android.R.string.no, null).show();

                    } else {
                        Log.d(TAG, "Refresh Data");
                        refreshRealmData();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            });

            etSearch.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // Submitting filters at once, without the delay used while typing. Returning false
            // leaves the SearchView's own submit handling in place.
            etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (mAdapter != null) {
                        Filter filter = mAdapter.getFilter();
                        if (filter != null) {
                            filter.filter(query);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(final String newText) {
                    // handle keyboard to clear the filter when there is no search text
                    try {
                        if (etSearch.getQuery().length() == 0 && handler != null && mAdapter != null) {
                            Filter filter = mAdapter.getFilter();
                            if (filter != null) {
                                filter.filter("");
                            }
                        }
                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        if (mAdapter != null) {
                            // The lambda captures newText, so the posted call filters with the
                            // text as it was at this keystroke.
                            runnable = () -> mAdapter.getFilter().filter(newText);
                        }
                        if (handler != null) {
                            handler.postDelayed(runnable, 700);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "[onQueryTextChange] Exception: "  + ex.getMessage());
                    }
                    return false;
                }
            });

            // The on-screen back button takes the same cancel path as the system back key.
            bBack.setOnClickListener(v -> onBack());

            bSearch.setOnClickListener(v -> search());

            LinearLayoutManager llm = new LinearLayoutManager(this);
            recycler_generic.setLayoutManager(llm);

            // The title extra is kept in titleProperty for getTitleProperty and shown in the title
            // view when that view exists.
            if (i != null && i.hasExtra(PROPERTY_TITLE)) {
                titleProperty = i.getStringExtra(PROPERTY_TITLE);
                if (tvGenericSelectionTitle != null) {
                    tvGenericSelectionTitle.setText(titleProperty);
                }
            }

            // Entries are lowercased, so ["ABC", "Def"] is stored as ["abc", "def"]. A missing or
            // null list leaves keyfilter empty.
            if (i.hasExtra(PROPERTY_KEY_FILTER)) {
                ArrayList<String> tempKeys = i.getStringArrayListExtra(PROPERTY_KEY_FILTER);
                if (tempKeys != null) {
                    for (int k = 0; k < tempKeys.size(); k++) {
                        keyfilter.add(tempKeys.get(k).toLowerCase());
                    }
                }
            }

            if (i.hasExtra(PROPERTY_OTHER_KEY)) {
                otherKey = i.getStringExtra(PROPERTY_OTHER_KEY);
            }

            if (i.hasExtra(PROPERTY_CONTROL_ID)) {
                controlId = i.getIntExtra(PROPERTY_CONTROL_ID, -1);
            }

            if (i.hasExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME)) {
                returnControlName = i.getStringExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME);
            }

            // Called after all extras are read, so the adapter is built with the final otherKey
            // and the result intents carry the right control id.
            getData();

            // The GestureDetector decides what counts as a tap. Only onSingleTapUp returns true,
            // so only a completed single tap selects a row. A long press is logged and selects
            // nothing.
            recycler_generic.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                GestureDetector mGestureDetector = new GestureDetector(GenericRealmSelectionTemplateActivity.this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                    @Override
                    public void onLongPress(MotionEvent e) {
                        View child = recycler_generic.findChildViewUnder(e.getX(), e.getY());
                        int position = recycler_generic.getChildAdapterPosition(child);
                        if(child != null) {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onLongPress][recycler_generic] - Long press at position: " + position);
                        }
                    }
                });
                @Override
                public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                    View child = view.findChildViewUnder(e.getX(), e.getY());
                    int position = view.getChildAdapterPosition(child);
                    // The detector is fed every intercepted event, so it can track the down and up
                    // itself. Returning true on a tap intercepts the gesture for the RecyclerView,
                    // and the row's child views do not get it.
                    if (child != null && mGestureDetector.onTouchEvent(e)) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onInterceptTouchEvent][recycler_generic] Single tap at position: "+ position);
                        onListItemSelected(position);
                        return true;
                    }
                    return false;
                }
                @Override
                public void onTouchEvent(RecyclerView view, MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Closes the Realm opened in onCreate and removes any pending delayed filter call, so that
     * call cannot run on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            realm.close();
            realm = null;
            _contentView = null;
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler = null;
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    private void setAdapter() {
        recycler_generic.setAdapter(mAdapter);
    }

    /**
     * position indexes mAdapter.genericList, and the element is cast to IDisplayItem. Any
     * exception, such as an index out of range or a null adapter, is only logged, and the screen
     * stays open.
     */
    protected void onListItemSelected(int position) {
        try {
            final IDisplayItem item = (IDisplayItem) mAdapter.genericList.get(position);
            // The text box is prefilled with the current search text. OK with non-empty text
            // rewrites the item's display text and returns the item. Empty text or Cancel closes
            // the dialog and keeps the screen open.
            if (otherKey != null && otherKey.equalsIgnoreCase(item._id())) {
                final EditText tv = new EditText(this);
                if (!TextUtils.isEmpty(etSearch.getQuery())) {
                    tv.setText(etSearch.getQuery());
                }
                new android.app.AlertDialog.Builder(this)
                        .setTitle(tvGenericSelectionTitle.getText())
                        .setMessage("Please specify value for " + item._display())
                        .setView(tv)
                        .setPositiveButton("OK", (dialog, which) -> {
                            String val = tv.getText().toString();
                            if (!val.isEmpty()) {
                                // Update selected item display text
                                item._set_display(val);
                                // Builds the same result as returnIntentForDisplayItem, but
                                // carries the item with its edited display text.
                                Intent intent = new Intent();
                                intent.putExtra("ERROR", false);
                                intent.putExtra(PROPERTY_SELECTED, item);
                                intent.putExtra(PROPERTY_CONTROL_ID, controlId);
                                intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME, returnControlName);
                                setResult(RESULT_OK, intent);
                                doFinish();
                            }
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> {

                        }).show();
            } else {
                returnIntentForDisplayItem(item);
            }
            // Logged for both branches, including when only the input dialog has been shown and
            // nothing has been returned yet.
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onListItemSelected] Generic Item: " + item._displaySelect());
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[onListItemSelected] Generic Item: "  +
                    ex.toString());
        }
    }

    /**
     * Returns RESULT_OK with ERROR false, the selected item, and the control id and name that were
     * received. doFinish then closes the screen.
     */
    protected void returnIntentForDisplayItem(IDisplayItem displayItem) {
        Log.d(TAG, "Return Intent For Display");
        Intent intent = new Intent();
        // set error status
        intent.putExtra("ERROR", false);
        // set selected item
        intent.putExtra(PROPERTY_SELECTED, displayItem);
        // set id of control that initiated
        intent.putExtra(PROPERTY_CONTROL_ID, controlId);
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME, returnControlName);
        setResult(RESULT_OK, intent);
        doFinish();
    }

    /**
     * When shouldConfirmRefreshRealmData returns true, OK reloads and Cancel stops the
     * pull-to-refresh spinner. Otherwise the reload starts at once. Dismiss failures are
     * swallowed, so they cannot skip the reload or the spinner reset.
     */
    private void refreshRealmData() {
        try {
            if (this.shouldConfirmRefreshRealmData()) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to refresh all data in list?")
                        .setPositiveButton("OK", (dialogInterface, whichButton) -> {
                            doRefreshRealmData();
                            try {
                                dialogInterface.dismiss();
                            }  catch (Exception ex) {}
                        })
                        .setNegativeButton("Cancel", (dialogInterface, which) -> {
                            try {
                                dialogInterface.dismiss();
                            } catch (Exception ex) {}
                            swipeContainer.setRefreshing(false);
                        }).show();
            } else {
                doRefreshRealmData();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Calls RealmHelper.reset before loading. In each load path, the first callback deletes every
     * stored object of the class from the Realm it receives, when that Realm is open. The second
     * callback rebuilds the list with getData, stops the spinner, hides the progress bar, and
     * reapplies the search text in search mode. Failures are logged and leave the spinner as it
     * is.
     */
    private void doRefreshRealmData() {
        if (classname != null) {
            try {
                Class c = Class.forName(classname);
                Object o = c.newInstance();
                RealmHelper.reset();
                if (c != null) {
                    // For contacts, when the app has active PINs and collections and deliveries
                    // are enabled, the stored cases are cleared and loaded again before the
                    // contacts reload.
                    if (o instanceof ContactContract) {
                        if (OpenItemData.getInstance().hasActivePINS() && OpenItemData.getInstance().getMobileAppCollectionsDeliveries()) {
                            DialogHelper.showLongToast(this, "Reloading Active Collections and Deliveries");
                            RealmHelper.clearData(realm, CaseContract.class);
                            if (OpenItemData.getInstance().getMobileAppCollectionsDeliveries()) {
                                // The completion callback is empty, so the contact reload below
                                // does not wait for the cases to finish loading.
                                RealmHelper.loadActivePINS(realm, this, () -> {
                                });
                            }
                        }
                    }
                    // Each lookup gives null for a class that has no entry in the maps;
                    // setupServiceMaps fills ten classes.
                    String serviceName = serviceNameMap.get(c);
                    String loadingMessage = loadingMessageMap.get(c);
                    String filter = filterMap.get(c);
                    if (o instanceof AccessEventContract) {
                        // Access events use their own loader with an empty filter string, instead
                        // of the service name and filter from the maps.
                        RealmHelper.loadPessimisticAccessEvents(realm, this, "", realm1 -> {
                            if (realm1 != null && !realm1.isClosed()) {
                                realm1.delete(c);
                            }
                        }, () -> {
                            getData();
                            swipeContainer.setRefreshing(false);
                            loading.setVisibility(View.GONE);
                            if (isSearchMode) {
                                mAdapter.getFilter().filter(etSearch.getQuery().toString());
                            }
                        });
                    } else {
                        Log.d(TAG, "Loading Realm Data");
                        RealmHelper.loadRealmData(realm, this, filter, c, serviceName, loadingMessage, realm1 -> {
                            if (realm1 != null && !realm1.isClosed()) {
                                realm1.delete(c);
                            }
                        }, () -> {
                            getData();
                            swipeContainer.setRefreshing(false);
                            loading.setVisibility(View.GONE);
                            if (isSearchMode) {
                                mAdapter.getFilter().filter(etSearch.getQuery().toString());
                            }
                        });
                    }
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[doRefreshRealmData] Exception" + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Service names and loading messages are put again, with the same ten entries, on each call.
     * filterMap is cleared and rebuilt. The intent filter is put after the customer filter, so
     * when classname names CustomerContract the intent's filter wins. The allowed user types are
     * put after that, so they replace an intent filter for UserContract.
     */
    private void setupServiceMaps() {
        serviceNameMap.put(CustomerContract.class,"customers");
        serviceNameMap.put(AccessEventContract.class,"AccessEvents");
        serviceNameMap.put(UserContract.class,"userlist");
        serviceNameMap.put(VehicleContract.class,"vehicles");
        serviceNameMap.put(TransporterContract.class,"transporters");
        serviceNameMap.put(ContactContract.class,"contacts");
        serviceNameMap.put(LookupItemContract.class, "lookupitems");
        serviceNameMap.put(VisitorRealmContract.class, "visitors");
        serviceNameMap.put(PrincipalContract.class, "principals");
        serviceNameMap.put(CaseContract.class, "ActivePINS");

        loadingMessageMap.put(CustomerContract.class, "Loading Customers...");
        loadingMessageMap.put(AccessEventContract.class, "Loading Events...");
        loadingMessageMap.put(UserContract.class, "Loading Users...");
        loadingMessageMap.put(VehicleContract.class, "Loading Vehicles...");
        loadingMessageMap.put(TransporterContract.class, "Loading Transporters...");
        loadingMessageMap.put(ContactContract.class, "Loading Contacts...");
        loadingMessageMap.put(LookupItemContract.class, "Loading Lookup Items...");
        loadingMessageMap.put(VisitorRealmContract.class, "Loading Visitors...");
        loadingMessageMap.put(PrincipalContract.class, "Loading Principals...");
        loadingMessageMap.put(CaseContract.class, "Loading Deliveries...");

        filterMap.clear();

        if (OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
            String customerfilter = OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter().replace("\\u0026", "&");
            filterMap.put(CustomerContract.class, customerfilter);
        }
        // Load the key filter from the intent, but check for null.

        try {
            // Class.forName throws when classname is null or unknown. The exception is logged, and
            // the intent filter is not stored.
            if (filterKey != null){
                filterMap.put(Class.forName(classname), filterKey);
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[setupServiceMaps] Exception: " + e.getMessage(), e);
        }

        // Stored only when a work item and its list item exist and allowedUserTypes is not null or
        // empty.
        if (!(OpenItemData.getInstance().currentWorkItem == null || OpenItemData.getInstance().currentWorkItem.workItemListItem == null || StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes()))) {
            filterMap.put(UserContract.class, OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes());
        }
        Intent i = getIntent();
        try {
            // The key-filter extra is a string list elsewhere in this class
            // (getStringArrayListExtra). Read as a string here, it yields null, which is not stored.
            String accessEventFilter = i.getStringExtra(PROPERTY_KEY_FILTER);
            if (accessEventFilter != null) {
                filterMap.put(AccessEventContract.class, accessEventFilter);
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Not called from this class; sortKey reaches RealmHelper exactly as it was read from the
     * intent.
     */
    protected void parseSortKey(String key) {
        // This method has been intentionally left blank for subclasses to implement as needed.
    }
    /**
     * Creates an instance of the model class, looks up its service name, loading message and
     * filter, and passes them with sortKey to RealmHelper.getData. The callback may replace or
     * narrow the list and then asks onAdapterRequired for the adapter. If the adapter is null, the
     * RecyclerView keeps whatever it showed before. Exceptions are logged, and no list is shown.
     */
    private void getData() {
        if (classname != null) {
            try {
                if (serviceNameMap == null || filterMap == null || loadingMessageMap == null) {
                    setupServiceMaps();
                }
                final Class c = Class.forName(classname);
                Log.d(TAG, "Realm Class: " + c);
                Object o = c.newInstance();
                if (c != null) {
                    String serviceName = serviceNameMap.get(c);
                    String loadingMessage = loadingMessageMap.get(c);
                    String filter = filterMap.get(c);
                    Log.d(TAG, "Filter: " +filter);
                    Log.d(TAG, "SORT KEY - " + sortKey);
                    RealmHelper.getData(this, o, c, filter, sortKey, serviceName, loadingMessage, list -> {
                        // For lookup items, the fetched list is replaced by RealmHelper's items
                        // for the group named in the intent's group name extra.
                        if(c == LookupItemContract.class) {
                            String groupName = getIntent().getStringExtra(PROPERTY_GROUPNAME);
                            list = RealmHelper.findLookupItemsByGroupName(groupName);
                        }
                        if(c==ContactContract.class){
                            RealmHelper.createContactsFromCustomerContacts();
                            final ArrayList<IDisplayItem> temp = new ArrayList<>();
                            // Keeps only contacts that should show in voice clearance and are not
                            // expired. From three contacts where one is expired and one is hidden,
                            // one remains.
                            temp.addAll(Stream.of(list).filter(au -> ((ContactContract) au).shouldShowInVoiceClearance() && !((ContactContract) au).isExpired()).collect(Collectors.toList()));
                            // The list is cleared and refilled in place, so the same list object
                            // goes on to onAdapterRequired.
                            list.clear();
                            list.addAll(temp);
                        }

                        mAdapter = onAdapterRequired(list, otherKey);
                        if (mAdapter != null) {
                            // Gives the adapter the model class name before it is attached to the
                            // RecyclerView.
                            mAdapter.className = classname;
                            setAdapter();
                        }
                    });
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[getData] Exception: " + ex.getMessage(), ex);
            }
        }
    }


    /**
     * The base version returns null, so no adapter is attached. otherKeys receives the otherKey
     * extra.
     */
    public A onAdapterRequired(ArrayList<IDisplayItem> list, String otherKeys) {
        // This method has been intentionally left blank for subclasses to implement as needed.
        return null;
    }



    /**
     * In search mode, the search box and keyboard replace the title and back button, and the
     * button reads "Cancel". Leaving search mode hides the keyboard and clears the query without
     * submitting it. The button label doubles as the mode state that search() reads.
     */
    protected void updateViewForSearchMode() {
        Log.d("SearchMode", "Enabled: " + isSearchMode);
        if (isSearchMode) {
            bSearch.setText("Cancel");
            etSearch.setVisibility(View.VISIBLE);
            bBack.setVisibility(View.INVISIBLE);
            etSearch.setFocusable(true);
            etSearch.setIconified(false);
            etSearch.requestFocusFromTouch();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            tvGenericSelectionTitle.setVisibility(View.INVISIBLE);
        } else {
            bSearch.setText("Search");
            etSearch.setVisibility(View.INVISIBLE);
            bBack.setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            tvGenericSelectionTitle.setVisibility(View.VISIBLE);
            etSearch.setQuery("", false);
        }

        if (mAdapter != null) {
            mAdapter.refreshWithSearchMode(isSearchMode);
        }
    }

    /**
     * Toggles by the button label: "Search", in any case, turns search mode on. Any other label
     * turns it off after clearing the query.
     */
    protected void search() {
        if (bSearch.getText().toString().equalsIgnoreCase("Search")) {
            isSearchMode = true;
        } else {
            etSearch.setQuery("", false);
            isSearchMode = false;
        }

        updateViewForSearchMode();
    }

    //
    // ScannerEventListener events
    //

    protected Handler barcodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Unpacks the "RAW" and "STR" entries written by onBarcodeEvent. The handler was
            // created with the activity, so it runs on that thread's looper, and
            // BarcodeProcessGeneric can touch views.
            Bundle barcodeBundle = msg.getData();
            if (barcodeBundle == null)
                return;

            // get barcode data from bundle
            byte[] barcodeRaw = barcodeBundle.getByteArray("RAW");
            String barcodeData = barcodeBundle.getString("STR");
            BarcodeProcessGeneric(barcodeRaw, barcodeData);
        }
    };

    @Override
    public void onBarcodeEvent(final ScannerBaseEventArgs args) {
        try {
            Bundle barcodeBundle = new Bundle();
            barcodeBundle.putByteArray("RAW", args.BarcodeRaw);
            barcodeBundle.putString("STR", args.BarcodeData);

            Message barcodeMessage = new Message();
            barcodeMessage.setData(barcodeBundle);

            // sends message to our handler
            barcodeHandler.sendMessage(barcodeMessage);
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    protected void BarcodeProcessGeneric(byte[] barcodeRaw, String barcodeData) {
        try {
            // Only non-empty text shorter than 100 characters is used, so a 12-character code is
            // searched and a 150-character one is ignored. setQuery with submit true filters at
            // once through onQueryTextSubmit. The raw bytes are not read here.
            if (!StringHelper.isNullOrEmpty(barcodeData) && barcodeData.length() < 100) {
                etSearch.setQuery(barcodeData, true);
                // search() switches modes according to the button text, so it is only called
                // when search mode is off.
                if (!isSearchMode) {
                    search();
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "BarcodeProcessGeneric", ex);
            DialogHelper.showAlertDialog(this, "Error", "An error occurred processing barcode.");
        }
    }

    /**
     * Returns false in this class, so onResume does not resume hwScanner unless this method is
     * overridden.
     */
    public boolean getHardwareScannerEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            if (getHardwareScannerEnabled() && hwScanner != null) hwScanner.onResume(this.getApplicationContext());
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * The scanner is powered off only when ScanHelper reports a hardware scanner and this screen
     * holds one.
     */
    protected void doFinish() {
        if (ScanHelper.isHardwareScanner() && hwScanner != null) {
            hwScanner.powerOff();
        }
        finish();
    }

    /**
     * Sends the system back key through onBack, so it sets the same cancel result as the on-screen
     * back button.
     */
    @Override
    public void onBackPressed() {
        System.out.println("onbackpressed ");
        onBack();
    }

    /**
     * Collapses an expanded search box and hides the keyboard, leaves search mode, then returns
     * RESULT_CANCELED with ERROR true and the received control id and name.
     */
    protected void onBack() {
        if (!etSearch.isIconified()) {
            System.out.println("isiconified ");
            hideKeyboard();
            etSearch.setIconified(true);
        }

        System.out.println("searchmode ");
        isSearchMode = false;
        updateViewForSearchMode();

        Intent intent = new Intent();
        // set error status
        intent.putExtra("ERROR", true);
        // set id of control that initiated
        intent.putExtra(PROPERTY_CONTROL_ID, controlId);
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME, returnControlName);
        setResult(RESULT_CANCELED, intent);
        doFinish();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)   getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    /**
     * Reads dialogMessage when it runs, so if several updates are queued, each run shows the
     * latest message.
     */
    private Runnable updateDialogMessage =  new Runnable() {
        @Override
        public void run() {
            if (getDialog() != null) {
                ProgressDialog dlg = getDialog();
                dlg.setMessage(dialogMessage);
            }
        }
    };

    @Override
    public ProgressDialog getDialog() {
        if (this.dialog != null && this.dialog.get() != null) {
            return this.dialog.get();
        } else {
            return null;
        }
    }

    @Override
    public void setDialog(ProgressDialog progressDialog) {
        this.dialog = new WeakReference<>(progressDialog);
    }

    /**
     * Falls back to the SDK's context until the title view has been found in onCreate.
     */
    @Override
    public Context getContext() {
        if (tvGenericSelectionTitle == null) {
            return OpenItemSDK.getContext();
        } else {
            return tvGenericSelectionTitle.getContext();
        }
    }

    /**
     * Ignored when no dialog has been set. It can be called off the main thread, because the
     * message is applied through runOnUiThread.
     */
    @Override
    public void updateDialogWithMessage(String message) {
        if (dialog != null) {
            this.dialogMessage = message;
            runOnUiThread(updateDialogMessage);
        }
    }

    /**
     * Returns an empty string instead of null, for example when the title extra was present but
     * held null.
     */
    public String getTitleProperty() {
        return titleProperty == null ? "" : titleProperty;
    }
    /**
     * Returns false in this class, so refreshRealmData reloads without asking.
     */
    protected boolean shouldConfirmRefreshRealmData() {
        return false;
    }
}
