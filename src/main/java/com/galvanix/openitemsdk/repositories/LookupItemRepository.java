/*
 * Reads lookup items from the local Realm store by group name and turns them into display strings,
 * item lists or single code and name values. Most methods pass through
 * FindLookupItemsByGroupName(Realm, String), which picks the active items of a group
 * case-insensitively, sorts them by Sequence and returns unmanaged copies, so the results stay
 * usable after the Realm closes. Methods that take a Realm leave it open for the caller. Methods
 * that open the default instance themselves close it before returning. LoadLookUpItems asks
 * RealmHelper for an incremental refresh of the stored items.
 */
package com.galvanix.openitemsdk.repositories;

import android.util.Log;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class LookupItemRepository {
    private static final String TAG = LookupItemRepository.class.getSimpleName();

    /**
     * Maps each active PersonIdentifierTypes item to its _displaySelect text, in Sequence order. A
     * null or closed Realm gives an empty array instead of an exception.
     */
    public static String[] LookupPersonIdentifierTypes(Realm realm)
    {
        if (realm != null && !realm.isClosed())
        {
            return Stream.of(FindLookupItemsByGroupName(realm, "PersonIdentifierTypes"))
                    .map(IDisplayItem::_displaySelect)
                    .toArray(String[]::new);
        }

        return new String[0];
    }

    /**
     * Opens its own default Realm and closes it only inside the check, so a null or already-closed
     * instance is never closed. The overload at LookUpPurposeOfVisit(String) is picked whenever a
     * String is passed.
     */
    public static String[] LookUpPurposeOfVisit() {
        Realm realm = Realm.getDefaultInstance();

        String[] values = new String[0];
        if (realm != null && !realm.isClosed()) {
            values = Stream.of(FindLookupItemsByGroupName(realm, "PurposeOfVisit"))
                    .map(IDisplayItem::_displaySelect)
                    .toArray(String[]::new);

            realm.close();
        }

        return values;
    }

    /**
     * Matches Code exactly, which is case-sensitive unlike the group lookups below, and does not
     * filter on Active. The match is copied out before the Realm closes, so the caller gets a
     * detached object, or null when nothing matches.
     */
    public static LookupItemContract LookUpPurposeOfVisitByCode(String code)
    {
        Realm realm = Realm.getDefaultInstance();

        LookupItemContract item = realm.where(LookupItemContract.class)
                .equalTo("GroupName", "PurposeOfVisit")
                .and()
                .equalTo("Code", code)
                .findFirst();

        if(item != null)
        {
            item = realm.copyFromRealm(item);
        }

        realm.close();

        return item;
    }

    /**
     * Same as the by-code lookup but matches Name exactly; returns null when no item of the
     * PurposeOfVisit group has that name.
     */
    public static LookupItemContract LookUpPurposeOfVisit(String name) {
        Realm realm = Realm.getDefaultInstance();

        LookupItemContract item = realm.where(LookupItemContract.class)
                .equalTo("GroupName", "PurposeOfVisit")
                .and()
                .equalTo("Name", name)
                .findFirst();

        if(item != null)
        {
            item = realm.copyFromRealm(item);
        }

        realm.close();

        return item;
    }

    /**
     * Opens and closes its own Realm through the one-argument FindLookupItemsByGroupName.
     */
    public static List<IDisplayItem> getPurposesOfVisit()
    {
        return FindLookupItemsByGroupName("PurposeOfVisit");
    }

    public static String[] LookupGenders(Realm realm) {
        if (realm != null && !realm.isClosed())
        {
            return Stream.of(FindLookupItemsByGroupName(realm, "Genders"))
                    .map(IDisplayItem::_displaySelect)
                    .toArray(String[]::new);
        }

        return new String[0];
    }

    /**
     * Closing the Realm right after the query does not affect the returned items, because the
     * delegate returns copies made with copyFromRealm.
     */
    public static List<IDisplayItem> FindLookupItemsByGroupName(String groupName) {
        Realm realm = Realm.getDefaultInstance();

        List<IDisplayItem> items = FindLookupItemsByGroupName(realm, groupName);

        realm.close();

        return items;
    }

    /**
     * Works like the two-argument version, but also keeps only items whose Category contains the
     * given text or is empty or null. For example, category "A" keeps items with Category "AB", ""
     * or null and drops "B". Any exception is logged and gives an empty list, so callers cannot
     * tell a failure from no matches.
     */
    public static List<IDisplayItem> FindLookupItemsByGroupName(Realm realm, String groupName, String category) {
        if (realm != null && !realm.isClosed()) {

            try {
                RealmResults<LookupItemContract> lookupResults = realm.where(LookupItemContract.class)
                        .equalTo("GroupName", groupName, Case.INSENSITIVE)
                        .and()
                        .equalTo("Active", true)
                        .and()
                        .beginGroup()
                        .contains("Category", category)
                        .or()
                        .isEmpty("Category")
                        .or()
                        .isNull("Category")
                        .endGroup()
                        .findAll()
                        .sort("Sequence", Sort.ASCENDING);

                // copyFromRealm detaches the items from the Realm. Wrapping them in a new
                // ArrayList widens List<LookupItemContract> to List<IDisplayItem>.
                return new ArrayList<>(realm.copyFromRealm(lookupResults));

            } catch (Exception e) {
                Log.d(TAG, e.toString());
                return new ArrayList<>();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Core query for most of this class: GroupName ignores case, only Active items count, and
     * results are sorted ascending by Sequence. A null or closed Realm and any query exception
     * both give an empty, mutable list.
     */
    public static List<IDisplayItem> FindLookupItemsByGroupName(Realm realm, String groupName) {
        if (realm != null && !realm.isClosed()) {

            try {
                RealmResults<LookupItemContract> lookupResults = realm.where(LookupItemContract.class)
                        .equalTo("GroupName", groupName, Case.INSENSITIVE)
                        .and()
                        .equalTo("Active", true)
                        .findAll()
                        .sort("Sequence", Sort.ASCENDING);

                return new ArrayList<>(realm.copyFromRealm(lookupResults));

            } catch (Exception e) {
                Log.d(TAG, e.toString());
                return new ArrayList<>();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Same result as the no-argument version, but the caller owns the Realm and must close it.
     */
    public static String[] LookUpPurposeOfVisit(Realm realm) {
        if (realm != null && !realm.isClosed())
        {
            return Stream.of(FindLookupItemsByGroupName(realm, "PurposeOfVisit"))
                    .map(IDisplayItem::_displaySelect)
                    .toArray(String[]::new);
        }

        return new String[0];
    }

    /**
     * The Realm opened here is closed before returning; the items are unmanaged copies.
     */
    public static List<IDisplayItem> LookUpCaseDeclinedReasonCodes() {
        Realm realm = Realm.getDefaultInstance();

        List<IDisplayItem> items = FindLookupItemsByGroupName(realm, "CaseDeclinedReasonCodes");

        realm.close();

        return items;
    }

    /**
     * Reads the Amenities group through the caller's Realm; empty array when the Realm is null or
     * closed.
     */
    public static String[] LookUpAmmentiies(Realm realm) {
        if (realm != null && !realm.isClosed())
        {
            return Stream.of(FindLookupItemsByGroupName(realm, "Amenities"))
                    .map(IDisplayItem::_displaySelect)
                    .toArray(String[]::new);
        }

        return new String[0];
    }

    public static String[] LookUpVehicleMake(Realm realm) {
        if (realm != null && !realm.isClosed())
        {
            return Stream.of(FindLookupItemsByGroupName(realm, "VehicleMakes"))
                    .map(IDisplayItem::_displaySelect)
                    .toArray(String[]::new);
        }

        return new String[0];
    }

    /**
     * Returns the Code of the first item whose group and Name both match case-insensitively,
     * whether or not it is Active. There are three outcomes: the code; null when nothing matches
     * or the copy fails (the exception is recorded with Crashlytics); and "" when the Realm is
     * null or closed.
     */
    public static String FindLookupItemCodeByGroupNameAndName(Realm realm, String groupName, String seviceType) {
        if (realm != null && !realm.isClosed()) {
            LookupItemContract sot;
            realm.where(LookupItemContract.class);
            RealmQuery<LookupItemContract> query = realm.where(LookupItemContract.class)
                    .equalTo("GroupName", groupName , Case.INSENSITIVE)
                    .equalTo("Name", seviceType, Case.INSENSITIVE);
            // findFirst runs outside the try block, so a query failure reaches the caller instead
            // of returning null.
            sot = query.findFirst();

            try {
                if (sot != null)
                    sot = realm.copyFromRealm(sot);

                if (sot == null)
                    return null;

                return sot.realmGet$Code();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
                return null;
            }
        }

        return "";
    }

    /**
     * Mirror of the code lookup: matches group and Code ignoring case and returns the Name. It
     * returns null for no match or a failed copy, and "" for a null or closed Realm.
     */
    public static String FindLookupItemNameByGroupNameAndCode(Realm realm, String groupName, String code) {
        if (realm != null && !realm.isClosed()) {
            LookupItemContract sot;
            realm.where(LookupItemContract.class);
            RealmQuery<LookupItemContract> query = realm.where(LookupItemContract.class)
                    .equalTo("GroupName", groupName , Case.INSENSITIVE)
                    .equalTo("Code", code , Case.INSENSITIVE);
            sot = query.findFirst();

            try {
                if (sot != null)
                    sot = realm.copyFromRealm(sot);

                if (sot == null)
                    return null;

                return sot.realmGet$Name();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
                return null;
            }
        }

        return "";
    }

    /**
     * The callee makes the same Realm check, so a null or closed Realm gives "" on either path.
     */
    public static String LookUpSupportTypeName(Realm realm, String code) {
        if (realm != null && !realm.isClosed()) {
            return FindLookupItemNameByGroupNameAndCode(realm, "SupportTicketTypes", code);
        }

        return "";
    }

    /**
     * Reads the 15MinuteDailyIntervals group in Sequence order through the caller's Realm.
     */
    public static String[] LookUpAdvancedScheduleTime(Realm realm) {
        if (realm != null && !realm.isClosed())
        {
            return Stream.of(FindLookupItemsByGroupName(realm, "15MinuteDailyIntervals"))
                    .map(IDisplayItem::_displaySelect)
                    .toArray(String[]::new);
        }

        return new String[0];
    }

    public static String[] LookUpSupportTypes(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            return Stream.of(FindLookupItemsByGroupName(realm, "SupportTicketTypes"))
                    .map(IDisplayItem::_displaySelect)
                    .toArray(String[]::new);
        }

        return new String[0];
    }

    /**
     * Refreshes only when this is not the initial load and lookup items are already held;
     * otherwise it just logs. The TAG parameter shadows the class constant, so messages use the
     * caller's tag. Exceptions thrown while the refresh starts are logged instead of rethrown, and
     * the success callback only logs.
     */
    public static void LoadLookUpItems(IAsyncActivity activity, Realm realm, String TAG, boolean initialLoad) {
        Log.d(TAG, "Fetch Mobile App Work Item List.");

        if( !initialLoad && OpenItemData.getInstance().hasLookupItems())
        {
            try {
                Log.d(TAG, "Fetch Look up items.");
                RealmHelper.loadLookupItemsFromLastEditDate(realm, activity, "", () ->
                {
                    Logger.d(TAG, "loadLookupItemsFromLastEditDate success");
                });
            } catch (Exception ex) {
                Logger.e(TAG, "loadLookupItemsFromLastEditDate", ex, true);
            }
        }
    }
}
