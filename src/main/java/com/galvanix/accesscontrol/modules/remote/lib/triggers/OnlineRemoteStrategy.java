/*
 * Triggers a remote through the online repository, first adding debug information and a derived
 * workitem GUID to the request's extras map. The repository's response is mapped to a
 * RemoteTriggerResult with a response code and, on failure, an exception chosen from the server's
 * ReturnCode. Each path emits a successful Single, so callers must inspect the result's exception
 * rather than rely on onError for server-side failures.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.InternalServerException;
import com.galvanix.accesscontrol.lib.exceptions.VersionException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnknownServerException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.UnknownBarcodeException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IOnlineRepository;

import io.reactivex.Single;

import java.util.Map;

public class OnlineRemoteStrategy implements ITriggerStrategy {

    public static final String PARAM_KEY_WORKITEM_GUID = "WorkitemGUID";
    public static final String PARAM_KEY_DEBUG_INFORMATION = "DebugInformation";

    private String TAG = "OnlineRemoteStrategy";
    private IOnlineRepository mRepository;
    public OnlineRemoteStrategy(IOnlineRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote request) {
        Log.d("RemoteTrigger", "Performing Online trigger");
        request.log("Duration: " + request.getDuration());

        // The debug and workitem entries are put into this map, and this map is what gets sent to
        // the repository.
        Map<String, Object> extras = request.getExtras();
        extras.put(PARAM_KEY_DEBUG_INFORMATION, request.getStackTrace());

        // Workitem GUID is built from the last 17 characters of the contact GUID and of the transaction GUID
        final int GUID_PORTION = 34/2;

        String appGUID = AppData.getInstance().getContactGUID();
        String transactionGUID = request.getTransactionID().toString();
        // For two 36-character GUIDs this takes characters 19 to 35 of each, giving a 34-character
        // value. A GUID shorter than 17 characters throws StringIndexOutOfBoundsException from
        // Trigger itself rather than as an error Single.
        String truncatedWorkitemGuid = appGUID.substring(appGUID.length() - GUID_PORTION, appGUID.length()) + transactionGUID.substring(transactionGUID.length() - GUID_PORTION, transactionGUID.length());

        extras.put(PARAM_KEY_WORKITEM_GUID, truncatedWorkitemGuid);
        return mRepository.trigger( request.getRemoteID(), extras)
                .flatMap(response -> {
                    return Single.create(emitter -> {
                        RemoteTriggerResult result = new RemoteTriggerResult.Builder(request).build();;
                        if (response.Error != null) {
                            String message = "";
                            // The body is parsed only when the response carries an error; a
                            // missing ReturnCode becomes -1 and so falls into the default case.
                            int returnCode = response.JSONObjectResult.optInt("ReturnCode", -1);
                            message = response.JSONObjectResult.optString("Message", "");

                            switch (returnCode) {
                                // A 703 code is reported as a VersionException carrying the
                                // server's message.
                                case 703:

                                    result.setResponseCode(703);
                                    result.setException(new VersionException(message));
                                    break;
                                case 500:
                                    result.setResponseCode(500);
                                    // Matching is by substring of the server message, so any other
                                    // 500 text becomes an InternalServerException with that text.
                                    if (message.contains("Barcode not recognised")) {
                                        message = "Invalid Access Point.";
                                        // An unrecognised barcode is reported as an
                                        // UnknownBarcodeException with this message text.
                                        result.setException(new UnknownBarcodeException(request.getRemoteID()));
                                        result.setMessage("Invalid Access Point.");
                                    } else {
                                        result.setException(new InternalServerException(message));
                                    }

                                    break;
                                default:
                                    // Every other code, including a missing one, is flattened to
                                    // -1 and an UnknownServerException, discarding the server's
                                    // message.
                                    result.setResponseCode(-1);
                                    result.setException(new UnknownServerException());
                                    break;
                            }
                        } else {
                            Log.d(TAG, "Successful Trigger");
                            // Without an error the result is marked 200 regardless of the response
                            // body.
                            result.setResponseCode(200);
                            result.setException(response.Error);
                        }
                        emitter.onSuccess(result);
                    });
                });
    }


    @Override
    public String getTag() {
        return "OnlineStrategy";
    }
}
