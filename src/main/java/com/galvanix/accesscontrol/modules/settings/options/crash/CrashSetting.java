/*
 * Provides a developer row that, when tapped, asks the AppGallery Connect crash service to raise a
 * test crash. It registers only for development testers who are not guards and are running on a
 * Huawei OS device. The view holder routes container clicks to the setting's onClick.
 */
package com.galvanix.accesscontrol.modules.settings.options.crash;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.huawei.agconnect.crash.AGConnectCrash;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.BuildHelper;

public class CrashSetting extends Setting {

    private static final String TAG = "CrashSetting";
    public CrashSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View detailsView = inflater.inflate(R.layout.setting_crash, parent, false);
        return new BasicViewHolder(detailsView);
    }



    @Override
    public void onClick(View view) {
        Log.d(TAG, "[onClick] Attempting Crash...");
        // The device check is repeated here, so a click on any other device only writes the log
        // line.
        if (BuildHelper.isHuaweiOSDevice(this.getContext())){
            AGConnectCrash.getInstance().testIt(this.getContext());
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // All three conditions must hold; guard status is read from the AppData singleton, while
        // the tester flag comes from the appData argument.
        if( appData.isDevelopmentTester() && !AppData.getInstance().isGuard() && BuildHelper.isHuaweiOSDevice(this.getContext())){

            return true;
        }
        return false;
    }

    @Override
    public String getTitle() {
        return "Test Crash Services";
    }


    public class BasicViewHolder extends SettingViewHolder {

        ConstraintLayout lContainer;


        public BasicViewHolder(View itemView) {
            super(itemView);

            this.lContainer = (ConstraintLayout) itemView.findViewById(R.id.container);
        }

        @Override
        public void bind(Setting setting) {


            // Binding sets no text; it only routes container clicks to the setting.
            this.lContainer.setOnClickListener(setting);

        }
    }
}
