/*
 * Posts log entries to the configured base URL under /Contacts/Log/ plus the category, sending
 * type, message, StatusID and title as a map through HttpClientHelper.volleyPOST. The reply is
 * only written to logcat, so callers get no result back.
 */
package com.galvanix.openitemsdk.helpers;

import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import java.util.HashMap;

public class LogHelper
{
    private static final String TAG = "LogHelper";

    /**
     * Simple log message
     * @param logCategory
     * @param statusID
     * @param title
     * @param messageType
     * @param message
     */
    public static void log(final String logCategory, int statusID, String title, final String messageType, final String message)
    {
        String endPoint = OpenItemData.getInstance().getBaseUrl() + "/Contacts/Log/" + logCategory;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", messageType);
        map.put("message", message);
        map.put("StatusID", statusID);
        map.put("title", title);
        HttpClientHelper.volleyPOST(endPoint, map, result -> {
            Log.d(TAG, "" + result.JSONObjectResult);
        });
    }

    public static void log(final String logCategory, int statusID,  final String messageType, final String message)
    {
        // Sends the same request with an empty title.
        log(logCategory, statusID, "", messageType, message);
    }

    /**
     * A more complete log message with additional details for SDK client
     * @param logCategory
     * @param statusID
     * @param durationMillis duration in milliseconds
     * @param messageType
     * @param title
     * @param message
     */
    public static void logWithDetails(final String logCategory, int statusID, long durationMillis, final String messageType, String title, final String message)
    {
        String endPoint = OpenItemData.getInstance().getBaseUrl() + "/Contacts/Log/" + logCategory;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", messageType);
        map.put("message", message);
        map.put("StatusID", statusID);
        map.put("title", title);
        // Milliseconds become fractional seconds, e.g. 1500 gives 1.5; zero or negative durations
        // are sent as 0.
        double durationInSeconds = (durationMillis > 0) ? (double)durationMillis / 1000 : 0d;
        map.put("durationInSeconds", durationInSeconds);
        HttpClientHelper.volleyPOST(endPoint, map, result -> {
            Log.d(TAG, "" + result.JSONObjectResult);
        });
    }
}
