/*
 * Shows booking pins from a live Realm collection as RecyclerView rows, and handles the row
 * actions. onCreateViewHolder inflates a row and onBindViewHolder fills it from a detached copy of
 * the pin. Each row shows the visitor's name, phone and booking time, an optional date range and
 * symptom label, and a PIN badge colored by status. Tapping a row opens an action sheet to cancel
 * the pin, message the visitor or call them. Cancelling marks the Realm record for deletion and
 * asks AppData to delete the case. The mark is reverted on a server error, and the outcome goes to
 * the OnDeleteListener set through setOnDelete.
 */
package com.galvanix.accesscontrol.modules.booking.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSMS;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogHelper;
import com.galvanix.accesscontrol.lib.ui.dialog.LookupItemDialogAction;
import com.galvanix.accesscontrol.lib.ui.dialog.LookupListeItemDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.adapters.LookUpItemAdapter;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BookingPinsAdapter extends RealmRecyclerViewAdapter<BookingPin, BookingPinsAdapter.ViewHolder> {

    private static final String TAG = "BookingAdapter";
    private boolean isFullscreen;
    /**
     * Held weakly so the adapter does not hold the activity itself. Every use goes through get(),
     * which returns null once the activity is collected.
     */
    WeakReference<Activity> activity;
    private View.OnClickListener onClick = null;

    /**
     * Shared by all rows for the date range text: abbreviated month, day, then 24-hour time.
     * ViewHolder.bind reaches it through the outer instance.
     */
    private SimpleDateFormat formatter;
    /**
     * Receives the outcome of each cancellation. While it is null, cancellation results are not
     * reported anywhere.
     */
    private BookingPinsAdapter.OnDeleteListener onDelete;

    public BookingPinsAdapter(Activity activity, OrderedRealmCollection<BookingPin> data) {
        // Passing true makes the adapter listen to the Realm collection and refresh rows when the
        // data changes.
        super(data, true);

        this.activity = new WeakReference<>(activity);
        this.isFullscreen = isFullscreen;
        formatter = new SimpleDateFormat("MMM-dd HH:mm");
    }

    @Override
    public BookingPinsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.booking_pin, viewGroup, false);
        BookingPinsAdapter.ViewHolder vh = new BookingPinsAdapter.ViewHolder(v);

        return vh;
    }

    /**
     * Needed for cancellation results to be reported, and for the delete mark to be reverted on
     * error.
     */
    public void setOnDelete(OnDeleteListener onDelete) {
        this.onDelete = onDelete;
    }

    /**
     * Cancels with an empty reason. It is used by the yes/no confirm dialog shown when no decline
     * reasons exist.
     */
    private void cancelPin(BookingPin pin) {
        cancelPin(pin, "");
    }

    private void cancelPin(BookingPin pin, String reason) {
        Realm realm = Realm.getDefaultInstance();
        if (realm != null) {
            // Marks the local record for deletion first, so the local data reflects the pending
            // delete while the server request runs.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    BookingPin pinRealm = realm.where(BookingPin.class).equalTo("CaseID", pin.getCaseID()).findFirst();
                    if (pinRealm != null) {
                        pinRealm.setMarkedForDelete(true);
                    }
                }
            });

            // The callback can run after this method has closed realm, so the error path opens and
            // closes its own instance.
            AppData.getInstance().deleteCase(pin.getCaseID(), reason, result -> {
                if (result != null) {
                    // Only a result carrying an Error reverts the mark. A null result, or a result
                    // without an Error, is reported to the listener as null.
                    if (result.Error != null) {
                        if (onDelete != null) {
                            Realm localRealm = Realm.getDefaultInstance();
                            // Clears the delete mark on the same record, looked up again by
                            // CaseID, then passes the error on.
                            localRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    BookingPin pinRealm = realm.where(BookingPin.class).equalTo("CaseID", pin.getCaseID()).findFirst();
                                    if (pinRealm != null) {
                                        pinRealm.setMarkedForDelete(false);
                                    }
                                }
                            });
                            localRealm.close();
                            onDelete.onDelete(result.Error);
                        }

                    } else {
                        if (onDelete != null) {
                            onDelete.onDelete(null);
                        }
                    }
                } else {
                    if (onDelete != null) {
                        onDelete.onDelete(null);
                    }
                }
            });
            // Closes the instance opened for the mark. The callback above does not use it.
            realm.close();
        } else {
            DialogHelper.showShortToast(activity.get(), "Unable to delete booking pin.");
        }
    }

    @Override
    public void onBindViewHolder(final BookingPinsAdapter.ViewHolder holder, int position) {
        // Opened only so the item can be copied out. It is closed at the end of the method on
        // every path.
        Realm realm = Realm.getDefaultInstance();
        BookingPin result = getItem(position);
        if (result != null) {
            // copyFromRealm yields a detached object, so the pin captured by the click lambdas
            // stays readable after this instance is closed and after the live record changes.
            final BookingPin pin = realm.copyFromRealm(result);
            if (pin != null) {
                try {
                    pin.getCaseID();
                    holder.bind(pin);

                    // Each bind replaces the row's click listener, so a recycled row acts on the
                    // pin it currently shows.
                    holder.setOnClick((view) -> {
                        // Ignores taps once the activity is gone or finishing.
                        if (!UIHelper.isFinishingOrNull(activity)) {

                            // The activity passed to the constructor must be a FragmentActivity
                            // for this cast to succeed. The lambda runs at tap time, outside the
                            // try around binding.
                            FragmentActivity fragmentActivity = (FragmentActivity) activity.get();
                            if (fragmentActivity.getSupportFragmentManager() != null) {
                                // 0: cancel the pin, 1: send a message, 2: call the visitor
                                ActionDialogHelper.showQuickBookRowSelectActionSheet(fragmentActivity.getSupportFragmentManager(), whichSelected -> {
                                        switch (whichSelected) {
                                            case 0:
                                                // Keeps only LookupItemContract entries, the type
                                                // LookUpItemAdapter takes.
                                                List<LookupItemContract> reasons = new ArrayList<>();
                                                for (IDisplayItem display : LookupItemRepository.LookUpCaseDeclinedReasonCodes()) {
                                                    if (display instanceof LookupItemContract) {
                                                        reasons.add((LookupItemContract) display);
                                                    }
                                                }

                                                String title = "Cancel Access Code: " + pin.getBookingPin();

                                                // With no decline reasons available, a plain yes/no
                                                // confirm is shown and the pin is cancelled with an
                                                // empty reason.
                                                if (reasons.size() == 0) {
                                                    new ActionDialog.Builder(fragmentActivity)
                                                            .setTitle(title)
                                                            .setMessage("Are you sure you want to Cancel the Access Code? Your Visitor will no longer be able to use this PIN")
                                                            .setDrawable(R.drawable.dialog_delete)
                                                            .setPrimaryAction(new ActionDialogButton("Yes", (fragment, dialogView) -> {
                                                                fragment.dismiss();
                                                                cancelPin(pin);
                                                            }))
                                                            .setSecondaryAction(new ActionDialogButton("No", (fragment, vi) -> fragment.dismiss()))
                                                            .create().show();
                                                } else {


                                                    LookUpItemAdapter adapter = new LookUpItemAdapter(fragmentActivity, reasons);


                                                    new LookupListeItemDialog.Builder(fragmentActivity)
                                                            .setTitle(title)
                                                            .setMessage("Are you sure you want to Cancel the Access Code? Your Visitor will no longer be able to use this PIN")
                                                            .setAdapter(adapter)
                                                            .setPrimaryAction(new LookupItemDialogAction("Cancel Pin", (fragment, dialogView, largeListValue, custom) -> {
                                                                // The reason sent is the chosen item's display text
                                                                // and the custom text joined by a space. For
                                                                // example, nothing chosen and custom "late" gives "
                                                                // late".
                                                                String reason = "";
                                                                if (largeListValue != null) {
                                                                    reason = largeListValue._display();
                                                                }

                                                                Log.d(TAG, "Cancel Pin - Reason: " + reason + " " + custom);


                                                                cancelPin(pin, reason + " " + custom);

                                                            }))
                                                            .build().show();
                                                }
                                                break;
                                            case 1:
                                                String phone = pin.getVisitorPhoneNumber();

                                                try {
                                                    // On BlackBerry the SMS is shared directly.
                                                    // Elsewhere the user first picks the message type
                                                    // from an action sheet.
                                                    if (BuildHelper.isBlackBerryOS()) {
                                                        throw ShareManager.shareVia(fragmentActivity, new ShareViaSMS(), phone, pin.getMessage());
                                                    } else {
                                                        ActionDialogHelper.showMessageTypeActionSheet(fragmentActivity.getSupportFragmentManager(),
                                                                phone, pin.getMessage());
                                                    }
                                                } catch (Throwable e) {
                                                    // Any failure while sharing is only logged, and the
                                                    // tap has no further effect.
                                                    Log.d(TAG, "Unable to Share: " + e.toString());
                                                }
                                                break;
                                            case 2:
                                                // Starts as the call intent. It is swapped for the
                                                // dial intent below when the app's SOS call
                                                // permission setting is off or the activity is gone.
                                                Intent intent = CallHelper.intentForPhoneNumber(pin.getVisitorPhoneNumber());
                                                try {
                                                    if (AppData.getInstance().getMobileAppSOSCallPermission() && activity.get() != null) {
                                                        // Without CALL_PHONE granted, a snackbar offers to
                                                        // request it and this tap ends without calling. The
                                                        // user has to tap the row again after granting.
                                                        if (ActivityCompat.checkSelfPermission(activity.get(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                            Snackbar.make(activity.get()
                                                                            .findViewById(android.R.id.content), activity.get().getString(R.string.canot_dial_without_permission),
                                                                    Snackbar.LENGTH_INDEFINITE)
                                                                    .setAction(activity.get().getString(R.string.ok_string), new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            ActivityCompat.requestPermissions(activity.get(), new String[]{Manifest.permission.CALL_PHONE}, MainActivity.REQUEST_CODE_PERMISSION_CALL);
                                                                        }
                                                                    }).show();
                                                            return;
                                                        }
                                                    } else {
                                                        intent = CallHelper.intentDialForPhoneNumber(pin.getVisitorPhoneNumber());
                                                    }
                                                    activity.get().startActivity(intent);
                                                } catch (Exception ex) {
                                                    // Failures starting the call are logged and recorded
                                                    // instead of crashing the tap handler.
                                                    Log.e(TAG, "Could not make call or possibly get permissions.", ex);
                                                    Crashlytics.getInstance().recordException(ex);
                                                }
                                                break;
                                        }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    // Errors while binding or wiring the row are logged and recorded instead of
                    // crashing the list.
                    Log.e(TAG, e.toString());
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }
        // Closes the instance on every path, including a null item or a failed bind.
        realm.close();

    }

    /**
     * Non-static, so bind can use the adapter's shared formatter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lblBookingsVisitorName)
        TextView tvBookingVisitorName;
        @BindView(R.id.lblBookingsTimeIcon)
        TextView icBookingTime;
        @BindView(R.id.lblBookingsPhoneNumberIcon)
        TextView icBookingPhoneNumber;
        @BindView(R.id.lblBookingsPhoneNumber)
        TextView tvBookingPhoneNumber;
        @BindView(R.id.lblBookingsTime)
        TextView tvBookingTime;
        @BindView(R.id.lblBookingsBookingPin)
        TextView tvBookingPin;
        @BindView(R.id.lnDateRange)
        LinearLayout lnDateRange;
        @BindView(R.id.lblBookingsRangeIcon)
        TextView icBookingsRangeIcon;
        @BindView(R.id.lblBookingsRange)
        TextView lblBookingsRange;

        @BindView(R.id.lnSymptom)
        LinearLayout lnSymptom;
        @BindView(R.id.lblBookingsSymptomIcon)
        TextView icBookingsSymptomIcon;
        @BindView(R.id.lblBookingsSymptom)
        TextView lblBookingsSymptom;


        /**
         * Row root. setOnClick attaches the listener here so the whole row responds to taps.
         */
        private View v;

        public ViewHolder(View v) {
            super(v);
            // Must run before the typeface calls below, which use the bound fields.
            ButterKnife.bind(this, v);
            this.v = v;
            // Icon labels take their typeface from AppData.getFontAwesome().
            icBookingPhoneNumber.setTypeface(AppData.getInstance().getFontAwesome());
            icBookingTime.setTypeface(AppData.getInstance().getFontAwesome());

        }

        /**
         * Rows are recycled, so each optional section sets its visibility on both branches and
         * leaves nothing from the previous pin.
         */
        public void bind(BookingPin pin) {
            try {
                tvBookingVisitorName.setText(pin.getVisitorName());
                tvBookingPhoneNumber.setText(pin.getVisitorPhoneNumber());
                // Only the time of day of the booking goes here. The start and end dates appear in
                // the optional range section below.
                tvBookingTime.setText(DateHelper.getTimeOnlyFormatter().format(pin.getBookingDateTime()));


                // The range appears only when both ends are set, as "<start> - <end>" in the
                // shared formatter's pattern. Otherwise the whole section is hidden.
                if (pin.getBookingStartDateTime() != null && pin.getBookingEndDateTime() != null) {
                    String range = formatter.format(pin.getBookingStartDateTime()) + " - " + formatter.format(pin.getBookingEndDateTime());
                    lnDateRange.setVisibility(View.VISIBLE);
                    icBookingsRangeIcon.setTypeface(AppData.getInstance().getFontAwesome());
                    lblBookingsRange.setText(range);
                } else {
                    lnDateRange.setVisibility(View.GONE);
                }

                if (!StringHelper.isNullOrEmpty(pin.getSymptom())) {
                    lnSymptom.setVisibility(View.VISIBLE);
                    icBookingsSymptomIcon.setTypeface(AppData.getInstance().getFontAwesome());


                    // Checked in order. An exact match in any case gives "Multi Use Per Person".
                    // Any other value containing lowercase "permanent" gives "Multi Use", so
                    // "permanent-daily" shows "Multi Use". Anything else is shown as stored.
                    if (pin.getSymptom().equalsIgnoreCase("permanent-personidentifier")) {
                        lblBookingsSymptom.setText("Multi Use Per Person");
                    } else if (pin.getSymptom().contains("permanent")) {
                        lblBookingsSymptom.setText("Multi Use");
                    } else {
                        lblBookingsSymptom.setText(pin.getSymptom());
                    }
                } else {
                    lnSymptom.setVisibility(View.GONE);
                }

                tvBookingPin.setText(pin.getBookingPin());
                // Resetting the background before mutate() gives this row its own drawable, so
                // setting its color does not tint other rows built from the same resource.
                tvBookingPin.setBackgroundResource(R.drawable.rounded_corners);
                GradientDrawable bgShape = (GradientDrawable) tvBookingPin.getBackground().mutate();

                // Redeemed, Approved and Exited, in any case, get a fixed green. Every other
                // status, including null, uses lightblue.
                if ("Redeemed".equalsIgnoreCase(pin.getStatusCode()) || "Approved".equalsIgnoreCase(pin.getStatusCode()) || "Exited".equalsIgnoreCase(pin.getStatusCode())) {
                    bgShape.setColor(Color.argb(255, 70, 135, 70));
                } else {
                    bgShape.setColor(tvBookingPin.getContext().getResources().getColor(R.color.lightblue));
                }

                // Hides both the phone text and its icon when there is no number. The else branch
                // restores them for recycled rows.
                if (StringHelper.isNullOrEmpty(pin.getVisitorPhoneNumber())) {
                    tvBookingPhoneNumber.setVisibility(View.GONE);
                    icBookingPhoneNumber.setVisibility(View.GONE);
                } else {
                    tvBookingPhoneNumber.setVisibility(View.VISIBLE);
                    icBookingPhoneNumber.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
                Log.e(TAG, e.toString());
            }
        }

        /**
         * Replaces any earlier listener on the row root.
         */
        public void setOnClick(View.OnClickListener onClick) {
            v.setOnClickListener(onClick);
        }
    }

    /**
     * Called with the server's error when a delete fails, or with null when the delete is reported
     * done.
     */
    public interface OnDeleteListener {
        void onDelete(Throwable throwable);
    }


}
