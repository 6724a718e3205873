package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;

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
        SignedIn.member();
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        AddVisitorFragment add = openTheForm(activity);
        // The visitor is asked for the ID details and photo: the member gives only the name and number.
        add.requireView().findViewById(R.id.chkVisitorDetails).performClick();
        ((EditText) add.requireView().findViewById(R.id.etVisitorName)).setText("Lindiwe Zungu");
        ((EditText) add.requireView().findViewById(R.id.etVisitorContact)).setText("0825550190");
        add.requireView().findViewById(R.id.btnSubmitRequest).performClick();

        backOnTheListWith(activity, "Lindiwe Zungu");
    }

    @Test
    public void theCompanyTypedIsTheOnePosted() throws Exception {
        SignedIn.member();
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        View form = openTheForm(activity).requireView();
        ((EditText) form.findViewById(R.id.etVisitorName)).setText("Thabo Nkosi");
        ((EditText) form.findViewById(R.id.etVisitorContact)).setText("0825550192");
        ((EditText) form.findViewById(R.id.etVisitorCompany)).setText("Nkosi Builders");
        pick(form.findViewById(R.id.dVisitorGender), 0);
        pick(form.findViewById(R.id.dVisitorType), 0);
        // the photo of the ID document, picked from the gallery
        File photo = new File(activity.getCacheDir(), "id-document.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        find(activity.getSupportFragmentManager(), AddVisitorFragment.class).onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // An ID number with a wrong check digit is refused first.
        EditText id = form.findViewById(R.id.etVisitorIdentifier);
        id.setText("8506150123088");
        form.findViewById(R.id.btnSubmitRequest).performClick();
        until(() -> "Invalid South African ID Number".contentEquals(String.valueOf(id.getError())));
        id.setText("8001015109085");
        form.findViewById(R.id.btnSubmitRequest).performClick();

        backOnTheListWith(activity, "Thabo Nkosi");
        JSONArray regulars = await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/FavoriteVisitors"), new HashMap<>())).JSONArrayResult;
        String company = null;
        for (int i = 0; i < regulars.length(); i++)
            if ("Thabo Nkosi".equals(regulars.getJSONObject(i).getString("VisitorName"))) company = regulars.getJSONObject(i).getString("Company");
        assertEquals("Nkosi Builders", company);
    }

    /** The add button, then the first kind of visitor. */
    private static AddVisitorFragment openTheForm(MainActivity activity) {
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null && visitors[0].getView() != null);
        visitors[0].requireView().findViewById(R.id.btnAddRegular).performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").getView() != null);
        ListView kinds = activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").requireView().findViewById(R.id.listEstates);
        kinds.performItemClick(null, 0, 0);

        AddVisitorFragment[] add = new AddVisitorFragment[1];
        until(() -> (add[0] = find(activity.getSupportFragmentManager(), AddVisitorFragment.class)) != null && add[0].isResumed());
        return add[0];
    }

    /** Opens the drop-down and taps its item. */
    private static void pick(AutoCompleteTextView dropDown, int item) {
        dropDown.showDropDown();
        ListPopupWindow popup = ReflectionHelpers.getField(dropDown, "mPopup");
        popup.getListView().performItemClick(null, item, item);
    }

    private static void backOnTheListWith(MainActivity activity, String visitor) {
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null && visitors[0].isResumed()
                && visitors[0].mVisitorAdapter.getData().stream().anyMatch(v -> visitor.equals(v.realmGet$VisitorName())));
    }
}
