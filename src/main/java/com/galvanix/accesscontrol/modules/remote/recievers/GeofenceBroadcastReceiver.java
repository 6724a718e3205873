/*
 * Turns geofence broadcasts into a local proximity notification. onReceive decodes the geofencing
 * event and logs errors. It acts only on enter transitions, and only when the app is registered
 * and at least one geofence triggered. It then builds a message from the triggering location and
 * the client name and passes it to sendNotification. sendNotification posts a notification with
 * sound that opens LaunchActivity with that message as an extra.
 */
package com.galvanix.accesscontrol.modules.remote.recievers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.galvanix.accesscontrol.LaunchActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    public static final String EXTRA_NOTIFICATION_TYPE_ID = "NOTIFICATION_TYPE_ID";
    public static final String EXTRA_NOTIFICATION_MESSAGE = "EXTRA_FENCE_NOTIFICATION_MESSAGE";
    public static final int NOTIFICATION_TYPE_ID = 10001;

    private static final String TAG = "GeofenceReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        Log.d(TAG, "Event Received: ");

        // An error event carries no usable transition, so it is logged by its status code name and
        // otherwise dropped.
        if(event.hasError()){
            Log.e(TAG, GeofenceStatusCodes.getStatusCodeString(event.getErrorCode()));
        }
        else {
            int transition = event.getGeofenceTransition();
            // Exit and dwell transitions fall through with no action.
            if(transition == Geofence.GEOFENCE_TRANSITION_ENTER){
                String notification_body = "";

                event.getTriggeringGeofences();

                if(AppData.getInstance().getIsRegistered()
                        && event.getTriggeringGeofences() != null
                        && event.getTriggeringGeofences().size() > 0) {

                    Location location = event.getTriggeringLocation();
                    // Without a location fix the body stays empty, so the final message begins
                    // with " - " followed by the title.
                    if (location != null) {
                        notification_body = "Latitude: " + location.getLatitude()
                                + " Longitude: " + location.getLongitude()
                                + " Accuracy: " + location.getAccuracy();
                    }

                    // For a client name of "North", the title is "North Gate" and the extra
                    // message reads "Latitude: ... Accuracy: ... - North Gate". The visible
                    // content text is always the fixed "Gate Proximity Alert".
                    String notificationTitle = AppData.getInstance().getClientName() + " Gate";
                    sendNotification(context, notificationTitle,
                            "Gate Proximity Alert",
                            notification_body + " - " + notificationTitle);
                }
            }
        }
    }

    public void sendNotification(Context context, String title, String contentText, String message)
    {
        Intent i = new Intent(context, LaunchActivity.class);
        // The full message travels only in this extra for LaunchActivity to read; the notification
        // itself shows just the title and content text.
        i.putExtra(EXTRA_NOTIFICATION_MESSAGE, message);

        // Request code 0, so every notification shares one PendingIntent slot whose extras are updated.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(contentText);
        builder.setContentIntent(contentIntent);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);

        NotificationManager m =
                (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

        // Android 8.0 and later need a channel before a notification can be shown. Re-creating an
        // existing channel id on each alert does not fail.
        if (Build.VERSION.SDK_INT >= 26) {
            String channel_id = "com.garbezo.openitem_access_point_proximity";

            NotificationChannel channel =
                    new NotificationChannel(channel_id, "Access Point Proximity", NotificationManager.IMPORTANCE_HIGH);
            m.createNotificationChannel(channel);
            builder.setChannelId(channel_id);
        }

        // The fixed id 1 means each new alert replaces the previous one instead of stacking.
        m.notify(1, builder.build());
    }
}
