/*
 * Shows the signed-in member's regular visitors in a searchable, pull-to-refresh list, plus a
 * second panel of possible regulars that can be added. It also offers an edit mode that deletes
 * selected rows and opens a schedule screen for a row. fetchRegulars and fetchRegularsPossible
 * post to the server, rebuild the shared AppData lists regularsList and regularsPossibleList, and
 * build fresh adapters over them; add, remove and update callbacks finish by calling fetchRegulars
 * again. onCreateView must bind the views before initRegulars, initPossibleRegulars and initSearch
 * run. The static isDeleteMode flag decides which buttons show and is reset on every fetch.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogHelper;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.RegularPossibleArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.RegularPossibleArrayItemAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItemAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItemEvent;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RegularsFragment extends Fragment implements MainActivity.FeatureStatusCallback, View.OnKeyListener {
    /**
     * Static, so the edit mode is shared by every instance of this fragment and outlives a
     * recreated view; fetchRegulars sets it back to false on each fetch.
     */
    private static boolean isDeleteMode = false;
    /**
     * When true, each parsed row is added to its list six times in total, so a response of 2 rows
     * yields 12 entries.
     */
    private static boolean DBG_ROW = false;

    /**
     * Tag under which onKey looks this fragment up in the fragment manager in order to remove it.
     */
    public static final String TAG = "VisitorFragment";
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, and only
     * the first two lead to any work there.
     */
    public static final int PICK_REGULAR_REQUEST_CODE = 200;
    public static final int SHOW_SCHEDULE_REQUEST_CODE = 201;
    public static final int PROSPECTIVE_VISITOR_REQUEST_CODE = 202;
    /** The Activity */
    FragmentActivity _activity;
    /** The View */
    private View _view;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.iv_banner) ImageView ivBanner;

    @BindView(R.id.loading) View loading;

    @BindView(R.id.viewRegularsList) public LinearLayout viewRegularsList;
    @BindView(R.id.viewRegularsSwipeContainer) public SwipeRefreshLayout viewRegularsSwipeContainer;
    @BindView(R.id.button_add) public Button btnRegularsAddEvent;
    @BindView(R.id.button_edit) public Button btnEditVisitors;
    @BindView(R.id.button_cancel) public Button btnCancelEditVisitors;
    @BindView(R.id.button_delete) public Button btnDeleteVisitors;

    /**
     * Views of the possible-regulars panel; unlike the annotated fields these are looked up with
     * findViewById in initPossibleRegulars, so they are null until that method has run.
     */
    public LinearLayout viewRegularsPossibleList;
    public SwipeRefreshLayout viewRegularsPossibleListSwipeContainer;
    public Button btnRegularsPossibleListCancel;
    public Button btnRegularsPossibleListOk;

    /**
     * lstRegularsEvents is assigned in initRegulars and lstRegularsPossibleListEvents in
     * initPossibleRegulars, not by ButterKnife.
     */
    public ListView lstRegularsEvents;
    public ListView lstRegularsPossibleListEvents;
    public RelativeLayout searchContainer;

    @BindView(R.id.etSearchRegulars) protected EditText etSearch = null;
    // Separate search field for the possible regulars list.
    @BindView(R.id.etSearchPossibleRegulars) protected EditText etSearchAdd = null;
    /**
     * Both adapters are replaced by new instances whenever a fetch returns a list, each wrapping
     * the shared AppData list object; the search filters, the delete loop and the click handlers
     * read from whichever instance is current.
     */
    VisitorArrayItemAdapter mVisitorAdapter;
    RegularPossibleArrayItemAdapter regularPossibleArrayItemAdapter;

    /**
     * Created in onCreateView from the activity and the inflated root view; the add and remove
     * calls use it to post form data.
     */
    private APIHelper apiHelper = null;

    /**
     * Builds a new weak reference on each call, pointing at the activity's root content view;
     * _activity must already have been set by onCreateView or this throws.
     */
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<View>(_activity.findViewById(android.R.id.content));
    }

    /**
     * Wraps the hosting activity in a new weak reference on each call; the reference holds null if
     * onCreateView has not yet stored the activity.
     */
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<Context>(_activity);
    }

    /**
     * Guards showRegularsDisabledAlert so repeated refreshFeatures callbacks show only one alert;
     * it is cleared when that alert's OK button is pressed.
     */
    private boolean isRegularsDisabledAlertShowing = false;

    /**
     * Inflates the visitors layout, binds the views, and wires both panels and the search boxes.
     * Any exception is passed to ExceptionHelper, and whatever view was created by then is still
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
        // With a null container the base Fragment implementation supplies the view instead of the
        // visitors layout.
        if (container == null) {
            // Currently in a layout without a container, so no
            // reason to create our view.
            _view = super.onCreateView(inflater, container, savedInstanceState);
        } else
            _view = inflater.inflate(R.layout.visitors, container, false);

            _activity = getActivity();

            // apiHelper needs the inflated view, so it is created only after _view is set.
            apiHelper = new APIHelper(getActivity(), _view);

            // Binding must come before the init calls, which use annotated views such as
            // viewRegularsSwipeContainer, viewRegularsList and etSearch.
            unbinder = ButterKnife.bind(this, _view);

            // initRegulars also starts the first fetch; the possible panel is wired next and stays
            // hidden until the add button is pressed.
            initRegulars();

            initPossibleRegulars();

            initSearch();
            ensureBanner(ivBanner);

        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
        }

        return _view;
    }

    /**
     * Each server call here shows this view, and only fetchRegulars' response handler hides it;
     * the add, remove and update callbacks all call fetchRegulars.
     */
    protected void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Records only the current screen name and tab key in Crashlytics; a failure there is reported
     * rather than crashing the resume.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();

            Crashlytics.getInstance().log(Log.INFO, "VisitorFragment", "Setting screen name: " + TAG);
            Crashlytics.getInstance().setCustomKey("CurrentSelectedTab","VisitorFragment");
        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), e);
        }

    }

    /**
     * Adds nothing to the base lifecycle step.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Handles the result of the contact picker, reading the selected contact's name and number
     * before showing the next screen of the flow, and refreshes the regulars after the schedule
     * screen returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // Reinstalls the row click listener for every result, since opening the schedule
            // screen clears it.
            setListAdapterOnClickListener();
            /* Get a handle to the Content Resolver */
            final ContentResolver cr = AccessControlApplication.getAppContext().getContentResolver();
            Cursor cursor;

            Log.d(TAG, "On Activity Result: Result Code -> " + resultCode);
            switch (requestCode) {
                case PICK_REGULAR_REQUEST_CODE:
                    // A cancelled pick, meaning any result other than RESULT_OK, does nothing.
                    if (resultCode == Activity.RESULT_OK) {
                        // get the contact that was selected
                        Uri result = intent.getData();

                        // Get the cursor resource containing the URI details for
                        // the selected contact
                        cursor = cr.query(result, null, null, null, null);

                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // Name and number are read from the same row of the picked URI and
                                // stored in the AppData singleton, where the following step reads
                                // them back.
                                AppData.getInstance().selectedPersonName = cursor.getString(cursor
                                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                AppData.getInstance().setSelectedPhoneNumber(cursor.getString(cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));

                                // Do not proceed if selected contact's phone number is null
                                if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                    // An empty or null number stops the flow with an alert;
                                    // otherwise MainActivity continues with the stored number,
                                    // name and selectedCaseDate.
                                    DialogHelper.showAlertDialog(getActivity(), getString(R.string.no_phone_numbers_valid), getString(R.string.no_phone_number_message));
                                } else {
                                    ((MainActivity) getActivity())
                                            .getPINMessageAndShowActionSheet( AppData.getInstance().getSelectedPhoneNumber(), AppData.getInstance().selectedPersonName, AppData.getInstance().selectedCaseDate);
                                }
                            }

                            // Reached whether or not moveToFirst found a row, so the cursor is
                            // closed in both cases.
                            cursor.close();
                        }
                    }
                    break;
                case SHOW_SCHEDULE_REQUEST_CODE:
                    // Returning from the schedule screen reloads the list so that edits made there
                    // appear.
                    fetchRegulars();
                    break;
                default: // in case PROSPECTIVE_VISITOR_REQUEST_CODE
                    break;
            }
        } catch (Throwable e) {
            ExceptionHelper.handleException(getActivity(), e);
        }
    }

    /**
     * This sets the onClick listener for the regulars listView after returning from another activity
     */
    private void setListAdapterOnClickListener() {
        if (lstRegularsEvents != null) {
            // Same row handling as the listener set in initRegulars, but here exceptions are
            // reported silently instead of through the normal handler.
            lstRegularsEvents.setOnItemClickListener((adapterView, view, i, l) -> {
                try {
                    // Maps the tapped position through the active search filter, so position 0 in
                    // a filtered list is the first matching regular, not the first row of
                    // regularsList.
                    VisitorArrayItem regular = mVisitorAdapter.getItemAtPositionHandlingFilter(i);

                    Crashlytics.getInstance().log(Log.DEBUG, "VisitorFragment", "Regular clicked with visitor schedule: " + (regular.VisitorSchedule != null ? regular.VisitorSchedule.toString() : "null"));

                    // With the detail-segue flag on, every row opens the schedule screen.
                    // Otherwise a row without a schedule is updated only when the clicked view is
                    // a Switch, and a row with a schedule opens the screen.
                    if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                        // Clearing the listener makes further taps do nothing until
                        // onActivityResult reinstalls one.
                        lstRegularsEvents.setOnItemClickListener(null);
                        showVisitorScheduleActivity(regular);
                    } else {
                        if (regular != null && regular.VisitorSchedule == null && view instanceof Switch) {
                            RegularUpdate(regular);
                        } else if (regular != null && regular.VisitorSchedule != null) {
                            lstRegularsEvents.setOnItemClickListener(null);
                            showVisitorScheduleActivity(regular);
                        }
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleExceptionSilent(getContext(), ex);
                }
            });
        }
    }

    private void initSearch() {
        // Turns off keyboard suggestions on the regulars search box.
        etSearch.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit with the whole current text, so typing "an" filters first
                // by "a" and then by "an"; clearing the box filters by the empty string.
                searchVisitors(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

        });

        etSearchAdd.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etSearchAdd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the possible-regulars panel independently of the main list's filter.
                searchPossibleVisitors(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

        });

        // Back-key events from the search box and from the root view both reach onKey.
        etSearch.requestFocus();
        etSearch.setOnKeyListener(this);
        _view.setOnKeyListener(this);
    }

    /**
     * Sets the banner only while the activity is alive and the bookings tab is selected; the cast
     * requires MainActivity as host, and any failure is logged and recorded rather than rethrown.
     */
    protected void ensureBanner(ImageView bannerImageView) {
        try {
            if (bannerImageView != null) {
                if ((getActivity() != null) && !getActivity().isFinishing() && ((MainActivity) getActivity()).isTabSelected(getResources().getString(R.string.bookings))) {
                    Utils.setBanner(getActivity(), bannerImageView);
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log("[RegularsFragment] Ensuring Banner...");
            Log.e(RegularsFragment.TAG, ex.toString());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts when the back key is released, removing the fragment found under TAG; if no such
        // fragment exists, the key is still consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            FragmentManager fragMgr = getFragmentManager();
            Fragment fg = fragMgr.findFragmentByTag(TAG);

            if (fg != null)
                fragMgr.beginTransaction().remove(fg).commit();
        }

        // Only the back key is reported as consumed, so typing keys still reach the search field.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no activity or no
     * focused view nothing happens.
     */
    final void hideKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * This is the code behind the search text box.
     */
    private void searchVisitors(String query) {
        Crashlytics.getInstance().log(Log.DEBUG, "VisitorFragment", "Search visitors: " + query);

        // Filtering is skipped before the first fetch has created an adapter.
        if ((mVisitorAdapter != null) && (mVisitorAdapter.getFilter() != null))
            mVisitorAdapter.getFilter().filter(query);
    }

    private void searchPossibleVisitors(String query) {
        Crashlytics.getInstance().log(Log.DEBUG, "VisitorFragment", "Search possible visitors: " + query);

        // Skipped until fetchRegularsPossible has created the adapter.
        if ((regularPossibleArrayItemAdapter != null) && (regularPossibleArrayItemAdapter.getFilter() != null))
            regularPossibleArrayItemAdapter.getFilter().filter(query);
    }

    /**
     * This sets up the regulars tab UI tab
     */
    private void initRegulars() {
        // The empty view is looked up directly rather than bound, and it shows the regularsText
        // string whenever the list has no rows.
        TextView regularsEmptyText = _view.findViewById(R.id.tv_regulars_empty);
        // Four spinner colours for pull-to-refresh, alternating white and light blue.
        viewRegularsSwipeContainer.setColorSchemeColors(
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.lightblue),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.lightblue));

        /** When the swipeContainer is being swiped. */
        viewRegularsSwipeContainer.setOnRefreshListener(this::fetchRegulars);

        lstRegularsEvents = _view.findViewById(R.id.lstRegularsEvents);
        lstRegularsEvents.setOnScrollListener(new AbsListView.OnScrollListener() {
            /** {@inheritDoc} */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            /** {@inheritDoc} */
            @Override
            public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only when the list is scrolled fully to the top.
                // First item 0 with its top at 0 enables it, while the same item at top -10
                // (partly scrolled off) disables it, so a downward swipe then scrolls the list
                // instead.
                int topOfFirstVisibleView = 0;

                if (view != null && view.getChildCount() != 0) {
                    //Check if the first item is already reached to top.
                    topOfFirstVisibleView = view.getChildAt(0).getTop();
                }

                viewRegularsSwipeContainer.setEnabled(firstVisibleItem == 0 && topOfFirstVisibleView >= 0);
            }
        });

        regularsEmptyText.setText(getString(R.string.regularsText));
        lstRegularsEvents.setEmptyView(regularsEmptyText);

        viewRegularsList.setVisibility(View.VISIBLE);

        // Initial row listener; it is cleared before the schedule screen opens and replaced by
        // setListAdapterOnClickListener when a result comes back.
        lstRegularsEvents.setOnItemClickListener((adapterView, view, i, l) -> {
            VisitorArrayItem regular = mVisitorAdapter.getItemAtPositionHandlingFilter(i);

            Crashlytics.getInstance().log(Log.DEBUG, "VisitorFragment", "Regular clicked with visitor schedule: " + (regular.VisitorSchedule != null ? regular.VisitorSchedule.toString() : "null"));

            if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                lstRegularsEvents.setOnItemClickListener(null);
                showVisitorScheduleActivity(regular);
            } else {
                if (regular != null && regular.VisitorSchedule == null && view instanceof Switch) {
                    RegularUpdate(regular);
                } else if (regular != null && regular.VisitorSchedule != null) {
                    lstRegularsEvents.setOnItemClickListener(null);
                    showVisitorScheduleActivity(regular);
                }
            }
        });

        btnRegularsAddEvent.setOnClickListener(v -> addRegularPressed());
        btnEditVisitors.setOnClickListener(v -> editPressed());
        btnCancelEditVisitors.setOnClickListener(v -> cancelPressed());
        btnDeleteVisitors.setOnClickListener(v -> deleteVisitorsPressed());

        // No adapter exists yet, so this call only sets the button visibility; fetchRegulars then
        // loads the rows and builds the adapter.
        updateForDeleteMode();

        fetchRegulars();
    }

    private void showVisitorScheduleActivity(VisitorArrayItem regular) {
        // The row is posted as a sticky EventBus event, so the schedule activity can still receive
        // it after it starts. The request code makes onActivityResult reload the list on return.
        EventBus.getDefault().postSticky(new VisitorArrayItemEvent(regular));
        Intent scheduleIntent = new Intent(getContext(), VisitorScheduleActivity.class);
        startActivityForResult(scheduleIntent, SHOW_SCHEDULE_REQUEST_CODE);
    }

    private void editPressed() {
        // Entering edit mode swaps Add and Edit for Delete and Cancel.
        isDeleteMode = true;
        updateForDeleteMode();
    }

    private void cancelPressed() {
        isDeleteMode = false;
        updateForDeleteMode();
    }

    /**
     * When a prospective-visitor name is configured, a chooser offers that name (item 0, opening
     * ProspectiveVisitorActivity) or the favourite type (item 1, opening the possible list). With
     * no name, the possible list opens directly.
     */
    private void addRegularPressed() {
        if(!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppProspectiveVisitorName())) {

        AlertDialog.Builder regularTypeBuilder = new AlertDialog.Builder(getContext());
        regularTypeBuilder.setTitle(getString(R.string.RegularType));

        final CharSequence[] regularTypeItems = {AppData.getInstance().getMobileAppProspectiveVisitorName(), getString(R.string.RegularTypeFavourite)};

            regularTypeBuilder.setItems(regularTypeItems, (dialog, item) -> {
            switch(item)
            {
                case 0:
                    showProspectiveVisitorActivity();
                    break;
                case 1:
                    showPossibleRegulars();
                    break;
            }
        });

        AlertDialog regularTypeDialog = regularTypeBuilder.create();
        regularTypeDialog.show();
        } else {
            showPossibleRegulars();
        }
    }

    /**
     * Its result falls to the default branch of onActivityResult, so returning from this screen
     * does not reload the list.
     */
    private void showProspectiveVisitorActivity() {
        Intent prospectiveVisitorIntent = new Intent(getContext(), ProspectiveVisitorActivity.class);
        startActivityForResult(prospectiveVisitorIntent, PROSPECTIVE_VISITOR_REQUEST_CODE);
    }

    private void showPossibleRegulars() {
        // Fetches only when the panel was hidden, so pressing add while it is already open does
        // not reload it.
        if (viewRegularsPossibleList.getVisibility() == View.GONE) {
            viewRegularsPossibleList.setVisibility(View.VISIBLE);
            // Hide a keyboard that may have been opened from the search view
            hideKeyboard();
            fetchRegularsPossible();
        }

        // The main list is hidden while the possible panel shows; the panel's Cancel and
        // successful OK paths show it again.
        if (viewRegularsList.getVisibility() == View.VISIBLE) {
            viewRegularsList.setVisibility(View.GONE);
        }
    }

    private void deleteVisitorsPressed() {
        try {
            // Walks from the last index down; for example, 3 rows give indexes 2, 1 and 0. Each
            // item comes from the adapter at the same index used for regularsList, and each
            // selected row sends its own request.
            for (int i =  AppData.getInstance().regularsList.size() - 1; i >= 0; i--) {
                VisitorArrayItem item = mVisitorAdapter.getItem(i);

                if (item.isSelected) {
                    // A row with a schedule removes that schedule by its guid; a row without one
                    // removes the person from the regulars.
                    if(item.VisitorSchedule != null) {
                        RegularScheduleRemove(item.VisitorSchedule.VisitorScheduleGuid,new APIHelper.OperationResultListener() {
                            @Override
                            public void gotOperationResult(boolean postSucceeded, String error, APIHelper.OperationResult operationResult) throws Exception {
                                if(postSucceeded && operationResult != null && operationResult.isSuccess()) {

                                } else {
                                    DialogHelper.showAlertDialog(_activity, getString(R.string.cannot_delete_visitor_schedule));
                                }
                                // Every response, success or not, triggers a reload, so deleting
                                // two rows reloads the list twice.
                                fetchRegulars();
                            }
                        });
                    } else {
                        RegularRemove(item.PersonIdentifier,new APIHelper.OperationResultListener() {
                            @Override
                            public void gotOperationResult(boolean postSucceeded, String error, APIHelper.OperationResult operationResult) throws Exception {
                                if(postSucceeded && operationResult != null && operationResult.isSuccess()) {

                                } else {
                                    DialogHelper.showAlertDialog(_activity, getString(R.string.cannot_delete_visitor_from_regular));
                                }
                                // Same per-response reload as the schedule branch.
                                fetchRegulars();
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    /**
     * INVISIBLE keeps each hidden button's layout space, unlike GONE.
     */
    private void updateForDeleteMode() {
        if(isDeleteMode) {
            btnEditVisitors.setVisibility(View.INVISIBLE);
            btnRegularsAddEvent.setVisibility(View.INVISIBLE);
            btnDeleteVisitors.setVisibility(View.VISIBLE);
            btnCancelEditVisitors.setVisibility(View.VISIBLE);
        } else {
            btnEditVisitors.setVisibility(View.VISIBLE);
            btnRegularsAddEvent.setVisibility(View.VISIBLE);
            btnDeleteVisitors.setVisibility(View.INVISIBLE);
            btnCancelEditVisitors.setVisibility(View.INVISIBLE);
        }
        // Let the adapter redraw its rows for the current mode
        if(mVisitorAdapter != null) {
            mVisitorAdapter.refreshWithDeleteMode(isDeleteMode);
        }
        // Asks the activity to rebuild its options menu after each mode change.
        _activity.invalidateOptionsMenu();
    }

    /**
     * This sets up the add regulars tab UI tab
     */
    private void initPossibleRegulars() {
        // The OK button starts hidden; each new possible-regulars adapter receives it through its
        // btnOK field.
        btnRegularsPossibleListOk = _view.findViewById(R.id.btnRegularsPossibleListOk);
        btnRegularsPossibleListOk.setVisibility(View.GONE);

        viewRegularsPossibleListSwipeContainer = _view.findViewById(R.id.viewRegularsPossibleListSwipeContainer);
        // Pulling the panel down refetches the possible regulars.
        viewRegularsPossibleListSwipeContainer.setOnRefreshListener(() -> fetchRegularsPossible());

        lstRegularsPossibleListEvents = _view.findViewById(R.id.lstRegularsPossibleListEvents);

        // Same top-of-list check as the main list, here gating the panel's pull-to-refresh.
        lstRegularsPossibleListEvents.setOnScrollListener(new AbsListView.OnScrollListener() {
            /** {@inheritDoc} */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            /** {@inheritDoc} */
            @Override
            public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int topOfFirstVisibleView = 0;

                if (view != null && view.getChildCount() != 0) {
                    //Check if the first item is already reached to top.
                    topOfFirstVisibleView = view.getChildAt(0).getTop();
                }

                viewRegularsPossibleListSwipeContainer.setEnabled(firstVisibleItem == 0 && topOfFirstVisibleView >= 0);
            }
        });

        viewRegularsPossibleList = _view.findViewById(R.id.viewRegularsPossibleList);

        btnRegularsPossibleListCancel = _view.findViewById(R.id.btnRegularsPossibleListCancel);

        // The panel starts hidden; showPossibleRegulars reveals it.
        viewRegularsPossibleList.setVisibility(View.GONE);

        btnRegularsPossibleListOk.setOnClickListener(v -> {
            // The spinner starts once for the whole batch and is stopped in each response
            // callback.
            viewRegularsPossibleListSwipeContainer.setRefreshing(true);

            try
            {
                // Works on a copy of regularsPossibleList, so entries can be dropped as their adds
                // succeed without changing the shared list directly.
                final ArrayList<RegularPossibleArrayItem> list = new ArrayList<RegularPossibleArrayItem>();
                list.addAll(AppData.getInstance().regularsPossibleList);

                // Sends one AddFavorite request for each selected item, walking from the end of
                // the copy.
                for (int i = list.size() - 1; i >= 0; i--) {
                    final RegularPossibleArrayItem item = list.get(i);

                    if (item.Selected) {
                        RegularsAdd(item.PersonIdentifier,new APIHelper.OperationResultListener() {
                            @Override
                            public void gotOperationResult(boolean postSucceeded, String error, APIHelper.OperationResult operationResult) throws Exception {
                                // On success the item is dropped from the copy, and the panel
                                // closes back to the regulars list.
                                if(postSucceeded && operationResult.isSuccess()) {
                                     list.remove(item);
                                     viewRegularsPossibleListSwipeContainer.setRefreshing(false);
                                    viewRegularsPossibleList.setVisibility(View.GONE);
                                    viewRegularsList.setVisibility(View.VISIBLE);
                                    hideKeyboard();
                                } else {
                                    // On failure a new adapter is built over the shared list, and
                                    // the shared list is then refilled from the copy, which lacks
                                    // any item whose add had already succeeded.
                                    regularPossibleArrayItemAdapter = new RegularPossibleArrayItemAdapter(getActivity(),
                                            R.layout.regularpossible_array_item,
                                            AppData.getInstance().regularsPossibleList);

                                regularPossibleArrayItemAdapter.btnOK = btnRegularsPossibleListOk;

                                lstRegularsPossibleListEvents.setAdapter(regularPossibleArrayItemAdapter);

                                    viewRegularsPossibleListSwipeContainer.setRefreshing(false);
                                    AppData.getInstance().regularsPossibleList.clear();

                                    AppData.getInstance().regularsPossibleList.addAll(list);
                                }
                                // Each response, success or failure, reloads the regulars list.
                                fetchRegulars();
                            }
                        });
                        }
                    }
            }
            catch (Exception ex) {
                ExceptionHelper.handleException(getContext(), ex);
            }
        });

        // Cancel reloads the regulars only when the main list was hidden, then swaps the two
        // panels back.
        btnRegularsPossibleListCancel.setOnClickListener(v -> {

            if (viewRegularsList.getVisibility() == View.GONE) {
                fetchRegulars();
                viewRegularsList.setVisibility(View.VISIBLE);
            }

            if (viewRegularsPossibleList.getVisibility() == View.VISIBLE) {
                viewRegularsPossibleList.setVisibility(View.GONE);
            }

        });
    }

    /**
     * With the detail-segue flag on, no request is sent; the notify action sheet opens at once
     * with the schedule comments and contact number, each defaulting to empty text.
     */
    public void RegularUpdate(VisitorArrayItem visitorItem) {
        if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
            String comments = visitorItem.VisitorSchedule != null && visitorItem.VisitorSchedule.Comments != null ? visitorItem.VisitorSchedule.Comments : "";
            String phone = visitorItem.ContactNumber != null ? visitorItem.ContactNumber : "";

            notifyRegular(comments, phone);
        } else {
            // The loading view stays visible until fetchRegulars, called in the finally block
            // below, gets its response.
            showLoading();

            // Left empty when the row has no schedule, so the request then carries only the URL
            // parameters.
            Map<String, Object> postData = new HashMap<>();

            if (visitorItem.VisitorSchedule != null) {
                postData.put("VisitorScheduleGuid", visitorItem.VisitorSchedule.VisitorScheduleGuid);
                // Repeat is sent as the OR of the seven day flags: only Wednesday set gives true,
                // and no day set gives false. The schedule's own Repeat field is not sent.
                postData.put("Repeat", visitorItem.VisitorSchedule.Monday | visitorItem.VisitorSchedule.Tuesday | visitorItem.VisitorSchedule.Wednesday | visitorItem.VisitorSchedule.Thursday | visitorItem.VisitorSchedule.Friday | visitorItem.VisitorSchedule.Saturday | visitorItem.VisitorSchedule.Sunday);
                // These keys come from string resources, so editing those strings changes the
                // field names sent to the server.
                postData.put(getString(R.string.after_hours), visitorItem.VisitorSchedule.AfterHours);
                postData.put(getString(R.string.monday), visitorItem.VisitorSchedule.Monday);
                postData.put(getString(R.string.tuesday), visitorItem.VisitorSchedule.Tuesday);
                postData.put(getString(R.string.wednesday), visitorItem.VisitorSchedule.Wednesday);
                postData.put(getString(R.string.thursday), visitorItem.VisitorSchedule.Thursday);
                postData.put(getString(R.string.friday), visitorItem.VisitorSchedule.Friday);
                postData.put(getString(R.string.saturday), visitorItem.VisitorSchedule.Saturday);
                postData.put(getString(R.string.sunday), visitorItem.VisitorSchedule.Sunday);
                postData.put(getString(R.string.startdate), visitorItem.VisitorSchedule.StartDate);
                postData.put(getString(R.string.enddate), visitorItem.VisitorSchedule.EndDate);
            }

            String comments = visitorItem.VisitorSchedule != null && visitorItem.VisitorSchedule.Comments != null ? visitorItem.VisitorSchedule.Comments : "";
            String phone = visitorItem.ContactNumber != null ? visitorItem.ContactNumber : "";

            // In the URL, {0} is the base URL, {1} the member number sent as ContactNumber, and
            // {2} the row's person identifier.
            HttpClientHelper.POST(MessageFormat.format("{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}", AppData.getInstance().getBaseUrl(), AppData.getInstance().getMemberNumber(), visitorItem.PersonIdentifier), postData, result -> {
                try {
                    // A null result, or one carrying an error, shows nothing here; the list is
                    // still reloaded in the finally block.
                    if (result != null) {
                        if (result.Error == null) {
                            JSONObject mobileResult = result.JSONObjectResult;

                            int returnCode = mobileResult.getInt("ReturnCode");

                            // A refused update shows the server's message instead of the notify
                            // prompt; 702 signs out, as in fetchRegulars.
                            if (returnCode != 200) {
                                AccessControlApplication.handleReturnCodeOperationResult(getActivity(), returnCode, getString(R.string.error), JSONHelper.getString(mobileResult, "Message"));
                            } else if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                                notifyRegular(comments, phone);
                            } else {
                                // After a 200, the SMS prompt appears only when the schedule has
                                // comments; with empty comments the update finishes without a
                                // prompt.
                                if (!(TextUtils.isEmpty(comments))) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(getString(R.string.notify_regular));
                                    builder.setMessage(getString(R.string.notify_regular_by_sms));
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            notifyRegular(comments, phone);
                                        }
                                    });
                                    builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
                                    });
                                    builder.show();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(getActivity(), ex);
                } finally {
                    // Runs after the response whatever its outcome, including exceptions above, so
                    // the list is reloaded after each update attempt.
                    fetchRegulars();
                }
            });
        }
    }

    /**
     * Posts the schedule guid as form data to RemoveSchedule; the caller's listener handles the
     * result, and the loading view stays up until a later fetchRegulars response.
     */
    public void RegularScheduleRemove(String scheduleGuid,APIHelper.OperationResultListener listener) {
        try {
            showLoading();

            String serviceURL = APIHelper.getBaseUrlWithPathString("Contacts/RemoveSchedule");

            final Map<String, String> postData = new HashMap<String, String>(); // Just form data name value pair

            postData.put("VisitorScheduleGuid", scheduleGuid);

            this.apiHelper.postFormDataOperationResult(serviceURL, postData,listener);
        } catch (Exception ex) {
            ExceptionHelper.handleException(getActivity(), ex);
        }
    }

    /**
     * Same pattern as RegularScheduleRemove, posting the person identifier to RemoveFavorite.
     */
    public void RegularRemove(String personIdentifier,APIHelper.OperationResultListener listener) {
        try {
            showLoading();

            String serviceURL = APIHelper.getBaseUrlWithPathString("Contacts/RemoveFavorite");

            final Map<String, String> postData = new HashMap<String, String>(); // Just form data name value pair

            postData.put("PersonIdentifier", personIdentifier);

            this.apiHelper.postFormDataOperationResult(serviceURL, postData,listener);

        } catch (Exception ex) {
            ExceptionHelper.handleException(getActivity(), ex);
        }
    }

    /**
     * This adds a visitor to the regulars list
     *
     * @return always false
     */
    public boolean RegularsAdd(String personIdentifier,APIHelper.OperationResultListener listener) {
        // Posts the person identifier to AddFavorite; the outcome arrives only through the
        // listener.
        try {
            showLoading();

            String serviceURL = APIHelper.getBaseUrlWithPathString("Contacts/AddFavorite");

            final Map<String, String> postData = new HashMap<String, String>(); // Just form data name value pair

            postData.put("PersonIdentifier", personIdentifier);

            this.apiHelper.postFormDataOperationResult(serviceURL, postData,listener);

        } catch (Exception ex) {
            ExceptionHelper.handleException(getActivity(), ex);
        }

        return false;
    }

    /**
     * This shows an alert when there are no possible favourite visitors.
     */
    private void ShowNoRegularsPossible() {
        // Pressing OK runs the Cancel button's handler, which closes the empty panel and returns
        // to the regulars list.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.no_previous_visitors));
        builder.setCancelable(true);

        builder.setPositiveButton(
                getString(R.string.ok_string),
                (dialog, id) -> {
                    btnRegularsPossibleListCancel.callOnClick();
                    dialog.cancel();
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * This fetches the list of possible regulars.
     *
     */
    public void fetchRegularsPossible() {
        try {
            viewRegularsPossibleListSwipeContainer.setRefreshing(true);

            // The request carries no form fields.
            final Map<String, String> postData = null;

            HttpClientHelper.volleyPOSTFormData(APIHelper.getBaseUrlWithPathString("Contacts/PossibleFavorites"), postData, result -> {
                try {
                    // A result with no array leaves the previous list and adapter untouched.
                    if (result.Error == null) {
                        // got response
                        if (result.JSONArrayResult != null) {
                            // Rebuild the list from the response.
                            AppData.getInstance().regularsPossibleList.clear();

                            // A malformed row is reported and skipped, and the remaining rows are
                            // still parsed.
                            for (int i = 0; i < result.JSONArrayResult.length(); ++i) {
                                try {
                                    JSONObject notification = (JSONObject) result.JSONArrayResult.get(i);

                                    RegularPossibleArrayItem visitor = new RegularPossibleArrayItem();

                                    visitor.VisitorName = JSONHelper.getString(notification, "VisitorName");
                                    visitor.PersonIdentifier = JSONHelper.getString(notification, "PersonIdentifier");

                                    AppData.getInstance().regularsPossibleList.add(visitor);
                                    if (DBG_ROW) {
                                        AppData.getInstance().regularsPossibleList.add(visitor);
                                        AppData.getInstance().regularsPossibleList.add(visitor);
                                        AppData.getInstance().regularsPossibleList.add(visitor);
                                        AppData.getInstance().regularsPossibleList.add(visitor);
                                        AppData.getInstance().regularsPossibleList.add(visitor);
                                    }
                                } catch (Exception ex) {
                                    ExceptionHelper.handleException(_activity, ex);
                                }
                            }

                            // A fresh adapter is built over the refilled shared list on each
                            // successful fetch and given the OK button.
                            regularPossibleArrayItemAdapter = new RegularPossibleArrayItemAdapter(getActivity(),
                                    R.layout.regularpossible_array_item,
                                    AppData.getInstance().regularsPossibleList);

                            regularPossibleArrayItemAdapter.btnOK = btnRegularsPossibleListOk;

                            lstRegularsPossibleListEvents.setAdapter(regularPossibleArrayItemAdapter);

                            // An empty response shows the no-previous-visitors alert, whose OK
                            // button closes the panel.
                            if (AppData.getInstance().regularsPossibleList.size() <= 0) {
                                ShowNoRegularsPossible();
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(getActivity(),result.Error);

                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(getActivity(), ex);
                }
            });
        } catch (Exception ex) {
            ExceptionHelper.handleException(getActivity(), ex);
        } finally {
            // Just safety to ensure that the refresher is disabled.
            viewRegularsPossibleListSwipeContainer.setRefreshing(false);
        }
    }

    /**
     * This fetches the list of regulars.
     */
    public void fetchRegulars() {
        try
        {

            // Each fetch leaves edit mode, so a reload after a delete returns the buttons to Add
            // and Edit.
            viewRegularsSwipeContainer.setRefreshing(true);
            isDeleteMode = false;
            updateForDeleteMode();

            showLoading();
            final Map<String, String> postData = null;

            // The response replaces regularsList and builds a new adapter; a non-array response is
            // read as a status object with ReturnCode and Message.
            HttpClientHelper.volleyPOSTFormData(APIHelper.getBaseUrlWithPathString("Contacts/FavoriteVisitors"), postData, result -> {
                try {
                    // Hidden first, so every outcome handled below clears the loading view.
                    hideLoading();
                    if (result.Error == null) {
                        // got response
                        if (result.JSONArrayResult != null) {
                            // Rebuild the list from the response.
                            AppData.getInstance().regularsList.clear();

                            for (int i = 0; i < result.JSONArrayResult.length(); ++i) {
                                try {
                                    JSONObject notification = (JSONObject) result.JSONArrayResult.get(i);

                                    VisitorArrayItem visitor = new VisitorArrayItem();

                                    visitor.VisitorName = JSONHelper.getString(notification, "VisitorName");
                                    visitor.PersonIdentifier = JSONHelper.getString(notification, "PersonIdentifier");
                                    visitor.ContactNumber = JSONHelper.getString(notification, "ContactNumber");

                                    // A schedule that fails to parse is reported and left null;
                                    // the visitor is still added, as a row without a schedule.
                                    try {
                                        if (!notification.isNull("Schedule")) {
                                            JSONObject scheduleJSON = notification.getJSONObject("Schedule");
                                            VisitorSchedule schedule = new VisitorSchedule();
                                            schedule.VisitorScheduleGuid = JSONHelper.getString(scheduleJSON, "VisitorScheduleGuid");
                                            schedule.VisitorName = JSONHelper.getString(scheduleJSON, "VisitorName");
                                            schedule.StartDate = JSONHelper.getDate(scheduleJSON, "StartDate");
                                            schedule.EndDate = JSONHelper.getDate(scheduleJSON, "EndDate");
                                            schedule.Repeat = scheduleJSON.getBoolean("Repeat");
                                            schedule.AfterHours = scheduleJSON.getBoolean("AfterHours");
                                            schedule.Monday = scheduleJSON.getBoolean("Monday");
                                            schedule.Tuesday = scheduleJSON.getBoolean("Tuesday");
                                            schedule.Wednesday = scheduleJSON.getBoolean("Wednesday");
                                            schedule.Thursday = scheduleJSON.getBoolean("Thursday");
                                            schedule.Friday = scheduleJSON.getBoolean("Friday");
                                            schedule.Saturday = scheduleJSON.getBoolean("Saturday");
                                            schedule.Sunday = scheduleJSON.getBoolean("Sunday");
                                            schedule.Comments = JSONHelper.getString(scheduleJSON, "Comments");
                                            // Comma-separated strings become lists: a missing or
                                            // empty value gives an empty list, and "A,B" gives [A,
                                            // B].
                                            schedule.Purposes = new ArrayList<>(Arrays.asList(TextUtils.split(scheduleJSON.optString("PurposeOfVisit",""), ",")));
                                            schedule.Amenities = new ArrayList<>(Arrays.asList(TextUtils.split(scheduleJSON.optString("Amenities",""), ",")));
                                            schedule.PIN = JSONHelper.getString(scheduleJSON, "PIN");
                                            schedule.VehicleRegNo = JSONHelper.getString(scheduleJSON, "VehicleRegNo");
                                            schedule.VehicleMake = JSONHelper.getString(scheduleJSON, "VehicleMake");

                                            // Approved may come back null. The day flags above are
                                            // read with getBoolean, which throws when a key is
                                            // absent, and that drops the whole schedule through
                                            // the catch below.
                                            schedule.Approved = JSONHelper.getNullableBoolean(scheduleJSON,"Approved");

                                            visitor.VisitorSchedule = schedule;
                                        }
                                    } catch (Exception ex) {
                                        ExceptionHelper.handleException(_activity, ex);
                                    }

                                    AppData.getInstance().regularsList.add(visitor);
                                    if (DBG_ROW) {
                                        AppData.getInstance().regularsList.add(visitor);
                                        AppData.getInstance().regularsList.add(visitor);
                                        AppData.getInstance().regularsList.add(visitor);
                                        AppData.getInstance().regularsList.add(visitor);
                                        AppData.getInstance().regularsList.add(visitor);
                                    }
                                } catch (Exception ex) {
                                    ExceptionHelper.handleException(_activity, ex);

                                }
                            }
                            // The adapter wraps the shared regularsList, which
                            // deleteVisitorsPressed and the click handlers read rows from.
                            mVisitorAdapter = new VisitorArrayItemAdapter(getActivity(),
                                    R.layout.visitor_array_item,
                                    AppData.getInstance().regularsList);


                            lstRegularsEvents.setAdapter(mVisitorAdapter);

                        } else {
                            JSONObject mobileResult = result.JSONObjectResult;
                            if (mobileResult != null && mobileResult.has("ReturnCode")) {
                                int returnCode = mobileResult.getInt("ReturnCode");
                                String message = JSONHelper.getString(mobileResult, "Message");
                                // The message is logged and recorded for any ReturnCode, not only
                                // 702.
                                Crashlytics.getInstance().log(Log.DEBUG, "VisitorFragment", "702 > : " + message);
                                Crashlytics.getInstance().recordException(new Exception("702 > : " + message));

                                // A 702 shows the message and, on OK, signs the application out if
                                // the fragment is still attached; any other code shows a plain
                                // error dialog.
                                if (returnCode == 702) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                    builder.setTitle(getString(R.string.error));
                                    builder.setMessage(message);
                                    builder.setPositiveButton(
                                            getString(R.string.ok_string),
                                            (dialog, id) -> Optional.ofNullable(getActivity())
                                                .map(Activity::getApplication)
                                                .executeIfPresent(application -> ((AccessControlApplication)application)
                                                        .signOut()));
                                    builder.show();
                                } else
                                    DialogHelper.showAlertDialog(getActivity(), getString(R.string.error), message);

                            } else {
                                // A status object without a ReturnCode is treated as a lost
                                // connection.
                                DialogHelper.showInternetDisconnected(getActivity());
                            }
                        }

                    } else {
                        // Unknown-host and refused-connection errors show the offline dialog;
                        // other errors go to the generic handler.
                        if((result.Error instanceof UnknownHostException) || (result.Error instanceof HttpHostConnectException)) {
                            DialogHelper.showInternetDisconnected(getActivity());
                        } else {
                            ExceptionHelper.handleException(getActivity(),result.Error);
                        }
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(getActivity(), ex);
                } finally {
                    // Stops the spinner on every path through the response handler.
                    viewRegularsSwipeContainer.setRefreshing(false);
                }
            });
        } catch (Exception ex) {
            ExceptionHelper.handleException(getActivity(), ex);
        }
    }

    @Override
    public void refreshFeatures()
    {
        // Called back by MainActivity; only a disabled regulars feature triggers anything here.
        if(!AppData.getInstance().getMobileAppRegulars())
        {
            showRegularsDisabledAlert();
        }
    }

    private void showRegularsDisabledAlert()
    {
        // Returns while an earlier alert is still open, so only one is shown at a time.
        if(isRegularsDisabledAlertShowing) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.regulars_not_activated));
        builder.setMessage(getString(R.string.regulars_not_activated_message));
        // Not cancelable, so the user must press OK, which finishes the hosting activity.
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.ok),
                (dialog, id) -> {
                    isRegularsDisabledAlertShowing = false;
                    if(_activity != null) {
                        _activity.finish();
                    }
                });

        AlertDialog regularAlertDialog = builder.create();
        isRegularsDisabledAlertShowing = true;
        regularAlertDialog.show();
    }

    /**
     * Opens the message-type action sheet for the given number and comments through the activity's
     * fragment manager; nothing happens once the fragment is detached.
     */
    final void notifyRegular(String comments, String phoneNo) {
        if (getActivity() != null) {
            ActionDialogHelper.showMessageTypeActionSheet(
                    getActivity().getSupportFragmentManager(), phoneNo, comments);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the ButterKnife bindings made in onCreateView; unbinder is still null if
        // onCreateView failed before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
