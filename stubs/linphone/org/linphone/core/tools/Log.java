// Stand-in for the Linphone SDK (org.linphone, not served here): its logger, writing to Android's
// log under the tag set by Factory.setDebugMode.
package org.linphone.core.tools;

public final class Log {
    private static String tag = "Linphone";
    private static boolean debug;

    private Log() {
    }

    public static void setDebug(boolean enable, String newTag) {
        debug = enable;
        if (newTag != null) tag = newTag;
    }

    public static void d(Object... objects) {
        if (debug) android.util.Log.d(tag, join(objects));
    }

    public static void i(Object... objects) {
        android.util.Log.i(tag, join(objects));
    }

    public static void w(Object... objects) {
        android.util.Log.w(tag, join(objects));
    }

    public static void e(Object... objects) {
        android.util.Log.e(tag, join(objects));
    }

    private static String join(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) sb.append(o instanceof Throwable ? android.util.Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        return sb.toString();
    }
}
