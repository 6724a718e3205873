/*
 * Adds a regular visitor from the past-visitors list as a signed-in member on the regulars tab.
 * The floating add button opens the ActionDialog-tagged dialog, and its second entry leads to the
 * past-visitor list. The test finds the named visitor's adapter position, taps that row's
 * container and confirms with the dialog's primary action. It then waits until the regulars
 * adapter holds the visitor. Each screen is awaited, because fragments and dialogs appear
 * asynchronously.
 */
package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.visitors.adapters.PossibleRegularAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Add a regular from past visitors (job 20). */
@RunWith(RobolectricTestRunner.class)
public class AddPossibleRegularFragmentTest {

    @Test
    public void addsAPastVisitorAsARegular() throws Exception {
        SignedIn.member();
        // This is called before the tab opens, so the panic tab's prompt does not cover the foot
        // of the screen.
        SignedIn.allowThePanicTab();
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null && visitors[0].getView() != null);
        SignedIn.tap(visitors[0].requireView().findViewById(R.id.fab)); // the list holds Grace: the add button floats over it
        // The estate also takes new visitors, so the kind of regular is asked: a past visitor.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").getView() != null);
        ListView kinds = activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").requireView().findViewById(R.id.listEstates);
        // ListView children exist only after layout, so the wait targets child 1, the second kind
        // of regular.
        until(() -> kinds.getChildAt(1) != null);
        SignedIn.tap(kinds.getChildAt(1));

        AddPossibleRegularFragment[] possible = new AddPossibleRegularFragment[1];
        until(() -> (possible[0] = find(activity.getSupportFragmentManager(), AddPossibleRegularFragment.class)) != null
                && possible[0].getView() != null && ((RecyclerView) possible[0].getView()).getAdapter().getItemCount() > 0);
        RecyclerView list = (RecyclerView) possible[0].getView();
        PossibleRegularAdapter adapter = (PossibleRegularAdapter) list.getAdapter();
        int i = 0;
        while (!"Sipho Khumalo".equals(adapter.getItem(i).getVisitorName())) i++;
        // row copies i into an effectively final local that the lambda below can capture.
        int row = i;
        until(() -> list.findViewHolderForAdapterPosition(row) != null);
        SignedIn.tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.lContainer));

        // The confirmation also arrives as the ActionDialog-tagged fragment, so its view is
        // awaited before the primary button is tapped.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").getView() != null);
        SignedIn.tap(activity.getSupportFragmentManager().findFragmentByTag("ActionDialog").requireView()
                .findViewById(R.id.btnActionDialogPrimaryAction));

        // Back on the regulars list, which now holds the visitor.
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null && visitors[0].isResumed()
                && visitors[0].mVisitorAdapter.getData().stream().anyMatch(v -> "Sipho Khumalo".equals(v.realmGet$VisitorName())));
    }
}
