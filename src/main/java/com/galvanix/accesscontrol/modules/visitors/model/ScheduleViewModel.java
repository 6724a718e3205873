/*
 * Backs a screen that edits one regular visitor's schedule. init loads the visitor from Realm and
 * keeps its stored schedule as the original. It then builds a separate working schedule,
 * mSchedule, which the UI changes through setter methods that also push each new value to a
 * LiveData stream. saveSchedule turns the working schedule into a map, converts advanced time
 * names back to codes, attaches a facial photo if one was picked, checks the phone number and
 * sends the map to the server; on return code 200 it writes the number and schedule back to Realm
 * and raises a notify or save event. onDeleteSchedule removes the schedule on the server and then
 * locally. init must run on the main thread before any method that reads mSchedule, mVisitor or
 * mOrignalSchedule.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class ScheduleViewModel extends AndroidViewModel {

    private static final String TAG = "ScheduleViewModel";
    /**
     * Lookup group used to turn each day's time code into its display name in init, and back into
     * a code in saveSchedule for advanced schedules.
     */
    public static final String c_15MinuteDailyIntervals = "15MinuteDailyIntervals";
    /**
     * One shared static instance, reported for every failed save response, for an unexpected
     * return code and when parsing the response throws.
     */
    private static final Exception onSaveException = new Exception("Exception: Failed to Save the Updated Visitor Schedule.");
    /**
     * While true (the default), saveSchedule always calls the server. When false and the
     * regular-detail segue flag is set, it only raises a notify event with the comments and the
     * stored contact number.
     */
    public boolean requiresServiceCallForNotify = true;
    public String[] mVehicleMake;
    public String[] mPurposes;
    public String[] mAmenities;
    /**
     * Filled once in the constructor from the Realm lookup. It does not depend on init.
     */
    public String[] mAdvancedScheduleTimes;
    /**
     * Number as last typed or loaded. saveSchedule replaces it with the same text with spaces
     * removed before it validates and sends it.
     */
    public String mVisitorNumber;
    /**
     * Path of a newly picked facial photo. When it is non-empty, saveSchedule base64-encodes the
     * file and adds it to the request with a fresh GUID.
     */
    public String mFacialPhotoImagePath;
    public RegularVisitorContract mVisitor;
    /**
     * Working schedule that the UI setters write into. saveSchedule sends this one and then stores
     * it in Realm.
     */
    public RegularVisitorScheduleContract mSchedule;
    private Exception mSavingException;
    /**
     * Schedule read from the detached visitor copy, with its day time codes replaced by display
     * names in init. isScheduleModified compares against it, and delete takes its GUID from it.
     */
    private RegularVisitorScheduleContract mOrignalSchedule;
    private boolean isAdvancedSchedule = false;
    /**
     * Opened on the thread that creates the view model. init, the lookups, the local delete and
     * the final schedule write all go through it.
     */
    private Realm mRealm;
    private MutableLiveData<String> mOnVisitorNameChange;
    private MutableLiveData<Date> mOnStartDateChange;
    private MutableLiveData<Date> mOnEndDateChange;
    private MutableLiveData<Boolean> mOnAfterHoursChanged;
    private MutableLiveData<Event<Boolean>> mRepeatDateValidation;
    private MutableLiveData<Event<Long>> mMaxDayValidation;
    private MutableLiveData<Event<String>> mOnVisitorNumberChange;
    private CompositeDisposable mDisposable;
    private MutableLiveData<Event<Throwable>> mOnException;
    private MutableLiveData<Event<Throwable>> mOnError;
    private MutableLiveData<Event<String>> mOnAlert;
    private MutableLiveData<Event<String>> mOnFinish;
    private MutableLiveData<Event<Pair<String, String>>> mOnNotify;
    private MutableLiveData<Event<String>> mOnPurposesSelected;
    private MutableLiveData<Event<String>> mOnAmentitySelected;
    private MutableLiveData<Event<Pair<String, String>>> mOnSaveSchedule;
    private MutableLiveData<Event<Pair<Day, Boolean>>> mOnRepeatChanged;
    private MutableLiveData<Event<String>> mOnVehicleMakeSelected;
    private MutableLiveData<Event<Throwable>> mOnDeleteSchedule;
    private MutableLiveData<Event<Boolean>> mIsAdvancedSchedule;
    private MutableLiveData<Event<RegularVisitorScheduleContract>> mOnInit;
    private MutableLiveData<Event<String>> mOnVisitorFacialImage;
    private MutableLiveData<Event<Exception>> mOnInvalidFacialImageException;

    public ScheduleViewModel(Application application) {
        super(application);
        mRealm = Realm.getDefaultInstance();
        mOnVisitorNameChange = new MutableLiveData<>();
        mOnStartDateChange = new MutableLiveData<>();
        mOnEndDateChange = new MutableLiveData<>();
        mOnAfterHoursChanged = new MutableLiveData<>();
        mRepeatDateValidation = new MutableLiveData<>();
        mOnVisitorNumberChange = new MutableLiveData<>();
        mOnException = new MutableLiveData<>();
        mDisposable = new CompositeDisposable();
        mOnError = new MutableLiveData<>();
        mOnAlert = new MutableLiveData<>();
        mOnFinish = new MutableLiveData<>();
        mOnNotify = new MutableLiveData<>();
        mOnPurposesSelected = new MutableLiveData<>();
        mOnAmentitySelected = new MutableLiveData<>();
        mOnSaveSchedule = new MutableLiveData<>();
        mOnRepeatChanged = new MutableLiveData<>();
        mOnVehicleMakeSelected = new MutableLiveData<>();
        mOnDeleteSchedule = new MutableLiveData<>();
        mIsAdvancedSchedule = new MutableLiveData<>();
        mOnInit = new MutableLiveData<>();
        // Resource message used when a delete call yields a null result.
        mSavingException = new Exception(application.getString(R.string.error_while_saving));
        mAdvancedScheduleTimes = LookupItemRepository.LookUpAdvancedScheduleTime(mRealm);
        mMaxDayValidation = new MutableLiveData<>();
        mOnInvalidFacialImageException = new MutableLiveData<>();
        mOnVisitorFacialImage = new MutableLiveData<>();
    }

    /**
     * Loads the visitor by person identifier and fills both schedules and the LiveData streams. If
     * Realm is closed it does nothing. If no visitor is found, only the lookup lists are filled.
     * Any exception is swallowed.
     */
    public void init(String personIdentifier) {

        try {
            if (mRealm != null && !mRealm.isClosed()) {
                // Visitor Information
                final RegularVisitorContract visitor = mRealm.copyFromRealm(VisitorsRepository.QueryVisitor(mRealm, personIdentifier));
                // copyFromRealm returns a detached copy, so the time-code rewrites below change
                // only this in-memory schedule and not the stored record.
                if (visitor != null) {
                    mVisitor = visitor;
                    // Visitor Schedule
                    mOrignalSchedule = visitor.realmGet$VisitorSchedule();

                    // Setup Translations
                    mOrignalSchedule.realmSet$MondayTimeCode(LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, mOrignalSchedule.realmGet$MondayTimeCode()));
                    mOrignalSchedule.realmSet$TuesdayTimeCode(LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, mOrignalSchedule.realmGet$TuesdayTimeCode()));
                    mOrignalSchedule.realmSet$WednesdayTimeCode(LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, mOrignalSchedule.realmGet$WednesdayTimeCode()));
                    mOrignalSchedule.realmSet$ThursdayTimeCode(LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, mOrignalSchedule.realmGet$ThursdayTimeCode()));
                    mOrignalSchedule.realmSet$FridayTimeCode(LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, mOrignalSchedule.realmGet$FridayTimeCode()));
                    mOrignalSchedule.realmSet$SaturdayTimeCode(LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, mOrignalSchedule.realmGet$SaturdayTimeCode()));
                    mOrignalSchedule.realmSet$SundayTimeCode(LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, mOrignalSchedule.realmGet$SundayTimeCode()));

                    // The working schedule is created with the original's GUID before the setters
                    // below run, because onVisitorNameChange, the date setters and
                    // onAfterHoursChanged all write into mSchedule.
                    mSchedule = new RegularVisitorScheduleContract(mOrignalSchedule.realmGet$VisitorScheduleGuid());
                    mSchedule.realmSet$Comments(mOrignalSchedule.realmGet$Comments());
                    mSchedule.realmSet$PIN(mOrignalSchedule.realmGet$PIN());
                    mSchedule.realmSet$Approved(mOrignalSchedule.realmGet$Approved());

                    // Update Live Data Values
                    onVisitorNameChange(visitor.realmGet$VisitorName());
                    // These calls put values through the same normalisation and start/end clamping
                    // that user edits get, and publish them to observers.
                    onStartDateChange(mOrignalSchedule.realmGet$StartDate());
                    onEndDateChange(mOrignalSchedule.realmGet$EndDate());
                    onAfterHoursChanged(mOrignalSchedule.realmGet$AfterHours());
                    onVisitorNumberChange(visitor.realmGet$ContactNumber());

                    mSchedule.realmSet$Monday(mOrignalSchedule.realmGet$Monday());
                    mSchedule.realmSet$Tuesday(mOrignalSchedule.realmGet$Tuesday());
                    mSchedule.realmSet$Wednesday(mOrignalSchedule.realmGet$Wednesday());
                    mSchedule.realmSet$Thursday(mOrignalSchedule.realmGet$Thursday());
                    mSchedule.realmSet$Friday(mOrignalSchedule.realmGet$Friday());
                    mSchedule.realmSet$Saturday(mOrignalSchedule.realmGet$Saturday());
                    mSchedule.realmSet$Sunday(mOrignalSchedule.realmGet$Sunday());

                    // Repeat is true when any day flag is set. For example, only Friday checked
                    // gives true, and no days checked gives false. onRepeatChange recomputes it
                    // the same way.
                    mSchedule.realmSet$Repeat(mSchedule.realmGet$Monday() ||
                            mSchedule.realmGet$Tuesday() ||
                            mSchedule.realmGet$Wednesday() ||
                            mSchedule.realmGet$Thursday() ||
                            mSchedule.realmGet$Friday() ||
                            mSchedule.realmGet$Saturday() ||
                            mSchedule.realmGet$Sunday());

                    // Days whose translated time code is empty get the display name looked up for
                    // code "-1,-1". Other days keep the name already translated above.
                    mSchedule.realmSet$MondayTimeCode(StringHelper.isNullOrEmpty(mOrignalSchedule.realmGet$MondayTimeCode()) ? LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") : mOrignalSchedule.realmGet$MondayTimeCode());
                    mSchedule.realmSet$TuesdayTimeCode(StringHelper.isNullOrEmpty(mOrignalSchedule.realmGet$TuesdayTimeCode()) ? LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") : mOrignalSchedule.realmGet$TuesdayTimeCode());
                    mSchedule.realmSet$WednesdayTimeCode(StringHelper.isNullOrEmpty(mOrignalSchedule.realmGet$WednesdayTimeCode()) ? LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") : mOrignalSchedule.realmGet$WednesdayTimeCode());
                    mSchedule.realmSet$ThursdayTimeCode(StringHelper.isNullOrEmpty(mOrignalSchedule.realmGet$ThursdayTimeCode()) ? LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") : mOrignalSchedule.realmGet$ThursdayTimeCode());
                    mSchedule.realmSet$FridayTimeCode(StringHelper.isNullOrEmpty(mOrignalSchedule.realmGet$FridayTimeCode()) ? LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") : mOrignalSchedule.realmGet$FridayTimeCode());
                    mSchedule.realmSet$SaturdayTimeCode(StringHelper.isNullOrEmpty(mOrignalSchedule.realmGet$SaturdayTimeCode()) ? LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") : mOrignalSchedule.realmGet$SaturdayTimeCode());
                    mSchedule.realmSet$SundayTimeCode(StringHelper.isNullOrEmpty(mOrignalSchedule.realmGet$SundayTimeCode()) ? LookupItemRepository.FindLookupItemNameByGroupNameAndCode(mRealm, c_15MinuteDailyIntervals, "-1,-1") : mOrignalSchedule.realmGet$SundayTimeCode());
                    mSchedule.realmSet$Biometric(mOrignalSchedule.realmGet$Biometric());
                    // Uses setValue, like the other setters above, so init has to run on the main
                    // thread.
                    onScheduleInit(mSchedule);

                    // Set Biometric Image
                    if (!StringHelper.isNullOrEmpty(mVisitor.getPhotoUrl())) {
                        mOnVisitorFacialImage.postValue(new Event<>(mVisitor.getPhotoUrl()));
                    }
                }

                // Loaded even when no visitor was found.
                mPurposes = LookupItemRepository.LookUpPurposeOfVisit(mRealm);
                mAmenities = LookupItemRepository.LookUpAmmentiies(mRealm);
                mVehicleMake = LookupItemRepository.LookUpVehicleMake(mRealm);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Accepts the image only if a file exists at the URI's path. The caller's path is kept for
     * upload, and the file's absolute path is posted for display.
     */
    public void onVisitorFacialImage(String path, Uri uri) {
        File imageFile = new File(uri.getPath());
        if (imageFile.exists()) {
            mFacialPhotoImagePath = path;
            mOnVisitorFacialImage.postValue(new Event<>(imageFile.getAbsolutePath()));
        }
    }

    public LiveData<Event<String>> onVisitorFacialImage() {
        return mOnVisitorFacialImage;
    }

    private void onScheduleInit(RegularVisitorScheduleContract schedule) {
        mOnInit.setValue(new Event<RegularVisitorScheduleContract>(schedule));
    }

    /**
     * Needs mSchedule, so it can only be called after init has created it.
     */
    public void onVisitorNameChange(String value) {
        mSchedule.realmSet$VisitorName(value);
        mOnVisitorNameChange.setValue(value);
    }

    /**
     * The start date is normalised with DateHelper.setTimeToMidnight. If it now falls after the
     * end date, the end date is moved to the same day through onEndDateChange. Provided both
     * helpers keep the calendar day, that call finds start not after end and the mutual calls
     * stop.
     */
    public void onStartDateChange(Date date) {
        date = DateHelper.setTimeToMidnight(date);
        mSchedule.realmSet$StartDate(date);
        mOnStartDateChange.setValue(date);
        // Keep the end date on or after the start date
        if (mSchedule.realmGet$EndDate() != null && date.after(mSchedule.realmGet$EndDate())) {
            Log.d(TAG, "Start Date is After End Date: Set End Date");
            onEndDateChange(date);
        }
    }

    /**
     * Mirror of onStartDateChange: the end date is normalised with setTimeToJustBeforeMidnight and
     * pulls the start date back when the start now lies after it.
     */
    public void onEndDateChange(Date date) {
        date = DateHelper.setTimeToJustBeforeMidnight(date);
        mSchedule.realmSet$EndDate(date);
        mOnEndDateChange.setValue(date);
        // Keep the start date on or before the end date
        if (mSchedule.realmGet$StartDate() != null && mSchedule.realmGet$StartDate().after(date)) {
            onStartDateChange(date);
        }
    }

    /**
     * Updates the number silently while typing, with no event, unlike onVisitorNumberChange, which
     * posts one.
     */
    public void updateVisitorNumber(String number) {
        mVisitorNumber = number;
    }

    public void onVisitorNumberChange(String number) {
        mVisitorNumber = number;
        mOnVisitorNumberChange.postValue(new Event<>(number));
    }

    // Observable

    public LiveData<Event<String>> onVisitorNumberChange() {
        return mOnVisitorNumberChange;
    }

    public LiveData<String> onVisitorNameChange() {
        return mOnVisitorNameChange;
    }

    public LiveData<Date> onStartDateChange() {
        return mOnStartDateChange;
    }

    public LiveData<Date> onEndDateChange() {
        return mOnEndDateChange;
    }

    public LiveData<Boolean> onAfterHoursChanged() {
        return mOnAfterHoursChanged;
    }

    /**
     * Writes through setAfterHours rather than the realmSet$ accessor used elsewhere.
     */
    public void onAfterHoursChanged(boolean value) {
        mSchedule.setAfterHours(value);
        mOnAfterHoursChanged.setValue(value);
    }

    /**
     * Relies on the schedule contract's equals. Both schedules hold display names, not codes, for
     * the day time codes.
     */
    public boolean isScheduleModified() {
        return !mSchedule.equals(mOrignalSchedule);
    }

    /**
     * Asks the server to remove the original schedule by GUID. Every outcome ends in onFinish or
     * onDelete, so the view can stop waiting.
     */
    public void onDeleteSchedule() {
        try {
            mDisposable.add(VisitorsRepository.RegularScheduleRemove(mOrignalSchedule.realmGet$VisitorScheduleGuid()).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                @Override
                public void onSuccess(HttpResponseResult results) {
                    // ReturnCode defaults to -1 when the JSON body or the key is missing, which
                    // falls through to the non-200 branches.
                    if (results != null && results.Error == null) {

                        int resultCode = -1;
                        if (results.JSONObjectResult != null)
                            resultCode = results.JSONObjectResult.optInt("ReturnCode", -1);

                        String error = getApplication().getApplicationContext().getResources().getString(R.string.error_while_saving);
                        // Only on 200 is the local Realm copy deleted. Local success finishes the
                        // screen, and a local failure is reported through onDelete with the
                        // exception.
                        if (resultCode == 200) {
                            VisitorsRepository.DeleteRegularSchedule(mRealm, mOrignalSchedule.realmGet$VisitorScheduleGuid(),
                                    success -> {
                                        onFinish("");
                                    }, ex -> {
                                        onDelete(ex);
                                    });
                        } else if (results.JSONObjectResult != null) {
                            // For a non-200 code, the server's Message is shown, falling back to
                            // the resource error text; onDelete(null) then ends the operation.
                            // With no JSON body nothing is emitted.
                            String message = results.JSONObjectResult.optString("Message", error);
                            onAlert(message);
                            onDelete(null);
                        }
                    } else {
                        if (results == null) {
                            onDelete(mSavingException);
                        } else if (results.Error != null) {
                            // Qualified with ScheduleViewModel.this because the anonymous observer
                            // declares its own onError(Throwable), which would otherwise be
                            // called.
                            ScheduleViewModel.this.onError(results.Error);
                            onDelete(null);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Transport or stream failure: the exception is reported and the delete is
                    // ended with a null error.
                    onException(e);
                    onDelete(null);
                }
            }));
        } catch (Exception ex) {
            Log.e(TAG, "[onDeleteSchedule] ");
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void onCleared() {
        // Disposing the subscriptions stops server callbacks from updating LiveData after the view
        // model is cleared.
        super.onCleared();
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }

    // Error Handling

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    public void onException(Throwable error) {
        mOnException.setValue(new Event<>(error));
    }

    public LiveData<Event<Throwable>> onError() {
        return mOnError;
    }

    public void onError(Throwable error) {
        mOnError.setValue(new Event<>(error));
    }

    public LiveData<Event<String>> onAlert() {
        return mOnAlert;
    }

    public void onAlert(String message) {
        mOnAlert.setValue(new Event<>(message));
    }

    public LiveData<Event<String>> onFinish() {
        return mOnFinish;
    }

    public void onFinish(String message) {
        mOnFinish.setValue(new Event<>(message));
    }

    public LiveData<Event<Throwable>> onDelete() {
        return mOnDeleteSchedule;
    }

    public void onDelete(Throwable error) {
        mOnDeleteSchedule.setValue(new Event<>(error));
    }

    public void onAmentitySelected(String value) {
        mOnAmentitySelected.setValue(new Event<>(value));
    }

    public void onPurposeSelected(String value) {
        mOnPurposesSelected.setValue(new Event<>(value));
    }

    public void onVehicleMakeSelected(String value) {
        mOnVehicleMakeSelected.setValue(new Event<>(value));
    }

    // Selectors

    public LiveData<Event<String>> onAmentitySelected() {
        return mOnAmentitySelected;
    }

    public LiveData<Event<String>> onPurposeSelected() {
        return mOnPurposesSelected;
    }

    public LiveData<Event<String>> onVehicleMakeSelected() {
        return mOnVehicleMakeSelected;
    }

    // Action

    public LiveData<Event<Pair<String, String>>> onSaveSchedule() {
        return mOnSaveSchedule;
    }

    public void onSaveSchedule(String message, String number) {
        mOnSaveSchedule.setValue(new Event<>(new Pair<>(message, number)));
    }

    public void onNotify(String message, String number) {
        mOnNotify.setValue(new Event<>(new Pair<>(message, number)));
    }

    /**
     * Emits the given pair, which may be null, on the notify stream. The failed-save path calls it
     * with null.
     */
    public void onSaveSchedule(Pair pair) {
        mOnNotify.setValue(new Event<>(pair));
    }

    public LiveData<Event<Exception>> onInvalidFacialImageException() {
        return mOnInvalidFacialImageException;
    }

    public void onInvalidFacialImageException(Exception ex) {
        mOnInvalidFacialImageException.postValue(new Event<>(ex));
    }

    /**
     * Sends the working schedule to the server, or raises only a notify event when the segue flag
     * is set and requiresServiceCallForNotify is false.
     */
    public void saveSchedule() {
        final boolean shouldSchedule = AppData.getInstance().getMobileAppRegularDetailSegue();
        final boolean shouldNotify = !requiresServiceCallForNotify;

        if (shouldSchedule && mSchedule != null && shouldNotify) {

            String message = mSchedule == null || mSchedule.realmGet$Comments() == null ? "" : mSchedule.realmGet$Comments();

            // This short path uses the visitor's stored contact number, not the number typed into
            // mVisitorNumber.
            String number = mVisitor.realmGet$ContactNumber() == null ? "" : mVisitor.realmGet$ContactNumber();
            onNotify(message, number);
            return;
        }

        String message = mSchedule == null || mSchedule.realmGet$Comments() == null ? "" : mSchedule.realmGet$Comments();

        // The server path uses the typed number instead, with null treated as empty.
        String number = mVisitorNumber;

        if (number == null)
            number = "";
        final String phoneNumber = number;
        HashMap<String, Object> map = mSchedule.toMap();
        Log.d(TAG, DateHelper.getDateTimeFormatter().format(mSchedule.realmGet$StartDate()));
        Log.d(TAG, DateHelper.getDateTimeFormatter().format(mSchedule.realmGet$EndDate()));

        // Advanced schedules hold display names for the time codes, so each is mapped back to its
        // lookup code before sending. This reverses the translation done in init.
        if (mSchedule.realmGet$isAdvancedSchedule()) {
            map.put("Monday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, c_15MinuteDailyIntervals, (String) map.get("Monday_TimeCode")));
            map.put("Tuesday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, c_15MinuteDailyIntervals, (String) map.get("Tuesday_TimeCode")));
            map.put("Wednesday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, c_15MinuteDailyIntervals, (String) map.get("Wednesday_TimeCode")));
            map.put("Thursday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, c_15MinuteDailyIntervals, (String) map.get("Thursday_TimeCode")));
            map.put("Friday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, c_15MinuteDailyIntervals, (String) map.get("Friday_TimeCode")));
            map.put("Saturday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, c_15MinuteDailyIntervals, (String) map.get("Saturday_TimeCode")));
            map.put("Sunday_TimeCode", LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, c_15MinuteDailyIntervals, (String) map.get("Sunday_TimeCode")));
        }

        if (!StringHelper.isNullOrEmpty(mFacialPhotoImagePath)) {
            final String imageString = ImageHelper.convertToBase64(mFacialPhotoImagePath);
            Log.d(TAG, "Facial photo attached");
            // A new GUID is generated for every save that carries a photo, then URL-encoded.
            String imageId = UUID.randomUUID().toString();
            imageId = StringHelper.UTF8URLEncode(imageId);
            map.put("FacialTemplatePhotoData", imageString);
            map.put("FacialTemplatePhotoGuid", imageId);
        }

        // Spaces are stripped and the result is stored in mVisitorNumber before validation; for
        // example, "555 123 4567" becomes "5551234567". An invalid number raises an exception and
        // no request is sent.
        if (!PhoneNumberUtil.validatePhoneNumber(mVisitorNumber = phoneNumber.replaceAll(" ", ""))) {
            onException(new Exception("Invalid Visitor Number: " + mVisitorNumber));
            return;
        }

        map.put("VisitorNumber", mVisitorNumber);
        mDisposable.add(VisitorsRepository.ModifyVisitorSchedule(mVisitor.realmGet$PersonIdentifier(), map).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(HttpResponseResult results) {
                try {
                    Log.d(TAG, "On Success");
                    if (results != null && results.Error == null && results.JSONObjectResult != null) {
                        // getInt throws when ReturnCode is absent, and the catch below reports
                        // that as onSaveException.
                        int resultCode = results.JSONObjectResult.getInt("ReturnCode");
                        Log.d(TAG, "Result Code: " + resultCode);
                        if (resultCode == 200) {
                            // The server's Content, when present, replaces the schedule comments
                            // as the message to show or send.
                            String messageText = message; // default to the schedule comments
                            if (results.JSONObjectResult != null && results.JSONObjectResult.has("Content")) {
                                messageText = results.JSONObjectResult.getString("Content");
                            }

                            // A separate Realm instance, closed in finally, updates the stored
                            // visitor's contact number inside a transaction on that same instance.
                            Realm r = Realm.getDefaultInstance();
                            try {
                                RegularVisitorContract regularVisitor = r.where(RegularVisitorContract.class).equalTo("PersonIdentifier", mVisitor.realmGet$PersonIdentifier()).findFirst();

                                if (regularVisitor != null) {
                                    r.executeTransaction(realm -> {
                                        regularVisitor.realmSet$ContactNumber(mVisitorNumber);
                                    });
                                }
                            } finally {
                                r.close();
                            }

                            Log.d(TAG, "[OnSave] " + results.JSONObjectResult.toString());
                            VisitorsRepository.PutVisitorSchedule(mRealm, mSchedule);

                            // The flag is read again here. When it is set, notify is always
                            // raised; otherwise the save event is raised only for a non-empty
                            // message.
                            if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                                onNotify(messageText, phoneNumber);
                            } else if (!TextUtils.isEmpty(messageText)) {
                                Log.d(TAG, "[OnSave] Notify Message: " + messageText);
                                Log.d(TAG, "[OnSave] Message: " + message);
                                onSaveSchedule(messageText, phoneNumber);
                            }

                        } else if (resultCode == 707) {
                            Log.d(TAG, "On Upload Exception");
                            String displayMessage = "";
                            if (results.JSONObjectResult.has("Message")) {
                                displayMessage = results.JSONObjectResult.getString("Message");
                            }
                            Log.d(TAG, "Message: " + displayMessage);

                            onInvalidFacialImageException(new Exception(displayMessage));
                        } else {
                            Log.d(TAG, "OnException: " + results.getMessage());
                            onException(onSaveException);
                        }
                    } else {
                        // Reached when results is null, carries an Error, or lacks a JSON body.
                        Log.d(TAG, results.Error.toString());
                        onException(results.Error);
                    }
                } catch (Exception ex) {
                    onException(onSaveException);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failure: a null notify event is emitted, then the shared save exception.
                Log.d(TAG, "On Failure");
                onSaveSchedule(null);
                onException(onSaveException);
            }
        }));
    }

    /**
     * Sets the checked state of one day and recomputes Repeat from all seven flags. It then
     * publishes the day with its new state.
     */
    public void onRepeatChange(Day day, Boolean isChecked) {
        switch (day) {
            case MON:
                mSchedule.realmSet$Monday(isChecked);
                break;
            case TUE:
                mSchedule.realmSet$Tuesday(isChecked);
                break;
            case WED:
                mSchedule.realmSet$Wednesday(isChecked);
                break;
            case THUR:
                mSchedule.realmSet$Thursday(isChecked);
                break;
            case FRI:
                mSchedule.realmSet$Friday(isChecked);
                break;
            case SAT:
                mSchedule.realmSet$Saturday(isChecked);
                break;
            case SUN:
                mSchedule.realmSet$Sunday(isChecked);
                break;
        }

        mSchedule.realmSet$Repeat(mSchedule.realmGet$Monday() ||
                mSchedule.realmGet$Tuesday() ||
                mSchedule.realmGet$Wednesday() ||
                mSchedule.realmGet$Thursday() ||
                mSchedule.realmGet$Friday() ||
                mSchedule.realmGet$Saturday() ||
                mSchedule.realmGet$Sunday());

        mOnRepeatChanged.setValue(new Event<>(new Pair<>(day, isChecked)));
    }

    public LiveData<Event<Pair<Day, Boolean>>> onRepeatChange() {
        return mOnRepeatChanged;
    }

    public LiveData<Event<Boolean>> onRepeatDateValidation() {
        return mRepeatDateValidation;
    }

    public void onRepeatDateValidation(Boolean value) {
        mRepeatDateValidation.setValue(new Event<>(value));
    }

    public void onMaxDayValidation(long elapsed) {
        mMaxDayValidation.setValue(new Event<>(elapsed));
    }

    public LiveData<Event<Long>> onMaxDayValidation() {
        return mMaxDayValidation;
    }

    /**
     * Needs both dates set. elapsed counts whole days, truncated by integer division. For example,
     * a start of 1 June at midnight and an end of 4 June just before midnight is about 3.99 days,
     * so elapsed is 3 and a repeating schedule fails; ending on 5 June gives 4 and passes.
     */
    public boolean isValid() {
        // Repeating schedules must span at least 4 days
        Calendar cStart = Calendar.getInstance();
        Calendar cEnd = Calendar.getInstance();
        cStart.setTime(mSchedule.realmGet$StartDate());
        long startTime = cStart.getTimeInMillis();
        cEnd.setTime(mSchedule.realmGet$EndDate());
        long elapsed = (cEnd.getTimeInMillis() - startTime) / 1000 / 60 / 60 / 24;

        if (mSchedule.realmGet$Repeat()) {
            Log.d(TAG, "Elapsed: " + elapsed);
            if (elapsed < 4) {
                onRepeatDateValidation(false);
                return false;
            }

        }

        // The maximum-duration check applies to every schedule, repeating or not, and reports the
        // elapsed day count to the view.
        final long maxDays = AppData.getInstance().getMobileAppRegularsMaxDurationDays();
        if (elapsed > maxDays) {
            onMaxDayValidation(elapsed);
            return false;
        }

        return true;
    }

    /**
     * Sets the flag that decides whether saveSchedule converts time names back to codes, and
     * publishes the new state.
     */
    public void isAdvancedSchedule(boolean e) {
        mSchedule.realmSet$isAdvancedSchedule(e);
        mIsAdvancedSchedule.setValue(new Event<>(e));
    }

    public String getFacialImagePath() {
        return mFacialPhotoImagePath;
    }

    /**
     * Returns the facial template GUID if present, otherwise the NPR one, otherwise an empty
     * string.
     */
    public String getVisitorFacialImagePath() {
        if (!StringHelper.isNullOrEmpty(mVisitor.realmGet$FacialTemplatePhotoGuid())) {
            return mVisitor.realmGet$FacialTemplatePhotoGuid();
        }
        if (!StringHelper.isNullOrEmpty(mVisitor.realmGet$NPRFacialTemplatePhotoGuid())) {
            return mVisitor.realmGet$NPRFacialTemplatePhotoGuid();
        }
        return "";
    }

    public LiveData<Event<RegularVisitorScheduleContract>> onScheduleInit() {
        return mOnInit;
    }

    public LiveData<Event<Boolean>> onAdvancedDetails() {
        return mIsAdvancedSchedule;
    }

    /**
     * Selects which day flag onRepeatChange updates. It is also sent back to observers with the
     * new checked state.
     */
    public enum Day {
        MON,
        TUE,
        WED,
        THUR,
        FRI,
        SAT,
        SUN
    }
}
