/*
 * Checks and requests Android runtime permissions, and reports on device administrator status for
 * the DeviceAdminDemo component. isPermissionGrantedAndRequest gathers the ungranted permissions
 * through ungrantedPermissions and isPermissionGranted, then asks the sender Activity or Fragment
 * to request them. The outcome arrives later in that sender's permission result callback.
 * allPermissions reads what the manifest requests. The device admin methods decide from the SIP
 * setting whether admin rights are needed and check whether they are active, logging to
 * Crashlytics.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.ivr.DeviceAdminDemo;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static final String TAG = PermissionHelper.class.getName();

    public static boolean isPermissionGrantedAndRequest(final Context context, final Object sender, final String permission) {
        return PermissionHelper.isPermissionGrantedAndRequest(context, sender, new String[] { permission });
    }

    /**
     * Returns true when nothing is missing, or when the device runs below Android M, where no
     * request is made. Otherwise it returns false even if the sender is neither an Activity nor a
     * Fragment and nothing was requested. The request code 4526 is what the sender sees in its
     * result callback.
     */
    public static boolean isPermissionGrantedAndRequest(final Context context, final Object sender, final String[] permissions) {
        boolean granted = true;

        List<String> permissionsRequired = PermissionHelper.ungrantedPermissions(context, permissions);
        if (!permissionsRequired.isEmpty()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissionsRequiredArray = permissionsRequired.toArray(new String[0]);

                Crashlytics.getInstance().log(Log.DEBUG, "isPermissionGrantedAndRequest", " Permissions required: " + TextUtils.join(", ", permissionsRequired));

                if (sender instanceof Activity) {
                    ((Activity) sender).requestPermissions(permissionsRequiredArray, 4526);
                } else if (sender instanceof Fragment) {
                    ((Fragment) sender).requestPermissions(permissionsRequiredArray, 4526);
                }

                granted = false;
            }
        }

        return granted;
    }

    /**
     * Preserves the input order. A null context makes every permission count as ungranted.
     */
    private static List<String> ungrantedPermissions(final Context context, final String[] permissions) {
        List<String> ungranted = new ArrayList<>();

        for (String permission : permissions) {
            if (!PermissionHelper.isPermissionGranted(context, permission)) {
                ungranted.add(permission);
            }
        }

        return ungranted;
    }

    /**
     * A null context reports false rather than throwing.
     */
    public static boolean isPermissionGranted(final Context context, final String permission) {
        if(context != null) {
            int res = ActivityCompat.checkSelfPermission(context, permission);
            return res == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Returns the manifest's requested permissions, or an empty array if the package cannot be
     * found. requestedPermissions can itself be null when the manifest requests none.
     */
    public static String[] allPermissions(final Context context) {
        try {
            String[] permissions;

            String packageName = context.getApplicationContext().getPackageName();

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            permissions = packageInfo.requestedPermissions;

            return permissions;

        } catch (PackageManager.NameNotFoundException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not get allPermissions.");
            Crashlytics.getInstance().recordException(e);
        }

        return new String[0];
    }

    /* DEVICE POLICY MANAGER */

    public static ComponentName getDeviceAdminComponentName(final Context context) {
        return new ComponentName(context, DeviceAdminDemo.class);
    }

    public static boolean requiresDeviceAdminPermissions() {
        // Device administrator permissions are only needed when SIP is disabled.
        return !OpenItemData.getInstance().isSIPEnabled();
    }

    /**
     * Any failure, such as a missing service, is logged and reported as not granted.
     */
    public static boolean isDeviceAdminPermissionGranted(final Context context) {
        boolean enabled = false;
        try {
            DevicePolicyManager mgr = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            enabled = mgr.isAdminActive(new ComponentName(context, DeviceAdminDemo.class));
            if(!enabled) Crashlytics.getInstance().log(Log.DEBUG, TAG, "We do not have device administrator permission.");
            else Crashlytics.getInstance().log(Log.DEBUG, TAG, "We have device administrator permissions.");
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not run Device Policy Manager.");
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, "Could not run Device Policy Manager.", e);
        }
        return enabled;
    }
}
