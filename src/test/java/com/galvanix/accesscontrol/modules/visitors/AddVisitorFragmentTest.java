/*
 * Adds new regular visitors through the add-visitor form as a signed-in member. regulars opens the
 * regulars tab, and openTheForm goes through the add button and the first ActionDialog entry to
 * the resumed form. type and pick fill text fields and drop-downs the way a finger would.
 * backOnTheListWith waits until the regulars adapter holds a given name. One test leaves the ID
 * details to the visitor; the other fills every field, supplies a gallery photo, gets an ID number
 * refused, and reads the server's FavoriteVisitors list to compare the company.
 */
package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/** Add a new regular visitor by name and number; the visitor supplies the ID details (job 18). */
@RunWith(RobolectricTestRunner.class)
public class AddVisitorFragmentTest {

    @Test
    public void addsANewVisitorToMyRegulars() throws Exception {
        MainActivity activity = regulars();
        View form = openTheForm(activity).requireView();
        // The visitor is asked for the ID details and photo: the member gives only the name and number.
        SignedIn.tap(form.findViewById(R.id.chkVisitorDetails));
        assertFalse(form.findViewById(R.id.etVisitorIdentifier).isShown());
        type(form, R.id.etVisitorName, "Lindiwe Zungu");
        type(form, R.id.etVisitorContact, "0825550190");
        SignedIn.tap(form.findViewById(R.id.btnSubmitRequest));

        backOnTheListWith(activity, "Lindiwe Zungu");
    }

    @Test
    public void theCompanyTypedIsTheOnePosted() throws Exception {
        MainActivity activity = regulars();
        View form = openTheForm(activity).requireView();
        type(form, R.id.etVisitorName, "Thabo Nkosi");
        type(form, R.id.etVisitorContact, "0825550192");
        type(form, R.id.etVisitorCompany, "Nkosi Builders");
        // Index 0 of each drop-down is picked by position, so the test does not rely on option
        // labels.
        pick(form.findViewById(R.id.dVisitorGender), 0);
        pick(form.findViewById(R.id.dVisitorType), 0);
        // the photo of the ID document: a tap on its picture opens the gallery, which hands one back
        File photo = new File(activity.getCacheDir(), "id-document.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SignedIn.tap(form.findViewById(R.id.ivVisitorIdentificationPhoto));
        // The request that the photo tap started is answered with RESULT_OK and the file URI as
        // the result's data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // An ID number with a wrong check digit is refused first.
        EditText id = type(form, R.id.etVisitorIdentifier, "8506150123088");
        SignedIn.tap(form.findViewById(R.id.btnSubmitRequest));
        // getError is null until validation runs; String.valueOf turns that into the text "null",
        // so contentEquals never throws while polling.
        until(() -> "Invalid South African ID Number".contentEquals(String.valueOf(id.getError())));
        type(form, R.id.etVisitorIdentifier, "8001015109085");
        SignedIn.tap(form.findViewById(R.id.btnSubmitRequest));

        backOnTheListWith(activity, "Thabo Nkosi");
        // The server's list is read with a form-data POST and an empty map; the reply is a JSON
        // array, searched by visitor name, and the last match's Company is kept.
        JSONArray regulars = await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/FavoriteVisitors"), new HashMap<>())).JSONArrayResult;
        String company = null;
        for (int i = 0; i < regulars.length(); i++)
            if ("Thabo Nkosi".equals(regulars.getJSONObject(i).getString("VisitorName"))) company = regulars.getJSONObject(i).getString("Company");
        assertEquals("Nkosi Builders", company);
    }

    /** The member, who has allowed what the panic tab asks (its prompt would cover the foot of the screen), on the regulars tab. */
    private static MainActivity regulars() throws Exception {
        SignedIn.member();
        SignedIn.allowThePanicTab();
        return SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
    }

    /** The add button (the list holds Grace), then the first kind of visitor. */
    private static AddVisitorFragment openTheForm(MainActivity activity) {
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        // The form is reached only through the list's floating add button, so the list fragment
        // must have a view first.
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null && visitors[0].getView() != null);
        SignedIn.tap(visitors[0].requireView().findViewById(R.id.fab));
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").getView() != null);
        ListView kinds = activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").requireView().findViewById(R.id.listEstates);
        // Entry 0 is the first kind of visitor, which opens the add form; the past-visitor flow
        // uses entry 1.
        until(() -> kinds.getChildAt(0) != null);
        SignedIn.tap(kinds.getChildAt(0));

        AddVisitorFragment[] add = new AddVisitorFragment[1];
        // Waiting for isResumed rather than a view means the form accepts taps before any field is
        // touched.
        until(() -> (add[0] = find(activity.getSupportFragmentManager(), AddVisitorFragment.class)) != null && add[0].isResumed());
        return add[0];
    }

    /** The finger taps the field into sight and focus, then types. */
    private static EditText type(View form, int field, String text) {
        EditText shown = form.findViewById(field);
        SignedIn.tap(shown);
        // Focus proves the tap reached the field, which brings it into sight, before the text is
        // set.
        assertTrue(shown.isFocused());
        shown.setText(text);
        return shown;
    }

    /** Taps the drop-down, which opens, and taps its item. */
    private static void pick(AutoCompleteTextView dropDown, int item) {
        SignedIn.tap(dropDown);
        // AutoCompleteTextView holds its drop-down in the private field mPopup, which
        // ReflectionHelpers reads.
        ListPopupWindow popup = ReflectionHelpers.getField(dropDown, "mPopup");
        // The item view exists only after the popup's list is laid out, so the wait covers both
        // the list and that child.
        until(() -> popup.getListView() != null && popup.getListView().getChildAt(item) != null);
        SignedIn.tap(popup.getListView().getChildAt(item));
    }

    /**
     * Polls until the list fragment is resumed and its adapter data holds a visitor whose name,
     * read through the Realm accessor, equals the argument.
     */
    private static void backOnTheListWith(MainActivity activity, String visitor) {
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null && visitors[0].isResumed()
                && visitors[0].mVisitorAdapter.getData().stream().anyMatch(v -> visitor.equals(v.realmGet$VisitorName())));
    }
}
