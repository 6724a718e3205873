/*
 * Shows the booking dashboard: a vertical list of booking channels, a horizontal strip of active
 * booking pins read live from Realm, a user manual button and pull-to-refresh. onCreate builds the
 * channel adapter and the Realm-backed pin adapter. onCreateView binds the views and attaches both
 * adapters. onResume sets visibility and calls fetchQuickBookings, which fetches pins from the
 * server, deletes the local pins and writes the new ones; the Realm change listener then redraws
 * the strip. Channel clicks can be gated by passcode authentication. Activity results go to every
 * channel first, then to the contact picker and keyguard handling here. A static context is shared
 * with the static download helper and is cleared in onDestroy.
 */
package com.galvanix.accesscontrol.modules.booking;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.annimon.stream.Optional;
import com.google.android.material.snackbar.Snackbar;
import com.onegravity.contactpicker.contact.Contact;
import com.onegravity.contactpicker.contact.ContactDescription;
import com.onegravity.contactpicker.contact.ContactSortOrder;
import com.onegravity.contactpicker.core.ContactPickerActivity;
import com.onegravity.contactpicker.picture.ContactPictureType;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingChannelAdapter;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingPinsAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.AdvancedBooking;
import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;
import com.galvanix.accesscontrol.modules.booking.channels.DeliveryAndCollectionBooking;
import com.galvanix.accesscontrol.modules.booking.channels.FutureBooking;
import com.galvanix.accesscontrol.modules.booking.channels.GroupBooking;
import com.galvanix.accesscontrol.modules.booking.channels.InviteViaContact;
import com.galvanix.accesscontrol.modules.booking.channels.InviteViaNumber;
import com.galvanix.accesscontrol.modules.booking.channels.PurposeOfVisitBooking;
import com.galvanix.accesscontrol.modules.booking.channels.RegularsBooking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.booking.lib.DividerItemDecoration;
import com.galvanix.accesscontrol.modules.booking.repositories.BookingRepository;
import com.galvanix.accesscontrol.modules.booking.repositories.RealmBookingDataSource;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.BookingException;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.ExpiredUserException;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.NetworkException;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.auth.managers.IAuthStrategy;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;

/**
 * Booking dashboard screen
 */

public class BookingsFragment extends Fragment {

    private static boolean DBG_ROW;
    /**
     * Used as the log tag and also as the value of the CurrentSelectedTab crash-report key set in
     * onResume.
     */
    public static final String TAG = "BookingsFragment";
    @BindView(R.id.rv_booking_channels)
    public RecyclerView rvBookingChannels;
    @BindView(R.id.rv_active_pins)
    public RecyclerView rvActivePins;
    @BindView(R.id.tv_file)
    public Button tvUserManual;
    @BindView(R.id.txViewAll)
    public Button tvViewAll;
    @BindView(R.id.txViewContainer)
    public ConstraintLayout txViewContainer;
    @BindView(R.id.viewBookingsSwipeContainer)
    public SwipeRefreshLayout viewBookingsSwipeContainer;
    @BindView(R.id.lContainer)
    CoordinatorLayout lContainer;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    /**
     * When true, onActivityResult ignores the bundled contact picker result entirely, so no name
     * or number is stored.
     */
    public boolean isGroupBooking = false;
    /**
     * Assigned in onCreateView; held weakly so whoever reads it does not keep the fragment alive.
     */
    public WeakReference<Fragment> _this;
    /**
     * Static and replaced on every downloadFileFromURL call, so only the most recently started
     * download is referenced.
     */
    static DownloadHelper.PDFDownloadTask downloadTask;
    /**
     * Assigned in onCreateView from getActivity(), so it is null until the view exists; the
     * channel click listener checks it, and getWeakContentView and getWeakContext rely on it being
     * set.
     */
    FragmentActivity activity;
    /**
     * Root view returned from onCreateView; onRequestPermissionsResult looks up the snackbar
     * anchor inside it.
     */
    private View _view = null;
    private BookingPinsAdapter mBookingPinsAdapter;
    private BookingChannelAdapter mBookingChannelAdapter;
    /**
     * Last clicked channel, stored before authentication so that a successful keyguard result in
     * onActivityResult can resume it.
     */
    private BookingChannel mActive;
    private Realm realm;
    /**
     * Live Realm results of pins not marked for delete, newest BookingDateTime first; the pin
     * adapter and the change listener both observe this same object.
     */
    private RealmResults<BookingPin> pins;
    private Unbinder unbinder;
    /**
     * Static so the static downloadFileFromURL can reach a context; set in onCreateView and
     * cleared in onDestroy only while it still equals this fragment's activity.
     */
    private static Context _context;
    private CompositeDisposable mDisposable;
    /**
     * The refresh currently in flight; fetchQuickBookings disposes the previous one before
     * subscribing a new one, so at most one refresh is active.
     */
    private Disposable mRefreshRequest;

    /**
     * Replaces the container with the full pin list and adds a back stack entry, so Back returns
     * here. This needs the manager passed to the one-argument constructor; with the no-argument
     * constructor fm is null and the tap does nothing. An IllegalStateException from committing is
     * swallowed, so the tap is simply ignored.
     */
    @OnClick(R.id.txViewAll)
    public void onViewAll() {
        try {
            if (!UIHelper.isFinishingOrNull(getActivity()) && fm != null && fm.get() != null) {
                FragmentTransaction fragmentTransaction = fm.get().beginTransaction();
                fragmentTransaction.replace(R.id.container, new BookingPinsFragment(fm.get()), "BookingPinsFragment").addToBackStack("BookingPinsFragment");
                fragmentTransaction.commit();
            }
        } catch (IllegalStateException ex) {
        }
    }

    /**
     * Looks up the content view on activity, which is only set once onCreateView has run.
     */
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<>(activity.findViewById(android.R.id.content));
    }

    /**
     * Wraps activity weakly; used for the select-one-contact dialog in onActivityResult.
     */
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<>(activity);
    }

    /**
     * Held weakly so the fragment does not keep the manager alive; stays null when the no-argument
     * constructor is used.
     */
    private WeakReference<FragmentManager> fm;

    /**
     * Leaves fm null, which turns the View All tap into a no-op.
     */
    public BookingsFragment() {
    }

    public BookingsFragment(FragmentManager fm) {
        this.fm = new WeakReference<>(fm);
    }

    /**
     * Registers channels in a fixed sequence: invite via contact, invite via number, future,
     * delivery and collection, one channel per purpose of visit, then group, regulars and
     * advanced. It then opens Realm and builds the pin adapter. Any exception stops the remaining
     * setup and is only recorded and logged, so later channels or the pin adapter can be missing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // initialize booking channel adapter and register channels
            mBookingChannelAdapter = new BookingChannelAdapter(getActivity());
            // The invite-via-number channel reports its result through fetchQuickBookings, so a
            // newly created pin is pulled from the server right away.
            mBookingChannelAdapter.register(new InviteViaContact(this))
                    .register(new InviteViaNumber(this).setOnResultListener(this::fetchQuickBookings))
                    .register(new FutureBooking(this))
                    .register(new DeliveryAndCollectionBooking(this));

            // register purpose of booking channels
            List<IDisplayItem> purposes = LookupItemRepository.getPurposesOfVisit();
            // Each purpose item is cast to LookupItemContract; an item of another type throws
            // ClassCastException, which the outer catch handles, and this skips every later
            // registration as well as the pin setup.
            for (IDisplayItem purposeOfVisit : purposes) {
                LookupItemContract item = (LookupItemContract) purposeOfVisit;

                // description stays empty unless the tag info has a title
                String description = "";
                if (item.getTagInfo() != null && !StringHelper.isNullOrEmpty(item.getTagInfo().title))
                    description = item.getTagInfo().title;

                // Debug log; the name and description are concatenated with no separator between
                // them.
                Log.d(TAG, "Channel: " + item.realmGet$Name() + "Channel Description: " + description);
                // Passes the lookup code, display name and derived description to the new
                // purpose-of-visit channel; an item with no tag title gets an empty description.
                mBookingChannelAdapter.register(new PurposeOfVisitBooking(this).setPurposeOfBooking(item.realmGet$Code(), item.realmGet$Name(), description));

            }
            mBookingChannelAdapter.register(new GroupBooking(this)) // group booking
                    .register(new RegularsBooking(this))
                    .register(new AdvancedBooking(this)); // advanced booking channel
            // Stores the channel as mActive first, so the keyguard path in onActivityResult can
            // resume it even though the callback here is asynchronous.
            mBookingChannelAdapter.setOnClickListener((channel, holder) -> {
                // booking item click event
                mActive = channel;
                try {
                    if (activity != null) {
                        // With the passcode switch on, the channel runs only after authentication
                        // succeeds; with it off, the channel runs immediately.
                        if (AppData.getInstance().getPasscodeSwitch()) {
                            // Initialize authentication flow
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // Authentication errors are ignored, and a failed authentication
                                // leaves the channel unopened; only success continues.
                                AuthHelper.launchAuthenticationProcess(BookingsFragment.this, new AuthHelper.AuthenticationCallbacks() {
                                    @Override
                                    public void onAuthenticationError(Exception e) {

                                    }

                                    @Override
                                    public void onAuthenticationComplete(boolean success) {
                                        // on success, continue with the selected booking channel
                                        if (success)
                                            channel.onClick(holder.getViewAnchor());
                                    }
                                });
                            }
                        } else { // no authentication required
                            channel.onClick(holder.getViewAnchor());
                        }
                    }
                } catch (Exception e) {
                    // Click failures are recorded and logged, and nothing is shown to the user.
                    Crashlytics.getInstance().recordException(e);
                    Log.e("BookingChannel", e.toString());
                }
            });

            // initialize booking pins adapter and register event changes
            realm = RealmController.getInstance().getDefaultInstance(false);
            mDisposable = new CompositeDisposable();
            if (realm != null) {
                // Excludes pins flagged isMarkedForDelete, so pins awaiting deletion never appear
                // in the strip.
                pins = realm.where(BookingPin.class).equalTo("isMarkedForDelete", false).findAll();
                // sort returns new results, and the change listener is attached to these sorted
                // results so it follows what the adapter shows.
                pins = pins.sort("BookingDateTime", Sort.DESCENDING);
                // Fires after each Realm write, including the delete-then-update done by
                // fetchQuickBookings; the rvActivePins check skips redraws while no view is bound.
                pins.addChangeListener((results, changeSet) -> {
                    if (rvActivePins != null) {
                        updateViewPins();
                        updateToolbar();
                    }
                });
                mBookingPinsAdapter = new BookingPinsAdapter(getActivity(), pins);
                // A failed cancel shows a retry snackbar on the UI thread, because the callback
                // can arrive off it; a successful cancel refreshes pins from the server.
                mBookingPinsAdapter.setOnDelete(error -> {
                    if (error != null) {
                        getActivity().runOnUiThread(() -> {
                            Utils.showSnackbar(getContext(), lContainer, "Unable to Cancel Pin. Please retry", Snackbar.LENGTH_LONG);
                        });
                    } else {
                        fetchQuickBookings();
                    }
                });

            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, e.toString());
        }
    }

    /**
     * With no container it falls back to the base implementation and binds nothing. Otherwise it
     * inflates the layout, binds views, stores the activity and context, attaches adapters and
     * sets the initial visibility. Errors go to ExceptionHelper, and the view, possibly only
     * partly set up, is still returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (container == null) {
                _view = super.onCreateView(inflater, container, savedInstanceState);
            } else {
                _view = inflater.inflate(R.layout.bookings, container, false);
            }

            if (_view != null) {

                // Binding must happen before any bound field is touched below; the unbinder is
                // released in onDestroy.
                unbinder = ButterKnife.bind(this, _view);
                // Sets the instance activity and the static _context together from the same
                // getActivity() call.
                _context = activity = getActivity();
                _this = new WeakReference<>(this);

                // initialize booking channel recycler view adapter
                rvBookingChannels.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvBookingChannels.setAdapter(mBookingChannelAdapter);
                // The divider drawable is applied between channel rows.
                rvBookingChannels.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.booking_channel_divider));

                // initialize booking pin recycler view
                if (mBookingPinsAdapter != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    rvActivePins.setLayoutManager(layoutManager);
                    rvActivePins.setAdapter(mBookingPinsAdapter);
                    rvActivePins.setItemAnimator(null);
                }

                // show view all based on active bookings
                if (pins.size() > 0) {
                    txViewContainer.setVisibility(View.VISIBLE);
                    rvActivePins.setVisibility(View.VISIBLE);
                } else {
                    txViewContainer.setVisibility(View.GONE);
                    rvActivePins.setVisibility(View.GONE);
                }

                // The refresh spinner cycles white, light blue, white, light blue.
                viewBookingsSwipeContainer.setColorSchemeColors(getResources().getColor(R.color.white), getResources().getColor(R.color.lightblue), getResources().getColor(R.color.white), getResources().getColor(R.color.lightblue));
                // A pull-to-refresh runs the same server fetch as onResume.
                viewBookingsSwipeContainer.setOnRefreshListener(this::fetchQuickBookings);
                Utils.setBanner(getActivity(), ivBanner);
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(activity, e);
        }

        return _view;
    }

    /**
     * Closes Realm, which ends the live pins results. It then unbinds views, so later callbacks
     * see null view fields, and disposes both subscription holders.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (realm != null)
            realm.close();

        if (unbinder != null)
            unbinder.unbind();

        // Cleans up subscriptions collected in mDisposable. mRefreshRequest is held separately
        // from it and is disposed here as well.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        if (mRefreshRequest != null && !mRefreshRequest.isDisposed())
            mRefreshRequest.dispose();

        // Clears the static only when it still belongs to this fragment, so a newer fragment that
        // already replaced it keeps its own value.
        if (_context == activity)
            _context = null;
    }

    /**
     * Starts a PDF download using the static _context, so it depends on onCreateView having set it
     * and onDestroy not having cleared it.
     */
    static void downloadFileFromURL(String URl, String fileName) {
        downloadTask = new DownloadHelper.PDFDownloadTask(_context);
        downloadTask.execute(URl, fileName);
    }

    /**
     * Order: pin strip visibility, user manual button, toolbar container (which depends on both),
     * then a server refresh whose Realm write redraws everything again.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
            Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", BookingsFragment.TAG);

            updateViewPins();
            updateUserManual();
            updateToolbar();
            fetchQuickBookings();
        } catch (Exception e) {
            ExceptionHelper.handleException(activity, e);
        }
    }

    /**
     * Tries the system picker first, restricted to phone entries, with results under
     * PICK_CONTACT_REQUEST. If starting it throws, for example when no app handles the intent, the
     * bundled picker opens instead, showing only contacts with phone numbers and mobile numbers as
     * descriptions, with results under PICK_CONTACT_PICKER_REQUEST.
     */
    public void showContactPicker() {
        try {

            // Pick a contact through the system contacts app
            Intent contactSelectionIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Restrict the selection to phone numbers
            contactSelectionIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(contactSelectionIntent, BookingHelper.PICK_CONTACT_REQUEST);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            // Fall back to the bundled contact picker
            startActivityForResult(new Intent(activity, ContactPickerActivity.class)
                        .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                        .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                        .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                        .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name())
                        .putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true),
                BookingHelper.PICK_CONTACT_PICKER_REQUEST);

        }
    }

    /**
     * Only the contacts permission request is handled. On grant it shows a confirmation, then
     * opens the picker whether or not the confirmation worked; on denial it only logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String [] permissions, int[] grantResults){
        switch(requestCode){
            case MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS: // contacts permission request
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, getString(R.string.access_contacts_granted));
                    try {
                        if(_view != null) {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[BookingsFragment] On Permission Request");
                            // Snackbar.make throws IllegalArgumentException when it finds no
                            // suitable parent, which the next catch turns into a long toast.
                            Snackbar.make(_view.findViewById(R.id.viewBookingsSwipeContainer), R.string.contacts_now_opened, Snackbar.LENGTH_LONG).show();
                        }
                    } catch (IllegalArgumentException illegalError) {
                        try{
                            // In case if content view is null show a longToast
                            DialogHelper.showLongToast(getActivity(), getString(R.string.contacts_now_opened));
                        }catch (Exception e0){
                            // Do nothing what else can be done, no context is available
                        }
                        Crashlytics.getInstance().recordException(illegalError);
                    }catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }

                    try{
                        // Runs after the confirmation, so the picker opens even when both the
                        // snackbar and the toast failed.
                        showContactPicker();
                    }catch (Exception ex) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, getString(R.string.contacts_not_opened) + ex.getMessage());
                        Crashlytics.getInstance().recordException(ex);
                    }
                }else{
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, getString(R.string.contacts_permission_denied));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the background flag before anything else. Every registered channel sees every result,
     * and then this fragment handles the two contact picker codes and the keyguard code. Any
     * Throwable, including a null data intent or cursor, goes to ExceptionHelper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // disable background warning
        OpenItemData.getInstance().setIsInBackground(false);

        try {
            super.onActivityResult(requestCode, resultCode, data);


            // Channels receive every request code, including the picker and keyguard codes handled
            // below.
            for(BookingChannel channel : mBookingChannelAdapter.getChannels()){
                channel.onActivityResult(getContext(), requestCode, resultCode, data);
            }

            // Resolve contact picker and passcode results
            ContentResolver cr = AccessControlApplication.getAppContext().getContentResolver();
            switch (requestCode) {
                case BookingHelper.PICK_CONTACT_REQUEST: // system contact picker
                    if (resultCode == Activity.RESULT_OK) {

                        // Get the uri of the selected contact
                        Uri contactUri = data.getData();
                        // Query the selected contact
                        Cursor cursor = cr.query(contactUri, null, null, null, null);
                        // A cursor with no rows leaves the stored name and number unchanged and
                        // shows nothing.
                        if (cursor.moveToFirst()) {
                            // Get display name and number
                            AppData.getInstance().selectedPersonName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            AppData.getInstance().setSelectedPhoneNumber(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                            // An empty number shows an alert instead of the PIN action sheet.
                            if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                DialogHelper.showAlertDialog(getActivity(), getString(R.string.no_phone_numbers_valid), getString(R.string.no_phone_number_message));
                            }
                            else {
                                if(getActivity() != null)
                                    ((MainActivity)getActivity()).getPINMessageAndShowActionSheet(AppData.getInstance().getSelectedPhoneNumber(),AppData.getInstance().selectedPersonName, AppData.getInstance().selectedCaseDate);

                            }
                        }
                        // Closed only after the row has been read; an exception earlier skips the
                        // close and is handled by the outer catch.
                        cursor.close();
                    }
                    break;
                case BookingHelper.PICK_CONTACT_PICKER_REQUEST: // bundled contact picker
                    // Skipped during group booking, so that flow leaves AppData unchanged.
                    if (resultCode == Activity.RESULT_OK && !isGroupBooking) {

                        List<Contact> contacts = (List<Contact>) data.getSerializableExtra("RESULT_CONTACT_DATA");

                        JSONArray selectedPhones = new JSONArray();

                        // Exactly one contact is accepted: selecting 0 or 3 shows the alert, and
                        // its button reopens the picker, while the return ends result handling
                        // here.
                        if (contacts.size() != 1) {
                            // exactly one contact has to be selected
                            DialogHelper.showAlertDialog(getWeakContext(), "", getString(R.string.select_one_contact), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    showContactPicker();
                                }
                            });
                            return;
                        }

                        // Because of the size check above, this loop runs exactly once.
                        for (Contact contact : contacts) {
                            // Define number phone
                            AppData.getInstance().selectedPersonName = contact.getDisplayName();
                            // Only the mobile-type number is read; a contact without one gets the
                            // no-valid-number alert.
                            AppData.getInstance().setSelectedPhoneNumber(contact.getPhone(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE));

                            if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                DialogHelper.showAlertDialog(getActivity(), getString(R.string.no_phone_numbers_valid), getString(R.string.no_phone_number_message));
                            }
                            else {
                                ((MainActivity)getActivity()).getPINMessageAndShowActionSheet(AppData.getInstance().getSelectedPhoneNumber(),AppData.getInstance().selectedPersonName, AppData.getInstance().selectedCaseDate);
                            }
                        }
                    }
                    break;
                // On success the passcode is marked as entered with "OK" and the remembered
                // channel is resumed with a null anchor view.
                case IAuthStrategy.REQUEST_CODE_AUTH_KEYGUARD: // on success mark the passcode as entered and resume the active channel
                    if (resultCode == Activity.RESULT_OK) {
                        OpenItemData.getInstance().setMobileAppPasscode("OK");
                        if (mActive != null)
                            mActive.onClick(null);
                    }
                    break;
            }

        } catch (Throwable ex) {
            ExceptionHelper.handleException(getActivity(), ex);
        }
    }

    /**
     * Captures the configured URL when called. A URL containing ".pdf" anywhere, for example
     * "guide.pdf?v=2", is downloaded; any other URL opens through ACTION_VIEW. With no URL
     * configured the button is hidden.
     */
    private void updateUserManual(){
        String url = AppData.getInstance().getMobileAppAndroidUserManual();
        if(tvUserManual != null && !StringHelper.isNullOrEmpty(url)){
            // show the user manual button
            tvUserManual.setVisibility(View.VISIBLE);

            // user manual click events
            tvUserManual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String userManualURL = url;
                    if (userManualURL.contains(".pdf")) {
                        String fileName = DownloadHelper.getFileNameFromURL(userManualURL);

                        // When the check returns false, no download starts and the user has to tap
                        // again after granting.
                        if (PermissionHelper.isPermissionGrantedAndRequest(_context, BookingsFragment.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            downloadFileFromURL(userManualURL, fileName);
                        }
                    } else {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
            });
        }else{
            // hide the button when no user manual is configured
            tvUserManual.setVisibility(View.GONE);
        }
    }

    /**
     * Based on the adapter's count: for example, 2 pins shows the strip and the View All button,
     * and 0 pins, or no adapter, hides both. The surrounding container is handled by
     * updateToolbar.
     */
    private void updateViewPins(){
        if(mBookingPinsAdapter != null && mBookingPinsAdapter.getItemCount() > 0) {
            Log.d(TAG, "Pins: " + mBookingPinsAdapter.getItemCount());
            // pins already there
            rvActivePins.setVisibility(View.VISIBLE);
            tvViewAll.setVisibility(View.VISIBLE);
        }else{
            rvActivePins.setVisibility(View.GONE);
            tvViewAll.setVisibility(View.GONE);
        }
    }

    /**
     * The container stays visible when either a manual URL is configured or pins exist: with no
     * URL and 2 pins it is visible, with no URL and 0 pins it is gone. Any exception is only
     * logged and leaves the visibility unchanged.
     */
    public void updateToolbar(){
        try {
            String url = AppData.getInstance().getMobileAppAndroidUserManual();
            if ( (tvUserManual != null && !StringHelper.isNullOrEmpty(url)) || (mBookingPinsAdapter.getItemCount() > 0) ) {
                // Visible when a user manual URL is configured or pins exist
                txViewContainer.setVisibility(View.VISIBLE);
            } else {
                txViewContainer.setVisibility(View.GONE);
            }
        } catch(Exception e) {
            Log.e(TAG, "Could not update user manual.", e);
        }
    }

    /**
     * An empty base URL signs the user out through the application, when the fragment still has an
     * activity, and the empty value is still returned so callers can stop.
     */
    protected String getBaseUrlWithSignout(){
        String baseUrl = AppData.getInstance().getBaseUrl();
        if(StringHelper.isNullOrEmpty(baseUrl)){
            Optional.ofNullable(getActivity())
                    .map(Activity::getApplication)
                    .executeIfPresent(application -> {
                        ((AccessControlApplication)application).signOut();
                    });
        }
        return baseUrl;
    }

    // fetch quick bookings (pins)
    public void fetchQuickBookings() {
        // Stops early with no spinner when sign-out was triggered. Otherwise it shows the spinner,
        // cancels any earlier refresh and starts a new one whose completion or error hides the
        // spinner.
        try {
            String baseUrl = getBaseUrlWithSignout();
            if (StringHelper.isNullOrEmpty(baseUrl)) {
                return;
            }

            BookingRepository repository = new BookingRepository();
            RealmBookingDataSource dataSource = new RealmBookingDataSource();
            viewBookingsSwipeContainer.setRefreshing(true);

            // Cancelling the earlier request means an older response can no longer overwrite the
            // pins of a newer one.
            if (mRefreshRequest != null && !mRefreshRequest.isDisposed())
                mRefreshRequest.dispose();

            // Fetches pins for the current member and then, in sequence, deletes the local pins
            // and writes the fetched ones; the delete must finish first so pins missing from the
            // response disappear. The Realm listener redraws the strip after the write.
            mRefreshRequest = repository.FetchBookingPins(dataSource, OpenItemData.getInstance().getMemberNumber(), BookingRepository.BookingSymptoms())
                    .flatMapCompletable(pins -> repository.DeletePins(dataSource).andThen(repository.UpdatePins(dataSource, pins)))
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            // View fields become null after unbinding in onDestroy, so a late
                            // result must not touch the spinner.
                            if(viewBookingsSwipeContainer != null){
                                viewBookingsSwipeContainer.setRefreshing(false);;
                            }
                        }

                        @Override
                        public void onError(Throwable error) {

                            // show detailed message
                            android.util.Log.e(TAG, error.toString());

                            if(viewBookingsSwipeContainer != null){
                                viewBookingsSwipeContainer.setRefreshing(false);;
                            }

                            // The first matching branch wins: booking errors and unknown errors
                            // show an alert with the message, timeouts show a snackbar, expired
                            // users get a support dialog, and network or no-connection errors show
                            // the disconnected dialog.
                            if (error instanceof BookingException) {
                                DialogHelper.showAlertDialog(getActivity(), getString(R.string.error), error.getMessage());
                            } else if (error instanceof TimeoutError) {
                                Utils.showSnackbar(BookingsFragment.this.getContext(), lContainer, "Request Timeout. Please Refresh.", Utils.Exception);
                            }  else if (error instanceof ExpiredUserException) {
                                com.galvanix.accesscontrol.utils.DialogHelper.showExpiredUserSupportDialog(getActivity(), error.getMessage(), getResources().getString(R.string.app_name));
                            }else if (error instanceof NetworkException || error instanceof NoConnectionError) {
                                DialogHelper.showInternetDisconnected(getActivity());
                            } else { // unhandled error
                                DialogHelper.showAlertDialog(getActivity(), getString(R.string.error), error.getMessage());
                            }
                        }
                    });

        } catch (Exception e) {
            ExceptionHelper.handleException(getActivity(), e);
        }
    }
}
