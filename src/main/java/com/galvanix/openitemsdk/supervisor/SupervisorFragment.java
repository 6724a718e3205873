/*
 * Lists the contacts that voice clearance may call as residents, and handles taps on the rows.
 * Contacts are read from Realm into plain Resident objects each time the list is built, both in
 * onCreateView and when the tab becomes visible again, and each rebuild replaces the shared
 * adapter. A tap either starts the call screen for that resident or switches the adapter to
 * contact mode for the resident's customer. Which of the two happens depends on whether the
 * resident is already in the adapter's neighbours.
 */
package com.galvanix.openitemsdk.supervisor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The supervisor (voice clearance) tab: the residences, and on a tap the contacts of one
 * residence. Tapping a contact opens SupervisorActivity, which calls that resident and asks for
 * the visitor's PIN.
 */
public class SupervisorFragment extends Fragment {

    /**
     * Replaced on each rebuild; the tap handler reads residents and neighbours from whichever
     * adapter is current when the tap happens.
     */
    private SupervisorAdapter adapter;
    private RecyclerView recycler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new SupervisorAdapter(loadResidents());
        recycler.setAdapter(adapter);
        // A click listener is set as each row view attaches and cleared as it detaches, so a
        // recycled view never keeps a listener from an earlier row. The position is looked up at
        // tap time rather than captured when the listener is set.
        recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> onResidentTapped(recycler.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
        return recycler;
    }

    /** Shown again: the contacts may have been synced since the list was built. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // recycler is still null if the hint arrives before onCreateView, so the list is rebuilt
        // only once the view exists.
        if (isVisibleToUser && recycler != null) {
            recycler.setAdapter(adapter = new SupervisorAdapter(loadResidents()));
        }
    }

    /** Residents are the contacts that voice clearance may call and that have not expired. */
    private ArrayList<Resident> loadResidents() {
        ArrayList<Resident> residents = new ArrayList<>();
        // try-with-resources closes the Realm on exit, so every field is copied into a Resident
        // inside the loop; managed Realm objects cannot be read after their instance is closed.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (ContactContract c : realm.where(ContactContract.class).findAll()) {
                // Contacts hidden from voice clearance, and contacts that have expired, are
                // skipped.
                if (c.shouldShowInVoiceClearance() && !c.isExpired()) {
                    residents.add(new Resident(c.realmGet$ContactGuid(), c.realmGet$ContactName(), c.realmGet$ContactNumber(),
                            c.realmGet$EmailAddress(), c.realmGet$PhotoGuid(), "", c.realmGet$CustomerID(),
                            c.realmGet$CustomerName(), c.realmGet$CustomerAddress()));
                }
            }
        } catch (Exception ex) {
            // A failure is reported and the residents gathered before it are still returned, so
            // the list may be partial or empty.
            ExceptionHelper.handleException(getContext(), ex);
        }
        return residents;
    }

    private void onResidentTapped(int position) {
        // getChildAdapterPosition gives NO_POSITION for a view that is not bound or is being
        // removed. The size check covers a tap that lands after the adapter was replaced by a
        // shorter list.
        if (position == RecyclerView.NO_POSITION || position >= adapter.residents.size()) {
            return;
        }
        Resident resident = adapter.residents.get(position);
        // A resident already shown among the neighbours is called. Any other row switches the
        // adapter to the contacts of that resident's customerID, so a second tap in that view
        // places the call.
        if (adapter.neighbours.contains(resident)) {
            callResident(resident);
        } else {
            adapter.refreshWithContactMode(true, resident.customerID);
        }
    }

    /**
     * Marks the request as pending before the call screen starts, then hands the whole Resident to
     * it as an intent extra.
     */
    private void callResident(Resident resident) {
        // SupervisorActivity places the call only for a request that is still pending.
        OpenItemData.getInstance().setSupervisorRequestState(SupervisorActivity.REQUEST_STATE_PENDING);
        Intent intent = new Intent(getActivity(), SupervisorActivity.class);
        intent.putExtra("RESIDENT_EXTRA", resident);
        startActivity(intent);
    }
}
