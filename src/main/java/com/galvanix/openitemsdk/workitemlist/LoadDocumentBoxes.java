/*
 * Drives a screen that records the current work item's invoice number, customer and scanned boxes,
 * all held in OpenItemData. The invoice comes either from a typed dialog or from a scan. While the
 * invoice tick view is enabled, any scanned value is taken as the invoice; after that, scans are
 * treated as box barcodes. Each box barcode is written into a row of the document's boxes list and
 * opens BoxDimensions for that row. Customer choice goes through a selection activity, and
 * validate blocks progress while the customer tick is still enabled.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.UsernameValidator;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

/**
 * The enabled state of the two tick views works as a "still missing" flag: the invoice tick is
 * disabled once an invoice is stored, and the customer tick is enabled while no customer name is
 * set.
 */
public class LoadDocumentBoxes extends ScanbaseActivity {

    /**
     * Request codes passed to the scanner or to startActivityForResult. They tell invoice scans,
     * box scans and customer selection apart when results come back.
     */
    public static final int REQUEST_CODE_SCAN_INVOICE = 14220;
    public static final int REQUEST_CODE_SCAN_BOX = 14221;

    public static final int REQUEST_CODE_SELECT_CUSTOMER = 14222;

    private TextView tvEnterInvoice;
    private TextView tvEnterInvoiceLabel;
    private TextView tvEnterInvoiceValid;

    private RecyclerView mRecycler;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the same list object as the current document's boxes, so adding a row here adds it to
     * the work item's document.
     */
    private ArrayList<com.galvanix.openitemsdk.workitemlist.BoxDimensionsItem> mRows;
    private com.galvanix.openitemsdk.workitemlist.BoxDimensionsAdapter mAdapter;

    ProgressDialog progressDialog;

    private TextView tv_customer = null;

    private TextView tv_select_customer;
    private TextView tv_customer_tick;

    /**
     * Guard checked by refreshViews before it updates the customer views.
     */
    private boolean isRefreshViews = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every setup step runs inside one try block, so any failure while wiring views shows a
        // single error dialog instead of ending the activity.
        try {
            TAG = "LoadDocumentBoxes";
            setContentView(R.layout.activity_load_document_boxes);
            super.onCreate(savedInstanceState);

            tvEnterInvoice = findViewById(R.id.tv_enter_invoice);
            tvEnterInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EditText input = new EditText(LoadDocumentBoxes.this);
                    // The new EditText starts with the currently displayed invoice when the dialog
                    // opens.
                    input.setText(tvEnterInvoice.getText());
                    final AlertDialog.Builder userInput = new AlertDialog.Builder(LoadDocumentBoxes.this)
                            .setTitle("Enter Invoice")
                            .setMessage("Enter unique invoice number manually.")
                            .setView(input)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // on OK the entered invoice number is validated and stored.
                                    String result = input.getText().toString();
                                    // An empty entry is ignored. Spaces are removed only after
                                    // this check, so an all-space entry reaches the validator as
                                    // an empty string.
                                    if( !result.isEmpty()) {
                                        // Removes every space, not just those at the ends: "AB 12
                                        // 3" becomes "AB123".
                                        result = result.replace(" ", "");
                                        UsernameValidator usernameValidator = new UsernameValidator();
                                        if( usernameValidator.validate(result)) {
                                            addInvoiceNumber(result);
                                        } else {
                                            DialogHelper.showAlertDialog(_activity, "Invalid Invoice Number", "Please enter valid Invoice Number ( only alphanumeric )");
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    userInput.show();
                }
            });
            // Hides the soft keyboard for the window that holds the invoice view, so it does not
            // pop up when the screen opens.
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvEnterInvoice.getWindowToken(), 0);

            tvEnterInvoiceLabel = findViewById(R.id.tv_invoice);
            tvEnterInvoiceLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the invoice label starts a scan tagged with the invoice request
                    // code.
                    scanInvoice();
                }
            });

            tvEnterInvoiceValid = findViewById(R.id.tv_invoice_tick);
            tvEnterInvoiceValid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both tick views show their tag information when tapped.
                    showTagInfoAlert((TextView) view);

                }
            });

            tv_select_customer= findViewById(R.id.tv_select_customer);
            tv_customer_tick = findViewById(R.id.tv_customer_tick);

            tv_select_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectCustomer();
                }
            });
            tv_customer_tick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTagInfoAlert((TextView)view);

                }
            });

            mRecycler = findViewById(R.id.recycler_load);
            mRecycler.setHasFixedSize(true);

            // using a linear layoutManager
            mLayoutManager = new LinearLayoutManager(this);
            mRecycler.setLayoutManager(mLayoutManager);

            // The adapter shares this list, so each change to mRows must be followed by
            // notifyDataSetChanged for the rows to redraw.
            mRows = OpenItemData.getInstance().currentWorkItem.document.boxes;
            mAdapter = new BoxDimensionsAdapter(mRows,
                    new BoxDimensionsAdapter.BoxDimensionsItemListener() {
                @Override
                public void scanBoxOnClick(View view, int position) {
                    // Each row callback stores the tapped row in boxPosition first.
                    // BarcodeProcessGeneric and onActivityResult then use it to find that row.
                    boxPosition = position;
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "scanBoxOnClick at position " + position);
                    startScannerWithRequestCode(REQUEST_CODE_SCAN_BOX);
                }

                @Override
                public void enterBoxOnClick(View view, int position) {
                    boxPosition = position;
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "enterBoxOnClick at position " + position);
                    DialogHelper.showAlertDialog(_activity, "TODO show enter manually.");
                }

                @Override
                public void boxDimensionsOnClick(View view, int position) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "boxDimensionsOnClick at position " + position);

                    boxPosition = position;
                    BoxDimensionsItem item = mRows.get(position);
                    // A row without a barcode cannot open dimensions. With a hardware scanner the
                    // user is asked to scan; otherwise the camera scanner starts for this row.
                    if (StringHelper.isNullOrEmpty(item.barcode)) {
                        if (ScanHelper.isHardwareScanner()) {
                            DialogHelper.showAlertDialog(_activity, "Please scan box barcode first.");
                        } else {
                            startScannerWithRequestCode(REQUEST_CODE_SCAN_BOX);
                        }
                    } else {
                        // go to box dimensions.
                        Intent intent = new Intent(_activity, BoxDimensions.class);
                        intent.putExtra("BOX_POSITION", position);
                        // Request code 60 is not the customer code, so its OK result is handled by
                        // the box branch of onActivityResult.
                        startActivityForResult(intent, 60);
                    }
                }

                @Override
                public void enterBoxValidOnClick(View view, int position) {
                    boxPosition = position;
                    showTagInfoAlert((TextView) view);
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "enterBoxValidOnClick at position " + position);
                }
            });
            mRecycler.setAdapter(mAdapter);
        } catch (final Exception e) {
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate.");
        }
    }

    /**
     * Reads the chosen CustomerContract from the result extra. Nothing happens when the intent,
     * the extra or the item is missing.
     */
    private void selectCustomerCompleted(int requestCode, int resultCode, Intent intent) {
        if (intent != null && intent.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            CustomerContract item = (CustomerContract) intent.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            if (item != null) {
                String name = item.realmGet$CustomerName();
                String phone = "";
                if (!TextUtils.isEmpty(item.realmGet$ContactNumber())) {
                    phone = item.realmGet$ContactNumber();
                }
                // The work item is marked changed before the customer is replaced, and then the
                // customer views are redrawn from the stored value.
                OpenItemData.getInstance().currentWorkItem.setDataChanged();
                OpenItemData.getInstance().currentWorkItem.Customer = item;
                refreshViews();
            }
        }
    }

    private void refreshViews(){
        if( !isRefreshViews) {
        try {
                // Shows the customer name, or an empty label when no customer is set.
                tv_select_customer.setText( OpenItemData.getInstance().currentWorkItem.Customer == null ? "" : OpenItemData.getInstance().currentWorkItem.Customer.realmGet$CustomerName());

            // The tick stays enabled, meaning "customer missing", when there is no customer or its
            // name is empty. validate relies on this.
            tv_customer_tick.setEnabled(OpenItemData.getInstance().currentWorkItem.Customer == null || TextUtils.isEmpty( OpenItemData.getInstance().currentWorkItem.Customer.realmGet$CustomerName()));
            } catch(final Exception e){
                // A failure here is only logged, so the views keep their old state.
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in LoadDocumentBoxes refreshViews error: " + e.getMessage());
            }
            finally {
                isRefreshViews = false;
            }
        }
    }

    @Override
    protected boolean validate() {
        // The base checks run first. The customer check is only reached when they pass.
        boolean result = super.validate();
        if( result ) {
            // a customer must have been selected.
            if (tv_customer_tick.isEnabled()) {
                UIHelper.showTagInfoAlert(_activity, tv_customer_tick);
                return false;
            }

            return true;
        }

        return false;
    }

    private void selectCustomer() {
        Intent i =new Intent(LoadDocumentBoxes.this._activity, CustomerRealmSelectionActivity.class);
        i.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, CustomerContract.class.getName());
        // The title joins "Select " with the work item's display name for customers, and the list
        // extra carries the contract's class name.
        i.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer());
        startActivityForResult(i, REQUEST_CODE_SELECT_CUSTOMER);
    }

    private void scanInvoice(){
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "scanInvoice");
        startScannerWithRequestCode(REQUEST_CODE_SCAN_INVOICE);
    }

    /**
     * Compares case-insensitively against each row's barcode. A null or blank barcode never counts
     * as a duplicate.
     */
    private boolean barcodeExists( String barcode) {
        if( StringHelper.isNullOrWhitespace(barcode))
            return false;

        for( BoxDimensionsItem item : mRows){
            if(barcode.equalsIgnoreCase(item.barcode)){
                return true;
            }
        }

        return false;
    }
    /**
     * Stores the invoice both on screen and as the document's DocumentID. Disabling the invoice
     * tick makes later scans count as box barcodes.
     */
    protected void addInvoiceNumber( String result){
        // we received invoice
        tvEnterInvoice.setText(result);
        tvEnterInvoiceValid.setEnabled(false);

        // we save invoice number to documentID
        OpenItemData.getInstance().currentWorkItem.document.DocumentID = result;

        // Seeds one empty row so the list has a place for the first box. Existing rows are left
        // unchanged.
        if (mRows.size() == 0) {
            // we need to add initial row for dimensions.
            mRows.add(new BoxDimensionsItem("", 0, 0, 0, 0, 0));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Index of the row that the next box scan or dimensions result applies to. It is set by row
     * taps and by BarcodeProcessGeneric.
     */
    private int boxPosition = 0;

    @Override
    protected void BarcodeProcessGeneric(byte[] data, String readerName) {
        super.BarcodeProcessGeneric(data, readerName);
        try {
            final String value = readerName;

            // data change occurs.
            OpenItemData.getInstance().currentWorkItem.setDataChanged();

            // Until an invoice is stored, the scanned value becomes the invoice and no box row is
            // touched.
            if (tvEnterInvoiceValid.isEnabled()) {
                // then we scan invoice
                addInvoiceNumber(value);
                return;
            }

            // With no rows yet, the first barcode creates a row holding it and returns without
            // opening the dimensions screen.
            if( mRows.isEmpty()){
                // need to add first item before proceed
                mRows.add(new com.galvanix.openitemsdk.workitemlist.BoxDimensionsItem(value, 0, 0, 0, 0, 0));
                mAdapter.notifyDataSetChanged();
                return;
            }

            // A value equal to the invoice, ignoring case, or to any box barcode is rejected with
            // a toast and changes nothing.
            if( value.equalsIgnoreCase(tvEnterInvoice.getText().toString())){
                Toast.makeText(_activity, "Invoice : "+value+" already scanned", Toast.LENGTH_LONG).show();
                return;
            }

            if( barcodeExists(value)){
                Toast.makeText(_activity, "Box : "+value+" already scanned", Toast.LENGTH_LONG).show();
                return;
            }

            // when getting barcode we add to last row and add one more, unless a row's box scan
            // was tapped: then the barcode goes into that row.
            if (lastScanRequestCode != REQUEST_CODE_SCAN_BOX)
                boxPosition =  mRows.size()-1;
            // Resetting the code means a later scan, unless a row tap sets it again, goes to the
            // last row.
            lastScanRequestCode = -1;
            // Guards against an index of -1 if the list were empty at this point.
            if( boxPosition < 0)
                boxPosition = 0;
            // An untapped scan goes into the last row, which is always the empty placeholder: with
            // 3 rows, boxPosition is 2, and a new empty row is appended below, making 4.
            mRows.get(boxPosition).barcode = value;
            // but need to show dimensions for entering.
            Intent intent = new Intent(_activity, BoxDimensions.class);
            intent.putExtra("BOX_POSITION", boxPosition);
            startActivityForResult(intent, 60);
            // A new empty row is appended only when the filled row was the last one.
            if (boxPosition == mRows.size()-1)
                mRows.add(new com.galvanix.openitemsdk.workitemlist.BoxDimensionsItem("", 0, 0, 0, 0, 0));
            mAdapter.notifyDataSetChanged();
        } catch (final Exception e) {
            Log.e(TAG, "BarcodeProcessGeneric", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error occurred processing barcode.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Customer results are handled separately and return early. Any other request with
        // RESULT_OK just redraws the list for the row at boxPosition.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_SELECT_CUSTOMER) {
            selectCustomerCompleted(requestCode, resultCode, intent);
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            final BoxDimensionsItem box = mRows.get(boxPosition);
            Log.e(TAG, "BoxDimensionsItem" + box.toString());
            mAdapter.notifyDataSetChanged();
        }
    }
}
