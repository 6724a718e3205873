/*
 * Hosts a work item list fragment in the window's content area, adding it only if the fragment
 * manager does not already hold one under its tag. Creation also stores the application context
 * and this activity in static fields and registers the FontAwesome icon module with Iconify before
 * any icons are drawn.
 */
package com.galvanix.openitemsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.galvanix.openitemsdk.workitemlist.WorkItemListFragment;

public class OpenItemFragmentActivity extends BaseActivity {

    private static final String TAG = "OpenItemFragmentActivity";
    private static final String FRAG_TAG_WORKITEMLIST = "FRAG_TAG_WORKITEMLIST";

    private static Context context;
    private static OpenItemFragmentActivity instance;
    /**
     * Static, so it outlives the activity; each onCreate replaces it with the found or newly
     * created fragment.
     */
    private static Fragment currentFrag;

    ///////////////////////////////////////////////////
	/*                 Activity                      */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        instance = this;
        Iconify.with(new FontAwesomeModule());

        // Find whatever fragment is in the main content of the activity.
        FragmentManager fm = getSupportFragmentManager();
        // After a recreation such as a rotation, the fragment manager restores the earlier
        // fragment, so looking it up by tag keeps a second list from being stacked on top.
        currentFrag = fm.findFragmentByTag(FRAG_TAG_WORKITEMLIST);

        // First time through I need to create the first fragment.
        if (currentFrag == null) {
            // Added under the same tag that the lookup above uses, so a later recreation finds
            // this fragment instead of adding another.
            FragmentTransaction ft = fm.beginTransaction();
            currentFrag = new WorkItemListFragment();
            ft.add(android.R.id.content, currentFrag, FRAG_TAG_WORKITEMLIST);
            ft.commit();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
