/*
 * Builds the support tab in code as one scrolling column: an add button, a contact list and a
 * ticket list. SupportViewModel is scoped to this fragment and asked to reload in every onResume.
 * Its tickets event supplies the contacts, while the ticket adapter is given the view model's
 * ticket list whenever the view is built. Opening a ticket, from a row tap or a routed link, first
 * initialises an activity-scoped TicketDetailViewModel with the ticket's GUID and then shows the
 * details fragment. The contact adapter outlives the view, so a rebuilt view reattaches contacts
 * that were already loaded.
 */
package com.galvanix.accesscontrol.modules.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.models.RouterViewModel;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.support.adapters.SupportContactAdapter;
import com.galvanix.accesscontrol.modules.support.adapters.SupportTicketAdapter;
import com.galvanix.accesscontrol.modules.support.model.SupportViewModel;
import com.galvanix.accesscontrol.modules.support.model.TicketDetailViewModel;
import com.galvanix.accesscontrol.modules.support.utils.RecyclerTouchListener;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;

/**
 * Support tab: the estate's support contacts, the member's tickets (newest first) and a button to
 * log a new one. A ticket opens its details; a contact opens its link (call, WhatsApp, mail, web).
 */
public class SupportFragment extends ModuleFragment {

    private static final String TAG = "SupportFragment";

    /**
     * Fragment-scoped through ViewModelProviders, so it survives configuration changes while this
     * fragment exists.
     */
    private SupportViewModel mViewModel;
    private SupportTicketAdapter mTicketAdapter;
    /**
     * Created only when a tickets event arrives carrying contacts. It is null until then, which
     * the click handler checks.
     */
    private SupportContactAdapter mContactAdapter;
    /**
     * Kept so the observer can attach the contact adapter when the view already exists as the
     * event arrives.
     */
    private RecyclerView rvContacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(SupportViewModel.class);
        // Observed with the fragment as owner, not its view, so the subscription lasts from
        // onCreate to onDestroy and still runs while no view exists.
        mViewModel.onRequestTickets().observe(this, event -> {
            if (event == null || event.isHandled())
                return;
            // The event holds a pair: first is an error and second is the loaded data. An error is
            // only logged and leaves the contacts as they were.
            if (event.getEvent().first != null) {
                Log.e(TAG, "Could not load support tickets.", event.peek().first);
            } else if (event.peek().second.mContacts != null) {
                mContactAdapter = new SupportContactAdapter(event.peek().second.mContacts);
                if (rvContacts != null)
                    rvContacts.setAdapter(mContactAdapter);
            }
        });
        // Support ticket deep links land here; the link's last part names the ticket.
        ViewModelProviders.of(requireActivity()).get(RouterViewModel.class).getRoute().observe(this, route -> {
            // Only routes tagged SupportTicket are acted on here.
            if (route != null && "SupportTicket".equals(route.getTag())) {
                // For example, a url ending in /tickets/abc123 gives the last path segment abc123,
                // which is used as the ticket GUID.
                String ticketGuid = Uri.parse(String.valueOf(route.getDetails().get("url"))).getLastPathSegment();
                if (ticketGuid != null)
                    openTicket(ticketGuid);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button btnAdd = new Button(inflater.getContext());
        btnAdd.setText("New Ticket");
        // The button replaces this tab with a new AddTicketFragment, navigating under that
        // fragment's TAG.
        btnAdd.setOnClickListener(v -> navigate(AddTicketFragment.TAG, new AddTicketFragment()));

        rvContacts = new RecyclerView(inflater.getContext());
        rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        // On a rebuilt view, contacts loaded earlier are attached at once. Otherwise the observer
        // attaches them when they arrive.
        if (mContactAdapter != null)
            rvContacts.setAdapter(mContactAdapter);
        rvContacts.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvContacts, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (mContactAdapter != null && mContactAdapter.getItem(position) != null) {
                    String contact = mContactAdapter.getItem(position).mContactNumber;
                    // Links, WhatsApp and mail contacts carry their scheme; anything else is a number to call.
                    if (SupportContactAdapter.getContactType(contact) == SupportContactAdapter.ContactType.TELEPHONE && !contact.contains("tel:"))
                        contact = "tel:" + contact;
                    // ACTION_VIEW hands the URI to whichever app handles its scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contact)));
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        RecyclerView rvTickets = new RecyclerView(inflater.getContext());
        rvTickets.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is rebuilt from the view model's ticket list each time the view is created.
        mTicketAdapter = new SupportTicketAdapter(mViewModel.getSupportTickets());
        rvTickets.setAdapter(mTicketAdapter);
        rvTickets.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvTickets, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                SupportTicket ticket = mTicketAdapter.getItem(position);
                // A null ticket at the tapped position is ignored.
                if (ticket != null)
                    openTicket(ticket.getTicketGUID());
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(btnAdd);
        view.addView(rvContacts);
        // The tab scrolls as one: the tickets stand below the contacts at their full height.
        rvTickets.setNestedScrollingEnabled(false);
        view.addView(rvTickets);
        // NestedScrollView takes a single direct child, so the whole column is wrapped in one
        // layout before it is added.
        NestedScrollView scroll = new NestedScrollView(inflater.getContext());
        scroll.addView(view);
        return scroll;
    }

    private void openTicket(String ticketGuid) {
        // Activity-scoped, so any fragment of the same activity that asks for it gets this
        // instance. init runs before navigate, so the GUID is set by the time the details screen
        // is created.
        TicketDetailViewModel details = ViewModelProviders.of(requireActivity()).get(TicketDetailViewModel.class);
        details.init(ticketGuid);
        navigate(TicketDetailsFragment.TAG, new TicketDetailsFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a reload every time the tab resumes. The results arrive through the observer
        // registered in onCreate.
        mViewModel.RequestSupportTickets();
    }
}
