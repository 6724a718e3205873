/*
 * Static helpers for the access-control app. They load a banner into an ImageView and make a tap
 * on it open a URL, sign the user out once geofences are deregistered, build coloured Snackbars
 * from an event-type code, and check for NFC. Banner settings, guard status and the generic-app
 * flag are read from the AppData singleton when each call runs. Errors in image loading, intent
 * launch, Snackbar building and the NFC check are reported to Crashlytics and are not rethrown.
 */
package com.galvanix.accesscontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.RemoteModule;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.squareup.picasso.Picasso;

public class Utils {
    public static final String TAG = "Utils";

    /**
     * Request codes for runtime permission prompts. The two values differ so that a result
     * callback can tell the contacts request from the camera request.
     */
    public static final int REQUEST_CODE_PERMISSION_READ_CONTACTS = 175;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 176;

    // Snackbar event types
    public static final int Exception = 0;
    /**
     * These codes are passed as eventType to the Snackbar helpers, and Warning and Exception share
     * one colour. The field named Exception does not hide java.lang.Exception in the catch
     * clauses, because Java looks up type names and field names separately.
     */
    public static final int Warning = 1;
    public static final int Success = 2;
    public static final int Info = 3;

    /**
     * Shows or hides the banner and sets its tap handler. The view is hidden when AppData turns
     * the banner off or the URL is null or empty. Otherwise URLs ending in "gif" (case-sensitive)
     * load through Glide as an animation, and all other URLs load through Picasso. If
     * UIHelper.isFinishingOrNull returns true, the view is left exactly as it was, including its
     * visibility.
     */
    public static void setBanner(final Activity activity, final ImageView imageView) {
        if (!UIHelper.isFinishingOrNull(activity)) {
            String bannerUrl = AppData.getInstance().getBannerImageURL();
            final String redir = AppData.getInstance().getBannerTargetURL();

            if (!AppData.getInstance().shouldShowBannerImage() || imageView == null) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                if (bannerUrl == null || bannerUrl.isEmpty() || activity == null || activity.isFinishing()) {
                    imageView.setVisibility(View.GONE);
                    // Replaces any earlier drawable, so a banner loaded by a previous call does
                    // not stay in the view.
                    imageView.setImageResource(android.R.color.transparent);
                } else {
                    imageView.setVisibility(View.VISIBLE);

                    // Picasso resizes to the full screen width and a height of width*137/1080,
                    // which keeps a 1080:137 shape. On a 720-pixel-wide screen the height is
                    // 720*137/1080 = 91 after integer division, and a 1080 width gives 137.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    if (bannerUrl.endsWith("gif")) {
                        try {
                            Glide.with(activity).load(bannerUrl).asGif().into(imageView);
                        } catch (Exception e) {
                            Crashlytics.getInstance().log(android.util.Log.ERROR, "Utils", "setBanner as gif error: " + e.getMessage());
                            Crashlytics.getInstance().recordException(e);
                        }
                    } else {
                        Picasso.get().load(bannerUrl).resize(displayMetrics.widthPixels,
                                displayMetrics.widthPixels * 137 / 1080).into(imageView);
                    }
                }

                // Guard users and banners without a target get an empty listener. It also replaces
                // any handler set by an earlier call, so a stale link cannot stay clickable.
                if (redir == null || redir.isEmpty() || activity == null || activity.isFinishing() || AppData.getInstance().isGuard()) {
                    imageView.setOnClickListener(v -> {});
                } else {
                    imageView.setOnClickListener(v -> {
                        Uri webpage = Uri.parse(redir);

                        // Checked again at tap time, because the activity may have started
                        // finishing after the listener was set.
                        if (!activity.isFinishing()) {
                            PackageManager packageManager = activity.getPackageManager();
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                            if (packageManager != null) {
                                try {
                                    // resolveActivity returns null when no installed app handles
                                    // the URL, in which case startActivity is skipped rather than
                                    // throwing.
                                    if (intent.resolveActivity(packageManager) != null) {
                                        activity.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.getInstance().log(android.util.Log.ERROR, "Utils", "Could not open banner: " + e.toString());
                                    Crashlytics.getInstance().recordException(e);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Signs out only from the completion callback of geofence deregistration, so sign-out always
     * waits for that step. If the activity is null or finishing by then, sign-out is skipped.
     * Otherwise the activity's Application is cast to AccessControlApplication, which it must be,
     * and its signOut runs.
     */
    public static void signout(final Activity activity) {
        Log.d(TAG, "Attempting Signout");

        RemoteModule.getInstance().deregisterRemoteGeoFencing(activity, () -> {
            Log.d(TAG, "Geofences Deregistered");

            if (activity == null || activity.isFinishing()) {
                return;
            }

            if (!AppData.getInstance().getIsGenericApp()) {
                AccessControlApplication.getAppContext().getString(R.string.ClientConfigKey);
            }

            Optional.ofNullable(activity)
                    .map(Activity::getApplication)
                    .executeIfPresent((app) -> ((AccessControlApplication) app).signOut());
        });
    }

    /**
     * Builds and shows a short Snackbar coloured by eventType. Warning and Exception get the
     * failure colour, Success gets the success colour, Info gets dark grey, and any other code
     * keeps the default background; the text is always white. A null view or context returns
     * without showing anything, and any exception while building or showing is logged to
     * Crashlytics.
     */
    public static void showSnackbar(Context context, View view, String msg, int eventType) {
        if (view == null || context == null) {
            return;
        }

        try {
            final Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);

            switch (eventType) {
                case Warning:
                case Exception:
                    Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_failure));
                    break;

                case Success:
                    snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_success));
                    break;

                case Info:
                    snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.darkgrey));
                    break;

                default:
            }

            TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(context.getResources().getColor(R.color.white));

            Log.d(TAG, "Show Snackbar");
            snackbar.show();
        } catch (Exception e) {
            Crashlytics.getInstance().log("Attempting to show Snackbar");
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Uses the same colouring as showSnackbar but with LENGTH_LONG, and does not show the
     * Snackbar, so the caller can add an action and must call show itself. Returns null when the
     * view or context is null or when building fails.
     */
    public static Snackbar showSnackbarWithAction(Context context, View view, String msg, int eventType) {
        if (view == null || context == null) {
            return null;
        }

        Snackbar snackbar = null;

        try {
            snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);

            switch (eventType) {
                case Warning:
                case Exception:
                    snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_failure));
                    break;

                case Success:
                    snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.access_success));
                    break;

                case Info:
                    snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.darkgrey));
                    break;

                default:
            }

            TextView tv =  snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } catch (Exception e) {
            Crashlytics.getInstance().log("Attempting to show Snackbar");
            Crashlytics.getInstance().recordException(e);
            return null;
        }

        return snackbar;
    }

    /**
     * Returns true only when a context is given and the package manager reports FEATURE_NFC. A
     * null context or any exception gives false.
     */
    public static boolean hasNFC(Context context) {
        if (context == null) {
            return false;
        }

        //verify device has some sort of proper NFC
        try {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        } catch (Exception e){
            Crashlytics.getInstance().recordException(e);
            return false;
        }
    }
}
