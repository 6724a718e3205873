package com.galvanix.accesscontrol;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.repository.AuthRepository;
import com.galvanix.accesscontrol.modules.registration.repository.ClientRepository;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Ignore;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;

/** Shared by the job tests: the member registers this device as the app does, then the main looper is run until things arrive. */
@Ignore("shared by the job tests, not a test")
public final class SignedIn {

    public static final String MEMBER = "27825550101";

    private SignedIn() {
    }

    /** The seeded member whose number is a development tester's (OpenItemData.isDevelopmentTester()), with the flags that would change Anna's screens. */
    public static final String TESTER = "0710000000";

    /** Estate look-up, OTP, enrolment with the texted code, then the contract, as registration and LaunchActivity do. */
    public static void member() throws Exception {
        member(MEMBER);
    }

    /** As member(), for the seeded member with this number as the member typed it (VerificationActivity keeps it so). */
    public static void member(String number) throws Exception {
        LocalServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // A fresh device id on each call, so each member() enrols a new device token.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
        ClientRepository clients = new ClientRepository();
        // The first estate the look-up returns for the number is the one taken.
        ClientDetails details = await(clients.getClientDetails(context, number, await(clients.getClients(context, number)).get(0).getClientConfigKey()));
        AppData.getInstance().setClientConfigKey(details.getClientConfigKey());
        AppData.getInstance().setBaseUrl(details.getReportURL());
        await(new AuthRepository().requestOTP(context, number, details));
        String sms = LocalServer.sms(number);
        Map<String, String> form = new HashMap<>();
        form.put("ContactNumber", number);
        // The code is the SMS text after its last space: "... is 482913" gives "482913". With no
        // space it is the whole text.
        form.put("otp", sms.substring(sms.lastIndexOf(' ') + 1));
        // The device token is the device id set above, the one the contract is later fetched by.
        form.put("DeviceToken", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        org.json.JSONObject enrolled = await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/Enroll"), form)).JSONObjectResult;
        assertNotNull(enrolled.getString("ContactGuid"));
        AppData.getInstance().setMemberNumber(number);
        // VerificationActivity keeps the member's residence (the active one) from the enrolment answer.
        AppData.getInstance().setCustomerIDOnly(enrolled.getString("CustomerID"));
        AppData.getInstance().setIsRegistered(true);
        // Fetched by the device token alone, so the form is empty.
        HttpResponseResult contract = await(NetworkManager.getHttpClient()
                .volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>()));
        // LaunchActivity takes the server's form of the number when it is the same mobile number.
        String onServer = contract.JSONObjectResult.getString("ContactNumber");
        if (com.galvanix.openitemsdk.helpers.StringHelper.equalsMobileNumbers(number, onServer)) AppData.getInstance().setMemberNumber(onServer);
        AppData.getInstance().parse(contract.JSONObjectResult);
    }

    /** Runs the main looper (Volley answers there) until the Single gives its value. */
    public static <T> T await(Single<T> single) {
        AtomicReference<Object> box = new AtomicReference<>();
        // Value and error land in the same box. An error is told apart only by being a Throwable.
        single.subscribe(box::set, box::set);
        until(() -> box.get() != null);
        // An error fails the test, keeping the cause.
        if (box.get() instanceof Throwable) throw new AssertionError((Throwable) box.get());
        @SuppressWarnings("unchecked") T value = (T) box.get();
        return value;
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void until(BooleanSupplier condition) {
        // The 20 s is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        // the looper runs at least once, so that tasks a click posted (ButterKnife re-enabling clicks) are not left over
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 20 ms and sleeps 5 ms of real time, so network
            // threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so one met right at the deadline still passes.
        assertTrue("condition not met within 20 s", condition.getAsBoolean());
    }

    /** Opens the main screen and taps the tab with this title, as the member does. */
    public static MainActivity tab(int title) {
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tabs);
        until(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (activity.getString(title).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        settle(activity);
        return activity;
    }

    /** The main screen's pager scrolls to the chosen tab's page frame by frame, each drawn frame calling its computeScroll (Robolectric draws none). */
    public static void settle(MainActivity activity) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewpager);
        // 60 frames of 16 ms, about a second of looper time, for the scroll to finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** On the main screen's settings tab (tab(R.string.lblSettingsTitleText)), scrolls the settings list to the row showing this text, which it returns. */
    public static View settingsRow(MainActivity main, String text) {
        View[] row = new View[1];
        until(() -> {
            com.galvanix.accesscontrol.modules.settings.SettingsFragment settings = find(main.getSupportFragmentManager(), com.galvanix.accesscontrol.modules.settings.SettingsFragment.class);
            androidx.recyclerview.widget.RecyclerView list = settings == null || settings.getView() == null ? null : settings.getView().findViewById(R.id.recycler_settings);
            // Each poll walks the list from the top, one position per frame, until a row shows the
            // text.
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount() && row[0] == null; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the next frame lays the rows out
                row[0] = withText(list, text);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** A finger's tap at the centre of the view as it stands in its window (the touch goes to the window's root view). */
    public static void tap(View view) {
        // What is pending settles first (a field just typed into scrolls itself into sight on the next frame); then the
        // finger scrolls the view into sight, and that scroll (and a pager's move to its tab) settles.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // immediate=true, so ancestors scroll at once rather than animating.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, as the root view expects.
        touch(view, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** The finger's touch at this point of the view's window (down, up 50 ms later), then what it started settles. */
    public static void touch(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share one down time. The up is stamped 50 ms later, a tap rather than a long
        // press.
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The member taps the pick-only field, whose list opens, and taps the option with this label. */
    public static void pick(android.widget.AutoCompleteTextView field, String label) {
        tap(field);
        // mPopup is AutoCompleteTextView's own field, read by reflection. A platform that renames
        // it breaks pick.
        android.widget.ListPopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(field, "mPopup");
        View[] option = new View[1];
        until(() -> popup.getListView() != null && (option[0] = withText(popup.getListView(), label)) != null);
        tap(option[0]);
        until(() -> label.contentEquals(field.getText())); // the list takes the tap once the row's press shows
    }

    /** The finger taps the list's row at this adapter position, as laid out on the screen. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int row) {
        // Rows exist only once laid out, so the test waits for the holder.
        until(() -> list.findViewHolderForAdapterPosition(row) != null);
        tap(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /** The member has allowed what the panic tab asks (location, microphone, storage), whose prompt would cover the foot of the screen. */
    public static void allowThePanicTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** No dialog shown so far holds this text (e.g. an "Exception" dialog). */
    public static void assertNoDialogShows(String text) {
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            org.junit.Assert.assertNull(withText(shown.getWindow().getDecorView(), text));
    }

    /** The text of the Aztec code the image view shows once Glide has put the picture in (after its placeholder), else null. Needs native graphics. */
    public static String aztec(android.widget.ImageView view) {
        android.graphics.drawable.Drawable shown = view.getDrawable();
        // Layer 1 of the transition is the loaded picture; layer 0 is the placeholder.
        if (shown instanceof android.graphics.drawable.TransitionDrawable) shown = ((android.graphics.drawable.TransitionDrawable) shown).getDrawable(1);
        // Null while only the placeholder or some other drawable shows.
        if (!(shown instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable)) return null;
        android.graphics.Bitmap code = ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) shown).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        try {
            return new com.google.zxing.aztec.AztecReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            // A picture with no readable Aztec code also gives null.
            return null;
        }
    }

    /** The first fragment of the class anywhere under the manager. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            // Only added fragments are searched inside, since a detached fragment's child manager
            // would throw.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The first view under root showing exactly this text. */
    public static View withText(View root, String text) {
        // Exact, case-sensitive match on the characters. Spans in the text do not matter.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Depth-first in child order, so the first match in that order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
