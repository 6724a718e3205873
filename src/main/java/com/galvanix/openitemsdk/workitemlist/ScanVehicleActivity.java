/*
 * Shows a column of required vehicle scan slots and fills them in order from scanned barcodes
 * resolved to vehicle records by ScanHelper. The slot count comes from an intent extra, or 5 when
 * absent. Scanning a vehicle that already fills a slot shows an "Already Scanned" alert instead of
 * filling another slot. getShouldCommitChanges always returns false for this screen.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

import java.util.ArrayList;

public class ScanVehicleActivity extends ScanbaseActivity {
    //input
    public static String PROPERTY_NUMBER_OF_VehicleS= "PROPERTY_NUMBER_OF_VEHICLES";
    /**
     * Used when the vehicle-count extra is absent.
     */
    public int numberOfVehicles = 5;//default

    protected LinearLayout lin_Vehicles_repeater;
    protected ArrayList<OpenItemScanVehicleControl> arrayOfScanVehicles=new ArrayList<OpenItemScanVehicleControl>();
 @Override
 protected void onCreate(Bundle savedInstanceState) {
        TAG="ScanVehicleActivity";

     try{
         setContentView(R.layout.activity_scan_vehicle);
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
     Intent intent = getIntent();
     if((intent != null) && intent.hasExtra(PROPERTY_NUMBER_OF_VehicleS)){
         // The fallback of 1 applies only when the extra exists but is not an int.
         numberOfVehicles= intent.getIntExtra(PROPERTY_NUMBER_OF_VehicleS,1);
     }

     lin_Vehicles_repeater = this.findViewById(R.id.lin_vehicle_repeater);

     if (lin_Vehicles_repeater!=null){
         for (int ic=0;ic<numberOfVehicles;ic++){
            OpenItemScanVehicleControl control=new OpenItemScanVehicleControl(lin_Vehicles_repeater.getContext(),null);
             control.required=true;
             // The activity itself receives each slot's control events.
             control.setOpenItemScanControlListener(this);
             lin_Vehicles_repeater.addView(control);
            arrayOfScanVehicles.add(control);
         }
     }
 }

    @Override
    public boolean getShouldCommitChanges(){
        // Always false, whatever extras the intent carries.
        return false;
    }

    protected void BarcodeProcessGeneric(byte[] array, String newBarcode){
        super.BarcodeProcessGeneric(array,newBarcode);

        VehicleContract scannedVehicleItem =  ScanHelper.getVehicleFromBarcode(this,array,newBarcode);
        // Unrecognised barcodes leave every slot unchanged.
        if (scannedVehicleItem == null) {
            DialogHelper.showAlertDialog(this,"Barcode Not Recognized",newBarcode);
            return;
        }

        // With 5 slots holding A and B, scanning B alerts at the second slot and scanning C fills
        // the third; once all slots hold different vehicles, further scans are dropped silently.
        for (OpenItemScanVehicleControl control:arrayOfScanVehicles) {
            if (control.getDisplayItem()==null){
                control.setDisplayItem(scannedVehicleItem);
                break;
            }else
                if (scannedVehicleItem._id().equalsIgnoreCase(control.getDisplayItem()._id())) {
                //already exists
                DialogHelper.showAlertDialog(this, "Already Scanned",scannedVehicleItem._display());
                break;
            }
        }

    }
}
