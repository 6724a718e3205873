/*
 * Lets the user pick one IDisplayItem from a list passed in the launching intent and returns it to
 * the caller. onCreate reads from the extras the title, an id filter, the id of an "other" entry,
 * and the calling control's id and name. It narrows the list by that filter and hands it to
 * GenericSelectionAdapter. Typing in the search field filters the adapter, and a hardware-scanner
 * barcode fills that field through barcodeHandler. A tap returns the item with RESULT_OK and ERROR
 * false, first asking for free text when the item is the "other" entry; back returns
 * RESULT_CANCELED with ERROR true.
 */
package com.galvanix.openitemsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.GenericSelectionAdapter;

import java.util.ArrayList;

public class GenericSelectionActivity extends Activity implements ScannerEventListener.BarcodeScannedListener {

    public static final String TAG = "GenericSelection";
    /**
     * Intent extra keys shared with callers. PROPERTY_SELECTED, PROPERTY_CONTROL_ID and
     * PROPERTY_CONTROL_NAME are also written into the result intent.
     */
    public static String PROPERTY_KEY_FILTER="PROPERTY_KEY_FILTER";
    public static String PROPERTY_FILTER="PROPERTY_FILTER";
    public static String PROPERTY_URL_FILTER="PROPERTY_URL_FILTER";
    public static String PROPERTY_TITLE="GENERICSELECTION_TITLE";
    public static String PROPERTY_LIST_OBJECT="GENERICSELECTION_LIST_OBJECT";
    public static String PROPERTY_SELECTED="GENERICSELECTION_SELECTED";
    public static String PROPERTY_OTHER_KEY="PROPERTY_OTHER_KEY";
    public static String PROPERTY_CONTROL_ID="PROPERTY_CONTROL_ID";
    public static String PROPERTY_GROUPNAME="PROPERTY_GROUPNAME";
    public static String PROPERTY_CONTROL_NAME="PROPERTY_CONTROL_NAME";
    public static String PROPERTY_SORT_KEY = "PROPERTY_SORT_KEY";

    /**
     * True while the search field is shown
     */
    private static boolean isSearchMode;

    /**
     * Id of the entry that opens the free-text dialog when tapped; it is compared ignoring case.
     * While null, no entry gets that treatment.
     */
    private String otherKey = null;
    /**
     * Echoed back in every result, along with returnControlName, so the caller can tell which
     * control opened this screen; -1 means the extra was not given.
     */
    protected int controlId = -1;
    protected String returnControlName = "";

    private EditText etSearch = null;
    private Button bSearch = null;
    private Button btnback = null;
    private AutoResizeTextView tvGenericSelectionTitle = null;
    private RecyclerView recycler_generic = null;
    private ProgressBar loading;
    protected ScannerBase hwScanner = null;
    private GenericSelectionAdapter mAdapter = null;
    public com.galvanix.openitemsdk.controls.SwipeRefreshLayout swipeContainer;
    /**
     * Holds the allowed ids in lowercase, filled from PROPERTY_KEY_FILTER in onCreate before the
     * adapter is built.
     */
    ArrayList<String> keyfilter = new ArrayList<String>();

    /**
     * Created when the activity is constructed, so it handles messages on that thread's looper. It
     * unpacks the "RAW" and "STR" keys that onBarcodeEvent puts in the bundle.
     */
    protected android.os.Handler barcodeHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle == null){
                return;
            }else{
                byte[] barcodeRaw = bundle.getByteArray("RAW");
                String barcodeStr = bundle.getString("STR");

                BarcodeProcessGeneric(barcodeRaw,barcodeStr);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_selection_text);
        tvGenericSelectionTitle = (AutoResizeTextView) findViewById(R.id.tvGenericSelectionTitle);
        recycler_generic = (RecyclerView) findViewById(R.id.recycler_generic);
        btnback = (Button) findViewById(R.id.btnback);
        etSearch = (EditText) findViewById(R.id.et_search);
        bSearch = (Button) findViewById(R.id.button_search);
        swipeContainer = (com.galvanix.openitemsdk.controls.SwipeRefreshLayout) findViewById(R.id.swipe_refresh_container);
        loading =  (ProgressBar)findViewById(R.id.progress_loading);
        // Pull-to-refresh does not reload anything; it only stops the spinner straight away and
        // hides the progress bar.
        swipeContainer.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeContainer.setRefreshing(false);
                loading.setVisibility(View.GONE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including the clear done by search() when leaving search mode,
                // re-runs the adapter's Filter with the full current text.
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Search: " + s.toString());

                // The adapter exists only when PROPERTY_LIST_OBJECT was passed, hence the null
                // checks.
                if(mAdapter != null && mAdapter.getFilter() != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

        });

        // The on-screen back button returns ERROR true but, unlike onBackPressed, does not include
        // the control id and name.
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent backIntent = new Intent();
                backIntent.putExtra("ERROR",true);
                setResult(RESULT_CANCELED,backIntent);
                finish();
            }
        });

        bSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               search();
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_generic.setLayoutManager(layoutManager);

        Intent intent = getIntent();

        if(intent != null && intent.hasExtra(PROPERTY_TITLE))
        {
            tvGenericSelectionTitle.setText(intent.getStringExtra(GenericSelectionActivity.PROPERTY_TITLE));
        }
        // Hardware scanning starts only when a subclass overrides enableHardwareScanning to return
        // true and ScanHelper reports a hardware scanner. The scanner settings come from
        // OpenItemData's currentWorkItem.workItemListItem, which must be set before this screen
        // opens.
        if(enableHardwareScanning() && ScanHelper.isHardwareScanner() && tvGenericSelectionTitle != null) {
            ScanHelper.BeepResource = R.raw.scanner_beep;
            ScanHelper.BeepFailedResource = R.raw.serror;
            IFingerprintScanner scanner = ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());
             hwScanner = ScanHelper.getHardwareScanner(this,this,tvGenericSelectionTitle.getContext(),
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.scanBarcodeEnabled(),
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.scanRFIDType(),
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.scanNfcType(),
                    scanner,
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldDoTemperatureScan()
                    );

            // Started here and again in each onResume, then powered off and cleared in onStop.
            if (hwScanner != null)
                hwScanner.onResume(getApplicationContext());
        }

        // Ids are lowercased here so that keyFilterSelectionList can match them without regard to
        // case.
        if(intent.hasExtra(PROPERTY_KEY_FILTER)) {
            ArrayList<String> temp = intent.getStringArrayListExtra(PROPERTY_KEY_FILTER);
            if (temp != null) {
                for ( int i = 0; i< temp.size(); i++) {
                    keyfilter.add(temp.get(i).toLowerCase());
                }
            }
        }

        if(intent.hasExtra(PROPERTY_OTHER_KEY)) {
            otherKey = intent.getStringExtra(PROPERTY_OTHER_KEY);
        }

        if(intent.hasExtra(PROPERTY_CONTROL_ID)) {
            controlId = intent.getIntExtra(PROPERTY_CONTROL_ID, -1);
        }

        if(intent.hasExtra(PROPERTY_CONTROL_NAME)) {
            returnControlName = intent.getStringExtra(PROPERTY_CONTROL_NAME);
        }

        // The items come key-filtered from the list extra; without it mAdapter stays null, which
        // the null checks elsewhere allow for.
        if(intent.hasExtra(PROPERTY_LIST_OBJECT)) {
            mAdapter = new GenericSelectionAdapter(keyFilterSelectionList((ArrayList<IDisplayItem>) intent.getSerializableExtra(PROPERTY_LIST_OBJECT)), otherKey);
        }
        recycler_generic.setAdapter(mAdapter);

        // Watches touches on the list to detect single taps. It never consumes an event, so
        // scrolling and the rows' own handling still work.
        recycler_generic.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector mGestureDetector = new GestureDetector(GenericSelectionActivity.this,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override public boolean onSingleTapUp(MotionEvent e) { return true; }

                        @Override public void onLongPress(MotionEvent e) {
                            View child = recycler_generic.findChildViewUnder(e.getX(), e.getY());
                            int childPosition = recycler_generic.getChildAdapterPosition(child);

                            if (child != null) {
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Long press at position: " + String.valueOf(childPosition));
                            }
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int childPosition = rv.getChildAdapterPosition(child);
                // Any touch on the list takes focus away from the search field.
                etSearch.clearFocus();
                // The gesture detector returns true only on onSingleTapUp, so a selection fires on
                // a tap over a row and not on a scroll or a press on empty space.
                if (child != null && mGestureDetector.onTouchEvent(e)) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Single tap at position: " + String.valueOf(childPosition));

                    // Any failure in this block is only logged. This covers a missing adapter or a
                    // position outside genericList.
                    try {
                        IDisplayItem item = mAdapter.genericList.get(childPosition);

                        // For the "other" entry, a dialog asks for a value, pre-filled with the
                        // current search text. OK with non-empty text overwrites the item's
                        // display value and returns it. OK with empty text, or Cancel, closes the
                        // dialog without returning, and the list stays open.
                        if (otherKey != null && otherKey.equalsIgnoreCase(item._id())) { //Handle OTHER type
                            final GenericSelectionActivity dialogActivity= GenericSelectionActivity.this;
                            final EditText input = new EditText(GenericSelectionActivity.this);
                            if (!TextUtils.isEmpty(etSearch.getText())) {
                                input.setText(etSearch.getText());
                            }
                            new AlertDialog.Builder(GenericSelectionActivity.this)
                                    .setTitle(tvGenericSelectionTitle.getText())
                                    .setMessage("Please specify value for " + item._display())
                                    .setView(input)
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            String value = input.getText().toString();
                                            if (!value.isEmpty()) {
                                                item._set_display(value);

                                                Intent data = new Intent();
                                                data.putExtra("ERROR", false);
                                                data.putExtra(PROPERTY_SELECTED, item);
                                                data.putExtra(PROPERTY_CONTROL_ID, controlId);
                                                data.putExtra(PROPERTY_CONTROL_NAME, returnControlName);
                                                setResult(RESULT_OK, data);

                                                finish();
                                            }
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
// Do nothing.
                                        }
                                    }).show();
                        } else {
                            // Any other entry is returned at once.
                            Intent data = new Intent();
                            data.putExtra("ERROR", false);
                            data.putExtra(PROPERTY_SELECTED, item);
                            data.putExtra(PROPERTY_CONTROL_ID, controlId);
                            data.putExtra(PROPERTY_CONTROL_NAME, returnControlName);
                            setResult(RESULT_OK, data);

                            finish();
                        }

                        // finish only schedules closing, so this log line still runs after a
                        // selection.
                        Crashlytics.getInstance().log(Log.DEBUG,TAG,"Generic Item: " + item._displaySelect());

                    } catch (Exception ex) {
                        Crashlytics.getInstance().log(Log.DEBUG,TAG,"Generic Item: " + ex.toString());
                    }
                }

                // Returning false lets the RecyclerView keep handling the event normally.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // nothing
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
                // not used
            }

        });

    }

    /**
     * The button's label is the mode flag. "Search" (ignoring case) turns search mode on. Any
     * other label clears the text, which resets the filter through the text watcher, and turns
     * search mode off. The labels set in updateViewForSearchMode must match this check.
     */
    protected void search() {
        if (bSearch.getText().toString().equalsIgnoreCase("Search")) {
            isSearchMode = true;
        } else {
            etSearch.setText("");
            isSearchMode = false;
        }

        updateViewForSearchMode();
    }

/**
 * Keeps only items whose lowercased id is in keyfilter. For example, a filter of ["a1","b2"] with
 * items "A1" and "C3" keeps just "A1". With an empty filter the same list object is returned
 * unchanged; with a non-empty filter, inList must not be null.
 */
private ArrayList<IDisplayItem> keyFilterSelectionList(ArrayList<IDisplayItem> inList) {

    if (keyfilter != null && !keyfilter.isEmpty()) {
        ArrayList<IDisplayItem> selectionModified = new ArrayList<IDisplayItem>();

        for (int i = 0; i < inList.size(); i++) {
            IDisplayItem item = inList.get(i);
            if (keyfilter.contains(item._id().toLowerCase())) {
                selectionModified.add(item);
            }
        }

        return selectionModified;
    } else {
        return inList;
    }
}

    /**
     * Swaps the button label, shows or hides the field and the keyboard, and tells the adapter the
     * mode. The title is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void updateViewForSearchMode() {
        if (isSearchMode) {
            bSearch.setText("Cancel");
            etSearch.setVisibility(View.VISIBLE);
            ( (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE )).showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
            // The field takes the title's place while searching.
            tvGenericSelectionTitle.setVisibility(View.INVISIBLE);
        } else {
            bSearch.setText("Search");
            etSearch.setVisibility(View.INVISIBLE);
            ( (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE )).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            tvGenericSelectionTitle.setVisibility(View.VISIBLE);
        }

        if(mAdapter!=null)
        {
            mAdapter.refreshWithSearchMode(isSearchMode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ScanHelper sees each key first. Keys it consumes are not passed to the default handling.
        boolean rc = ScanHelper.onKeyDown(keyCode, event);
        if(rc){return true;}
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the scan into a Message, so BarcodeProcessGeneric runs on barcodeHandler's thread
     * rather than on the thread of the scanner callback.
     */
    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs barcodeScannerArgs) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("RAW",barcodeScannerArgs.BarcodeRaw);
        bundle.putString("STR",barcodeScannerArgs.BarcodeData);
        Message message = new Message();
        message.setData(bundle);
        barcodeHandler.sendMessage(message);
    }

    /**
     * Puts the scanned text into the search field and turns search mode on if it is off. Empty
     * scans and ones of 100 or more characters are ignored.
     */
    protected void BarcodeProcessGeneric(byte[] barcodeRaw, String barcodeStr) {
        try {
            if (StringHelper.isNullOrEmpty(barcodeStr)) {
                return;
            }

            if (barcodeStr.length() < 100 ) {
                etSearch.setText(barcodeStr);
                // Search mode is switched on only when it is off. A second scan while searching
                // just replaces the text.
                if (bSearch.getText().toString().equalsIgnoreCase("Search")) {
                    search();
                }
            }
        }
        catch (Exception exp)
        {
            Log.e(TAG, "BarcodeProcessGeneric", exp);
            DialogHelper.showAlertDialog(this, "Error","An error occurred processing barcode.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(hwScanner != null) {
            hwScanner.onResume(this.getApplicationContext());
        }
    }

    /**
     * Subclasses override this to return true to turn on hardware scanning in onCreate.
     */
    protected boolean enableHardwareScanning()
    {
        return false;
    }

    /**
     * Unlike the on-screen back button, this result also carries the control id and name.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("ERROR", true);
        intent.putExtra(PROPERTY_CONTROL_ID, controlId);
        intent.putExtra(PROPERTY_CONTROL_NAME, returnControlName);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Once the scanner is cleared here, onResume finds null and does not restart scanning;
        // only onCreate creates a scanner.
        if(ScanHelper.isHardwareScanner()) {
            if(hwScanner != null) {
                hwScanner.powerOff();
                hwScanner = null;
            }
        }
    }

}
