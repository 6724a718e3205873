/*
 * Keeps regular (favorite) visitors and their schedules in step between local Realm storage and
 * the server. The Query methods read RegularVisitorContract and PossibleRegularContract rows
 * synchronously on the caller's Realm. The Put and Delete methods write through
 * executeTransactionAsync and report back through optional OnSuccess and OnError callbacks. The
 * server methods build an endpoint URL from APIHelper or the AppData base URL and return an RxJava
 * Single from HttpClientHelper, which leaves subscribing and parsing to the caller. PutRegulars is
 * the bridge: it turns server-side VisitorArrayItem objects into Realm contracts before storing
 * them.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmTransaction;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorsRepository {
    /**
     * Tag used for the Log.d and Log.e output of this class.
     */
    private static final String TAG = VisitorsRepository.class.getSimpleName();
    /**
     * A single shared instance that DeleteRegularSchedule passes to onError when it has no Realm;
     * it is handed over, never thrown.
     */
    private static final Exception RealmException = new Exception("Realm NullPointer Exception");

    /**
     * Returns live results, or null when realm is null. A non-empty query matches a row if any of
     * three fields contains it as a case-insensitive substring, so "082" matches a contact number
     * "0821234567" and also a name containing "082".
     */
    public static RealmResults<RegularVisitorContract> QueryVisitors(Realm realm, String searchQuery) {
        if (realm != null) {
            if (!StringHelper.isNullOrEmpty(searchQuery)) {
                RealmResults<RegularVisitorContract> regulars = realm.where(RegularVisitorContract.class)
                        .contains("PersonIdentifier", searchQuery, Case.INSENSITIVE)
                        .or().contains("VisitorName", searchQuery, Case.INSENSITIVE)
                        .or().contains("ContactNumber", searchQuery, Case.INSENSITIVE)
                        .findAll();
                Log.d(TAG, "Size: " + regulars.size());
                return regulars;
            } else {
                // A null or empty query returns every stored regular visitor rather than none.
                return realm.where(RegularVisitorContract.class).findAll();
            }
        } else {
            return null;
        }
    }

    /**
     * Same three-field case-insensitive filter and null handling as QueryVisitors, applied to
     * possible regulars and without logging the count.
     */
    public static RealmResults<PossibleRegularContract> QueryPossibleRegulars(Realm realm, String searchQuery) {
        if (realm != null) {
            if (!StringHelper.isNullOrEmpty(searchQuery)) {
                return realm.where(PossibleRegularContract.class)
                        .contains("PersonIdentifier", searchQuery, Case.INSENSITIVE)
                        .or().contains("VisitorName", searchQuery, Case.INSENSITIVE)
                        .or().contains("ContactNumber", searchQuery, Case.INSENSITIVE)
                        .findAll();
            } else {
                return realm.where(PossibleRegularContract.class).findAll();
            }
        } else {
            return null;
        }
    }

    public static RegularVisitorContract QueryVisitor(Realm realm, String visitorGuid) {
        if (realm != null) {
            // findFirst yields null when no VisitorGuid matches, so a caller gets null both for a
            // missing Realm and for an unknown visitor.
            return realm.where(RegularVisitorContract.class).equalTo("VisitorGuid", visitorGuid).findFirst();
        } else {
            return null;
        }
    }

    /**
     * Posts an empty form body; the Single emits the raw HttpResponseResult, and turning it into
     * VisitorArrayItem objects for PutRegulars is up to the caller.
     */
    public static Single<HttpResponseResult> RequestRegulars() {
        String URI = APIHelper.getBaseUrlWithPathString("Contacts/FavoriteVisitors");
        Map<String, String> body = new HashMap<>();

        return HttpClientHelper.volleyPOSTFormDataWithObservable(URI, body);
    }

    /**
     * Builds unmanaged contracts on the calling thread and only then hands the finished list to
     * the background transaction. A null regulars list does nothing and fires no callback. A null
     * realm still runs the conversion but writes nothing and fires no callback.
     */
    public static void PutRegulars(Realm realm, List<VisitorArrayItem> regulars, RealmTransaction.OnSuccess onSuccess, RealmTransaction.OnError onError) {
        ArrayList<RegularVisitorContract> regularVisitors = new ArrayList<>();
        if (regulars != null) {
            for (VisitorArrayItem visitorArrayItem : regulars) {
                // The per-item try means a failing item is sent to Crashlytics and skipped, while
                // the remaining items are still stored.
                try {
                    RegularVisitorContract regularVisitor = new RegularVisitorContract(visitorArrayItem.VisitorGuid);
                    regularVisitor.setContactNumber(visitorArrayItem.ContactNumber);
                    regularVisitor.setCreationDate(visitorArrayItem.CreationDate);
                    regularVisitor.setGender(visitorArrayItem.Gender);
                    regularVisitor.setPersonIdentifier(visitorArrayItem.PersonIdentifier);
                    regularVisitor.setVehicleMake(visitorArrayItem.VehicleMake);
                    regularVisitor.setVehicleRegNo(visitorArrayItem.VehicleRegNo);
                    regularVisitor.setVisitorName(visitorArrayItem.VisitorName);
                    regularVisitor.setStatus(visitorArrayItem.Status);
                    regularVisitor.setFacialTemplatePhotoGuid(visitorArrayItem.FacialTemplatePhotoGuid);
                    regularVisitor.setNPRFacialTemplatePhotoGuid(visitorArrayItem.NPRFacialTemplatePhotoGuid);
                    regularVisitor.setNPRPhotoGuid(visitorArrayItem.NPRPhotoGuid);

                    // An item without a schedule is stored with no schedule attached.
                    if (visitorArrayItem.VisitorSchedule != null) {
                        RegularVisitorScheduleContract scheduleContract = new RegularVisitorScheduleContract(visitorArrayItem.VisitorSchedule.VisitorScheduleGuid);
                        scheduleContract.setAfterHours(visitorArrayItem.VisitorSchedule.AfterHours);
                        scheduleContract.setAmenities(visitorArrayItem.VisitorSchedule.Amenities);
                        scheduleContract.setApproved(visitorArrayItem.VisitorSchedule.Approved);
                        scheduleContract.setComments(visitorArrayItem.VisitorSchedule.Comments);
                        scheduleContract.setPIN(visitorArrayItem.VisitorSchedule.PIN);
                        scheduleContract.setEndDate(visitorArrayItem.VisitorSchedule.EndDate);
                        scheduleContract.setStartDate(visitorArrayItem.VisitorSchedule.StartDate);
                        scheduleContract.setMonday(visitorArrayItem.VisitorSchedule.Monday);
                        scheduleContract.setTuesday(visitorArrayItem.VisitorSchedule.Tuesday);
                        scheduleContract.setWednesday(visitorArrayItem.VisitorSchedule.Wednesday);
                        scheduleContract.setThursday(visitorArrayItem.VisitorSchedule.Thursday);
                        scheduleContract.setFriday(visitorArrayItem.VisitorSchedule.Friday);
                        scheduleContract.setSaturday(visitorArrayItem.VisitorSchedule.Saturday);
                        scheduleContract.setSunday(visitorArrayItem.VisitorSchedule.Sunday);
                        scheduleContract.setPurposes(visitorArrayItem.VisitorSchedule.Purposes);
                        scheduleContract.setRepeat(visitorArrayItem.VisitorSchedule.Repeat);
                        scheduleContract.setVehicleMake(visitorArrayItem.VisitorSchedule.VehicleMake);
                        scheduleContract.setVehicleRegNo(visitorArrayItem.VisitorSchedule.VehicleRegNo);
                        scheduleContract.setVisitorName(visitorArrayItem.VisitorSchedule.VisitorName);
                        scheduleContract.setMondayTimeCode(visitorArrayItem.VisitorSchedule.MondayTimeCode);
                        scheduleContract.setTuesdayTimeCode(visitorArrayItem.VisitorSchedule.TuesdayTimeCode);
                        scheduleContract.setWednesdayTimeCode(visitorArrayItem.VisitorSchedule.WednesdayTimeCode);
                        scheduleContract.setThursdayTimeCode(visitorArrayItem.VisitorSchedule.ThursdayTimeCode);
                        scheduleContract.setFridayTimeCode(visitorArrayItem.VisitorSchedule.FridayTimeCode);
                        scheduleContract.setSaturdayTimeCode(visitorArrayItem.VisitorSchedule.SaturdayTimeCode);
                        scheduleContract.setSundayTimeCode(visitorArrayItem.VisitorSchedule.SundayTimeCode);
                        // The flag is false only when all seven day time codes equal "Disabled".
                        // With Monday set to any other code it becomes true. A null time code
                        // throws here, and the surrounding catch then skips the whole item.
                        if (visitorArrayItem.VisitorSchedule.MondayTimeCode.equals("Disabled") &&
                                visitorArrayItem.VisitorSchedule.TuesdayTimeCode.equals("Disabled") &&
                                visitorArrayItem.VisitorSchedule.WednesdayTimeCode.equals("Disabled") &&
                                visitorArrayItem.VisitorSchedule.ThursdayTimeCode.equals("Disabled") &&
                                visitorArrayItem.VisitorSchedule.FridayTimeCode.equals("Disabled") &&
                                visitorArrayItem.VisitorSchedule.SaturdayTimeCode.equals("Disabled") &&
                                visitorArrayItem.VisitorSchedule.SundayTimeCode.equals("Disabled"))
                            visitorArrayItem.VisitorSchedule.isAdvancedSchedule = false;
                        else
                            visitorArrayItem.VisitorSchedule.isAdvancedSchedule = true;

                        scheduleContract.setBiometric(visitorArrayItem.VisitorSchedule.biometric);
                        scheduleContract.setIsAdvancedSchedule(visitorArrayItem.VisitorSchedule.isAdvancedSchedule);

                        // The schedule is attached before the upsert so that copyToRealmOrUpdate
                        // writes it together with the visitor.
                        regularVisitor.setSchedule(scheduleContract);
                    }

                    regularVisitors.add(regularVisitor);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }

            if (realm != null) {
                // Runs on Realm's background thread; realm1 is the transaction's own instance, so
                // the caller's realm is never touched from that thread.
                realm.executeTransactionAsync(realm1 -> {
                    try {
                        for (RegularVisitorContract regular : regularVisitors) {
                            try {
                                // copyToRealmOrUpdate inserts new rows or overwrites existing ones
                                // by primary key, so syncing the same visitors twice updates them
                                // instead of duplicating them.
                                realm1.copyToRealmOrUpdate(regular);
                            } catch (Exception ex) {
                                // A failed single write is only logged, so the transaction still
                                // commits and onSuccess still fires even when some rows were not
                                // written.
                                Log.e(TAG, ex.toString());
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }, () -> {
                    if (onSuccess != null) {
                        // The success callback receives null; the written objects are not passed
                        // back.
                        onSuccess.onSuccess(null);
                    }
                }, error -> {
                    if (onError != null) {
                        onError.onError(error);
                    }
                });
            }
        }
    }

    /**
     * Empties both tables in one transaction. Schedules are deleted explicitly because Realm does
     * not cascade a visitor's deletion to its linked schedule rows.
     */
    public static void DeleteAllRegulars(Realm realm, RealmTransaction.OnSuccess onSuccess, RealmTransaction.OnError onError) {
        realm.executeTransactionAsync(realm1 -> {
            realm1.where(RegularVisitorContract.class).findAll().deleteAllFromRealm();
            realm1.where(RegularVisitorScheduleContract.class).findAll().deleteAllFromRealm();
        }, () -> {
            if(onSuccess != null) {
                onSuccess.onSuccess(null);
            }
        }, error -> {
            if(onError != null) {
                onError.onError(error);
            }
        });
    }

    /**
     * Only asks the server to drop the favorite by PersonIdentifier; the local row stays until
     * DeleteRegular runs.
     */
    public static Single<HttpResponseResult> RemoveRegular(String visitorId) {
        String URI = APIHelper.getBaseUrlWithPathString("Contacts/RemoveFavorite");
        Map<String, String> body = new HashMap<>();
        body.put("PersonIdentifier", visitorId);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(URI, body);
    }

    /**
     * Looks the row up by its PersonIdentifier field compared with the visitorGuid argument. A
     * null realm returns silently without calling either callback.
     */
    public static void DeleteRegular(Realm realm, String visitorGuid, RealmTransaction.OnSuccess onSuccess, RealmTransaction.OnError onError) {
        if (realm != null) {
            try {
                realm.executeTransactionAsync(realm1 -> {
                    RegularVisitorContract contract =
                            realm1.where(RegularVisitorContract.class)
                                    .equalTo("PersonIdentifier", visitorGuid)
                                    .findFirst();
                    // A row that is not found is not an error; the transaction still succeeds and
                    // onSuccess fires.
                    if (contract != null)
                        contract.deleteFromRealm();
                }, () -> {
                    if (onSuccess != null) {
                        onSuccess.onSuccess(null);
                    }
                }, error -> {
                    if (onError != null) {
                        onError.onError(error);
                    }
                });
            } catch (Exception ex) {
                // This catch only covers failures in starting the transaction; errors inside it
                // reach onError instead.
                Log.e(TAG, ex.toString());
            }
        }
    }

    /**
     * Server-side removal by VisitorScheduleGuid; DeleteRegularSchedule is the matching local
     * step.
     */
    public static Single<HttpResponseResult> RegularScheduleRemove(String RegularVisitorScheduleGUID) {
        String URI = APIHelper.getBaseUrlWithPathString("Contacts/RemoveSchedule");
        HashMap<String, String> body = new HashMap<>();
        body.put("VisitorScheduleGuid", RegularVisitorScheduleGUID);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(URI, body);
    }

    public static Single<HttpResponseResult> ModifyVisitorSchedule(String visitorSchedule, HashMap<String, Object> formParams) {
        // The member number goes into ContactNumber and the visitorSchedule argument into
        // PersonIdentifier. MessageFormat inserts both as plain text with no URL encoding.
        String url = MessageFormat.format("{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                AppData.getInstance().getBaseUrl(),
                AppData.getInstance().getMemberNumber(),
                visitorSchedule);

        // formParams travel in the request body through the non-form POST helper, while identity
        // travels in the query string.
        return HttpClientHelper.volleyPOSTWithObservable(url, formParams);
    }

    /**
     * Sends ContactGUID from AppData together with the schedule GUID and the new number, using the
     * Object-valued non-form POST helper.
     */
    public static Single<HttpResponseResult> UpdateVisitorNumber(String visitorscheduleguid, String newvisitornumber) {
        String uri = MessageFormat.format("{0}Contacts/UpdateVisitorNumber", AppData.getInstance().getBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("VisitorScheduleGuid", visitorscheduleguid);
        body.put("VisitorNumber", newvisitornumber);
        body.put("ContactGUID", AppData.getInstance().getContactGUID());

        return HttpClientHelper.volleyPOSTWithObservable(uri, body);
    }

    /**
     * Overload for callers that build the form fields themselves; params is sent unchanged.
     */
    public static Single<HttpResponseResult> AddProspectiveVisitor(HashMap<String, String> params) {
        String URI = APIHelper.getBaseUrlWithPathString("Contacts/AddProspectiveVisitor");
        return HttpClientHelper.volleyPOSTFormDataWithObservable(URI, params);
    }

    /**
     * VisitorName is always sent, even when null. Number and email are added only when non-empty,
     * so a name plus an email and an empty number gives a two-field body.
     */
    public static Single<HttpResponseResult> AddProspectiveVisitor(String visitorName, String visitorNumber, String visitorEmail) {
        String URI = APIHelper.getBaseUrlWithPathString("Contacts/AddProspectiveVisitor");
        HashMap<String, String> body = new HashMap<>();
        body.put("VisitorName", visitorName);
        if (!StringHelper.isNullOrEmpty(visitorNumber)) {
            body.put("VisitorNumber", visitorNumber);
        }

        if (!StringHelper.isNullOrEmpty(visitorEmail)) {
            body.put("VisitorEmail", visitorEmail);

        }
        return HttpClientHelper.volleyPOSTFormDataWithObservable(URI, body);
    }

    /**
     * Only builds the URL and makes no request. MessageFormat inserts photoGuid as given and
     * renders a null one as the text "null".
     */
    public static String getVisitorFacialImageUrl(String photoGuid) {
        return MessageFormat.format("{0}Visitors/FacialImageRaw/{1}", AppData.getInstance().getBaseUrl(), photoGuid);
    }

    /**
     * Unlike DeleteRegular, a null realm is reported through onError with the shared
     * RealmException rather than being ignored.
     */
    public static void DeleteRegularSchedule(Realm realm, String scheduleId, RealmTransaction.OnSuccess onSuccess, RealmTransaction.OnError onError) {
        if (realm != null) {
            realm.executeTransactionAsync(realm1 -> {
                RegularVisitorScheduleContract contract =
                        realm1.where(RegularVisitorScheduleContract.class)
                                .equalTo("VisitorScheduleGuid", scheduleId)
                                .findFirst();
                // A missing schedule still counts as success.
                if (contract != null)
                    contract.deleteFromRealm();
            }, () -> {
                if (onSuccess != null)
                    onSuccess.onSuccess(null);
            }, error -> {
                if (onError != null)
                    onError.onError(error);
            });
        } else if (onError != null) {
            onError.onError(RealmException);
        }
    }

    /**
     * Fire-and-forget upsert with no callbacks, so the caller cannot learn whether it succeeded; a
     * null realm is ignored.
     */
    public static void PutVisitorSchedule(Realm realm, RegularVisitorScheduleContract schedule) {
        if (realm != null) {
            realm.executeTransactionAsync((r) -> {
                r.copyToRealmOrUpdate(schedule);
            });
        }
    }

    /**
     * Empty form body, mirroring RequestRegulars, but it targets possible favorites.
     */
    public static Single<HttpResponseResult> RequestPossibleRegulars() {
        String URI = APIHelper.getBaseUrlWithPathString("Contacts/PossibleFavorites");
        Map<String, String> body = new HashMap<>();

        return HttpClientHelper.volleyPOSTFormDataWithObservable(URI, body);
    }

    public static Single<HttpResponseResult> RequestAddPossibleRegular(PossibleRegularContract regular) {
        String URI = APIHelper.getBaseUrlWithPathString("Contacts/AddFavorite");
        HashMap<String, String> body = new HashMap<>();
        // Sends only the PersonIdentifier, read through the realmGet$ accessor; a null regular
        // throws here.
        body.put("PersonIdentifier", regular.realmGet$PersonIdentifier());
        return HttpClientHelper.volleyPOSTFormDataWithObservable(URI, body);
    }

    /**
     * Copies AppData's visitor type list into an array in iteration order; an empty list gives a
     * zero-length array.
     */
    public static VisitorTypeContract[] getVisitorTypes() {
        List<VisitorTypeContract> visitorTypes = AppData.getInstance().getVisitorTypes();
        int index = 0;
        // The array is sized from the list before the loop fills it, one slot per element.
        VisitorTypeContract[] result = new VisitorTypeContract[visitorTypes.size()];
        for (VisitorTypeContract visitorType : visitorTypes) {
            result[index++] = visitorType;
        }

        return result;
    }
}
