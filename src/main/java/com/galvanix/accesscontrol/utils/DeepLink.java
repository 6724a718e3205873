/*
 * Pairs a fragment activity with a given intent and exposes the intent through a getter.
 */
package com.galvanix.accesscontrol.utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class DeepLink {

    private Intent mIntent;
    private FragmentActivity mCtx;

    public DeepLink(FragmentActivity activity, Intent intent) {
        mCtx = activity;
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }

}
