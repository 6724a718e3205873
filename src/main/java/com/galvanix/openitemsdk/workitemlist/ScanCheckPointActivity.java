/*
 * Shows a column of required scan slots for checkpoints, fills them from scanned barcodes matched
 * against locally stored checkpoint records, and launches a gate screen when a filled checkpoint
 * qualifies. onCreate builds the slots: either a fixed number of blank slots, or one slot per
 * listed checkpoint found locally, tagged with that checkpoint's id. BarcodeProcessGeneric fills a
 * slot, then openGate(CheckPointContract) copies the checkpoint onto the shared current work item
 * before starting the gate activity. When the gate activity returns, onActivityResult either hands
 * a result back to the caller or calls submit, depending on whether the count extra was supplied.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.modules.gate.GateProvider;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Iterator;

public class ScanCheckPointActivity extends ScanbaseActivity {
    //input
    public static String PROPERTY_NUMBER_OF_CHECKPOINTS="PROPERTY_NUMBER_OF_CHECKPOINTS";
    public int numberOfCheckPoints= 1;//default
    /**
     * True only when the activity was started without the checkpoint-count extra; a caller that
     * passes the count gets a result back in onActivityResult instead of a submit.
     */
    public boolean getShouldCommitChanges(){
        Intent intent = getIntent();
        return ((intent == null) || (!intent.hasExtra(PROPERTY_NUMBER_OF_CHECKPOINTS)));
    }
    protected LinearLayout lin_CheckPoints_repeater;
    protected ArrayList<OpenItemScanControl> arrayOfScanCheckPoints=new ArrayList<OpenItemScanControl>();
 @Override
 protected void onCreate(Bundle savedInstanceState) {
     // TAG is set first so the log calls in the two catch blocks below already use this activity's
     // name.
     TAG="ScanCheckPointActivity";

     try{
         // The layout is inflated before super.onCreate runs, so the base setup runs with this
         // screen's views already in place.
         setContentView(R.layout.activity_scan_check_point);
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
     if((intent != null) && intent.hasExtra(PROPERTY_NUMBER_OF_CHECKPOINTS)){
         // The count is read only when the extra is present; the fallback of 1 applies only if the
         // extra is not an int.
         numberOfCheckPoints= intent.getIntExtra(PROPERTY_NUMBER_OF_CHECKPOINTS, 1);
     }

     try {

         lin_CheckPoints_repeater = this.findViewById(R.id.lin_repeater);

         if ((lin_CheckPoints_repeater != null) && (OpenItemData.getInstance().currentWorkItem != null)) {
             // With no checkpoint list on the work item, numberOfCheckPoints blank slots are made
             // with no tag or hint, so any known checkpoint can fill them.
             if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.checkpoints())) {
                 for (int ic = 0; ic < numberOfCheckPoints; ic++) {
                     OpenItemScanControl control = new OpenItemScanControl(lin_CheckPoints_repeater.getContext(), null);
                     control.required = true;
                     lin_CheckPoints_repeater.addView(control);
                     arrayOfScanCheckPoints.add(control);
                 }
             }
             else {
                 // Each comma-separated entry is lowercased and looked up; entries with no local
                 // record get no slot, so "a.1,b.2,x" with x unknown yields two slots.
                 String[] array = OpenItemData.getInstance().currentWorkItem.workItemListItem.checkpoints().split(",");
                 for (String s : array) {
                     CheckPointContract checkpoint = RealmHelper.findCheckPointByBarcode(this, s.toLowerCase());
                     if (checkpoint != null) {
                         OpenItemScanControl control = new OpenItemScanControl(lin_CheckPoints_repeater.getContext(), null);
                         control.tvValue.setHint(checkpoint._display());
                         // The tag holds the checkpoint id that the list-mode branch of
                         // BarcodeProcessGeneric compares against scanned ids.
                         control.setTag(checkpoint._id());
                         control.required = true;
                         lin_CheckPoints_repeater.addView(control);
                         arrayOfScanCheckPoints.add(control);
                     }
                 }
             }
         }
     }catch (Exception e){
         ExceptionHelper.handleException(getWeakContext(),e);
     }
 }

 protected void BarcodeProcessGeneric(byte[] array, String newBarcode){
     super.BarcodeProcessGeneric(array,newBarcode);
     // Lowercased the same way as the list entries in onCreate, so lookups here match the ones
     // made when the slots were built.
     CheckPointContract cc = RealmHelper.findCheckPointByBarcode(this,newBarcode.toLowerCase());
     if (cc!=null){
         //if the valid list of checkpoints doesn't exists, any scan will work
         if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.checkpoints())) {

         // Slots fill in order, so every filled slot comes before the first empty one and the
         // duplicate check covers all earlier scans; if every slot is full and none matches, the
         // scan is dropped without a message.
         for (OpenItemScanControl control:arrayOfScanCheckPoints) {
             if (control.getDisplayItem()==null){
                 control.setDisplayItem(cc);

                 OpenItemData.getInstance().currentWorkItem.setDataChanged();
                 openGate(cc);
                 return;
             }else
             if (cc._id().equalsIgnoreCase(control.getDisplayItem()._id())) {
                 //already exists
                 DialogHelper.showAlertDialog(this, "Already Scanned",cc._display());
                 // The work item is marked changed even when the scan is only reported as a
                 // duplicate.
                 OpenItemData.getInstance().currentWorkItem.setDataChanged();
                 return;
             }
         }

         }else{
             for (OpenItemScanControl control:arrayOfScanCheckPoints) {

                 // Only the slot whose tag matches the scanned id can take this checkpoint; a
                 // known checkpoint that is not on the list matches no slot and is ignored.
                 if (cc._id().equalsIgnoreCase(control.getTag().toString())) {

                     if (control.getDisplayItem()==null){
                         control.setDisplayItem(cc);
                         OpenItemData.getInstance().currentWorkItem.setDataChanged();
                         openGate(cc);
                         return;
                     }else{
                         DialogHelper.showAlertDialog(this, "Already Scanned",cc._display());
                         return;
                     }

                 }
             }

         }
     }else{
         // Reached only when no local checkpoint record matches the lowercased barcode.
         DialogHelper.showAlertDialog(this, "Invalid Tag","The Scanned Tag '"+newBarcode+ "' is invalid");
     }
 }

    protected  void openGate(CheckPointContract cc){
        // The gate opens only for a barcode 6 to 29 characters long containing a dot, e.g.
        // "gate.01" (7 characters) passes and "g.1" does not; it must also appear in
        // allowedCheckpoints as a substring, unless that string is empty.
        if ((cc != null)&&(cc.realmGet$Barcode()!=null) && (cc.realmGet$Barcode().length()>5) && (cc.realmGet$Barcode().length()<30)&&(cc.realmGet$Barcode().contains("."))){
            //try to open a gate for validation.

            if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedCheckpoints()) || OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedCheckpoints().contains(cc.realmGet$Barcode())) {
                // All three work-item fields receive the same checkpoint before the gate activity
                // starts, so the gate screen chosen from the work item can read it.
                OpenItemData.getInstance().currentWorkItem.checkpointBarcode=cc.realmGet$Barcode();
                OpenItemData.getInstance().currentWorkItem.checkPoint=cc;
                OpenItemData.getInstance().currentWorkItem.gateCheckPoint=cc;


                openGate();
            }
        }
    }
    private  void openGate(){
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "openGate");
        // GateProvider.provide picks the activity class from the current work item; its result
        // returns through onActivityResult.
        Intent i = new Intent(_activity, GateProvider.provide(OpenItemData.getInstance().currentWorkItem));
        startActivityForResult(i, OpenItemSDK.REQUEST_CODE_OPEN_GATE);
    }
    // Listen for results.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any returning activity, not only the gate, leads to
        // finishing or submitting.
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = getIntent();

        if((intent != null) && intent.hasExtra(PROPERTY_NUMBER_OF_CHECKPOINTS)){
            Intent returnIntent = new Intent();
            // The returned intent carries no data; the caller learns only OK or CANCELED from the
            // work item's cancelled flag.
            setResult(OpenItemData.getInstance().currentWorkItem.cancelled?Activity.RESULT_CANCELED:Activity.RESULT_OK,returnIntent);
            finish();
        }else {
            this.submit();
        }
    }
}
