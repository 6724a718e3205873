/*
 * Small static helpers for building strings, sending a broadcast Intent that carries one int or
 * boolean extra, and logging a builder's content at error level.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MessageUtil {
    /**
     * Returns the whole builder content, not just the two appended strings.
     */
    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
    public static void appendIntTo(int value, StringBuilder sb, String suffix) {
        sb.append(String.valueOf(value));
        sb.append(suffix);
    }
    public static void broadcastInt(String action, String key, int value, Context c) {
        Intent i = new Intent(action);
        i.putExtra(key, value);
        c.sendBroadcast(i);
    }
    public static void broadcastBool(String action, String key, boolean value, Context c) {
        Intent i = new Intent(action);
        i.putExtra(key, value);
        c.sendBroadcast(i);
    }
    /**
     * Both log helpers append to the caller's builder, so the value stays in it afterwards.
     */
    public static void logBuilder(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Log.e(tag, sb.toString());
    }
    public static void logIntBuilder(int value, StringBuilder sb, String tag) {
        sb.append(Integer.valueOf(value));
        Log.e(tag, sb.toString());
    }
}
