package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.IContactDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.ArrayList;

/**
 * Picks a resident: the list first shows the customers (residences), tapping one shows its
 * contacts, pins and schedules. In resident mode (a selection control asked for a resident) the
 * chosen item is returned; otherwise a chosen contact is called for voice clearance, and
 * VoiceClearanceActivity hands its result to whoever started this screen.
 */
public class ContactRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<ContactRealmSelectionAdapter> {

    public static final String TAG = ContactRealmSelectionActivity.class.getName();

    private boolean isResidentMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is set before any adapter is requested.
        isResidentMode = getIntent() != null && getIntent().getBooleanExtra("isResidentMode", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ContactRealmSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> contracts, String searchText) {
        ContactRealmSelectionAdapter adapter = new ContactRealmSelectionAdapter(contracts, searchText);
        adapter.isResidentMode = isResidentMode;
        return adapter;
    }

    @Override
    protected void onListItemSelected(int pos) {
        // -1 means nothing was selected.
        if (pos == -1) {
            return;
        }
        try {
            IContactDisplayItem item = mAdapter.residents.get(pos);
            if (!mAdapter.isContactMode) {
                mAdapter.refreshWithContactMode(true, item._CustomerID());
            } else if (isResidentMode || !(item instanceof ContactContract)) {
                returnIntentForDisplayItem(item);
            } else {
                OpenItemData.getInstance().setSupervisorRequestState(VoiceClearanceActivity.REQUEST_STATE_PENDING);
                Intent intent = new Intent(this, VoiceClearanceActivity.class);
                intent.putExtra("CONTACT_CONTRACT_ID", item._id());
                // FORWARD_RESULT passes VoiceClearanceActivity's result to whoever started this
                // screen. It requires startActivity, not startActivityForResult, and this screen
                // finishing right after.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                doFinish();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Error accessing resident.", ex);
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from a residence's contacts returns to the residences.
        if (mAdapter != null && mAdapter.isContactMode) {
            mAdapter.refreshWithContactMode(false, null);
            return;
        }
        super.onBackPressed();
    }
}
