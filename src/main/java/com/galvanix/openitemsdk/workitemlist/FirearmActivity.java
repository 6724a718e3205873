/*
 * Drives a firearm work-item screen whose mode (issue, return, training or plain) comes from the
 * work item's content layout name, and whose add mode comes from an editable Make control. A
 * scanned barcode is first checked as a person badge, then looked up as a firearm in Realm.
 * Unknown codes in add mode create a new FirearmContract preview. A known firearm passes
 * mode-specific server validation, then has its fields copied into the form's input controls by
 * reflection. The shared firearmContract field starts null and, once set, changes what the next
 * scan does. commitWorkItem either hands the firearm back to a selecting caller or rebuilds it
 * from the controls and upserts it into Realm before the base commit.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDateInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * Reflection in getControlValues and assignFirearmAfterValidation maps each OpenItemInputControl
 * to the public FirearmContract field whose name equals the control's name, so a layout control
 * name must match a field name to be read or filled.
 */
public class FirearmActivity extends AssetTransactionActivity {

    protected OpenItemScanControl input_firearm;
    /**
     * Firearm scanned or created in this session, null until the first scan finds or creates one;
     * once set, a later found scan commits and a later unknown scan goes to the serial number.
     */
    protected FirearmContract firearmContract;
    protected OpenItemDateInput intput_FirearmLogDate;
    protected OpenItemLookupItemControl input_perdiodofuse, input_make;
    protected TextView tv_event_status;

    /**
     * Last competency-check result from an issue layout, kept after its callback so the status
     * message and code stay available.
     */
    protected APIHelper.OperationResult firearmCompetencyOperationResult = null;


    /**
     * Add mode is signalled by the Make control being present and editable, not by the layout
     * name.
     */
    protected boolean isAddFirearm() {
        return input_make != null && !input_make.readonly;
    }

    /**
     * Comparison ignores case; the default layout "activity_firearm" matches none of the three
     * mode checks, so assignFirearm assigns without server validation.
     */
    protected boolean isFirearmIssue() {
        return ("activity_firearm_issue").equalsIgnoreCase(getContentLayout());
    }

    protected boolean isFirearmReturn() {
        return ("activity_firearm_return").equalsIgnoreCase(getContentLayout());
    }

    protected boolean isFirearmTraining() {
        return ("activity_firearm_training").equalsIgnoreCase(getContentLayout());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Each new activity instance starts with no firearm, so the first scan takes the
            // lookup or create path.
            firearmContract = null;
            // Controls are looked up only when still null, so an earlier assignment is kept; a
            // layout lacking an id leaves the field null, and later code null-checks before use.
            if (input_firearm == null) {
                input_firearm = findViewById(R.id.scan_firearm);
                if (input_firearm != null) {
                    // This activity receives the scan control's events.
                    input_firearm.setOpenItemPhotoControlListener(this);
                }
            }
            if (intput_FirearmLogDate == null) {
                intput_FirearmLogDate = findViewById(R.id.FirearmLogDate);
                // The log date defaults to the moment the screen is created.
                if (intput_FirearmLogDate != null)
                    intput_FirearmLogDate.setDisplayItem(new Date());
            }
            if (input_perdiodofuse == null)
                input_perdiodofuse = findViewById(R.id.PeriodofUse);
            if (input_make == null)
                input_make = findViewById(R.id.Make);

            // filter by last customer id
            if (input_customerid != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().previousCustomerID)) {
                // Customer lookup is asynchronous; when found, the customer is cached in
                // additionalData under the control's name and previousCustomerID is recorded
                // alongside it, so the form opens with the last committed customer.
                RealmHelper.findCustomerByID(this, OpenItemData.getInstance().previousCustomerID, OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(), new RealmHelper.CustomerExactSearchListener() {
                    @Override
                    public void onSearchExactResult(CustomerContract customer) {
                        if (customer != null) {
                            OpenItemData.getInstance().currentWorkItem.additionalData.put(input_customerid.name, customer);
                            // Show selected item
                            input_customerid.setDisplayItem(customer);
                            OpenItemData.getInstance().currentWorkItem.additionalData.put("previousCustomerID", OpenItemData.getInstance().previousCustomerID);
                        }
                    }
                });
            }

            tv_event_status = findViewById(R.id.tv_event_status);
            if (tv_event_status != null) {
                // Prompt is built from the title, e.g. a title of "Issue Firearm" shows "Please
                // Issue Firearm" on a dark grey bar until a competency result recolours it.
                tv_event_status.setText("Please " + tvWorkItemTitle.getText().toString());
                tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.darkgrey));
            }

        } catch (Exception ex) {
            ExceptionHelper.handleException(FirearmActivity.this, ex);
        }
    }

    @Override
    protected void loadAssetsFromLastEditDate() {
        // origin is assigned here and read by commitWorkItem to decide between selection return
        // and normal commit.
        origin = getIntent();
        // When opened for selection the local firearm cache is not refreshed; the completion
        // callback does nothing.
        if (!origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            RealmHelper.loadFirearmsFromLastEditDate(realm, this, "", () -> {
            });
        }
    }

    @Override
    protected void onStop() {
        Crashlytics.getInstance().log(Log.INFO, TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Crashlytics.getInstance().log(Log.INFO, TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected String getContentLayout() {
        // Layout name comes from the work item's configuration, falling back to the plain firearm
        // layout when null or empty.
        String layoutName = OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout();

        if (StringHelper.isNullOrEmpty(layoutName))
            layoutName = "activity_firearm";

        return layoutName;
    }

    @Override
    protected void BarcodeProcessGeneric(final byte[] data, final String barcode) {
        // Base barcode handling runs first; firearm handling follows only if this screen has a
        // firearm scan control.
        super.BarcodeProcessGeneric(data, barcode);
        if (input_firearm != null) {
            // A barcode that resolves to a person with an identification number only shows that
            // person and is not treated as a firearm.
            ScanHelper.getPersonFromBarcode(this, data, barcode, person -> {
                if (person != null && !StringHelper.isNullOrEmpty(person.PersonIdentificationNumber)) {
                    DialogHelper.showAlertDialog(FirearmActivity.this, "Person Identified", person._display());
                } else {
                    // Only codes of 3 to 100 characters inclusive are processed; a 2-character
                    // code is ignored silently and does not mark the work item changed.
                    if (!StringHelper.isNullOrEmpty(barcode) && barcode.length() >= 3 && barcode.length() <= 100) {
                        processFirearmByBarcode(barcode);
                        OpenItemData.getInstance().currentWorkItem.setDataChanged();
                    }
                }
            });
        }
    }

    private void processFirearmByBarcode(final String barcode) {
        if (input_firearm != null) {
            // Lookup matches either the barcode or the serial number, so a scanned serial number
            // also finds a firearm.
            RealmHelper.findFirearmByBarcodeOrSerialNumberWithCallback(realm, this, barcode, firearm -> {
                if (firearm == null) {
                    if (isAddFirearm()) { // add new firearm
                        // First unknown scan in add mode creates an active firearm with a random
                        // GUID, using the barcode as both barcode and display name until the form
                        // is committed.
                        if (firearmContract == null) {
                            firearmContract = new FirearmContract();
                            firearmContract.realmSet$Active(true);
                            firearmContract.realmSet$FirearmGuid(UUID.randomUUID().toString());
                            firearmContract.realmSet$Barcode(barcode); // assign barcode
                            firearmContract.realmSet$DisplayName(barcode); // assign display name to barcode for preview purpose
                            if (input_firearm != null)
                                input_firearm.setDisplayItem(firearmContract); // only for preview purpose
                        } else {
                            // Later unknown scans while the serial number is editable either
                            // repeat the stored barcode (compared ignoring case), which only shows
                            // an alert, or fill the serial number field with the new code.
                            if (input_serialNumber != null && !input_serialNumber.readonly) { // serial number is still editable
                                if (firearmContract.realmGet$Barcode().equalsIgnoreCase(barcode))
                                    DialogHelper.showAlertDialog(FirearmActivity.this, "Firearm Barcode Scanned", barcode);
                                else
                                    input_serialNumber.setValue(barcode);
                            }
                        }
                    } else {
                        // Outside add mode an unknown code is reported and nothing is assigned.
                        DialogHelper.showAlertDialog(FirearmActivity.this, "Firearm not Found", barcode);
                    }
                } else {
                    // firearm != null
                    if (firearmContract == null)
                        assignFirearm(firearm); // found so; Validate then Assign
                    else
                        commitWorkItem(); // submit it now
                }
            });
        }
    }

    @Override
    protected void commitWorkItem() {
        try {
            // In selection mode the current firearmContract is returned to the caller as the
            // result and the base commit is not run.
            if (origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(GenericSelectionActivity.PROPERTY_SELECTED, firearmContract);
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                // New firearms are saved only in add mode and when the work item was not
                // cancelled; the customer id is remembered so the next screen's onCreate can
                // prefill it.
                if (isAddFirearm() && !OpenItemData.getInstance().currentWorkItem.cancelled) {
                    FirearmContract firearm = getControlValues();
                    if (OpenItemData.getInstance().currentWorkItem.additionalData == null)
                        OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();

                    OpenItemData.getInstance().previousCustomerID = firearm.realmGet$CustomerID();
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("firearm", firearm);

                    // copyToRealmOrUpdate must run inside a write transaction; it inserts or
                    // replaces by primary key.
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(firearm);
                    realm.commitTransaction();
                }

                // Base commit runs in both add and non-add paths.
                super.commitWorkItem();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Builds a fresh firearm from the form, keeping the GUID and barcode of the scanned or created
     * firearm so the saved record keeps that identity.
     */
    protected FirearmContract getControlValues() {
        FirearmContract firearm = new FirearmContract();
        firearm.realmSet$Active(true);

        if (firearmContract != null) {
            firearm.realmSet$FirearmGuid(firearmContract.realmGet$FirearmGuid());
            firearm.realmSet$Barcode(firearmContract.realmGet$Barcode());
        }

        for (View currentControl : openitemControls) {
            if (currentControl instanceof OpenItemInputControl) {
                OpenItemInputControl currentOpenItemInputControl = (OpenItemInputControl) currentControl;
                try {
                    // getField finds only public fields, including inherited ones; controls with
                    // no such field throw NoSuchFieldException and are skipped.
                    Field field = firearm.getClass().getField(currentOpenItemInputControl.name);
                    if (field != null) {
                        try {
                            Object value = currentOpenItemInputControl.getValue();
                            if (value instanceof IDisplayItem) {
                                // Lookup values that are display items are stored as their _id()
                                // result rather than the object, e.g. a selected make stores its
                                // id.
                                field.set(firearm, ((IDisplayItem) value)._id());
                            } else {
                                // A value whose type does not fit the field throws
                                // IllegalArgumentException, which is not caught here and reaches
                                // commitWorkItem's handler.
                                field.set(firearm, value);
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (NoSuchFieldException e) {
                    // controls without a matching field are skipped
                }
            }
        }

        return firearm;
    }

    /**
     * Null input does nothing; return and training ask the server, issue checks user competency,
     * and any other layout assigns directly.
     */
    protected void assignFirearm(FirearmContract firearm) {
        if (firearm != null) {
            // return and training are validated against the server first
            if (isFirearmReturn() || isFirearmTraining()) {
                // Code 200 assigns with a valid beep, 800 assigns but shows and logs a warning,
                // and any other code only shows and logs the error; when offline the callback does
                // nothing, so the firearm stays unassigned.
                api.validateFirearm(OpenItemData.getInstance().currentWorkItem.workItemGuid, OpenItemData.getInstance().currentWorkItem.parentWorkItemGuid, OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID, firearm._id(), getContext(), (isOnline, operation, operationResult) -> {
                    if (isOnline) {
                        if (operationResult.ReturnCode == 200) { // if complete
                            assignFirearmAfterValidation(firearm);
                            playValidBeep();
                        } else if (operationResult.ReturnCode == 800) {
                            assignFirearmAfterValidation(firearm);
                            playWarning();
                            String msg = firearm._displaySelect() + "\n\n" + operationResult.Message;
                            DialogHelper.showAlertDialog(_activity, "Warning", msg);
                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(msg);
                        } else {
                            // show error message
                            playInValid();
                            String msg = firearm._displaySelect() + "\n\n" + operationResult.Message;
                            DialogHelper.showAlertDialog(_activity, "Invalid", msg);
                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(msg);
                        }
                    }
                });
            } else if (isFirearmIssue()) {
                // Device user id and employee user id are sent with the firearm id and the
                // selected period-of-use code.
                String GivenName = OpenItemData.getInstance().getDeviceUserId();
                String permissionItem = OpenItemData.getInstance().getEmployeeUserId();

                api.checkFirearmCompetency(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID, permissionItem, GivenName, firearm._id(), input_perdiodofuse.getSelectedItemCode(), _activity.getContext(), (isOnline, operation, operationResult) -> {
                    // A null result leaves everything unchanged, whatever the online flag.
                    if (operationResult != null) {
                        firearmCompetencyOperationResult = operationResult;
                        if (tv_event_status != null)
                            tv_event_status.setText(firearmCompetencyOperationResult.Message);

                        // Status bar shows the server message coloured success, warning or
                        // important; 200 and 800 assign the firearm, other codes do not.
                        if (firearmCompetencyOperationResult.ReturnCode == 200) { // valid
                            playValidBeep();
                            if (tv_event_status != null)
                                tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.success));

                            assignFirearmAfterValidation(firearm);
                        } else if (firearmCompetencyOperationResult.ReturnCode == 800) { // warning
                            playWarning();
                            if (tv_event_status != null)
                                tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.warning));

                            DialogHelper.showAlertDialog(_activity, "Warning", operationResult.Message);
                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(operationResult.Message);

                            assignFirearmAfterValidation(firearm);
                        } else { // alert
                            playInValid();
                            if (tv_event_status != null)
                                tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.important));

                            DialogHelper.showAlertDialog(_activity, "Validation", operationResult.Message);
                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(operationResult.Message);
                        }
                    }
                });
            } else {
                // Layouts without validation, such as the default, assign at once.
                assignFirearmAfterValidation(firearm);
            }
        }
    }

    /**
     * Reverse of getControlValues: each control whose name matches a public firearm field shows
     * that field's value as text; null fields leave the control untouched.
     */
    protected void assignFirearmAfterValidation(FirearmContract firearm) {
        this.firearmContract = firearm;

        if (input_firearm != null)
            input_firearm.setDisplayItem(firearm);

        for (View currentControl : openitemControls) {
            if (currentControl instanceof OpenItemInputControl) {
                OpenItemInputControl currentOpenItemInputControl = (OpenItemInputControl) currentControl;
                try {
                    Field field = firearm.getClass().getField(currentOpenItemInputControl.name);
                    if (field != null) {
                        try {
                            Object val = field.get(firearm);
                            if (val != null) {
                                // The customer control is matched by identity and receives the
                                // looked-up CustomerContract asynchronously instead of the raw id
                                // text.
                                if (currentOpenItemInputControl == input_customerid) {
                                    RealmHelper.findCustomerByID(this, val.toString(), OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(), new RealmHelper.CustomerExactSearchListener() {
                                        @Override
                                        public void onSearchExactResult(CustomerContract s) {
                                            if (s != null) {
                                                OpenItemData.getInstance().currentWorkItem.additionalData.put(input_customerid.name, s);
                                                // Show selected item
                                                input_customerid.setDisplayItem(s);
                                            }
                                        }
                                    });
                                } else {
                                    // Non-customer values are shown via toString, e.g. a numeric
                                    // field value 12 becomes "12".
                                    currentOpenItemInputControl.setValue(val.toString());
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (NoSuchFieldException e) {
                    // controls without a matching field are skipped
                }
            }
        }

        // The reserved barcode "NO_FIREARM" submits immediately after the form is filled, with no
        // further scan needed.
        if (firearm != null && "NO_FIREARM".equalsIgnoreCase(firearm.realmGet$Barcode()))
            submit();
    }
}
