/*
 * Binds one settings row that lists up to four registration values from the AppData singleton:
 * member number, principal ID, customer ID and the PersonIdentifier field of the
 * contact-by-device-token JSON result. The constructor looks up every view once and gives the four
 * icon TextViews AppData's Font Awesome typeface so their text draws with that icon font. Each
 * bind reads AppData at that moment, so the row reflects the current values. For each value, its
 * row is shown with the value when the value is non-empty and collapsed when it is not.
 */
package com.galvanix.accesscontrol.modules.settings.options.registration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class RegistrationViewHolder extends SettingViewHolder {

    TextView icIdentifier;
    TextView icCustomer;
    TextView icPrincipal;
    TextView icCellphone;
    TextView tvIdentifier;
    TextView tvCustomerName;
    TextView tvPrincipalName;
    TextView tvCellNumber;

    LinearLayout lContainerIdentifier;
    LinearLayout lContainerCustomer;
    LinearLayout lContainerPricipal;
    LinearLayout lContainerCellphoneNumber;

    public RegistrationViewHolder(View view) {
        super(view);
        icIdentifier = view.findViewById(R.id.tv_id_icon);
        icCustomer = view.findViewById(R.id.tv_customer_icon);
        icPrincipal = view.findViewById(R.id.tv_principal_icon);
        icCellphone = view.findViewById(R.id.tv_phone_icon);
        icIdentifier.setTypeface(AppData.getInstance().getFontAwesome());
        icCustomer.setTypeface(AppData.getInstance().getFontAwesome());
        icPrincipal.setTypeface(AppData.getInstance().getFontAwesome());
        icCellphone.setTypeface(AppData.getInstance().getFontAwesome());
        tvCellNumber = view.findViewById(R.id.tv_phone_number);
        tvPrincipalName = view.findViewById(R.id.tv_principal_name);
        tvCustomerName = view.findViewById(R.id.tv_customer_name);
        tvIdentifier = view.findViewById(R.id.tv_identification);
        lContainerPricipal = view.findViewById(R.id.container_principal);
        lContainerCustomer = view.findViewById(R.id.container_customer);
        lContainerIdentifier = view.findViewById(R.id.container_personidentifier);
        lContainerCellphoneNumber = view.findViewById(R.id.container_cellphone_number);
    }

    @Override
    public void bind(Setting setting) {
        RegistrationSetting ownerSetting = (RegistrationSetting)setting;

        // Visibility is set in both branches because a holder may be rebound; a null or empty
        // member number sets the cellphone row to GONE so it takes no space.
        if(!StringHelper.isNullOrEmpty(AppData.getInstance().getMemberNumber())){
            lContainerCellphoneNumber.setVisibility(View.VISIBLE);
            tvCellNumber.setText(AppData.getInstance().getMemberNumber());
        } else {
            lContainerCellphoneNumber.setVisibility(View.GONE);
        }

        if(!StringHelper.isNullOrEmpty(AppData.getInstance().getPrincipalID())){
            lContainerPricipal.setVisibility(View.VISIBLE);
            tvPrincipalName.setText(AppData.getInstance().getPrincipalID());
        } else {
            lContainerPricipal.setVisibility(View.GONE);
        }

        if(!StringHelper.isNullOrEmpty(AppData.getInstance().getCustomerID())){
            lContainerCustomer.setVisibility(View.VISIBLE);
            tvCustomerName.setText(AppData.getInstance().getCustomerID());
        } else {
            lContainerCustomer.setVisibility(View.GONE);
        }

        try{

            // The identifier row is touched only when the contact result exists and has a
            // PersonIdentifier key; otherwise its visibility stays as the layout or an earlier
            // bind left it.
            if(AppData.getInstance().getContactByDeviceTokenResult() != null&&
                    AppData.getInstance().getContactByDeviceTokenResult().has("PersonIdentifier")){
                String tempIdentifier = AppData.getInstance().getContactByDeviceTokenResult()
                        .getString("PersonIdentifier");

                if(!StringHelper.isNullOrEmpty(tempIdentifier)){
                    lContainerIdentifier.setVisibility(View.VISIBLE);
                    tvIdentifier.setText(tempIdentifier);
                } else {
                    lContainerIdentifier.setVisibility(View.GONE);
                }

            }

        }catch (Exception e){
            // A JSONException from getString, or any other exception in this block, is reported to
            // Crashlytics; the three rows bound above keep their values.
            Crashlytics.getInstance().recordException(e);
        }
    }
}
