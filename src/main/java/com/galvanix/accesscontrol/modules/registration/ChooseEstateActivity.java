/*
 * Shows the estates passed in by the registration screen as a tappable list and hands the chosen
 * one back to its caller. onCreate reads the estate names and a phone number from the launching
 * intent, falling back to an empty list and an empty string, and feeds the names to an
 * EstateAdapter. A touch listener on the list turns a single tap on a row into a result intent
 * carrying that estate and the same phone number, then finishes the activity.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.registration.adapters.EstateAdapter;
import com.galvanix.openitemsdk.helpers.UIHelper;

import java.util.ArrayList;

public class ChooseEstateActivity extends AppCompatActivity {
    private static final String TAG = "ChooseEstateActivity";
    /**
     * Alias for this, so the anonymous listeners below can pass the activity as a context.
     */
    private Activity _activity = this;
    private ArrayList<String> mEstates;
    private String mPhonenumber;

    private RecyclerView mEstateRecycler;
    private EstateAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_estate_activity);

        AccessControlApplication application = (AccessControlApplication)_activity.getApplication();

        mEstateRecycler = (RecyclerView) findViewById(R.id.recycler_estates);
        mEstateRecycler.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(_activity);
        mEstateRecycler.setLayoutManager(mLayoutManager);

        // A missing extra leaves an empty list rather than null, so the adapter and the later
        // lookup by position never see null.
        mEstates = getIntent().getStringArrayListExtra("LIST_OF_ESTATES");
        if(mEstates == null) {
            Log.e(TAG, "No estates sent from registration.");
            mEstates = new ArrayList<>();
        }

        // Kept only to be echoed back in the result, so the caller receives the number together
        // with the choice; an empty string is sent when the extra was missing.
        mPhonenumber = getIntent().getStringExtra("PHONE_NUMBER_REGISTRATION");
        if(mPhonenumber == null) {
            Log.e(TAG, "Phone number not sent from registration.");
            mPhonenumber = "";
        }

        mAdapter = new EstateAdapter(mEstates);
        mEstateRecycler.setAdapter(mAdapter);

        mEstateRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, the detector's onTouchEvent reports true when a
            // single tap lifts, and the intercept method below treats that as a selection; a long
            // press is only logged.
            GestureDetector mGestureDetector = new GestureDetector(_activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View view = mEstateRecycler.findChildViewUnder(e.getX(), e.getY());
                    int position = mEstateRecycler.getChildAdapterPosition(view);
                    if(view != null) {
                        Log.d(TAG, "Long press at position: " + String.valueOf(position));
                    }
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = recyclerView.getChildAdapterPosition(childView);

                // Because of the short-circuit, the detector only sees events that land on a row.
                // Returning true claims the gesture from the row views, so the tap is handled only
                // by this listener.
                if (childView != null && mGestureDetector.onTouchEvent(e)) {
                    if (e.getAction() == MotionEvent.ACTION_SCROLL) {
                        UIHelper.setDeselectedBackground(childView);
                    }
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        UIHelper.setSelectedBackground(childView);
                    }

                    Log.d(TAG, "Single tap at position: " + String.valueOf(position));

                    // A position outside the dataset, such as -1 for a view with no adapter
                    // position, makes get throw; the catch logs it and the screen stays open.
                    try {
                        String estate = mAdapter.mDataset.get(position);
                        Log.d(TAG, "Selected estate: " + estate);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("SELECTED_ESTATE", estate);
                        returnIntent.putExtra("PHONE_NUMBER_REGISTRATION", mPhonenumber);
                        // The result is set before finish() so that it is delivered to the
                        // activity that started this one for a result.
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                    catch(Exception ex) {
                        Log.e(TAG, "Error opening message.", ex);
                    }

                    return true;
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only logs the screen name; no state is refreshed on resume.
        Log.i(TAG, "Setting screen name: " + TAG);
    }

}
