// Stand-in for Huawei HMS Core push tokens (not served here): there is no HMS Core push service on
// this machine, so a token request fails with ApiException, as it does on a device without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    /** HMS status code for "HMS Core is not installed". */
    public static final int SERVICE_MISSING = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(SERVICE_MISSING, "HMS Core push service is not available");
    }
}
