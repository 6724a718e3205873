/*
 * Shows a drill-down list of work items and starts the screen that matches each item's type. The
 * list combines template items from the contact response with incomplete instances fetched from
 * the server. onCreateView wires the buttons, the RecyclerView and a touch interceptor. onResume
 * and onTabSelected call viewDidShow, which builds the list through processWorkItemList and then
 * merges server instances through fetchIncompleteWorkItems. Every level change goes through
 * filterList, which filters mWorkItemListItems by parentGuid and resets the buttons. Progress is
 * shared through the OpenItemData singleton, and a sticky WorkItemWizardChangedEvent marks an
 * enforced-sequence session so that back navigation can offer to discard it.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microblink.activity.Pdf417ScanActivity;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.IAsyncActivityProgress;
import com.galvanix.openitemsdk.ITabChild;
import com.galvanix.openitemsdk.ITabParent;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.events.WorkItemWizardChangedEvent;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.http.CachedRequestQueue;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.jsonclasses.clsCustomers;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;
import com.galvanix.openitemsdk.helpers.onBackPressedListener;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.repositories.TransactionLogRepository;
import com.galvanix.openitemsdk.scan.ScanResultActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The three interfaces let the host activity send back presses, progress callbacks and tab
 * selection changes here. onBackPressedEvent decides whether a back press only moves up one list
 * level or leaves the screen.
 */
public class WorkItemListFragment extends CallbackFragment implements onBackPressedListener, IAsyncActivityProgress, ITabChild {
    /**
     * Request code for the camera PDF417 scan started in startScanner. onActivityResult matches it
     * to read the recognition results.
     */
    public static final int REQUEST_CODE_SCAN_VEHICLE = 9001;
    private static final String TAG = "WorkItemListFragment";

    protected LinearLayout layout_tvWorkItemDescription = null;
    @Override
    public APIHelper getApi() {
        return api;
    }
    @Override
    public View getContentView() {
        return this._view;
    }
    @Override
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<View>(this._view);
    }
    /**
     * True once the fragment is being removed or is detached. Callbacks that arrive late, such as
     * reachability checks and button updates, test this before they touch views.
     */
    @Override
    public boolean isFinishing() {
        return this.isRemoving() || !this.isAdded();
    }

    private RecyclerView workItemListRecycler;
    private SwipeRefreshLayout workItemListSwipeContainer = null;
    private RecyclerView.LayoutManager mLayoutManager;
    private AutoResizeTextView tvWorkItemTitle;
    private AutoResizeTextView tvWorkItemDescription;
    private WorkItemListArrayItemAdapter mAdapter;
    private Button bDone;
    private Button bReject;
    private Button bBack;
    private View selectedChildView;
    FragmentActivity _activity;
    private View _view;
    public APIHelper api;
    /**
     * Every item the fragment knows about: templates from the contact response plus merged
     * incomplete instances. filterWorkItems picks the visible level from it.
     */
    private ArrayList<WorkItemListItem> mWorkItemListItems;
    /**
     * The last batch of incomplete instances parsed from the UserData response. mergeWorkItemLists
     * swaps it into mWorkItemListItems.
     */
    private ArrayList<WorkItemListItem> mIncompleteWorkItemListItems;
    private Realm realm;
    /**
     * The current list level; null or empty means the top level. It holds a template GUID when the
     * user opened an unstarted Manual parent, and an instance WorkItemGuid when the parent was
     * already started. filterWorkItems compares it against the matching field of each child.
     */
    private String parentGuid = "";
    /**
     * Last contact response that loaded cleanly. It is kept so onRequestPermissionsResult can
     * still write it to the cache after the user grants storage access.
     */
    private JSONObject deferredWorkItemList = null;
    /**
     * Starts at creation time, so a top-level tap within two seconds of the fragment being built
     * is debounced like a double tap.
     */
    private long mLastClickEvent = System.currentTimeMillis();
    private static final long CLICK_TIME_INTERVAL = 2000; //2000 Milliseconds

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Without a container the base fragment supplies the view instead of the workitemlist
            // layout. The findViewById calls below still expect the same ids.
            if (container == null) {
                this._view = super.onCreateView(inflater, container, savedInstanceState);
            } else {
                this._view = inflater.inflate(R.layout.workitemlist, container, false);
            }
            this._activity = this.getActivity();

            try {
                if (_view != null) this._view.setKeepScreenOn(true);
            } catch (Exception exception) {
                Crashlytics.getInstance().recordException(exception);
            }

            this.tvWorkItemTitle = _view.findViewById(R.id.tvWorkItemTitle);
            this.tvWorkItemDescription = _view.findViewById(R.id.tvWorkItemDescription);
            this.layout_tvWorkItemDescription = (LinearLayout) _view.findViewById(R.id.layout_tvWorkItemDescription);
            // Registers the root view with the base class loading overlay that showLoading and
            // hideLoading control.
            this.configureLoading(new WeakReference<View>(_view));
            // Navigation Buttons for WorkList
            this.bBack = _view.findViewById(R.id.button_back);
            // A wizard in progress with unfinished children makes
            // shouldWaitToEnforceSequenceOnBackPressed show a discard dialog and return true, so
            // the tap does nothing more. Otherwise the level moves to the template parent of the
            // current parent. Only template GUIDs are matched, so when parentGuid holds an
            // instance GUID the lookup returns null, parentGuid becomes null and the list jumps to
            // the top level.
            bBack.setOnClickListener(v -> {
                if (parentWorkItemEnforceSequence() && shouldWaitToEnforceSequenceOnBackPressed()) {
                    return;
                }

                // Move up to the parent level
                WorkItemListItem parentWorkItemListItem = findWorkItemTemplateItemWithGUID(parentGuid);
                parentGuid = parentWorkItemListItem != null ? parentWorkItemListItem.ParentWorkItemTemplateItemGuid : null;
                Log.d(TAG, "Parent GUID: " + parentWorkItemListItem);
                filterList();
            });
            this.bDone = _view.findViewById(R.id.button_done);
            // Ends the wizard session by dropping the sticky event, then moves up one level like
            // the back button but without the sequence check. updateButtonState shows Done only
            // when all children are complete.
            bDone.setOnClickListener(v -> {
                EventBus.getDefault().removeStickyEvent(WorkItemWizardChangedEvent.class);
                WorkItemListItem parentWorkItemListItem = findWorkItemTemplateItemWithGUID(parentGuid);
                parentGuid = parentWorkItemListItem != null ? parentWorkItemListItem.ParentWorkItemTemplateItemGuid : null;
                filterList();
            });
            this.bReject = _view.findViewById(R.id.button_reject);
            // Reject needs a current work item. If there is none, one is rebuilt from the cached
            // list item whose instance or template GUID equals parentGuid. When nothing is found,
            // rejectProgress runs at once; otherwise the user confirms against the item's name and
            // description first.
            bReject.setOnClickListener(v -> {
                if (OpenItemData.getInstance().currentWorkItem == null) {
                    WorkItemListItem workItemListItem = findWorkItemListItemsCacheWithGUID(parentGuid);
                    if (workItemListItem != null) {
                        OpenItemData.getInstance().currentWorkItem = workItemListItem.toWorkItem();
                    }
                }

                if (OpenItemData.getInstance().currentWorkItem == null) {
                    rejectProgress();
                } else {
                    DialogHelper.showConfirmDialog(this.getActivity(), "Confirm Reject", "Are you sure you want to Reject? \n\n" + OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemName + "\n" + OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription, "Yes", "No", new DialogHelper.yesNoDialogListener() {
                        @Override
                        public void yesButtonClicked() {
                            rejectProgress();
                        }

                        @Override
                        public void noButtonClicked() {
                        }
                    });
                }
            });

            this.workItemListRecycler = _view.findViewById(R.id.workItemListRecycler);
            // Item size does not change with content, so RecyclerView can skip remeasuring the
            // whole list when the adapter is swapped in filterList.
            workItemListRecycler.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(_activity);
            workItemListRecycler.setLayoutManager(mLayoutManager);

            this.workItemListSwipeContainer = _view.findViewById(R.id.workItemListSwipeContainer);
            workItemListSwipeContainer.setColorSchemeColors(getResources().getColor(R.color.white), getResources().getColor(R.color.lightblue), getResources().getColor(R.color.white), getResources().getColor(R.color.lightblue));
            // Pull to refresh only exists when the configuration enables it. Without a listener
            // the gesture does nothing, and the spinner is forced off in case it was left on.
            if (OpenItemData.getInstance().getMobileAppPullResfresh()) {
                WorkItemListFragment that = this;
                workItemListSwipeContainer.setOnRefreshListener(() -> that.refreshWorkItemList());
            } else {
                workItemListSwipeContainer.setRefreshing(false);
            }

            // Only allow pull to refresh when the list is scrolled to the top
            workItemListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(-1) is false only when the list is at its top, so the
                    // swipe container is enabled just there. A downward drag in mid-list then
                    // scrolls instead of refreshing.
                    workItemListSwipeContainer.setEnabled(!recyclerView.canScrollVertically(-1));
                }
            });

            // Load WorkItem List
            this.mWorkItemListItems = new ArrayList<WorkItemListItem>();
            // The adapter starts on an empty top-level list. processWorkItemList and
            // processIncompleteWorkItems later fill mWorkItemListItems and filterList swaps in the
            // filtered copy.
            mAdapter = new WorkItemListArrayItemAdapter(filterWorkItems(mWorkItemListItems, null));
            workItemListRecycler.setAdapter(mAdapter);
            // Turning off motion event splitting keeps a second finger from sending its own touch
            // stream to another row, so two items cannot be opened by one multi-touch.
            workItemListRecycler.setMotionEventSplittingEnabled(false);

            workItemListRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

                // onSingleTapUp returning true makes mGestureDetector.onTouchEvent report true for
                // the up event of a tap. That gates the whole tap handler below. A long press only
                // records the row under the finger and logs its position.
                GestureDetector mGestureDetector = new GestureDetector(_activity, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                    @Override
                    public void onLongPress(MotionEvent e) {
                        selectedChildView = workItemListRecycler.findChildViewUnder(e.getX(), e.getY());
                        int adapterPosition = workItemListRecycler.getChildAdapterPosition(selectedChildView);
                        if (selectedChildView != null)
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Long press at position: " + String.valueOf(adapterPosition));
                    }
                });

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                    try {
                        // Both storage permissions are needed before any item can be opened. A
                        // touch without them only triggers the system request and is not handled.
                        if (!hasRequiredPermissions()) {
                            requestRequiredPermissions();
                            return false;
                        }

                        // The validation returns the problem instead of throwing it. Any non-null
                        // result is reported to the server, shown as a snackbar and recorded, and
                        // the touch is dropped.
                        Throwable fileSystemException = APIHelper.doFileSystemValidation(getContext());

                        if (fileSystemException != null) {
                            log(fileSystemException);
                            DialogHelper.showImporantSnackbar(new WeakReference<Context>(getContext()), new WeakReference<View>(getContentView()), "Exception: File System Exception Please Contact Administration");
                            Crashlytics.getInstance().recordException(fileSystemException);
                            Log.d(TAG, "File System Exception: " + fileSystemException.toString());
                            return false;
                        }
                        selectedChildView = rv.findChildViewUnder(event.getX(), event.getY());
                        // Only a completed single tap on a row passes this test. Scroll moves and
                        // long presses fall through to return false.
                        if(selectedChildView!= null && mGestureDetector.onTouchEvent(event)){
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                long nowClickEvent = System.currentTimeMillis();
                                Log.d("WorkItemClick", "Time Since Last Click: " + (nowClickEvent - mLastClickEvent ));
                                int adapterPosition = rv.getChildAdapterPosition(selectedChildView);
                                WorkItemListItem workItemListItem = mAdapter.workItemArray.get(adapterPosition);
                                // Taps on the top level are debounced against mLastClickEvent.
                                // Example: a last accepted tap at 10,000 ms and a new one at
                                // 11,500 ms give 1,500 < 2,000, so the tap is refused.
                                // mLastClickEvent is not updated, so a tap at 12,100 ms (2,100 ms
                                // later) is accepted.
                                if (StringHelper.isNullOrEmpty(parentGuid)) {
                                    // Debounce repeated clicks on the top level
                                    if ((nowClickEvent - mLastClickEvent) < CLICK_TIME_INTERVAL) {
                                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 200, "WorkItemDebounceEvent", "Workitem Debounce 1 - Current Time In Milliseconds: " + nowClickEvent  + " Last Click Event: " + mLastClickEvent  + " Current Date Time: " + DateHelper.getDateTimeMillisecondFormatted());
                                        DialogHelper.showShortToast(getActivity(), "WorkItem already selected please wait....");
                                        Log.d("WorkItemClick", "mLastClickEvent WorkItem already selected please wait.... Time Since Last Click: " + (nowClickEvent - mLastClickEvent));
                                        return false;
                                    } else {
                                        mLastClickEvent = nowClickEvent;
                                        // A second guard refuses the tap when the existing current
                                        // work item's CreationDateUTC passes IsDateUTCAfterSeconds
                                        // with -5. mLastClickEvent has already been moved forward
                                        // here, so the two-second window restarts even for a
                                        // refused tap.
                                        if (OpenItemData.getInstance().currentWorkItem != null &&
                                                DateHelper.IsDateUTCAfterSeconds(OpenItemData.getInstance().currentWorkItem.CreationDateUTC, -5)) {
                                            LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 200, "WorkItemDebounceEvent", "Workitem Debounce 2 - Current Time In Milliseconds: " + nowClickEvent  + " Last Click Event: " + mLastClickEvent  + " Current Date UTC: " + OpenItemData.getInstance().currentWorkItem.CreationDateUTC);
                                            DialogHelper.showShortToast(getActivity(), "WorkItem already selected please wait....");
                                            DialogHelper.showShortToast(getActivity(), "WorkItem already selected please wait....");
                                            Log.d("WorkItemClick", "OpenItemData.getInstance().currentWorkItem already selected please wait.... Time Since Last Click: " + (nowClickEvent - mLastClickEvent));
                                            return false;
                                        }

                                    }
                                }
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Single tap at position: " + String.valueOf(adapterPosition));
                                // A negative position means the row under the finger is no longer
                                // bound to the adapter, so the tap is ignored.
                                if (adapterPosition < 0 || adapterPosition > mAdapter.workItemArray.size()) {
                                    return false;
                                }

                                // The highlight stays until onStop resets it with
                                // setDeselectedBackground.
                                UIHelper.setSelectedBackground(selectedChildView);

                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "WorkItemListItem: " + workItemListItem.toString());

                                // At the top level a reached memory threshold schedules an app
                                // restart. The tap is consumed so nothing is launched while the
                                // restart is pending.
                                if(handleIsMemoryThresholdsReached()) {
                                    return true;
                                }
                                // Manual items with children are opened as a new list level rather
                                // than as an activity. They also seed childWorkItems so the wizard
                                // can reuse one WorkItem per child.
                                if (workItemListItem.WorkItemType.equalsIgnoreCase("Manual") && !workItemListItem.getChildren().isEmpty()){

                                    // An item without a WorkItemGuid is an unstarted template. A
                                    // blank parent WorkItem wraps it, and parentGuid takes the
                                    // template GUID so filterWorkItems shows children by
                                    // ParentWorkItemTemplateItemGuid. Each child gets a fresh
                                    // WorkItem linked to the parent's workItemGuid and template
                                    // GUID.
                                    if (StringHelper.isNullOrEmpty(workItemListItem.WorkItemGuid)) {
                                        OpenItemData.getInstance().parentWorkItem = new WorkItem();
                                        OpenItemData.getInstance().parentWorkItem.workItemListItem = workItemListItem;
                                        parentGuid = workItemListItem.WorkItemTemplateItemGuid;
                                        if(tvWorkItemTitle != null) {
                                            setWorkItemNameAndDescription(workItemListItem);
                                        }
                                        // Open Manual and fill Children
                                        List<WorkItem> workItems = Stream.of(OpenItemData.getInstance().parentWorkItem.workItemListItem.getChildren()).flatMap(child -> {
                                            WorkItem workItem = new WorkItem();
                                            workItem.workItemListItem = child;
                                            workItem.parentWorkItemGuid = OpenItemData.getInstance().parentWorkItem.workItemGuid;
                                            workItem.parentWorkItemTemplateItemGuid = OpenItemData.getInstance().parentWorkItem.workItemListItem.WorkItemTemplateItemGuid;
                                            return Stream.of(workItem);
                                        }).toList();
                                        OpenItemData.getInstance().childWorkItems.clear();
                                        OpenItemData.getInstance().childWorkItems.addAll(workItems);
                                    } else {
                                        // Started already.... open record on list.
                                        OpenItemData.getInstance().parentWorkItem = workItemListItem.toWorkItem();
                                        List<WorkItem> workItems = Stream.of(OpenItemData.getInstance().parentWorkItem.workItemListItem.getChildren()).flatMap(child -> {
                                            WorkItem workItem = child.toWorkItem();
                                            workItem.workItemListItem = child;
                                            workItem.parentWorkItemGuid = OpenItemData.getInstance().parentWorkItem.workItemGuid;
                                            workItem.parentWorkItemTemplateItemGuid = OpenItemData.getInstance().parentWorkItem.workItemListItem.WorkItemTemplateItemGuid;
                                            return Stream.of(workItem);
                                        }).toList();
                                        OpenItemData.getInstance().childWorkItems.clear();
                                        OpenItemData.getInstance().childWorkItems.addAll(workItems);
                                        parentGuid = workItemListItem.WorkItemGuid;
                                    }
                                    // Redraws the new level and recomputes the buttons. Returning
                                    // true keeps the tap from reaching the row.
                                    filterList();
                                    return true;
                                }

                                // Some WorkItems should be started in different ways
                                // Use the WorkItemType to determine which type
                                if (workItemListItem.ScanItems != null && workItemListItem.ScanItems.size() > 0) {
                                    workItemListItem.WorkItemType = "ScanAssets";
                                }
                                if (workItemListItem.WorkItemType.equalsIgnoreCase("DynamicForm")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("Weighbridge")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("FleetVehicleInspection")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("AssignAssistant")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("ScanLicenseDisk")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("ScanCheckPoint")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("Asset")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("ScanAssets")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("Signature")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("DriverSignature")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("RefuelingStations")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("AccessEvent")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("HotSwapLogin")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("CustomerDetail")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("LookupItemMultiSelect")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("TakePhoto")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("AddFirearm")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("FirearmLog")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("AssetLog")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("VehicleSelectInspection")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("GenerateBarcode")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("FacialEnrolment")
                                        || workItemListItem.WorkItemType.equalsIgnoreCase("FingerprintEnrolment")
                                ) {
                                    // Inside an enforced-sequence parent, a child that
                                    // WorkItemWizardHelper disables is greyed out and not
                                    // launched. Otherwise the sticky event is posted with this
                                    // level's parentGuid, which marks a wizard session for the
                                    // back checks. The pre-built child WorkItem whose template
                                    // GUID matches, ignoring case, becomes current, so its
                                    // progress builds up in place; a fresh WorkItem is used only
                                    // when none matches.
                                    boolean parentEnforceSequence = parentWorkItemEnforceSequence();
                                    if (WorkItemWizardHelper.isChildWorkItem(workItemListItem) && parentEnforceSequence) {
                                        if (WorkItemWizardHelper.shouldDisable(workItemListItem)) {
                                            UIHelper.setDisabledBackground(selectedChildView);
                                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Work item disabled by wizard.");
                                            return true;
                                        }

                                        EventBus.getDefault().postSticky(new WorkItemWizardChangedEvent(parentGuid));

                                        Optional<WorkItem> activeWorkItem = Stream.of(OpenItemData.getInstance().childWorkItems).filter(childWorkItem -> {
                                            return childWorkItem.getWorkItemListItem().getWorkItemTemplateItemGuid().equalsIgnoreCase(workItemListItem.WorkItemTemplateItemGuid);
                                        }).findFirst();

                                        if (activeWorkItem.isPresent()) {
                                            // Reassign active work item
                                            OpenItemData.getInstance().setCurrentWorkItem(activeWorkItem.get(), getContext());
                                        } else {
                                            OpenItemData.getInstance().setCurrentWorkItem(new WorkItem(), getContext());
                                            OpenItemData.getInstance().currentWorkItem.workItemListItem = workItemListItem;
                                        }
                                    }
                                    else {
                                        OpenItemData.getInstance().setCurrentWorkItem(new WorkItem(), getContext());
                                        OpenItemData.getInstance().currentWorkItem.workItemListItem = workItemListItem;
                                        if (parentGuid != null && OpenItemData.getInstance().parentWorkItem != null && workItemListItem.ParentWorkItemGuid == null) {
                                            OpenItemData.getInstance().currentWorkItem.parentWorkItemGuid =  OpenItemData.getInstance().parentWorkItem.workItemGuid;
                                            OpenItemData.getInstance().currentWorkItem.parentWorkItemTemplateItemGuid =  OpenItemData.getInstance().parentWorkItem.workItemListItem.WorkItemTemplateItemGuid;
                                        }
                                    }
                                    // The request code is the item's WorkItemSystemTypeID. The
                                    // auto-commit branch of onActivityResult reuses that same code
                                    // when it relaunches the activity.
                                    Class<?> className = workItemListItem.activityToCreate();
                                    Intent intent = new Intent(_activity, className);
                                    intent.putExtra("EXTRAS_WorkItemSystemTypeID", workItemListItem.WorkItemSystemTypeID);
                                    // Launch activity, if it has a HotSwapLogin child, launch that activity first
                                    final int WORKITEM_SYSTEM_TYPE_ID = workItemListItem.WorkItemSystemTypeID;
                                    // An item with a HotSwapLogin child first asks the device user
                                    // to identify, limited to the child's allowed user types. The
                                    // main activity starts only from the success callback, after
                                    // the current work item is marked changed. A failed
                                    // identification is only logged and nothing is launched.
                                    if (workItemListItem.hasChildOfWorkItemType("HotSwapLogin")) {
                                        WorkItemListItem hotSwapLoginWorkItemListItem = workItemListItem.getChildOfWorkItemType("HotSwapLogin");
                                        Intent hotSwapIntent = new Intent(_activity, IdentifyDeviceUserActivity.class);
                                        hotSwapIntent.putExtra("EXTRAS_WorkItemSystemTypeID", workItemListItem.WorkItemSystemTypeID);
                                        hotSwapIntent.putExtra("EXTRA_ALLOWED_USER_TYPES", hotSwapLoginWorkItemListItem.allowedUserTypes());
                                        hotSwapIntent.putExtra("EXTRA_ALLOWED_USER_TYPES_VALIDATION_MSG", hotSwapLoginWorkItemListItem.allowedUserTypesValidationMessage());
                                        startActivity(hotSwapIntent
                                                , object -> {
                                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "HotSwapLogin succeeded.");
                                                    OpenItemData.getInstance().currentWorkItem.setDataChanged();
                                                    startActivityForResult(intent, WORKITEM_SYSTEM_TYPE_ID);
                                                }, error -> {
                                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "HotSwapLogin failed.");
                                                });
                                    } else {
                                        startActivityForResult(intent, WORKITEM_SYSTEM_TYPE_ID);
                                    }
                                }
                                // Customer selection returns under REQUEST_CODE_SELECT_CUSTOMER.
                                // onActivityResult stores the choice on the current work item and
                                // passes it to startFirstChild.
                                if (workItemListItem.WorkItemType.equalsIgnoreCase("SelectCustomer")) {
                                    OpenItemData.getInstance().setCurrentWorkItem(new WorkItem(), getContext());
                                    OpenItemData.getInstance().currentWorkItem.workItemListItem = workItemListItem;
                                    Intent intent = new Intent(_activity, CustomerRealmSelectionActivity.class);
                                    intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, CustomerContract.class.getName());
                                    intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer());
                                    startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_CUSTOMER);
                                }
                                // Phone items open contact selection, behind the same HotSwapLogin
                                // gate as the activity branch when that child exists. The current
                                // work item is replaced before either path, so the selection
                                // attaches to a new WorkItem.
                                if (workItemListItem.WorkItemType.equalsIgnoreCase("Phone")) {
                                    OpenItemData.getInstance().setCurrentWorkItem(new WorkItem(), getContext());
                                    OpenItemData.getInstance().currentWorkItem.workItemListItem = workItemListItem;
                                    if (workItemListItem.hasChildOfWorkItemType("HotSwapLogin")) {
                                        WorkItemListItem hotSwapLoginWorkItemListItem = workItemListItem.getChildOfWorkItemType("HotSwapLogin");
                                        Intent hotSwapIntent = new Intent(_activity, IdentifyDeviceUserActivity.class);
                                        hotSwapIntent.putExtra("EXTRAS_WorkItemSystemTypeID", workItemListItem.WorkItemSystemTypeID);
                                        hotSwapIntent.putExtra("EXTRA_ALLOWED_USER_TYPES", hotSwapLoginWorkItemListItem.allowedUserTypes());
                                        hotSwapIntent.putExtra("EXTRA_ALLOWED_USER_TYPES_VALIDATION_MSG", hotSwapLoginWorkItemListItem.allowedUserTypesValidationMessage());
                                        startActivity(hotSwapIntent
                                                , object -> {
                                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "HotSwapLogin succeeded.");
                                                    OpenItemData.getInstance().currentWorkItem.setDataChanged();
                                                    Intent contactIntent = new Intent(_activity, ContactRealmSelectionActivity.class);
                                                    contactIntent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, ContactContract.class.getName());
                                                    contactIntent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameContact());
                                                    startActivityForResult(contactIntent, 22223);
                                                }, error -> {
                                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "HotSwapLogin failed.");
                                                });
                                    } else {
                                        Intent contactIntent = new Intent(_activity, ContactRealmSelectionActivity.class);
                                        contactIntent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, ContactContract.class.getName());
                                        contactIntent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameContact());
                                        startActivityForResult(contactIntent, 22223);
                                    }
                                }
                                // Starting a load reuses the list item's instance GUID when there
                                // is one; a malformed GUID makes UUID.fromString throw into the
                                // catch below. The empty document with an empty box list is what
                                // LoadDocumentBoxes adds parcels to.
                                if (workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_StartLoading) {
                                    OpenItemData.getInstance().setCurrentWorkItem(new WorkItem(), getContext());
                                    if (!StringHelper.isNullOrEmpty(workItemListItem.WorkItemGuid)) {
                                        OpenItemData.getInstance().currentWorkItem.workItemGuid = UUID.fromString(workItemListItem.WorkItemGuid);
                                    }
                                    OpenItemData.getInstance().currentWorkItem.workItemListItem = workItemListItem;
                                    // Display child document list
                                    OpenItemData.getInstance().currentWorkItem.document = OpenItemData.getInstance().currentWorkItem.new Document();
                                    OpenItemData.getInstance().currentWorkItem.document.boxes = new ArrayList<>();

                                    Intent intent = new Intent(_activity, LoadDocumentBoxes.class);
                                    intent.putExtra("EXTRAS_WorkItemSystemTypeID", "LoadDocumentsAddParcels");
                                    startActivityForResult(intent, 60);
                                }
                                // Uses a hardware scanner when present, otherwise the camera
                                // PDF417 scanner, as decided in startScanner.
                                if (workItemListItem.WorkItemType.equalsIgnoreCase("LookupVehicleOrPerson")) {
                                    startScanner();
                                }
                                // Asks for a registration number as free text. A blank entry is
                                // ignored; otherwise ScanResultActivity opens with only the
                                // registration set.
                                if (workItemListItem.WorkItemType.equalsIgnoreCase("LookupVehicle")) {
                                    final AlertDialog.Builder alert = new AlertDialog.Builder(_activity);
                                    alert.setTitle(workItemListItem.Description);
                                    final EditText editText = new EditText(_activity);
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    alert.setView(editText);
                                    alert.setPositiveButton("OK", (dialog, whichButton) -> {
                                        String regNo = editText.getText().toString();
                                        if (!regNo.isEmpty()) {
                                            WorkItemListFragment.this.startScanResultActivity(regNo, "", "", null);
                                        }
                                    });
                                    alert.setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> {
                                        dialog.cancel();
                                    });
                                    alert.show();
                                }
                                // Same flow as the vehicle lookup but with a numeric keypad. The
                                // typed ID is passed as the person ID.
                                if (workItemListItem.WorkItemType.equalsIgnoreCase("LookupPerson")) {
                                    final AlertDialog.Builder alert = new AlertDialog.Builder(_activity);
                                    alert.setTitle(workItemListItem.Description);
                                    final EditText editText = new EditText(_activity);
                                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    editText.setRawInputType(Configuration.KEYBOARD_12KEY);
                                    alert.setView(editText);
                                    alert.setPositiveButton(getString(R.string.ok), (dialog, whichButton) -> {
                                        String personId = editText.getText().toString();
                                        if (!personId.isEmpty()) {
                                            WorkItemListFragment.this.startScanResultActivity("", personId, "", null);
                                        }
                                    });
                                    alert.setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> {
                                        dialog.cancel();
                                    });
                                    alert.show();
                                }

                                // Every tap that gets this far is consumed, even when no type
                                // branch above matched the item.
                                return true;
                            }
                        }
                    } catch (Exception ex) {
                        // A failure in any branch is logged and recorded, and the touch falls
                        // through as not handled instead of crashing the list.
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "Error accessing WorkItem:" + ex.getMessage());
                        Crashlytics.getInstance().recordException(ex);

                    }

                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

            // api stays null until view setup has finished. loadRealmData checks for that null and
            // then loads without the reachability check.
            api = new APIHelper(_activity, this.getView());

        } catch (Exception ex) {
            // Setup failures are reported, and whatever view was built so far is still returned.
            ExceptionHelper.handleException(this.getContext(), "WorkList", ex);

        }
        return this._view;
    }
    /**
     * Sends file system failures to the contact log endpoint only when verbose logging is on. The
     * reply is only written to the debug log.
     */
    private void log(Throwable fileSystemException) {

        if (OpenItemData.getInstance().requireVerboseLogging()) {
            String url = OpenItemData.getInstance().getBaseUrl() + "/Contacts/Log/" + OpenItemData.getInstance().getMemberNumber();
            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put("type", "FileSystemException");
            parameters.put("message", fileSystemException.toString());
            HttpClientHelper.volleyPOST(url, parameters, object -> {
                Log.d(TAG, object.JSONObjectResult + "");
            });
        }
    }

    /**
     * Shows the title, and shows the description banner only when the description is not empty.
     * Tapping the banner hides it and shows the full text in a dialog. The listener captures this
     * item's description, so a later call replaces it.
     */
    protected void setWorkItemNameAndDescription(WorkItemListItem workItemListItem) {
        if (this.tvWorkItemTitle != null) {
            this.tvWorkItemTitle.setText(workItemListItem.getWorkItemName());
        }

        if (this.layout_tvWorkItemDescription != null && this.tvWorkItemDescription != null && workItemListItem != null) {
            String workItemDescription = workItemListItem.getWorkItemDescription();

            if (StringHelper.isNullOrEmpty(workItemDescription)) {
                this.layout_tvWorkItemDescription.setVisibility(View.GONE);
            } else {
                this.tvWorkItemDescription.setText(workItemDescription);
                this.layout_tvWorkItemDescription.setVisibility(View.VISIBLE);
                this.layout_tvWorkItemDescription.setOnClickListener(event -> {
                    layout_tvWorkItemDescription.setVisibility(View.GONE);
                    DialogHelper.showAlertDialog(getContext(), workItemDescription);
                });
            }
        }
    }

    /**
     * Returns true at the first item whose type is exactly HotSwapLogin. The comparison is
     * case-sensitive, unlike the other type checks, and an empty list gives false.
     */
    public static boolean containsHotSwapLoginWorkItem(ArrayList<WorkItemListItem> workItemListItems) {
        boolean contains = false;
        for (WorkItemListItem workItemListItem : workItemListItems) {
            if (workItemListItem.WorkItemType.equals("HotSwapLogin")) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Realm is opened on each start and closed in onStop. onResume and the RealmHelper
            // loaders use this instance in between.
            realm = Realm.getDefaultInstance();
        } catch (Exception exception) {
            // Realm is unavailable; realm stays unset.
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the tap highlight so the row does not stay marked when the user comes back.
        if (selectedChildView != null) {
            UIHelper.setDeselectedBackground(selectedChildView);
        }
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * True only when both external storage read and write are granted.
     */
    private boolean hasRequiredPermissions() {
        int permissionCheckWrite = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckRead = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        return (permissionCheckWrite == PackageManager.PERMISSION_GRANTED
                && permissionCheckRead == PackageManager.PERMISSION_GRANTED);
    }

    private void requestRequiredPermissions() {
        ActivityCompat.requestPermissions(this.getActivity(), new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                20002);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.w(TAG, "onLowMemory");
        Logger.logMemoryUsage(TAG);
    }

    /**
     * Restarts only at the top level, so a work item in progress is never cut off. When the
     * threshold is reached, the restart is posted to the main looper 5 seconds later (5 → 5,000
     * ms) so the toast can be read, and true is returned. Otherwise System.gc only asks the
     * runtime to collect and false is returned.
     */
    protected boolean handleIsMemoryThresholdsReached() {
        if (isTopLevel() && MemoryHelper.isMemoryThresholdsReached(_activity)) {
            Logger.w(TAG, "Low memory detected. App will restart: " + MemoryHelper.getMemoryUsageString());
            Crashlytics.getInstance().recordException(new Throwable("Non-fatal low memory restart: " + MemoryHelper.getMemoryUsageString()));
            DialogHelper.showLongToast(_activity, "App is in Low Memory and has to restart.");
            // Allow Toast to complete.
            int seconds = 5;
            new Handler(Looper.getMainLooper()).postDelayed(OpenItemSDK::restartApp, TimeUnit.SECONDS.toMillis(seconds));
            return true;
        }

        System.gc();
        return false;
    }

    //< IAsyncActivityProgress
    ProgressDialog progress = null;
    @Override
    public ProgressDialog getDialog() {
        return this.progress;
    }
    @Override
    public void setDialog(ProgressDialog progress) {
        this.progress = progress;
    }
    String dialogMessage;
    /**
     * One reusable runnable that reads dialogMessage when it runs. Several quick updates therefore
     * show the latest message rather than queuing each one.
     */
    private Runnable updateDialogMessage = new Runnable() {
        @Override
        public void run() {
            progress.setMessage(dialogMessage);
        }
    };
    @Override
    public void updateDialogWithMessage(String message) {
        if(this.progress != null) {
            dialogMessage = message;
            this.getActivity().runOnUiThread(updateDialogMessage);
        }
    }
    //< </IAsyncActivityProgress>

    @Override
    public void onResume() {
        // Does nothing unless the work list tab is selected, so a hidden tab does not load.
        // onTabSelected covers the switch later. Transaction log entries older than the configured
        // purge date are cleared with the Realm opened in onStart, which runs before onResume.
        try {
            super.onResume();

            if (!this.isWorkListVisible()) {
                return;
            }

            this.viewDidShow();

            this.handleIsMemoryThresholdsReached();

            TransactionLogRepository.clear(this.realm, OpenItemData.getInstance().getTransactionLogPurgeBeforeDate());
        } catch (Exception ex) {
            ExceptionHelper.handleException(this.getContext(), ex);
        }
    }

    @Override
    public void onTabSelected() {
        Logger.v(TAG, "onTabSelected");
        this.viewDidShow();
    }
    @Override
    public void onTabDeselected() {
    }

    /**
     * Finds the host tab by the work list title string. A host that is not an ITabParent yields
     * false. An exception while asking keeps the default of true, so the list still loads.
     */
    private boolean isWorkListVisible() {
        String tabTitle = this.getResources().getString(R.string.lblWorkItemListTitleText);
        boolean isWorkListVisible = true;
        try {
            ITabParent tabFragment = null;
            if (getActivity() instanceof ITabParent) {
                tabFragment = (ITabParent) getActivity();
            }
            isWorkListVisible = tabFragment != null && tabFragment.isTabSelected(tabTitle);
        } catch (Exception e) {
            // Assume we are alright to load
        }
        return isWorkListVisible;
    }

    /**
     * fetchWorkItemList runs on this thread from data already held, so the progress dialog is
     * dismissed right after it returns. Realm data loads once per fragment until hasLoadedData is
     * cleared by a refresh.
     */
    private void viewDidShow() {
        Logger.i(TAG, "Setting screen name: " + TAG);
        Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", TAG);
        try {
            OpenItemData.getInstance().setIsInBackground(false);

            if (getContext() != null && !this.isFinishing()) {
                this.progress = ProgressDialog.show(getContext(), "", "Loading Work List...", true);
                this.fetchWorkItemList();
            }
            if (this.progress != null) {
                this.progress.dismiss();
            }

            // Only load the local data if it has not been loaded yet
            if (!self.hasLoadedData && OpenItemData.getInstance().shouldUseRealm()) {
                this.loadRealmData();
            }

            this.updateButtonState();
        } catch (Exception exception) {
            ExceptionHelper.handleException(this.getContext(), exception);
        }
    }

    /**
     * With an API helper, Realm loads only after a reachability check. Its callback is moved to
     * the UI thread and dropped if the fragment has been detached. When offline, a disconnected
     * notice is shown and hasLoadedData stays false, so the next viewDidShow tries again.
     */
    protected void loadRealmData() {
        if (this.api == null) {
            this.loadRealmInternal();
        }
        else {
            this.api.doWithReachableCheck((reachable) -> {
                Activity activity = getActivity();
                if (activity != null && isAdded() && !this.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        if (reachable) {
                            this.loadRealmInternal();
                        } else {
                            DialogHelper.showInternetDisconnected(getWeakContentView());
                        }
                    });
                }
            });
        }
    }

    /**
     * Sets the flag before any loader starts, so a second viewDidShow during loading does not
     * start another round. Each data set loads only when its configuration flag is on, except
     * customers, which always load. All loaders share the Realm opened in onStart.
     */
    protected void loadRealmInternal() {
        Logger.v(TAG, "loadRealmInternal");
        // setup loading state reference
        self.hasLoadedData = true;

        Logger.v(TAG, "load Principals");
        if (OpenItemData.getInstance().hasPrincipalRegistrar()) {
            RealmHelper.loadPrincipalRegistrar(realm, this, () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasFingerPrintTemplates()) {
            RealmHelper.loadFingerPrintTemplatesFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasCheckPoints()) {
            RealmHelper.loadCheckPointsFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        RealmHelper.loadCustomersFromLastEditDate(realm, this, "", () -> {
            self.hasLoadedData = true;
        });
        if (OpenItemData.getInstance().hasCustomersContacts()) {
            RealmHelper.loadCustomersContactsFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasTransporters()) {
            RealmHelper.loadTransportersFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasUserRegister()) {
            RealmHelper.loadUsersFromLastEditDate(realm, this, () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasVehicleRegister()) {
            RealmHelper.loadVehiclesFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasContacts()) {
            RealmHelper.loadContactsFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasAssets()) {
            RealmHelper.loadAssetsFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasVisitorSchedules()) {
            RealmHelper.loadVisitorSchedules(realm, this, () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasVisitorRegister()) {
            RealmHelper.loadVisitorsFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasFirearms()) {
            RealmHelper.loadFirearmStates(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
            RealmHelper.loadFirearmsFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasLookupItems()) {
            RealmHelper.loadLookupItemsFromLastEditDate(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasAccessEvents()) {
            RealmHelper.loadPessimisticAccessEvents(realm, this, "", () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().hasActivePINS()) {
            RealmHelper.loadActivePINS(realm, this, () -> {
                self.hasLoadedData = true;
            });
        }
        if (OpenItemData.getInstance().getMobileAppFacialEnrol()){
            RealmHelper.loadVisitorTypes(realm, this, () -> {
                self.hasLoadedData = true;
            });
        }
    }
    /**
     * Screen wake lock taken while the camera scanner runs. onActivityResult releases it before
     * handling any result.
     */
    PowerManager.WakeLock wl;
    /**
     * Request code matched by its own branch in onActivityResult.
     */
    final int RC_OCR_CAPTURE = 9003;
    /**
     * Whether Realm data has been requested. viewDidShow reads it, loadRealmInternal sets it, and
     * the Clear All Data choice and clearDataCache reset it.
     */
    private boolean hasLoadedData = false;
    /**
     * Same object as this. The loader and dialog lambdas use it to reach hasLoadedData.
     */
    private WorkItemListFragment self = this;

    /** After a selection: shows what was selected when the work item has no children, else starts its first child with it. */
    private void startFirstChild(String selected, IDisplayItem selectedItem) {
        // Reads the children of the current item's list item. The code below then replaces that
        // list item with the first child, so the child's WorkItemSystemTypeID becomes the request
        // code and any later auto-commit check uses the child's settings.
        ArrayList<WorkItemListItem> workItemListItems = OpenItemData.getInstance().currentWorkItem.workItemListItem.getChildren();

        if (workItemListItems.isEmpty()) {
            DialogHelper.showAlertDialog(_activity, selected);
        } else {
            // Start the first child only
            OpenItemData.getInstance().currentWorkItem.workItemListItem = workItemListItems.get(0);
            Intent childIntent = new Intent(_activity, workItemListItems.get(0).activityToCreate());
            childIntent.putExtra(GenericSelectionActivity.PROPERTY_SELECTED, selectedItem);
            startActivityForResult(childIntent, OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The wake lock is released before any branch runs, so it never outlives the scanner
        // whatever the result.
        super.onActivityResult(requestCode, resultCode, data);
        // be sure to release the lock as soon as you're done with it
        try {
            if (wl != null && wl.isHeld()) {
                wl.release();
            }
        } catch ( Exception exception) {
            Log.e(TAG, "Error releasing Wakelock", exception);
        }

        // After a successful fingerprint enrolment the templates are reloaded, so the new
        // enrolment is available to later lookups.
        if (resultCode == Activity.RESULT_OK
                && OpenItemData.getInstance().currentWorkItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemType.equalsIgnoreCase("FingerprintEnrolment")) {
            if (OpenItemData.getInstance().hasFingerPrintTemplates()) {
                RealmHelper.loadFingerPrintTemplatesFromLastEditDate(realm, this, "", () -> {
                    self.hasLoadedData = true;
                });
            }
        }

        // This branch runs before any request code checks. Any successful result for an
        // auto-commit or auto-repeat item restarts the same activity with a new WorkItem for the
        // same list item. Example: an auto-repeat Signature item keeps reopening after each OK
        // until the user cancels, because RESULT_CANCELED fails the first test and ends the loop.
        if (resultCode == Activity.RESULT_OK
                // Do not append to the currentWorkItem, if we are cancelling the WorkItem
                && OpenItemData.getInstance().currentWorkItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                && (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoCommit() || OpenItemData.getInstance().currentWorkItem.workItemListItem.autoRepeat())
                && !OpenItemData.getInstance().currentWorkItem.cancelled
        ) {
            handleIsMemoryThresholdsReached();
            // If Auto Commit is set, create a new instance and go straight to the specific Activity to capture again.
            WorkItemListItem workItemListItem = OpenItemData.getInstance().currentWorkItem.workItemListItem;
            WorkItem newWorkItem = new WorkItem();
            newWorkItem.workItemListItem = workItemListItem;
            OpenItemData.getInstance().setCurrentWorkItem(newWorkItem, getContext());

            Class<?> className = workItemListItem.activityToCreate();
            Intent intent = new Intent(_activity, className);
            intent.putExtra("EXTRAS_WorkItemSystemTypeID", workItemListItem.WorkItemSystemTypeID);

            startActivityForResult(intent, workItemListItem.WorkItemSystemTypeID);
        } else if (requestCode == REQUEST_CODE_SCAN_VEHICLE) {
            String regNo = "";
            String personId = "";
            String vehicleDisc = "";
            byte[] barcodeRaw = null;

            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                RecognitionResults recognitionResults = data.getParcelableExtra("EXTRAS_RECOGNITION_RESULTS");

                for (BaseRecognitionResult result : recognitionResults.getRecognitionResults()) {
                    if (result instanceof Pdf417ScanResult) {
                        // PDF417 is 2D barcode
                        Pdf417ScanResult pdf417Result = (Pdf417ScanResult) result;
                        vehicleDisc = pdf417Result.getStringData();
                        boolean uncertain = pdf417Result.isUncertain();
                        barcodeRaw = pdf417Result.getRawData().getAllData();
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Vehicle Scan results: " + vehicleDisc);
                        this.startScanResultActivity(regNo, personId, vehicleDisc, barcodeRaw);
                    }
                }
            }
        } else if (requestCode == OpenItemSDK.REQUEST_CODE_SELECT_CUSTOMER || requestCode == 15011) {
            if (data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                IDisplayItem selectedItem = (IDisplayItem) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
                if (selectedItem instanceof ContactContract) {
                    ContactContract contactContract = (ContactContract) selectedItem;
                    OpenItemData.getInstance().currentWorkItem.Resident = contactContract;
                    OpenItemData.getInstance().currentWorkItem.addScanItem(
                            "REQUEST_CODE_SELECT_CUSTOMER",
                            contactContract.realmGet$ContactNumber(),
                            contactContract.realmGet$ContactName(),
                            0,
                            0
                    );
                    startFirstChild("Customer Selected :" + contactContract._display(), selectedItem);
                } else if (selectedItem instanceof UserContract) {
                    UserContract deviceUserContract = (UserContract) selectedItem;
                    OpenItemData.getInstance().currentWorkItem.User = deviceUserContract;
                    startFirstChild("User Selected :" + deviceUserContract._display(), selectedItem);
                } else if (selectedItem instanceof CustomerContract) {
                    CustomerContract customerContract = (CustomerContract) selectedItem;
                    OpenItemData.getInstance().currentWorkItem.Customer = customerContract;
                    startFirstChild("Customer Selected :" + customerContract._display(), selectedItem);
                }
            }
        }
        else if (requestCode == RC_OCR_CAPTURE) {
            Bundle extras = data.getExtras();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null && data.hasExtra("cancelWorkItemAndDiscardProgress")) {
                boolean shouldDiscardWorkItem = data.getBooleanExtra("cancelWorkItemAndDiscardProgress", false);
                if (shouldDiscardWorkItem) {
                    this.discardProgress();
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK) {
            WorkItem activeWorkItem = OpenItemData.getInstance().currentWorkItem;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == OpenItemSDK.REQUEST_CODE_PERMISSION_WRITE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(_view, "Thank you, files can now be cached.",
                        Snackbar.LENGTH_LONG)
                        .show();
                try {
                    OpenItemData.getInstance().setContactByDeviceTokenCache(getContext(), deferredWorkItemList);
                } catch (Exception exception) {
                    Log.e(TAG, "Could not enable caching writing.", exception);
                    Crashlytics.getInstance().recordException(exception);
                }

            }
        }
    }

    /**
     * Picks the items of one level. Unstarted items (no WorkItemGuid) are matched on their
     * template parent, and started items on their instance parent, both ignoring case. Example:
     * with parentGuid "T1", a template child with ParentWorkItemTemplateItemGuid "t1" is kept, but
     * a started child is kept only if its ParentWorkItemGuid is "T1". At the top level, only items
     * with no parent of their own kind remain.
     */
    private ArrayList<WorkItemListItem> filterWorkItems(ArrayList<WorkItemListItem> workItemListItems, String parentGuid){
        return new ArrayList<>(Stream.of(workItemListItems)
                .filter(workItemListItem -> {
                    if (StringHelper.isNullOrEmpty(workItemListItem.WorkItemGuid)) {
                        if (StringHelper.isNullOrEmpty(parentGuid)) {
                            return StringHelper.isNullOrEmpty(workItemListItem.ParentWorkItemTemplateItemGuid);
                        }
                        // Parent GUID in Template format.
                        return parentGuid.equalsIgnoreCase(workItemListItem.ParentWorkItemTemplateItemGuid);
                    }
                    if (StringHelper.isNullOrEmpty(parentGuid)) {
                        return StringHelper.isNullOrEmpty(workItemListItem.ParentWorkItemGuid);
                    }
                    // Parent GUID in Instance format
                    return parentGuid.equalsIgnoreCase(workItemListItem.ParentWorkItemGuid);

                }).collect(Collectors.<WorkItemListItem>toList()));
    }
    /**
     * Returns the first item whose template GUID equals guid exactly, with case counting. A null
     * guid finds nothing. The back button and Done use it to step up from a template parent.
     */
    private WorkItemListItem findWorkItemTemplateItemWithGUID(String guid) {
        for(WorkItemListItem workItemListItem : mWorkItemListItems) {
            if (workItemListItem.WorkItemTemplateItemGuid.equals(guid)) {
                return workItemListItem;
            }
        }
        return null;
    }
    /**
     * Searches the shared cache rather than the fragment list, matching either the instance or the
     * template GUID while ignoring case. The first match wins.
     */
    private WorkItemListItem findWorkItemListItemsCacheWithGUID(String guid) {
        for(WorkItemListItem workItemListItem : OpenItemData.getInstance().workItemListItemsCache) {
            if (guid.equalsIgnoreCase(workItemListItem.WorkItemGuid) || guid.equalsIgnoreCase(workItemListItem.WorkItemTemplateItemGuid)) {
                return workItemListItem;
            }
        }
        return null;
    }
    /**
     * Uses the parent's own enforceSequence flag only when the list is drilled in, no parent
     * WorkItem is held in memory, and the parent is found in the cache. Every other case falls
     * back to the global parentWorkItemEnforceSequence setting.
     */
    public boolean parentWorkItemEnforceSequence() {
        boolean enforceSequence = OpenItemData.getInstance().parentWorkItemEnforceSequence();
        if (!StringHelper.isNullOrEmpty(parentGuid) && OpenItemData.getInstance().parentWorkItem == null) {
            WorkItemListItem parentWorkItemListItem = findWorkItemListItemsCacheWithGUID(parentGuid);
            if (parentWorkItemListItem != null) {
                enforceSequence = parentWorkItemListItem.enforceSequence();
            } else {
                enforceSequence = OpenItemData.getInstance().parentWorkItemEnforceSequence();
            }
        } else {
            enforceSequence = OpenItemData.getInstance().parentWorkItemEnforceSequence();
        }
        return enforceSequence;
    }
    // A parent WorkItem should have the DoneButton hidden and BackButton enabled when 1 or more Children are Incomplete
    private void updateButtonState() {
        try {
            if (isFinishing()) {
                return;
            }

            if (parentWorkItemEnforceSequence() && !isTopLevel()) {
                if (WorkItemWizardHelper.areChildrenAllComplete()) {
                    this.bDone.setVisibility(View.VISIBLE);
                    this.bReject.setVisibility(View.GONE);
                } else {
                    // Complete remaining Work Items to enable Work Item Send.
                    this.bDone.setVisibility(View.INVISIBLE);
                    this.bBack.setVisibility(View.VISIBLE);
                    if (OpenItemData.getInstance().parentWorkItemCanReject()) {
                        this.bDone.setVisibility(View.GONE);
                        this.bReject.setVisibility(View.VISIBLE);
                    } else {
                        this.bReject.setVisibility(View.GONE);
                    }
                }
            } else {
                // No Enforce Sequence Work Item or Top Level of List
                if (this.bDone != null) {
                    this.bDone.setVisibility(View.INVISIBLE);
                }
                if (this.bReject != null) {
                    this.bReject.setVisibility(View.GONE);
                }

                if (this.bBack != null) {
                    if (isTopLevel()) {
                        this.bBack.setVisibility(View.INVISIBLE);
                    } else {
                        this.bBack.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception exception) {
            Logger.e(TAG, "updateButtonState", exception);
        }
    }
    /**
     * The current work item is dropped from the fragment list, marked rejected and sent as
     * discarded. The list then returns to the top level, and the same GUID is removed from the
     * shared cache afterwards. parentGuid is already empty when discardProgress's callback runs,
     * so its level walk finds no match and the list stays at the top.
     */
    final void rejectProgress() {
        // Remove the rejected WorkItem from the list and the cache
        String parentWorkItemGuid = "";
        if (OpenItemData.getInstance().currentWorkItem != null) {
            parentWorkItemGuid = OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
            WorkItemListItem.removeByWorkItemGuid(mWorkItemListItems, parentWorkItemGuid);

            OpenItemData.getInstance().currentWorkItem.rejected = true;
            discardProgress();

            EventBus.getDefault().removeStickyEvent(WorkItemWizardChangedEvent.class);
        }
        parentGuid = ""; // Always reset the parentGuid to top level.

        // UI Refresh.
        filterList();
        // Also refresh Cache
        WorkItemListItem.removeByWorkItemGuid(OpenItemData.getInstance().workItemListItemsCache, parentWorkItemGuid);
    }
    /**
     * The cancelled work item is still sent, with a validation note, so the server records the
     * discard. After the send finishes, whatever the outcome, the wizard event, child items and
     * current item are cleared and the list moves up one level. A template parent stored as the
     * text "null" counts as having no parent.
     */
    private void discardProgress() {
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.cancelled = true;
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Discard Progress from Work List");
            api.sendWorkItem(this.getWeakContentView(), OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(), (success, object) -> {
                EventBus.getDefault().removeStickyEvent(WorkItemWizardChangedEvent.class);
                OpenItemData.getInstance().childWorkItems.clear();
                OpenItemData.getInstance().currentWorkItem = null;
                for (WorkItemListItem workItemListItem : mWorkItemListItems) {
                    if (!TextUtils.isEmpty(parentGuid) && (parentGuid.equalsIgnoreCase(workItemListItem.WorkItemTemplateItemGuid) || parentGuid.equalsIgnoreCase(workItemListItem.WorkItemGuid))) {
                        if (!TextUtils.isEmpty(workItemListItem.ParentWorkItemTemplateItemGuid) && !workItemListItem.ParentWorkItemTemplateItemGuid.equalsIgnoreCase("null")) {
                            parentGuid = workItemListItem.ParentWorkItemTemplateItemGuid;
                        } else {
                            parentGuid = "";
                        }
                        this.filterList();
                        break;
                    }
                }
            });
        }
    }

    //< onBackPressedListener
    public boolean shouldWaitToEnforceSequenceOnBackPressed() {
        WorkItemWizardChangedEvent stickyEvent = EventBus.getDefault()
                .getStickyEvent(WorkItemWizardChangedEvent.class);
        if (stickyEvent != null) {
            if (stickyEvent.parentGuid.equalsIgnoreCase(parentGuid)) {
                // If the wizard is still in session and there are children remaining:
                if (!WorkItemWizardHelper.areChildrenAllComplete()) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("Discard Progress")
                            .setMessage("Do you want to stop this submission and discard your progress?")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("Discard Progress", (dialog, which) -> {
                                this.discardProgress();
                            })
                            .setPositiveButton("Cancel", (dialog, which) -> {
                            })
                            .show();
                    return true;
                } else {
                    OpenItemData.getInstance().childWorkItems.clear();
                }
            } else {
                OpenItemData.getInstance().childWorkItems.clear();
            }
        } else {
            OpenItemData.getInstance().childWorkItems.clear();
        }
        return false;
    }

    @Override
    public onBackPressedListener.enumOnBackPressedResult onBackPressedEvent() {
        Log.d(TAG, "On Back Pressed");
        WorkItemListItem parentWorkItemListItem = findWorkItemTemplateItemWithGUID(parentGuid);
        if (!TextUtils.isEmpty(parentGuid)) {
            if (parentWorkItemEnforceSequence() && shouldWaitToEnforceSequenceOnBackPressed()) {
                // Ignore the back actions
                return enumOnBackPressedResult.IgnoreBack;
            }

            // Get the next level of the hierarchy (or none at all)
            for (WorkItemListItem workItemListItem : mWorkItemListItems) {
                if (parentGuid.equalsIgnoreCase(workItemListItem.WorkItemTemplateItemGuid) || parentGuid.equalsIgnoreCase(workItemListItem.WorkItemGuid)) {
                    if (!TextUtils.isEmpty(workItemListItem.ParentWorkItemTemplateItemGuid) && !workItemListItem.ParentWorkItemTemplateItemGuid.equalsIgnoreCase("null")) {
                        parentGuid = workItemListItem.ParentWorkItemTemplateItemGuid;
                    } else {
                        parentGuid = "";
                    }
                    this.filterList();
                    return enumOnBackPressedResult.IgnoreBack;
                }
            }

            return enumOnBackPressedResult.ExecuteBackWithPrompt;
        } else if (parentWorkItemListItem != null) {
            parentGuid = (parentWorkItemListItem != null) ? parentWorkItemListItem.ParentWorkItemTemplateItemGuid : null;
            filterList();
            return onBackPressedListener.enumOnBackPressedResult.IgnoreBack;
        } else {
            return enumOnBackPressedResult.ExecuteBackWithPrompt;
        }
    }
    //</ onBackPressedListener>

    private void filterList() {
        // The one place the visible list is rebuilt. It always ends in updateButtonState, so every
        // level change also refreshes Done, Reject and Back. The title is reset only at the top
        // level; deeper levels keep the title set by setWorkItemNameAndDescription.
        mAdapter.swap(filterWorkItems(mWorkItemListItems, parentGuid));

        //Update title bar
        if (this.isTopLevel()) {
            if (this.tvWorkItemTitle != null) {
                this.tvWorkItemTitle.setText("Choose Workflow");
                if (this.layout_tvWorkItemDescription != null) {
                    this.layout_tvWorkItemDescription.setVisibility(View.GONE);
                }
            }
        }

        updateButtonState();
    }
    /**
     * Gson maps the whole response onto clsCustomers, which is stored on OpenItemData. Parse
     * failures are reported, not thrown.
     */
    private void processCustomerList(JSONObject userDetails) {
        try {
            Gson customerGson = new GsonBuilder()
                    .create();
            clsCustomers customer = customerGson.fromJson(userDetails.toString(), clsCustomers.class);

            OpenItemData.getInstance().setCustomers(customer);
        } catch (Exception exception) {
            ExceptionHelper.handleException(this.getActivity(), exception);
        }
    }
    /**
     * Fetches customers only when the stored timestamp is more than 20 minutes old. Example: last
     * fetch 10:00, now 10:25, so the cutoff of 10:05 is after 10:00 and a fetch of up to 10,000
     * rows starts. At 10:15 the cutoff of 09:55 is not after 10:00, so nothing is sent.
     */
    private void fetchCustomers() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -20); // Get 20 minutes ago

        if (calendar.getTime().after(OpenItemData.getInstance().getCustomersTimestamp)) {
            int rows = 10000;
            String url = String.format("%s//data/customers.ashx?limit=%s", OpenItemData.getInstance().getBaseUrl(), rows);

            HttpClientHelper.GET(url, (HttpResponseResult result) -> {
                try {
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            processCustomerList(result.JSONObjectResult);
                        }
                    } else {
                        ExceptionHelper.handleException(this.getActivity(), result.Error);
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(this.getActivity(), ex);
                }
            });
        }
    }
    /**
     * Exactly one top-level template is accepted, and its items become the list. Any other outcome
     * leaves loaded false. The finally block then merges the shared cache into the current list
     * and redraws, and the method returns. Only after a clean load is the response cached, or kept
     * for caching once storage permission is granted, and both the fragment list and the shared
     * cache replaced.
     */
    private void processWorkItemList(JSONObject deferredWorkItemList) {
        ArrayList<WorkItemListItem> workItemListItems = new ArrayList<WorkItemListItem>();
        // Falls back to the cached list unless the templates were read successfully
        boolean loaded = false;
        try {
            // A null argument falls back to the contact response cached on the device. The
            // parameter hides the field, which is only assigned after a clean load.
            if(deferredWorkItemList == null) {
                deferredWorkItemList = OpenItemData.getInstance().getContactByDeviceTokenCache();
            }
            if(deferredWorkItemList != null && deferredWorkItemList.has("WorkItemTemplates") && !deferredWorkItemList.isNull("WorkItemTemplates")) {
                JSONArray WorkItemTemplates = deferredWorkItemList.getJSONArray("WorkItemTemplates");
                // A response with two templates, for example, shows the setup alert, leaves loaded
                // false and falls back to the cached list.
                if (WorkItemTemplates == null || WorkItemTemplates.length() == 0) {
                    DialogHelper.showAlertDialog(_activity, "You have no Linked Work Items (ERR-A).");
                } else if (WorkItemTemplates.length() > 1) {
                    DialogHelper.showAlertDialog(_activity, "Incorrect Work Item Template Setup. Top Level may ony contain 1 Item..");
                } else {
                    JSONObject workItemTemplate = WorkItemTemplates.getJSONObject(0);
                    JSONArray workItemTemplateItems = workItemTemplate.getJSONArray("WorkItemTemplateItems");
                    if (workItemTemplateItems == null || workItemTemplateItems.length() == 0) {
                        DialogHelper.showAlertDialog(_activity, "You have no Linked Work Items (ERR-B).");
                    } else {
                        // Populate List
                        for(int j = 0; j < workItemTemplateItems.length(); j++){
                            JSONObject workItemTemplateItem = workItemTemplateItems.getJSONObject(j);
                            workItemListItems.add(new WorkItemListItem(workItemTemplateItem));
                        }
                        loaded = true;
                    }
                }
            }
        } catch (Exception exception) {
            ExceptionHelper.handleException(this.getActivity(), exception);
        } finally {
            if (!loaded) {
                // removeAll before addAll keeps items that equal cached ones from appearing twice
                // when the cache is merged into the list.
                mWorkItemListItems.removeAll(OpenItemData.getInstance().workItemListItemsCache);
                mWorkItemListItems.addAll(OpenItemData.getInstance().workItemListItemsCache);
                filterList();
            }
        }
        if (!loaded) {
            return;
        }

        this.deferredWorkItemList = deferredWorkItemList;
        // Without write access the user is asked through an indefinite snackbar. The cache write
        // then happens in onRequestPermissionsResult using the response stored above.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Snackbar.make(_view, "We need permission to cache files.",
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Request the permission
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    OpenItemSDK.REQUEST_CODE_PERMISSION_WRITE_STORAGE);
                        }
                    }).show();
        } else {
            OpenItemData.getInstance().setContactByDeviceTokenCache(getContext(), deferredWorkItemList);
        }

        // The fresh templates replace both the fragment list and the shared cache. Incomplete
        // instances return only when processIncompleteWorkItems merges them again.
        mWorkItemListItems.clear();
        mWorkItemListItems.addAll(workItemListItems);
        OpenItemData.getInstance().workItemListItemsCache.clear();
        OpenItemData.getInstance().workItemListItemsCache.addAll(workItemListItems);
        filterList();
    }

    private void refreshWorkItemList() {
        Log.d(TAG, "1");
        // Pull to refresh resets to the top level and forgets the previous customer before asking
        // the server for the contact again. A good response is processed and stored for later
        // fetchWorkItemList calls. On error the cached response is used, and only an unknown host
        // is shown to the user. Whatever happens, the finally block stops the spinner, offers the
        // data refresh and reloads incomplete items.
        try {
            this.showLoading();
            // Reset work item
            this.parentGuid = "";
            OpenItemData.getInstance().previousCustomerID = null;

            String url =  APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");
            Log.d(TAG, "Do Pull Refresh: " + url);
            HashMap<String, String> parameters = new HashMap<String, String>();
            HttpClientHelper.volleyPOSTFormData(url, parameters, (HttpResponseResult result) -> {
                Log.d(TAG, "PullRefresh");
                try {
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            processWorkItemList(result.JSONObjectResult);
                            OpenItemData.getInstance().setContactByDeviceTokenResult(result.JSONObjectResult);
                        }
                    } else {
                        // Failover to local data
                        processWorkItemList(null);
                        if (result.Error instanceof UnknownHostException) {
                            ExceptionHelper.handleException(this.getActivity(), result.Error);
                        }
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(this.getActivity(), ex);
                } finally {
                    this.hideLoading();
                    workItemListSwipeContainer.setRefreshing(false);
                    this.refreshDataCache();
                    this.fetchIncompleteWorkItems();
                }
            });
            // Clears the HTTP response cache just after the request is queued, before its reply
            // arrives, so the later GET for incomplete items is not served from that cache.
            clearJSONCache();
        } catch (Exception ex) {
            Log.d(TAG, "Error: " + ex.toString());
            Crashlytics.getInstance().log(Log.ERROR, TAG, "refreshWorkItemList: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }
    /**
     * With Realm, a three-way dialog offers Refresh Data (load again without clearing), Clear All
     * Data (reset the flag, clear and reload) or Cancel. Without Realm, stored data is cleared on
     * a background thread behind a progress dialog. That dialog is dismissed on the UI thread, and
     * clear errors are ignored.
     */
    private void refreshDataCache() {
        // Warn user about refreshing data.
        if (OpenItemData.getInstance().shouldUseRealm()) {
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle("Refresh")
                    .setMessage("Refresh Data?")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .create();

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Refresh Data", (dialogInterface, which) -> {
                LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Refresh WorkItems", "Refresh Data");

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                this.loadRealmData();
            });

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Clear All Data", (dialogInterface, which) -> {
                LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Refresh WorkItems", "Clear All Data");

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // set the current UI as being loaded
                self.hasLoadedData = false;

                this.refreshRealmCache();
            });
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Cancel", (dialogInterface, which) -> {
                LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Refresh WorkItems", "Cancel");

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            try {
                this.progress = ProgressDialog.show(getContext(), "", "Refreshing data...", true);
                new Thread(() -> {
                    try {
                        RealmHelper.clearData(realm);
                    } catch (Exception exception) {
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> progress.dismiss());
                    }
                }).start();
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "onResume: " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }

        }
    }
    /**
     * Clears Realm on the calling thread and dismisses the progress dialog whether or not clearing
     * fails. It then loads again through loadRealmData, which still checks reachability.
     */
    private void refreshRealmCache() {
        try {
            this.progress = ProgressDialog.show(getContext(), "", "Clearing data...", true);
            try {
                RealmHelper.clearData(realm);
                this.progress.dismiss();
            } catch (Exception exception) {
                this.progress.dismiss();
            }

            this.loadRealmData();
        } catch (Exception ex) {
            this.progress.dismiss();
            Crashlytics.getInstance().log(Log.ERROR, TAG, "onResume: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Forgets the previous refuel contract and customer, empties Realm and the HTTP cache, and
     * resets hasLoadedData so the next viewDidShow loads Realm data again.
     */
    private void clearDataCache() {
        // Clear all internal data.
        OpenItemData.getInstance().previousRefuelContract = null;
        OpenItemData.getInstance().previousCustomerID = null;
        RealmHelper.clearData(realm);
        clearJSONCache();

        // remove reference that we already loaded.
        self.hasLoadedData = false;
    }
    private void clearJSONCache() {
        // Empties the response cache of the shared request queue, so later GET requests go to the
        // network.
        CachedRequestQueue.getInstance(_activity).getRequestQueue().getCache().clear();
    }

    /**
     * Makes no new request for the contact. It reuses the response stored by the last pull to
     * refresh, or the device cache when none is held. Incomplete instances are always requested
     * afterwards, even when processing failed.
     */
    private void fetchWorkItemList() {
        this.showLoading();
        try {
            JSONObject userDetails = OpenItemData.getInstance().getContactByDeviceTokenResult();
            if(userDetails != null) {
                processWorkItemList(userDetails);
            } else {
                processWorkItemList(null);
            }
        } catch (Exception exception) {
            ExceptionHelper.handleException(this.getActivity(), exception);
        } finally {
            this.hideLoading();
            workItemListSwipeContainer.setRefreshing(false);

            this.fetchIncompleteWorkItems();
        }
    }

    private void fetchIncompleteWorkItems() {
        // Asks for the user's incomplete work items by member number. HTTP errors and exceptions
        // in the callback are reported rather than thrown.
        String url = MessageFormat.format("{0}/WorkItem/UserData?UserName={1}", OpenItemData.getInstance().getBaseUrl(), OpenItemData.getInstance().getMemberNumber());

        HttpClientHelper.GET(url, (HttpResponseResult result) -> {
            try {
                if (result.Error == null) {
                    if (result.JSONObjectResult != null) {
                        processIncompleteWorkItems(result.JSONObjectResult);
                    }
                } else {
                    ExceptionHelper.handleException(this.getActivity(), result.Error);
                }
            } catch (Exception ex) {
                ExceptionHelper.handleException(this.getActivity(), ex);
            }
        });
    }
    /**
     * A null response only redraws. Otherwise the site ID and the user's BranchCode (stored as
     * gate ID) are saved. When both exist, a lookup request is made and any BaseURL it returns is
     * stored later. An empty WorkItems array ends early, but the finally block still redraws.
     */
    private void processIncompleteWorkItems(JSONObject incompleteWorkItemListResult) {

        ArrayList<WorkItemListItem> workItemListItems = new ArrayList<WorkItemListItem>();
        if(incompleteWorkItemListResult == null) {
            filterList();
            return;
        }
        try {
            if (incompleteWorkItemListResult.has("SecsystSiteId") && !incompleteWorkItemListResult.isNull("SecsystSiteId")) {
                OpenItemData.getInstance().setSecsystSiteId(incompleteWorkItemListResult.getString("SecsystSiteId"));
            }
            if (incompleteWorkItemListResult.has("User") && !incompleteWorkItemListResult.isNull("User")) {
                JSONObject user = incompleteWorkItemListResult.getJSONObject("User");
                if (user != null) {
                    if (user.has("BranchCode") && !user.isNull("BranchCode")) {
                        OpenItemData.getInstance().setSecsystGateId(user.getString("BranchCode"));
                    }
                }
            }
            // Look up the external base URL when both site and gate are known
            if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystGateId())
                    && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystSiteId())) {
                String url = null;
                try {
                    // Both IDs are URL-encoded. UTF-8 is always available in Java, so the catch
                    // should not run, and a null url would skip the request below.
                    url = String.format("https://admin.gateway.example/api/scanner/api?apiKey=YOUR_API_KEY&siteId=%s&gateId=%s",
                            URLEncoder.encode(OpenItemData.getInstance().getSecsystSiteId(), "UTF-8"),
                            URLEncoder.encode(OpenItemData.getInstance().getSecsystGateId(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (!StringHelper.isNullOrEmpty(url)) {
                    api.getJSONObject(url, (success, statusCode, secsystExternalServerParametersResult) -> {
                        if (secsystExternalServerParametersResult != null) {
                            if (secsystExternalServerParametersResult.has("BaseURL") && !secsystExternalServerParametersResult.isNull("BaseURL")) {
                                OpenItemData.getInstance().setSecsystBaseUrl(secsystExternalServerParametersResult.getString("BaseURL"));
                            }
                        }
                    });
                }

            }

            if(incompleteWorkItemListResult.has("WorkItems") && !incompleteWorkItemListResult.isNull("WorkItems")) {
                JSONArray workItems = incompleteWorkItemListResult.getJSONArray( "WorkItems");
                if (workItems == null || workItems.length() == 0) {
                    return;
                }
                for (int i = 0; i < workItems.length(); i++) {
                    JSONObject workItem = workItems.getJSONObject(i);
                    workItemListItems.add(new WorkItemListItem(workItem));
                }
                // The parsed batch replaces the previous one completely before it is merged.
                mIncompleteWorkItemListItems = workItemListItems;
                mergeWorkItemLists();
            }
        } catch (Exception exception) {
            ExceptionHelper.handleException(this.getActivity(), exception);
        } finally {
            filterList();
        }
    }

    /**
     * Incomplete items replace any equal ones already in the list, as decided by
     * WorkItemListItem.equals, and are added at the end. The shared cache is then left holding
     * only this batch. Example: list [A, B, X] with batch [X2, Y], where X2 equals X, gives list
     * [A, B, X2, Y] and cache [X2, Y].
     */
    private void mergeWorkItemLists() {
        // Remove any duplicates, we will be sending all WorkItems to the cache and we don't want duplicates.
        mWorkItemListItems.removeAll(mIncompleteWorkItemListItems);
        // Add the new Work Items
        mWorkItemListItems.addAll(mIncompleteWorkItemListItems);
        // Update Work Item Cache
        OpenItemData.getInstance().workItemListItemsCache.clear();
        OpenItemData.getInstance().workItemListItemsCache.addAll(mIncompleteWorkItemListItems);
    }

    /**
     * A null or empty parentGuid is the top level. Button visibility, the title reset and the
     * memory restart check all depend on this.
     */
    private boolean isTopLevel(){
        return StringHelper.isNullOrEmpty(this.parentGuid);
    }

    /**
     * Only PDF417 is recognized. Uncertain scanning lets partly read codes return a result, and a
     * missing quiet zone is accepted for codes printed without margins. Inverted (light on dark)
     * codes are not scanned.
     */
    private RecognizerSettings[] setupSettingsArray() {
        Pdf417RecognizerSettings pdf417RecognizerSettings = new Pdf417RecognizerSettings();
        pdf417RecognizerSettings.setInverseScanning(false);
        pdf417RecognizerSettings.setUncertainScanning(true);
        pdf417RecognizerSettings.setNullQuietZoneAllowed(true);
        return new RecognizerSettings[] { pdf417RecognizerSettings };
    }

    /**
     * Every extra is always set. Manual lookups pass empty strings for the fields they do not fill
     * and a null raw barcode. The hardware scanner path passes an empty byte array.
     */
    private void startScanResultActivity(final String regNo, final String personId, final String vehicleDisc, byte[] barcodeRaw){
        Intent i = new Intent(_activity, ScanResultActivity.class);
        i.putExtra("SCAN_RESULT_EXTRA_REGNO", regNo);
        i.putExtra("SCAN_RESULT_EXTRA_PERSONID", personId);
        i.putExtra("SCAN_RESULT_EXTRA_BARCODE", vehicleDisc);
        i.putExtra("SCAN_RESULT_EXTRA_BARCODE_RAW", barcodeRaw);
        startActivityForResult(i, OpenItemData.INTENT_SCAN_RESULT_ACTIVITY);
    }

    /**
     * A hardware scanner goes straight to ScanResultActivity with empty inputs. Otherwise the
     * camera scanner gets the configured license key and PDF417 settings, optimized for close
     * range and without its own result dialog. A screen-dim wake lock keeps the display on until
     * onActivityResult releases it.
     */
    private void startScanner() {
        if (ScanHelper.isHardwareScanner()) {
            this.startScanResultActivity("", "", "", new byte[]{});
        } else {
            Intent intent = new Intent(_activity, Pdf417ScanActivity.class);
            intent.putExtra("EXTRAS_LICENSE_KEY", OpenItemData.getInstance().getPDF417APIKey());
            RecognitionSettings settings = new RecognitionSettings();
            settings.setRecognizerSettingsArray(setupSettingsArray());
            intent.putExtra("EXTRAS_RECOGNITION_SETTINGS", settings);
            intent.putExtra("EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING", true);
            intent.putExtra("EXTRAS_SHOW_DIALOG_AFTER_SCAN", false);

            PowerManager pm = (PowerManager) _activity.getSystemService(Context.POWER_SERVICE);
            wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "scanner");
            wl.acquire();

            this.startActivityForResult(intent, REQUEST_CODE_SCAN_VEHICLE);
        }
    }
    //< IAsyncActivityProgress
    @Override
    public void onProgressStarted() {
        showLoading();
    }
    @Override
    public void onProgressUpdated(String text) {
        showLoading(text);
    }
    @Override
    public void onProgressStopped() {
        hideLoading();
    }
    @Override
    public boolean isProgressSupported() {
        return true;
    }
    //</ IAsyncActivityProgress>
}
