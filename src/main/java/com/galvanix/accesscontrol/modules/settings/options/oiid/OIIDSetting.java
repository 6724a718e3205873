/*
 * A settings row that opens the QR identity screen only after the user passes the AuthHelper
 * authentication flow. The view holder routes its card's click to onClick. On Lollipop or newer,
 * and only when AppData says a passcode is mandatory, onClick launches authentication. A
 * successful result calls onAuthentication, which puts OIIDFragment into the container with TAG as
 * the back-stack name. On older devices, or when no passcode is required, the click does nothing.
 * onRegister always returns false.
 */
package com.galvanix.accesscontrol.modules.settings.options.oiid;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class OIIDSetting extends Setting {
    /**
     * Also serves as the row's title and as the back-stack entry name.
     */
    public static final String TAG = OIIDSetting.class.getSimpleName();

    public OIIDSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.setting_oiid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View view) {


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

                if (AppData.getInstance().getRemoteScanPasscodeMandatory()) {
                    AuthHelper.launchAuthenticationProcess(
                        getFragment(),
                        new AuthHelper.AuthenticationCallbacks() {
                            @Override
                            public void onAuthenticationComplete(boolean authenticated) {
                                // A false result, meaning the user was not authenticated, is
                                // ignored without feedback.
                                if (authenticated) {
                                    onAuthentication();
                                }
                            }

                            @Override
                            public void onAuthenticationError(Exception ex) {
                                // The snackbar is anchored to the first child of the activity's
                                // content frame.
                                View rootView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
                                Utils.showSnackbar(getActivity(), rootView, "Authentication Failed", Toast.LENGTH_SHORT);
                            }
                    });
                }
            }
        } catch (Exception ex) {
            // An exception thrown while launching authentication is logged and recorded, and no
            // screen opens.
            Log.e(TAG, "Exception: Error Authenticating - " + ex.toString());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    public void onAuthentication() {
        if (getChildFragmentManager() != null) {

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new OIIDFragment())
                    .addToBackStack(TAG)
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On OIID Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Returns false no matter what AppData holds.
        return false;
    }

    class ViewHolder extends SettingViewHolder {
        @BindView(R.id.card_settings_option)
        CardView container;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills container through OIIDSetting$ViewHolder_ViewBinding; it must run before
            // bind() uses container.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Setting setting) {
            // Routes to the OIIDSetting that created this holder, not to the setting passed in;
            // each bind replaces the previous listener on a recycled card.
            container.setOnClickListener(v -> {
                OIIDSetting.this.onClick(v);
            });
        }
    }
}
