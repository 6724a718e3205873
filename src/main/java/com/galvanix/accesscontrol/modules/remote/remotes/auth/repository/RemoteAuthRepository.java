/*
 * Sends a passwordless sign-in request and turns the server's JSON reply into a
 * RemoteTriggerResult. The private method builds the URL from the configured base URL. It POSTs
 * the Remote's extras together with the session id and membership number. The public method maps
 * each response onto a result built for the same Remote. It records transport errors, JSON parse
 * failures and non-success return codes as the result's exception instead of failing the Single.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth.repository;

import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.InternalServerException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnknownServerException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.text.MessageFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteAuthRepository implements IAuthRepository {

    private static final String TAG = RemoteAuthRepository.class.getSimpleName();


    private Single<HttpResponseResult> _requestSessionBasedAuthentication(Remote remote) {

        String baseUrl = AppData.getInstance().getBaseUrl();
        String apiUrl = "Account/PulsePasswordless?";
        // The base URL is joined directly to the path, so it must already end with a separator.
        String url = MessageFormat.format("{0}{1}", baseUrl, apiUrl);

        // The session id and membership number are put into the map that getExtras returns. They
        // overwrite any extras stored under the same keys.
        Map<String, Object> params = remote.getExtras();
        params.put(PARAM_KEY_SESSION_ID, remote.getRemoteID());
        params.put(PARAM_KEY_MEMBERSHIP_NUMBER, AppData.getInstance().getMemberNumber());

        return HttpClientHelper.volleyPOSTWithObservable(url, params, 30000);
    }


    @Override
    public Single<RemoteTriggerResult> requestSessionBasedAuthentication(Remote remote) {
        // Every branch ends in onSuccess, so transport, parse and return-code failures all reach
        // subscribers through the result.
        return _requestSessionBasedAuthentication(remote).flatMap(r ->
                Single.create(e -> {

                    RemoteTriggerResult triggerResult = new RemoteTriggerResult.Builder(remote).build();

                    // A non-null Error means the HTTP layer failed. It is stored as the result's
                    // exception and the JSON body is not read.
                    if(r.Error == null) {
                        int responseCode;
                        String message;

                        try {
                            JSONObject jsonObject = r.JSONObjectResult;
                            responseCode = jsonObject.getInt("ReturnCode");
                            // getString throws if "Message" is absent, so even a 200 reply without
                            // a message is handled as an internal server exception.
                            message  = jsonObject.getString("Message");

                            // ReturnCode comes from the JSON body, not the HTTP status. Example:
                            // ReturnCode 706 with an empty Message skips the 706 branch and falls
                            // to UnknownServerException, and no response code is set.
                            if(responseCode == 200) {
                                triggerResult.setResponseCode(200);
                                // The server's message is replaced with fixed text on success.
                                triggerResult.setMessage("User Authenticated");
                            }

                            else if(responseCode == 500) {
                                triggerResult.setResponseCode(500);
                                triggerResult.setException(new Exception(message));
                            }

                            else if(responseCode == 706 && !StringHelper.isNullOrEmpty(message)) {
                                triggerResult.setResponseCode(706);
                                triggerResult.setException(new ServerMessageException(message));
                            }

                            else {
                                triggerResult.setException(new UnknownServerException());
                            }
                        } catch (JSONException ex) {
                            Log.d(TAG, ""+ex.toString());
                            // The parse error itself is only logged; the result carries a generic
                            // exception.
                            triggerResult.setException(new InternalServerException("InternalServerException"));
                        }
                    } else {
                        Log.d(TAG, ""+r.Error);
                        triggerResult.setException(r.Error);
                    }

                    e.onSuccess(triggerResult);
                }
        ));
    }
}
