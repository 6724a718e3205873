/*
 * Screen for scanning a driver and a vehicle: a scanned barcode is resolved to a person through
 * ScanHelper's callback, shown in the person control on the main thread, and, when the person has
 * no image, enriched with a visitor record fetched through api. The vehicle control is bound in
 * onCreate, but this activity's barcode handling fills only the person control. The
 * selection-control callbacks are implemented with empty bodies.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

public class ScanDriverVehicleActivity extends ScanbaseActivity implements OpenItemSelectionControl.OpenItemSelectionControlListener, OpenItemScanControl.OpenItemScanControlListener {

    protected OpenItemScanPersonControl input_user;
    protected OpenItemScanVehicleControl input_vehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG="ScanDriverVehicleActivity";

        try{
            setContentView(R.layout.activity_scan_driver_vehicle);
        }catch (Exception e){
            Log.e(TAG,"onCreate",e);
            DialogHelper.showAlertDialog(_activity,"Error","An error in onCreate. setContentView");
        }
        try{
            super.onCreate(savedInstanceState);
        }catch (Exception e){
            Log.e(TAG,"onCreate",e);
            DialogHelper.showAlertDialog(_activity,"Error","An error in super.onCreate.");
        }
        try{
            // Initialised with the SDK's main activity rather than this one; a failure is logged
            // and shown as a dialog, and onCreate carries on.
            SADLHelper.getInstance(OpenItemSDK.getMainActivity(),null);
        }catch (Exception e){
            Log.e(TAG,"onCreate",e);
            DialogHelper.showAlertDialog(_activity,"Error","An error in SADLHelper.getInstance(this, null).");
        }
        // Views are looked up only when the field is still null, so a control assigned before this
        // point is kept.
        if (input_user==null){
            input_user=findViewById(R.id.user);
        }
        if (input_vehicle==null){
            input_vehicle=findViewById(R.id.vehicle);
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] array, String newBarcode){
        super.BarcodeProcessGeneric(array,newBarcode);

        ScanHelper.getPersonFromBarcode(this,array, newBarcode, new ScanHelper.CredentialListener() {
            @Override
            public void onUserSearchResult(final CredentialBase user) {
                // A result without a PersonIdentificationNumber is ignored without any message.
                if ((user != null) && (!StringHelper.isNullOrEmpty(user.PersonIdentificationNumber))) {
                    // The result may arrive on another thread, so the view update is posted to the
                    // main looper.
                    Handler mainHandler = new Handler(Looper.getMainLooper());

                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            input_user.setDisplayItem(user);
                        }
                    };
                    mainHandler.post(myRunnable);
                    // This check runs right away, without waiting for the posted display update,
                    // and the visitor lookup is keyed by the same identification number.
                    if (user.getImage() == null) {
                        api.getVisitor(user.PersonIdentificationNumber, new APIHelper.GetVisitorListener() {
                            @Override
                            public void gotVisitor(boolean success, String message, VisitorContract visitorContract) throws Exception {
                                // Accepted only on success with a record that has a non-empty name
                                // or a non-empty facial image.
                                if ((success) && (visitorContract != null) && (!StringHelper.isNullOrEmpty(visitorContract.VisitorName) || (!StringHelper.isNullOrEmpty(visitorContract.FacialImage)))) {

                                    input_user.setVisitorContract(visitorContract);
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Both selection callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemSelectionControl) {

    }
    @Override
    public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl) {

    }

}
