/*
 * Shows an error dialog for an expired user with two actions: one opens a support email whose
 * subject and body embed the contact name and message, the other dismisses the dialog and signs
 * the user out through the application. Exceptions while building the dialog are sent to
 * Crashlytics instead of being thrown.
 */
package com.galvanix.accesscontrol.utils;

import android.app.Activity;
import android.app.Application;

import com.annimon.stream.Optional;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class DialogHelper {

    public static void showExpiredUserSupportDialog(Activity activity, String messageString, String contactname) {

        try {
            // Nothing is shown for a missing or finishing activity, so no dialog is attached to an
            // activity that is going away.
            if (activity == null || activity.isFinishing() == true) {
                return;
            }

            com.galvanix.openitemsdk.helpers.DialogHelper.showAlertDialog(activity, activity.getString(R.string.error),
                    messageString,
                    new com.galvanix.openitemsdk.helpers.DialogHelper.DialogButton(activity.getString(R.string.email_support_heading), (dialog, which) -> {
                        // With contact name X and message M the subject is X, " - ", the
                        // expired-user string, " - " and then M.
                        String subject = String.format("%s - " + activity.getString(R.string.expired_user) + " - %s"  , contactname,messageString);
                        String message = String.format(activity.getString(R.string.expired_user_template),messageString);
                        if (activity != null) {
                            SupportHelper.sendSupportEmailWithContext(activity, subject, message);
                        }
                    }),
                    new com.galvanix.openitemsdk.helpers.DialogHelper.DialogButton(activity.getString(R.string.cancel), (dialog, which) -> {

                        // A failing dismiss is ignored so that the sign-out below still runs.
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {

                        }

                        Optional<Application> application = Optional.ofNullable(activity)
                                .map(Activity::getApplication);

                        // Sign-out runs only when the activity yields a non-null Application,
                        // which must be an AccessControlApplication for the cast to succeed.
                        application.executeIfPresent(application1 -> ((AccessControlApplication) application1).signOut());

                    })
            );

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

}
