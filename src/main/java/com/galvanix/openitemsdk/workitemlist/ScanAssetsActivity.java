/*
 * Runs an asset verification screen for the current work item. On creation it looks up the assets
 * of the work item's customer or, failing that, its user, and adds one required scan control per
 * asset, recording a scan item for each. Barcodes, RFID tags, picks from a lookup screen and tap
 * actions are all matched to those controls by asset ID, and each match sets the control's display
 * item, status colours and another scan item. Valid and invalid totals come from each control's
 * isValid and drive both the count labels and the finish check. Finishing commits the work item
 * only when no control is invalid, and otherwise offers to resume later or to record the rest as
 * missing.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemScanAssetControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerTagEventListener;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.ArrayList;

public class ScanAssetsActivity extends ScanbaseActivity {
    /**
     * Intent extra key read in onCreate to override numberOfAssets.
     */
    public static String PROPERTY_NUMBER_OF_ASSETS = "PROPERTY_NUMBER_OF_ASSETS";


    /**
     * Defaults to 1 and is replaced only when the launching intent carries
     * PROPERTY_NUMBER_OF_ASSETS.
     */
    public int numberOfAssets = 1;
    /**
     * One entry per control built by addAssetControl, in the order the controls were added; every
     * count, finish check and scan match walks this list.
     */
    protected ArrayList<OpenItemScanControl> arrayOfScanAssets = new ArrayList<OpenItemScanControl>();
    protected LinearLayout lin_Assets_repeater;
    private ScrollView scrollView;
    private TextView tvValidCount;
    private TextView tvInvalidCount;
    private Realm realm;
    /**
     * Shared by both count labels' tap handlers, so switching from one label to the other
     * continues from the index the first one reached, wrapping to 0 when it is past the end.
     */
    private int currentViewIndex = -1;
    /**
     * Set in onCreate so the valid count is shown and the invalid count is hidden;
     * updateValidCount applies them.
     */
    private boolean isValidCountHidden;
    private boolean isInvalidCountHidden;

    @Override
    public void onStart() {
        super.onStart();
        // Reopens the Realm only if there is none or it was closed, so the instance opened in
        // onCreate is reused and one closed earlier is replaced; onDestroy closes it.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = "ScanAssetActivity";
        isValidCountHidden = false;
        isInvalidCountHidden = true;

        try {
            //
            //  Which Layout
            //
            String layoutName = OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout();
            // Every layout name falls to the default, so this always inflates
            // activity_scan_assets; if reading the name throws, no content view is set and the
            // later findViewById calls return null, which is why each view below is null-checked.
            switch (layoutName) {
                default:
                    setContentView(R.layout.activity_scan_assets);
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }

        // Load properties
        Intent intent = getIntent();
        // The default of 1 passed to getIntExtra only applies when the extra is present but not an
        // int, since hasExtra is checked first.
        if (intent != null) {
            if (intent.hasExtra(PROPERTY_NUMBER_OF_ASSETS)) {
                numberOfAssets = intent.getIntExtra(PROPERTY_NUMBER_OF_ASSETS, 1);
            }
        }

        try {
            // The content view is set before the base onCreate runs; btnDone and tvWorkItemTitle
            // are inherited and are only read after it returns.
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        scrollView = (ScrollView) findViewById(R.id.scroll);

        if (btnDone != null) {
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleFinished();
                }
            });
        }

        // TextViews - tapping a count scrolls through the matching controls in turn
        tvValidCount = (TextView) findViewById(R.id.tv_valid_count);
        if (tvValidCount != null) {
            tvValidCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "tvValidCount onClick");

                    ArrayList<OpenItemScanControl> controls = getValidControls(arrayOfScanAssets);
                    if (controls != null && controls.size() > 0) {
                        // Steps through the valid controls in a cycle. With 3 valid controls and
                        // the index at -1, taps give 0, 1, 2, then 2 > 2 is false and it wraps to
                        // 0. If the index is 4 from the invalid label and only 2 controls are
                        // valid, 1 > 4 is false and it restarts at 0.
                        if ((controls.size() - 1) > currentViewIndex) {
                            currentViewIndex++;
                        } else {
                            currentViewIndex = 0;
                        }
                        View control = controls.get(currentViewIndex);
                        UIHelper.scrollToView(scrollView, control);
                    }
                }
            });
        }
        tvInvalidCount = (TextView) findViewById(R.id.tv_invalid_count);
        if (tvInvalidCount != null) {
            tvInvalidCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "tvInvalidCount onClick");

                    ArrayList<OpenItemScanControl> controls = getInvalidControls(arrayOfScanAssets);
                    if (controls != null && controls.size() > 0) {
                        // Same cycling as the valid label, over the invalid controls and the same
                        // shared index.
                        if ((controls.size() - 1) > currentViewIndex) {
                            currentViewIndex++;
                        } else {
                            currentViewIndex = 0;
                        }
                        View control = controls.get(currentViewIndex);
                        UIHelper.scrollToView(scrollView, control);
                    }
                }
            });
        }

        // Create Controls
        realm = Realm.getDefaultInstance();
        lin_Assets_repeater = (LinearLayout) findViewById(R.id.lin_repeater);
        if (lin_Assets_repeater != null) {
            // The customer is checked first, so a work item with both a customer and a user lists
            // the customer's assets and shows the customer name.
            if (OpenItemData.getInstance().currentWorkItem != null &&
                    OpenItemData.getInstance().currentWorkItem.Customer != null) {
                if (tvWorkItemTitle != null) {
                    tvWorkItemTitle.setText(OpenItemData.getInstance().currentWorkItem.Customer.realmGet$CustomerName());
                }
                String customerID = OpenItemData.getInstance().currentWorkItem.Customer._id();
                // Each asset returned becomes a control through addAssetControl, which also
                // records a scan item for it.
                RealmHelper.findAssetsByCustomerID(realm, this, customerID, (assets) -> {
                    for (AssetContract asset : assets) {
                        addAssetControl(asset);
                    }
                });
            } else if (OpenItemData.getInstance().currentWorkItem != null &&
                    OpenItemData.getInstance().currentWorkItem.User != null) {
                if (tvWorkItemTitle != null) {
                    tvWorkItemTitle.setText(OpenItemData.getInstance().currentWorkItem.User.realmGet$DisplayName());
                }
                String userGuid = OpenItemData.getInstance().currentWorkItem.User._id();
                RealmHelper.findAssetsByUserGuidWithCallback(realm, this, userGuid, (assets) -> {
                    for (AssetContract asset : assets) {
                        addAssetControl(asset);
                    }
                });
            } else if (OpenItemData.getInstance().currentWorkItem != null &&
                    OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.ScanItems != null) {
                if (tvWorkItemTitle != null
                        && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription)) {
                    tvWorkItemTitle.setText(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription);
                }
            }
            // Runs in all three branches and also when none matched, so the repeater is always
            // handed to the base class while it exists.
            attachOpenItemControls(lin_Assets_repeater);
        }

        //  Update the counts
        updateValidCount();

        // The tag listener fields used by the override below are field initializers, so they
        // already exist when this registers them.
        attachHwScannerListeners();

        // if not HW scanner
        if (!ScanHelper.isHardwareScanner() && tvWorkItemTitle != null) {
            tvWorkItemTitle.setOnClickListener((vw) -> {
                lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                scanWithCamera();
            });
        }
    }

    @Override
    protected void attachHwScannerListeners() {
        super.attachHwScannerListeners();
        // Registration is skipped when the base class left hwScanner null.
        if (hwScanner != null)
            hwScanner.setScannerTagEventListeners(tagReaderSuccessListener, tagReaderFailureListener, tagReaderCriticalErrorListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes both labels on every resume, including the return from a launched activity.
        updateValidCount();
    }

    @Override
    protected void onDestroy() {
        // Closes only an open instance, matching the checks in onStart.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Needs lin_Assets_repeater and currentWorkItem.workItemListItem to be non-null. Photos are
     * turned off and not required, the asset's display text becomes the hint, and the asset is
     * stored as the tag. Its ID is stored as name, which onOpenItemScanControlTap later passes on
     * as a barcode.
     */
    protected OpenItemScanAssetControl addAssetControl(AssetContract asset) {
        OpenItemScanAssetControl scanAssetControl = new OpenItemScanAssetControl(lin_Assets_repeater.getContext(), null);
        scanAssetControl.showPhoto = false;
        scanAssetControl.photoRequired = false;
        scanAssetControl.tvValue.setHint(asset._display());
        scanAssetControl.setTag(asset);
        scanAssetControl.name = asset._id();
        scanAssetControl.required = true;
        scanAssetControl.setPhotoPlaceHolderResource(OpenItemData.getInstance().currentWorkItem.workItemListItem.assetPlaceholderPhoto());
        lin_Assets_repeater.addView(scanAssetControl);

        // Added to the list only after it is in the layout, so counts and matching see it once it
        // exists on screen.
        arrayOfScanAssets.add(scanAssetControl);

        String photoUrl = asset.getPhotoUrl();
        scanAssetControl.setPhotoUrl(photoUrl);

        // Add a new ScanItem
        OpenItemData.getInstance().currentWorkItem.addScanItem(getResources().getString(R.string.asset),
                asset.realmGet$Barcode(),
                "",
                0,
                1);

        // An empty action matches none of the known statuses, so the control starts with black
        // text on a transparent background.
        setControlStatus(scanAssetControl, "");

        return scanAssetControl;
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean valueChanged) {
        try {
            // Only a scan control receiving an asset is handled here, by recording a verified item
            // and a green status. Any other control or value type goes to the base class.
            if ((control instanceof OpenItemScanControl) && (value instanceof AssetContract)) {
                // Add Transaction
                OpenItemData.getInstance().currentWorkItem.addScanItem(getResources().getString(R.string.asset),
                        ((AssetContract) value).realmGet$Barcode(),
                        getResources().getString(R.string.verified),
                        1,
                        0);
                setControlStatus((OpenItemScanControl) control, getResources().getString(R.string.verified));

            } else super.onOpenItemInputControlValueChanged(control, value, valueChanged);

        } catch (Exception ex) {
            // Failures are logged and recorded, not rethrown, so a bad value change does not end
            // the activity.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error ScanAssetsActivity.onOpenItemInputControlValueChanged :" + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected boolean validate() {
        // With no controls the invalid count is 0, so an empty list counts as valid.
        return (getInvalidCount(arrayOfScanAssets) == 0);
    }

    private void handleFinished() {
        // When controls are still invalid, the dialog lets the user leave without committing,
        // close it, or mark every invalid control as missing.
        if (!validate()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Verification Incomplete");

            // For example, 3 valid of 5 controls gives "3/5 verified.\n2 unknown."
            builder.setMessage(getValidCount(arrayOfScanAssets) + "/" + arrayOfScanAssets.size() + " verified.\n" + getInvalidCount(arrayOfScanAssets) + " unknown.");
            builder.setPositiveButton("Resume Later", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    cancelWorkItem();
                }
            });
            builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("Record " + getInvalidCount(arrayOfScanAssets) + " missing", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    ArrayList<OpenItemScanControl> controls = getInvalidControls(arrayOfScanAssets);
                    for (final OpenItemScanControl control : controls) {
                        AssetContract asset = ((AssetContract) control.getTag());
                        // Sends the asset ID through the same barcode path as a real scan before
                        // the missing record is added.
                        BarcodeProcessGeneric(null, asset._id());
                        // Add a missing ScanItem
                        OpenItemData.getInstance().currentWorkItem.addScanItem(getResources().getString(R.string.asset),
                                asset._id(),
                                getResources().getString(R.string.missing),
                                1,
                                0);
                        setControlStatus(control, getResources().getString(R.string.missing));
                    }

                    // handleDone checks validate again, so a commit happens only if the processing
                    // above made every control valid; otherwise the dialog closes with nothing
                    // committed.
                    handleDone();

                }
            });

            builder.show();

        } else {
            handleDone();
        }
    }

    @Override
    protected void cancelWorkItem() {
        // Adds nothing to the base behaviour.
        super.cancelWorkItem();
    }

    private void handleDone() {
        if (validate()) {
            // Clears the cancelled flag before committing so the work item is not treated as
            // cancelled.
            OpenItemData.getInstance().currentWorkItem.cancelled = false;
            commitWorkItem();
        }
    }

    private void updateValidCount() {
        // Visibility is applied on every refresh, so the hidden flags take effect whenever counts
        // are updated.
        if (tvValidCount != null) tvValidCount.setVisibility(isValidCountHidden ? View.GONE : View.VISIBLE);
        if (tvInvalidCount != null) tvInvalidCount.setVisibility(isInvalidCountHidden ? View.GONE : View.VISIBLE);

        if (tvValidCount != null) tvValidCount.setText("Valid: " + getValidCount(arrayOfScanAssets));
        if (tvInvalidCount != null) tvInvalidCount.setText("Invalid: " + getInvalidCount(arrayOfScanAssets));
    }

    private int getValidCount(ArrayList<OpenItemScanControl> YourArrayList) {
        // Return the count of valid controls
        ArrayList<OpenItemScanControl> controls = getValidControls(YourArrayList);
        // The null branch never occurs because getValidControls always returns a list.
        return ((controls != null) ? controls.size() : 0);
    }

    private int getInvalidCount(ArrayList<OpenItemScanControl> YourArrayList) {
        // Return the count of Invalid controls
        ArrayList<OpenItemScanControl> controls = getInvalidControls(YourArrayList);
        return ((controls != null) ? controls.size() : 0);
    }

    private ArrayList<OpenItemScanControl> getValidControls(ArrayList<OpenItemScanControl> YourArrayList) {
        ArrayList<OpenItemScanControl> controls = new ArrayList<OpenItemScanControl>();
        for (OpenItemScanControl item : YourArrayList) {
            // The contains check keeps each control at most once, so a control added twice to the
            // list is counted once.
            if (item.isValid() && !controls.contains(item)) {
                controls.add(item);
            }
        }
        return controls;
    }

    private ArrayList<OpenItemScanControl> getInvalidControls(ArrayList<OpenItemScanControl> YourArrayList) {
        // Return the Invalid controls
        ArrayList<OpenItemScanControl> controls = new ArrayList<OpenItemScanControl>();
        for (OpenItemScanControl item : YourArrayList) {
            // Mirror of getValidControls: a control that fails isValid is listed once.
            if (!item.isValid() && !controls.contains(item)) {
                controls.add(item);
            }
        }
        return controls;
    }

    private ArrayList<String> getNamesForControls(ArrayList<OpenItemScanControl> YourArrayList) {
        // Return the display name of the item in the tag, or "Item " + index
        ArrayList<String> names = new ArrayList<>();
        // The index counts every control, not only unnamed ones, so the fallback uses list
        // position; a third control without a display name becomes "Item 2".
        int index = 0;
        for (OpenItemScanControl control : YourArrayList) {
            IDisplayItem displayItem = (IDisplayItem) control.getTag();
            if (displayItem != null && !TextUtils.isEmpty(displayItem._display())) {
                names.add(displayItem._display());
            } else {
                names.add("Item " + index);
            }
            index++;
        }
        return names;
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] barcodeData, String barcode) {
        // The base handling runs first, then the barcode is matched against the asset controls.
        super.BarcodeProcessGeneric(barcodeData, barcode);
        processAssetByBarcode(barcode);
    }

    @Override
    public void onTagScanned(DataTag tag) {
        // A null tag is ignored; otherwise its hex ID is treated as the RFID string.
        if (tag != null) {
            processAssetByRFID(tag.getTagIdHex());
        }
    }

    /**
     * Returns silently on a null or empty ID, then on a checkpoint tag, and also when a matched asset
     * control's ID already equals the tag ID ignoring case. A tag that was already matched is
     * therefore dropped before the lookup, the toast and the count update.
     */
    private void processAssetByRFID(final String rfidString) {
        if (StringHelper.isNullOrEmpty(rfidString)) return;

        // findCheckPoint also stores the checkpoint on the work item and sets the title, so a
        // checkpoint tag changes the work item even though no asset is processed.
        CheckPointContract checkPoint = findCheckPoint(rfidString);
        if (checkPoint != null) return;

        // Check if we have a found asset
        for (OpenItemScanControl control : arrayOfScanAssets) {
            if (control.getTag() instanceof AssetContract) {
                AssetContract ctrlAsset = (AssetContract) control.getTag();
                if (rfidString.equalsIgnoreCase(ctrlAsset._id()) && control.getDisplayItem() != null) {
                    return;
                }
            }
        }

        // Reached only for a tag not already matched to a control.
        Toast.makeText(getContext(), "RFID Detected : " + rfidString, Toast.LENGTH_SHORT).show();

        // find assets
        RealmHelper.findAssetByBarcodeOrUserGuidWithCallback(realm, this, rfidString, (asset) -> {
            boolean foundIt = false;
            if (asset != null) {
                // Look for asset control that matches
                for (OpenItemScanControl control : arrayOfScanAssets) {
                    if (control.getTag() instanceof AssetContract) {
                        AssetContract ctrlAsset = (AssetContract) control.getTag();
                        // IDs are compared ignoring case, so a lookup result matches its control
                        // even when the two differ only in letter case.
                        if (asset._id().equalsIgnoreCase(ctrlAsset._id())) {
                            foundIt = true;
                            // Only the first match marks the work item as changed; a repeat is
                            // just logged.
                            if (control.getDisplayItem()==null) {
                                control.setDisplayItem(asset);
                                OpenItemData.getInstance().currentWorkItem.setDataChanged();
                            }
                            else {
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Asset Already Scanned: RFID = " + rfidString );
                            }
                            break;
                        }
                    }
                }
                if (foundIt == false) {
                    // An asset not yet on screen takes this tag as its RFID only if it has none,
                    // so an existing RFID is kept.
                    if (StringHelper.isNullOrEmpty(asset.realmGet$RFID())) {
                        asset.realmSet$RFID(rfidString);
                    }
                    // A found asset not in the list gets a new control, which records its own scan
                    // item in addAssetControl, and is matched at once.
                    OpenItemScanAssetControl control = addAssetControl(asset);
                    control.setDisplayItem(asset);
                    OpenItemData.getInstance().currentWorkItem.setDataChanged();
                }
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Asset Not Found: RFID = " + rfidString );
                Toast.makeText(getContext(), "Asset Not Found: RFID = " + rfidString, Toast.LENGTH_LONG).show();
            }
        });

        //  Update the counts
        updateValidCount();
    }

    private void processAssetByBarcode(final String barcodeData) {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "processAssetByBarcode barcodeData = " + barcodeData);

        // A virtual-gate barcode skips the asset lookup: it is stored as the checkpoint and the
        // work item is committed immediately.
        if (ScanHelper.isVirtualGate(barcodeData)) {
            OpenItemData.getInstance().currentWorkItem.checkpointBarcode = barcodeData;
            commitWorkItem();
        } else {
            // find assets
            RealmHelper.findAssetByBarcodeOrUserGuidWithCallback(realm, this, barcodeData, (asset) -> {
                if (asset != null) {
                    boolean foundIt = false;

                    // Look for asset control that matches
                    for (OpenItemScanControl control : arrayOfScanAssets) {
                        if (control.getTag() instanceof AssetContract) {
                            AssetContract ctrlAsset = (AssetContract) control.getTag();
                            // Same case-insensitive match as the RFID path; here a repeat shows an
                            // "Already Scanned" dialog instead of only logging.
                            if (asset._id().equalsIgnoreCase(ctrlAsset._id())) {
                                foundIt = true;
                                if (control.getDisplayItem()==null) {
                                    control.setDisplayItem(asset);
                                    OpenItemData.getInstance().currentWorkItem.setDataChanged();
                                }
                                else {
                                    DialogHelper.showAlertDialog(this, "Already Scanned", asset._display());
                                }
                                break;
                            }
                        }
                    }

                    if (foundIt == false) {
                        OpenItemScanAssetControl control = addAssetControl(asset);
                        control.setDisplayItem(asset);
                        OpenItemData.getInstance().currentWorkItem.setDataChanged();
                    }
                } else {
                    // Offer to Take On Asset
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Asset Barcode not Found");
                    builder.setMessage(barcodeData + " not found. Would you like to take-on this Asset?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                dialog.dismiss();
                            } catch (Exception laugh) {
                            }
                            // The barcode is always passed; the customer ID is preferred over the
                            // user GUID, and neither is sent when the work item has neither.
                            Intent intent = new Intent(_activity, AssetTransactionActivity.class);
                            intent.putExtra(AssetTransactionActivity.EXTRA_PROPERTY_ASSETBARCODE, barcodeData);
                            if (OpenItemData.getInstance().currentWorkItem != null &&
                                    OpenItemData.getInstance().currentWorkItem.Customer != null) {
                                intent.putExtra(AssetTransactionActivity.EXTRA_PROPERTY_CUSTOMERID, OpenItemData.getInstance().currentWorkItem.Customer._id());
                            } else if (OpenItemData.getInstance().currentWorkItem != null &&
                                    OpenItemData.getInstance().currentWorkItem.User != null) {
                                intent.putExtra(AssetTransactionActivity.EXTRA_PROPERTY_USERGUID, OpenItemData.getInstance().currentWorkItem.User._id());
                            }
                            // Launched with request code 0; the only effect shown on return is the
                            // count refresh in onActivityResult.
                            startActivityForResult(intent, 0);

                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                dialog.dismiss();
                            } catch (Exception laugh) {
                            }
                        }
                    });

                    builder.show();
                }
            });

            //  Update the counts
            updateValidCount();
        }
    }

    private CheckPointContract findCheckPoint(String checkpointBarcode) {
        // The lookup uses the lowercased barcode, but the work item keeps the barcode as scanned.
        CheckPointContract checkpoint = RealmHelper.findCheckPointByBarcode(this, checkpointBarcode.toLowerCase());
        if (checkpoint != null) {
            OpenItemData.getInstance().currentWorkItem.checkpointBarcode = checkpointBarcode;
            OpenItemData.getInstance().currentWorkItem.TagId = checkpoint;
            OpenItemData.getInstance().currentWorkItem.setDataChanged();
            // The title shows the checkpoint's selection text from here on.
            tvWorkItemTitle.setText(checkpoint._displaySelect());
            return checkpoint;
        }
        return null;
    }

    public void onOpenItemScanControlTap(OpenItemScanControl control) {
        // This is the asset ID that addAssetControl stored as name.
        final String barcode = control.name;
        AssetContract ctrlAsset = ((AssetContract) control.getTag());
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Asset Action")
                .setItems(R.array.asset_actions_verb_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                        } catch (Exception laugh) {
                        }

                        // The first menu entry opens the asset lookup for this control's asset;
                        // its result arrives in onActivityResult under REQUEST_CODE_SCAN_ASSET.
                        if (which==0) {
                            // Lookup Asset
                            Intent intent = new Intent(_activity, AssetTransactionActivity.class);
                            intent.putExtra(GenericSelectionActivity.PROPERTY_SELECTED, ctrlAsset);
                            startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SCAN_ASSET);
                        } else {
                            // Indexes the noun array by the position picked in the verb array, so
                            // both arrays must list actions in the same order.
                            String action = getResources().getStringArray(R.array.asset_actions_noun_array)[which];
                            // If not yet verified, process the barcode first
                            if (!control.isValid()) {
                                // An unverified control first goes through the barcode path so it
                                // is matched before the action is recorded.
                                BarcodeProcessGeneric(null, barcode);
                            }
                            // Add a transaction
                            OpenItemData.getInstance().currentWorkItem.addScanItem(getResources().getString(R.string.asset),
                                    barcode,
                                    action,
                                    1,
                                    0);
                            // The action string picks the status colours, so only the verified,
                            // missing, transferred and write-off actions get coloured backgrounds.
                            setControlStatus(control, action);
                        }
                    }
                });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the lookup screen that carries a selected asset is processed, by
        // sending the asset ID through the barcode path.
        if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_ASSET && resultCode == RESULT_OK && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            AssetContract selectedAsset = (AssetContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            BarcodeProcessGeneric(null, selectedAsset._id());
        }
        // Counts are refreshed for every result, including cancelled ones.
        updateValidCount();
    }

    private void setControlStatus(OpenItemScanControl control, String action) {
        if (control == null) return;
        // The colour helpers return resource IDs, not resolved colour values.
        control.setStatus(action, textColourForAction(action), backgroundColourForAction(action));
    }

    @Override
    public boolean getShouldCommitChanges() {
        // Always true, whatever the state of the controls.
        return true;
    }

    private int textColourForAction(String action) {
        // Matching ignores case. The four known statuses use white text and anything else,
        // including the empty status set when a control is created, uses black.
        if (getResources().getString(R.string.verified).equalsIgnoreCase(action)) {
            return R.color.white;
        } else if (getResources().getString(R.string.missing).equalsIgnoreCase(action)) {
            return R.color.white;
        } else if (getResources().getString(R.string.transferred).equalsIgnoreCase(action)) {
            return R.color.white;
        } else if (getResources().getString(R.string.writeoff).equalsIgnoreCase(action)) {
            return R.color.white;
        }
        return R.color.black;
    }

    private int backgroundColourForAction(String action) {
        // Verified gets the success colour, missing, transferred and write-off get the warning
        // colour, and any other action gets transparent.
        if (getResources().getString(R.string.verified).equalsIgnoreCase(action)) {
            return R.color.success;
        } else if (getResources().getString(R.string.missing).equalsIgnoreCase(action)) {
            return R.color.warning;
        } else if (getResources().getString(R.string.transferred).equalsIgnoreCase(action)) {
            return R.color.warning;
        } else if (getResources().getString(R.string.writeoff).equalsIgnoreCase(action)) {
            return R.color.warning;
        }
        return R.color.transparent;
    }

    ScannerTagEventListener.TagReaderSuccessListener tagReaderSuccessListener = (tags) -> {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tags scanned: count = " + tags.size());

        Stream.of(tags).forEach(tag -> Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tags scanned: EPC = " + tag));

        // Each tag from a batch read goes through the same RFID path, so tags already matched are
        // dropped one by one.
        Stream.of(tags).forEach(tag -> processAssetByRFID(tag));
    };

    /**
     * A failed read is only logged; counts and controls are unchanged.
     */
    ScannerTagEventListener.TagReaderFailureListener tagReaderFailureListener = () -> Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tag scan failed.");

    /**
     * A critical reader error is handed to the inherited overheating handler.
     */
    ScannerTagEventListener.TagReaderCriticalErrorListener tagReaderCriticalErrorListener = this::handleUHFOverheated;
}
