/*
 * Performs a visitor check-in: the remote ID and the PhotoData extra go to the check-in
 * repository, and its response is turned into a RemoteTriggerResult. Refused check-ins and
 * transport errors are both delivered as successful results carrying an exception and a message.
 * Only a response body without a readable ReturnCode or Message ends the Single with an error.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.repository.ICheckinRepository;

import io.reactivex.Single;

public class CheckinStrategy implements ITriggerStrategy {

    private static final String TAG = "CheckinStrategy";
    private ICheckinRepository mRepository;

    public CheckinStrategy(ICheckinRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote request) {

        // Cast without a type check, so a non-String PhotoData throws synchronously from Trigger;
        // a missing entry passes null to the repository.
        String imageDta = (String)request.getExtras().get("PhotoData");

        return mRepository.doCheckIn(request.getRemoteID() ,imageDta)
                .flatMap(response -> {
                    return Single.create(emitter -> {

                        RemoteTriggerResult result = new RemoteTriggerResult.Builder(request).build();
                        if (response.Error == null) {

                            try {
                                int returnCode = response.JSONObjectResult.getInt("ReturnCode");
                                String message = response.JSONObjectResult.getString("Message");


                                // Return codes 200 and 201 count as success; any other code keeps
                                // the server's message but also sets an exception.
                                if (returnCode == 200 || returnCode == 201) {

                                    result.setMessage(message);
                                } else {
                                    result.setMessage(message);
                                    result.setException(new Exception("Visitor Checkin Unsuccessful"));
                                }

                                emitter.onSuccess(result);
                            } catch (Exception ex) {
                                emitter.onError((ex));
                            }
                        } else {
                            // The repository's error is kept on the result together with a retry
                            // prompt.
                            result.setException(response.Error);
                            result.setMessage("Visitor Checkin Unsuccessful. Please Retry");
                            emitter.onSuccess(result);
                        }
                    });

                });

    }

    @Override
    public String getTag() {
        return TAG;
    }
}
