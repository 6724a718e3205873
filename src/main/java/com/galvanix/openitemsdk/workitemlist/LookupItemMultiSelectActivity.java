/*
 * Builds a work-item screen that shows one input control for each lookup item in the current work
 * item's group. The controls are created in onAttachedToWindow and stored in openitemControls in
 * display order. validate, the optional select-all button and barcode handling all read that list
 * back, finding each control's lookup item through its view tag. A radio item that carries a
 * warning must be answered Yes before the work item passes validation. Otherwise a dialog lets the
 * user correct it, override it where allowed, or reject the work item. Barcode scans fill the
 * focused control and move focus to the next input control, and can be refused when the barcode is
 * already in another control.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDateInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemNumericInput;
import com.galvanix.openitemsdk.controls.OpenItemNumericLookup;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.controls.OpenItemScanInputControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumInputTypes;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.TagInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class LookupItemMultiSelectActivity extends ScanbaseActivity {

    /**
     * Container for the select-all button; hidden when the work item's showSelectAll value is
     * empty.
     */
    protected RelativeLayout layout_button_selectall;

    protected Button button_selectall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first so that log lines and error handling in the steps below use this screen's
        // name.
        TAG = "LookupItemMultiSelectActivity";
        // Each step has its own try block, so a failure in one is logged or shown and the
        // following steps still run; the layout is set before super.onCreate is called.
        try {
            setContentView(R.layout.activity_lookup_item_multi_select);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        try {
            this.layout_button_selectall = findViewById(R.id.layout_button_selectall);
            if (layout_button_selectall != null && OpenItemData.getInstance().currentWorkItem != null) {
                // Any non-empty showSelectAll value shows the button, but only "true"/"yes" and
                // "no" (any case) fill the "{Select}" placeholder; another value such as "maybe"
                // leaves the placeholder text and a click then changes no radio.
                if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                    layout_button_selectall.setVisibility(View.GONE);
                } else {
                    layout_button_selectall.setVisibility(View.VISIBLE);
                    this.button_selectall = findViewById(R.id.button_selectall);
                    if (button_selectall != null) {
                        if ("true".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll()) ||
                                "yes".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                            button_selectall.setText(button_selectall.getText().toString().replace("{Select}", "YES"));
                        } else {
                            if ("no".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                                button_selectall.setText(button_selectall.getText().toString().replace("{Select}", "NO"));
                            }
                        }
                        // Only wired when the button exists and showSelectAll is non-empty, which
                        // also means currentWorkItem was non-null when the screen was created.
                        this.button_selectall.setOnClickListener(v -> {
                            onSelectAllClick();
                        });

                    }
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Sets every radio control to "Yes" when showSelectAll is "true" or "yes", or to "No" when it
     * is "no"; controls of other types are left alone, and the valid beep plays in every case that
     * does not throw.
     */
    protected void onSelectAllClick() {
        try {
            for (View v : openitemControls) {
                if (v instanceof OpenItemRadioButton) {
                    if ("true".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll()) ||
                            "yes".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                        ((OpenItemRadioButton) v).selectedRadioWithText("Yes");
                    } else {
                        if ("no".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.showSelectAll())) {
                            ((OpenItemRadioButton) v).selectedRadioWithText("No");
                        }
                    }
                }
            }
            playValidBeep();
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    protected boolean validate() {
        // The warning check only runs when the base validation passed, so base failures are
        // reported first.
        boolean isValid = super.validate();
        if (isValid) {
            if (openitemControls != null) {
                for (View v : openitemControls) {
                    // The tag is the lookup item set in onAttachedToWindow, which links each
                    // control back to its warning text and control type.
                    if (v.getTag() != null && v.getTag() instanceof LookupItemContract) {
                        LookupItemContract pRateItem = (LookupItemContract) v.getTag();
                        if (pRateItem.getTagInfo() != null) {
                            if (!StringHelper.isNullOrEmpty(pRateItem.getTagInfo().warning)) {
                                if (pRateItem.isRadioButton()) {
                                    // The cast relies on isRadioButton matching the control built
                                    // in onAttachedToWindow; a value of null counts as not "Yes".
                                    if (!"Yes".equalsIgnoreCase(String.valueOf(((OpenItemRadioButton) v).getValue()))) {
                                        // Stops at the first warned radio not answered Yes, so
                                        // only one warning dialog is shown per validate call.
                                        handleValidationWarning(pRateItem);
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isValid;
    }

    protected void handleValidationWarning(LookupItemContract pRateItem) {
        // Fills the "{Name}" placeholder with the item's name; for example a warning "Check
        // {Name}" on an item named "Brakes" gives "Check Brakes".
        String message = pRateItem.getTagInfo().warning.replace("{Name}", pRateItem.realmGet$Name());
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.warning));
        dialogBuilder.setMessage(message);

        // The correct button only closes the dialog, so the user stays on the screen to change the
        // answer.
        dialogBuilder.setPositiveButton(getString(R.string.corect), (dialog, which) -> {
            dialog.dismiss();
        });

        // The override button is offered only when the work item allows a validation bypass.
        // Choosing it records the warning text on the work item before progress is kept.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowValidationBypass()) {
            dialogBuilder.setNeutralButton(getString(R.string.override_and_submit), (dialog, which) -> {
                dialog.dismiss();
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
                overrideValidationAndKeepProgress();
            });
        }

        // The label is the reject string followed directly by the work item title; rejecting also
        // records the warning message before the work item is cancelled.
        dialogBuilder.setNegativeButton(getString(R.string.reject) + tvWorkItemTitle.getText().toString(), (dialog, which) -> {
            dialog.dismiss();
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
            cancelWorkItemAndDiscardProgress();
        });

        dialogBuilder.show();
    }

    /**
     * Layout that receives the generated input controls, one row per lookup item.
     */
    protected LinearLayout lin_repeater;

    protected ArrayList<OpenItemRadioButton> radioButtons;
    /**
     * Lookup items of the current work item's group, loaded each time the window is attached; its
     * order sets the order of the rows.
     */
    protected ArrayList<IDisplayItem> arrLookupItems;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Created only when missing, so controls added here are appended to any list that
            // already exists.
            if (openitemControls == null) {
                openitemControls = new ArrayList<View>();
            }
            lin_repeater = findViewById(R.id.lin_repeater);
            if (lin_repeater != null) {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    radioButtons = new ArrayList<OpenItemRadioButton>();
                    // Items are read by the group name of the current work item's list entry; that
                    // same name is stored below in the work item's additionalData.
                    arrLookupItems = RealmHelper.findLookupItemsByGroupName(OpenItemData.getInstance().currentWorkItem.workItemListItem.groupName());

                    // additionalData is created on demand so that the group name can be recorded
                    // under "LookupItem_GroupName".
                    if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                        OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<String, Object>();
                    }
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("LookupItem_GroupName", OpenItemData.getInstance().currentWorkItem.workItemListItem.groupName());
                    OpenItemInputControl editText;
                    // Build one input control per lookup item, chosen by the item's control type
                    for (IDisplayItem v : arrLookupItems) {

                        UIHelper.dpToPx(100);
                        // Every item is cast to LookupItemContract; an item of another type
                        // throws, and the catch at the end stops building the remaining rows.
                        LookupItemContract lookupItem = (LookupItemContract) v;
                        TagInfo tagInfo = lookupItem.getTagInfo();
                        // Checks run in this order, so an item that answers true to more than one
                        // control type gets the first match. An item matching none of them falls
                        // back to a plain text input.
                        if (lookupItem.isRadioButton()) {
                            editText = new OpenItemRadioButton(lin_repeater.getContext(), null);
                            if (tagInfo != null) {
                                // Radio options come from the names of the lookup items in
                                // tagInfo's group when one is given; otherwise they come from the
                                // yes/no string array.
                                if (!StringHelper.isNullOrEmpty(tagInfo.groupName)) {
                                    ((OpenItemRadioButton) editText).setOptions(lin_repeater.getContext(), RealmHelper.findLookupItemNamesByGroupName(tagInfo.groupName));
                                } else {
                                    ((OpenItemRadioButton) editText).setOptions(lin_repeater.getContext(), getResources().getStringArray(R.array.radio_yes_no));
                                }
                            } else {
                                ((OpenItemRadioButton) editText).setOptions(lin_repeater.getContext(), getResources().getStringArray(R.array.radio_yes_no));
                            }
                            if (tagInfo != null) {
                                ((OpenItemRadioButton) editText).setBadge(tagInfo.badgevalue, tagInfo.badgecolor);
                                if (tagInfo.showPhoto != null) {
                                    UIHelper.dpToPx(20);
                                }
                            }
                            // With a photo URL the radio's name is set to the item id here; the
                            // shared setup below sets it to the same id again.
                            if (tagInfo != null && !StringHelper.isNullOrEmpty(tagInfo.photoUrl)) {
                                ((OpenItemRadioButton) editText).name = v._id();
                                ((OpenItemRadioButton) editText).setPhotoUrl(tagInfo.photoUrl);
                            }
                        }  else if (lookupItem.isLookupItemControl()) {
                            editText = new OpenItemLookupItemControl(lin_repeater.getContext(), null);
                            ((OpenItemLookupItemControl) editText).setOpenItemLookupItemControlListener(this);
                            ((OpenItemLookupItemControl) editText).groupName = lookupItem.getTagInfo().groupName;
                        }
                        else if (lookupItem.isDateInput()) {
                            editText = new OpenItemDateInput(lin_repeater.getContext(), null);
                            if (tagInfo != null) {
                                ((OpenItemDateInput) editText).setBadge(tagInfo.badgevalue, tagInfo.badgecolor);
                            }
                        } else if (lookupItem.isNumericLookup()) {
                            // Minimum and maximum come straight from the item's minInput and
                            // maxInput values.
                            editText = new OpenItemNumericLookup(lin_repeater.getContext(), null);
                            ((OpenItemNumericLookup) editText).quantityMin = lookupItem.minInput();
                            ((OpenItemNumericLookup) editText).quantityMax = lookupItem.maxInput();
                            if (tagInfo != null) {
                                ((OpenItemNumericLookup) editText).setBadge(tagInfo.badgevalue, tagInfo.badgecolor);
                            }
                        }
                        else if (lookupItem.isNumericInput()) {
                            // The numeric input takes minInput and maxInput narrowed to int by the
                            // cast.
                            editText = new OpenItemNumericInput(lin_repeater.getContext(), null);
                            ((OpenItemNumericInput) editText).minInput = (int) lookupItem.minInput();
                            ((OpenItemNumericInput) editText).maxInput = (int) lookupItem.maxInput();
                        }
                        else if (lookupItem.isScanInputControl()) {
                            // Scan controls get a barcode placeholder image and never show or
                            // require a photo.
                            editText = new OpenItemScanInputControl(lin_repeater.getContext(), null);
                            ((OpenItemScanInputControl) editText).setPhotoPlaceHolderResource(R.drawable.barcode_color);
                            ((OpenItemScanInputControl) editText).setOpenItemScanControlListener(this);
                            ((OpenItemScanInputControl) editText).photoRequired = false;
                            ((OpenItemScanInputControl) editText).showPhoto = false;
                        }
                        else if (lookupItem.isPhotoControl()) {
                            // A photo control always shows the photo area, and the photo is
                            // required only when the lookup item is required.
                            editText = new OpenItemPhotoControl(lin_repeater.getContext(), null);
                            ((OpenItemPhotoControl) editText).setOpenItemPhotoControlListener(this);
                            ((OpenItemPhotoControl) editText).photoRequired = lookupItem.isRequired();
                            ((OpenItemPhotoControl) editText).showPhoto = true;
                            UIHelper.dpToPx(30);
                        }

                        else {
                            editText = new OpenItemInputControl(lin_repeater.getContext(), null);
                        }

                        // Shared setup for every control type: the label is the item's display
                        // text, the name is its id, and the required flag comes from the item.
                        editText.valueLabel = v._display();
                        editText.name = v._id();
                        editText.required = lookupItem.isRequired();
                        editText.setOpenItemInputControlListener(this);

                        if (editText.tvValueLabel != null) {
                            editText.tvValueLabel.setMinWidth(250);
                        }

                        // tagInfo overrides apply only where set. regex is always copied, even
                        // when null. The validation message, text height, input type and max
                        // length are applied only when non-empty, above zero, or not TEXT.
                        if (tagInfo != null) {
                            editText.regex = tagInfo.regex;
                            if (!StringHelper.isNullOrEmpty(tagInfo.validationMessage)) {
                                editText.validation = tagInfo.validationMessage;
                            }


                            if (tagInfo.textHeight > 0) {
                                editText.setTextHeight(tagInfo.textHeight);
                            }

                            if (tagInfo.getEnumInputType() != EnumInputTypes.TEXT) {
                                editText.inputType = tagInfo.getEnumInputType();
                            }
                            if (tagInfo.maxLength > 0) {
                                editText.setMaxLength(tagInfo.maxLength);
                            }

                        }

                        if (tagInfo != null && tagInfo.textHeight > 100) {
                            lin_repeater.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        } else {
                            lin_repeater.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        }
                        editText.requestLayout();
                        // The view tag holds the lookup item itself; validate and
                        // getControlTitleForBarcode rely on this to find the item behind each
                        // control.
                        editText.setTag(v);
                        // Added in display order; barcode handling depends on this order to move
                        // focus to the following control.
                        openitemControls.add(editText);


                    }
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Returns the label of the first input control whose current value equals the barcode,
     * ignoring case, and falls back to the control's name when the label is empty. It returns ""
     * for an empty barcode or when no control matches, and callers treat "" as no duplicate.
     */
    protected String getControlTitleForBarcode(String barcode) {
        String controlTitle = "";
        if (StringHelper.isNullOrEmpty(barcode)) {
            return controlTitle;
        }
        for (View v : openitemControls) {
            if (v instanceof OpenItemInputControl) {
                if (((OpenItemInputControl) v).getValue() != null && barcode.equalsIgnoreCase(((OpenItemInputControl) v).getValue().toString())) {
                    controlTitle = ((OpenItemInputControl) v).valueLabel;
                    if (StringHelper.isNullOrEmpty(controlTitle)) {
                        controlTitle = ((OpenItemInputControl) v).name;
                    }
                    break;
                }
            }
        }
        return controlTitle;
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] barcodeByte, String barcodeValue) {
        super.BarcodeProcessGeneric(barcodeByte, barcodeValue);

        // Looked up after the base class handled the scan, and used both as the duplicate test and
        // in the message text.
        String controlTitle = getControlTitleForBarcode(barcodeValue);
        // When unique barcodes are enforced, a scan already held by a control is refused with an
        // error beep and a dialog naming that control, and no control is changed.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.enforceUniqueBarcodes() && !StringHelper.isNullOrEmpty(controlTitle)) {
            playErrorBeep();
            DialogHelper.showAlertDialog(this.getContext(), "Validation", barcodeValue + " already scanned for  " + controlTitle);
        } else {
            // Only barcodes of 4 to 99 characters are placed; shorter or longer values are ignored
            // without a signal.
            if (openitemControls != null && !StringHelper.isNullOrEmpty(barcodeValue) && barcodeValue.length() > 3 && barcodeValue.length() < 100) {
                // Put the scan into the focused control, then move focus to the next input control
                boolean setBarcodeValue = false;
                // Example: with controls A (focused), B and C, the scan is written to A and focus
                // moves to B. If the focused control is last, focus stays; if no control has
                // focus, nothing is written.
                for (View v : openitemControls) {
                    if (v instanceof OpenItemInputControl) {
                        if (setBarcodeValue == false) {
                            if (((OpenItemInputControl) v).hasFocus()) {
                                ((OpenItemInputControl) v).setValue(barcodeValue);
                                setBarcodeValue = true;
                                // An invalid value is still kept in the control; the invalid sound
                                // is the only feedback here.
                                if (!((OpenItemInputControl) v).isValid()) {
                                    playInValid();
                                }
                            }
                        } else {
                            ((OpenItemInputControl) v).setFocus();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl editText, Object value, boolean bool_blurEvent) {
        super.onOpenItemInputControlValueChanged(editText, value, bool_blurEvent);
    }

    @Override
    protected void commitWorkItem() {
        super.commitWorkItem();
    }

}
