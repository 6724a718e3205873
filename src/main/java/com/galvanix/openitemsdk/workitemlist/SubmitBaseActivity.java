/*
 * Base screen for submitting or cancelling the work item currently held in the OpenItemData
 * singleton. onCreate looks up its views with findViewById, so a subclass sets its layout before
 * calling it, as TakePhotoActivity does. onCreate shows the item's title and icon, wires the Done
 * and Cancel buttons, and registers the activity as listener on the controls in lin_repeater.
 * Control changes are written into the work item's additionalData and mark it changed. Done runs
 * validate then commitWorkItem, which sends through APIHelper and finishes on ReturnCode 200;
 * Cancel, back and cancelling the progress dialog all go through cancelWorkItem. Selection results
 * come back through onActivityResult and are routed by view ID to the control that asked for them.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.onBackPressedListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SubmitBaseActivity extends AppCompatActivity implements OpenItemLookupItemControl.OpenItemLookupItemControlListener {
    /**
     * Protected and non-final so a subclass can overwrite it before super.onCreate to label its
     * own log lines.
     */
    protected String TAG = "SubmitBaseActivity";
    protected APIHelper api;
    private ProgressDialog dialog;
    /**
     * Filled once by attachOpenItemControls with the input controls found among lin_repeater's
     * direct children; it stays null when the layout has no lin_repeater.
     */
    protected ArrayList<View> openitemControls;
    /**
     * Lets the anonymous listeners below reach the activity without qualifying this.
     */
    protected Activity _activity = this;
    protected TextView tvWorkItemTitle = null;
    protected ImageView imgWorkItemTitleIcon = null;

    protected Button bDone;
    protected Button bCancel;

    /**
     * Set in onCreate; onBackPressed checks it for null before looking for the Supervisor
     * fragment.
     */
    FragmentManager framgemtManager = null;
    LinearLayout lin_repeater = null;

    /**
     * A new weak reference to the root content view is made on each call and handed to
     * sendWorkItem.
     */
    public WeakReference<View> getWeakContentView() {
        WeakReference<View> weak = new WeakReference<View>(_activity.findViewById(android.R.id.content));
        return weak;
    }

    public WeakReference<Context> getWeakContext() {
        WeakReference<Context> weak = new WeakReference<Context>(_activity);
        return weak;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // The title comes from workItemListItem.Name unless the intent carries EXTRAS_TITLE, which
        // then wins; nothing is shown when there is no current work item.
        tvWorkItemTitle = (TextView)findViewById(R.id.tvWorkItemTitle);
        if(tvWorkItemTitle != null && OpenItemData.getInstance().currentWorkItem != null) {
            String title = OpenItemData.getInstance().currentWorkItem.workItemListItem.Name;
            if(intent != null && intent.hasExtra("EXTRAS_TITLE"))
                title = intent.getStringExtra("EXTRAS_TITLE");
            tvWorkItemTitle.setText(title);

            imgWorkItemTitleIcon = findViewById(R.id.imgWorkItemTitle);
            if(imgWorkItemTitleIcon != null) {
                // getResourceForWorkItem supplies a drawable resource ID, which Glide loads into
                // the title icon.
                int resourceID = OpenItemData.getInstance().currentWorkItem.workItemListItem.getResourceForWorkItem();
                WeakReference<ImageView> imgWeak = new WeakReference<ImageView>(imgWorkItemTitleIcon);
                Glide.with(imgWorkItemTitleIcon.getContext())
                        .load(resourceID)
                        .into(imgWeak.get());
            }
        }

        // Built with the activity and its root view; both commitWorkItem and
        // commitCancelledWorkItem send through this instance.
        api = new APIHelper(this, findViewById(android.R.id.content));

        framgemtManager = getSupportFragmentManager();

        bDone = findViewById(R.id.button_done);
        if(bDone != null) {
            bDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent unless validate passes; the cancelled flag is cleared first
                    // so the item goes out as a real submission.
                    if (validate()) {
                        OpenItemData.getInstance().currentWorkItem.cancelled = false;
                        commitWorkItem();
                    }
                }
            });
        }

        bCancel = findViewById(R.id.button_cancel);
        if(bCancel != null) {
            bCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelWorkItem();
                }
            });
        }

        // Controls are only wired when the layout has a lin_repeater container.
        lin_repeater = findViewById(R.id.lin_repeater);
        if(lin_repeater != null) {
            attachOpenItemControls(lin_repeater);
        }
        // The keyboard is hidden now, kept hidden by the soft input mode, and hidden again in
        // onResume, so the form does not open with the keyboard showing.
        if(tvWorkItemTitle != null) {
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvWorkItemTitle.getWindowToken(), 0);
        }
        _activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(tvWorkItemTitle != null) {
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvWorkItemTitle.getWindowToken(), 0);
        }
    }

    /**
     * Hook for subclasses; returning false keeps Done from committing, and the base version always
     * allows it.
     */
    protected boolean validate() {
        return true;
    }

    /**
     * Hook run by commitWorkItem just before sending, so a subclass can copy values from its views
     * into the work item.
     */
    protected void syncronizeViews() {
        return;
    }

    /**
     * Asks for confirmation only when a current work item has changed data. Otherwise it calls
     * commitWorkItem: with unchanged data that finishes with RESULT_OK without sending, and with
     * no current work item it goes on to send.
     */
    protected void cancelWorkItem() {
        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.getDataChanged() == true) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            // Default wording, replaced when the title view has text: a title of "Delivery" gives
            // "Cancel Delivery?" and "Are you sure you want to cancel Delivery?".
            String itemName = "the current transaction?";
            String title = "Cancel " + "Transaction ?";
            if(tvWorkItemTitle != null && !TextUtils.isEmpty(tvWorkItemTitle.getText())) {
                title = "Cancel " + tvWorkItemTitle.getText() + "?";
                itemName = tvWorkItemTitle.getText() + "?";
            }

            alertDialog.setTitle(title);
            alertDialog.setMessage("Are you sure you want to cancel " + itemName);

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission cancelled.");

                    // Yes marks the item cancelled, starts the cancelled send, and finishes with
                    // RESULT_OK without waiting for the reply; the toast uses the SDK context
                    // because the activity is finishing.
                    OpenItemData.getInstance().currentWorkItem.cancelled = true;
                    commitCancelledWorkItem();

                    Intent resultIntent = new Intent();
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                    Toast.makeText(OpenItemSDK.getContext(), "Submission cancelled.", Toast.LENGTH_LONG).show();
                    if(dialog != null) {
                        try { dialog.dismiss(); }
                        catch(Exception ex) { }
                    }
                }
            });

            // No only closes the dialog and leaves the form as it was.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if(dialog != null) {
                        try { dialog.dismiss(); }
                        catch(Exception ex) { }
                    }
                }
            });
            alertDialog.show();
        }
        else {
            commitWorkItem();
        }
    }
    /**
     * Sends the item with its cancelled flag set, but only when committing is enabled and data
     * changed. The reply is only logged, because the activity finishes straight after this call.
     */
    private void commitCancelledWorkItem() {
        if(OpenItemData.getInstance().currentWorkItem == null) return;

        if(OpenItemData.getInstance().currentWorkItem != null) {
            if (getShouldCommitChanges() == false || OpenItemData.getInstance().currentWorkItem.getDataChanged() == false) {
                return;
            }
        }

        OpenItemData.getInstance().currentWorkItem.cancelled = true;
        // The member number is passed for both of the two member arguments.
        api.sendWorkItem(getWeakContentView(), OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(), new APIHelper.SendWorkItemListener() {
            @Override
            public void workItemSent(boolean succeeded, JSONObject jsonResponse) throws Exception {

                // Parse the response...
                String returnCode = JSONHelper.getString(jsonResponse, "ReturnCode");
                String operationStatus = JSONHelper.getString(jsonResponse, "OperationStatus");

                // Success needs ReturnCode "200", compared ignoring case; a missing or empty code
                // counts as failure.
                if(TextUtils.isEmpty(returnCode) == false && returnCode.equalsIgnoreCase("200")) {
                    Log.d(TAG, "Work Item Sent operation status = " + operationStatus);
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission of cancelled work item succeeded.");
                }
                else {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission of cancelled work item failed.");
                }

            }
        });
    }

    /**
     * Finishes at once with RESULT_OK when committing is disabled or nothing changed. Otherwise it
     * syncs views, shows a progress dialog and sends the item.
     */
    protected void commitWorkItem() {
        if(OpenItemData.getInstance().currentWorkItem != null) {
            if (getShouldCommitChanges() == false || OpenItemData.getInstance().currentWorkItem.getDataChanged() == false) {
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                return;
            }
        }

        syncronizeViews();
        // Cancelling the progress dialog leads to cancelWorkItem, which may prompt while the send
        // is still running.
        DialogHelper.showProgressDialog(this, "Submitting...", new DialogHelper.DialogHelperListener() {
            @Override
            public void onProgressCancelled() {
                cancelWorkItem();
            }
        });

        api.sendWorkItem(getWeakContentView(), OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(), new APIHelper.SendWorkItemListener() {
            @Override
            public void workItemSent(boolean succeeded, JSONObject jsonResponse) throws Exception {
                // A response that arrives after the screen was cancelled or finished is ignored.
                if (_activity.isFinishing()) return;

                // Parse the response...
                String returnCode = JSONHelper.getString(jsonResponse, "ReturnCode");
                String operationStatus = JSONHelper.getString(jsonResponse, "OperationStatus");

                // On success the progress dialog is hidden, RESULT_OK is set and the screen
                // closes.
                if(TextUtils.isEmpty(returnCode) == false && returnCode.equalsIgnoreCase("200")) {
                    Log.d(TAG, "Work Item Sent operation status = " + operationStatus);
                    DialogHelper.hideProgressDialog();

                    Intent resultIntent = new Intent();
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                    Toast.makeText(OpenItemSDK.getContext(), "Submission successful.", Toast.LENGTH_LONG).show();
                }
                else {
                    // On failure the server's OperationStatus is shown in an error dialog and the
                    // screen stays open, so Done can be pressed again.
                    DialogHelper.hideProgressDialog();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_activity);
                    alertDialogBuilder.setTitle("Error");
                    alertDialogBuilder.setMessage(operationStatus);
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission failed.");
                        }
                    });
                    alertDialogBuilder.show();
                }
            }
        });
    }

    protected void showTagInfoAlert(TextView tvInfoTitle) {
        UIHelper.showTagInfoAlert(_activity, tvInfoTitle);
    }

    /**
     * Lookup results go to the OpenItemLookupItemControl that asked for them; the other two
     * request codes go to an OpenItemSelectionControl.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM) {
            selectLookupItemCompleted(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 15011) {
            selectItemCompleted(requestCode, resultCode, data);
            return;
        }
        if (requestCode == OpenItemSDK.REQUEST_CODE_SELECT_CUSTOMER) {
            selectItemCompleted(requestCode, resultCode, data);
        }
    }

    /**
     * A visible "Supervisor" fragment takes the back press and is removed, unless it implements
     * onBackPressedListener and answers IgnoreBack. Any other case, including an answer the switch
     * does not handle, reaches cancelWorkItem.
     */
    @Override
    public void onBackPressed() {
        if(framgemtManager != null) {
            Fragment f = framgemtManager.findFragmentByTag("Supervisor");
            if (f != null && f.isVisible()) {
                if (!(f instanceof onBackPressedListener)) {
                    framgemtManager.beginTransaction().remove(f).commit();
                    return;
                }

                switch (((onBackPressedListener) f).onBackPressedEvent()) {
                    case IgnoreBack:
                        return;
                    case ExecuteBackWithPrompt:
                    case ExecuteBackWithoutPrompt:
                        framgemtManager.beginTransaction().remove(f).commit();
                        return;
                }

            }
        }

        cancelWorkItem();
    }

    /**
     * Runs only while the list is null or empty, so calls after it is filled do nothing. Only
     * direct children are scanned: lookup controls get the lookup listener, and input controls get
     * the input listener and are recorded.
     */
    protected void attachOpenItemControls(LinearLayout myView) {
        if(openitemControls == null || openitemControls.isEmpty()) {
            openitemControls = new ArrayList<>();
            int childCount = myView.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View view = myView.getChildAt(j);
                if(view instanceof OpenItemLookupItemControl)
                    ((OpenItemLookupItemControl)view).setOpenItemLookupItemControlListener(this);

                if (view instanceof OpenItemInputControl) {
                    ((OpenItemInputControl)view).setOpenItemInputControlListener(this);
                    openitemControls.add((OpenItemInputControl)view);
                }
            }
        }
    }

    /**
     * The result must carry PROPERTY_SELECTED and a control ID of at least zero, where -1 is the
     * default when it is missing. The view with that ID is cast to OpenItemSelectionControl and
     * given the result.
     */
    private void selectItemCompleted(int requestCode, int resultCode, Intent data) {
        if (data == null || !data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) return;

        int controlID = data.getIntExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, -1);
        if (controlID < 0)
            return;
        OpenItemSelectionControl itemSelection = (OpenItemSelectionControl) findViewById(controlID);
        if (itemSelection == null)
            return;
        itemSelection.selectItemCompleted(requestCode, resultCode, data);
    }

    /**
     * Same checks as selectItemCompleted, but the view is cast to OpenItemLookupItemControl and
     * given the lookup result.
     */
    private void selectLookupItemCompleted(int requestCode, int resultCode, Intent data) {
        if (data == null || !data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) return;

        int controlID = data.getIntExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, -1);
        if (controlID < 0)
            return;
        OpenItemLookupItemControl itemSelection = (OpenItemLookupItemControl) findViewById(controlID);
        if (itemSelection == null)
            return;
        itemSelection.selectLookupItemCompleted(requestCode, resultCode, data);
    }

    /**
     * The control's view ID goes out with the request and returns in the result, which is how
     * selectLookupItemCompleted finds the control again.
     */
    @Override
    public void onOpenItemLookupItemControlSelectClicked(OpenItemLookupItemControl openItemLookupItemControl) {
        Intent intent = new Intent(openItemLookupItemControl.getContext(), LookupItemRealmSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, LookupItemContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + openItemLookupItemControl.valueLabel);
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_GROUPNAME, openItemLookupItemControl.groupName);
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, openItemLookupItemControl.getId());
        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM);
    }

    /**
     * The value is stored under the control's name and the item is marked changed. A lookup
     * control also stores its shown text under name + "_name", so a control "Gate" writes "Gate"
     * and "Gate_name". Any exception, such as there being no current work item, is logged and
     * recorded, not thrown.
     */
    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object value, boolean isOther) {
        try {
            if (OpenItemData.getInstance().currentWorkItem.additionalData == null)
                OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<String, Object>();
            OpenItemData.getInstance().currentWorkItem.additionalData.put(openItemInputControl.name, value);
            OpenItemData.getInstance().currentWorkItem.setDataChanged();
            if(openItemInputControl instanceof OpenItemLookupItemControl) {
                OpenItemData.getInstance().currentWorkItem.additionalData.put(openItemInputControl.name + "_name", openItemInputControl.tvValue.getText().toString());
            }
        }
        catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AccessTransactionActivity.onOpenItemInputControlValueChanged :" + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * The clicked view is cast to TextView and used for the tag info alert.
     */
    @Override
    public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View view) {
        showTagInfoAlert((TextView)view);
    }

    /**
     * A subclass returning false makes both commit paths finish or return without sending.
     */
    public boolean getShouldCommitChanges() { return true; }
}
