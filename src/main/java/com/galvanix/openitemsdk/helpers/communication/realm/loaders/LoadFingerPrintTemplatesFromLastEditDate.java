/*
 * Pulls fingerprint templates from the service into Realm, incrementally when it can. bulkWrite
 * asks the shared RealmController for the newest edit date already stored for
 * FingerPrintTemplateContract. If there is one, only records changed since then are requested;
 * otherwise the caller's filter is appended and everything is requested. Both branches pass the
 * same contract class, progress text, callback and realm to loadFromService, so completion is
 * reported through onSuccess by the controller.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.loaders;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;
import io.realm.Realm.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoadFingerPrintTemplatesFromLastEditDate implements Loader {
    private IAsyncActivity activity;
    private String filter;
    private Transaction.OnSuccess onSuccess;
    public LoadFingerPrintTemplatesFromLastEditDate(IAsyncActivity activity, String filter, Transaction.OnSuccess onSuccess){
        this.activity = activity;
        this.filter = filter;
        this.onSuccess = onSuccess;
    }
    @Override
    public void bulkWrite(Realm realm) {
        RealmController controller = RealmController.getInstance();
        Date date = controller.getLastEditDateUTC(FingerPrintTemplateContract.class,realm);

        if(date != null) {
            // The pattern gives second precision with no zone suffix, and the formatter uses the
            // default time zone because none is set on it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String updatedString = sdf.format(date);
            // On this path the constructor's filter is not sent; only the edit-date parameter
            // narrows the request.
            String updatesFilter = "&fromLastEditDate="+updatedString;
            controller.loadFromService(activity,"{BaseUrl}/data/FingerPrintTemplates.ashx?limit={Limit}&jsonarray=true" + updatesFilter,
                    FingerPrintTemplateContract.class,"Loading Fingerprints....",onSuccess,realm);

        }else {
            controller.loadFromService(activity,"{BaseUrl}/data/FingerPrintTemplates.ashx?limit={Limit}&jsonarray=true" + this.filter,
                    FingerPrintTemplateContract.class,"Loading Fingerprints....",onSuccess,realm);

        }
    }
}
