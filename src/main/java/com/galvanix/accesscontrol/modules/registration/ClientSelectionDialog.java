/*
 * Presents a full-screen list of clients and reports the one the user taps through an RxJava
 * SingleEmitter. The Builder creates the fragment, sorts the supplied clients by name ignoring
 * case, and stores them along with the emitter. Both must be set before the view is built, since
 * onCreateView hands the stored list to a ClientAdapter. A single tap on a row emits that client
 * through onSuccess and dismisses the dialog, while the back key dismisses it and emits
 * UnspecifiedEstateException through onError. Each emitter call is skipped when no emitter was
 * set.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.registration.adapters.ClientAdapter;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.garbezo.openitemcore.lib.exceptions.registration.UnspecifiedEstateException;

import io.reactivex.SingleEmitter;

import java.util.Collections;
import java.util.List;

public class ClientSelectionDialog extends DialogFragment {
    private static final String TAG = "ClientSelectionDialog";

    private View mView;
    /**
     * Receives the outcome of the selection: a Client on a tap, or an error on back press or on a
     * failed lookup.
     */
    private SingleEmitter<Client> mClientSelectionEmitter;
    private List<Client> mClients;

    private RecyclerView mClientsRecycler;
    private ClientAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen theme, together with the MATCH_PARENT size set in onStart, makes the
        // dialog fill the screen.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        // A restored dialog has lost its clients and emitter, and the screen that asked for them
        // has dropped its request, so it closes itself.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A Dialog subclass is returned so that the back key can be intercepted and turned into an
        // error for the waiting subscriber, rather than closing the dialog without a result.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                Log.d(TAG, "On Back Pressed");
                ClientSelectionDialog.this.dismiss();
                if(mClientSelectionEmitter != null) {
                    mClientSelectionEmitter.onError(new UnspecifiedEstateException());
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses the estate screen's layout, so the list is looked up under the recycler_estates
        // id.
        mView = inflater.inflate(R.layout.choose_estate_activity, container, false);

        Log.d(TAG, "Layout: " + mView);

        mClientsRecycler = (RecyclerView) mView.findViewById(R.id.recycler_estates);
        mClientsRecycler.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getContext());
        mClientsRecycler.setLayoutManager(mLayoutManager);

        // mClients is whatever the Builder stored before the fragment was shown; it is not saved
        // across recreation, which is why a restored dialog dismisses itself.
        mAdapter = new ClientAdapter(mClients);
        mClientsRecycler.setAdapter(mAdapter);

        mClientsRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, the detector reports true when a single tap
            // lifts, and the intercept method treats that as a selection.
            GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View view = mClientsRecycler.findChildViewUnder(e.getX(), e.getY());
                    int position = mClientsRecycler.getChildAdapterPosition(view);
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = recyclerView.getChildAdapterPosition(childView);

                // The detector is fed only events over a row, because the childView check comes
                // first. Returning true takes the gesture away from the row views.
                if (childView != null && mGestureDetector.onTouchEvent(e)) {
                    if (e.getAction() == MotionEvent.ACTION_SCROLL) {
                        UIHelper.setDeselectedBackground(childView);
                    }
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        UIHelper.setSelectedBackground(childView);
                    }

                    // On success the emitter gets the client before dismiss(). If the position is
                    // outside the list, get throws, the exception goes to the emitter, and the
                    // dialog stays open.
                    try {
                        Client client = mAdapter.mClients.get(position);
                        Log.d(TAG, "Selected estate: " + client.getClientName());
                        if(mClientSelectionEmitter != null) {
                            mClientSelectionEmitter.onSuccess(client);
                        }
                        dismiss();
                    }
                    catch(Exception ex) {
                        if(mClientSelectionEmitter != null) {
                            mClientSelectionEmitter.onError(ex);
                        }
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

        return mView;
    }

    public void setClientSelectionListener(SingleEmitter<Client> clientSelectionEmitter) {
        mClientSelectionEmitter = clientSelectionEmitter;
    }

    public void setClients(List<Client> clients) {
        mClients = clients;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to the screen's full width and height. getDialog() is
            // null-checked because a DialogFragment can run without a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Fills a fresh instance with clients and an emitter before it is shown. Every build() call on
     * one Builder returns that same instance.
     */
    public static class Builder {

        private ClientSelectionDialog mInstance;

        public Builder(Context context) {
            mInstance = new ClientSelectionDialog();
        }

        public Builder setClientSelectionListener(SingleEmitter<Client> clientSelectionEmitter) {
            mInstance.setClientSelectionListener(clientSelectionEmitter);
            return this;
        }

        public Builder setClients(List<Client> clients) {
            try {
                // Sorts the caller's list in place by name, ignoring case; for example, beta,
                // Alpha, gamma becomes Alpha, beta, gamma. A null list, a null name or an
                // unmodifiable list can make the sort throw, in which case the error is logged and
                // the list is stored unsorted.
                Collections.sort(clients, (Client c1, Client c2) -> c1.getClientName().compareToIgnoreCase(c2.getClientName()));
            }
            catch(Exception ex) {
                Log.e(TAG, "Exception: " + ex.toString());
            }
            mInstance.setClients(clients);
            return this;
        }

        public ClientSelectionDialog build() {
            return mInstance;
        }
    }
}
