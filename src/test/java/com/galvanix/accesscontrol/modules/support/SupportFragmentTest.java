/*
 * Drives the support tab in Robolectric as a signed-in member, using the shared SignedIn helpers
 * to wait, tap and pick. The first test checks that tapping a contact row starts a tel: view
 * intent, and that an open ticket's state label has a fixed background colour. The second test
 * fills the new-ticket form and answers its attachment chooser with a camera-style bitmap result.
 * It then checks the new ticket both in the list and in the server's tickets, fetched through
 * TicketRepository.
 */
package com.galvanix.accesscontrol.modules.support;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.support.model.TicketRepository;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Support tab: tapping one of the estate's support contacts calls it; the member's tickets show their state in its colour; a new ticket with its type (picked from its list), photo (from the gallery or camera) and description reaches the server and the list. */
@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {

    @Test
    public void tappingTheEstateOfficeDialsItsNumber() throws Exception {
        SignedIn.member();
        MainActivity main = SignedIn.tab(R.string.lblSupportTickets);
        // A one-element array lets the lambda given to until hand the found view back out, since a
        // lambda can only capture effectively final locals.
        View[] row = new View[1];
        // until polls its condition until it holds; the fragment and its view can still be null
        // early on, so both are checked before the text search.
        until(() -> {
            SupportFragment support = find(main.getSupportFragmentManager(), SupportFragment.class);
            row[0] = support == null || support.getView() == null ? null : SignedIn.withText(support.getView(), "Estate office");
            return row[0] != null;
        });
        while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
        SignedIn.tap(row[0]);

        // getNextStartedActivity takes a recorded activity start off Robolectric's queue; an
        // ACTION_VIEW with a tel: URI shows the number in a dialer rather than placing the call.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:0105550123", call.getDataString());
        // The member's open ticket shows its state in the state's colour.
        TextView[] state = new TextView[1];
        // The label is looked up again on every poll because the list can be rebound once tickets
        // load; findViewById returns the first tvState in the fragment's view tree.
        until(() -> (state[0] = find(main.getSupportFragmentManager(), SupportFragment.class).getView().findViewById(R.id.tvState)) != null
                && "Open".contentEquals(state[0].getText()));
        // The background must be a GradientDrawable, or the cast fails first; its colour is
        // compared as an opaque ARGB int.
        assertEquals(0xFF2E7D32, ((GradientDrawable) state[0].getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void aNewTicketIsLoggedWithItsTypePhotoAndDescription() throws Exception {
        SignedIn.member();
        // The storage permission is granted before the tab opens, so that picking a picture does
        // not stop at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = SignedIn.tab(R.string.lblSupportTickets);
        View[] add = new View[1];
        until(() -> {
            SupportFragment support = find(main.getSupportFragmentManager(), SupportFragment.class);
            return support != null && support.getView() != null && (add[0] = SignedIn.withText(support.getView(), "New Ticket")) != null;
        });
        SignedIn.tap(add[0]);
        AddTicketFragment[] ticket = new AddTicketFragment[1];
        // requireView is only called once getView is non-null, and this wait makes sure of that.
        until(() -> (ticket[0] = find(main.getSupportFragmentManager(), AddTicketFragment.class)) != null && ticket[0].getView() != null);
        View form = ticket[0].requireView();

        SignedIn.tap(form.findViewById(R.id.lAddAttachment));
        // The result entry holds both the intent and the request code; only the intent is needed
        // to route the reply back.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the gallery's ACTION_PICK under EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // a camera app hands back its picture
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        SignedIn.pick(form.findViewById(R.id.query_type_spinner), "Maintenance");
        // The tap focuses the field as a finger would before the text is set.
        SignedIn.tap(form.findViewById(R.id.etDescription));
        ((EditText) form.findViewById(R.id.etDescription)).setText("Gate remote battery is flat");
        SignedIn.tap(form.findViewById(R.id.btn_action));

        // Back on the list, the new ticket shows as open once the server's list replaces the one
        // stored on sending; the server holds it with its type and photo.
        View[] row = new View[1];
        until(() -> {
            SupportFragment support = find(main.getSupportFragmentManager(), SupportFragment.class);
            // isResumed excludes the list while the form is still on top, and requireView is
            // reached only after that check passes.
            if (support == null || !support.isResumed() || (row[0] = SignedIn.withText(support.requireView(), "Gate remote battery is flat")) == null) return false;
            while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
            // The row counts as done only once its state label is visible.
            return row[0].findViewById(R.id.tvState).getVisibility() == View.VISIBLE;
        });
        assertEquals("Open", ((TextView) row[0].findViewById(R.id.tvState)).getText().toString());
        // await blocks until the repository's observable delivers; the Tickets array is searched
        // by comment text, and the last match is kept.
        JSONArray onServer = SignedIn.await(TicketRepository.fetchSupportTickets()).JSONObjectResult.getJSONArray("Tickets");
        JSONObject logged = null;
        for (int i = 0; i < onServer.length(); i++)
            if ("Gate remote battery is flat".equals(onServer.getJSONObject(i).getString("Comments"))) logged = onServer.getJSONObject(i);
        // If no ticket matched, logged is still null and the test fails here with a
        // NullPointerException.
        assertEquals("MAINT", logged.getString("SupportTicketTypeCode"));
        assertFalse(logged.getString("PhotoGuid").isEmpty());
    }
}
