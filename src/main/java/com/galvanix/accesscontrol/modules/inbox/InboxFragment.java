/*
 * Builds the inbox screen in code: a horizontal filter strip above a vertical message list that
 * fills the remaining height. Both lists read from one Realm instance, opened in onCreateView and
 * closed in onDestroyView, so every query and copy must happen between those two calls. Choosing a
 * filter runs that filter's Realm query again and swaps the results into the message adapter.
 * Tapping a row sends a detached copy of the message to MessageActivity. A long press asks for
 * confirmation, then flags the message and calls the repository's deleteMessages, the same call
 * that onResume makes.
 */
package com.galvanix.accesscontrol.modules.inbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.inbox.adapters.InboxFilterAdapter;
import com.galvanix.accesscontrol.modules.inbox.adapters.InboxMessageAdapter;
import com.galvanix.accesscontrol.modules.inbox.lib.filters.InboxAllFilter;
import com.galvanix.accesscontrol.modules.inbox.lib.filters.InboxFilter;
import com.galvanix.accesscontrol.modules.inbox.lib.filters.InboxUrgentFilter;
import com.galvanix.accesscontrol.modules.inbox.model.MessageRepository;
import com.galvanix.accesscontrol.modules.inbox.utils.OnInboxMessageSelectListener;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

/**
 * Inbox tab: a strip of filters (all, urgent) over the matching messages, newest first. A tap
 * opens the message; a long press offers to delete it.
 */
public class InboxFragment extends Fragment {

    /**
     * Opened when the view is created and closed when it is destroyed. The RealmResults the
     * adapter holds come from this instance, so they can only be used while the view exists.
     */
    private Realm realm;
    private InboxMessageAdapter mMessageAdapter;
    private final MessageRepository mRepository = new MessageRepository();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();

        ArrayList<InboxFilter> filters = new ArrayList<>();
        // The first filter added is the default: it feeds the initial message list and is the one
        // marked active once the lists are attached.
        filters.add(new InboxAllFilter("All", "All"));
        filters.add(new InboxUrgentFilter("Urgent", "Urgent"));
        InboxFilterAdapter filterAdapter = new InboxFilterAdapter(filters);

        // The adapter starts on the first filter's results, ordered newest first by creationDate.
        mMessageAdapter = new InboxMessageAdapter(messages(filters.get(0)));
        mMessageAdapter.addOnClickListener((view, message) -> {
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            // copyFromRealm detaches the message from this fragment's Realm, so the extra does not
            // depend on an instance that closes with the view.
            intent.putExtra("MESSAGE_EXTRA", realm.copyFromRealm(message));
            // Started from the activity rather than the fragment, so the result for
            // INTENT_MESSAGE_ACTIVITY goes to the activity's onActivityResult.
            getActivity().startActivityForResult(intent, AppData.INTENT_MESSAGE_ACTIVITY);
        });
        mMessageAdapter.addOnInboxMessageSelectListener(new OnInboxMessageSelectListener() {
            @Override
            public void OnItemSelect(InboxMessage message, int position) {
                // Selecting is the only delete path here: a long press goes straight to the
                // confirmation dialog. Deselecting does nothing.
                confirmDelete(message.getMessageGuid());
            }

            @Override
            public void onItemDeselect(InboxMessage message, int position) {
            }
        });
        // The listener ignores the tag it receives and asks the adapter for its active filter
        // instead, then queries again and replaces the list data.
        filterAdapter.setOnFilterListener(tag -> mMessageAdapter.updateData(messages(filterAdapter.getActiveFilter())));

        RecyclerView rvFilters = new RecyclerView(inflater.getContext());
        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvFilters.setAdapter(filterAdapter);
        RecyclerView rvMessages = new RecyclerView(inflater.getContext());
        rvMessages.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessages.setAdapter(mMessageAdapter);
        // Marks the default filter active after both adapters are attached, so the strip agrees
        // with the list built from that same filter.
        filterAdapter.setActiveFilter(filters.get(0).getTag());

        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(rvFilters, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the message list take all the height left below the
        // filter strip.
        view.addView(rvMessages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return view;
    }

    private io.realm.RealmResults<InboxMessage> messages(InboxFilter filter) {
        // findAll runs the filter's query on this fragment's Realm. sort then gives a result set
        // ordered by creationDate, newest first.
        return filter.getQuery(realm).findAll().sort("creationDate", Sort.DESCENDING);
    }

    private void confirmDelete(String messageGuid) {
        new ActionDialog.Builder(getActivity())
                .setTitle("Delete")
                .setMessage("Delete this message?")
                .setPrimaryAction(new ActionDialogButton("Delete", (dialog, v) -> {
                    dialog.dismiss();
                    // The message is flagged first, and deleteMessages is called with null
                    // afterwards. The order matters, because the flag must be set before the
                    // delete call runs.
                    mRepository.markAsDelete(messageGuid);
                    mRepository.deleteMessages(null);
                }))
                .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, v) -> {
                    dialog.dismiss();
                    // Cancelling clears the long-press selection, so the row stops showing as
                    // selected.
                    mMessageAdapter.clearSelection();
                }))
                .create()
                .show();
    }

    /**
     * Messages deleted from their own screen are only flagged there; they are sent to the server
     * when the inbox shows again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRepository.deleteMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing ends every RealmResults and managed message taken from this instance. The
        // adapter's data must not be read after this.
        if (realm != null)
            realm.close();
    }
}
