/*
 * Shows an exit summary that compares what was recorded at a work item's entrance security check
 * with what was captured at exit, one row per enabled capture type: ID, vehicle, tag, passengers,
 * visitor and asset. showTransactionValues builds the rows into ll_host and appends a message to
 * the current work item for each mismatch. When any row differs and the work item requires a
 * summary validation message, the user must give a lookup reason code, or a free-text comment if
 * no reason codes exist; picking an "other" reason also reveals the comment field. Done, Back and
 * the system back key all go through close(), which enforces that requirement, records the reason
 * and comment, and finishes with RESULT_OK.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.ValueComparatorControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.ocpsoft.prettytime.PrettyTime;

public class AccessTransactionDifferenceActivity extends ScanbaseActivity {
    private static final String TAG = "DiffSummary";
    private LinearLayout ll_host = null ;
    private LinearLayout ll_gate = null ;
    private ImageView imgWorkItemTitleIcon = null;
    private TextView tvWorkItemTitle = null;
    private TextView tvDuration = null;
    private TextView tvEntryGate = null;
    private LinearLayout lReason = null;
    /**
     * One entry per comparison row added by addComparison; doValuesDiffer scans these, so it gives
     * a real answer only after showTransactionValues has filled the list.
     */
    private ArrayList<ValueComparatorControl> comparitorControls = new ArrayList<>();
    private Button btnDone;
    private Button btnBack;
    private TextInputLayout tvReasonInput;
    private OpenItemLookupItemControl input_ExitSummaryReasonCode;
    protected OpenItemInputControl input_comments;
    /**
     * Starts as "some row differs" and is forced back to false when the work item does not require
     * a summary message; close() blocks exit on an empty field only while this is true.
     */
    private boolean commentRequired=false;

    // ============================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_access_transaction_difference);
            // The screen only makes sense against a recorded entrance check, so a missing work
            // item or an entrance check ID of 0 ends the activity at once with RESULT_CANCELED.
            if(OpenItemData.getInstance().currentWorkItem == null || OpenItemData.getInstance().currentWorkItem.EntranceSecurityCheckID == 0)
            {
                cancel();
                return;
            }

            // Only the reason-code lookup is ever added to this inherited list, and only when it
            // is shown.
            openitemControls = new ArrayList<>();

            ll_host = findViewById(R.id.ll_host);
            input_ExitSummaryReasonCode = findViewById(R.id.ExitSummaryReasonCode);
            imgWorkItemTitleIcon = findViewById(R.id.imgWorkItemTitle);
            Glide.with(imgWorkItemTitleIcon.getContext())
                    .load(OpenItemData.getInstance().currentWorkItem.workItemListItem.getResourceForWorkItem())
                    .into(imgWorkItemTitleIcon);

            tvWorkItemTitle = findViewById(R.id.tvWorkItemTitle);
            // The title text is fixed, unlike the icon, which follows the work item's own
            // resource.
            tvWorkItemTitle.setText("Summary");
            btnBack = findViewById(R.id.button_back);
            // Back and Done behave the same; both run the checks in close() rather than leaving
            // directly.
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    close();
                }
            });

            btnDone = findViewById(R.id.button_done);
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    close();
                }
            });
            tvDuration = findViewById(R.id.tvDuration);

            ll_gate = findViewById(R.id.ll_gate);
            tvEntryGate = findViewById(R.id.tv_entry_gate);
            // This must run before doValuesDiffer below, because it creates the comparison rows
            // that doValuesDiffer inspects.
            showTransactionValues();

            input_comments = (OpenItemInputControl) findViewById(R.id.comments);
            // Do this initially to make sure that buttons gets displayed correctly
            commentRequired = doValuesDiffer();
            //Whether the Summary comment field should be required will be dependent on the values that differ, then the comment should be required
            input_comments.setMaxLines(5);
            // While a comment is needed the Back button tracks the comment's validity, showing
            // only once the control reports itself valid; doValuesDiffer has already hidden it if
            // any row differs.
            input_comments.setOpenItemInputControlListener(new OpenItemInputControl.OpenItemInputControlListener() {
                @Override
                public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean valid) {
                    if (control.isValid())//Show the back button when the comment is valid
                        btnBack.setVisibility(View.VISIBLE);
                    else//hide the back button if the comment is not valid
                        btnBack.setVisibility(View.GONE);
                }

                @Override
                public void onOpenItemInputControlValidClick(OpenItemInputControl control, View view) {
                }
            });

            // Reason codes come from the lookup group "ExitSummaryReasonCodes"; a null or empty
            // result means there is nothing to pick from.
            String[] exitSummaryReasonCodes = RealmHelper.findLookupItemNamesByGroupName("ExitSummaryReasonCodes");
            // With no difference, or no reason codes, the reason lookup is hidden and the comment
            // field stays as the only input.
            if(!commentRequired || exitSummaryReasonCodes == null || exitSummaryReasonCodes.length == 0)
            {
                input_ExitSummaryReasonCode.setVisibility(View.GONE);
            }
            else
            {
                // When differences exist and reason codes are available, the lookup replaces the
                // comment field; the comment comes back only if an "other" code is chosen in
                // onActivityResult.
                input_comments.setVisibility(View.GONE);
                openitemControls.add(input_ExitSummaryReasonCode);
                input_ExitSummaryReasonCode.setOpenItemLookupItemControlListener(this);
            }
            // A work item that does not require a summary message hides both inputs and clears
            // commentRequired, so close() never blocks even when rows differ.
            if(!commentRequired || !OpenItemData.getInstance().currentWorkItem.workItemListItem.summaryValidationMessageRequired()) {
                input_comments.setVisibility(View.GONE);
                input_ExitSummaryReasonCode.setVisibility(View.GONE);
                commentRequired = false;
            }
        }
        catch(Exception exception)
        {
            // Any failure during setup goes to the shared exception handler instead of crashing;
            // the activity is not finished here.
            ExceptionHelper.handleException(this, exception);
        }
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean valid){
        super.onOpenItemInputControlValueChanged(control, value, valid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Only the lookup picker's result matters here; by the time this runs the picked value is
        // already on input_ExitSummaryReasonCode.
        if (requestCode == OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM) {
            // An "other" reason needs an explanation, so the comment field is shown and cleared;
            // any other reason hides it again.
            if(StringHelper.isOther(this.input_ExitSummaryReasonCode.getValueAsString())) {
                // Show comment field
                input_comments.setVisibility(View.VISIBLE);
                input_comments.setValue("");
            } else {
                input_comments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true on the first row whose match flag is false and hides Back at the same time;
     * with no rows at all it returns false and shows Back.
     */
    private boolean doValuesDiffer() {
        for (ValueComparatorControl valueComparatorControl : comparitorControls) {
            if (!valueComparatorControl.getMatch()) {
                btnBack.setVisibility(View.GONE);
                return true;
            }
        }
        btnBack.setVisibility(View.VISIBLE);
        return false;
    }
    // ============================================================================================
    private void showTransactionValues() {
        // The entry gate row is hidden when the entrance check or its gate checkpoint name is
        // missing.
        if(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck() != null &&
            OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().GateCheckpointName != null)
        {
            tvEntryGate.setText(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().GateCheckpointName);
        }
        else
            ll_gate.setVisibility(View.GONE);

        // The entrance check's CreationDate is treated as UTC and shifted by the device zone's raw
        // offset, negated; with a zone at +2h, the offset is -7,200,000 ms and 14:00 becomes
        // 12:00.
        if(OpenItemData.getInstance().currentWorkItem.EntranceSecurityCheckID != 0 &&
            OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck() != null){
            Calendar cal = Calendar.getInstance();
            cal.setTime(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().CreationDate);

            TimeZone tz = cal.getTimeZone();
            int offsetFromUTC = tz.getRawOffset() * -1;

            // Offset the UTC dates to local
            cal.add(Calendar.MILLISECOND, offsetFromUTC);
            // PrettyTime formats the entrance time relative to the work item's CreationDateUTC, so
            // the text describes the time between entry and this work item, not the time until
            // now.
            PrettyTime p = new PrettyTime(OpenItemData.getInstance().currentWorkItem.CreationDateUTC);
            String duration = p.format(cal.getTime());
            // A "moments" phrase is kept whole, while other phrases lose the word "ago", so "3
            // hours ago" is shown as "Duration: 3 hours".
            if(duration.contains("moments"))
                tvDuration.setText("Duration: " + duration.trim());
            else
                tvDuration.setText("Duration: " + duration.trim().replace("ago", "").trim());
        }
        else
        {
            tvDuration.setText("");
        }

        // Each of the following blocks adds one row only when the work item type enables that
        // capture, sets the entry value on the left and the exit value on the right, then calls
        // setMatch before getMatch is read.
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowIdentityCapture())
        {
            ValueComparatorControl vc = addComparison();
            vc.setLabel("ID");
            String entryName = "";
            String exitName = "";

            // Without a visitor contract the left side stays unset and entryName stays empty, so
            // the appended message shows a blank entry value.
            if(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract != null) {
                vc.setLeft(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.PersonIdentifier);
                entryName = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.PersonIdentifier
                        + " - " + OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.VisitorName;
            }

            // The exit side always comes from the current work item, so the right side of this row
            // is always set.
            exitName = OpenItemData.getInstance().currentWorkItem.getPersonIdentifier() + " - " + OpenItemData.getInstance().currentWorkItem.visitorName;

            vc.setRight(OpenItemData.getInstance().currentWorkItem.getPersonIdentifier());
            vc.setMatch();
            if(!vc.getMatch())
            {
                // Each mismatch appends its own "Exit Summary:" header, so two differing rows give
                // two headers.
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry PersonIdentifier: " + entryName + ",\nExit PersonIdentifier: " + exitName);
            }
        }
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowVehicleCapture())
        {
            ValueComparatorControl vc = addComparison();
            vc.setLabel("Vehicle");
            String entryReg = "";
            String exitReg = "";
            // The vehicle registration is compared on entry from the licence disk contract and on
            // exit from the "RegNo" key of vehicleData; either side may stay unset.
            if(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VehicleLicenseDiskContract != null) {
                entryReg = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VehicleLicenseDiskContract.RegNo;
                vc.setLeft(entryReg);
            }
            if(OpenItemData.getInstance().currentWorkItem.vehicleData != null &&
                    OpenItemData.getInstance().currentWorkItem.vehicleData.containsKey("RegNo")) {
                exitReg = OpenItemData.getInstance().currentWorkItem.vehicleData.get("RegNo");
                vc.setRight(exitReg);
            }
            vc.setMatch();
            if(!vc.getMatch())
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry Registration: " + entryReg + ",\nExit Registration: " + exitReg);
            }
        }
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowTag())
        {
            ValueComparatorControl vc = addComparison();
            vc.setLabel("Tag");
            String entryTag = "";
            String exitTag = "";
            // A non-zero EntranceSecurityCheckID is already guaranteed by onCreate, so the entry
            // tag barcode is always set on the left.
            if(OpenItemData.getInstance().currentWorkItem.EntranceSecurityCheckID != 0) {
                vc.setLeft(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().TAGBarcode);
                entryTag = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().TAGBarcode;
            }
            // With no exit tag the right side is never set and exitTag stays empty.
            if(OpenItemData.getInstance().currentWorkItem.TagId != null)
            {
                vc.setRight(OpenItemData.getInstance().currentWorkItem.TagId.realmGet$Barcode());
                exitTag = OpenItemData.getInstance().currentWorkItem.TagId.realmGet$Barcode();
            }
            vc.setMatch();
            if(!vc.getMatch())
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry Tag Barcode: " + entryTag + ",\nExit Tag Barcode: " + exitTag);
            }
        }
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowNumberOfPassengers())
        {
            ValueComparatorControl vc = addComparison();
            vc.setLabel("Passengers");
            String entryPassengers = "";
            String exitPassengers = "";
            if(OpenItemData.getInstance().currentWorkItem.EntranceSecurityCheckID != 0) {
                vc.setLeft(String.valueOf(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().NumberOfPeople));
                entryPassengers = String.valueOf(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().NumberOfPeople);
            }
            // Passenger counts are compared as strings, so 3 on entry and 3 on exit give "3" and
            // "3" and count as a match.
            vc.setRight(String.valueOf(OpenItemData.getInstance().currentWorkItem.numberOfPassengers));
            vc.setMatch();
            if(!vc.getMatch())
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry No. Passengers: " + entryPassengers + ",\nExit No. Passengers: " + String.valueOf(OpenItemData.getInstance().currentWorkItem.numberOfPassengers));
            }
        }

        // The visitor row appears only when visitor names are enabled and either there is no entry
        // visitor contract or at least one of the entry and exit names is non-blank once spaces
        // are removed.
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowVisitorName() &&
                (OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract == null
                || (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.VisitorName.replace(" ", ""))
                    || !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.visitorName.replace(" ", "")))))
        {
            ValueComparatorControl vc = addComparison();
            vc.setLabel("Visitor");
            String entryVisitor = "";
            if(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract != null) {
                vc.setLeft(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.VisitorName);
                entryVisitor = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.VisitorName;
            }
            vc.setRight(OpenItemData.getInstance().currentWorkItem.visitorName);
            vc.setMatch();
            if(!vc.getMatch())
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry Visitor Name: " + entryVisitor + ",\nExit Visitor Name: " + OpenItemData.getInstance().currentWorkItem.visitorName);
            }
        }
        // The asset row's label uses the work item type's display name for the serial, followed by
        // "#".
        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowAsset())
        {
            ValueComparatorControl vc = addComparison();
            vc.setLabel(OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAssetSerial() + "#");
            if(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract != null)
                vc.setLeft(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract.PhotoText);
            if (OpenItemData.getInstance().currentWorkItem.assetInfo != null)
                vc.setRight(OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial);

            vc.setMatch();
            if(!vc.getMatch())
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                // The asset message reads the texts back from the control's labels rather than
                // from the source fields, so it shows whatever setLeft and setRight placed there.
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAssetSerial() + "# : " + vc.getLeftLabelText() +
                        ",\nExit " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAssetSerial() + "# : " + vc.getRigthLabelText());
            }
        }
    }

    /**
     * Creates a comparison row, shows it in ll_host and records it in comparitorControls, so the
     * row is both visible and checked by doValuesDiffer.
     */
    private ValueComparatorControl addComparison() {
        ValueComparatorControl vc = new ValueComparatorControl(this);
        ll_host.addView(vc);
        comparitorControls.add(vc);
        return vc;
    }

    // ============================================================================================
    // LOCAL ACTIONS
    private void cancel()
    {
        // Used only when there is no entrance check to compare against; the work item is left
        // unchanged.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Validates the required input, writes the reason code and comment onto the current work item,
     * then finishes with RESULT_OK; on a blocking error it stays open.
     */
    private void close()
    {
        try
        {
            // additionalData is created on first use so the reason code can be stored below.
            if(OpenItemData.getInstance().currentWorkItem.additionalData == null)
                OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();

            // Exit is blocked only when a comment is required, the field is visible, it is empty
            // and the control has a validation message; that message is shown and also recorded as
            // an "ExitSummary"/"Comments" scan item.
            if(commentRequired && this.input_comments != null && this.input_comments.getVisibility() == View.VISIBLE
                    && StringHelper.isNullOrEmpty(this.input_comments.getValueAsString())
                    && !StringHelper.isNullOrEmpty(this.input_comments.getValidationMessage())) {
                DialogHelper.showAlertDialog(this, "Error", this.input_comments.getValidationMessage());
                OpenItemData.getInstance().currentWorkItem.addScanItem("ExitSummary", "Comments", this.input_comments.getValidationMessage(), 0, 0);
                return;
            }
            // The same rule applies to the reason lookup, recorded under "ExitSummaryReasonCode".
            if(commentRequired && this.input_ExitSummaryReasonCode != null && this.input_ExitSummaryReasonCode.getVisibility() == View.VISIBLE
                    && StringHelper.isNullOrEmpty(this.input_ExitSummaryReasonCode.getValueAsString())
                    && !StringHelper.isNullOrEmpty(this.input_ExitSummaryReasonCode.getValidationMessage())) {
                DialogHelper.showAlertDialog(this, "Error", this.input_ExitSummaryReasonCode.getValidationMessage());
                OpenItemData.getInstance().currentWorkItem.addScanItem("ExitSummary", "ExitSummaryReasonCode", this.input_ExitSummaryReasonCode.getValidationMessage(), 0, 0);
                return;
            }

            // A chosen reason code is both appended to the validation messages and stored in
            // additionalData under "ExitSummaryReasonCode".
            if(!StringHelper.isNullOrEmpty(this.input_ExitSummaryReasonCode.getValueAsString())) {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Reason Code:" + this.input_ExitSummaryReasonCode.getValueAsString());
                OpenItemData.getInstance().currentWorkItem.additionalData.put("ExitSummaryReasonCode", this.input_ExitSummaryReasonCode.getValueAsString());
            }

            // A non-empty comment is appended after its own "Exit Summary:" header, whether or not
            // it was required.
            if(!StringHelper.isNullOrEmpty(this.input_comments.getValueAsString())) {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(this.input_comments.getValueAsString());
            }

            setResult(RESULT_OK, new Intent());
            finish();
        }
        catch(Exception exception)
        {
            ExceptionHelper.handleException(this, exception);
        }
    }

    /**
     * The system back key goes through the same checks as the buttons, so it cannot skip a
     * required reason or comment.
     */
    @Override
    public void onBackPressed() {
        close();
    }
}
