/*
 * Static helpers that start each way of choosing who a booking is for: the system contact picker
 * with a library picker as fallback, a typed phone-number dialog, a multi-select group contact
 * picker, and the prebook dialog. quickBooking chooses the route: when contractor or pedestrian
 * bookings are enabled it opens the prebook dialog carrying the PickMethod, otherwise goToAttract
 * opens a picker. The contact picker opens only once READ_CONTACTS has been granted. A typed
 * number is written into shared AppData state and then passed to the host MainActivity, while
 * picker results return to the fragment's onActivityResult under the request codes below. Group
 * size bounds come from a "min,max" setting.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.onegravity.contactpicker.contact.ContactDescription;
import com.onegravity.contactpicker.contact.ContactSortOrder;
import com.onegravity.contactpicker.core.ContactPickerActivity;
import com.onegravity.contactpicker.picture.ContactPictureType;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.PreBookingFragment;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.Calendar;

import org.json.JSONArray;

public class BookingHelper {
  /**
   * Implemented by a calling DialogFragment to hear that a typed number was handed to
   * MainActivity, and passed through to PreBookingFragment by showPrebookDialog.
   */
  public interface OnResultListener {
    void  onResult();
  }

  /**
   * Defaults returned by getMinimumGroupSize and getMaximumGroupSize when the setting does not
   * split into exactly two parts.
   */
  private static final int minGroupBooking = 5;
  private static final int maxGroupBooking = 10;

  /**
   * In goToAttract, PhoneNumber opens the typed-number dialog and any other value opens the
   * contact picker; quickBooking also stores it in the prebook arguments under "PickMethod".
   */
  public enum PickMethod {
    AddressBook, PhoneNumber
  }

  /**
   * The fragment's onActivityResult uses these to tell the system picker (1), the group picker (2)
   * and the library fallback picker (3) apart.
   */
  public static final int PICK_CONTACT_REQUEST = 1;
  public static final int PICK_CONTACT_GROUP_REQUEST = 2;
  public static final int PICK_CONTACT_PICKER_REQUEST = 3;

  public static final String TAG = "BookingHelper";

  /**
   * Does nothing when the fragment or its activity is null, so the caller gets no result callback
   * in that case.
   */
  public static void showContactPicker(Fragment fragment) {
    if (fragment != null && fragment.getActivity() != null) {
      try {
        // Create an intent to "pick" the contact object
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // With this particular MIME type constraint, the list
        // contains all contacts with a phone number
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // If no app handles this pick intent, startActivityForResult throws; the result then
        // arrives under code 3 instead of 1, so the handler must read the library picker's result
        // format.
        fragment.startActivityForResult(intent, PICK_CONTACT_REQUEST);
      } catch (Exception e) {
        // If the system picker can't be started, fall back to a third party library.
        Crashlytics.getInstance().recordException(e);

        // Same option set as groupBooking; only the request code distinguishes a single pick from
        // a group pick.
        Intent intent = new Intent(fragment.getActivity(), ContactPickerActivity.class)
            .putExtra(ContactPickerActivity.EXTRA_CONTACT_BADGE_TYPE,
                ContactPictureType.ROUND.name())
            .putExtra(ContactPickerActivity.EXTRA_SHOW_CHECK_ALL, true)
            .putExtra(ContactPickerActivity.EXTRA_CONTACT_DESCRIPTION,
                ContactDescription.ADDRESS.name())
            .putExtra(ContactPickerActivity.EXTRA_CONTACT_DESCRIPTION_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
            .putExtra(ContactPickerActivity.EXTRA_CONTACT_SORT_ORDER,
                ContactSortOrder.AUTOMATIC.name())
            .putExtra(ContactPickerActivity.EXTRA_ONLY_CONTACTS_WITH_PHONE, true);
        fragment.startActivityForResult(intent, PICK_CONTACT_PICKER_REQUEST);
      }
    }
  }

  /**
   * On entry it sets a placeholder name, stores the number and clears the case date in AppData
   * before MainActivity runs. If the activity is gone by then, AppData is still updated but
   * nothing is forwarded, notified or dismissed. Cancel does nothing.
   */
  public static void showPhoneNumberPicker(DialogFragment fragment) {
    showPhoneNumberPicker(fragment, new DialogHelper.NumberEnteredListener() {
      @Override
      public void numberEntered(String number) {
        AppData.getInstance().selectedPersonName = "Number Entered";

        // Save the phone number and name
        AppData.getInstance().setSelectedPhoneNumber(number);
        AppData.getInstance().selectedCaseDate = null;

        // Process it
        if (fragment.getActivity() != null) {
          ((MainActivity) fragment.getActivity()).getPINMessageAndShowActionSheet(
              AppData.getInstance().getSelectedPhoneNumber(),
              AppData.getInstance().selectedPersonName,
              AppData.getInstance().selectedCaseDate);

          if (fragment instanceof BookingHelper.OnResultListener) {
            ((BookingHelper.OnResultListener)fragment).onResult();
          }
          // Dismissed only after onResult, so the listener runs while the dialog is still
          // attached.
          fragment.dismiss();
        }
      }

      @Override
      public void cancel() {

      }
    });
  }

  /**
   * Shows the number-entry dialog titled with booking_cell_number; with a null fragment or
   * activity no dialog appears and the listener is never called.
   */
  public static void showPhoneNumberPicker(Fragment fragment, DialogHelper.NumberEnteredListener listener) {
    if (fragment != null && fragment.getActivity() != null) {
      DialogHelper.showEnterMobileNumberDialog(fragment.getActivity(),
          fragment.getString(R.string.booking_cell_number),
          listener);
    }
  }

  /**
   * A DialogFragment goes to the overload that also notifies OnResultListener and dismisses; a
   * plain fragment gets the same AppData writes and MainActivity call without either.
   */
  public static void showPhoneNumberPicker(Fragment fragment) {
    if (fragment instanceof DialogFragment) {
      showPhoneNumberPicker((DialogFragment)fragment);
    } else {
      showPhoneNumberPicker(fragment, new DialogHelper.NumberEnteredListener() {
        @Override
        public void numberEntered(String number) {
          AppData.getInstance().selectedPersonName = "Number Entered";

          // Save the phone number and name
          AppData.getInstance().setSelectedPhoneNumber(number);
          AppData.getInstance().selectedCaseDate = null;

          // Process it
          if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).getPINMessageAndShowActionSheet(
                AppData.getInstance().getSelectedPhoneNumber(),
                AppData.getInstance().selectedPersonName,
                AppData.getInstance().selectedCaseDate);
          }
        }

        @Override
        public void cancel() {

        }
      });
    }
  }

  /**
   * A null activity or one that is not a FragmentActivity fails the instanceof test, so nothing is
   * shown and the listener is never called.
   */
  public static void showPrebookDialog(Activity activity, Bundle args, BookingHelper.OnResultListener listener) {
    if (activity instanceof FragmentActivity) {
      FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
      if (fragmentManager != null) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        PreBookingFragment preBookingFragment = new PreBookingFragment(listener);
        preBookingFragment.setArguments(args);
        // show(transaction, tag) commits the transaction itself, so no separate commit is needed.
        preBookingFragment.show(fragmentTransaction, "BookingPrebook");
      }
    }
  }

  /**
   * Same as the overload above, but PreBookingFragment gets no result listener.
   */
  public static void showPrebookDialog(Activity activity, Bundle args) {
    if (activity instanceof FragmentActivity) {
      FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
      if (fragmentManager != null) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        PreBookingFragment preBookingFragment = new PreBookingFragment();
        preBookingFragment.setArguments(args);
        preBookingFragment.show(fragmentTransaction, "BookingPrebook");
      }
    }
  }

  public static void goToAttract(Fragment fragment, PickMethod pickMethod, View snackbarAnchor) {
    // Any failure while opening a picker is reported instead of crashing.
    try {
      if (fragment != null && fragment.getActivity() != null) {
        if (pickMethod == PickMethod.PhoneNumber) {
          showPhoneNumberPicker(fragment);
        } else {
          // When permission is missing, a snackbar is shown and false comes back; the picker does
          // not open in this call, so the user must choose again after granting.
          if (requestBookingPermissions(fragment, snackbarAnchor)) {
            try {
              showContactPicker(fragment);
            } catch (Exception e) {
              // The log line is the not_enable_contact_reading string followed directly by the
              // exception message; failures outside this block reach ExceptionHelper instead.
              Crashlytics.getInstance().log(Log.ERROR, TAG,
                  fragment.getString(R.string.not_enable_contact_reading)
                      + e.getMessage());
              Crashlytics.getInstance().recordException(e);
            }
          }
        }
      }
    } catch (Exception e) {
      ExceptionHelper.handleException(fragment.getContext(), e);
    }
  }

  /**
   * With a null listener the prebook dialog is opened without a callback, which the three-argument
   * overload relies on.
   */
  public static void quickBooking(Fragment fragment, PickMethod pickMethod, BookingHelper.OnResultListener listener, View snackbarAnchor) {
    if (AppData.getInstance().getMobileAppContractors()
        || AppData.getInstance().getMobileAppPedestrians()) {
      // Show the appropriate prebook dialog for Contractors and Pedestrians
      Bundle args = new Bundle();
      args.putSerializable("PickMethod", pickMethod);

      if (listener != null) {
        // getActivity may be null; showPrebookDialog then does nothing because instanceof
        // fails.
        BookingHelper.showPrebookDialog(fragment.getActivity(), args, listener);
      } else {
        BookingHelper.showPrebookDialog(fragment.getActivity(), args);
      }
    } else {
      // Show only the buttons for Visitors. Set the Selected quick booking to vistors
      // so it will show those buttons
      AppData.getInstance().selectedQuickBooking = R.id.btnBookingsVisitors;

      BookingHelper.goToAttract(fragment, pickMethod, snackbarAnchor);
    }
  }
  public static void quickBooking(Fragment fragment, PickMethod pickMethod, View snackbarAnchor) {
    quickBooking(fragment, pickMethod, null, snackbarAnchor);
  }
  /**
   * Months from Calendar are zero-based, which DatePickerDialog also expects: on 14 March the
   * picker opens with month 2. A null context shows nothing.
   */
  public static void showDatePicker(Context context, DatePickerDialog.OnDateSetListener listener) {
    if (context != null) {
      // Use the current date as the default date in the picker
      final Calendar c = Calendar.getInstance();
      int year = c.get(Calendar.YEAR);
      int month = c.get(Calendar.MONTH);
      int day = c.get(Calendar.DAY_OF_MONTH);

      // Create a new instance of DatePickerDialog and show it
      DatePickerDialog datePickerDialog = new DatePickerDialog(context, listener, year,
          month, day);
      datePickerDialog.show();
    }
  }

  /**
   * Returns true only when READ_CONTACTS is already granted and false for a null fragment or
   * activity. Otherwise it shows an indefinite snackbar whose OK action requests the permission
   * through the fragment, so the answer reaches the fragment's onRequestPermissionsResult.
   */
  public static boolean requestBookingPermissions(Fragment fragment, View snackbarAnchor) {
    if (fragment != null && fragment.getActivity() != null) {
      if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
        if (snackbarAnchor == null) {
          // Without an anchor the snackbar attaches to the activity's content root.
          snackbarAnchor = fragment.getActivity().findViewById(android.R.id.content);
        }

        Snackbar.make(snackbarAnchor, fragment.getString(R.string.contacts_permission),
            Snackbar.LENGTH_INDEFINITE).setAction("OK",
            view -> fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS)).show();
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * Always uses the library picker with check-all enabled, never the system picker, and the result
   * returns under code 2. Any exception is recorded and logged, and nothing opens.
   */
  public static void groupBooking(Fragment fragment, View snackbarAnchor) {
    try {
      if (fragment != null && fragment.getActivity() != null) {
        if (BookingHelper.requestBookingPermissions(fragment, snackbarAnchor)) {

          Intent intent = new Intent(fragment.getActivity(), ContactPickerActivity.class)
              .putExtra(ContactPickerActivity.EXTRA_CONTACT_BADGE_TYPE,
                  ContactPictureType.ROUND.name())
              .putExtra(ContactPickerActivity.EXTRA_SHOW_CHECK_ALL, true)
              .putExtra(ContactPickerActivity.EXTRA_CONTACT_DESCRIPTION,
                  ContactDescription.ADDRESS.name())
              .putExtra(ContactPickerActivity.EXTRA_CONTACT_DESCRIPTION_TYPE,
                  ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
              .putExtra(ContactPickerActivity.EXTRA_CONTACT_SORT_ORDER,
                  ContactSortOrder.AUTOMATIC.name())
              .putExtra(ContactPickerActivity.EXTRA_ONLY_CONTACTS_WITH_PHONE, true);
          fragment.startActivityForResult(intent, PICK_CONTACT_GROUP_REQUEST);
        }
      }
    } catch (Exception e) {
      Crashlytics.getInstance().recordException(e);
      Log.e(TAG, e.toString());
    }
  }

  /**
   * Delegates creation to AppData; when its callback delivers a message, a booking_successfull
   * alert shows that message and then the listener, if not null, is notified.
   */
  public static void createGroupMessage(FragmentActivity activity, JSONArray groupBookingCases, GroupBookingListener listener) {
    AppData.getInstance().createGroupJSONFromServer(activity,
        groupBookingCases,
        message -> {
          DialogHelper.showAlertDialog(activity,
              activity.getString(R.string.booking_successfull),
              message);

          if (listener != null) {
            listener.onSuccessfulCreateGroupMessages();
          }
        });
  }

  /**
   * Reads the second part of the setting: "3,12" gives 12, while "12" or "3,12,20" do not split
   * into two parts and give the default 10.
   */
  public static int getMaximumGroupSize() {
    // Fall back to defaults when the setting isn't a "min,max" pair
    String minMax = AppData.getInstance().getMobileAppGroupBookingsMinMax();
    String[] minMaxValues = minMax.split(",");
    if (minMaxValues.length == 2) {
      return Integer.parseInt(minMaxValues[1]);
    }
    return BookingHelper.maxGroupBooking;
  }

  /**
   * Reads the first part of the setting: "3,12" gives 3, while "3" alone gives the default 5.
   */
  public static int getMinimumGroupSize() {
    // Fall back to defaults when the setting isn't a "min,max" pair
    String minMax = AppData.getInstance().getMobileAppGroupBookingsMinMax();
    String[] minMaxValues = minMax.split(",");
    if (minMaxValues.length == 2) {
      return Integer.parseInt(minMaxValues[0]);
    }
    return BookingHelper.minGroupBooking;
  }
}
