package com.galvanix.accesscontrol;

import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.content.FileProvider;

import com.galvanix.accesscontrol.modules.remote.lib.RemoteController;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The application the tests and the start run (robolectric.properties): before the app's own onCreate it does what a
 * device does from the manifest's FirebaseInitProvider and ML Kit's MlKitInitProvider, which Robolectric does not start.
 */
public class TestAccessControlApplication extends AccessControlApplication {

    /**
     * All resets run before super.onCreate, so the app builds its singletons from this test's
     * files.
     */
    @Override
    public void onCreate() {
        // each test is a new app process on a device: no singleton keeps an earlier test's preferences file,
        // and the server's reachability is checked afresh
        reset(AppPreferences.class, "_instance", null);
        // nor the SDK's settings object, which caches what it first read from them (e.g. the memory thresholds)
        reset(OpenItemData.class, "instance", null);
        // and the app's own, which caches what it read from them (e.g. the estate's WhatsApp number)
        reset(com.galvanix.accesscontrol.config.AppData.class, "instance", null);
        reset(APIHelper.class, "lastReachableChecked", 0L);
        // nor the remote controller, whose trigger permit an earlier test's unanswered trigger still holds
        reset(RemoteController.class, "mInstance", null);
        // nor the app's and the SDK's Bluetooth managers, whose adapter and Bluetooth client are an earlier test's
        // (made afresh, as an earlier test's screens still call them)
        reset(com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager.class, "mInstance", null);
        com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager.init(this);
        reset(com.galvanix.openitemsdk.modules.ble.BluetoohManager.class, "mInstance", null);
        com.galvanix.openitemsdk.modules.ble.BluetoohManager.init(this);
        // the file provider caches its roots per authority, and each test has its own files folders
        clear(FileProvider.class, "sCache");
        // a device's media player opens each sound the app holds in res/raw; Robolectric's opens only those it is told of,
        // by the data source each form names: MediaPlayer.create(context, uri) by the URI the code gives (.../raw/<name>),
        // MediaPlayer.create(context, R.raw.x) by android.resource://<package>/<resource id>
        for (Field sound : R.raw.class.getFields())
            for (String path : new String[]{"raw/" + sound.getName(), String.valueOf(getResources().getIdentifier(sound.getName(), "raw", getPackageName()))})
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + getPackageName() + "/" + path), new ShadowMediaPlayer.MediaInfo(125, 0));
        // Firebase and ML Kit are set up before super.onCreate, as their providers would be before
        // a device's Application.onCreate.
        FirebaseApp.initializeApp(this);
        MlKitContext.initializeIfNeeded(this);
        // and Picasso's PicassoProvider as the manifest declares it: it hands Picasso.get() the app's context
        org.robolectric.Robolectric.buildContentProvider(com.squareup.picasso.PicassoProvider.class).create(getPackageManager().resolveContentProvider(getPackageName() + ".com.squareup.picasso", 0).authority);
        // Runs last, after every reset, cache clear and provider above.
        super.onCreate();
    }

    /**
     * Sets a static field by name, private or not. A renamed or missing field stops the app with
     * IllegalStateException, failing every test at start.
     */
    private static void reset(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Empties the static map in place, keeping the object that others hold.
     */
    private static void clear(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
