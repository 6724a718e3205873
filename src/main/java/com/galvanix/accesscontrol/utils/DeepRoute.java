/*
 * Holds a route tag and a map of details set in the constructor; getDetails returns that same map,
 * not a copy.
 */
package com.galvanix.accesscontrol.utils;

import java.util.Map;

public class DeepRoute {

    private Map<String,Object> mDetail;
    private String mTAG;

    public DeepRoute(String tag, Map<String,Object> detail) {
        mTAG = tag;
        mDetail = detail;
    }

    public String getTag() {
        return mTAG;
    }

    public Map<String,Object> getDetails() {
        return mDetail;
    }

}
