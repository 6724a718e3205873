package com.galvanix.openitemsdk.supervisor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import io.realm.Realm;

/**
 * Job: supervisor clearance. The supervisor picks a residence, then one of its residents, and the
 * call screen opens for that resident; expired contacts are not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisorFragmentTest {

    @Test
    public void pickingAResidenceThenAResidentOpensTheCallForThatResident() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(contact("c-1", "Anna Naidoo", "0825550101", null));
            r.copyToRealmOrUpdate(contact("c-2", "Old Tenant", "0825550199", new Date(System.currentTimeMillis() - 86400000L * 30)));
        });
        realm.close();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupervisorFragment fragment = new SupervisorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.getView();

        tapFirstRow(list);
        assertEquals(1, list.getAdapter().getItemCount());
        tapFirstRow(list);

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupervisorActivity.class.getName(), call.getComponent().getClassName());
        Resident resident = call.getParcelableExtra("RESIDENT_EXTRA");
        assertEquals("0825550101", resident.contactNumber);
    }

    private static void tapFirstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ContactContract contact(String guid, String name, String number, Date expiry) {
        ContactContract c = new ContactContract();
        c.realmSet$ContactGuid(guid);
        c.realmSet$ContactName(name);
        c.realmSet$ContactNumber(number);
        c.realmSet$CustomerID("C-12");
        c.realmSet$CustomerName("12 Acacia Road");
        c.realmSet$CustomerAddress("12 Acacia Road, Umhlanga");
        c.realmSet$ExpiryDate(expiry);
        return c;
    }
}
