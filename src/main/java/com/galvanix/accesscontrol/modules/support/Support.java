/*
 * Lazily creates one Support module built around a SupportFragment, with its tab icon and label.
 * register offers that instance only when AppData has a non-empty mobile app information link, and
 * returns null otherwise.
 */
package com.galvanix.accesscontrol.modules.support;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;

public class Support extends com.galvanix.accesscontrol.modules.Module {

    private static com.galvanix.accesscontrol.modules.Module mInstance;
    private Fragment mModule;
    public static com.galvanix.accesscontrol.modules.Module getInstance(){
        if(mInstance==null) {
            mInstance = new Support();
        }
        return mInstance;
    }
    private Support() {
        super(new SupportFragment());
    }

    @Override
    public com.galvanix.accesscontrol.modules.Module register() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves the module out.
        if(!TextUtils.isEmpty(AppData.getInstance().getMobileAppInformationLink()))
            return getInstance();
        return null;
    }

    @Override
    public int getDrawable() {
        return R.drawable.button_additional_info;
    }

    @Override
    public int getLabel() {
        return R.string.lblTabSupport;
    }
}
