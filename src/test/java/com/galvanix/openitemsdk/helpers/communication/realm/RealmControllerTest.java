/*
 * Tests the rules behind the SDK's Realm data jobs by running loaders, queries and commands
 * through the RealmController singleton on the default Realm. Each test opens that Realm first.
 * Afterwards it is closed unless the test already closed it, and the current work item is cleared,
 * because the active-pins query reads its gate type. The pin helper stores a CaseContract in its
 * own transaction and returns the managed row, and atGate sets the current item's system type.
 * Each test gets a symptom with a random suffix, so queries by symptom pick up its own cases.
 */
package com.galvanix.openitemsdk.helpers.communication.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.AddContactsFromCustomerContacts;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.DeleteOldPins;
import com.galvanix.openitemsdk.helpers.communication.realm.commands.UpdateStatusCodeForCaseContract;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryAllActivePins;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;

/** Rules the SDK's data jobs rest on, run through RealmController with its loaders, queries and commands. */
@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {

    /**
     * Milliseconds per day: 24*60*60*1000 = 86,400,000, held as a long so multiples such as 30 *
     * DAY stay exact.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * JUnit builds a new instance for each test, so each test gets its own symptom.
     */
    private final String symptom = "Gate " + UUID.randomUUID();
    private Realm realm;

    @Before
    public void openRealm() {
        realm = Realm.getDefaultInstance();
    }

    @After
    public void closeRealm() {
        // One test closes the Realm itself, so closing is skipped when it is already closed.
        if (!realm.isClosed()) realm.close();
        // Cleared so a gate type set by atGate does not reach the next test through the singleton.
        OpenItemData.getInstance().currentWorkItem = null;
    }

    /**
     * Returns the managed copy from copyToRealm, so callers read and change the stored row rather
     * than the plain object.
     */
    private CaseContract pin(String symptom, String statusCode, Date endDate) {
        CaseContract pin = new CaseContract();
        pin.realmSet$CaseID(UUID.randomUUID().toString());
        pin.realmSet$Symptom(symptom);
        pin.realmSet$StatusCode(statusCode);
        pin.realmSet$EndDate(endDate);
        // copyToRealm needs an open write transaction, and committing here makes the row visible
        // to the test's queries straight away.
        realm.beginTransaction();
        CaseContract managed = realm.copyToRealm(pin);
        realm.commitTransaction();
        return managed;
    }

    /**
     * Only the system type is set, and the active-pins results below change with it.
     */
    private static void atGate(int workItemSystemTypeID) {
        WorkItem gate = new WorkItem();
        gate.workItemListItem = new WorkItemListItem();
        gate.workItemListItem.WorkItemSystemTypeID = workItemSystemTypeID;
        OpenItemData.getInstance().currentWorkItem = gate;
    }

    /**
     * Reduces cases to their ids, in the query's order, so whole lists can be compared with
     * assertEquals.
     */
    private static List<String> caseIds(List<CaseContract> cases) {
        List<String> ids = new ArrayList<>();
        for (CaseContract c : cases) ids.add(c.realmGet$CaseID());
        return ids;
    }

    @Test
    public void aRepeatedFeedLoadUpdatesTheStoredRowByItsKey() throws Exception {
        GuardDevice.enrol();
        String feed = "{BaseUrl}/data/firearms.ashx?limit={Limit}&jsonarray=true";
        RealmController.getInstance().loadFromService(feed, FirearmContract.class, realm);
        // A local edit between two loads of the same feed, which the second load has to overwrite.
        realm.executeTransaction(r -> r.where(FirearmContract.class).equalTo("Barcode", "FA-001").findFirst().realmSet$Make("Changed here"));

        RealmController.getInstance().loadFromService(feed, FirearmContract.class, realm);

        // Still one FA-001 row after two loads, so the row was updated by its key rather than
        // added again, and Make is back to the feed's Vektor.
        assertEquals(1, realm.where(FirearmContract.class).equalTo("Barcode", "FA-001").count());
        assertEquals("Vektor", realm.where(FirearmContract.class).equalTo("Barcode", "FA-001").findFirst().realmGet$Make());
    }

    @Test
    public void jsonImportKeepsConstructorDefaultsForFieldsTheJsonLacks() {
        String guid = UUID.randomUUID().toString();
        // Two imports for the same guid, the second with the longer name.
        for (String name : new String[]{"Thabo", "Thabo Nkosi"}) {
            String json = "[{\"VisitorGuid\":\"" + guid + "\",\"VisitorName\":\"" + name + "\"}]";
            // As the loaders import a feed: createOrUpdateAllFromJson inside a transaction.
            realm.executeTransaction(r -> r.createOrUpdateAllFromJson(RegularVisitorContract.class,
                    new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))));
        }

        // The second import updated the row with this guid instead of adding one.
        assertEquals(1, realm.where(RegularVisitorContract.class).equalTo("VisitorGuid", guid).count());
        RegularVisitorContract visitor = realm.where(RegularVisitorContract.class).equalTo("VisitorGuid", guid).findFirst();
        assertEquals("Thabo Nkosi", visitor.realmGet$VisitorName());
        // The constructor masks the identity number after 6 digits unless the member chose otherwise.
        assertEquals(6, visitor.realmGet$_maskPersonIdentifierAfterDigits());
    }

    @Test
    public void activePinsOnExitAreTheSymptomsPinsThatAreRedeemedOrWithoutStatus() {
        CaseContract open = pin(symptom, null, null);
        CaseContract redeemed = pin(symptom, "Redeemed", null);
        pin(symptom, "Exited", null);
        // symptom.substring(5) drops the 5-character "Gate " prefix, so this case shares the
        // random part but not the symptom.
        pin("Other " + symptom.substring(5), null, null);

        // At an exit gate, cases with no status and Redeemed cases both count as active.
        atGate(WorkItemListItem.WorkItemSystemTypeID_ExitPedestrian);
        List<CaseContract> onExit = RealmController.getInstance().query(new QueryAllActivePins<List<CaseContract>>(symptom), realm);
        // At an entry gate, only the case with no status counts.
        atGate(WorkItemListItem.WorkItemSystemTypeID_EnterPedestrian);
        List<CaseContract> onEntry = RealmController.getInstance().query(new QueryAllActivePins<List<CaseContract>>(symptom), realm);

        // The Exited case and the other symptom's case appear at neither gate.
        assertEquals(List.of(open.realmGet$CaseID(), redeemed.realmGet$CaseID()), caseIds(onExit));
        assertEquals(List.of(open.realmGet$CaseID()), caseIds(onEntry));
    }

    @Test
    public void deletingOldPinsRemovesOnlyThePinsThatEndedBeforeToday() {
        // Ended two days back.
        CaseContract ended = pin(symptom, null, new Date(System.currentTimeMillis() - 2 * DAY));
        // Id read now, because a deleted managed object can no longer be read.
        String endedId = ended.realmGet$CaseID();
        // Ends two days ahead, so the two cases lie well on either side of today.
        CaseContract current = pin(symptom, null, new Date(System.currentTimeMillis() + 2 * DAY));

        RealmController.getInstance().execute(new DeleteOldPins(), realm);

        assertNull(realm.where(CaseContract.class).equalTo("CaseID", endedId).findFirst());
        // The case that has not ended is still there, with its symptom intact.
        assertEquals(symptom, realm.where(CaseContract.class).equalTo("CaseID", current.realmGet$CaseID()).findFirst().realmGet$Symptom());
    }

    @Test
    public void activePinsQueriedOnTheirOwnRealmStayReadableAfterItCloses() throws Exception {
        // Id read before the close below, since a managed object cannot be read once its Realm is
        // closed.
        String id = pin(symptom, "Redeemed", null).realmGet$CaseID();
        realm.close();
        // The exit vehicle gate, under which this Redeemed case is expected back.
        atGate(WorkItemListItem.WorkItemSystemTypeID_ExitVehicle);
        AtomicReference<List<CaseContract>> found = new AtomicReference<>();
        // On a worker thread RealmController.query opens the only Realm there and closes it before returning.
        Thread worker = new Thread(() -> {
            try {
                // This overload takes no Realm and opens and closes one on the worker thread.
                found.set(RealmController.getInstance().query(new QueryAllActivePins<List<CaseContract>>(symptom)));
            } catch (Exception e) {
                // Rethrown unchecked so the lambda fits Runnable. A failure ends the worker with
                // found still null, and assertNotNull then fails.
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        // join waits for the query and makes the worker's write to found visible here.
        worker.join();

        assertNotNull(found.get());
        // These fields are read on the test thread after the worker's Realm closed, so query
        // returned objects not bound to it.
        assertEquals(id, found.get().get(0).realmGet$CaseID());
        assertEquals("Redeemed", found.get().get(0).realmGet$StatusCode());
    }

    @Test
    public void aManagedPinChangesStatusOnlyInsideATransaction() {
        CaseContract managed = pin(symptom, null, null);

        // Changing a managed object outside a transaction throws IllegalStateException, and the
        // status stays null.
        assertThrows(IllegalStateException.class, () -> managed.setStatusCode("Exited"));
        assertNull(managed.realmGet$StatusCode());
        // The command runs its change in a transaction, and passing "Enter" stores "Redeemed".
        RealmController.getInstance().execute(new UpdateStatusCodeForCaseContract(managed, "Enter"), realm);
        assertEquals("Redeemed", managed.realmGet$StatusCode());
    }

    @Test
    public void anInvalidPinLooksUpNoCaseOffline() {
        // Ends a day ahead; the next line starts it a day back, so the case spans today.
        CaseContract today = pin(symptom, null, new Date(System.currentTimeMillis() + DAY));
        // The row is managed, so even one field change needs a transaction.
        realm.executeTransaction(r -> today.realmSet$StartDate(new Date(System.currentTimeMillis() - DAY)));
        List<CaseContract> answers = new ArrayList<>();

        // "00000" is no PIN; a stored case's DayID 0 is no match for it.
        RealmHelper.findActivePINsByPINWithCallback("00000", "Enter", answers::add);

        // The callback ran once, with null, because no case matched.
        assertEquals(java.util.Collections.singletonList(null), answers);
    }

    @Test
    public void aLinkedContactTakesTheNewExpiryDateOfItsSourceContact() throws Exception {
        String source = UUID.randomUUID().toString(), linked = UUID.randomUUID().toString();
        Date newExpiry = new Date(System.currentTimeMillis() + 30 * DAY);
        ContactContract sourceContact = new ContactContract();
        sourceContact.realmSet$ContactGuid(source);
        sourceContact.realmSet$ExpiryDate(newExpiry);
        ContactContract linkedContact = new ContactContract();
        linkedContact.realmSet$ContactGuid(linked);
        linkedContact.realmSet$ExpiryDate(new Date(System.currentTimeMillis() + 2 * DAY));
        CustomerContactContract link = new CustomerContactContract();
        // The mask clears the sign bit, so the nanoTime-based id is a non-negative int.
        link.realmSet$CustomerContactID((int) (System.nanoTime() & 0x7fffffff));
        // The link points from the source contact (ContactGuid) to the linked one
        // (CustomersContactGuid).
        link.realmSet$ContactGuid(source);
        link.realmSet$CustomersContactGuid(linked);
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(sourceContact);
            r.copyToRealmOrUpdate(linkedContact);
            r.copyToRealmOrUpdate(link);
        });

        // The command copies each source contact's expiry onto the contact linked to it.
        RealmController.getInstance().execute(new AddContactsFromCustomerContacts(), realm);

        // The linked contact's expiry moved from two days ahead to the source's thirty days ahead.
        assertEquals(newExpiry, realm.where(ContactContract.class).equalTo("ContactGuid", linked).findFirst().realmGet$ExpiryDate());
    }
}
