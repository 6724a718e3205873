/*
 * A ViewModel that publishes one-off results as LiveData, each value wrapped in a new Event:
 * generated PIN cases, PIN failures, voice clearance and facial verification. requestAdhocPin
 * subscribes to the repository call and keeps the subscription in a CompositeDisposable. A usable
 * response becomes a CaseContract published through onGeneratePin. A missing result, a parse
 * failure or a repository error is routed to onError and published as a map through
 * onGeneratePinException. onCleared disposes any subscription still held.
 */
package com.galvanix.openitemsdk.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.repositories.VisitorRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.Event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WorkItemViewModel extends ViewModel {
    private static final String TAG = "WorkItemModel";
    /**
     * Plain flag that is only stored and read back through setShouldPrint and shouldPrint.
     */
    private Boolean mShouldPrint = false;

    /**
     * Holds the requestAdhocPin subscription so onCleared can dispose it; it is set to null once
     * disposed.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();

    private MutableLiveData<Event<List<CaseContract>>> mOnGeneratePin = new MutableLiveData<>();
    private MutableLiveData<Event<Map<String, Object>>> mOnGeneratePinException = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> mOnVoiceClearance = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> mOnFacialVerification = new MutableLiveData<>();

    public MutableLiveData<Event<List<CaseContract>>> onGeneratePin() {
        return mOnGeneratePin;
    }
    /**
     * Wraps a single case in a one-element list so observers always receive a list.
     */
    public void onGeneratePin (CaseContract caseContract) {
        List<CaseContract> caseContractList = new ArrayList<CaseContract>();
        caseContractList.add(caseContract);
        onGeneratePin(caseContractList);
    }
    public void onGeneratePin(List<CaseContract> caseContractList) {
        // setValue must be called on the main thread, which this method and
        // onGeneratePinException, onVoiceClearance(boolean) rely on.
        mOnGeneratePin.setValue(new Event<>(caseContractList));
    }
    public MutableLiveData<Event<Map<String, Object>>> onGeneratePinException() {
        return mOnGeneratePinException;
    }
    public void onGeneratePinException (Map<String, Object> map) {
        mOnGeneratePinException.setValue(new Event<>(map));
    }
    public void onFacialVerification (boolean value) {
        // Uses postValue, unlike the other event setters, so it can be called from any thread and
        // the value is delivered later on the main thread.
        mOnFacialVerification.postValue(new Event<Boolean>(value));
    }
    public LiveData<Event<Boolean>> onFacialVerification() {
        return mOnFacialVerification;
    }

    public void requestAdhocPin(String recipientName,String residentNumber,String customerID,String deviceUsername)
    {
        mDisposable.add(VisitorRepository.RequestAdhocPin(recipientName, residentNumber, customerID, deviceUsername)
            .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                @Override
                public void onSuccess(HttpResponseResult httpResponseResult) {
                    if(httpResponseResult != null && httpResponseResult.JSONObjectResult != null) {
                        JSONObject o = httpResponseResult.JSONObjectResult;

                        try {
                            String host = JSONHelper.getString(o,"OperationIdentity");
                            CaseContract cCase = new CaseContract();
                            // The day ID is the part after the last dash of the operation identity
                            String dayID = host.replace("\"","");
                            // Keeps the text after the last dash; for example "x-42" gives "42",
                            // which is then parsed into DayID. If there is no dash, lastIndexOf
                            // returns -1 and the whole string is used. A non-numeric remainder
                            // makes parseInt throw, which the catch below handles.
                            dayID = dayID.substring(dayID.lastIndexOf("-") + 1, dayID.length());

                            // CaseID keeps the raw identity, quotes included; the quotes are
                            // stripped only for the day ID.
                            cCase.realmSet$CaseID(host);
                            cCase.realmSet$Comments(recipientName);
                            cCase.realmSet$MembershipNumber(residentNumber);
                            cCase.realmSet$Symptom("Adhoc");
                            cCase.realmSet$DayID(Integer.parseInt(dayID));
                            onGeneratePin(cCase);
                        }
                        catch (Exception e)
                        {
                            // After recording, the failure is passed to onError so it reaches
                            // observers through the same exception LiveData as repository errors.
                            Crashlytics.getInstance().recordException(TAG, e);
                            onError(e);

                        }

                    }
                    else
                    {
                        // A null result or a missing JSON object is also reported through onError,
                        // not dropped.
                        onError(new Exception("Server Error Generating Pin"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The map carries the error together with the four original request arguments,
                    // so an observer has the full request beside the failure.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("error",e);
                    map.put("recipientName",recipientName);
                    map.put("residentNumber",residentNumber);
                    map.put("customerID",customerID);
                    map.put("deviceUsername",deviceUsername);
                    onGeneratePinException(map);
                }
            }));
    }

    public void setShouldPrint (boolean value) {
        mShouldPrint = value;
    }
    public boolean shouldPrint() {return  mShouldPrint;}

    public LiveData<Event<Boolean>> onVoiceClearance() {
        return mOnVoiceClearance;
    }
    public void onVoiceClearance (boolean value) {
        mOnVoiceClearance.setValue(new Event<>(value));
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Disposes only once and then drops the reference, so a second onCleared finds null and
        // does nothing.
        if(mDisposable!=null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
