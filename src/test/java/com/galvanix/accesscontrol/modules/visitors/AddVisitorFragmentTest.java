package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;

import android.widget.EditText;
import android.widget.ListView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Add a new regular visitor by name and number; the visitor supplies the ID details (job 18). */
@RunWith(RobolectricTestRunner.class)
public class AddVisitorFragmentTest {

    @Test
    public void addsANewVisitorToMyRegulars() throws Exception {
        SignedIn.member();
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null && visitors[0].getView() != null);
        visitors[0].requireView().findViewById(R.id.btnAddRegular).performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").getView() != null);
        ListView kinds = activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").requireView().findViewById(R.id.listEstates);
        kinds.performItemClick(null, 0, 0);

        AddVisitorFragment[] add = new AddVisitorFragment[1];
        until(() -> (add[0] = find(activity.getSupportFragmentManager(), AddVisitorFragment.class)) != null && add[0].isResumed());
        // The visitor is asked for the ID details and photo: the member gives only the name and number.
        add[0].requireView().findViewById(R.id.chkVisitorDetails).performClick();
        ((EditText) add[0].requireView().findViewById(R.id.etVisitorName)).setText("Lindiwe Zungu");
        ((EditText) add[0].requireView().findViewById(R.id.etVisitorContact)).setText("0825550190");
        add[0].requireView().findViewById(R.id.btnSubmitRequest).performClick();

        // Back on the regulars list, which now holds the visitor.
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null && visitors[0].isResumed()
                && visitors[0].mVisitorAdapter.getData().stream().anyMatch(v -> "Lindiwe Zungu".equals(v.realmGet$VisitorName())));
    }
}
