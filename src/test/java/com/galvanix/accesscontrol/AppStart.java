/*
 * Walks the app from its launcher screen through each activity it starts in turn, under
 * Robolectric with native graphics so the screenshots have real pixels. A single Intent variable
 * carries the walk. Each pass builds the named activity, runs the looper until that activity asks
 * for another, then records and saves it before moving to the requested Intent. The walk ends on a
 * class that will not load, a start failure, an Intent with no component, a screen that starts
 * nothing, or MAX_SCREENS.
 */
package com.galvanix.accesscontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test: launches the manifest's launcher activity as a device would, runs the main
 * looper, follows each activity it starts, saves a PNG of every screen under target/screens/ and prints which
 * screens it reached. It asserts nothing. Run it with the README's start command; the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * This caps the walk, so two screens that keep starting each other stop after twelve
     * screenshots.
     */
    private static final int MAX_SCREENS = 12;
    /**
     * Each screen waits at most 200 passes of 250 ms looper time plus a 50 ms real sleep. That is
     * 50 s of simulated time and about 10 s of wall time before the screen counts as final.
     */
    private static final int WAIT_STEPS = 200;

    @Test
    public void start() throws Exception {
        // The stub server is started before any activity so that network calls made at start-up
        // get answers.
        com.galvanix.stubs.server.LocalServer.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // setPackage limits the launcher look-up to this app's own activities.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (launchers.isEmpty()) {
            System.out.println("[start] no launcher activity in the manifest");
            return;
        }
        // If the manifest declares several launcher activities, only the first match is used.
        intent.setClassName(pkg, launchers.get(0).activityInfo.name);
        List<String> reached = new ArrayList<>();
        // intent turns null when a screen starts nothing within the wait or starts an outside
        // intent, and either case ends the loop.
        while (intent != null && reached.size() < MAX_SCREENS) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                // asSubclass throws ClassCastException for a class that is not an Activity, and
                // that exception is not caught by this block.
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("[start] stopped: " + name + " is not in the build");
                break;
            }
            Activity activity;
            try {
                // setup() runs the activity through its start-up lifecycle. Any Throwable from it
                // or from the first looper run is printed and ends the walk with the screens
                // reached so far.
                activity = Robolectric.buildActivity(cls, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                System.out.println("[start] stopped: " + name + " failed to start: " + t);
                t.printStackTrace(System.out);
                break;
            }
            // as on a device, let its timers run and its background calls (the local server) answer
            for (int i = 0; i < WAIT_STEPS && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
            }
            // The screen is recorded after the wait, so its picture shows the state reached once
            // its timers and calls have run. The two-digit index, as in 01-, 02-, keeps the PNG
            // files in visit order.
            reached.add(name);
            save(activity, new File(dir, String.format("%02d-%s.png", reached.size(), cls.getSimpleName())));
            System.out.println("[start] reached " + name);
            // An Intent without a component, such as an implicit one for another app, names no
            // class to load. It is printed and the walk stops, rather than calling getClassName on
            // a null component.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("[start] " + name + " started an outside intent: " + intent);
                intent = null;
            }
        }
        System.out.println("[start] screens reached: " + reached);
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out reports 0 for width or height. 480 by 800 is used
        // in that case because createBitmap rejects zero sizes.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
