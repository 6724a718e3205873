package com.galvanix.openitemsdk;

import android.content.Context;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.registration.repository.ClientRepository;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import org.json.JSONObject;
import org.junit.Ignore;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Shared by the SDK job tests: the guard's device, registered (SignedIn), and form posts to the server as the SDK makes them. */
@Ignore("shared by the job tests, not a test")
public final class GuardDevice {

    public static final String MEMBER = SignedIn.MEMBER;

    private GuardDevice() {
    }

    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        SignedIn.until(condition);
    }

    public static Context enrol() throws Exception {
        SignedIn.member();
        Context context = RuntimeEnvironment.getApplication();
        // As RegistrationActivity does when the member picks the estate: its name names the upload folder.
        ClientRepository clients = new ClientRepository();
        String key = SignedIn.await(clients.getClients(context, MEMBER)).get(0).getClientConfigKey();
        AppData.getInstance().setClientName(SignedIn.await(clients.getClientDetails(context, MEMBER, key)).getClientName());
        return context;
    }

    public static JSONObject post(String path, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        JSONObject answer = SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString(path), params)).JSONObjectResult;
        return answer == null ? new JSONObject() : answer;
    }
}
