/*
 * Holds an HTTP result, a throwable, or both, from a request. Success means there is no throwable
 * and the result, if present, has no Error set; an instance with neither counts as success. A
 * result whose Error field is set fails even without a throwable, and didTimeout returns false in
 * every case.
 */
package com.galvanix.accesscontrol.utils;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

public class NetworkResponse {

    HttpResponseResult response;
    Throwable error;

    public NetworkResponse(HttpResponseResult response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    public NetworkResponse() {
        this.error = null;
        this.response = null;
    }

    public NetworkResponse(Throwable t) {
        this.error = t;
    }
    public NetworkResponse(HttpResponseResult r) {
        this.response = r;
    }

    public boolean didSucceed() {

        if ((this.error != null ) || (this.response != null && this.response.Error != null )) {
            return false;
        }

        return true;
    }

    public Throwable getError() {
        return this.error;
    }

    public HttpResponseResult getResult() {
        return this.response;
    }

    public boolean didTimeout() {
        return false;
    }

}
